/*
 * Searches locally cached voice data and keeps those caches current from the network.
 * searchTypeDetails scans the cached text for twenty type ids, each decoded with PayloadCodec and
 * parsed as a JSON array, and matches item names against two-character pieces of the query.
 * searchVoiceData decodes one stored VoiceDataBean and matches second-level names against single
 * characters. checkVoiceUpdate compares a server number with the stored history count, then uses
 * refreshTypes and fetchType to refetch either every type or only those with no cache.
 */
package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceDataBean.VoiceListBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.free.common.http.HttpSender;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;
import com.free.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceSearchHelper {

    private static final int[] TYPE_IDS = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };

    private static final int MAX_RESULTS = 500;

    public static ArrayList<VoiceTypeDetailItemBean> searchTypeDetails(String query) {
        String[] keywords;
        char[] chars = query.toCharArray();
        // Splits the query into overlapping character pairs: "abc" gives "ab" and "bc", and a
        // single character is used as is. An empty query gives no keywords, so nothing matches and
        // an empty list is returned after all caches are parsed.
        if(chars.length == 1) {
            keywords = new String[] { String.valueOf(chars[0]) };
        } else {
            keywords = new String[Math.max(chars.length - 1, 0)];
            for (int j = 0; j < chars.length - 1; j++) {
                char c = chars[j];
                keywords[j] = c + String.valueOf(chars[j + 1]);
            }
        }

        ArrayList<VoiceTypeDetailItemBean> results = new ArrayList<>();
        for(int id : TYPE_IDS) {
            String jsonText = AppStatsHolder.SearchHistoryStore.getTextForIndex(id);
            LogUtils.logDebugPlain(StringFogHelper.encode("") + jsonText);
            if(TextUtils.isEmpty(jsonText)) continue;
            try {
                JSONArray jsonArray = new JSONArray(PayloadCodec.decode (jsonText));
                int length = jsonArray.length();
                for(int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    VoiceTypeDetailItemBean obj = JsonUtils.fromJson(jsonObject.toString(), VoiceTypeDetailItemBean.class);
                    if(matchesName(keywords, obj)) {
                        results.add(obj);
                    }
                    // Checked after adding, so the list stops at 501 items and returns before
                    // later type ids are read.
                    if(results.size() > MAX_RESULTS) return results;
                }
            } catch (JSONException e) {
                // A parse error drops the rest of that type id only; items already added stay in
                // the results and the loop moves to the next id.
                e.printStackTrace();
            }
        }
        return results;
    }

    private static boolean matchesName(String[] keywords, VoiceTypeDetailItemBean voiceTypeDetailItemBean) {
        String name = voiceTypeDetailItemBean.getName();
        for(String key : keywords) {
            // Any single keyword found anywhere in the name counts as a match.
            if(name.contains(key)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<VoiceListBean.VoiceOneListBean> searchVoiceData(String query) {


        String voiceJson = SpUtils.getString(StringFogHelper.encode(""), "");

        VoiceDataBean voiceDataBean = JsonUtils.fromJson(PayloadCodec.decode (voiceJson), VoiceDataBean.class);
        // Returns null, not an empty list, when the stored data does not parse or has no voice
        // list, so callers must check for null.
        if(voiceDataBean == null) {
            LogUtils.logDebugChunked(StringFogHelper.encode(""));
            return null;
        }
        List<VoiceDataBean.VoiceListBean> voiceListBeans;
        voiceListBeans = voiceDataBean.getVoiceList();
        if(voiceListBeans == null || voiceListBeans.size() == 0) {
            LogUtils.logDebugChunked(StringFogHelper.encode(""));
            return null;
        }

        char[] chars = query.toCharArray();
        String[] keywords = new String[query.length()];
        ArrayList<VoiceListBean.VoiceOneListBean> list = new ArrayList<>();
        // Each query character becomes its own keyword, so an empty query matches nothing and
        // yields an empty list.
        for (int i = 0; i < chars.length; i++) keywords[i] = String.valueOf(chars[i]);

        for (VoiceListBean voiceListBean : voiceListBeans) {
            for (VoiceListBean.VoiceOneListBean voiceOneListBean : voiceListBean.getVoiceOneList()) {
                // Copies the parent's id onto every child before matching, so children are changed
                // whether or not they match.
                voiceOneListBean.setVoiceOneId(voiceListBean.getVoiceOneId());
                if(matchesVoiceName(keywords, voiceOneListBean)) {
                    list.add(voiceOneListBean);
                }
            }
        }
        return list;
    }

    private static boolean matchesVoiceName(String[] keywords, VoiceListBean.VoiceOneListBean voiceOneListBean) {
        String name = voiceOneListBean.getVoiceTwoName();
        for(String key : keywords) {
            if(name.contains(key)) {
                return true;
            }
        }
        return false;
    }

    public static void checkVoiceUpdate() {
        HttpSender.getInstance().sendWithFlag(StringFogHelper.encode(""), null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                int old = AppStatsHolder.SearchHistoryStore.getHistoryCount();

                try {
                    JSONObject object = new JSONObject(data);
                    int newNum = object.optInt(StringFogHelper.encode(""), 1);
                    LogUtils.logDebugPlain(StringFogHelper.encode("")
                            + newNum + StringFogHelper.encode("") + old);
                    // Example: a stored count of 3 and a server value of 5 stores 5 and refetches
                    // all twenty types. A value of 3 or lower, or a parse error, falls through and
                    // refetches only empty caches. A missing field reads as 1.
                    if(newNum > old) {
                        AppStatsHolder.SearchHistoryStore.setHistoryCount(newNum);
                        refreshTypes(true);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                refreshTypes(false);
            }

            @Override
            public void onError(RequestException e) {
                // A failed check forces a refetch of every type.
                refreshTypes(true);
            }
        }, null, true);
    }

    private static void refreshTypes(boolean force) {
        for (int i : TYPE_IDS) {
            LogUtils.logDebugPlain(StringFogHelper.encode("") + i
                    + StringFogHelper.encode("") + force);
            // When forced, every id is fetched even if cached; otherwise only ids whose cache is
            // empty are fetched.
            if(force) {
                fetchType(i);
                continue;
            }
            String cache = AppStatsHolder.SearchHistoryStore.getTextForIndex(i);
            if(TextUtils.isEmpty(cache)) {
                fetchType(i);
            }
        }
    }

    private static void fetchType(int id) {
        // The request target is a format string filled with the type id.
        HttpSender.getInstance().send(String.format(StringFogHelper.encode(""), id), null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Stores the response exactly as received; decoding happens only when
                // searchTypeDetails reads it.
                AppStatsHolder.SearchHistoryStore.saveTextForIndex(data, id);
            }

            // Errors are ignored, leaving any previous cache for that id in place.
            @Override
            public void onError(RequestException e) {

            }
        }, null);
    }
}
