/*
 * Shows a non-cancelable notice that the floating-window trial has ended, with the floating-window
 * valid time read from remote config and three choices: open the VIP page, continue, or close.
 * Instances come only from create, which builds the view, calls
 * AppStatsHolder.AppLaunchStore.markConsentB and then shows the dialog. The continue callback is
 * attached afterwards with setCallback and is only read when the continue button is pressed.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.ui.view.activity.VipOpenActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.DateUtils;

/**
 * 悬浮窗体验到期弹框
 */
public class FloatWindowExpEndDialog extends Dialog {

    private TextView vipButton;

    private TextView continueButton;

    private ImageView closeButton;

    private TextView timeText;

    /**
     * Null until setCallback is called; the continue handler checks for null, so pressing continue
     * without a callback just closes the dialog.
     */
    private ContinueCallback callback;

    /**
     * The only way to get an instance, since the constructor is private; the dialog is already
     * showing when it is returned.
     */
    public static FloatWindowExpEndDialog create(Context context){
        FloatWindowExpEndDialog dialog = new FloatWindowExpEndDialog(context);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private FloatWindowExpEndDialog(Context context) {
        super(context);
        initView(context);

        // Called once per constructed dialog, after the view is built and before create shows it.
        AppStatsHolder.AppLaunchStore.markConsentB();
    }

    public void setCallback(ContinueCallback callback) {
        this.callback = callback;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_float_window_experience_end, null);
        Window window = getWindow();
        if (window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        // findViews must run first, because bindClickListeners and updateValidTime dereference the
        // fields it fills.
        findViews(view);
        bindClickListeners();
        updateValidTime();
        setContentView(view);
    }

    private void updateValidTime() {
        // The duration comes from the remote config held by AppDataManager and is rendered by
        // DateUtils.formatElapsedShort into the tip string.
        long time = ActiveRemoteConfig.CommonConfigHelper.getFloatWindowValidTime(AppDataManager.getInstance().getRemoteConfig());
        timeText.setText(String.format(getContext().getString(R.string.voice_vip_open_float_time_tips),
                DateUtils.formatElapsedShort(time)));
    }

    private void findViews(View view) {
        timeText = view.findViewById(R.id.voice_dialog_function_exp_end_float_time_iv);
        vipButton = view.findViewById(R.id.voice_dialog_function_exp_end_float_vip_btn);
        continueButton = view.findViewById(R.id.voice_dialog_function_exp_end_float_continue_btn);
        closeButton = view.findViewById(R.id.voice_dialog_function_exp_end_float_close_iv);
    }

    private void bindClickListeners() {
        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts VipOpenActivity with a source string from StringFogHelper, then closes
                // this dialog without notifying the callback.
                VipOpenActivity.start(getContext(), StringFogHelper.encode(""));
                dismiss();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null){
                    callback.onContinue();
                }

                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close neither opens the VIP page nor calls the callback.
                dismiss();
            }
        });
    }

    public interface ContinueCallback{
        void onContinue();
    }
}
