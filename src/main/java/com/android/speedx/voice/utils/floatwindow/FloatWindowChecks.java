package com.android.speedx.voice.utils.floatwindow;

import android.os.Build;

/**
 * Checks for the phone makers whose own ROM (and app store) is on the device.
 */
public class FloatWindowChecks {

    public static final RomChecker permissionChecker = new RomChecker();

    public static class RomChecker {
        /** Huawei / Honor */
        public boolean hasPermissionA() {
            return isMaker("huawei") || isMaker("honor");
        }

        /** Xiaomi / Redmi */
        public boolean hasPermissionB() {
            return isMaker("xiaomi");
        }

        public boolean hasPermissionC() {
            return isMaker("oppo");
        }

        public boolean hasPermissionD() {
            return isMaker("vivo");
        }

        private static boolean isMaker(String name) {
            return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
        }
    }
}
