/*
 * Shows a centered dialog that counts down the seconds left until RedPackageSuccessDialog opens.
 * The interval and coupon price come from the remote config, and the start time comes from
 * AppStatsHolder.FlagStore. The static showCountDown builds the dialog; its constructor inflates
 * the layout, binds views and listeners, and registers a one-second ticker on DelayedTaskScheduler
 * under id 1004. Each tick rewrites the remaining time, and when the ticker finishes the dialog
 * opens the success dialog and dismisses itself. Both dismiss and window detachment remove task
 * 1004.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.TimedItem;
import com.free.common.utils.DateUtils;
import com.free.common.utils.EventReporter;

public class RedPackageCountDownDialog extends Dialog {

    private View contentView;
    private TextView countDownText;
    private TextView couponsText;
    private ImageView closeButton;

    /**
     * This is the only way to create the dialog, since the constructor is private; the dialog is
     * shown at once and no reference is returned, so callers cannot dismiss it themselves.
     */
    public static void showCountDown(Activity owner) {
        new RedPackageCountDownDialog(owner).applyWindowLayout();
    }

    /**
     * Shows the dialog first, then edits the window's attributes in place to full width, content
     * height and centered gravity.
     */
    private void applyWindowLayout() {
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
            }
        }
    }

    private RedPackageCountDownDialog(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Order matters: bindViews fills the view fields that bindListeners and refreshCountDown then
     * dereference, so calling either of them before bindViews would throw a NullPointerException;
     * the content view is set only after the texts already hold their first values.
     */
    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_acquire_red_package_count_down, null);
        Window win = getWindow();
        if (null != win) {
            win.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        bindViews();
        bindListeners();
        refreshCountDown();
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        setContentView(contentView);
    }

    private void bindViews() {
        countDownText = contentView.findViewById(R.id.voice_dialog_red_package_count_down_tv);
        couponsText = contentView.findViewById(R.id.voice_dialog_acquire_red_package_coupons_tv);
        closeButton = contentView.findViewById(R.id.voice_acquire_red_package_coupons_close_iv);
    }

    private void refreshCountDown() {
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        // The interval is treated as seconds: offSet subtracts elapsed seconds from it and is
        // later multiplied by 1000 to get milliseconds.
        long redPackageCountDown = ActiveRemoteConfig.RedPackageHelper.getCountDownInterval(remoteConfig);
        long time = AppStatsHolder.FlagStore.getFlagTimeOrNow();
        // seconds left: configured interval minus the seconds passed since the stored time
        long offSet = redPackageCountDown - Math.abs(System.currentTimeMillis() - time) / 1000;

        // Example: a 600 s interval and a stored time 90,000 ms ago give offSet = 600 - 90 = 510,
        // so the text starts at 510 seconds and the task below runs for 510,000 ms.
        countDownText.setText(String.format(StringFogHelper.encode(""), DateUtils.formatDuration(offSet)));
        couponsText.setText(String.format(getContext().getString(R.string.voice_red_package_coupons_price),
                String.valueOf(ActiveRemoteConfig.RedPackageHelper.getCouponPrice(remoteConfig))));

        DelayedTaskScheduler scheduler = DelayedTaskScheduler.getInstance();
        // dismiss and onDetachedFromWindow remove this ticker by id 1004; it runs offSet seconds
        // converted to milliseconds, with a 1000 ms step.
        scheduler.addTask(new TimedItem(1004, offSet * 1000, 1000) {
            @Override
            public void onTick() {
                // Runs when the countdown ends: it hides the countdown text, opens the success
                // dialog with this dialog's context, then dismisses, which also removes task 1004.
                countDownText.setVisibility(View.GONE);
                RedPackageSuccessDialog.createAndShow(getContext());
                dismiss();
            }

            @Override
            public void onTickAt(long millisUntilFinish) {
                // millisUntilFinish is cut to whole seconds before formatting, matching the
                // seconds value used for the first text.
                countDownText.setText(String.format(StringFogHelper.encode(""), DateUtils.formatDuration(millisUntilFinish / 1000)));
            }
        });
    }

    @Override
    public void dismiss() {
        // Removes the ticker registered in refreshCountDown, so the shared scheduler no longer
        // holds a task that writes into this closed dialog's views.
        super.dismiss();
        DelayedTaskScheduler scheduler = DelayedTaskScheduler.getInstance();
        scheduler.removeTask(1004);
    }

    // the owner destroyed while the countdown shows removes the window without a dismiss
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DelayedTaskScheduler.getInstance().removeTask(1004);
    }

    private void bindListeners() {
        // Only the close icon dismisses; a tap anywhere else on the content reports an event and
        // leaves the dialog open.
        closeButton.setOnClickListener(view -> dismiss());
        contentView.setOnClickListener(view -> {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),
                    StringFogHelper.encode(""));
        });
    }

}
