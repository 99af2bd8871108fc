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
import com.android.speedx.voice.utils.CacheHelper;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.free.common.config.AppContext;
import com.free.common.utils.EventTracker;
import com.free.common.utils.Logger;
import com.free.common.utils.ToastHelper;

import mobi.melvono.ads.AdSdk;
import mobi.melvono.ads.AdSdk.AdLoadListener;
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
    private int selectType;
    private boolean isF;

    public static void open(Activity activity) {
        new PickTypeDialog(activity).showWindow();
    }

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

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_drift_pick_type, null);
        findView();
        setListener();
        loadInfo();
        setContentView(rootView);
    }

    private void loadInfo() {
        selectType = CacheHelper.DailyCounterStore.getRoundCount();
        isF = CacheHelper.PermissionChecker.isQuotaAllowedF(1);
        if (CacheHelper.PermissionChecker.isTier2Allowed()) {
            isF = true;
        }
        select(selectType);
    }

    /**
     * 3 随机，2 女，1 男
     */
    private void select(int selectType) {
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
                EventTracker.trackEvent(StringFogHelper.encode(""), StringFogHelper.encode(""));
                dismiss();
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackEvent(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(selectType));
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
                selectType = 2;
                Logger.logDebugChunkedTagged(StringFogHelper.encode("") + isF);
                if (isF) {
                    sureText.setText(StringFogHelper.encode(""));
                } else {
                    sureText.setText(StringFogHelper.encode(""));
                }
                EventTracker.trackEvent(StringFogHelper.encode(""), StringFogHelper.encode(""));
                select(2);
            }
        });

        randomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureText.setText(StringFogHelper.encode(""));
                selectType = 3;
                EventTracker.trackEvent(StringFogHelper.encode(""), StringFogHelper.encode(""));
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
                EventTracker.trackEvent(StringFogHelper.encode(""), StringFogHelper.encode(""));
                select(1);
            }
        });
    }

    /**
     * 提交类型数据
     */
    private void submit() {
        CacheHelper.DailyCounterStore.setRoundCount(selectType);

        ToastHelper.showToastThrottled(StringFogHelper.encode(""));
        dismiss();
    }

    private void findView() {
        randomText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_random_tv);
        girlText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_girl_tv);
        boyText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_boy_tv);

        sureText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_sure_tv);
        closeImage = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_close);
    }

    private void checkAdAndShow() {
        if (AdSdk.isAdReady(StringFogHelper.encode(""))) {
            // 显示广告
            showRewardAd();
        } else {
            // 显示加载对话框，并请求广告
            showInterstitialAd();
        }
    }

    private void showRewardAd() {
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdLoadListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdResult(boolean success) {
                PickTypeDialog.this.onAdResult(success);
            }

            @Override
            public void onAdLoaded(AdStateHolder adStateHolder) {

            }

            @Override
            public void onAdError(String error) {
                FlyActiveManager.getInstance().onRewardClaimed(1, 9);
            }

            @Override
            public void onAdClosed() {

            }
        });
        AdSdk.loadAd(StringFogHelper.encode(""));
    }

    private void showInterstitialAd() {
        LoadingDialogManager.getInstance().showWithOptions(
                context, false, StringFogHelper.encode("")); // 显示加载对话框
        final AdLoadListener interstitialAdListener = new AdLoadListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdResult(boolean success) {
                PickTypeDialog.this.onAdResult(success);
            }

            @Override
            public void onAdLoaded(AdStateHolder adStateHolder) {
                adStateHolder.release();
                LoadingDialogManager.getInstance().dismissDelayed(); // 隐藏加载对话框
            }

            @Override
            public void onAdError(String s) {
                ToastHelper.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed(); // 隐藏加载对话框
                FlyActiveManager.getInstance().onRewardClaimed(1, 10);
            }

            @Override
            public void onAdClosed() {

            }
        };

        // 加载广告并注册回调
        AdSdk.show(AppContext.getInstance().getContext(), StringFogHelper.encode(""), interstitialAdListener);
    }

    private void onAdResult(boolean success) {

        if (!success) {
            ToastHelper.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        CacheHelper.PermissionChecker.setQuotaF(1);
        submit();
    }
}
