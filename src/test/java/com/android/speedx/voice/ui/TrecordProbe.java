package com.android.speedx.voice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.speedx.voice.ui.view.activity.VoiceRecordActivity;
import com.android.speedx.voice.utils.VoiceStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrecordProbe {
    static final MockWebServer server = new MockWebServer();
    static {
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (Exception e) { throw new RuntimeException(e); }
        System.setProperty("backend.url", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                System.out.println("REQ " + r.getMethod() + " " + r.getPath() + " " + r.getBody().readUtf8());
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @Test
    public void probe() throws Exception {
        com.android.speedx.voice.MainApplication.initSdk(com.android.speedx.voice.MainApplication.instance, "local");
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        System.out.println("FILES " + files + " " + Arrays.toString(files.list()));
        System.out.println("DEFAULT " + VoiceStorage.getDefaultFilePath() + " SUB " + VoiceStorage.getSubFilePath() + " VOICEDIR " + VoiceStorage.getVoiceDir());
        VoiceRecordActivity.launch(RuntimeEnvironment.getApplication(), "x");
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("INTENT " + i + " " + i.getExtras());
        Activity a = Robolectric.buildActivity(VoiceRecordActivity.class, i).setup().get();
        for (int k = 0; k < 20; k++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        com.android.speedx.voice.AppHostPrint.print(a);
        System.out.println("FILES2 " + Arrays.toString(files.list()));
    }
}
