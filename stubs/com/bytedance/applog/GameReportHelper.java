/* Stand-in for the Rangers AppLog event helper: does nothing (no network call). */
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) { }

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency,
                                       boolean success, int amount) { }
}
