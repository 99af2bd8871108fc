/*
 * Error kinds of ad loads, each carrying a fixed numeric code; OTHER is 99.
 */
package com.android.ad.slot;

public enum AdErrorCode {
    NO_FILL(1),
    NETWORK_ERROR(2),
    TOO_FREQUENT(3),
    INVALID_REQUEST(4),
    REQUEST_ERROR(5),
    SERVER_ERROR(6),
    CONFIG_ERROR(7),
    INTERNAL(8),
    OTHER(99);

    public final int code;

    AdErrorCode(int code) {
        this.code = code;
    }
}
