/* Stand-in for the Pangle (CSJ) app-download listener type: only the parameter type of
   TTNativeExpressAd.setDownloadListener. The stand-in's ads download nothing, so it declares no callbacks. */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
