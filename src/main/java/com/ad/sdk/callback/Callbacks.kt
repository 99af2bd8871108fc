package com.ad.sdk.callback

import android.view.ViewGroup

/** Shows a loaded reward ad. */
interface ReleaseCallback {
    fun release()
}

/** Shows a loaded interstitial. */
interface ActionCallback {
    fun run()
}

interface NativeViewRenderer {
    fun renderInto(container: ViewGroup)
}

interface SplashViewRenderer {
    fun renderInto(container: ViewGroup)
}
