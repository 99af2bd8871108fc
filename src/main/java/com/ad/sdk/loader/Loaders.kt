/*
 * Interfaces through which the app's ad networks load each ad kind for a named slot and report
 * back through the matching listener. Splash loading needs an Activity, while the other three need
 * only a Context.
 */
package com.ad.sdk.loader

import android.app.Activity
import android.content.Context
import com.ad.sdk.listener.InterListener
import com.ad.sdk.listener.NativeListener
import com.ad.sdk.listener.RewardListener
import com.ad.sdk.listener.SplashListener

/** The app registers one of each with AdRegister. */
interface SplashLoader {
    fun load(activity: Activity, slot: String, listener: SplashListener)
}

interface InterLoader {
    fun load(context: Context, slot: String, listener: InterListener)
}

interface RewardLoader {
    fun load(context: Context, slot: String, listener: RewardListener)
    fun isReady(slot: String): Boolean
}

interface NativeLoader {
    fun load(context: Context, slot: String, widthDp: Int, heightDp: Int, listener: NativeListener)
}
