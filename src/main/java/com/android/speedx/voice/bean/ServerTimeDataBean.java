/*
 * Wraps the object under the JSON key "data" as a ServerTimeDetailBean filled by Gson. toString
 * joins decrypted text with data, and string concatenation prints "null" when data is absent.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

public class ServerTimeDataBean {
    @SerializedName("data")
    private ServerTimeDetailBean data;

    public ServerTimeDetailBean getData() {
        return data;
    }

    public void setData(ServerTimeDetailBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return StringFogHelper.decrypt("") + data +
                "";
    }


}
