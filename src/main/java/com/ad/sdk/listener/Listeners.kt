package com.ad.sdk.listener

import android.app.Activity
import com.ad.sdk.callback.ActionCallback
import com.ad.sdk.callback.NativeViewRenderer
import com.ad.sdk.callback.ReleaseCallback
import com.ad.sdk.callback.SplashViewRenderer

/** Where the ad SDK finds the Activity to show ads in. */
interface CommonInter {
    var activity: Activity?
}

interface RewardListener {
    /** A reward ad is ready; [ReleaseCallback.release] shows it. */
    fun onLoaded(ad: ReleaseCallback)
    fun onError(message: String)
    fun onStart()
    /** The ad was closed; [rewarded] tells whether the reward was earned. */
    fun onResult(rewarded: Boolean)
    fun onClosed()
}

interface InterListener {
    fun onError(message: String)
    /** An interstitial is ready; [ActionCallback.run] shows it. */
    fun onReady(ad: ActionCallback)
    fun onStart()
    fun onComplete()
}

interface NativeListener {
    fun onError(message: String)
    fun onLoaded(ad: NativeViewRenderer)
    /** The ad was closed. */
    fun onReady()
}

interface SplashListener {
    fun onReady()
    fun onError(message: String)
    fun onLoaded(ad: SplashViewRenderer)
    fun onClosed()
}
