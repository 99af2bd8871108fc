package com.android.ad.slot;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad config the backend serves (JSON, parsed by AdConfigManager.parseConfig): the placements ("groups") with
 * their sources in cascade order, per-type policies, SDK values and the house ad.
 */
public class RemoteAdConfig implements ByteSource {
    public String configId;
    public String cacheKey;
    /** SDK settings such as the networks' app ids. */
    public Map<String, String> values = new HashMap<>();
    public List<AdGroup> groups = new ArrayList<>();
    /** Per source type: load timeout and ad lifetime. */
    public Map<String, Policy> policies = new HashMap<>();
    /** House ad: the promoted app of the interstitial. */
    public PromoSlot slot;
    /** House ad: the images and the download of the promoted app. */
    public Creative creative;

    public transient byte[] raw;

    @Override
    public byte[] getBytes() {
        return raw != null ? raw : "{}".getBytes(StandardCharsets.UTF_8);
    }

    public String getString(String key) {
        return values == null ? null : values.get(key);
    }

    /** The placement of that name. */
    public AdGroup getEntry(String name) {
        if (groups != null) {
            for (AdGroup group : groups) {
                if (group != null && name != null && name.equals(group.name)) {
                    return group;
                }
            }
        }
        return null;
    }

    /** The first source of that type in any placement. */
    public AdSource getSlot(String type) {
        if (groups != null) {
            for (AdGroup group : groups) {
                if (group == null || group.slots == null) {
                    continue;
                }
                for (AdSource slot : group.slots) {
                    if (slot != null && type != null && type.equals(slot.type)) {
                        return slot;
                    }
                }
            }
        }
        return null;
    }

    public Policy findPolicy(String type) {
        return policies == null || type == null ? null : policies.get(type);
    }

    /** One placement: its sources in the order they are tried. */
    public static class AdGroup {
        public String name;
        /** Reported with each request of the placement. */
        public String extra;
        /** 1: the placement uses the smart start index (cache style 2). */
        public int strategy;
        /** Load style: 1 hands out a ready ad first, 2 the interstitial's alternative loader. */
        public int mode;
        public boolean valid = true;
        public List<AdSource> slots = new ArrayList<>();
        public Strategy smart = new Strategy();

        /** The cascade starts at an index kept per placement (see AdRetryCache) instead of the first source. */
        public boolean isRotating() {
            return strategy == 1;
        }
    }

    /** One source: a network's ad of one type. */
    public static class AdSource {
        public String type;
        public String codeId;
        public String channel;
        public String tag;
        public int width = Integer.MIN_VALUE;
        public int height = Integer.MIN_VALUE;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getPlacementId() {
            return codeId;
        }

        @Override
        public String toString() {
            return type + ":" + codeId;
        }
    }

    public static class Policy {
        public long timeoutMs;
        public long lifetimeMs;

        public long getLifetimeMs() {
            return lifetimeMs;
        }
    }

    /** Smart start index: raise or lower it from the recent fill rate. */
    public static class Strategy {
        public boolean enabled;
        public int minRate;
        public int maxRate;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class PromoSlot {
        public String url;
        public String packageName;
    }

    public static class Creative {
        public String imageUrl;
        public String bannerUrl;
        public String downloadUrl;
        public String packageName;
    }
}
