/*
 * Gson target for the server's currentTime value, read as a long through one getter.
 */
package com.android.speedx.voice.bean;

import com.google.gson.annotations.SerializedName;

public class ServerTimeDetailBean {
    // 服务器当前时间
    @SerializedName("currentTime")
    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }
}
