/* Stand-in for the Rangers AppLog analytics SDK: does nothing (no network call). */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    public static void setEnableLog(boolean enable) { }

    public static void init(Context context, InitConfig config) { }
}
