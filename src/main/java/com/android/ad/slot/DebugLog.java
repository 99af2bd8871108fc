/*
 * Writes debug messages to the Android error log, but only when a flag file was found on external
 * storage when the class was first loaded.
 */
package com.android.ad.slot;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class DebugLog {
    public static boolean enabled;
    public static String TAG = FogStrings.decode("");

    // logging is on only when the flag file exists on external storage
    static {
        boolean z = false;
        // Any exception while checking storage leaves logging switched off.
        try {
            if (new File(Environment.getExternalStorageDirectory(), FogStrings.decode("")).exists()) {
                z = true;
            }
        } catch (Exception e) {
        }
        enabled = z;
    }

    /**
     * Messages are dropped silently unless the flag was set at class load; it is never re-checked
     * afterwards.
     */
    public static void log(String msg) {
        AdLog.isEnabled();
        if (enabled) {
            Log.e(TAG, msg);
        }
    }
}
