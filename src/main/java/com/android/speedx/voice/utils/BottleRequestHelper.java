/*
 * Reads a drift-bottle document from a remote URL, raises or lowers its balance count by one,
 * uploads the changed document back through CosUploader, and reports the outcome. requestBottle
 * wraps the caller's callback so every result is posted to the main thread, fetches the document
 * with HttpSender, and hands a non-empty body to a ThreadManager worker that runs processResponse.
 * Failures come back as codes 301 to 306, odd for an increase and even for a decrease.
 */
package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.ThreadManager;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;

import org.json.JSONObject;

public class BottleRequestHelper {
    public static final String EMPTY = StringFogHelper.encode("");


    /**
     * increase in onSuccess echoes the flag the request was made with; errCode is one of 301 to
     * 306.
     */
    public interface BottleCallback {

        void onSuccess(DriftBottleServerInfo info, boolean increase);

        void onError(int errCode, String errMsg);
    }

    /**
     * requestUrl is used twice: appended to a fixed prefix for the fetch, and unchanged as the
     * upload target.
     */
    public static void requestBottle(final boolean increase, final String requestUrl, final BottleCallback callback) {

        // processResponse runs on a worker thread and the upload callback thread is not chosen
        // here, so every path reports through this wrapper to reach the caller on the main
        // handler.
        BottleCallback mainThreadCallback = new BottleCallback() {
            @Override
            public void onSuccess(final DriftBottleServerInfo info, boolean increase) {
                AppContext.getInstance().getMainHandler().post(() -> callback.onSuccess(info, increase));
            }

            @Override
            public void onError(final int errCode, String errMsg) {
                AppContext.getInstance().getMainHandler().post(() -> callback.onError(errCode, errMsg));
            }
        };

        String existsUrl = StringFogHelper.encode("") + requestUrl;
        HttpSender.getInstance().sendWithFlag(existsUrl, null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // An empty body gives 301 for an increase or 302 for a decrease, and nothing is
                // uploaded.
                if (TextUtils.isEmpty(response)) {
                    if (increase) {
                        mainThreadCallback.onError(301, StringFogHelper.encode(""));
                    } else {
                        mainThreadCallback.onError(302, StringFogHelper.encode(""));
                    }
                } else {
                    // JSON parsing and the upload are moved off the HTTP callback thread.
                    ThreadManager.getInstance().execute(() -> processResponse(response, requestUrl, increase, mainThreadCallback));
                }
            }

            @Override
            public void onError(RequestException e) {
                // A failed fetch gives 303 for an increase or 304 for a decrease.
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + e);
                if (increase) {
                    mainThreadCallback.onError(303, StringFogHelper.encode(""));
                } else {
                    mainThreadCallback.onError(304, StringFogHelper.encode(""));
                }
            }
        }, null, true);

    }

    private static void processResponse(String response, String requestUrl, final boolean increase, BottleCallback callback) {
        JSONObject json = JsonUtils.createJsonObject(response);
        // Unparseable JSON gives 305 or 306, the same codes used below for a failed upload, so the
        // caller cannot tell these two failures apart.
        if (null == json) {
            if (increase) {
                callback.onError(305, StringFogHelper.encode(""));
            } else {
                callback.onError(306, StringFogHelper.encode(""));
            }
            return;
        }
        JSONObject jsonBalance = json.optJSONObject(StringFogHelper.encode(""));
        // optInt yields 0 when the count field is missing or not a number.
        int balanceNum = jsonBalance.optInt(StringFogHelper.encode(""));
        // Example: a balance of 3 becomes 4 on increase and 2 on decrease; a balance of 0 stays 0
        // on decrease, so this path never writes a negative count.
        if (increase) {
            balanceNum = balanceNum + 1;
        } else {
            if (balanceNum > 0) {
                balanceNum = balanceNum - 1;
            }
        }
        // jsonBalance is still nested inside json, so json.toString() below carries the new count.
        JsonUtils.putQuietly(jsonBalance, StringFogHelper.encode(""), balanceNum);

        // The whole document, encoded by PayloadCodec, is uploaded to the same URL it was read
        // from.
        CosUploader.upload(requestUrl, PayloadCodec.encode(json.toString()), new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // The result is built from the locally changed JSON, not from the upload response.
                callback.onSuccess(JsonUtils.fromJson(json.toString(), DriftBottleServerInfo.class), increase);
            }

            @Override
            public void onError(RequestException e) {
                if (increase) {
                    callback.onError(305, StringFogHelper.encode(""));
                } else {
                    callback.onError(306, StringFogHelper.encode(""));
                }
            }
        });
    }
}
