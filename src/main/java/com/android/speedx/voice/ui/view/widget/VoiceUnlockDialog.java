/*
 * Shows a bottom popup that offers to unlock one voice item, with an audio preview and a native
 * ad. The static entry points read the remote config and either hand the unlock straight to
 * VoiceUnlockHelper or build this popup. The popup dims the host activity while it is shown and
 * undims it on dismiss. An unlock click spends a free chance through a tip dialog when the user
 * has one; otherwise it runs a reward video or an on-demand ad. Ad results reach the caller
 * through the TaskCallback, and the shared VoicePlayer singleton is stopped on cancel and before
 * any ad.
 */
package com.android.speedx.voice.ui.view.widget;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceListAdapter;
import com.android.speedx.voice.adapter.VoiceSearchResultListAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.PreVoiceInfoBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.TaskCallback;
import com.android.speedx.voice.utils.VoiceUnlockHelper;
import com.free.common.config.AppContext;
import com.free.common.utils.ActivityStack;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ImageLoader;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

import java.io.File;

/**
 * Both constructors are private, so instances come only from show or showWithType, which always
 * set the callback and focus flags before showing.
 */
public class VoiceUnlockDialog extends PopupWindow {

    private View contentView;
    private Activity activity;
    private TaskCallback callback;
    private RelativeLayout adContainer;
    /**
     * The item being unlocked, read for its id, name, image and preview info; nothing here checks
     * it for null, so callers must pass one.
     */
    private VoiceDataBean.VoiceListBean.VoiceOneListBean voiceBean;


    private ImageView auditionImage;

    private ImageView descImage;

    private LottieAnimationView audioView;
    /**
     * Set to true after a preview click and back to false when the download completes or fails;
     * while true, playPreVoice shows the loading dialog and returns without starting another
     * download.
     */
    private boolean preVoicePlaying = false;
    private TextView auditionText;
    private TextView subTitleView;
    private TextView unlockButton;
    private TextView cancelButton;

    /**
     * Stays 0 when the popup is built by the two-argument constructor; only the value 1 changes
     * the subtitle text in bindViews.
     */
    private int type = 0;

    /**
     * Returns silently when the activity is missing or finishing, or when there is no anchor view.
     * When the config style is 0, no popup is shown: the helper unlocks directly with mode 1 and
     * the search adapter's unlocking flag is cleared.
     */
    public static void showWithType(Activity act, VoiceDataBean.VoiceListBean.VoiceOneListBean data, View attach, int useType, TaskCallback callback) {
        if (act == null || act.isFinishing() || attach == null) return;
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        int style = ActiveRemoteConfig.CommonConfigHelper.getUnlockPackageStyle(remoteConfig);
        if (style == 0) {
            VoiceUnlockHelper.newInstance().startUnlockWithVoice(act, data, 1, callback);
            VoiceSearchResultListAdapter.unlocking = false;
            return;
        }
        VoiceUnlockDialog dialog = new VoiceUnlockDialog(act, useType, data);
        dialog.setCallback(callback);
        // setupWindow already made the popup focusable, so this later setFocusable(false) call is
        // the one that takes effect.
        dialog.setOutsideTouchable(false);
        dialog.setFocusable(false);
        dialog.showAtBottom(attach);
    }

    /**
     * Clears VoiceListAdapter.isClickHandling on every early exit so that the list accepts clicks
     * again.
     */
    public static void show(Activity act, VoiceDataBean.VoiceListBean.VoiceOneListBean data, View attach, TaskCallback callback) {
        if (act == null || act.isFinishing() || attach == null) {
            VoiceListAdapter.isClickHandling = false;
            return;
        }
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        boolean isVip = ActiveRemoteConfig.CommonConfigHelper.isVipOpen(remoteConfig);
        // For example, an item whose super-VIP flag is non-zero while VIP is enabled in the config
        // opens the VIP guide instead. If VIP is disabled, the flow falls through to the style
        // check.
        if (data.getVoiceTwoNeedSuperVip() != 0 && isVip) {
            OpenVipGuideDialog.showDialog(act, StringFogHelper.encode(""));
            VoiceListAdapter.isClickHandling = false;
            return;
        }

        int style = ActiveRemoteConfig.CommonConfigHelper.getUnlockPackageStyle(AppDataManager.getInstance().getRemoteConfig());
        if (style == 0) {
            VoiceUnlockHelper.newInstance().startUnlockWithVoice(act, data, 1, callback);
            VoiceListAdapter.isClickHandling = false;
            return;
        }
        VoiceUnlockDialog dialog = new VoiceUnlockDialog(act, data);
        dialog.setCallback(callback);
        dialog.setOutsideTouchable(false);
        dialog.setFocusable(false);
        dialog.showAtBottom(attach);
    }

    /**
     * The fields are assigned before setupWindow because bindViews reads type and voiceBean.
     */
    private VoiceUnlockDialog(Activity activity, int type, VoiceDataBean.VoiceListBean.VoiceOneListBean voiceBean) {
        super(activity);
        this.voiceBean = voiceBean;
        this.type = type;
        this.activity = activity;
        setupWindow();
    }

    private VoiceUnlockDialog(Activity activity, VoiceDataBean.VoiceListBean.VoiceOneListBean voiceBean) {
        super(activity);
        this.voiceBean = voiceBean;
        this.activity = activity;
        setupWindow();
    }

    /**
     * Inflates the layout at full width and content height, with a transparent background. It then
     * sets the host window alpha to 0.25, which dismiss restores to 1.
     */
    private void setupWindow() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.voice_view_layout_unlock_dialog, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        setFocusable(true);
        setAnimationStyle(R.style.voice_unlock_window);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dim the host activity while the popup is shown
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.alpha = 0.25f;
        window.setAttributes(attrs);
        bindViews();
    }

    /**
     * The view lookups must come first because the listeners, the image load and the ad load all
     * use these fields.
     */
    private void bindViews() {
        descImage = contentView.findViewById(R.id.voice_view_unlock_dialog_desc_iv);
        auditionText = contentView.findViewById(R.id.voice_view_unlock_dialog_audition_tv);
        auditionImage = contentView.findViewById(R.id.voice_view_unlock_dialog_audition_iv);
        audioView = contentView.findViewById(R.id.voice_view_unlock_dialog_audition_lv);
        unlockButton = contentView.findViewById(R.id.voice_view_unlock_dialog_unlock_btn);
        cancelButton = contentView.findViewById(R.id.voice_view_unlock_dialog_cancel_btn);
        adContainer = contentView.findViewById(R.id.voice_view_unlock_dialog_ad_container);
        subTitleView = contentView.findViewById(R.id.voice_view_unlock_dialog_sub_title);
        bindClickListeners();
        loadImage();
        loadNativeAd();
        // With type 1, the subtitle is built by formatting the item's name joined with its voice
        // count.
        if (type == 1) {
            subTitleView.setText(String.format(StringFogHelper.encode(""), voiceBean.getVoiceTwoName() + StringFogHelper.encode("") + voiceBean.getVoice_count() + StringFogHelper.encode("")));
        }
        // Reports that the popup was shown, with the voice id as the parameter.
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(voiceBean.getVoiceTwoId()));

    }

    /**
     * Requests one native ad. The container is made visible and filled only when an ad loads; on
     * an error it keeps its layout visibility.
     */
    private void loadNativeAd() {
        NativeAdLoader adLoader = new NativeAdLoader(activity, StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample);
        adLoader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdLoaded(ViewAdNode viewAdNode) {
                adContainer.setVisibility(View.VISIBLE);
                viewAdNode.renderInto(adContainer);
            }

            @Override
            public void onAdError(AdChainLink adChainLink) {
            }
        });
        adLoader.setSize(WindowManager.LayoutParams.MATCH_PARENT, 180);
        adLoader.loadAd(1);
    }

    private void loadImage() {
        ImageLoader.load5(activity, voiceBean.getVoiceTwoImage(), descImage);
    }

    /**
     * The preview area starts playback first and only then sets preVoicePlaying, so the guard in
     * playPreVoice sees the value left by the previous click.
     */
    private void bindClickListeners() {
        contentView.findViewById(R.id.voice_view_unlock_dialog_pre_voice_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(voiceBean.getVoiceTwoId()));
                playPreVoice();
                preVoicePlaying = true;
            }
        });
        unlockButton.setOnClickListener(this::onUnlockClick);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onUnlockClick(View v) {
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(voiceBean.getVoiceTwoId()));
        tryFreeUnlock();
    }

    /**
     * Stops any preview audio before closing so that playback does not continue after the popup is
     * gone.
     */
    private void onCancelClick(View v) {
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(voiceBean.getVoiceTwoId()));
        VoicePlayer.getInstance().stop();
        dismiss();
    }

    /**
     * Reads the free unlock count from the user info. When it is above 0, the tip dialog decides
     * what happens: cancel goes to the ad path, and the other button dismisses the popup and
     * reports success. A count of 0 or below goes straight to showRewardAd.
     */
    private void tryFreeUnlock() {
        int count = AppDataManager.getInstance().getUserInfo().getFreeUnLockChance();
        if (count > 0) {
            UnlockConsumeFreeTipDialog.showUnlockTip(activity, StringFogHelper.encode(""), voiceBean.getVoiceTwoId())
                    .setListener(new UnlockConsumeFreeTipDialog.UnlockTipListener() {
                        @Override
                        public void onCancelClicked() {
                            showRewardAd();
                        }

                        @Override
                        public void onAgainClicked() {
                            dismiss();
                            // dismiss has already called callback.onComplete, so the callback gets
                            // onComplete first and then onCompleteResult(true).
                            if (callback != null) callback.onCompleteResult(true);
                        }
                    });
        } else {
            showRewardAd();
        }
    }

    /**
     * Shows a cancelable loading dialog on the current activity. If the item has no preview info,
     * it hides the dialog and shows a toast. Otherwise it downloads the preview into the download
     * directory, using a file name built from the preview id, and plays the file once the download
     * completes.
     */
    private void playPreVoice() {
        LoadingDialogManager.getInstance().showCancelable(ActivityStack.getInstance().getCurrentActivity(), true);
        if (preVoicePlaying) return;
        VoicePlayer.getInstance().stop();
        PreVoiceInfoBean info = voiceBean.getPrePlayVoice();
        LogUtils.logDebugPlain(StringFogHelper.encode("") + info);
        if (info == null) {
            LoadingDialogManager.getInstance().dismissDelayed();
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        FileDownloader.getImpl()
                .create(info.getUrl())
                .setPath(FileUtils.getDownloadDir() + File.separator + StringFogHelper.encode("") + info.getId() + StringFogHelper.encode(""))
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        // Resetting the flag lets the next tap on the preview area start a new
                        // download.
                        preVoicePlaying = false;
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + e.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        preVoicePlaying = false;
                        LoadingDialogManager.getInstance().dismissDelayed();
                        // The target file path of the finished task is the local file handed to
                        // the player.
                        playVoiceUrl(task.getTargetFilePath());
                    }
                }).start();
    }

    /**
     * Swaps the static audition icon for the animation, starts the animation and plays the file;
     * onCompletion swaps them back and resets the text.
     */
    private void playVoiceUrl(String path) {
        auditionImage.setVisibility(View.INVISIBLE);
        audioView.setVisibility(View.VISIBLE);
        auditionText.setText(StringFogHelper.encode(""));
        startLoadingAnimation();
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {

            }

            @Override
            public void onCompletion() {
                auditionText.setText(StringFogHelper.encode(""));
                auditionImage.setVisibility(View.VISIBLE);
                audioView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError() {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }
        });
    }

    /**
     * Loads the animation and its image folder from the app assets. A repeat count of 99999 keeps
     * it looping during playback until onCompletion hides it or dismiss cancels it.
     */
    private void startLoadingAnimation() {
        audioView.setAnimation(StringFogHelper.encode(""));
        audioView.setImageAssetsFolder(StringFogHelper.encode(""));
        audioView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        audioView.setRepeatCount(99999);
        audioView.playAnimation();
    }

    /**
     * Stops the preview before any ad plays. A reward video is used only when AdHelper reports the
     * position ready; otherwise an ad is loaded on demand.
     */
    private void showRewardAd() {
        VoicePlayer.getInstance().stop();
        final String posId = StringFogHelper.encode("");
        // Use the reward video when one is ready, otherwise fall back to loading an ad on demand
        if (AdHelper.isAdReady(posId)) {
            loadRewardVideo();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Registers the finish listener with InterstitialAdManager and then preloads the position. The
     * result arrives in onFinished, which passes it to onUnlockResult and then calls markUnlocked.
     */
    private void loadRewardVideo() {

        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onExposed() {

            }

            @Override
            public void onFinished(boolean success) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + success + StringFogHelper.encode("") + StringFogHelper.encode(""));
                onUnlockResult(success);
                markUnlocked();
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onReady(AdStateHolder adStateHolder) {

            }

            @Override
            public void onClicked() {

            }
        });
        AdHelper.preload(StringFogHelper.encode(""));
    }

    /**
     * Shows a non-cancelable loading dialog, then loads the ad with the application context.
     * onReady releases the holder and hides the dialog, onError shows a toast and hides it, and
     * onFinished follows the same path as the reward video.
     */
    private void loadInterstitialAd() {
        LoadingDialogManager.getInstance().showDelayed(activity, false, StringFogHelper.encode(""));
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onExposed() {

            }

            @Override
            public void onReady(AdStateHolder holder) {
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                holder.release();
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onError(String errorCode) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + errorCode + StringFogHelper.encode("") + StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onFinished(boolean success) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + success + StringFogHelper.encode("") + StringFogHelper.encode(""));
                onUnlockResult(success);
                markUnlocked();
            }
        };
        Context context = AppContext.getInstance().getContext();
        AdHelper.loadAd(context, StringFogHelper.encode(""), listener);
    }

    /**
     * The popup closes only on success, so after a failed ad it stays open for another try. The
     * callback receives the result in both cases, and on success it gets onComplete from dismiss
     * first.
     */
    private void onUnlockResult(boolean success) {
        if (success) dismiss();
        if (callback != null) callback.onCompleteResult(success);
    }

    /**
     * Runs on cancel, on a free unlock and on a successful ad. It calls super first, then notifies
     * onComplete, stops the animation and restores full alpha on the host window.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (callback != null) callback.onComplete();
        if (audioView != null) {
            audioView.cancelAnimation();
            audioView.clearAnimation();
        }
        // Restore the host activity's brightness
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.alpha = 1f;
        window.setAttributes(attrs);
    }


    /**
     * After each finished ad, asks InterstitialAdManager to load another ad for its position.
     */
    private void markUnlocked() {
        InterstitialAdManager.getInstance().loadAd(StringFogHelper.encode(""));
    }

    private void setCallback(TaskCallback cb) {
        this.callback = cb;
    }

    public static final String DEFAULT_TEXT = StringFogHelper.encode("");

    /**
     * Places the popup at the bottom centre of the anchor's window with no offset; the anchor view
     * serves only to identify that window.
     */
    public void showAtBottom(View attach) {
        showAtLocation(attach, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
