/*
 * Provides one lazily created instance whose clearCache hands the application context from
 * AppContext to CacheUtils.clearAllCache.
 */
package com.android.speedx.voice.analytics;

import com.android.speedx.voice.utils.CacheUtils;
import com.free.common.config.AppContext;

/**
 * 缓存清理器，提供单例入口，委托 {@link CacheUtils} 执行清理。
 */
public class CacheCleaner {

    private static class InstanceHolder {
        static final CacheCleaner INSTANCE = new CacheCleaner();
    }

    public static CacheCleaner getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 执行一轮缓存清理。
     */
    public void clearCache() {
        // The context comes from AppContext, so callers need not pass one.
        CacheUtils.clearAllCache(AppContext.getInstance().getContext());
    }
}
