/*
 * Gson target for two int values read from the keys total_voice_bottle_id and
 * total_text_bottle_id; a key missing from the JSON leaves its field at 0.
 */
package com.android.speedx.voice.bean;

import com.google.gson.annotations.SerializedName;

public class DriftBottleData {
    @SerializedName("total_voice_bottle_id")
    private int totalVoiceBottleId;
    @SerializedName("total_text_bottle_id")
    private int totalTextBottleId;

    public int getTotalVoiceBottleId() {
        return totalVoiceBottleId;
    }

    public void setTotalVoiceBottleId(int totalVoiceBottleId) {
        this.totalVoiceBottleId = totalVoiceBottleId;
    }

    public int getTotalTextBottleId() {
        return totalTextBottleId;
    }

    public void setTotalTextBottleId(int totalTextBottleId) {
        this.totalTextBottleId = totalTextBottleId;
    }
}
