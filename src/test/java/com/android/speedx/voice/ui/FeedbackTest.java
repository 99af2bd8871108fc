/*
 * Drives the feedback screen against a local MockWebServer. Its address reaches the app through
 * two system properties, one for the backend and one for an upload endpoint, which are set before
 * any test and cleared after all of them. The test starts the screen through its own start method
 * and builds the activity from the intent that was fired. It fills only the contact fields and
 * taps submit, then checks that no dialog opened, the server got no new request and the screen
 * stayed open.
 */
package com.android.speedx.voice.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.speedx.voice.FreshProcess;
import com.android.speedx.voice.R;
import com.android.speedx.voice.ui.view.activity.UserFeedBackActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback, opened as the app opens it (UserFeedBackActivity.start): the submit button takes no tap while no text is
 * written, so nothing is uploaded. (Writing text can't be shown here: the counter's colours are hidden strings.)
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * One server for the class; port 0 in backend() lets the system pick a free port.
     */
    private static final MockWebServer server = new MockWebServer();

    @BeforeClass
    public static void backend() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // server.url("/") carries the chosen port, so it can only be read after start.
        System.setProperty("backend.url", server.url("/").toString());
        System.setProperty("cos.endpoint", server.url("/cos/").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        server.shutdown();
        System.clearProperty("backend.url");
        System.clearProperty("cos.endpoint");
    }

    /**
     * Sends a down event and an up event 50 ms later at (1, 1) in the view's coordinates, so the
     * touch goes through the view's own touch and click handling as a real tap would.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @After
    public void freshProcess() throws Exception {
        FreshProcess.reset(); // the next test starts as a new install
    }

    @Test
    public void anEmptyTextIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserFeedBackActivity.start(app);
        // Robolectric records the started intent instead of opening it; building the activity from
        // it keeps the extras the start method put in.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(UserFeedBackActivity.class, intent).setup().get();
        // The request count taken before the tap, so requests made while the screen was set up
        // don't count.
        int asked = server.getRequestCount();

        ((EditText) screen.findViewById(R.id.voice_activity_feed_back_phone_et)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.voice_activity_feed_back_wechat_et)).setText("wx-user");
        tap(screen.findViewById(R.id.voice_activity_feed_back_commit_btn));
        // Ten rounds of 300 ms on the main looper, 3 s of looper time, with short real sleeps so
        // work on other threads can finish.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(20);
        }

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(asked, server.getRequestCount());
        assertFalse(screen.isFinishing());
    }
}
