/*
 * Runs an Alipay payment on a worker thread and reports the outcome through a PayCallback.
 * startAlipay stores the callback in the shared WxPayManager.pendingCallback field. It rejects
 * empty parameters at once, with code 301, on the caller's thread, and otherwise hands the work to
 * ThreadManager. payWithAlipaySdk builds a PayTask, reads the order string from the JSON
 * parameters and calls payV2. It then posts exactly one onResult or onError to the AppContext
 * handler.
 */
package com.gd.paymentx.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ThreadManager;
import com.gd.paymentx.PaymentStrings;
import com.gd.paymentx.callback.PayCallback;
import com.gd.paymentx.params.PayParams;
import com.gd.paymentx.wxpay.WxPayManager;

import java.lang.reflect.Constructor;
import java.util.Map;

import org.json.JSONObject;

public class AlipayHelper {

    public static final String LOG_TAG = PaymentStrings.encode("");

    public static void startAlipay(final Activity activity, final String title, final String rawParams, final PayCallback callback) {
        // The callback is stored before validation so the early error below goes through the
        // shared field; any later startAlipay or startWxPay call overwrites it.
        WxPayManager.pendingCallback = callback;
        if (TextUtils.isEmpty(rawParams)) {
            WxPayManager.pendingCallback.onError(301, PaymentStrings.encode(""));
            return;
        }

        LogUtils.logErrorTagged(LOG_TAG, PaymentStrings.encode("") + rawParams + PaymentStrings.encode("") + title);
        // The worker reports back by posting to the AppContext handler, not by calling the
        // callback on its own thread.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                payWithAlipaySdk(activity, title, rawParams, callback);
            }
        });
    }

    /**
     * Uses the callback argument directly rather than WxPayManager.pendingCallback, and every path
     * below posts exactly one callback.
     */
    private static void payWithAlipaySdk(final Activity activity, final String title, String rawParams, final PayCallback callback) {
        PayTask alipay = null;
        try {
            // The PayTask instance is created through reflection.
            final Class<?> aClass = Class.forName(PaymentStrings.encode(""));
            final Constructor<?> constructor = aClass.getConstructor(Activity.class);
            alipay = (PayTask) constructor.newInstance(activity);
        } catch (Exception e) {
            e.printStackTrace();
            alipay = null;
        }
        String errorMsg = "";
        try {
            final JSONObject jsonObject = new JSONObject(rawParams);
            final String orderInfo = jsonObject.optString(PaymentStrings.encode(""));
            if (TextUtils.isEmpty(orderInfo)) {
                AppContext.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(-1, PaymentStrings.encode(""));
                    }
                });
                return;
            }
            LogUtils.logErrorTagged(LOG_TAG, PaymentStrings.encode("") + orderInfo);

            // If reflective construction failed, alipay is null here and the resulting
            // NullPointerException reaches the catch, which ends in onError.
            Map<String, String> alipayResultMap = alipay.payV2(orderInfo, true);
            LogUtils.logErrorTagged(LOG_TAG, PaymentStrings.encode("") + alipayResultMap);
            final PayParams payParams = new PayParams(alipayResultMap);
            // Success is decided by PayParams.getAppId matching an encoded constant; onResult then
            // receives the title, not an order id, as its second argument.
            if (TextUtils.equals(payParams.getAppId(), PaymentStrings.encode(""))) {
                AppContext.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(PaymentStrings.encode(""), title);
                    }
                });
                return;
            }
            // Any other SDK result is reported as an error, with the PayParams string form as the
            // message.
            errorMsg = payParams.toString();
        } catch (Exception e) {
            LogUtils.logErrorTagged(LOG_TAG, PaymentStrings.encode("") + e.getMessage());
            e.printStackTrace();
            errorMsg = e.getLocalizedMessage();
        }
        // Copied into a final local because errorMsg is reassigned and the anonymous Runnable can
        // capture only effectively final variables.
        final String showError = errorMsg;
        AppContext.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-1, showError);
            }
        });
    }
}
