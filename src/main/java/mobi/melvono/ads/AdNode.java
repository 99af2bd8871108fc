/*
 * Base for ad entries that carry a placement id, title, source type and URL and that expire a set
 * time after they are built. The main constructor stamps the creation time and looks up a lifetime
 * for the source's type name in the cached remote config, falling back to thirty minutes.
 * isExpired and getExpireTime both use createTime plus lifetime. Subclasses supply the form type,
 * which the constants encode as a group in the top hex digit with flag bits in the low byte.
 */
package mobi.melvono.ads;

import com.android.ad.slot.RemoteAdConfig;
import com.android.ad.slot.AdType;

import core.andrutil.nnad.config.AdConfigManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Ad entry that expires after a lifetime configured per source.
 */
public abstract class AdNode {
    /**
     * For example, FORM_GROUP_1_FLAG_10 is 0x10000010; FLAG_21 and FLAG_22 share the 0x20 bit with
     * FLAG_20.
     */
    public static final int PLACEMENT_FORM_GROUP_1 = 0x10000000;
    public static final int FORM_GROUP_1_FLAG_10 = PLACEMENT_FORM_GROUP_1 | 0x00000010;
    public static final int FORM_GROUP_1_FLAG_20 = PLACEMENT_FORM_GROUP_1 | 0x00000020;
    public static final int FORM_GROUP_1_FLAG_80 = PLACEMENT_FORM_GROUP_1 | 0x00000080;
    public static final int FORM_GROUP_1_FLAG_40 = PLACEMENT_FORM_GROUP_1 | 0x00000040;
    public static final int FORM_GROUP_1_FLAG_21 = PLACEMENT_FORM_GROUP_1 | 0x00000021;
    public static final int FORM_GROUP_1_FLAG_22 = PLACEMENT_FORM_GROUP_1 | 0x00000022;

    public static final int FORM_GROUP_2 = 0x20000000;
    public static final int FORM_GROUP_2_FLAG_10 = FORM_GROUP_2 | 0x00000010;
    public static final int FORM_GROUP_2_FLAG_20 = FORM_GROUP_2 | 0x00000020;
    public static final int FORM_GROUP_2_FLAG_80 = FORM_GROUP_2 | 0x00000080;
    public static final int FORM_GROUP_2_FLAG_40 = FORM_GROUP_2 | 0x00000040;

    public static final int FORM_GROUP_3 = 0x30000000;
    public static final int FORM_GROUP_3_FLAG_10 = FORM_GROUP_3 | 0x00000010;

    public static final long DEFAULT_LIFETIME_MS = 30 * 60 * 1000L; // 30 minutes
    public long createTime;
    public long lifetime;
    public String placementId;
    public AdType source;
    public String title;
    public String adUrl;

    /**
     * Leaves createTime and lifetime at 0, so isExpired is true whenever the clock reads above 0.
     */
    public AdNode() {

    }

    public AdNode(String placementId, String title, AdType source, String url) {
        this.placementId = placementId;
        this.title = title;
        this.source = source;
        this.adUrl = url;

        this.createTime = System.currentTimeMillis();
        RemoteAdConfig config = AdConfigManager.getCachedConfig();
        long lifetime = 0;
        if (config != null) {
            // source is dereferenced only when a config is cached, so a null source fails here but
            // not when no config exists.
            RemoteAdConfig.Policy entry = config.findPolicy(this.source.typeName);
            if (entry != null) {
                lifetime = entry.getLifetimeMs();
            }
        }
        // A missing config, a missing policy or a non-positive value all fall back to 1,800,000
        // ms.
        if (lifetime <= 0) {
            lifetime = DEFAULT_LIFETIME_MS;
        }
        this.lifetime = lifetime;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > createTime + lifetime;
    }

    public abstract @AdFormType
    int getAdFormType();

    public AdType getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public long getExpireTime() {
        return createTime + lifetime;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdFormType {
    }
}
