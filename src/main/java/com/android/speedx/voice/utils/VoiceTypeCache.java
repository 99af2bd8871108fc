/*
 * Keeps the voice-type list as a JSON array string under one key in a SpHelper store. Each element
 * is a JSON string of a VoiceTypeDetailItemBean, so readers parse the array first and then each
 * element with JsonUtils.fromJson. Each write re-reads the stored string, changes the array and
 * stores the whole array again. saveVoiceTypes appends a list, and updateVoiceType appends or
 * removes one item by id. getVoiceFileCount instead counts entries in the VoiceStorage directory.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.free.common.config.AppContext;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 音色信息管理
 *
 */
public class VoiceTypeCache {

    private static final String STORE_NAME = StringFogHelper.decrypt("");
    private static final String KEY_VOICE_TYPES = StringFogHelper.decrypt("");

    public static String getVoiceTypeJson() {
        Context ctx = AppContext.getInstance().getContext();
        SpHelper kvStore = SpHelper.getInstance(STORE_NAME, ctx);
        return kvStore.getString(KEY_VOICE_TYPES);
    }

    /**
     * Any exception, including unparsable JSON, is reported as a count of 0.
     */
    public static int getVoiceTypeCount() {
        Context ctx = AppContext.getInstance().getContext();
        try {
            SpHelper kvStore = SpHelper.getInstance(STORE_NAME, ctx);
            String jsonArrayStr = kvStore.getString(KEY_VOICE_TYPES);
            if (TextUtils.isEmpty(jsonArrayStr)) {
                return 0;
            }
            JSONArray array = new JSONArray(jsonArrayStr);
            return array.length();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getVoiceFileCount() {
        String voiceDir = VoiceStorage.getVoiceDir();
        File voiceDirFile = new File(voiceDir);
        // listFiles returns null when the path is not a directory or cannot be read, which gives
        // 0. Subdirectories are listed and counted like files.
        File[] files = voiceDirFile.listFiles();
        int count = 0;
        if (files == null || files.length == 0) {
            return 0;
        }

        for (File file : files) {
            // The match runs on the whole absolute path, so it also checks the directory part of
            // the path, not only the file name.
            if (file.getAbsolutePath().contains(StringFogHelper.decrypt(""))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Matches on vid only. Elements that parse to null are skipped. A JSONException ends the scan,
     * and the method returns false.
     */
    public static boolean hasVoiceType(int uid, int vid) {
        Context ctx = AppContext.getInstance().getContext();
        SpHelper kvStore = SpHelper.getInstance(STORE_NAME, ctx);
        String jsonArrayStr = kvStore.getString(KEY_VOICE_TYPES);
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return false;
        }

        try {
            JSONArray array = new JSONArray(jsonArrayStr);
            int len = array.length();
            for (int i = 0; i < len; ++i) {
                String json = array.getString(i);
                VoiceTypeDetailItemBean b = JsonUtils.fromJson(json, VoiceTypeDetailItemBean.class);
                if (b != null) {
                    if (b.getId() == vid) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void saveVoiceTypes(int uid, List<VoiceTypeDetailItemBean> list) {
        Context ctx = AppContext.getInstance().getContext();
        SpHelper kvStore = SpHelper.getInstance(STORE_NAME, ctx);
        String jsonArrayStr = kvStore.getString(KEY_VOICE_TYPES);
        // If the stored string fails to parse, this empty array is what remains, so the old
        // contents are replaced by just the new list.
        JSONArray array = new JSONArray();
        if (TextUtils.isEmpty(jsonArrayStr)) {
            array = new JSONArray();
        } else {
            try {
                array = new JSONArray(jsonArrayStr);
            } catch (JSONException e) {
                LogUtils.logDebugChunked(StringFogHelper.decrypt("") + e.getMessage());
                e.printStackTrace();
            }
        }
        // Beans are appended without checking for existing ids, so saving the same bean twice
        // stores two elements.
        for (VoiceTypeDetailItemBean b : list) {
            if (b == null) {
                continue;
            }
            String json = JsonUtils.toJsonString(b);
            array.put(json);
        }
        jsonArrayStr = array.toString();
        kvStore.putString(KEY_VOICE_TYPES, jsonArrayStr);
    }

    public static void updateVoiceType(int uid, VoiceTypeDetailItemBean item, boolean isAdd) {
        Context ctx = AppContext.getInstance().getContext();
        SpHelper kvStore = SpHelper.getInstance(STORE_NAME, ctx);
        String jsonArrayStr = kvStore.getString(KEY_VOICE_TYPES);
        // If parsing the stored string fails, this empty array is written back. The stored list
        // then becomes empty and the item is not added.
        JSONArray array = new JSONArray();
        if (TextUtils.isEmpty(jsonArrayStr)) {
            array = new JSONArray();
            if (isAdd) {
                array.put(JsonUtils.toJsonString(item));
            }
        } else {
            try {
                array = new JSONArray(jsonArrayStr);
                // Removal drops only the first element whose id matches. The loop breaks at once
                // because remove shifts later indexes. Adding does not check for duplicates.
                if (!isAdd) {
                    int len = array.length();
                    for (int i = 0; i < len; ++i) {
                        String json = array.getString(i);
                        LogUtils.logDebugChunkedTagged(StringFogHelper.decrypt("") + json);
                        VoiceTypeDetailItemBean b = JsonUtils.fromJson(json, VoiceTypeDetailItemBean.class);
                        if (b != null) {
                            if (b.getId() == item.getId()) {
                                array.remove(i);
                                break;
                            }
                        }
                    }
                } else {
                    array.put(JsonUtils.toJsonString(item));
                }
            } catch (JSONException e) {
                EventReporter.reportException(e);
                e.printStackTrace();
            }
        }

        // An empty store with isAdd false still writes an empty array.
        jsonArrayStr = array.toString();
        kvStore.putString(KEY_VOICE_TYPES, jsonArrayStr);
    }


}
