/*
 * Holds the assets of one native ad as public final fields: a StatsReporter ad source plus title,
 * subtitle, media view, call-to-action, icon, AdChoices image, body and advertiser strings.
 * Callers fill a mutable Builder through chained setters, and build() passes that builder to the
 * constructor. The constructor copies each value once through the builder's static getters. Any
 * value that was never set stays null, so readers must allow for a null in every field.
 */
package mobi.melvono.ads;

public class NativeAdData {

    public final StatsReporter adSource;
    public final String title;
    public final String subtitle;
    public final String mediaView;
    public final String callToAction;
    public final String iconImage;
    public final String adChoicesImage;
    public final String body;
    public final String advertiser;

    /**
     * Copies the builder's current values when the object is built. Later setter calls on the same
     * builder do not change an object already built, though build() can be called again to make a
     * new one. A null builder throws NullPointerException at the first getter.
     */
    public NativeAdData(Builder builder) {
        StatsReporter statsReporter = Builder.getAdSource(builder);
        this.adSource = statsReporter;

        String title = Builder.getTitle(builder);
        this.title = title;

        String subtitle = Builder.getSubtitle(builder);
        this.subtitle = subtitle;

        String mediaView = Builder.getMediaView(builder);
        this.mediaView = mediaView;

        String callToAction = Builder.getCallToAction(builder);
        this.callToAction = callToAction;

        String iconImage = Builder.getIconImage(builder);
        this.iconImage = iconImage;

        String adChoicesImage = Builder.getAdChoicesImage(builder);
        this.adChoicesImage = adChoicesImage;

        String body = Builder.getBody(builder);
        this.body = body;

        String advertiser = Builder.getAdvertiser(builder);
        this.advertiser = advertiser;
    }

    /**
     * Every field starts as null and is public, so it can be assigned directly as well as through
     * a setter. Each setter returns this so calls can chain, for example new
     * Builder().setTitle(t).setBody(b).build().
     */
    public static class Builder {
        public StatsReporter adSource = null;
        public String title = null;
        public String subtitle = null;
        public String mediaView = null;
        public String callToAction = null;
        public String iconImage = null;
        public String adChoicesImage = null;
        public String body = null;
        public String markImage = null;
        public String advertiser = null;

        public NativeAdData build() {
            return new NativeAdData(this);
        }

        public Builder setAdChoicesImage(String adChoicesImage) {
            this.adChoicesImage = adChoicesImage;
            return this;
        }

        public Builder setAdSource(StatsReporter adSource) {
            this.adSource = adSource;
            return this;
        }

        public Builder setAdvertiser(String advertiser) {
            this.advertiser = advertiser;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setIconImage(String iconImage) {
            this.iconImage = iconImage;
            return this;
        }

        public Builder setMediaView(String mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public Builder setMarkImage(String markImage) {
            this.markImage = markImage;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * These getters are static and take the builder as an argument instead of reading this.
         * The NativeAdData constructor reads each copied field through them.
         */
        public static StatsReporter getAdSource(Builder builder) {
            return builder.adSource;
        }

        public static String getCallToAction(Builder builder) {
            return builder.callToAction;
        }

        public static String getMediaView(Builder builder) {
            return builder.mediaView;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getAdChoicesImage(Builder builder) {
            return builder.adChoicesImage;
        }

        public static String getAdvertiser(Builder builder) {
            return builder.advertiser;
        }

        public static String getBody(Builder builder) {
            return builder.body;
        }

        public static String getIconImage(Builder builder) {
            return builder.iconImage;
        }

    }

}
