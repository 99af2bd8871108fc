/*
 * Runs the drift reply uploaders and the drift message screen against one DriftBackend that the
 * whole class shares. The backend is started once before all tests, reset before each test and
 * stopped after all of them, and FreshProcess.reset clears app state after each test. Each test
 * queues the backend's answer if it needs one, then drives a screen or an uploader. It waits with
 * DriftBackend.await on a value that a callback or a view sets, then checks the error code, the
 * activity that was started and the requests the backend logged.
 */
package com.android.speedx.voice.ui;

import android.view.View;

import com.android.speedx.voice.FreshProcess;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftRootReplyInfo;
import com.android.speedx.voice.bean.SecondReplyInfo;
import com.android.speedx.voice.ui.view.activity.DriftProfileActivity;
import com.android.speedx.voice.ui.view.activity.DriftUserMsgActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DriftSecondReplyUploader;
import com.android.speedx.voice.utils.DriftReplyUploader;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the drift jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DriftRulesTest {
    private static DriftBackend backend;

    @BeforeClass
    public static void serve() throws Exception {
        backend = DriftBackend.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        backend.stop();
    }

    @Before
    public void fresh() {
        // Runs before every test; the single-entry log assertions below count only the requests
        // made in that test.
        backend.reset();
    }

    @After
    public void freshProcess() throws Exception {
        FreshProcess.reset(); // the next test starts as a new install
    }

    // a reply needs a drift profile first: without one the profile screen opens over the screen in front, the
    // reply ends with 403 and nothing is sent
    @Test
    public void replyWithoutProfileOpensTheProfile() throws Exception {
        // Queues the message list the screen loads: an empty msg array.
        backend.coded("{'msg':[]}");
        DriftUserMsgActivity.start(RuntimeEnvironment.getApplication(), "");
        // The next started activity is read from this instance below, so the profile screen must
        // be started from it and not from the application.
        DriftUserMsgActivity front = DriftBackend.open(DriftUserMsgActivity.class);
        DriftRootReplyInfo reply = new DriftRootReplyInfo();
        reply.setType(2);
        reply.setText("hi");
        reply.setDriftServerUrl("21otherb1");
        // A one-element array lets the anonymous callback record the code; 0 means no answer yet,
        // and that is the value await polls on.
        final int[] code = {0};
        DriftReplyUploader.sendReply(reply, new DriftReplyUploader.ReplyCallback() {
            @Override
            public void onReply(DriftBottleServerInfo bottle, DriftBottleServerInfo.ReplyDetailBean detail) {
                // Reaching onReply means the reply went out, which this test forbids.
                throw new AssertionError("sent");
            }

            @Override
            public void onError(int c, String message) {
                code[0] = c;
            }
        });
        DriftBackend.await(() -> code[0] != 0);

        assertEquals(403, code[0]);
        assertEquals(DriftProfileActivity.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
        // A reply upload would add a second entry to this one-element log.
        assertEquals(Collections.singletonList("GET /"), backend.log()); // the messages only
    }

    // with a profile, a reply whose server time can't be had fails with code 303 and stores nothing
    @Test
    public void replyFailsWithoutServerTime() throws Exception {
        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));
        SecondReplyInfo reply = new SecondReplyInfo();
        reply.setType(2);
        reply.setText("hi");
        final int[] code = {0};
        DriftSecondReplyUploader.sendSecondReply(reply, new DriftSecondReplyUploader.ReplyCallback() {
            @Override
            public void onSuccess(int replyCount) {
                throw new AssertionError("sent");
            }

            @Override
            public void onError(int c, String error) {
                code[0] = c;
            }
        });
        DriftBackend.await(() -> code[0] != 0);

        // The value reported to onError; reaching onSuccess would throw instead.
        assertEquals(303, code[0]);
        // Exactly one request reached the backend, so no upload followed the failure.
        assertEquals(Collections.singletonList("GET /"), backend.log());
    }

    // no messages: the empty page
    @Test
    public void noMessagesShowTheEmptyPage() throws Exception {
        backend.coded("{'msg':[]}");
        DriftUserMsgActivity.start(RuntimeEnvironment.getApplication(), "");
        DriftUserMsgActivity screen = DriftBackend.open(DriftUserMsgActivity.class);
        // Looked up before waiting, so the loop polls the same view until the message answer has
        // been handled.
        View empty = screen.findViewById(R.id.voice_activity_drift_empty_reply_root);
        DriftBackend.await(() -> empty.getVisibility() == View.VISIBLE);

        // Fails the test if the wait ended without the empty page shown.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
