/*
 * Shows a draw item's reward and lets the user watch a rewarded ad to earn it, with a progress bar
 * of collected phone parts. Two factories exist: the Activity one uses a custom style and leaves
 * adId null, and the Context one takes an adId. Both show immediately and block cancelling by back
 * press or outside touch. With an empty adId the dialog runs in guide mode: it loads a native ad
 * into the container, and the acquire button calls the guide listener and dismisses. With an adId,
 * the acquire button starts the rewarded ad. Both ad listeners send onFinished to onRewardResult,
 * which grants the reward, sets rewarded and refreshes the texts and progress. After that, the
 * button takes the guide path.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.FlyActiveManager;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.ui.view.activity.ActiveLuckyPhoneDrawActivity;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.LuckCatDrawTable;
import com.free.common.config.AppContext;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

/**
 * 我的碎片获取 对话框
 */
public class RewardPartDialog extends Dialog {
    public static final String defaultText = StringFogHelper.encode("");
    private ImageView closeButton;
    private TextView rewardDescText;
    private TextView signDayText;
    private TextView acquireText;
    private ImageView adImage;
    private RewardCallback rewardCallback;
    private RelativeLayout adContainer;
    private ProgressBar progressBar;
    private TextView partCountText;
    private Context context;
    /**
     * A null or empty value selects guide mode in both bindData and the acquire click handler.
     */
    private String adId;
    /**
     * Stays false until an ad finishes successfully; once true, the acquire button no longer
     * starts ads.
     */
    private boolean rewarded = false;
    private LuckCatDrawItemBean drawItem;
    private GuideClickListener guideListener;
    private String sourceTag;
    private View rootView;

    /**
     * Returns null when the activity is null or finishing, so callers must null-check the result.
     * The dialog is already showing when cancelling is disabled.
     */
    public static RewardPartDialog create(Activity activity, LuckCatDrawItemBean bean) {
        if (null == activity || activity.isFinishing()) {
            return null;
        }
        RewardPartDialog dialog = new RewardPartDialog(activity, bean);
        dialog.showCentered();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * This factory does no finishing check, so the context passed must be able to host a dialog
     * window.
     */
    public static RewardPartDialog create(Context context, String adId, LuckCatDrawItemBean bean) {
        RewardPartDialog dialog = new RewardPartDialog(context, adId, bean);
        dialog.showCentered();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void showCentered() {
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
            }
            // Writing the params back applies the full-width, wrap-height, centred layout.
            window.setAttributes(params);
        }
    }

    public void setRewardCallback(RewardCallback callback) {
        rewardCallback = callback;
    }

    /**
     * Leaves adId null, so dialogs built here always start in guide mode.
     */
    private RewardPartDialog(Context context, LuckCatDrawItemBean bean) {
        super(context, R.style.voice_common_dialog_style);
        drawItem = bean;
        setupView(context);
    }

    private RewardPartDialog(Context context, String adId, LuckCatDrawItemBean bean) {
        super(context);
        drawItem = bean;
        this.adId = adId;
        setupView(context);
    }

    private void setupView(Context context) {
        // The context is kept for string formatting and the loading dialog; findViews must precede
        // binding, since both use the view fields.
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_reward_part, null);
        findViews();
        bindClickListeners();
        bindData();
        setContentView(rootView);
        EventReporter.reportEventWithParam(StringFogHelper.encode(""),
                StringFogHelper.encode(""), StringFogHelper.encode(""), sourceTag);
    }

    /**
     * Returns this for chaining; the tag goes into the events reported on later acquire clicks.
     */
    public RewardPartDialog setSourceTag(String tag) {
        sourceTag = tag;
        return this;
    }

    private void bindData() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        // Assumes the stored user info exists. The sign info is read up front but is used only for
        // scene type 1001.
        UserInfo.SignInfo signInfo = userInfo.getSignInfo();
        rewardDescText.setText(drawItem.getTipDesc());
        signDayText.setVisibility(View.GONE);
        int sceneType = drawItem.getSceneType();
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + sceneType);
        // Scene type 1003 changes the acquire label, 1001 shows the sign-day line built around the
        // current sign day, and other types keep the default label.
        if (sceneType == 1003) {
            acquireText.setText(StringFogHelper.encode(""));
        } else if (sceneType == 1001) {
            signDayText.setVisibility(View.VISIBLE);
            signDayText.setText(StringFogHelper.encode("")
                    + signInfo.getCurrentSignDay()
                    + StringFogHelper.encode(""));
        }
        // Without an ad id, the ad icon is hidden and the label is replaced, so the labels set
        // above for scene 1003 are overridden here. A native ad is then loaded to fill the
        // container.
        if (TextUtils.isEmpty(adId)) {
            adImage.setVisibility(View.GONE);
            acquireText.setText(StringFogHelper.encode(""));
            if (drawItem.getSceneType() == 1003) {
                acquireText.setText(StringFogHelper.encode(""));
            }
            loadNativeAd(StringFogHelper.encode(""));
        }
        double partPhoneCount = AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getPartPhoneCount();
        partCountText.setText(String.format(
                context.getString(R.string.voice_current_phone_part_count),
                ActiveLuckyPhoneDrawActivity.formatPhoneCount(partPhoneCount)
        ));
        // The fractional count is scaled by 100 and truncated, so a count of 0.456 gives progress
        // 45.
        progressBar.setProgress((int) (partPhoneCount * 100));
    }

    private void bindClickListeners() {
        acquireText.setOnClickListener(new View.OnClickListener() {
            // Blocks repeated ad requests for a short time after a click
            private boolean cooldown = false;

            @Override
            public void onClick(View v) {
                // Once rewarded, or with no ad id, a click never requests an ad and always just
                // fires the guide callback and closes.
                if (rewarded || TextUtils.isEmpty(adId)) {
                    if (guideListener != null) {
                        guideListener.onClickGuide();
                    }
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""),
                            StringFogHelper.encode(""), StringFogHelper.encode(""), sourceTag);
                    dismiss();
                    return;
                }
                // A second click within 3000 ms only shows a toast, which keeps double-taps from
                // issuing duplicate ad requests.
                if (cooldown) {
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    return;
                }
                EventReporter.reportEventWithParam(StringFogHelper.encode(""),
                        StringFogHelper.encode(""), StringFogHelper.encode(""), sourceTag);
                cooldown = true;
                // The flag is set before the ad starts and cleared by a delayed post on the view,
                // so the 3000 ms block applies even if the ad fails at once.
                acquireText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cooldown = false;
                    }
                }, 3000);
                startRewardAd();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void findViews() {
        acquireText = rootView.findViewById(R.id.voice_dialog_reward_part_acquire_part_tv);
        rewardDescText = rootView.findViewById(R.id.voice_dialog_reward_part_reward_desc_tv);
        signDayText = rootView.findViewById(R.id.voice_dialog_reward_part_sign_day_tv);
        closeButton = rootView.findViewById(R.id.voice_dialog_reward_part_iv_close);
        adImage = rootView.findViewById(R.id.voice_dialog_reward_part_acquire_ad_iv);
        adContainer = rootView.findViewById(R.id.voice_reward_part_ad_container_rl);
        partCountText = rootView.findViewById(R.id.voice_activity_lucky_phone_part_count_tv);
        progressBar = rootView.findViewById(R.id.voice_activity_lucky_phone_part_pb);
    }

    private void startRewardAd() {
        // An ad that is already ready is routed through InterstitialAdManager's registered
        // callback; otherwise a fresh load is started behind a loading dialog.
        if (AdHelper.isAdReady(adId)) {
            loadRewardAd();
        } else {
            requestRewardAd();
        }
    }

    private void loadRewardAd() {
        // The callback is registered under adId before preload, so the ad's events reach this
        // dialog's listener.
        InterstitialAdManager.getInstance().registerCallback(adId, new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder state) {
                // Releases the ad state, closes any loading dialog and loads a native ad into the
                // container.
                state.release();
                LoadingDialogManager.getInstance().dismissDelayed();
                loadNativeAd(StringFogHelper.encode(""));
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                // On error the user sees a toast, the loading dialog closes, and FlyActiveManager
                // is told with fixed arguments; rewarded stays false, so the user can try again.
                FlyActiveManager.getInstance().onRewardClaimed(1, 10);
            }

            @Override
            public void onClicked() {
                showErrorToast();
            }

            @Override
            public void onFinished(boolean success) {
                // Success or failure of the ad task is decided in onRewardResult.
                onRewardResult(success);
            }

            @Override
            public void onExposed() {
            }
        });
        AdHelper.preload(adId);
    }

    private void requestRewardAd() {
        LoadingDialogManager.getInstance().showWithOptions(
                context,
                false,
                StringFogHelper.encode("")
        );
        // Behaves the same as the listener in loadRewardAd; the two paths differ only in how the
        // ad is obtained.
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder state) {
                state.release();
                LoadingDialogManager.getInstance().dismissDelayed();
                loadNativeAd(StringFogHelper.encode(""));
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                FlyActiveManager.getInstance().onRewardClaimed(1, 10);
            }

            @Override
            public void onClicked() {
                showErrorToast();
            }

            @Override
            public void onFinished(boolean success) {
                onRewardResult(success);
            }

            @Override
            public void onExposed() {
            }
        };
        // Loads with the application context from AppContext rather than the dialog's context.
        AdHelper.loadAd(AppContext.getInstance().getContext(), adId, listener);
    }

    private void showErrorToast() {
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    /**
     * The parameter shadows the field, so native ads use their own ids and never the rewarded-ad
     * id.
     */
    private void loadNativeAd(String adId) {
        NativeAdLoader loader = new NativeAdLoader(
                getContext(),
                adId,
                R.layout.voice_layout_native_ad_view_sample
        );
        loader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdLoaded(ViewAdNode node) {
                adContainer.setVisibility(View.VISIBLE);
                node.renderInto(adContainer);
            }

            @Override
            public void onAdError(AdChainLink link) {
            }

            @Override
            public void onAdReady() {
            }
        });
        loader.setSize(295, -1);
        loader.loadAd(1);
    }

    private void onRewardResult(boolean success) {
        // A failed ad shows a toast and changes no state, so the button can start another attempt.
        if (!success) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        // Reward id 102 adds one free-unlock chance and saves the user info; any other id adds a
        // part of the item's draw part type through LuckCatDrawTable.
        if (drawItem.getRewardId() == 102) {
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            userInfo.setFreeUnLockChance(userInfo.getFreeUnLockChance() + 1);
            AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
        } else {
            LuckCatDrawTable.addPartPhoneCount(drawItem.getDrawPartType());
        }
        if (rewardCallback != null) {
            // Notified after the reward is stored, so the receiver sees updated counts.
            rewardCallback.onRewarded();
        }
        // From here on the acquire button takes the guide path and dismisses.
        rewarded = true;
        if (drawItem.getSceneType() == 1003) {
            acquireText.setText(StringFogHelper.encode(""));
        } else if (drawItem.getSceneType() == 1001) {
            acquireText.setText(StringFogHelper.encode(""));
        } else {
            acquireText.setText(StringFogHelper.encode(""));
        }
        String partName = "";
        // Part types 2001 to 2004 each map to a name; any other type appends an empty name to the
        // description.
        switch (drawItem.getDrawPartType()) {
            case 2001:
                partName = StringFogHelper.encode("");
                break;
            case 2002:
                partName = StringFogHelper.encode("");
                break;
            case 2003:
                partName = StringFogHelper.encode("");
                break;
            case 2004:
                partName = StringFogHelper.encode("");
                break;
            default:
                break;
        }
        rewardDescText.setText(StringFogHelper.encode("") + partName);
        // INVISIBLE rather than GONE keeps the icon's space, so the button layout does not shift.
        adImage.setVisibility(View.INVISIBLE);
        // The count is re-read after the reward, so a part just added shows at once; for reward id
        // 102 the count is unchanged.
        double partPhoneCount = AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getPartPhoneCount();
        partCountText.setText(String.format(
                context.getString(R.string.voice_current_phone_part_count),
                ActiveLuckyPhoneDrawActivity.formatPhoneCount(partPhoneCount)
        ));
        progressBar.setProgress((int) (partPhoneCount * 100));
    }

    public RewardPartDialog setGuideListener(GuideClickListener listener) {
        guideListener = listener;
        return this;
    }

    /**
     * 广告任务完成，应该给与奖励回调
     */
    public interface RewardCallback {
        void onRewarded();
    }

    /**
     * 点击引导回调
     */
    public interface GuideClickListener {
        void onClickGuide();
    }
}
