/* Stand-in for the Pangle (CSJ) ad SDK entry point: no network call. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initialized;

    /** Only records that the SDK was brought up. */
    public static void init(Context context, TTAdConfig config) { initialized = true; }

    public static TTAdManager getAdManager() { return MANAGER; }
}
