/*
 * Checks the flow of WxPayManager.authorize against a mock backend. A POST creates the order, and
 * a second answer supplies the WeChat prepay fields. The manager then keeps the caller's
 * PayCallback in its static pendingCallback, and the order id in lastOrderId, until handleResponse
 * delivers WeChat's result. A successful result triggers one more backend query, whose answer
 * decides between onResult and onError, while a cancel reports at once. Because that state is
 * static, each payment here is driven to its outcome before the next authorize starts.
 */
package com.gd.paymentx.wxpay;

import android.app.Activity;
import android.app.Application;

import com.free.common.init.AppStart;
import com.gd.paymentx.PaymentStrings;
import com.gd.paymentx.callback.PayCallback;
import com.gd.paymentx.params.PayConfig;
import com.gd.paymentx.wechat.WxApiManager;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WxPayManagerTest {

    private final MockWebServer server = new MockWebServer();
    private Application app;
    private Activity activity;

    static class Outcome implements PayCallback {
        /**
         * Order id from onResult; null means no payment was reported.
         */
        String paidOrder;
        /**
         * Boxed so that null can mean no error yet; the tests wait for it to become non-null.
         */
        Integer error;

        @Override
        public void onResult(String payResult, String orderId) {
            paidOrder = orderId;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            error = errorCode;
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        app = AppStart.start(server.url("/").toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The hidden keys of the backend's answers are the code's own (PaymentStrings). */
    private static MockResponse answer(String value) throws Exception {
        // Wraps value in a one-field JSON object keyed by the encoded name the manager reads, so
        // the tests need not spell the key out.
        return new MockResponse().setBody(new JSONObject().put(PaymentStrings.encode(""), value).toString());
    }

    @Test
    public void purchaseWithoutAnOrderAnswersUnpaid() throws Exception {
        // as audio.SdkInitializer.initPayment: this build has no WeChat app id
        WxApiManager.getInstance().init(app, new PayConfig.Builder().setMchId("local").setApiKey("user-1").build());
        // Code 0 but empty data means no order id comes back, which the manager reports as error
        // 404.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":{}}"));
        Outcome noOrder = new Outcome();
        WxPayManager.authorize(activity, "vip_month", "18.0", 1, noOrder);
        AppStart.await(() -> noOrder.error != null);
        assertEquals("POST", server.takeRequest(5, TimeUnit.SECONDS).getMethod());
        assertEquals(Integer.valueOf(404), noOrder.error);
        assertNull(noOrder.paidOrder);

        // A 503 reaches the callback as error code 503, the HTTP status itself.
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
        Outcome serverDown = new Outcome();
        WxPayManager.authorize(activity, "vip_month", "18.0", 1, serverDown);
        AppStart.await(() -> serverDown.error != null);
        assertEquals(Integer.valueOf(503), serverDown.error);
        assertNull(serverDown.paidOrder);
    }

    /** Orders o-N, WeChat (absent here) is asked to pay; nothing answers until its entry activity reports. */
    private Outcome payWithWeChat(String orderId) throws Exception {
        // Both answers are queued before authorize, because the order request and the prepay
        // request follow each other with no test step in between.
        server.enqueue(answer(orderId));
        server.enqueue(new MockResponse().setBody("{\"appId\":\"wx-local\",\"partnerId\":\"p\",\"prepayId\":\"pp\","
                + "\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}"));
        Outcome outcome = new Outcome();
        WxPayManager.authorize(activity, "vip_month", "18.0", 1, outcome);
        // Waits until the manager has stored this callback, the point at which it waits for
        // WeChat's result.
        AppStart.await(() -> WxPayManager.pendingCallback == outcome);
        assertEquals(orderId, WxPayManager.lastOrderId);
        return outcome;
    }

    private static PayResp resp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void weChatPaymentCountsOnlyAfterTheBackendConfirms() throws Exception {
        WxApiManager.getInstance().init(app, new PayConfig.Builder().setMchId("local").setNotifyUrl("wx-local")
                .setApiKey("user-1").build());
        // With a notify URL set, init yields a WeChat API object, and the payments below wait for
        // it to exist.
        AppStart.await(() -> WxApiManager.getInstance().getWxApi() != null);

        Outcome cancelled = payWithWeChat("o-1");
        assertNull(cancelled.paidOrder);
        assertNull(cancelled.error);
        // Request count before the cancel, used to show that a cancel sends nothing to the
        // backend.
        int asked = server.getRequestCount();
        WxPayManager.handleResponse(resp(-2));
        assertEquals(Integer.valueOf(-2), cancelled.error);
        assertEquals(asked, server.getRequestCount());

        Outcome unpaid = payWithWeChat("o-2");
        // Queued before handleResponse so that the confirmation query finds an answer; NOTPAY
        // makes the manager report error 300.
        server.enqueue(answer("NOTPAY"));
        WxPayManager.handleResponse(resp(0));
        AppStart.await(() -> unpaid.error != null);
        assertEquals(Integer.valueOf(300), unpaid.error);
        assertNull(unpaid.paidOrder);

        Outcome paid = payWithWeChat("o-3");
        // Answers with the encoded status string the manager treats as paid, so onResult receives
        // order o-3.
        server.enqueue(answer(PaymentStrings.encode("")));
        WxPayManager.handleResponse(resp(0));
        AppStart.await(() -> paid.paidOrder != null);
        assertEquals("o-3", paid.paidOrder);
        assertNull(paid.error);
    }
}
