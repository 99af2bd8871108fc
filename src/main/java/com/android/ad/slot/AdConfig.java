/*
 * Holds the sizing and timing values for an ad slot, built through a nested builder whose numeric
 * fields default to -1 when the caller leaves them unset. The caller sets fields on a Builder
 * created with a type, then calls build(), which passes the builder to the constructor; only
 * width, height, delay and limit end up on the resulting AdConfig.
 */
package com.android.ad.slot;

public class AdConfig {

    public int delay;
    public int limit;
    public int width;
    public int height;

    public static final class Builder {

        public final int type;
        /**
         * -1 marks a value the caller never set; the constructor copies it through unchanged, so
         * readers of AdConfig see -1 for unset width, height, delay or limit.
         */
        public int delay = -1;
        public int limit = -1;
        public int retry = -1;
        public int mode = -1;
        public int flags = -1;
        public int height = -1;
        public int pos = -1;
        public int width = -1;
        public int priority = -1;
        public int count = -1;
        public int offset = -1;
        /** View ids of a self-rendered native layout. */
        public int mediaId;
        public int iconImageId;
        public int adChoicesImageId;
        public int titleId;
        public int subtitleId;
        public int callToActionId;
        public int callToActionTextId;
        public int markImageId;

        public Builder(final int t) {
            type = t;
        }

        public final AdConfig build() {
            return new AdConfig(this);
        }
    }

    /**
     * Copies width, height, delay and limit from the builder.
     */
    public AdConfig(AdConfig.Builder builder) {
        final int type = builder.type;
        final int positionId = builder.pos;
        this.width = builder.width;
        this.height = builder.height;
        final int count = builder.count;
        final int priority = builder.priority;
        final int retry = builder.retry;
        final int flags = builder.flags;
        final int mode = builder.mode;
        final int offset = builder.offset;
        this.delay = builder.delay;
        this.limit = builder.limit;
    }
}
