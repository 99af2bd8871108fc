/*
 * Holds one shared CosXmlService for Tencent Cloud COS. The service uses HTTPS, takes its region
 * and key pair from StringFogHelper.encode, and signs through a ShortTimeCredentialProvider.
 * getCosXmlService builds it on first use with the application from AppInitializer. init can also
 * be called directly, and each call replaces the service.
 */
package com.android.speedx.voice.analytics;

import android.content.Context;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.init.AppInitializer;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

/**
 * 腾讯云对象存储（COS）服务管理器。
 * <p>
 * 该类采用单例模式，全局共享一个 CosXmlService 实例，
 * 避免重复初始化。
 */
public class CosServiceManager {

    private CosXmlService cosXmlService;

    private static class InstanceHolder {
        static final CosServiceManager INSTANCE = new CosServiceManager();
    }

    public static CosServiceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 初始化 COS 服务配置（Region、密钥及凭证有效期）。
     *
     * @param context 上下文
     */
    public void init(Context context) {
        String region = StringFogHelper.encode("");
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .builder();
        String secretId = StringFogHelper.encode("");
        String secretKey = StringFogHelper.encode("");
        // The third argument is the signature lifetime in seconds: 604800 is 7 × 24 × 3600, or
        // seven days.
        ShortTimeCredentialProvider provider = new ShortTimeCredentialProvider(
                secretId,
                secretKey,
                604800L
        );
        cosXmlService = new CosXmlService(context, config, provider);
    }

    /** 获取 COS 服务实例，必要时自动初始化 */
    public CosXmlService getCosXmlService() {
        // This lazy path runs init only while the field is still null.
        if (cosXmlService == null) {
            init(AppInitializer.getInstance().getApplication());
        }
        return cosXmlService;
    }
}
