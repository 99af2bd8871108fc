/*
 * Adapts the loaders in mobi.melvono.ads to the loader interfaces that AdRegister accepts,
 * covering the current Activity and splash, rewarded, native and interstitial ads. registerAll()
 * installs one anonymous implementation per kind. Each load call builds a fresh underlying loader
 * or request and forwards its events to the supplied listener. Loaded ads are wrapped in small
 * callback objects (renderers, an action, a release hook) that the caller invokes later. No state
 * is kept here between calls.
 */
package com.android.speedx.voice.setup;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ad.sdk.AdRegister;
import com.ad.sdk.listener.CommonInter;
import com.ad.sdk.listener.InterListener;
import com.ad.sdk.listener.NativeListener;
import com.ad.sdk.listener.RewardListener;
import com.ad.sdk.listener.SplashListener;
import com.ad.sdk.loader.InterLoader;
import com.ad.sdk.loader.NativeLoader;
import com.ad.sdk.loader.RewardLoader;
import com.ad.sdk.loader.SplashLoader;
import com.ad.sdk.callback.ActionCallback;
import com.ad.sdk.callback.NativeViewRenderer;
import com.ad.sdk.callback.ReleaseCallback;
import com.ad.sdk.callback.SplashViewRenderer;
import com.android.speedx.voice.R;
import core.andrutil.nnad.ActivityTracker;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.AdLoadRequest;
import mobi.melvono.ads.AdStateHolder;
import mobi.melvono.ads.InterstitialAdLoader;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.SplashAdBase;
import mobi.melvono.ads.ViewAdNode;

/**
 * Registers the ad SDK loaders with {@link AdRegister}.
 */
public class AdBridge {

    /**
     * Each call installs one implementation into AdRegister, and none of them depends on another,
     * so their order does not matter.
     */
    public static void registerAll() {
        registerActivityProvider();
        registerSplashProvider();
        registerRewardedProvider();
        registerNativeProvider();
        registerInterstitialProvider();
    }

    /**
     * Both the setter and the getter go to ActivityTracker, so no Activity reference is held in
     * this class.
     */
    private static void registerActivityProvider() {
        AdRegister.setCommonInter2(new CommonInter() {
            @Override
            public void setActivity(Activity activity) {
                ActivityTracker.setResumedActivity(activity);
            }

            @Override
            public Activity getActivity() {
                return ActivityTracker.getResumedActivity();
            }
        });
    }

    private static void registerNativeProvider() {
        AdRegister.setNativeLoader2(new NativeLoader() {
            @Override
            public void load(Context context, String slot, int widthDp, int heightDp, NativeListener listener) {
                // A new NativeAdLoader is built per request, and it always uses the app's sample
                // native layout whatever the slot is.
                NativeAdLoader loader = new NativeAdLoader(context, slot, R.layout.voice_layout_native_ad_view_sample);
                loader.setListener(new NativeAdLoader.Listener() {
                    @Override
                    public void onAdError(AdChainLink adData) {
                        // The failure object is passed on only as its toString() text.
                        listener.onError(adData.toString());

                    }

                    @Override
                    public void onAdLoaded(ViewAdNode ad) {
                        // The caller gets a renderer instead of the ad, and the ad is drawn only
                        // when the caller supplies a container.
                        listener.onLoaded(new NativeViewRenderer() {
                            @Override
                            public void renderInto(ViewGroup container) {
                                ad.renderInto(container);
                            }
                        });
                    }

                    @Override
                    public void onAdReady() {
                        listener.onReady();
                    }
                });
                // A size of zero or less means unspecified and falls back to MATCH_PARENT (-1).
                // For example, width 320 and height 0 give setSize(320, -1).
                loader.setSize(widthDp > 0 ? widthDp : ViewGroup.LayoutParams.MATCH_PARENT, heightDp > 0 ? heightDp : ViewGroup.LayoutParams.MATCH_PARENT);
                loader.loadAd(1);
            }
        });
    }

    private static void registerInterstitialProvider() {
        AdRegister.setInterLoader2(new InterLoader() {
            @Override
            public void load(Context context, String slot, InterListener listener) {
                InterstitialAdLoader loader = new InterstitialAdLoader(context, slot);
                loader.setListener(new InterstitialAdLoader.AdLoadListener() {
                    @Override
                    public void onFailure(AdChainLink adData) {
                        listener.onError(adData.toString());
                    }

                    @Override
                    public void onSuccess(final AdLoadNode node) {
                        // Success only signals readiness. node.trackAndLoad() is called only when
                        // the caller runs the ActionCallback.
                        listener.onReady(new ActionCallback() {
                            @Override
                            public void run() {
                                node.trackAndLoad();
                            }
                        });
                    }

                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onComplete() {
                        listener.onComplete();
                    }
                });
                loader.loadWithType(1);
            }
        });
    }

    private static void registerRewardedProvider() {
        AdRegister.setRewardLoader2(new RewardLoader() {
            @Override
            public boolean isReady(String slot) {
                // Readiness is answered by AdHelper for the slot, regardless of whether a load was
                // started through this loader.
                return AdHelper.isAdReady(slot);
            }

            @Override
            public void load(Context context, String slot, RewardListener listener) {
                AdHelper.loadAd(context, slot, new AdHelper.AdLoadListener() {
                    @Override
                    public void onReady(final AdStateHolder holder) {
                        // The holder stays alive until the caller runs the ReleaseCallback, which
                        // releases it.
                        listener.onLoaded(new ReleaseCallback() {
                            @Override
                            public void release() {
                                holder.release();
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onExposed() {
                        // Exposure is reported as onStart, and clicks are not forwarded.
                        listener.onStart();
                    }

                    @Override
                    public void onClicked() {
                    }

                    @Override
                    public void onFinished(boolean success) {
                        // Every finish, successful or not, reports onResult first and then
                        // onClosed.
                        listener.onResult(success);
                        listener.onClosed();
                    }
                });
            }
        });
    }

    private static void registerSplashProvider() {
        AdRegister.setSplashLoader2(new SplashLoader() {
            @Override
            public void load(Activity context, String slot, SplashListener listener) {
                // Splash loading takes an Activity rather than a plain Context.
                AdLoadRequest request = new AdLoadRequest(context, slot);
                request.setChainLink(new AdLoadRequest.AdRequestListener() {
                    @Override
                    public void onAdShow() {
                        // Showing the ad is reported as onReady, while loading delivers a renderer
                        // through onLoaded.
                        listener.onReady();
                    }

                    @Override
                    public void onAdFailed(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onAdLoaded(final SplashAdBase ad) {
                        listener.onLoaded(new SplashViewRenderer() {
                            @Override
                            public void renderInto(ViewGroup container) {
                                ad.show(container);
                            }
                        });
                    }

                    @Override
                    public void onAdClicked() {
                        // A click is forwarded as onClosed, the same event that a close produces.
                        listener.onClosed();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onClosed();
                    }
                });
                // Loading starts only after the listener is set, so every event has somewhere to
                // go.
                request.load();
            }
        });
    }

}
