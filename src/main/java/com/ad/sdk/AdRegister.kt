/*
 * Holds the process-wide loaders and the common inter object that AdLoad and AdHelper delegate to.
 * The host must call each setter before that ad kind is used, and a later call replaces the
 * earlier instance.
 */
package com.ad.sdk

import com.ad.sdk.listener.CommonInter
import com.ad.sdk.loader.InterLoader
import com.ad.sdk.loader.NativeLoader
import com.ad.sdk.loader.RewardLoader
import com.ad.sdk.loader.SplashLoader

object AdRegister {
    /**
     * Reading any of these before its setter runs throws UninitializedPropertyAccessException.
     */
    lateinit var splashLoader: SplashLoader
    lateinit var interLoader: InterLoader
    lateinit var rewardLoader: RewardLoader
    lateinit var nativeLoader: NativeLoader
    lateinit var commonInter: CommonInter

    @JvmStatic
    fun setInterLoader2(interLoader: InterLoader) {
        this.interLoader = interLoader
    }

    @JvmStatic
    fun setSplashLoader2(loader: SplashLoader) {
        this.splashLoader = loader
    }

    @JvmStatic
    fun setRewardLoader2(loader: RewardLoader) {
        this.rewardLoader = loader
    }

    @JvmStatic
    fun setNativeLoader2(loader: NativeLoader) {
        this.nativeLoader = loader
    }

    @JvmStatic
    fun setCommonInter2(commonInter: CommonInter) {
        this.commonInter = commonInter
    }
}
