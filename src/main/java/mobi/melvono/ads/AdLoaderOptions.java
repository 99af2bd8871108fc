/*
 * Holds loader settings: a cache style, an AdConfig size, a NativeAdLoader listener and a
 * URLs-only flag, all set through the nested Builder. build copies the Builder's fields into a new
 * options object through the Builder's static accessors. toBuilder copies them back out, so an
 * options object can be changed by passing it through a Builder and building again. Both sides
 * default to memory-only caching.
 */
package mobi.melvono.ads;

import com.android.ad.slot.AdConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdLoaderOptions {

    public static final int CACHE_STYLE_MEMORY = 1;
    /**
     * Equals CACHE_STYLE_MEMORY | CACHE_STYLE_DISK (1 | 2 = 3), so this value combines both bits.
     */
    public static final int CACHE_STYLE_MEMORY_AND_DISK = 3;
    public static final int CACHE_STYLE_DISK = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheStyle {
    }

    public int cacheStyle = CACHE_STYLE_MEMORY;
    public AdConfig adSize;
    public NativeAdLoader.Listener videoOptions;
    public boolean returnUrlsOnly;

    /**
     * Returns a new Builder on each call; editing it does not touch this object, and build creates
     * a fresh one.
     */
    public Builder toBuilder() {
        Builder adLoaderOptionsBuilder = new Builder();
        adLoaderOptionsBuilder.returnUrlsOnly = returnUrlsOnly;
        adLoaderOptionsBuilder.cacheStyle = cacheStyle;
        adLoaderOptionsBuilder.adSize = adSize;
        adLoaderOptionsBuilder.videoOptions = videoOptions;
        return adLoaderOptionsBuilder;
    }

    public AdLoaderOptions(Builder builder) {
        cacheStyle = Builder.getCacheStyle(builder);
        adSize = Builder.getAdSize(builder);
        videoOptions = Builder.getVideoOptions(builder);
        returnUrlsOnly = Builder.getReturnUrlsOnly(builder);
    }

    @CacheStyle
    public int getCacheStyle() {
        return cacheStyle;
    }

    public AdConfig getAdSize() {
        return adSize;
    }

    public boolean getReturnUrlsOnly() {
        return returnUrlsOnly;
    }

    public NativeAdLoader.Listener getVideoOptions() {
        return videoOptions;
    }

    public static class Builder {

        public int cacheStyle = CACHE_STYLE_MEMORY;
        public AdConfig adSize;
        public NativeAdLoader.Listener videoOptions;
        public boolean returnUrlsOnly;

        public static int getCacheStyle(Builder builder) {
            return builder.cacheStyle;
        }

        public static NativeAdLoader.Listener getVideoOptions(Builder builder) {
            return builder.videoOptions;
        }

        public static AdConfig getAdSize(Builder builder) {
            return builder.adSize;
        }

        public static boolean getReturnUrlsOnly(Builder builder) {
            return builder.returnUrlsOnly;
        }

        public AdLoaderOptions build() {
            return new AdLoaderOptions(this);
        }
    }
}
