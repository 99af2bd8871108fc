/*
 * Gates viewing another user's drift bottles behind a rewarded ad. The static show method sends
 * the current user's own id straight to their own bottle list. It opens the list directly for a
 * sender who is already unlocked. Otherwise it builds a full-screen dialog that cannot be
 * cancelled. Tapping unlock either plays an ad already reported ready or loads one behind a
 * loading dialog. Both paths end in onRewardResult, which records the sender as unlocked, opens
 * that sender's bottles and dismisses the dialog.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.FlyActiveManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.ui.view.activity.MineDriftBottleActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.config.AppContext;
import com.free.common.utils.ToastUtils;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

public class CheckUserDriftDialog extends Dialog {
    private ImageView closeIcon;
    private TextView unlockText;
    private TextView tipsText;
    private ImageView userIconImage;

    private DriftBottleServerInfo.SendUserInfo sendUserInfo;

    /**
     * A null sendUserInfo does nothing. The checks run in order: the user's own bottles first,
     * then senders already unlocked, and only then the ad dialog.
     */
    public static void show(Context context, DriftBottleServerInfo.SendUserInfo sendUserInfo) {
        if (sendUserInfo == null) {
            return;
        }

        String sendUserId = sendUserInfo.getSendUserId();
        // equals is called on the current user's id, so a null sender id does not match here and
        // falls through to the next check.
        if (AppDataManager.getInstance().getUserInfo().getUserId().equals(sendUserId)) {
            MineDriftBottleActivity.start(context);

            return;
        }

        // markPhraseUsed in onRewardResult puts a sender on the list checked here, so later taps
        // on that sender skip the ad.
        if (AppStatsHolder.PermissionChecker.isPhraseAllowed(sendUserId)) {
            MineDriftBottleActivity.startWithInfo(context, sendUserInfo);

            return;
        }

        CheckUserDriftDialog driftDialog = new CheckUserDriftDialog(context, sendUserInfo);
        // With cancelable off, the back key does not close the dialog, so only the close icon or a
        // successful reward dismisses it.
        driftDialog.setCancelable(false);

        driftDialog.showWindow();
    }

    /**
     * The window is adjusted after show(). It is stretched to full width and height, and its
     * background becomes transparent, replacing the ColorDrawable set in initView.
     */
    private void showWindow() {
        show();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();

            window.setBackgroundDrawableResource(android.R.color.transparent);

            if (attributes != null) {
                attributes.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

                window.setAttributes(attributes);
            }
        }
    }

    private CheckUserDriftDialog(Context context, DriftBottleServerInfo.SendUserInfo sendUserInfo) {
        super(context);

        this.sendUserInfo = sendUserInfo;

        initView(context);

        // Runs once for every dialog built, which means once per call to show() that reaches the
        // ad path.
        AppStatsHolder.AppLaunchStore.markConsentB();
    }

    /**
     * findViews must run before bindClickListeners and bindData, because both use the view fields
     * it assigns.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_check_user_drift, null);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        findViews(view);
        bindClickListeners();
        bindData();

        setContentView(view);
    }

    private void bindData() {
        // The sender's name fills the placeholder in the tips string resource.
        tipsText.setText(String.format(
                getContext().getString(R.string.voice_drift_check_all_drift_tips), sendUserInfo.getSendUserName()));

        // If the head image fails to load, the launcher icon is shown instead.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.voice_ic_launcher);
        Glide.with(getContext()).load(sendUserInfo.getSendHeadUrl()).apply(options).into(userIconImage);
    }


    private void findViews(View view) {
        closeIcon = view.findViewById(R.id.voice_dialog_check_user_drift_close_iv);
        unlockText = view.findViewById(R.id.voice_dialog_check_user_drift_unlock_tv);
        tipsText = view.findViewById(R.id.voice_dialog_check_user_drift_tips_tv);
        userIconImage = view.findViewById(R.id.voice_dialog_check_user_drift_user_icon_iv);
    }

    private void bindClickListeners() {
        closeIcon.setOnClickListener(view -> dismiss());

        unlockText.setOnClickListener(view -> onUnlockClick());
    }

    private void onUnlockClick() {
        // Readiness picks the path: a ready ad is shown at once, otherwise one is requested while
        // a loading dialog is displayed.
        if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
            watchAdAndUnlock();
        } else {
            requestRewardAd();
        }
    }

    private void watchAdAndUnlock() {
        // The callback is registered before preload is called. An error only reports codes 1 and 9
        // and shows no toast. The result comes through onFinished.
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onExposed() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onError(String message) {
                FlyActiveManager.getInstance().onRewardClaimed(1, 9);
            }

            @Override
            public void onFinished(boolean isSuccess) {
                onRewardResult(isSuccess);
            }

            @Override
            public void onReady(AdStateHolder adStateHolder) {

            }
        });

        AdHelper.preload(StringFogHelper.encode(""));
    }

    private void requestRewardAd() {
        // This loading dialog is closed by dismissDelayed in either onReady or onError.
        LoadingDialogManager.getInstance().showWithOptions(getContext(), false, StringFogHelper.encode(""));

        AdHelper.AdLoadListener adListener = new AdHelper.AdLoadListener() {
            @Override
            public void onExposed() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onFinished(boolean shouldReward) {
                onRewardResult(shouldReward);
            }

            @Override
            public void onReady(AdStateHolder infoProvider) {
                // onReady only releases the holder and hides the loading dialog. The reward result
                // still arrives later through onFinished.
                infoProvider.release();

                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                FlyActiveManager.getInstance().onRewardClaimed(1, 10);
            }
        };

        // The ad is loaded with the application context from AppContext, not the dialog's context.
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.encode(""), adListener);
    }

    /**
     * A failure shows a toast and leaves the dialog open, so the user can tap unlock again. A
     * success marks the sender, opens their bottles and then dismisses.
     */
    private void onRewardResult(boolean isSuccess) {
        if (!isSuccess) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));

            return;
        }

        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        AppStatsHolder.PermissionChecker.markPhraseUsed(sendUserInfo.getSendUserId());

        MineDriftBottleActivity.startWithInfo(getContext(), sendUserInfo);

        dismiss();
    }
}
