package com.android.speedx.voice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.config.AppContext;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.LogUtils;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class NativeAdCache {
    public static final String TAG = StringFogHelper.encode("");

    private Map<String, Map<String, ViewAdNode>> adCache;

    private Map<String, HashSet<String>> usedKeys;

    private NativeAdCache() {
        adCache = new HashMap<>();
        usedKeys = new HashMap<>();
    }

    public static NativeAdCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NativeAdCache INSTANCE = new NativeAdCache();
    }

    public void loadAd(String placementId, String cacheKey, int adWidth, int adHeight) {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) return;
        if (hasAd(placementId, cacheKey)) {
            LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + placementId + StringFogHelper.encode("") + cacheKey);
            return;
        }
        NativeAdLoader loader = new NativeAdLoader(AppContext.getInstance().getContext(),
                placementId, R.layout.voice_layout_native_ad_view_sample);
        loader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdLoaded(ViewAdNode adNode) {
                if (hasAd(placementId, cacheKey)) {
                    cacheAd(placementId, cacheKey + StringFogHelper.encode("") + new Random().nextInt(1000), adNode);
                } else {
                    cacheAd(placementId, cacheKey, adNode);
                }

            }

            @Override
            public void onAdError(AdChainLink lastAdNode) {
            }
        });

        loader.setSize(adWidth, adHeight);
        loader.loadAd(1);
    }

    public void loadAdDefaultSize(String placementId, String cacheKey) {
        Context context = AppContext.getInstance().getApplication().getApplicationContext();
        int screenWidth = DensityUtils.getScreenWidth(context);
        int adaptedWidth = DensityUtils.pxToDp(context, screenWidth);

        int adWidth = adaptedWidth - 42;

        loadAd(placementId, cacheKey, adWidth, 130);
    }

    private boolean hasAd(String placementId, String cacheKey) {
        Map<String, ViewAdNode> nodeMap = adCache.get(placementId);
        if (nodeMap != null && !nodeMap.isEmpty()) {
            ViewAdNode viewAdNode = nodeMap.get(cacheKey);
            Set<String> strings = nodeMap.keySet();
            return viewAdNode != null || strings.contains(cacheKey);
        }
        return false;
    }

    private void cacheAd(String placementId, String cacheKey, ViewAdNode adNode) {
        LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + placementId + StringFogHelper.encode("") + cacheKey);
        Map<String, ViewAdNode> nodeMap = adCache.get(placementId);
        if (nodeMap == null) nodeMap = new HashMap<>();
        nodeMap.put(cacheKey, adNode);
        adCache.put(placementId, nodeMap);
    }

    public ViewAdNode takeAd(String placementId, String cacheKey, boolean firstTime) {
        LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + placementId + StringFogHelper.encode("") + cacheKey);
        // 先尝试使用cacheKey取值，
        // 取值成功，移除
        // 取值不成功，则尝试取未使用的第一个输出内容
        // 取值不成功，重新加载广告
        Map<String, ViewAdNode> nodeMap = adCache.get(placementId);
        if (nodeMap != null && !nodeMap.isEmpty()) {
            ViewAdNode viewAdNode = nodeMap.get(cacheKey);
            if (viewAdNode != null) {
                LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + placementId + StringFogHelper.encode("") + cacheKey);
                nodeMap.remove(cacheKey);
                markUsed(placementId, cacheKey);
                return viewAdNode;
            }
            String key = "";
            Set<String> strings = nodeMap.keySet();
            for (String string : strings) {
                if (!isUsed(placementId, string)) {
                    key = string;
                    break;
                }
            }
            if (TextUtils.isEmpty(key)) {
                LogUtils.logErrorTagged(TAG, StringFogHelper.encode(""));
                if (firstTime) loadAdDefaultSize(placementId, cacheKey);
                return null;
            }
            LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + placementId + StringFogHelper.encode("") + cacheKey + StringFogHelper.encode("") + key);
            ViewAdNode viewAdNode1 = nodeMap.get(key);
            nodeMap.remove(key);
            markUsed(placementId, key);
            return viewAdNode1;
        } else {
            if (firstTime) loadAdDefaultSize(placementId, cacheKey);
            LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + placementId + StringFogHelper.encode("") + cacheKey);
            return null;
        }
    }

    private boolean isUsed(String placementId, String key) {
        HashSet<String> used = usedKeys.get(placementId);
        if (used != null && !key.isEmpty()) {
            return used.contains(key);
        }
        return false;
    }

    private void markUsed(String placementId, String cacheKey) {
        HashSet<String> used = usedKeys.get(placementId);
        if (used == null) used = new HashSet<>();
        used.add(cacheKey);
        usedKeys.put(placementId, used);
    }

    public ViewAdNode getAd(String placementId, String cacheKey, boolean firstTime) {
        // 按cacheKey取值并标记为已使用，不移除；无缓存时按需重新加载广告
        Map<String, ViewAdNode> nodeMap = adCache.get(placementId);
        if (nodeMap != null && !nodeMap.isEmpty()) {
            ViewAdNode viewAdNode = nodeMap.get(cacheKey);
            if (viewAdNode != null) {
                markUsed(placementId, cacheKey);
                return viewAdNode;
            } else {
                return null;
            }
        } else {
            if (firstTime) loadAdDefaultSize(placementId, cacheKey);
            return null;
        }
    }

    public void releaseUsedAds(String placementId) {
        HashSet<String> used = usedKeys.get(placementId);
        if (used == null || used.isEmpty()) {
            usedKeys.remove(placementId);
            return;
        }
        Map<String, ViewAdNode> adNodes = adCache.get(placementId);
        if (adNodes == null || adNodes.isEmpty()) {
            used.clear();
            return;
        }
        for (String useKey : used) {
            LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + placementId + StringFogHelper.encode("") + useKey);
            adNodes.remove(useKey);
        }
        used.clear();
        usedKeys.put(placementId, new HashSet<>());
        if (StringFogHelper.encode("").equals(placementId)) {
            loadAdDefaultSize(placementId, StringFogHelper.encode(""));
            loadAdDefaultSize(placementId, StringFogHelper.encode(""));
        } else if (StringFogHelper.encode("").equals(placementId)) {
            loadAdDefaultSize(placementId, StringFogHelper.encode(""));
            loadAdDefaultSize(placementId, StringFogHelper.encode(""));
        }
    }


    public interface CacheKeys {
        String SLOT_KEY_1 = StringFogHelper.encode("");
        String SLOT_KEY_2 = StringFogHelper.encode("");
        String SLOT_KEY_3 = StringFogHelper.encode("");
        String SLOT_KEY_4 = StringFogHelper.encode("");
    }
}
