/*
 * Shows a dialog that the user can't cancel. It counts down while an ad loads, then replaces the
 * loading area with a success panel that offers share, close and open-my-voices actions. Building
 * the dialog inflates the layout, starts the ad request and wires the buttons. show() then prints
 * the current countDown and starts a Handler that ticks it down. A tier check and a stored per-key
 * counter choose the ad path: an AdHelper load while the count is under two, otherwise a native ad
 * rendered into adContainer. Call setCountDown before show() for the count to take effect.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.MineVoiceActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

public class LoadingAdDialog extends Dialog {
    private View successRoot;
    private RelativeLayout loadingLayout;
    private TextView countDownView;
    private RelativeLayout adContainer;
    private TextView textView;
    private View contentView;
    /**
     * Seconds left before the success panel appears. show() and the handler both decrement it. It
     * defaults to 0, so without setCountDown the first handler tick, two seconds after show(),
     * already shows the success panel.
     */
    private int countDown = 0;

    public interface SaveDialogListener {
        void onShare();

        void onClose();
    }

    private SaveDialogListener listener;

    /**
     * Neither the back key nor a touch outside closes the dialog, so the buttons wired in
     * bindButtons are the in-dialog way to leave it.
     */
    public static LoadingAdDialog create(Activity activity) {
        LoadingAdDialog dialog = new LoadingAdDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * All setup happens here, including the ad request in showAd(), so ad loading starts when the
     * dialog is built rather than when it is shown.
     */
    public LoadingAdDialog(Context context) {
        super(context);
        initView(context);
    }

    /**
     * show() runs first, which also starts the countdown. The window is then set to full width and
     * content height, centred.
     */
    public void showCentered() {
        show();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
            }
            dialogWindow.setAttributes(layoutParams);
        }
    }

    /**
     * Prints the starting count and schedules the first tick two seconds later; later ticks are
     * one second apart. Example with setCountDown(3): 3 is shown at once and countDown becomes 2.
     * The ticks then print 2, 1 and 0 at 2, 3 and 4 seconds, and the 0 tick shows the success
     * panel.
     */
    @Override
    public void show() {
        super.show();
        // Counts of 10 or more are not written here, so the layout's text stays until the first
        // tick prints the bare number.
        if (countDown < 10) {
            countDownView.setText(StringFogHelper.encode("") + countDown);
        }
        countDown--;
        handler.sendEmptyMessageDelayed(1, 2000);

    }

    /**
     * Hides the text and the loading area. The ad container is left as it was.
     */
    private void showSuccess() {
        successRoot.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

    }

    /**
     * The views are looked up on contentView before setContentView. That works because they belong
     * to the inflated tree, not to the dialog window.
     */
    private void initView(Context context) {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_common_loading_ad, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        successRoot = contentView.findViewById(R.id.voice_common_dialog_success_root);
        loadingLayout = contentView.findViewById(R.id.voice_common_dialog_loading_rl);
        countDownView = contentView.findViewById(R.id.voice_common_dialog_tv_count_down);
        adContainer = contentView.findViewById(R.id.voice_common_dialog_ad_container_rl);
        textView = contentView.findViewById(R.id.voice_common_dialog_tv_text);

        showAd();
        bindButtons();
        setContentView(contentView);
    }

    /**
     * Share notifies the listener before dismissing. Close and the my-voices button dismiss first,
     * then call onClose, and my-voices then opens MineVoiceActivity with the dialog's context. A
     * null listener only skips the callback.
     */
    private void bindButtons() {
        contentView.findViewById(R.id.voice_dialog_voice_save_share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShare();
                }
                dismiss();

            }
        });
        contentView.findViewById(R.id.voice_dialog_save_dialog_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }

            }
        });

        contentView.findViewById(R.id.voice_dialog_voice_save_mine_voice_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
                MineVoiceActivity.start(getContext());
            }
        });
    }


    public void setListener(SaveDialogListener listener) {
        this.listener = listener;
    }

    public void setCountDown(int count) {
        this.countDown = count;
    }

    /**
     * Built with the no-argument constructor, so ticks run on the looper of the thread that
     * created the dialog. Counts below 10 get the same prefix that show() uses, and larger counts
     * are printed bare. At zero or below the handler shows the success panel and stops
     * rescheduling; otherwise it schedules the next tick in one second and then decrements.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (countDown < 10) {
                countDownView.setText(StringFogHelper.encode("") + countDown);
            } else {
                countDownView.setText("" + countDown);
            }

            if (countDown <= 0) {
                showSuccess();
                return;
            }
            handler.sendEmptyMessageDelayed(1, 1000);
            countDown--;
        }
    };

    /**
     * Returns without any ad when the tier check passes. Otherwise the stored count for a key at
     * the current time picks the path. Below 2 it requests the AdHelper ad; at 2 or more it loads
     * a native ad into adContainer, which becomes visible only once an ad arrives.
     */
    private void showAd() {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        long now = System.currentTimeMillis();
        int count = AppStatsHolder.LogCounterStore.getLogCount(StringFogHelper.encode(""), now);
        LogUtils.logDebugPlain(StringFogHelper.encode("") + count);
        if (count < 2) {
            requestFreeAd();
            return;
        }
        NativeAdLoader adLoader = new NativeAdLoader(getContext(), StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample);
        adLoader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdLoaded(ViewAdNode ad) {
                adContainer.setVisibility(View.VISIBLE);
                ad.renderInto(adContainer);
            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdError(AdChainLink errorInfo) {


            }
        });
        adLoader.setSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        adLoader.loadAd(1);
    }

    /**
     * When the ad is ready, the counter that showAd reads is incremented and the ad state is
     * released, so once the count reaches 2 later dialogs take the native path. On error the
     * shared loading dialog is dismissed after a delay, and exposure shows a long toast.
     */
    private void requestFreeAd() {
        AdHelper.loadAd(getContext(), StringFogHelper.encode(""), new AdHelper.AdLoadListener() {

            @Override
            public void onFinished(boolean b) {
            }

            @Override
            public void onReady(AdStateHolder adStateHolder) {
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                AppStatsHolder.LogCounterStore.incrementLogCount(StringFogHelper.encode(""), System.currentTimeMillis());
                adStateHolder.release();

            }

            @Override
            public void onError(String s) {
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onExposed() {
                ToastUtils.showLong(StringFogHelper.encode(""));
            }

            @Override
            public void onClicked() {

            }
        });
    }
}
