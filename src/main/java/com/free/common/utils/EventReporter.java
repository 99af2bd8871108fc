/*
 * Sends analytics events to TCAgent and, for caught exceptions, also to Bugly's CrashReport,
 * writing a log line under EVENT_TAG before each send. Every reporting path ends in a
 * TCAgent.onEvent call that uses the application context from AppContext. The map-building helpers
 * all funnel into reportEventWithLabelAndParams, which sends an event id made by joining the id, a
 * decoded string and the label, together with the label and the parameter map.
 */
package com.free.common.utils;

import android.text.TextUtils;

import com.free.common.StringDecoder;
import com.free.common.config.AppContext;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    public static final String EVENT_TAG = StringDecoder.decodeText("");

    /**
     * 事件统计
     */
    public static void onEvent(String eventId) {
        LogUtils.logDebugTagged(EVENT_TAG, StringDecoder.decodeText("") + eventId);
        TCAgent.onEvent(AppContext.getInstance().getContext(), eventId);
    }

    /**
     * 区分事件来源
     */
    public static void reportEventWithLabel(String eventId, String label) {
        LogUtils.logDebugTagged(EVENT_TAG, StringDecoder.decodeText("") + eventId + StringDecoder.decodeText("") + label);
        // The label is appended to the event id and also passed as TCAgent's label, so each
        // distinct label yields a distinct event id.
        TCAgent.onEvent(AppContext.getInstance().getContext(), eventId + StringDecoder.decodeText("") + label, label);
    }

    public static void reportEventWithParams(String eventId, String label, Map<String, Object> param) {
        LogUtils.logDebugTagged(EVENT_TAG, StringDecoder.decodeText("") + eventId + StringDecoder.decodeText("") + label + StringDecoder.decodeText("") + param);
        // Unlike reportEventWithLabelAndParams, the event id is sent unchanged, and only the label
        // and map carry the source.
        TCAgent.onEvent(AppContext.getInstance().getContext(), eventId, label, param);
    }

    public static void reportEventWithLabelAndParams(String eventId, String label, Map<String, Object> param){
        LogUtils.logDebugTagged(EVENT_TAG, StringDecoder.decodeText("") + eventId + StringDecoder.decodeText("") + label + StringDecoder.decodeText("") + param);
        TCAgent.onEvent(AppContext.getInstance().getContext(), eventId + StringDecoder.decodeText("") + label, label, param);
    }

    /**
     * 上报时带上两个参数,不能乱用
     */
    public static void reportEventWithTwoParams(String eventId, String label, String key, String value, String key2, String value2) {
        HashMap hashMap = new HashMap<String, Object>();
        // If key equals key2, the second value replaces the first and only one pair is sent.
        hashMap.put(key, value);
        hashMap.put(key2, value2);
        reportEventWithLabelAndParams(eventId, label, hashMap);
    }

    /**
     * 上报时带上一个参数,不能乱用
     */
    public static void reportEventWithParam(String eventId, String label, String key, String value){
        HashMap hashMap = new HashMap<String, Object>();
        hashMap.put(key, value);
        reportEventWithLabelAndParams(eventId, label, hashMap);
    }

    /**
     * 上报时带上一个参数
     */
    public static void reportEventWithKeyValue(String eventId, String label, String value) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // A fixed decoded key is used, so callers give only the value; an empty eventId sends
        // nothing, but an empty label is still passed on.
        reportEventWithParam(eventId, label, StringDecoder.decodeText(""), value);
    }

    /**
     * 事件上报，不能为空
     */
    public static void reportEventIfNotEmpty(String eventId,String label) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // A null map is handed on as the parameters, while the sent id still includes the label.
        reportEventWithLabelAndParams(eventId, label, null);
    }

    public static void reportEventWithValue(String eventId, String value) {

        // Logs at error level, unlike the other event methods.
        LogUtils.logErrorTagged(EVENT_TAG, StringDecoder.decodeText("") + eventId + StringDecoder.decodeText("") + value);

        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decodeText(""), value);
        // The caller's eventId becomes the label under one fixed decoded event id, so these calls
        // share a base id and differ by label: eventId "x" with value "1" sends the base id joined
        // with "x", label "x" and a one-entry map holding "1".
        reportEventWithLabelAndParams(StringDecoder.decodeText(""), eventId, map);
    }

    //try catch过异常
    public static void reportException(Throwable throwable) {
        // If getMessage() returns null, string concatenation inserts "null" into both the log line
        // and the label; each distinct message also gives its own event id through
        // reportEventWithLabel.
        LogUtils.logErrorTagged(EVENT_TAG, StringDecoder.decodeText("") + throwable.getMessage());
        reportEventWithLabel(StringDecoder.decodeText(""), StringDecoder.decodeText("") + throwable.getMessage());
        // Posts the whole throwable, not only its message, so the crash report gets the exception
        // itself.
        CrashReport.postCatchedException(throwable);
    }
}
