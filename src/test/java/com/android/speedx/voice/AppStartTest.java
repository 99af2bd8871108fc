/*
 * Checks the app's start: the application Robolectric builds is MainApplication, and its config's
 * base URL is the mock server that BackendTest set up. It then sends one request through
 * HttpSender and waits for the callback, expecting the server's queued body back unchanged.
 */
package com.android.speedx.voice;

import com.free.common.http.HttpSender;
import com.free.common.init.AppInitializer;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The app's start: MainApplication from the manifest points every request at the configured backend. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends BackendTest {


    @Test
    public void startSendsRequestsToTheBackend() throws Exception {
        assertSame(MainApplication.instance, RuntimeEnvironment.getApplication());
        assertEquals(server.url("/").toString(), AppInitializer.getInstance().getConfig().getBaseUrl());

        // Queued before sending, so the first request the server takes gets this body.
        server.enqueue(new MockResponse().setBody("{\"voiceList\":[]}"));
        // A one-element array lets the anonymous callback hand back its result. An error is
        // written as text, so the final assertion shows it.
        final String[] answer = new String[1];
        HttpSender.getInstance().send(StringFogHelper.encode(""), null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                answer[0] = data;
            }

            @Override
            public void onError(RequestException e) {
                answer[0] = "error " + e;
            }
        }, null);
        // This waits up to 5 s and returns null if no request arrived.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        long end = System.currentTimeMillis() + 5000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            // The main looper runs posted work only when idled, so this loop gives any callback
            // posted there its turn, for up to 5 s of real time.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("{\"voiceList\":[]}", answer[0]);
    }
}
