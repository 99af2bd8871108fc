/*
 * Shows a full-width, non-cancelable dialog for one lucky-draw reward item, together with the
 * user's phone-fragment count and progress, and grants the reward once a rewarded video ad reports
 * success. The constructors inflate the layout, find the views, wire the clicks and bind the data,
 * in that order. The static factories then show the window and size it. Tapping the acquire button
 * either closes the dialog or shows a rewarded ad. It uses a cached ad when AdLoad reports one
 * ready and loads one live otherwise. Every ad result goes to onAdRewarded, which grants the item,
 * notifies the RewardCallback, sets the rewarded flag and redraws the texts and the progress bar.
 */
package com.obrozo.active.ui;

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

import com.ad.sdk.AdLoad;
import com.ad.sdk.listener.NativeListener;
import com.ad.sdk.listener.RewardListener;
import com.ad.sdk.callback.NativeViewRenderer;
import com.ad.sdk.callback.ReleaseCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.obrozo.active.base.draw.LuckyDrawCounter;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.obrozo.active.base.draw.RewardPool;
import com.taldera.earn.app.EarnState;
import com.taldera.earn.common.log.AppLogger;
import com.taldera.earn.common.util.ScreenUtils;
import com.taldera.earn.main.EarnSdk;
import com.taldera.earn.main.bean.TaskResult;
import com.taldera.earn.main.callback.TaskListener;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.gd.coin.R;

/**
 * The constructors are private, so instances come only from the two static factories, and those
 * return dialogs that are already on screen.
 */
public class RewardPartDialog extends Dialog {
    public static final String TAG = "RewardPartDialog";

    /**
     * Inflated once in initView. Every findViewById lookup runs against it, and it becomes the
     * dialog's content.
     */
    private View contentView;
    private Context context;
    private TextView descText;
    /**
     * Stays null when the dialog is built by createForActivity. A null or empty value turns the
     * acquire button into a plain close button and hides the ad icon.
     */
    private String placementId;
    private TextView acquireText;
    private RelativeLayout adContainer;
    private ImageView acquireAdImage;
    private ImageView closeImage;
    //是否已获得奖励
    private boolean rewarded = false;

    /**
     * May be null. It is called from onAdRewarded after the grant and before the rewarded flag is
     * set.
     */
    private RewardCallback rewardCallback;
    private TextView phonePartCountText;
    private ProgressBar progressBar;
    private TextView signDayText;

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public interface RewardCallback {
        void onRewarded();
    }

    /**
     * Must be non-null, because bindData and onAdRewarded dereference it without a check.
     */
    private LuckCatDrawItemBean rewardInfo;

    /**
     * 用于弹出弹窗
     */
    public static RewardPartDialog createForActivity(Activity activity, LuckCatDrawItemBean rewardInfo) {
        // Returns null for a missing or finishing activity, so callers must null-check before
        // chaining setSceneTag or setCloseListener.
        if (activity == null || activity.isFinishing()) return null;
        RewardPartDialog dialog = new RewardPartDialog(activity, rewardInfo);
        // The dialog is shown before it is made non-cancelable, so the returned instance is
        // already visible when the caller receives it.
        dialog.showAsFullWidth();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 用于弹出弹窗
     */
    public static RewardPartDialog createForContext(Context context, String placementId, LuckCatDrawItemBean rewardInfo) {
        // Unlike createForActivity, there is no liveness check here, and this constructor uses the
        // default dialog theme instead of the custom style.
        RewardPartDialog dialog = new RewardPartDialog(context, placementId, rewardInfo);
        dialog.showAsFullWidth();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 显示对话框，宽度铺满屏幕
     */
    private void showAsFullWidth() {
        // The window is fetched and resized only after show(): full width, wrap-content height,
        // centred, with a transparent background so only the inflated layout's own drawing is
        // visible.
        show();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置背景
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
            }
            // The modified attributes are written back to the window by this call.
            window.setAttributes(layoutParams);
        }
    }


    private RewardPartDialog(Context context,LuckCatDrawItemBean rewardInfo) {
        super(context, R.style.ot_n_common_dialog_style);
        this.rewardInfo = rewardInfo;
        initView(context);
    }

    private RewardPartDialog(Context context,String placementId, LuckCatDrawItemBean rewardInfo) {
        super(context);
        this.rewardInfo = rewardInfo;
        this.placementId = placementId;
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // Inflated with a null parent, so the layout-params attributes on the XML root do not size
        // the dialog. showAsFullWidth does that instead.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.ot_n_dialog_layout_reward_part, null);
        // findViews must run before setClickListeners and bindData, because both of them
        // dereference the view fields it assigns.
        findViews();
        setClickListeners();
        bindData();//绑定数据
        setContentView(contentView);
    }

    private String sceneTag;
    /**
     * Only stores the tag. It returns this so it can be chained after a factory call.
     */
    public RewardPartDialog setSceneTag(String sceneTag){
        this.sceneTag = sceneTag;
        return this;
    }

    /**
     * Fills the description, then branches on the scene type. Code 1003 clears the button text.
     * Code 1001 reveals the sign-in day text, which stays hidden otherwise.
     */
    private void bindData() {
        descText.setText(rewardInfo.getDesc());
        //默认不显示
        signDayText.setVisibility(View.GONE);
        int sceneType = rewardInfo.getSceneType();
        AppLogger.INSTANCE.e("sceneType = "+sceneType);
        if(sceneType== 1003){
            acquireText.setText("");
        }else if(sceneType== 1001){
            //签到
            signDayText.setVisibility(View.VISIBLE);
            // The day number is concatenated with an empty string only to turn the int into text.
            String day = LuckyDrawCounter.INSTANCE.getSignDay() + "";
            String signDayStr = "" + day + "";
            signDayText.setText(signDayStr);
        }

        // Without a placement, no video ad can be requested. The ad icon is hidden and a native ad
        // is requested right away instead.
        if(TextUtils.isEmpty(placementId)){
            acquireAdImage.setVisibility(View.GONE);
            acquireText.setText("");
            if(rewardInfo.getSceneType()==1003){
                acquireText.setText("");
            }
            loadBannerAd("");
        }

        double phonePartCount = LuckyDrawCounter.INSTANCE.getPhonePartCount();
        //手机碎片数量
        phonePartCountText.setText(String.format(context.getString(R.string.ot_n_current_phone_part_count),
                ActiveLuckyPhoneDrawActivity.formatPartCount(phonePartCount)));
        // The fractional count is scaled and truncated. For example, 0.37 becomes progress 37 and
        // 0.999 becomes 99.
        progressBar.setProgress((int) (phonePartCount * 100));
    }

    private void setClickListeners() {
        acquireText.setOnClickListener(new View.OnClickListener() {
            //是否锁定
            private boolean clickLocked = false;
            @Override
            public void onClick(View v) {
                // After a reward, or with no placement, a tap notifies closeListener and dismisses
                // instead of requesting another ad.
                if (rewarded || TextUtils.isEmpty(placementId)) {
                    if (closeListener != null) {
                        closeListener.onClose();
                    }
                    dismiss();
                    return;
                }
                if(clickLocked){
                    ToastUtils.showShort("");
                    return;
                }
                clickLocked = true;
                // The lock is released by a delayed runnable on the button's own handler. A second
                // tap within 3 seconds is refused even if the ad request already failed.
                acquireText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;
                    }
                },3000);
                onAcquireClick();
            }
        });
        // The close icon dismisses without calling closeListener. Only the acquire-button path
        // calls it.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void findViews() {
        acquireText = contentView.findViewById(R.id.voice_dialog_reward_part_acquire_part_tv);
        descText = contentView.findViewById(R.id.voice_dialog_reward_part_reward_desc_tv);
        signDayText = contentView.findViewById(R.id.voice_dialog_reward_part_sign_day_tv);
        closeImage = contentView.findViewById(R.id.voice_dialog_reward_part_iv_close);
        acquireAdImage = contentView.findViewById(R.id.voice_dialog_reward_part_acquire_ad_iv);
        adContainer = contentView.findViewById(R.id.voice_reward_part_ad_container_rl);
        phonePartCountText = contentView.findViewById(R.id.voice_activity_lucky_phone_part_count_tv);
        progressBar = contentView.findViewById(R.id.voice_activity_lucky_phone_part_pb);
    }

    /**
     * 点击领取
     */
    private void onAcquireClick() {
        // AdLoad.isReady decides between playing an already cached ad for this placement and
        // loading one live behind a loading dialog.
        boolean isReady = AdLoad.isReady(placementId);
        AppLogger.INSTANCE.d("-------------->>> triggerShowAd ready = " + isReady);
        if (isReady) {
            showCachedAd();
        } else {
            loadAndShowAd();
        }

    }

    private void showCachedAd() {
        // release() is called on the handle as soon as it arrives, the same step the live path
        // labels as playing the ad. The native ad is requested when playback starts, and errors
        // are ignored here.
        AdLoad.loadReward(getContext(), placementId , new RewardListener() {
            @Override
            public void onLoaded(ReleaseCallback ad) {
                ad.release();
            }

            @Override
            public void onResult(boolean isReward) {
                onAdRewarded(isReward);
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onStart() {
                //加载原生广告
                loadBannerAd("");
            }

            @Override
            public void onError(String error) {

            }
        });

    }


    /**
     * 实时加载广告并处理结果
     */
    private void loadAndShowAd() {
        //显示加载动画
        LoadingDialogManager.getInstance().showWithOptions(context, false, "正在加载广告...");
        //加载广告
        AdLoad.loadReward(getContext(), "", new RewardListener() {
            // The live path shows the loading dialog first. That dialog is dismissed in this
            // callback or in onError, so a load that never calls back leaves it showing.
            @Override
            public void onLoaded(ReleaseCallback ad) {
                //关闭动画
                LoadingDialogManager.getInstance().dismissDelayed();
                //加载原生广告
                loadBannerAd("");
                //播放广告
                ad.release();
            }


            @Override
            public void onResult(boolean isReward) {
                // Both ad paths route their result through onAdRewarded, so granting happens in
                // one place.
                onAdRewarded(isReward);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(String error) {
                //错误
                ToastUtils.showShort("非常抱歉，加载广告失败了,请检查网络后稍后再试");
                //关闭动画
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onClosed() {
            }
        });

    }

    /**
     * 完整看完广告
     */
    private void showWatchVideoToast() {
        // Shown when the ad result reports no reward. The dialog's state is left unchanged, so the
        // user can tap again and retry.
        ToastUtils.showShort("观看完视频就可以领取奖励了哦~");
    }

    /**
     * 加载原生广告
     */
    private void loadBannerAd(String placementId) {
        // The width is the screen width in dp minus 24, so a 360 dp screen requests a 336 dp ad.
        // The parameter, not the placementId field, selects the native slot.
        int width = ScreenUtils.getScreenWidthDp(EarnState.context) - 24;
        AdLoad.loadNative(getContext(), width, -1, placementId, new NativeListener() {
            @Override
            public void onLoaded(NativeViewRenderer ad) {
                // The container is revealed only when a native ad actually loads. Load errors
                // leave it as it was.
                adContainer.setVisibility(View.VISIBLE);
                ad.renderInto(adContainer);
            }


            @Override
            public void onError(String error) {
            }

            @Override
            public void onReady() {

            }
        });
    }


    /**
     * A false result only shows a toast. A true result grants the item first: reward id 102
     * registers an EarnSdk task callback, and every other id adds a fragment of the item's draw
     * part type to RewardPool.
     */
    private void onAdRewarded(boolean isReward) {
        if (!isReward) {
            showWatchVideoToast();
            return;
        }
        if (rewardInfo.getRewardId() == 102) {
            EarnSdk.setTaskStateCallback("", new TaskListener() {
                @Override
                public void onTaskResult(TaskResult result) {
                }

                @Override
                public void onTaskProgress(int taskId, String taskName) {
                }
            });
        } else {
            RewardPool.grantFragment(rewardInfo.getDrawPartType());
        }
        if (rewardCallback != null) {
            rewardCallback.onRewarded();
        }
        // Set after the callback runs. From here on, an acquire tap closes the dialog instead of
        // showing another ad.
        rewarded = true;
        if(rewardInfo.getSceneType()== 1003){
            acquireText.setText("");
        }else if(rewardInfo.getSceneType()== 1001){
            acquireText.setText("");
        }else{
            acquireText.setText("抽取更多碎片");
        }


        // The draw part types 2001 through 2004 pick a description text. Any other value keeps the
        // empty default.
        int scene = rewardInfo.getDrawPartType();
        String rewardText = "";
        switch (scene) {
            case 2001:
                rewardText = "";
                break;
            case 2002:
                rewardText = "";
                break;
            case 2003:
                rewardText = "";
                break;
            case 2004:
                rewardText = "";
                break;
        }
        descText.setText(rewardText + "");
        // INVISIBLE instead of GONE keeps the icon's space, so the button layout does not shift
        // after the reward.
        acquireAdImage.setVisibility(View.INVISIBLE);

        // The counter is read again after the grant, so the text and progress bar show the new
        // total.
        double phonePartCount = LuckyDrawCounter.INSTANCE.getPhonePartCount();
        phonePartCountText.setText(String.format(context.getString(R.string.ot_n_current_phone_part_count), ActiveLuckyPhoneDrawActivity.formatPartCount(phonePartCount)));
        progressBar.setProgress((int) (phonePartCount * 100));
    }


    /**
     * 设置相关事件监听
     */
    public interface CloseListener {
        /**
         * Invoked only from the acquire button's close path, just before dismiss.
         */
        void onClose();
    }

    private CloseListener closeListener;

    /**
     * Returns this so it can be chained after a factory call.
     */
    public RewardPartDialog setCloseListener(CloseListener listener) {
        this.closeListener = listener;
        return this;
    }
}
