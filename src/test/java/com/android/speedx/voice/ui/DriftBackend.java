package com.android.speedx.voice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend and the COS stand-in of the drift tests, on one MockWebServer on 127.0.0.1. COS (cos.endpoint =
 * /cos/): a PUT is taken and logged by its key. Backend: a GET of the bare base URL (its path is a hidden string)
 * takes the next answer the test queued, in the order the app asks; none queued, or a GET of a stored object's key,
 * is answered 404 with no body, which the app reads as a network error.
 */
public final class DriftBackend extends Dispatcher {
    private final ConcurrentLinkedDeque<MockResponse> answers = new ConcurrentLinkedDeque<>();
    /** "GET key" / "PUT key" / "GET /", in arrival order. */
    private final List<String> log = new ArrayList<>();
    private MockWebServer server;

    /** Starts the server and points the app at it; call before the application is created (@BeforeClass). */
    public static DriftBackend start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        DriftBackend backend = new DriftBackend();
        backend.server = server;
        server.setDispatcher(backend);
        System.setProperty("backend.url", server.url("/").toString());
        System.setProperty("cos.endpoint", server.url("/cos/").toString());
        return backend;
    }

    /** Stops the server and takes the app's addresses back (@AfterClass): the next test class sets its own. */
    public void stop() throws Exception {
        server.shutdown();
        System.clearProperty("backend.url");
        System.clearProperty("cos.endpoint");
    }

    /** Forgets the answers and log of the last test. */
    public synchronized void reset() {
        answers.clear();
        log.clear();
    }

    /** Queues plain JSON (written with ' for ") for the next bare request. */
    public void plain(String json) {
        answers.add(new MockResponse().setBody(json.replace('\'', '"')));
    }

    /** Queues JSON (written with ' for ") in the encoded wire form (PayloadCodec) for the next bare request. */
    public void coded(String json) {
        answers.add(new MockResponse().setBody(encode(json.replace('\'', '"'))));
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if ("PUT".equals(request.getMethod()) && path.startsWith("/cos/")) {
            String rest = path.substring("/cos/".length());
            log.add("PUT " + rest.substring(rest.indexOf('/') + 1));
            return new MockResponse();
        }
        // the app's GET is base URL + path + the random number's digits, the last one cut off
        String asked = path.substring(1);
        if (!asked.matches("\\d*")) {
            log.add("GET " + asked.replaceAll("\\d*$", ""));
            return new MockResponse().setResponseCode(404);
        }
        log.add("GET /");
        MockResponse answer = answers.poll();
        return answer != null ? answer : new MockResponse().setResponseCode(404);
    }

    /** PayloadCodec's wire form: URL-encoded, gzipped, hex, with filler around it and at index 100. */
    public static String encode(String json) {
        try {
            String text = URLEncoder.encode(json, "UTF-8");
            StringBuilder hex = new StringBuilder();
            while (hex.length() < 100) { // the decoder needs 100 characters before the filler: pad with spaces
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                    gz.write(text.getBytes("UTF-8"));
                }
                hex.setLength(0);
                for (byte b : bytes.toByteArray()) hex.append(String.format("%02x", b));
                text += "+";
            }
            String s = "zz" + hex.charAt(0) + "z" + hex.substring(1) + "zz";
            return s.substring(0, 100) + "zzzzz" + s.substring(100);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and its clock, 100 ms a round) until done holds, at most 5 s of real time. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Builds and shows the activity the app asked for last (the intent the app built). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the app did not start " + type.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A presenter's view on the host screen: each call is kept by name with its arguments, the rest answers 0/null. */
    @SuppressWarnings("unchecked")
    public static <T> T view(Class<T> type, Activity host, Map<String, Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.put(method.getName(), args);
            if (method.getName().equals("getHostActivity")) return host;
            Class<?> answer = method.getReturnType();
            return answer == boolean.class ? Boolean.FALSE : answer == int.class ? (Object) 0 : null;
        });
    }
}
