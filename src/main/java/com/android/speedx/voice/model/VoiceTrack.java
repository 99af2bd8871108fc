/*
 * Holds one audio track record (id, name, url, duration) read from the keys "id", "name", "url"
 * and "duration", the same keys VoiceSample uses for its first four fields. The only constructor
 * takes all four values, setters allow later changes, and toString joins them for logging.
 */
package com.android.speedx.voice.model;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

public class VoiceTrack {
    @SerializedName("id")
    private int trackId;

    @SerializedName("name")
    private String trackName;

    @SerializedName("url")
    private String trackUrl;

    @SerializedName("duration")
    private long trackDuration;

    /**
     * With no no-arg constructor, Gson allocates parsed instances without calling this
     * constructor, so any logic added here will not run for objects built from JSON.
     */
    public VoiceTrack(int trackId, String trackName, String trackUrl, long trackDuration) {
        this.trackId = trackId;
        this.trackName = trackName;
        this.trackUrl = trackUrl;
        this.trackDuration = trackDuration;
    }

    public int getTrackId() {
        return trackId;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public long getTrackDuration() {
        return trackDuration;
    }

    public void setTrackDuration(long trackDuration) {
        this.trackDuration = trackDuration;
    }

    @Override
    public String toString() {
        // Concatenates the fields after StringFogHelper.encode separators, in constructor argument
        // order.
        return "" +
                StringFogHelper.encode("") + trackId +
                StringFogHelper.encode("") + trackName +
                StringFogHelper.encode("") + trackUrl +
                StringFogHelper.encode("") + trackDuration ;
    }
}
