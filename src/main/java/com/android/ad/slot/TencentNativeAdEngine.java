/*
 * Loads one native express ad from Tencent's SDK for a single ad source and reports progress to a
 * ShowListener. load first checks the cached remote config and a configured id. It then picks the
 * ad size from the source config, the request and the screen width, and requires a pending
 * activity. The SDK listener wraps the first returned view as the loaded ad, forwards exposure and
 * click, and turns SDK errors into AdChainLink failures.
 */
package com.android.ad.slot;

import android.content.Context;
import com.free.common.utils.DevLocalLogTag;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Random;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.AdChainLink;

@DevLocalLogTag("TencentNativeAdEngine")
public class TencentNativeAdEngine extends BaseAdLoader {
    public int defaultCode = 12333;
    /**
     * Constructor context, used for dp-to-px conversion and passed to the wrapper built on load.
     */
    public Context appContext2;

    public TencentNativeAdEngine(Context context, RemoteAdConfig.AdSource config2) {
        super(context, config2);
        this.appContext2 = context;
    }

    @Override
    public AdType buildRequest() {
        return AdType.TENCENT;
    }

    @Override
    public void load(final AdRequestInfo requestInfo, final AdConfig adConfig, final ShowListener loadListener) {
        AdLog.debug(FogStrings.decode(""));
        // A null cached config skips straight to the else branch at the end, which fails with
        // CONFIG_ERROR.
        RemoteAdConfig adConfig2 = AdConfigManager.getCachedConfig();
        if (adConfig2 != null) {
            String id = adConfig2.getString(FogStrings.decode(""));
            // A missing id fails before onLoadStart, so the listener sees a failure without a
            // start; otherwise the id is only logged after the request.
            if (id == null) {
                AdLog.debug(FogStrings.decode(""));
                loadListener.onFailed(new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.CONFIG_ERROR, FogStrings.decode("")));
                return;
            }
            // The active context's display width in pixels, converted to dp, is the fallback ad
            // width when neither the source nor the request sets one.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) ActivityTracker.getActiveContext().getSystemService(FogStrings.decode("")))
                    .getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int w = AdUtils.pxToDp(getContext(), width);
            int height = 0;
            // From here on, callers see onLoadStart before any later failure, including the
            // pending-activity check below.
            loadListener.onLoadStart();

            // Integer.MIN_VALUE from the source config and -1 from the request mean the size is
            // unset.
            int confW = config.getWidth();
            int confH = config.getHeight();
            int paramW = adConfig.width;
            int paramH = adConfig.height;

            // the slot's own size wins over the requested one; height 0 means wrap content
            if (confW != Integer.MIN_VALUE && confW != 0) {
                w = confW;
            } else if (paramW != -1) {
                w = paramW;
            }

            // With confH MIN_VALUE and paramH -1, height stays 0 and becomes WRAP_CONTENT below.
            if (confH != Integer.MIN_VALUE) {
                height = confH;
            } else if (paramH != -1) {
                height = paramH;
            }

            int wpx = AdUtils.dpToPx(appContext2, (float) w);
            // Only the height can be WRAP_CONTENT; the width is always a concrete pixel count.
            int hpx = height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : AdUtils.dpToPx(appContext2, (float) height);
            AdLog.debug(FogStrings.decode("") + wpx + FogStrings.decode("") + hpx);

            // The SDK is given the pending activity rather than the active context, so a null one
            // fails the load with CONFIG_ERROR.
            if (ActivityTracker.getPendingActivity() == null) {
                loadListener.onFailed(new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.CONFIG_ERROR, FogStrings.decode("")));
                return;
            }
            NativeExpressAD nativeExpressAD = new NativeExpressAD(
                    ActivityTracker.getPendingActivity(),
                    new ADSize(wpx, hpx),
                    config.codeId,
                    new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            // An empty list reports nothing to loadListener, neither a load nor a
                            // failure.
                            int size = list.size();
                            if (size > 0) {
                                AdLog.debug(FogStrings.decode(""));
                                // Only the first view is wrapped; loadAD below requests a single
                                // ad.
                                NativeExpressAdWrapper wrapper = new NativeExpressAdWrapper(appContext2, list.get(0), requestInfo.codeId, TencentNativeAdEngine.this.config);
                                loadListener.onLoaded(wrapper);
                            }
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            AdLog.debug(FogStrings.decode(""));
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                            AdLog.debug(FogStrings.decode(""));
                        }

                        @Override
                        public void onADExposure(NativeExpressADView nativeExpressADView) {
                            AdLog.debug(FogStrings.decode("") + nativeExpressADView.getMeasuredHeight());
                            loadListener.onShow();
                        }

                        @Override
                        public void onADClicked(NativeExpressADView nativeExpressADView) {
                            AdLog.debug(FogStrings.decode("") + nativeExpressADView.getMeasuredHeight());
                            loadListener.onClick();
                        }

                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {
                            AdLog.debug(FogStrings.decode(""));
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                            AdLog.debug(FogStrings.decode(""));
                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                            AdLog.debug(FogStrings.decode(""));
                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                            AdLog.debug(FogStrings.decode(""));
                        }

                        @Override
                        public void onNoAD(AdError error) {
                            AdChainLink link;
                            // Four SDK codes map to fixed categories, for example 2002 becomes
                            // NO_FILL; any other code becomes OTHER with the code and message
                            // formatted into the text.
                            switch (error.getErrorCode()) {
                                case 3001:
                                    link = new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.REQUEST_ERROR, error.getErrorMsg());
                                    break;
                                case 5001:
                                    link = new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.NETWORK_ERROR, error.getErrorMsg());
                                    break;
                                case 2002:
                                    link = new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.NO_FILL, error.getErrorMsg());
                                    break;
                                case 5004:
                                    link = new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.SERVER_ERROR, error.getErrorMsg());
                                    break;
                                default:
                                    link = new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.OTHER, String.format(FogStrings.decode(""), error.getErrorCode(), error.getErrorMsg()));
                                    break;
                            }
                            // Every failure, whatever its category, carries the SDK error message
                            // as its redirect url.
                            link.setRedirectUrl(error.getErrorMsg());
                            AdLog.debug(String.format(FogStrings.decode(""), error.getErrorCode(), error.getErrorMsg()));
                            AdLog.debug(FogStrings.decode("") + link.toString());
                            loadListener.onFailed(link);
                        }
                    });
            // Video options must be set before loadAD issues the request.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build());
            nativeExpressAD.setMaxVideoDuration(0);
            nativeExpressAD.setVideoPlayPolicy(1);
            // Asks for one ad; the results arrive later through the listener above.
            nativeExpressAD.loadAD(1);

            String idFormat = FogStrings.decode("");
            Object[] idArgs = {FogStrings.decode("") + id};
            // These log lines are written only when AdLog.enabled is set, and only after the
            // request has been issued.
            if (AdLog.enabled) {
                Log.d(AdLog.tag, AdLog.buildMessage((Object) String.format(idFormat, idArgs)));
            }
            String codeIdFormat = FogStrings.decode("");
            Object[] codeIdArgs = {FogStrings.decode("") + config.codeId};
            if (AdLog.enabled) {
                Log.d(AdLog.tag, AdLog.buildMessage((Object) String.format(codeIdFormat, codeIdArgs)));
            }
        } else {
            Random random = new Random();
            random.nextInt(random.nextInt(defaultCode) > 10 ? 111 : 1112);
            // Fails with CONFIG_ERROR without calling onLoadStart when no remote config is cached.
            loadListener.onFailed(new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.CONFIG_ERROR, FogStrings.decode("")));
        }
    }
}
