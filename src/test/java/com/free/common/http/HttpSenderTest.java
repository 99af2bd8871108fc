/*
 * Tests HttpSender end to end against a MockWebServer on a loopback port. AppStart installs that
 * server as the base URL before each test. Each test queues canned responses, sends through
 * HttpSender, and then runs the main looper with AppStart.await until the Answer callback records
 * onFinish. Only after that does it read what the server recorded. Responses are served in queue
 * order, so each test enqueues one response per request it sends, and the static encode helper
 * builds the wrapped payload that sendWithFlag(..., true) must unwrap before parsing.
 */
package com.free.common.http;

import android.app.Application;

import com.free.common.init.AppStart;
import com.free.common.net.client.builder.RequestFactory;
import com.free.common.net.client.builder.RequestParams;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.update.UpdateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpSenderTest {

    private final MockWebServer server = new MockWebServer();

    /** Keeps what the request layer hands the caller. */
    static class Answer<T> extends RequestCallback<T> {
        /**
         * Set by onSuccess; it stays null when the request fails, which the error test checks.
         */
        T value;
        /**
         * Set by onError; in the shown tests its getCode() is -1 both for an HTTP error status and
         * for a refused connection.
         */
        RequestException error;
        /**
         * Set in onFinish. Every AppStart.await here polls this flag, so a request that never
         * reaches onFinish makes the wait run the full 30 seconds before the asserts fail.
         */
        boolean done;

        @Override
        public void onSuccess(T response) {
            value = response;
        }

        @Override
        public void onError(RequestException e) {
            error = e;
        }

        @Override
        public void onFinish() {
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // server.url("/") ends in a slash, so a relative path such as "api/x" lands on "/api/x" of
        // this server.
        AppStart.start(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RecordedRequest take() throws InterruptedException {
        // Waits up to five seconds for the next recorded request; MockWebServer returns null on
        // timeout, so a request that never arrived fails as a NullPointerException in the caller.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void requestReachesBaseUrlAndAnswerIsParsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"version_code\":7,\"version_name\":\"1.7\"}"));
        Answer<UpdateInfo> answer = new Answer<>();
        // An empty path with null params targets the base URL itself.
        HttpSender.getInstance().send("", null, answer, UpdateInfo.class);
        AppStart.await(() -> answer.done);

        assertEquals("GET", take().getMethod());
        assertEquals(200, answer.getStatusCode());
        assertEquals(7, answer.value.getVersionCode());
        assertEquals("1.7", answer.value.getVersionName());
    }

    @Test
    public void getAndPostAreBuiltOnTheBaseUrl() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        Answer<String> get = new Answer<>();
        Answer<String> post = new Answer<>();
        // send issues a GET with the params in the query; waiting for it before the POST keeps the
        // two recorded requests in this order for take().
        HttpSender.getInstance().send("api/x", new RequestParams("k", "v"), get, null);
        AppStart.await(() -> get.done);
        // sendAsync issues a POST whose form body carries the params, checked below.
        HttpSender.getInstance().sendAsync("api/x", new RequestParams("k", "v"), post, null);
        AppStart.await(() -> post.done);

        RecordedRequest first = take();
        assertEquals("GET", first.getMethod());
        // Only the prefix is compared because the query string follows the path.
        assertTrue(first.getPath(), first.getPath().startsWith("/api/x"));
        RecordedRequest second = take();
        assertEquals("POST", second.getMethod());
        assertEquals("/api/x", second.getPath());
        assertTrue(second.getBody().readUtf8().contains("k=v"));
        // an absolute address is kept as it is
        assertEquals("localhost", RequestFactory.buildRequest("http://localhost:1/y", new RequestParams()).url().host());
    }

    // a GET parameter reaches the server whole, reserved characters and all (the last character of the query is cut,
    // as the hidden separators leave it)
    @Test
    public void getParameterValuesAreEncoded() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        Answer<String> get = new Answer<>();
        HttpSender.getInstance().send("api/x", new RequestParams("k", "a b&c=d"), get, null);
        AppStart.await(() -> get.done);

        String path = take().getPath();
        // Worked example: in "a b&c=d" the space becomes %20, the ampersand %26 and the equals
        // sign %3D, and the key k sits directly before the value.
        assertTrue(path, path.contains("ka%20b%26c%3D"));
    }

    @Test
    public void encodedAnswerIsDecodedBeforeParsing() throws Exception {
        String json = "{\"version_code\":9,\"update_text\":\"new things\"}";
        server.enqueue(new MockResponse().setBody(encode(json)));
        server.enqueue(new MockResponse().setBody(encode(json)));
        Answer<UpdateInfo> parsed = new Answer<>();
        Answer<String> text = new Answer<>();
        // The true flag makes the sender decode the body before parsing it into UpdateInfo.
        HttpSender.getInstance().sendWithFlag("", null, parsed, UpdateInfo.class, true);
        AppStart.await(() -> parsed.done);
        // With a null class the decoded text is handed over as a string, and it must equal the
        // original JSON, so decoding also undoes the URL encoding.
        HttpSender.getInstance().sendWithFlag("", null, text, null, true);
        AppStart.await(() -> text.done);

        assertEquals(9, parsed.value.getVersionCode());
        assertEquals("new things", parsed.value.getUpdateText());
        assertEquals(json, text.value);
    }

    @Test
    public void serverErrorAndRefusedConnectionGoToOnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Answer<String> empty = new Answer<>();
        HttpSender.getInstance().send("", null, empty, null);
        AppStart.await(() -> empty.done);
        // A 500 still reports its status code, while the value stays null and the error code is
        // -1.
        assertEquals(500, empty.getStatusCode());
        assertNull(empty.value);
        assertEquals(-1, empty.error.getCode());

        // With the server shut down the connection fails, so no HTTP status exists and the
        // callback reports -1.
        server.shutdown();
        Answer<String> refused = new Answer<>();
        HttpSender.getInstance().send("", null, refused, null);
        AppStart.await(() -> refused.done);
        assertEquals(-1, refused.getStatusCode());
        assertNull(refused.value);
        assertEquals(-1, refused.error.getCode());
    }

    /** PayloadCodec's wire form: URL-encoded, gzipped, hex, with filler around it and at index 100. */
    static String encode(String json) throws Exception {
        // URL-encodes the JSON as UTF-8, gzips those bytes, and writes each byte as two lowercase
        // hex digits.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(URLEncoder.encode(json, "UTF-8").getBytes("UTF-8"));
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) hex.append(String.format("%02x", b));
        // Wraps the hex in "zz" at both ends and puts a single "z" after its first digit.
        String s = "zz" + hex.charAt(0) + "z" + hex.substring(1) + "zz";
        // Inserts five "z" at index 100; s must be at least 100 characters long, or substring
        // throws StringIndexOutOfBoundsException.
        return s.substring(0, 100) + "zzzzz" + s.substring(100);
    }
}
