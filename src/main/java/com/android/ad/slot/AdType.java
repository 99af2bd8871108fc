package com.android.ad.slot;

/**
 * Ad source types; {@link #typeName} is the "type" a source carries in the ad config.
 */
public enum AdType {
    NATIVE("native"),
    INTERSTITIAL("interstitial"),
    BANNER("banner"),
    TENCENT("tencent"),
    KUAISHOU("kuaishou"),
    TT_NATIVE("tt_native"),
    TOUTIAO_EXPRESS("toutiao_express"),
    FULL_SCREEN_VIDEO("full_screen_video"),
    TT_REWARD_VIDEO("tt_reward_video"),
    TT_FULL_SCREEN_VIDEO("tt_full_screen_video"),
    KS_REWARD("ks_reward"),
    KS_FULL_SCREEN_VIDEO("ks_full_screen_video"),
    GDT_REWARD_VIDEO("gdt_reward_video"),
    HOUSE("house");

    public final String typeName;

    AdType(String typeName) {
        this.typeName = typeName;
    }

    public static final class Placement {
        public static final String SPLASH = "splash";
    }

    /** Splash sources are named by their network. */
    public static final class ChannelType {
        public static final String BYTEDANCE = "bytedance";
    }

    public static final class Gdt {
        public static final String ID = "gdt";
    }

    public static final class Kuaishou {
        public static final String ID = "kuaishou";
    }
}
