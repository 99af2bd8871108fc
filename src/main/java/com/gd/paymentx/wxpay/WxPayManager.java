/*
 * Runs a two-step payment. submitOrder posts an OrderInfo to the server, built from the WeChat
 * config, app secret, version name and install time, and gets back an order id. authorize then
 * fetches payment data for that order through PaymentApi and, depending on type, passes it to the
 * WeChat or Alipay helper. The static fields lastOrderId and pendingCallback carry state from that
 * request to the later SDK response. On a zero errCode, handleResponse checks the order's status
 * on the server, and notifySuccess or notifyFailure then reports the result and clears both
 * fields.
 */
package com.gd.paymentx.wxpay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.free.common.init.AppInitializer;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.AppUtils;
import com.free.common.utils.DateUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.gd.paymentx.PaymentStrings;
import com.gd.paymentx.api.PaymentApi;
import com.gd.paymentx.callback.AuthCallback;
import com.gd.paymentx.callback.PayCallback;
import com.gd.paymentx.params.OrderInfo;
import com.gd.paymentx.params.PayConfig;
import com.gd.paymentx.pay.AlipayHelper;
import com.gd.paymentx.pay.WxPayHelper;
import com.gd.paymentx.wechat.WxApiManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayManager {

    public static final String LOG_TAG = PaymentStrings.encode("");
    /**
     * Order id from the latest successful submitOrder inside authorize; handleResponse reads it
     * for its status query, and the notify helpers reset it to null.
     */
    public static String lastOrderId;
    /**
     * Receiver for handleResponse results; while it is null, handleResponse ignores SDK responses.
     * authorize resets it to null, and each notify helper clears it after reporting.
     */
    public static PayCallback pendingCallback;

    /**
     * Fetches payment data for the order through PaymentApi.cancelOrder and hands a status-200
     * body to WxPayHelper.startWxPay; the callback is passed on even when null, while the error
     * branches here skip a null callback.
     */
    public static void queryOrder(String orderId, PayCallback callback) {
        PaymentApi.cancelOrder(orderId, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int statusCode = getStatusCode();
                LogUtils.logDebugChunkedTagged(PaymentStrings.encode("") + statusCode + PaymentStrings.encode("") + result);
                // Only exactly 200 counts as success, so a 204 response is reported through
                // onError with the body as its message.
                if (statusCode == 200) {
                    WxPayHelper.startWxPay(result, callback);
                } else if (callback != null) {
                    callback.onError(statusCode, result);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (callback != null) {
                    callback.onError(e.getCode(), e.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as queryOrder but through PaymentApi.closeOrder; on status 200 the body goes to
     * AlipayHelper.startAlipay together with the activity and order id.
     */
    public static void startPay(Activity activity, String orderId, PayCallback callback) {
        PaymentApi.closeOrder(orderId, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int statusCode = getStatusCode();
                LogUtils.logDebugChunkedTagged(PaymentStrings.encode("") + statusCode + PaymentStrings.encode("") + result);
                if (statusCode == 200) {
                    AlipayHelper.startAlipay(activity, orderId, result, callback);
                } else if (callback != null) {
                    callback.onError(statusCode, result);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (callback != null) {
                    callback.onError(e.getCode(), e.getMessage());
                }
            }
        });
    }

    public static void queryOrderWithCallback(String orderId, RequestCallback<String> callback) {
        PaymentApi.queryOrder(orderId, callback);
    }

    /**
     * Clears the previous order id and callback first, then submits an order; type 1 takes the
     * WeChat path, 2 the Alipay path, and any other value fails with 404. callback must be
     * non-null, because the failure and unknown-type branches call it without a check.
     */
    public static void authorize(final Activity activity, String nonceStr, String timestamp, final int type, final PayCallback callback) {
        lastOrderId = null;
        pendingCallback = null;
        submitOrder(timestamp, nonceStr, new AuthCallback() {
            @Override
            public void onSuccess(String orderId) {
                // Stored before dispatch so that handleResponse can later query the status of this
                // same order.
                lastOrderId = orderId;
                if (type == 1) {
                    queryOrder(orderId, callback);
                } else if (type == 2) {
                    startPay(activity, orderId, callback);
                } else {
                    callback.onError(404, PaymentStrings.encode(""));
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                callback.onError(errorCode, message);
            }
        });
    }

    /**
     * Formats the firstInstallTime of this app's own package; any exception, such as a null
     * context or a missing package, returns a fixed fallback string instead.
     */
    public static String getInstallTime() {
        try {
            Context context = WxApiManager.getInstance().getAppContext();
            PackageManager packageManager = context.getPackageManager();
            long installTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return DateUtils.formatDate(installTime);
        } catch (Exception e) {
            return PaymentStrings.encode("");
        }
    }

    /**
     * The arguments land in OrderInfo fields with other names: timestamp becomes packageValue,
     * nonceStr becomes prepayId, and a freshly generated random key fills the nonce. The
     * app-secret and version lookups need AppInitializer to be set up already.
     */
    public static void submitOrder(String timestamp, String nonceStr, final AuthCallback authCallback) {
        OrderInfo orderInfo = new OrderInfo();
        PayConfig wxConfig = WxApiManager.getInstance().getWxConfig();
        String appSecret = AppInitializer.getInstance().getConfig().getSecret();
        String versionName = AppUtils.getVersionName(AppInitializer.getInstance().getApplication());
        orderInfo.setPartnerId(wxConfig.getMchId());
        orderInfo.setNonceStr(AppUtils.generateRandomKey());
        // Package name, app secret (or a fixed fallback when the secret is empty) and version
        // name, joined by fixed strings.
        orderInfo.setTimestamp(WxApiManager.getInstance().getAppContext().getPackageName() + PaymentStrings.encode("") + (TextUtils.isEmpty(appSecret) ? PaymentStrings.encode("") : appSecret) + PaymentStrings.encode("") + versionName);
        orderInfo.setPrepayId(nonceStr);
        orderInfo.setAppId(wxConfig.getApiKey());
        orderInfo.setPayKey(PaymentStrings.encode(""));
        orderInfo.setPackageValue(timestamp);
        // Fixed prefix followed by the install-time string, which may itself be getInstallTime's
        // fallback.
        orderInfo.setSign(PaymentStrings.encode("") + getInstallTime());
        PaymentApi.submitOrder(orderInfo, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int statusCode = getStatusCode();
                LogUtils.logDebugChunkedTagged(PaymentStrings.encode("") + statusCode);
                // A 200 body must parse as JSON and carry a non-empty order-id field; an empty
                // field fails with 404, and unparsable JSON fails with the original status and
                // body.
                if (statusCode == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String orderId = jsonObject.optString(PaymentStrings.encode(""));
                        if (TextUtils.isEmpty(orderId)) {
                            authCallback.onFailure(404, PaymentStrings.encode(""));
                        } else {
                            authCallback.onSuccess(orderId);
                        }
                    } catch (JSONException e) {
                        authCallback.onFailure(statusCode, result);
                        e.printStackTrace();
                    }
                } else {
                    authCallback.onFailure(statusCode, result);
                }
            }

            @Override
            public void onError(RequestException e) {
                // Uses the exception's getText as the message, unlike the other error paths, which
                // use getMessage.
                authCallback.onFailure(e.getCode(), e.getText());
            }
        });
    }

    /**
     * Handles a WeChat SDK response. A zero errCode is not taken as proof of payment: the order is
     * re-queried on the server first. A non-zero errCode is forwarded with an empty message and
     * leaves both static fields set.
     */
    public static void handleResponse(BaseResp baseResp) {
        if (pendingCallback != null) {
            int errCode = baseResp.errCode;
            if (errCode == 0) {
                queryOrderWithCallback(lastOrderId, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.logDebugChunkedAlt(PaymentStrings.encode("") + lastOrderId + PaymentStrings.encode("") + getStatusCode() + PaymentStrings.encode("") + result);
                        // An empty body and a body that createJsonObject cannot parse (returns
                        // null) both end as a failure.
                        if (TextUtils.isEmpty(result)) {
                            notifyFailure(PaymentStrings.encode(""));
                            return;
                        }
                        JSONObject resultObj = JsonUtils.createJsonObject(result);
                        if (resultObj == null) {
                            notifyFailure(PaymentStrings.encode(""));
                            return;
                        }
                        String status = resultObj.optString(PaymentStrings.encode(""));
                        // Compares the status field case-insensitively with one expected value;
                        // any other value, including a missing field that optString turns into an
                        // empty string, fails with the status appended to the reported label.
                        if (!PaymentStrings.encode("").equalsIgnoreCase(status)) {
                            notifyFailure(PaymentStrings.encode("") + status);
                        } else {
                            notifySuccess(lastOrderId);
                        }
                    }

                    @Override
                    public void onError(RequestException e) {
                        LogUtils.logDebugChunkedAlt(PaymentStrings.encode("") + lastOrderId + PaymentStrings.encode("") + getStatusCode() + PaymentStrings.encode("") + e);
                        // Reports the request's error code as an event label before the usual
                        // failure handling.
                        EventReporter.reportEventWithLabel(PaymentStrings.encode(""), PaymentStrings.encode("") + e.getCode());
                        notifyFailure(String.valueOf(e.getCode()));
                    }
                });
            } else {
                pendingCallback.onError(errCode, "");
            }
        }
    }

    /**
     * Reports an event, shows a throttled toast, sends error 300 with a fixed message, then clears
     * both fields so a later SDK response is ignored.
     */
    private static void notifyFailure(String reason) {
        EventReporter.reportEventWithLabel(LOG_TAG, PaymentStrings.encode("") + reason);
        ToastUtils.showToastThrottled(PaymentStrings.encode(""));
        pendingCallback.onError(300, PaymentStrings.encode(""));
        pendingCallback = null;
        lastOrderId = null;
    }

    /**
     * Delivers a fixed JSON pair plus the order id through onResult, then clears both fields just
     * as the failure path does.
     */
    private static void notifySuccess(String orderId) {
        pendingCallback.onResult(JsonUtils.toJsonPair(PaymentStrings.encode(""), PaymentStrings.encode("")), orderId);
        pendingCallback = null;
        lastOrderId = null;
    }
}
