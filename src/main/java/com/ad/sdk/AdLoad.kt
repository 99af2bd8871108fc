/*
 * Forwards each static load call to the loader registered in AdRegister for that ad kind, and
 * passes the caller's listener through unchanged. Every call needs the matching AdRegister setter
 * to have run first, since the loaders are lateinit and throw when unset.
 */
package com.ad.sdk

import android.app.Activity
import android.content.Context
import com.ad.sdk.listener.InterListener
import com.ad.sdk.listener.NativeListener
import com.ad.sdk.listener.RewardListener
import com.ad.sdk.listener.SplashListener

object AdLoad {
    /**
     *
     *  加载插屏广告
     */
    @JvmStatic
    fun loadInterstitial(ctx: Context, slotId: String, listener: InterListener) {
        AdRegister.interLoader.load(ctx, slotId, listener)
    }

    /**
     *
     *  加载激励广告
     */
    @JvmStatic
    fun loadReward(ctx: Context, slotId: String, listener: RewardListener) {
        AdRegister.rewardLoader.load(ctx, slotId, listener)
    }

    /** Whether a reward ad of the slot is ready to show. */
    @JvmStatic
    fun isReady(slotId: String): Boolean = AdRegister.rewardLoader.isReady(slotId)

    /**
     *
     *  加载开屏广告
     */
    @JvmStatic
    fun loadSplash(ctx: Activity, slotId: String, listener: SplashListener) {
        // Splash loading takes an Activity rather than a plain Context.
        AdRegister.splashLoader.load(ctx, slotId, listener)
    }

    /**
     * 加载自渲染
     *
     * @param adWidth  广告宽
     * @param adHeight 广告高
     */
    @JvmStatic
    fun loadNative(
        ctx: Context,
        adWidth: Int,
        adHeight: Int,
        slotId: String,
        listener: NativeListener
    ) {
        // The loader takes slotId before the size, unlike this method's parameter order.
        AdRegister.nativeLoader.load(ctx, slotId, adWidth, adHeight, listener)
    }
}
