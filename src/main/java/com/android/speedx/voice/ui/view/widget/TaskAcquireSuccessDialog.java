/*
 * Shows a success dialog with a slot for a native ad and a short countdown that must finish before
 * the close icon appears. The private constructor inflates and wires the view, starts the
 * countdown, and requests a native ad; when an ad loads, it is rendered into the ad container.
 * createAndShow then makes the dialog non-cancelable and shows it centered. countDownHandler
 * drives the countdown and schedules itself again until countDown reaches zero. A listener set
 * through setListener receives onAgain when the again button is tapped, after the dialog has been
 * dismissed.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

public class TaskAcquireSuccessDialog extends Dialog {
    private RelativeLayout adContainer;
    private TaskAcquireListener listener;
    private RelativeLayout countDownRoot;
    private TextView countDownText;
    private ImageView closeImage;
    // Counts down, then swaps the countdown for the close button
    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            TaskAcquireSuccessDialog.this.countDown -= 1;
            if (TaskAcquireSuccessDialog.this.countDown == 0) {
                TaskAcquireSuccessDialog.this.countDownRoot.setVisibility(View.GONE);
                TaskAcquireSuccessDialog.this.closeImage.setVisibility(View.VISIBLE);
            } else {
                TaskAcquireSuccessDialog.this.countDownText.setText(String.valueOf(TaskAcquireSuccessDialog.this.countDown));
                TaskAcquireSuccessDialog.this.countDownHandler.sendEmptyMessageDelayed(1, 1300L);
            }

        }
    };
    /**
     * The value is decremented before the zero check, so the handler only ever writes 2 or 1 into
     * the text.
     */
    private int countDown = 3;

    public static TaskAcquireSuccessDialog createAndShow(Context context) {
        TaskAcquireSuccessDialog dialog = new TaskAcquireSuccessDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showCentered();
        return dialog;
    }


    private void showCentered() {
        this.show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Clears the default dialog background so that only the inflated layout is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }

    }

    private TaskAcquireSuccessDialog(Context context) {
        super(context);
        this.initView(context);
        this.loadNativeAd();
    }


    private void loadNativeAd() {
        NativeAdLoader adLoader = new NativeAdLoader(this.getContext(), StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample);
        adLoader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdLoaded(ViewAdNode adNode) {
                // The container becomes visible only when an ad arrives; onAdReady and onAdError
                // leave its visibility as it was.
                adContainer.setVisibility(View.VISIBLE);
                adNode.renderInto(adContainer);
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdError(AdChainLink error) {
            }
        });
        adLoader.setSize(330, -1);
        adLoader.loadAd(1);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_task_acquire_success, null);
        this.countDownRoot = contentView.findViewById(R.id.voice_dialog_task_acquire_count_down_root);
        this.adContainer = contentView.findViewById(R.id.voice_dialog_task_ad_container_rl);
        this.closeImage = contentView.findViewById(R.id.voice_dialog_task_acquire_close);
        this.countDownText = contentView.findViewById(R.id.voice_dialog_task_acquire_count_down_tv);
        this.closeImage.setOnClickListener(clicked -> this.onCloseClick(clicked));
        contentView.findViewById(R.id.voice_dialog_lucky_cat_again_btn).setOnClickListener(clicked -> this.onAgainClick(clicked));
        this.setContentView(contentView);
        // Only this first tick is scheduled here; each later tick is posted by the handler itself,
        // so no more than one countdown message is pending at a time.
        this.countDownHandler.sendEmptyMessageDelayed(1, 2000L);
    }

    private void onCloseClick(View clicked) {
        this.dismiss();
    }

    /**
     * Dismisses before notifying, and does nothing else when no listener was set.
     */
    private void onAgainClick(View clicked) {
        this.dismiss();
        if (this.listener != null) {
            this.listener.onAgain();
        }

    }

    /**
     * Returns this so the call can be chained onto createAndShow. The dialog is already showing by
     * then, so the listener only has to be in place before the again button is tapped.
     */
    public TaskAcquireSuccessDialog setListener(TaskAcquireListener listener) {
        this.listener = listener;
        return this;
    }

    public interface TaskAcquireListener {
        void onAgain();
    }
}
