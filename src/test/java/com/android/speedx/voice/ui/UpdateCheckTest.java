package com.android.speedx.voice.ui;

import android.app.Activity;
import android.os.Looper;

import com.android.speedx.voice.BackendTest;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.callback.ResultCallback;
import com.free.common.dispatch.CallbackDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check as MainActivity (silent, asked again every 30 s until a check completes) and the mine tab
 * (manual) start it through CallbackDispatcher: the entry for this build's channel decides and only a newer version
 * would prompt; a failed check reports an error (the HTTP layer's -1), not completion, so MainActivity keeps asking.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends BackendTest {


    static class Outcome implements ResultCallback {
        volatile boolean complete;
        volatile Integer error;

        @Override
        public void onComplete() {
            complete = true;
        }

        @Override
        public void onError(int code, String message) {
            error = code;
        }
    }

    private static void await(Outcome outcome) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!outcome.complete && outcome.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theInstalledVersionForThisChannelDoesNotPrompt() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // "local" is MainApplication's channel, at the installed version (1); the fallback entry (its key is a hidden
        // string) has a newer one and is not for this channel
        server.enqueue(new MockResponse().setBody(DriftBackend.encode(
                "{\"local\":{\"version_code\":1,\"new_apk_url\":\"http://127.0.0.1/a.apk\"},\"\":{\"version_code\":99}}")));
        Outcome silent = new Outcome();
        CallbackDispatcher.dispatchWithOption(StringFogHelper.encode(""), silent, true);
        await(silent);

        assertTrue(silent.complete);
        assertNull(silent.error);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedCheckReportsAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        Outcome manual = new Outcome();
        CallbackDispatcher.dispatch(StringFogHelper.encode(""), manual);
        await(manual);

        assertEquals(Integer.valueOf(-1), manual.error);
        assertFalse(manual.complete);
    }
}
