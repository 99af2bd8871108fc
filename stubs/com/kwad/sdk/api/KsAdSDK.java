/* Stand-in for the Kuaishou ad SDK entry point: no network call; init only records that it was called. */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static volatile boolean initialized;

    public static void init(Context context, SdkConfig config) { initialized = true; }

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
