/* Stand-in for the GDT (Tencent ads) SDK manager: no network call; initWith only records that it was called. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private volatile boolean initialized;

    public static GDTADManager getInstance() { return INSTANCE; }

    public boolean isInitialized() { return initialized; }

    public boolean initWith(Context context, String appId) {
        initialized = true;
        return true;
    }
}
