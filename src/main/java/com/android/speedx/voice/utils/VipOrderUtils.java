/*
 * Records a VIP purchase in the user's stored VIP JSON and pushes the result both to local user
 * info and to cloud storage, alongside helpers to fetch VIP info and format dates and decimals.
 * requestPayOrder downloads the current JSON, applyServerTime adds the server time, and
 * updateVipInfo merges the new days, type and order record, saves locally, then uploads. Every
 * failure along this chain goes to the same callback's onError. Success arrives as onSuccess with
 * a RequestException holding code 200.
 */
package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.PayOrderInfo;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.bean.VipOpenPriceItemBean;
import com.free.common.init.AppInitializer;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipOrderUtils {

    public static final String TAG = StringFogHelper.decode("");

    public static String formatDate(long timestamp) {
        return dateFormat.format(new Date(timestamp));
    }
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            StringFogHelper.decode(""));

    public static void fetchVipInfo(RequestCallback<UserInfo.VipInfo> callback) {
        HttpSender.getInstance().sendWithFlag(String.format(StringFogHelper.decode(""), AppDataManager.getInstance().getUserInfo().getUserId()), null, new RequestCallback<UserInfo.VipInfo>() {
            @Override
            public void onSuccess(UserInfo.VipInfo vipInfo) {
                // The callback is optional here; when it is null, the response is dropped.
                if (callback != null) {
                    callback.onSuccess(vipInfo);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }, UserInfo.VipInfo.class, true);
    }

    /**
     * 保存时间到云端
     *
     * @param bean  开通价格条目的信息
     * @param order 返回的订单信息
     */
    public static void requestPayOrder(VipOpenPriceItemBean bean, PayOrderInfo order, RequestCallback<RequestException> callback) {
        // Unlike fetchVipInfo, this chain uses callback at each step without a null check, so
        // callers must pass one.
        LogUtils.logErrorTagged(TAG, StringFogHelper.decode("") + JsonUtils.toJsonString(bean));
        String userId = AppDataManager.getInstance().getUserInfo().getUserId();
        HttpSender.getInstance().sendWithFlag(String.format(StringFogHelper.decode(""), userId), null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logErrorTagged(StringFogHelper.decode(""), StringFogHelper.decode("") + s);
                String vipStr = s;
                // An empty response becomes an empty JSON object, so a first purchase starts from
                // zero days and no start time.
                if (TextUtils.isEmpty(s)) vipStr = emptyJsonString();
                applyServerTime(bean, order, vipStr, callback);
            }

            @Override
            public void onError(RequestException e) {
                callback.onError(e);
            }
        }, null, true);

    }


    private static void applyServerTime(VipOpenPriceItemBean bean, PayOrderInfo order, String vipStr, RequestCallback<RequestException> callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject(vipStr);
        ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
            @Override
            public void onSuccess(ServerTimeDataBean beanData) {
                // Server time, not the device clock, stamps the start time and the order record;
                // missing data is reported as error 301.
                if (beanData == null || beanData.getData() == null) {
                    callback.onError(new RequestException(301, StringFogHelper.decode("")));
                    return;
                }
                long currentTime = beanData.getData().getCurrentTime();
                updateVipInfo(bean, jsonObject, order, currentTime, callback);
            }

            @Override
            public void onError(RequestException e) {
                callback.onError(e);
            }
        });
    }

    private static void updateVipInfo(VipOpenPriceItemBean bean, JSONObject jsonObject, PayOrderInfo order, long currentTime, RequestCallback<RequestException> callback) {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        String userId = userInfo.getUserId();
        // This is read before the VIP info is replaced below, so it is the user's type from before
        // this purchase.
        int vipType = userInfo.getVipInfo().getVipType();
        int openValidityDay = jsonObject.optInt(StringFogHelper.decode(""));
        // A missing key reads as 0; e.g. a stored 30 plus an item of 90 days gives 120.
        openValidityDay += bean.getOpenValidDays();
        long startTime = jsonObject.optLong(StringFogHelper.decode(""));
        //第一次开通 記錄开始时间
        if (startTime == 0) {
            JsonUtils.putQuietly(jsonObject, StringFogHelper.decode(""), currentTime);
        }

        // When a type-10 item is bought by a user whose current type is 1, the summed days are
        // only logged and the stored total stays unchanged.
        if (bean.getVipType() == 10
                && vipType == 1) {
            //不记录开通时间长度
            LogUtils.logErrorTagged(TAG, StringFogHelper.decode("") + openValidityDay +
                    StringFogHelper.decode("") + startTime);
        } else {
            //更新开通时间长度
            JsonUtils.putQuietly(jsonObject, StringFogHelper.decode(""), openValidityDay);
            LogUtils.logErrorTagged(TAG, StringFogHelper.decode("") + openValidityDay +
                    StringFogHelper.decode("") + startTime);
        }
        // The type is overwritten with the purchased item's type whichever branch ran.
        JsonUtils.putQuietly(jsonObject, StringFogHelper.decode(""), bean.getVipType());
        appendOrderRecord(jsonObject, bean, order, currentTime);
        LogUtils.logErrorTagged(TAG, StringFogHelper.decode("") + jsonObject.toString());
        // The encoded upload payload and the local VipInfo both come from the same finished JSON,
        // so they match.
        String data = PayloadCodec.encode(jsonObject.toString());
        UserInfo.VipInfo vipInfo = JsonUtils.fromJson(jsonObject.toString(), UserInfo.VipInfo.class);
        // Local user info is replaced and saved before the upload starts, so a failed upload
        // leaves the local copy already updated.
        userInfo.setVipInfo(vipInfo);
        //更新本地用户信息
        AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.decode(""));
        //上传云端
        CosUploader.upload(AppInitializer.getInstance().getApplication(), String.format(StringFogHelper.decode(""), userId), data, new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The config refresh is posted to the main thread, while the callback below runs
                // on the thread that delivered the upload result.
                AppInitializer.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        DataCache.getInstance().invokeAllConfigs(StringFogHelper.decode(""));
                    }
                });
                // Success is signaled by a RequestException carrying code 200 rather than by a
                // plain value.
                callback.onSuccess(new RequestException(200, StringFogHelper.decode("")));
            }

            @Override
            public void onError(RequestException e) {
                callback.onError(e);
            }
        });
    }

    private static void appendOrderRecord(JSONObject jsonObject, VipOpenPriceItemBean bean, PayOrderInfo order, long currentTime) {
        // Reuses the existing order list or starts a new one; the array is put back at the end so
        // that a newly created list is stored too. Each call appends one record with the pay type,
        // order id, server time and the item as a JSON object.
        JSONArray array = jsonObject.optJSONArray(StringFogHelper.decode(""));
        if (array == null) {
            array = new JSONArray();
        }
        JSONObject object = new JSONObject();
        JsonUtils.putQuietly(object, StringFogHelper.decode(""), order.getPayType());
        JsonUtils.putQuietly(object, StringFogHelper.decode(""), order.getOrderId());
        JsonUtils.putQuietly(object, StringFogHelper.decode(""), currentTime);
        JsonUtils.putQuietly(object, StringFogHelper.decode(""), JsonUtils.toJsonObject(bean));
        array.put(object);
        JsonUtils.putQuietly(jsonObject, StringFogHelper.decode(""), array);
    }

    private static String emptyJsonString() {
        return new JSONObject().toString();
    }

    public static float formatDecimal(float d) {
        DecimalFormat decimalFormat = new DecimalFormat(StringFogHelper.decode(""));
        // Formats with the decoded pattern and parses the text back, so the returned float keeps
        // only the precision that pattern keeps.
        return Float.parseFloat(decimalFormat.format(d));
    }
}
