/*
 * Holds one ad request's identity and parameters and writes them into a JSONObject. The
 * constructor gives each request a fresh random UUID as requestId and fixes codeId. computeValue
 * sets value from the ad type. fillJson then copies requestId, codeId, adType, value and, when a
 * parent request is linked, the parent's requestId, skipping any null or empty string.
 */
package com.android.ad.slot;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestInfo {
    public final String requestId;
    public String value;
    public int adType;
    public String extra;
    public final String codeId;
    public AdRequestInfo parent;
    public int index;

    public AdRequestInfo(final String codeId, final int adType) {
        this.requestId = UUID.randomUUID().toString();
        this.codeId = codeId;
        this.adType = adType;
        System.currentTimeMillis();
    }

    public void fillJson(final JSONObject jsonObject) {
        final String decode = FogStrings.decode("");
        final String requestId = this.getRequestId();
        this.putIfPresent(jsonObject, decode, requestId);
        this.putIfPresent(jsonObject, FogStrings.decode(""), this.getCodeId());
        // adType is always written, because String.valueOf of an int is never empty; for example,
        // type 2 is written as "2".
        this.putIfPresent(jsonObject, FogStrings.decode(""), String.valueOf(this.getAdType()));
        this.putIfPresent(jsonObject, FogStrings.decode(""), this.value);
        if (this.parent != null) {
            this.putIfPresent(jsonObject, FogStrings.decode(""), this.parent.getRequestId());
        }
    }

    /**
     * A JSONException from put is swallowed, so a key missing from the JSON looks the same as one
     * skipped for a null or empty value.
     */
    public final void putIfPresent(final JSONObject jsonObject, final String name, final String value) {
        if (value != null && !value.isEmpty()) {
            try {
                jsonObject.put(name, value);
            }
            catch (JSONException ex) {}
        }
    }

    /**
     * Mind the argument order: the first parameter is used for type 2 and the second for type 1,
     * so computeValue(5, 7) on a type-1 request sets value to "7".
     */
    public void computeValue(final int whenTypeTwo, final int whenTypeOne) {
        if (this.adType == 1) {
            this.value = String.valueOf(whenTypeOne);
        }
        else if (this.adType == 2) {
            this.value = String.valueOf(whenTypeTwo);
        }
        else {
            this.value = FogStrings.decode("");
        }
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getCodeId() {
        return this.codeId;
    }

    public int getAdType() {
        return this.adType;
    }
}
