/* Stand-in for the TalkingData analytics SDK: does nothing (no network call, nothing recorded). */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {
    public static boolean LOG_ON;

    public static void init(Context context, String appId, String channel) { }

    public static void onEvent(Context context, String eventId) { }

    public static void onEvent(Context context, String eventId, String label) { }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) { }

    public static void onPageStart(Context context, String pageName) { }

    public static void onPageEnd(Context context, String pageName) { }
}
