/*
 * Provides an app version string taken directly from AppUtils.generateRandomCode.
 */
package com.android.speedx.voice.utils;

import com.free.common.utils.AppUtils;

public class CommonUtils {
    public static String getAppVersion(){
        return AppUtils.generateRandomCode();
    }
}
