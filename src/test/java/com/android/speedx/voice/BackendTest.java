package com.android.speedx.voice;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

/**
 * A test class whose app starts against the test's own backend: a MockWebServer on 127.0.0.1 is the app's
 * backend.url while the class runs, and each test ends as a new install (FreshProcess).
 */
public abstract class BackendTest {

    protected static MockWebServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("backend.url", server.url("/").toString());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.shutdown();
        System.clearProperty("backend.url");
    }

    @After
    public void freshProcess() throws Exception {
        FreshProcess.reset(); // the next test starts as a new install
    }
}
