/* Stand-in for the GDT (Tencent ads) SDK global settings: the channel is only recorded. */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static volatile int channel;

    public static void setChannel(int ch) { channel = ch; }
}
