/*
 * Fetches drift-throw record data or text for a user through HttpSender. Each method formats a
 * StringFogHelper template with a user id, sends it with empty RequestParams and the flag true,
 * and adapts the reply before handing it on. A null bean is replaced with a new
 * DriftThrowRecordInfoBean, and empty text is replaced with a fallback string. Errors are
 * forwarded unchanged, and with a null callback the request is still sent but its result is
 * discarded. The fetchUser variants read the id from AppDataManager's current user instead of
 * taking it as an argument.
 */
package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.analytics.AppDataManager;
import com.free.common.http.HttpSender;
import com.free.common.net.client.builder.RequestParams;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;

/**
 * Drift throw record API utility class
 */
public class DriftThrowRecordApi {
    
    /**
     * Fetch drift throw record info
     */
    public static void fetchRecord(String userId, 
                                  RequestCallback<DriftThrowRecordInfoBean> callback) {
        String url = String.format(StringFogHelper.encode(""), userId);
        // Passes DriftThrowRecordInfoBean.class as the response type, and the reply arrives as
        // that bean in onSuccess.
        HttpSender.getInstance().sendWithFlag(url, new RequestParams(), new RequestCallback<DriftThrowRecordInfoBean>() {
            @Override
            public void onSuccess(DriftThrowRecordInfoBean response) {
                if (callback != null) {
                    // A null body becomes a newly constructed bean, so record callbacks never
                    // receive null.
                    DriftThrowRecordInfoBean data = response != null ? response : new DriftThrowRecordInfoBean();
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }, DriftThrowRecordInfoBean.class, true);
    }
    
    /**
     * Fetch drift throw record for specific user
     */
    public static void fetchRecordFor(RequestCallback<DriftThrowRecordInfoBean> callback,
                                      String userId) {
        // Takes the same steps as fetchRecord with the arguments in reverse order, but the URL
        // comes from its own template.
        String url = String.format(StringFogHelper.encode(""), userId);
        HttpSender.getInstance().sendWithFlag(url, new RequestParams(), new RequestCallback<DriftThrowRecordInfoBean>() {
            @Override
            public void onSuccess(DriftThrowRecordInfoBean response) {
                if (callback != null) {
                    DriftThrowRecordInfoBean data = response != null ? response : new DriftThrowRecordInfoBean();
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }, DriftThrowRecordInfoBean.class, true);
    }
    
    /**
     * Fetch drift throw record for current user
     */
    public static void fetchUserRecord(RequestCallback<DriftThrowRecordInfoBean> callback) {
        // getUserInfo() is dereferenced with no check, so a current user must be set before this
        // is called or it throws NullPointerException.
        String userId = AppDataManager.getInstance().getUserInfo().getUserId();
        
        String url = String.format(StringFogHelper.encode(""), userId);
        HttpSender.getInstance().sendWithFlag(url, new RequestParams(), new RequestCallback<DriftThrowRecordInfoBean>() {
            @Override
            public void onSuccess(DriftThrowRecordInfoBean response) {
                if (callback != null) {
                    DriftThrowRecordInfoBean data = response != null ? response : new DriftThrowRecordInfoBean();
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }, DriftThrowRecordInfoBean.class, true);
    }
    
    /**
     * Fetch text for specific user
     */
    public static void fetchText(String userId, RequestCallback<String> callback) {
        // Passes null as the response type; the reply reaches this RequestCallback<String> as
        // text.
        String url = String.format(StringFogHelper.encode(""), userId);
        HttpSender.getInstance().sendWithFlag(url, new RequestParams(), new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    // TextUtils.isEmpty is true for both null and an empty string, and in either
                    // case the caller gets the encoded fallback string instead.
                    String data = TextUtils.isEmpty(response) ? StringFogHelper.encode("") : response;
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }, null, true);
    }
    
    /**
     * Fetch text for current user
     */
    public static void fetchUserText(RequestCallback<String> callback) {
        // As in fetchUserRecord, a current user must be set before this is called.
        String userId = AppDataManager.getInstance().getUserInfo().getUserId();
        
        String url = String.format(StringFogHelper.encode(""), userId);
        HttpSender.getInstance().sendWithFlag(url, new RequestParams(), new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    String data = TextUtils.isEmpty(response) ? StringFogHelper.encode("") : response;
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }, null, true);
    }
}
