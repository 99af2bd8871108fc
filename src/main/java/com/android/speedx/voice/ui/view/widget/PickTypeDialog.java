/*
 * Shows a centered dialog for choosing one of three types (3, 2 or 1) and saves the choice with
 * AppStatsHolder.DailyCounterStore.setRoundCount. On creation it reads the stored type to
 * preselect an option and computes isF, which decides whether confirming needs an ad. Each option
 * click updates selectType, relabels the confirm text and calls select(), which clears all three
 * options through reset() and then highlights one. Confirm submits at once for type 3 or when isF
 * is true. Otherwise it goes through checkAdAndShow, and a successful ad result in onAdResult sets
 * the quota flag and then submits.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.analytics.FlyActiveManager;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.free.common.config.AppContext;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

/**
 * 选择类型
 */
public class PickTypeDialog extends Dialog {

    public static final String KEY_TEXT = StringFogHelper.encode("");
    private static final int DEFAULT_TYPE = 1;

    private Context context;

    private TextView randomText, girlText, boyText, sureText;
    private ImageView closeImage;
    private View rootView;
    /**
     * The current choice, which is 3, 2 or 1 as documented on select(); submit() persists it and
     * the confirm click reports it.
     */
    private int selectType;
    /**
     * When true, confirming type 1 or 2 skips the ad; it is assigned only in loadInfo, so it does
     * not change while the dialog is open.
     */
    private boolean isF;

    /**
     * The constructor is private, so this is the only way to build the dialog, and it shows the
     * dialog in the same step.
     */
    public static void open(Activity activity) {
        new PickTypeDialog(activity).showWindow();
    }

    /**
     * Shows the dialog first and then gives the window a transparent background, wrap-content size
     * and centered gravity; a null window or null attributes simply skip those steps.
     */
    private void showWindow() {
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

    private PickTypeDialog(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Views must be found before setListener and loadInfo touch them; the content view is attached
     * last.
     */
    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_drift_pick_type, null);
        findView();
        setListener();
        loadInfo();
        setContentView(rootView);
    }

    private void loadInfo() {
        // A stored value other than 1, 2 or 3 leaves no option highlighted, because select()
        // matches none of the branches after reset().
        selectType = AppStatsHolder.DailyCounterStore.getRoundCount();
        // isF ends up true if either the quota check for 1 or the tier-2 check passes; for
        // example, a failed quota check with tier 2 allowed still yields true.
        isF = AppStatsHolder.PermissionChecker.isQuotaAllowedF(1);
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            isF = true;
        }
        select(selectType);
    }

    /**
     * 3 随机，2 女，1 男
     */
    private void select(int selectType) {
        // Clearing all three first ensures that only one option is highlighted after a change.
        reset();
        if (selectType == 3) {
            randomText.setBackgroundResource(R.drawable.voice_shape_drift_bottle_pick_type_select_bg);
            randomText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        } else if (selectType == 2) {
            girlText.setBackgroundResource(R.drawable.voice_shape_drift_bottle_pick_type_select_bg);
            girlText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        } else if (selectType == 1) {
            boyText.setBackgroundResource(R.drawable.voice_shape_drift_bottle_pick_type_select_bg);
            boyText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        }
    }

    /**
     * Restores the unselected text color and removes the selection background on every option.
     */
    private void reset() {
        randomText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        girlText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        boyText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        randomText.setBackground(null);
        girlText.setBackground(null);
        boyText.setBackground(null);
    }

    private void setListener() {

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                dismiss();
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen type is reported before branching, so every confirm click is recorded
                // even when an ad follows.
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(selectType));
                // Type 3 never needs an ad, whatever isF is.
                if (selectType == 3) {
                    submit();
                    return;
                }
                if (isF) {
                    submit();
                } else {
                    checkAdAndShow();
                }
            }
        });

        girlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm label depends on isF, so the user sees whether confirming will need
                // an ad.
                selectType = 2;
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + isF);
                if (isF) {
                    sureText.setText(StringFogHelper.encode(""));
                } else {
                    sureText.setText(StringFogHelper.encode(""));
                }
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                select(2);
            }
        });

        randomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Random uses one label only, because it never goes through the ad path.
                sureText.setText(StringFogHelper.encode(""));
                selectType = 3;
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                select(3);
            }
        });

        boyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 1;
                if (isF) {
                    sureText.setText(StringFogHelper.encode(""));
                } else {
                    sureText.setText(StringFogHelper.encode(""));
                }
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                select(1);
            }
        });
    }

    /**
     * 提交类型数据
     */
    private void submit() {
        // Reached from the confirm click or from a successful ad result; it persists selectType,
        // shows a toast and closes the dialog.
        AppStatsHolder.DailyCounterStore.setRoundCount(selectType);

        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        dismiss();
    }

    private void findView() {
        randomText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_random_tv);
        girlText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_girl_tv);
        boyText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_boy_tv);

        sureText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_sure_tv);
        closeImage = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_close);
    }

    /**
     * The branch depends only on AdHelper.isAdReady; both paths end in onAdResult through their
     * listeners.
     */
    private void checkAdAndShow() {
        if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
            // 显示广告
            showRewardAd();
        } else {
            // 显示加载对话框，并请求广告
            showInterstitialAd();
        }
    }

    private void showRewardAd() {
        // The listener sends onFinished to onAdResult; onError only calls
        // FlyActiveManager.onRewardClaimed(1, 9) and leaves the dialog open without a toast.
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onExposed() {

            }

            @Override
            public void onFinished(boolean success) {
                PickTypeDialog.this.onAdResult(success);
            }

            @Override
            public void onReady(AdStateHolder adStateHolder) {

            }

            @Override
            public void onError(String error) {
                FlyActiveManager.getInstance().onRewardClaimed(1, 9);
            }

            @Override
            public void onClicked() {

            }
        });
        // The callback is registered before preload is called on the same key.
        AdHelper.preload(StringFogHelper.encode(""));
    }

    private void showInterstitialAd() {
        // A loading dialog covers the wait; the listener below hides it in both onReady and
        // onError.
        LoadingDialogManager.getInstance().showWithOptions(
                context, false, StringFogHelper.encode("")); // 显示加载对话框
        final AdHelper.AdLoadListener interstitialAdListener = new AdHelper.AdLoadListener() {
            @Override
            public void onExposed() {

            }

            @Override
            public void onFinished(boolean success) {
                PickTypeDialog.this.onAdResult(success);
            }

            @Override
            public void onReady(AdStateHolder adStateHolder) {
                // Releases the ad state holder it receives and hides the loader; the result itself
                // still arrives through onFinished.
                adStateHolder.release();
                LoadingDialogManager.getInstance().dismissDelayed(); // 隐藏加载对话框
            }

            @Override
            public void onError(String s) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed(); // 隐藏加载对话框
                // This error path differs from the reward path: it shows a toast and passes 10
                // instead of 9.
                FlyActiveManager.getInstance().onRewardClaimed(1, 10);
            }

            @Override
            public void onClicked() {

            }
        };

        // 加载广告并注册回调
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.encode(""), interstitialAdListener);
    }

    /**
     * On failure it only shows a toast and keeps the dialog open, so the user can confirm again;
     * on success it grants quota F for 1 before submit() persists the type and dismisses.
     */
    private void onAdResult(boolean success) {

        if (!success) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        AppStatsHolder.PermissionChecker.setQuotaF(1);
        submit();
    }
}
