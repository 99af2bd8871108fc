/*
 * Checks for an app update by fetching a JSON config from a URL, picking the entry for the build
 * channel, and opening UpdateTipsDialog on the current activity when the entry's version code is
 * higher than the installed one. checkUpdate sends the request through HttpSender. On success,
 * handleUpdateResponse parses the body; on failure, the callback receives the error code and text.
 * The silent flag only suppresses the throttled toast shown when no usable or newer update is
 * found, and the dialog opens either way.
 */
package com.free.common.utils;

import android.text.TextUtils;

import com.free.common.StringDecoder;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.init.AppInitializer;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.callback.ResultCallback;
import com.free.common.ui.prompt.UpdateTipsDialog;
import com.free.common.update.UpdateInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 升级检查工具类
 */
public class UpdateConfigHelper {
    private static final String FALLBACK_KEY = StringDecoder.decodeText("");
    public static final String UPDATE_TAG = StringDecoder.decodeText("");
    public static final String TOAST_MESSAGE = StringDecoder.decodeText("");

    /**
     * 检测更新
     * @param url 服务器配置地址
     * @param callback 回调
     */
    public static void checkUpdate(final String url, final ResultCallback callback, final boolean silent) {
        LogUtils.logDebugTagged(UPDATE_TAG, StringDecoder.decodeText("") + url + StringDecoder.decodeText("") + silent);
        HttpSender.getInstance().sendWithFlag(url, null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String tag) {
                // The success body is parsed here; the error path below calls onError but never
                // onComplete.
                handleUpdateResponse(tag, silent, callback);
            }

            @Override
            public void onError(RequestException e) {
                if (callback != null) {
                    callback.onError(e.getCode(), e.getText());
                }
            }
        }, null, true);
    }

    private static void handleUpdateResponse(String tag, boolean silent, ResultCallback callback) {
        if (callback != null) {
            // onComplete fires before parsing, so it runs for every successful response, even when
            // parsing later fails or no dialog follows.
            callback.onComplete();
        }
        try {
            JSONObject obj = new JSONObject(tag);
            String channel = getChannelName();
            LogUtils.logDebugTagged(UPDATE_TAG, StringDecoder.decodeText("") + channel + StringDecoder.decodeText("") + tag);
            // optString returns the entry as text, whether it is stored as a string or as a nested
            // object, and "" when the channel key is absent.
            String value = obj.optString(channel);
            //如果找不到就按fallback key来取
            if(TextUtils.isEmpty(value)) {
                // With no entry for the channel, the entry under FALLBACK_KEY is used instead.
                value = obj.optString(FALLBACK_KEY);
                if(value == null && !silent){
                    //如果获取不到就退出
                    ToastUtils.showToastThrottled(TOAST_MESSAGE);
                    return;
                }
            }
            // fromJson returns null for empty or malformed text, which the check below turns into
            // a toast or a silent return.
            UpdateInfo updateInfo = JsonUtils.fromJson(value, UpdateInfo.class);
            //非空判断
            if(updateInfo == null){
                if(!silent) {
                    ToastUtils.showToastThrottled(TOAST_MESSAGE);
                }
                return;
            }

            //大于本地版本则提升
            int versionCode = AppUtils.getVersionCode(AppContext.getInstance().getContext());
            LogUtils.logDebugPlain(StringDecoder.decodeText("") + updateInfo.getVersionCode() + StringDecoder.decodeText("") + versionCode);
            // For example, a remote version code of 12 against an installed 11 opens the dialog,
            // while equal codes of 11 show the no-update toast unless silent.
            if(updateInfo.getVersionCode() > versionCode) {
                UpdateTipsDialog.open(ActivityStack.getInstance().getCurrentActivity(), updateInfo);
            }else{
                //无更新信息
                if(!silent) {
                    ToastUtils.showToastThrottled(TOAST_MESSAGE);
                }
            }
        } catch (JSONException e) {
            // A body that is not a JSON object is only printed: no toast is shown, and onComplete
            // has already fired.
            e.printStackTrace();
        }
    }

    /**
     * 检测更新 non-silent
     */
    public static void checkUpdateNormal(String url, ResultCallback callback) {
        checkUpdate(url, callback, false);
    }

    private static String getChannelName() {
        return AppInitializer.getInstance().getConfig().getChannel();
    }
}
