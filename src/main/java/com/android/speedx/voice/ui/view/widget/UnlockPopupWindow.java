/*
 * Shows a bottom-anchored popup that asks the user to unlock a voice record, or skips the popup
 * and unlocks directly when the remote unlock style is 0. The static show entry builds the window.
 * The window inflates its layout, dims the host activity, fills text and image from the unlock
 * info and type, and loads a native ad into a container. The unlock button offers a free-chance
 * tip dialog when the user has free chances. Otherwise it uses a reward ad when one is ready, or a
 * fallback ad load when none is. Both ad routes report through onUnlockResult to the shared
 * TaskCallback and then request an interstitial load, while dismiss restores the activity's alpha
 * and fires onComplete.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.adapter.VoiceListAdapter;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.RecordUnLockInfo;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.TaskCallback;
import com.android.speedx.voice.utils.VoiceUnlockHelper;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

public class UnlockPopupWindow extends PopupWindow {

    public static final String TAG = StringFogHelper.encode("");

    private Activity activity;
    private View contentView;

    /**
     * Set only through setCallback after construction and before showing; it may still be null, so
     * every use checks it first.
     */
    private TaskCallback callback;
    private RecordUnLockInfo unlockInfo;
    /**
     * Only 1 and 2 select title and subtitle texts; any other value leaves the layout's own texts
     * in place.
     */
    private int type;

    // === View 引用 ===
    private RelativeLayout adContainer;
    private ImageView descImage;
    private TextView auditionText;
    private LottieAnimationView auditionAnim;
    private TextView unlockButton;
    private TextView cancelButton;

    // ==========================================================
    // 构造与显示
    // ==========================================================

    public static void show(Activity activity, RecordUnLockInfo unLockInfo, View anchor,
                            TaskCallback callback, int type) {
        // A finishing activity or a missing anchor returns silently, so the callback is never
        // invoked on this path.
        if (activity == null || activity.isFinishing() || anchor == null) {
            return;
        }
        // Mode 0 bypasses the popup entirely and passes 2 to startUnlockWithRecord along with the
        // callback. It also clears VoiceListAdapter.isClickHandling here, because no dismiss will
        // run to end the click.
        int mode = ActiveRemoteConfig.CommonConfigHelper.getUnlockPackageStyle(AppDataManager.getInstance().getRemoteConfig());
        if (mode == 0) {
            VoiceUnlockHelper.newInstance().startUnlockWithRecord(activity, unLockInfo, 2, callback);
            VoiceListAdapter.isClickHandling = false;
            return;
        }

        UnlockPopupWindow window = new UnlockPopupWindow(activity, unLockInfo, type);
        window.setCallback(callback);
        window.setOutsideTouchable(false);
        // This runs after the constructor's setFocusable(true), so the window is shown
        // non-focusable.
        window.setFocusable(false);
        window.showAt(anchor);
    }

    private UnlockPopupWindow(Activity activity, RecordUnLockInfo unlockInfo, int type) {
        super(activity);
        this.unlockInfo = unlockInfo;
        this.type = type;
        this.activity = activity;
        initWindow();
    }

    private void initWindow() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.voice_view_layout_unlock_dialog, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        setFocusable(true);
        setAnimationStyle(R.style.voice_unlock_window);
        // A fully transparent background, so only the inflated layout draws anything.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 背景变暗
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the entire activity window to a quarter opacity; only dismiss sets it back to 1, so
        // any shown popup must end in dismiss or the activity stays dimmed.
        lp.alpha = 0.25f;
        window.setAttributes(lp);

        initViews();
    }

    // ==========================================================
    // 视图初始化
    // ==========================================================

    private void initViews() {
        descImage = contentView.findViewById(R.id.voice_view_unlock_dialog_desc_iv);
        auditionText = contentView.findViewById(R.id.voice_view_unlock_dialog_audition_tv);
        auditionAnim = contentView.findViewById(R.id.voice_view_unlock_dialog_audition_lv);
        unlockButton = contentView.findViewById(R.id.voice_view_unlock_dialog_unlock_btn);
        cancelButton = contentView.findViewById(R.id.voice_view_unlock_dialog_cancel_btn);
        adContainer = contentView.findViewById(R.id.voice_view_unlock_dialog_ad_container);

        // The pre-voice background is always hidden in this popup, whatever the unlock info holds.
        contentView.findViewById(R.id.voice_view_unlock_dialog_pre_voice_bg).setVisibility(View.GONE);

        TextView title = contentView.findViewById(R.id.voice_view_unlock_dialog_tv_title);
        TextView subTitle = contentView.findViewById(R.id.voice_view_unlock_dialog_sub_title);
        TextView desTitle = contentView.findViewById(R.id.voice_view_unlock_dialog_desc_title);
        // The description title is made visible only for non-empty text; otherwise its layout
        // visibility is left unchanged.
        if (!TextUtils.isEmpty(unlockInfo.getText())) {
            desTitle.setVisibility(View.VISIBLE);
            desTitle.setText(unlockInfo.getText());
        }

        if (type == 1) {
            title.setText(StringFogHelper.encode(""));
            subTitle.setText(StringFogHelper.encode(""));
        } else if (type == 2) {
            title.setText(StringFogHelper.encode(""));
            subTitle.setText(StringFogHelper.encode(""));
        }

        // Listeners and the image are bound before the ad request, so the popup is usable whether
        // or not an ad ever arrives.
        bindClickListeners();
        initDescImg();

        loadNativeAd();
    }

    private void loadNativeAd() {
        // When isTier2Allowed returns true, no native ad is requested and the container keeps its
        // layout visibility.
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        NativeAdLoader adLoader = new NativeAdLoader(
                activity,
                StringFogHelper.encode(""),
                R.layout.voice_layout_native_ad_view_sample);
        adLoader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdLoaded(ViewAdNode node) {
                // The container is shown only once an ad node is loaded; an error or readiness
                // event leaves it untouched.
                adContainer.setVisibility(View.VISIBLE);
                node.renderInto(adContainer);
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdError(AdChainLink link) {
            }
        });
        // Width fills the parent and height is passed as 180, as given to the loader.
        adLoader.setSize(ViewGroup.LayoutParams.MATCH_PARENT, 180);
        adLoader.loadAd(1);
    }

    private void initDescImg() {
        // getImageId is used directly as a drawable resource id.
        descImage.setImageResource(unlockInfo.getImageId());
    }

    private void bindClickListeners() {
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUnlockClicked();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops any playing voice before closing; dismiss then fires
                // onComplete, but onCompleteResult is never called on this path.
                VoicePlayer.getInstance().stop();
                dismiss();
            }
        });
    }

    // ==========================================================
    // 解锁流程入口
    // ==========================================================

    /**
     * 解锁点击入口：有免费次数时先弹提示框，否则走广告解锁链路。
     */
    private void onUnlockClicked() {
        // For example, with 1 free chance the tip dialog appears, and with 0 the ad flow starts at
        // once. In the dialog, the again choice closes the popup and reports success without an
        // ad, while the cancel choice falls through to the ad flow.
        int freeChance = AppDataManager.getInstance().getUserInfo().getFreeUnLockChance();
        if (freeChance > 0) {
            UnlockConsumeFreeTipDialog
                    .showUnlockTip(activity, StringFogHelper.encode(""), unlockInfo.getVoiceId())
                    .setListener(new UnlockConsumeFreeTipDialog.UnlockTipListener() {
                        @Override
                        public void onAgainClicked() {
                            dismiss();
                            if (callback != null) {
                                callback.onCompleteResult(true);
                            }
                        }

                        @Override
                        public void onCancelClicked() {
                            tryUnlockByAd();
                        }
                    });
            return;
        }
        tryUnlockByAd();
    }

    private void tryUnlockByAd() {
        // Playback is stopped before either ad route so the voice does not play over the ad.
        VoicePlayer.getInstance().stop();
        String placementId = StringFogHelper.encode("");
        // Readiness of this placement chooses the route: a ready ad goes through the reward path,
        // and anything else goes through a fresh load.
        if (AdHelper.isAdReady(placementId)) {
            showRewardAd();
        } else {
            showFallbackAd();
        }
    }

    private void showRewardAd() {
        // Only onFinished acts; it reports the unlock result and then asks for the next
        // interstitial, while the other callbacks are ignored.
        InterstitialAdManager.getInstance().registerCallback(
                StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
                    @Override
                    public void onFinished(boolean isAvailable) {
                        LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("")
                                + isAvailable + StringFogHelper.encode("") + StringFogHelper.encode(""));
                        onUnlockResult(isAvailable);
                        loadInterstitialAd();
                    }

                    @Override
                    public void onExposed() {
                    }

                    @Override
                    public void onClicked() {
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onReady(AdStateHolder stateHolder) {
                    }
                });
        // The registered listener receives the outcome after this preload call.
        AdHelper.preload(StringFogHelper.encode(""));
    }

    private void showFallbackAd() {
        AdHelper.AdLoadListener loadListener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder stateHolder) {
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                // The ready state holder is released straight away; the unlock outcome arrives
                // later through onFinished.
                stateHolder.release();
            }

            @Override
            public void onError(String errorMessage) {
                LogUtils.logDebugPlain(StringFogHelper.encode("")
                        + errorMessage + StringFogHelper.encode("") + StringFogHelper.encode(""));
                // An error shows a throttled toast but does not call onUnlockResult, so the popup
                // stays open and the callback receives no result from this load.
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }

            @Override
            public void onFinished(boolean isAvailable) {
                LogUtils.logDebugPlain(StringFogHelper.encode("")
                        + isAvailable + StringFogHelper.encode("") + StringFogHelper.encode(""));
                onUnlockResult(isAvailable);
                loadInterstitialAd();
            }

            @Override
            public void onExposed() {
            }

            @Override
            public void onClicked() {
            }
        };

        // Loads with the application context rather than the activity.
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.encode(""), loadListener);
    }

    /**
     * On success, dismiss runs first, firing onComplete, and then onCompleteResult(true), so the
     * callback sees that order. On failure the popup stays open and only onCompleteResult(false)
     * is sent.
     */
    private void onUnlockResult(boolean isSuccess) {
        if (isSuccess) {
            dismiss();
        }
        if (callback != null) {
            callback.onCompleteResult(isSuccess);
        }
    }

    @Override
    public void dismiss() {
        // The popup is closed first, so the callback and the alpha reset run after it has left the
        // screen.
        super.dismiss();
        if (callback != null) {
            callback.onComplete();
        }
        // A missing animation view is tolerated; the Lottie animation is both cancelled and
        // cleared so nothing keeps running after close.
        if (auditionAnim != null) {
            auditionAnim.cancelAnimation();
            auditionAnim.clearAnimation();
        }

        Window window = activity.getWindow();
        // Restores full opacity, undoing the dimming applied in initWindow.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }

    private void loadInterstitialAd() {
        InterstitialAdManager.getInstance().loadAd(StringFogHelper.encode(""));
    }

    // ==========================================================
    // 其他辅助方法
    // ==========================================================

    private void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    public void showAt(View anchor) {
        // Places the popup at the bottom centre of the anchor's window with no offset; only the
        // anchor's window is used, not its position.
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
