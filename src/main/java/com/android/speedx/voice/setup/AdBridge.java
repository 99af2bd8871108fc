package com.android.speedx.voice.setup;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ad.sdk.AdLoaders;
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
import mobi.melvono.ads.SplashAdNode;
import mobi.melvono.ads.ViewAdNode;

/**
 * Registers the ad SDK loaders with {@link AdLoaders}.
 */
public class AdBridge {

    public static void registerAll() {
        registerActivityProvider();
        registerSplashProvider();
        registerRewardedProvider();
        registerNativeProvider();
        registerInterstitialProvider();
    }

    private static void registerActivityProvider() {
        AdLoaders.setCommonInter2(new CommonInter() {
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
        AdLoaders.setNativeLoader2(new NativeLoader() {
            @Override
            public void load(Context context, String slot, int widthDp, int heightDp, NativeListener listener) {
                NativeAdLoader loader = new NativeAdLoader(context, slot, R.layout.voice_layout_native_ad_view_sample);
                loader.setListener(new NativeAdLoader.Listener() {
                    @Override
                    public void onAdError(AdChainLink adData) {
                        listener.onError(adData.toString());

                    }

                    @Override
                    public void onAdLoaded(ViewAdNode ad) {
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
                loader.setSize(widthDp > 0 ? widthDp : ViewGroup.LayoutParams.MATCH_PARENT, heightDp > 0 ? heightDp : ViewGroup.LayoutParams.MATCH_PARENT);
                loader.loadAd(1);
            }
        });
    }

    private static void registerInterstitialProvider() {
        AdLoaders.setInterLoader2(new InterLoader() {
            @Override
            public void load(Context context, String slot, InterListener listener) {
                InterstitialAdLoader loader = new InterstitialAdLoader(context, slot);
                loader.setListener(new InterstitialAdLoader.AdLoadListener() {
                    @Override
                    public void onSuccess(AdChainLink adData) {
                        listener.onError(adData.toString());
                    }

                    @Override
                    public void onFailure(final AdLoadNode node) {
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
        AdLoaders.setRewardLoader2(new RewardLoader() {
            @Override
            public void load(Context context, String slot, RewardListener listener) {
                AdHelper.load(context, slot, new AdHelper.AdLoadListener() {
                    @Override
                    public void onLoaded(final AdStateHolder holder) {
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
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onResult(boolean success) {
                        listener.onResult(success);
                    }

                    @Override
                    public void onClosed() {
                        listener.onClosed();
                    }
                });
            }
        });
    }

    private static void registerSplashProvider() {
        AdLoaders.setSplashLoader2(new SplashLoader() {
            @Override
            public void load(Activity context, String slot, SplashListener listener) {
                AdLoadRequest request = new AdLoadRequest(context, slot);
                request.setListener(new AdLoadRequest.AdRequestListener() {
                    @Override
                    public void onAdLoaded() {
                        listener.onReady();
                    }

                    @Override
                    public void onAdFailedWithMessage(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onAdFailed(final SplashAdNode ad) {
                        listener.onLoaded(new SplashViewRenderer() {
                            @Override
                            public void renderInto(ViewGroup container) {
                                ad.renderInto(container);
                            }
                        });
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onClosed();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onClosed();
                    }
                });
                request.load();
            }
        });
    }

}
