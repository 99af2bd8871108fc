/*
 * Shows a centered reward dialog for a lucky-cat draw item; back presses and outside taps do not
 * close it. When built with an ad placement id, the acquire button loads that ad, through
 * InterstitialAdManager if AdHelper reports it ready, or directly behind a loading dialog
 * otherwise. The ad's onFinished result goes to handleWatchResult. A valid watch adds a free
 * unlock chance for reward id 102, notifies OnWatchVideoListener and sets rewardGranted, after
 * which the same button calls OnClickGuideListener and closes the dialog. Without a placement id,
 * the dialog loads a native ad at once and the button goes straight to the guide path.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.FlyActiveManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.free.common.config.AppContext;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ToastUtils;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

/**
 * @desc 招财猫 成功弹窗
 */
public class LuckyCatRewardDialog extends Dialog {

    /**
     * Page name passed as the first argument to every event this dialog reports.
     */
    public static final String PAGE_TAG = StringFogHelper.encode("");
    private Context context;
    private View contentView;
    //点击领取 按钮
    private TextView acquireTextView;
    //奖励描述
    private TextView rewardDescView;
    //关闭按钮
    private ImageView closeButton;
    //广告位图片
    private ImageView adImageView;
    //奖励描述 整个布局
    private LinearLayout rewardDescLayout;
    private RelativeLayout adContainer;

    //应奖品 是否发送成功
    private boolean rewardGranted = false;
    private OnWatchVideoListener watchVideoListener;
    private LuckCatDrawItemBean rewardBean;

    /**
     * Null when built through create. Whether it is empty decides both whether bindData loads a
     * native ad and whether the acquire button requests an ad.
     */
    private String adPlacementId;
    //埋点参数
    private String eventParam;
    private OnClickGuideListener clickGuideListener;

    /**
     * Uses the default dialog theme and leaves adPlacementId null. createWithPlacement applies
     * voice_common_dialog_style and stores the id. Both show the dialog before disabling cancel.
     */
    public static LuckyCatRewardDialog create(Context context, LuckCatDrawItemBean bean) {
        LuckyCatRewardDialog dialog = new LuckyCatRewardDialog(context, bean);
        dialog.showCentered();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static LuckyCatRewardDialog createWithPlacement(Context context, String adPlacementId, LuckCatDrawItemBean bean) {
        LuckyCatRewardDialog dialog = new LuckyCatRewardDialog(context, adPlacementId, bean);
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
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
    }

    /**
     * Returns this so it can be chained after create. The value becomes the last argument of the
     * click events.
     */
    public LuckyCatRewardDialog setEventParam(String eventParam) {
        this.eventParam = eventParam;
        return this;
    }

    public LuckyCatRewardDialog setWatchVideoListener(OnWatchVideoListener watchVideoListener) {
        this.watchVideoListener = watchVideoListener;
        return this;
    }

    private LuckyCatRewardDialog(Context context, LuckCatDrawItemBean bean) {
        super(context);
        this.rewardBean = bean;
        initView(context);
    }

    private LuckyCatRewardDialog(Context context, String adPlacementId, LuckCatDrawItemBean bean) {
        super(context, R.style.voice_common_dialog_style);
        this.rewardBean = bean;
        this.adPlacementId = adPlacementId;
        initView(context);
    }

    /**
     * Views are found before listeners and data are bound, because both steps read the view
     * fields. The show event is reported last, while still inside the constructor.
     */
    private void initView(Context context) {
        this.context = context;
        contentView
                = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_lucky_cat_success, null);
        findViews();
        bindClickListeners();
        bindData();
        setContentView(contentView);
        //计算 展示埋点
        EventReporter.reportEventWithParam(PAGE_TAG, StringFogHelper.encode(""), StringFogHelper.encode(""), eventParam);
    }

    /**
     * With no placement id, the ad image is hidden, the description text is hidden inside its
     * visible layout, and a native ad is requested. With an id, these views keep their layout
     * defaults until a watch succeeds.
     */
    private void bindData() {
        rewardDescView.setText(rewardBean.getTipDesc());
        acquireTextView.setText(StringFogHelper.encode(""));
        if (TextUtils.isEmpty(adPlacementId)) {
            adImageView.setVisibility(View.GONE);
            rewardDescLayout.setVisibility(View.VISIBLE);
            rewardDescView.setVisibility(View.GONE);
            showNativeAd(StringFogHelper.encode(""));
        }
    }


    private void bindClickListeners() {
        acquireTextView.setOnClickListener(new View.OnClickListener() {
            // Per-listener flag that blocks repeat ad requests for 3000 ms after a tap. A tap
            // inside that window only shows a throttled toast.
            private boolean isInternalCooldown = false;

            @Override
            public void onClick(View v) {
                // The ad path runs only while the reward is still pending and a placement id
                // exists. Every other tap falls through to the guide path below.
                if (!rewardGranted && !TextUtils.isEmpty(adPlacementId)) {
                    if (isInternalCooldown) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        return;
                    }
                    //点击领取 埋点
                    EventReporter.reportEventWithParam(PAGE_TAG, StringFogHelper.encode(""), StringFogHelper.encode(""), eventParam);
                    isInternalCooldown = true;
                    // The flag is cleared 3 seconds later through the button's message queue,
                    // whether or not the ad has loaded by then.
                    acquireTextView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isInternalCooldown = false;
                        }
                    }, 3000);
                    requestAd();
                    return;
                }

                if (clickGuideListener != null) {
                    clickGuideListener.onClickGuide();
                }
                //点击引导去抽奖 埋点
                EventReporter.reportEventWithParam(PAGE_TAG, StringFogHelper.encode(""), StringFogHelper.encode(""), eventParam);
                dismiss();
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
        acquireTextView = (TextView) contentView.findViewById(R.id.voice_dialog_reward_part_acquire_part_tv);
        rewardDescView = (TextView) contentView.findViewById(R.id.voice_dialog_reward_part_reward_desc_tv);
        closeButton = (ImageView) contentView.findViewById(R.id.voice_dialog_reward_part_iv_close);
        adImageView = (ImageView) contentView.findViewById(R.id.voice_dialog_reward_part_acquire_ad_iv);
        rewardDescLayout = (LinearLayout) contentView.findViewById(R.id.voice_dialog_reward_part_reward_desc_ll);
        adContainer = (RelativeLayout) contentView.findViewById(R.id.voice_reward_part_ad_container_rl);
    }

    /**
     * Picks the loading route by whether AdHelper already holds a ready ad for this placement.
     */
    private void requestAd() {

        // 已预加载则交给管理器，否则直接加载
        if (AdHelper.isAdReady(adPlacementId)) {
            loadAdWithManager();
        } else {
            loadAdDirect();
        }
    }

    /**
     * Registers the listener with the manager, then calls preload for the same placement. The
     * listener's onFinished is what grants the reward. This route shows no loading dialog itself,
     * though its callbacks still dismiss one.
     */
    private void loadAdWithManager() {

        InterstitialAdManager.getInstance().registerCallback(adPlacementId, new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder state) {
                // The ad state is released once ready, the loading dialog is dismissed, and a
                // native ad is then requested for adContainer.
                state.release();
                LoadingDialogManager.getInstance().dismissDelayed();
                showNativeAd(StringFogHelper.encode(""));
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                // On load failure the user gets a toast, the loading dialog is dismissed, and
                // FlyActiveManager receives 1 and 10. rewardGranted stays false, so a later tap
                // can try again.
                FlyActiveManager.getInstance().onRewardClaimed(1, 10);
            }

            @Override
            public void onExposed() {
            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onFinished(boolean valid) {
                handleWatchResult(valid);
            }
        });
        AdHelper.preload(adPlacementId);
    }

    /**
     * Shows a loading dialog with false as its second option, then loads the ad with the
     * application context from AppContext instead of the dialog's context.
     */
    private void loadAdDirect() {
        LoadingDialogManager.getInstance().showWithOptions(context, false, StringFogHelper.encode(""));
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder state) {
                state.release();
                LoadingDialogManager.getInstance().dismissDelayed();
                showNativeAd(StringFogHelper.encode(""));
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                FlyActiveManager.getInstance().onRewardClaimed(1, 10);
            }

            @Override
            public void onExposed() {
            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onFinished(boolean valid) {
                handleWatchResult(valid);
            }
        };
        AdHelper.loadAd(AppContext.getInstance().getContext(), adPlacementId, listener);
    }

    /**
     * The parameter shadows the field, so the native ad uses the id passed in, not adPlacementId.
     * adContainer is made visible only when an ad loads; errors leave it unchanged.
     */
    private void showNativeAd(String adPlacementId) {
        NativeAdLoader nativeAdLoader = new NativeAdLoader(getContext(), adPlacementId,
                R.layout.voice_layout_native_ad_view_sample);
        nativeAdLoader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdLoaded(ViewAdNode node) {
                adContainer.setVisibility(View.VISIBLE);
                node.renderInto(adContainer);
            }

            @Override
            public void onAdError(AdChainLink chain) {

            }

            @Override
            public void onAdReady() {

            }
        });
        nativeAdLoader.setSize(-1, 180);
        nativeAdLoader.loadAd(1);
    }

    /**
     * An invalid watch only shows a toast and returns. rewardGranted stays false, so the next tap
     * goes down the ad path again.
     */
    private void handleWatchResult(boolean valid) {
        if (!valid) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        //增加免费解锁次数
        if (rewardBean.getRewardId() == 102) {
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            int freeUnLockChance = userInfo.getFreeUnLockChance();
            userInfo.setFreeUnLockChance(freeUnLockChance + 1);
            AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
        }

        // The listener is notified before the flag is set and the views switch to the granted
        // state.
        if (watchVideoListener != null) {
            watchVideoListener.onWatchVideoSuccess();
        }
        rewardGranted = true;

        rewardDescLayout.setVisibility(View.VISIBLE);
        rewardDescView.setVisibility(View.GONE);

        // The button's new label depends on whether the scene type is 1003 or any other value.
        if (rewardBean.getSceneType() == 1003) {
            acquireTextView.setText(StringFogHelper.encode(""));
        } else {
            acquireTextView.setText(StringFogHelper.encode(""));
        }
        adImageView.setVisibility(View.GONE);
    }

    /**
     * Fired once for each valid watch handled by handleWatchResult.
     */
    public interface OnWatchVideoListener {

        void onWatchVideoSuccess();
    }

    //点击引导
    public interface OnClickGuideListener {
        /**
         * Called when the acquire button is tapped after the reward is granted, or at any time
         * when no placement id was given.
         */
        void onClickGuide();
    }


    /**
     * Returns this so it can be chained with the other setters.
     */
    public LuckyCatRewardDialog setClickGuideListener(OnClickGuideListener clickGuideListener) {
        this.clickGuideListener = clickGuideListener;
        return this;
    }
}
