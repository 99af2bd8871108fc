package com.android.speedx.voice.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.speedx.voice.R;
import com.android.speedx.voice.ui.view.activity.MainActivity;
import com.android.speedx.voice.ui.view.activity.MainDriftBottleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TdriftProbe {
    static MockWebServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("backend.url", server.url("/").toString());
        System.setProperty("cos.endpoint", server.url("/cos/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                System.out.println("REQ " + r.getMethod() + " " + r.getPath() + " " + r.getBody().size());
                new Throwable("REQ").printStackTrace(System.out);
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @Test
    public void drift() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainDriftBottleActivity.start(app, "");
        Intent d = shadowOf(app).getNextStartedActivity();
        System.out.println("NEXT " + d);
        Activity h = Robolectric.buildActivity(MainDriftBottleActivity.class, d).setup().get();
        for (int k = 0; k < 10; k++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        com.android.speedx.voice.AppHostPrint.print(h);
        System.out.println("NEXT2 " + shadowOf(h).getNextStartedActivity());
    }
}
