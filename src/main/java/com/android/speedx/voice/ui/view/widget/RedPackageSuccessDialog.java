/*
 * Shows a non-cancelable dialog announcing a red-packet coupon, with the coupon price from remote
 * config and buttons to use it on the VIP page or to close it. createAndShow is the only entry
 * point: it builds the dialog, blocks cancelling by back key and outside taps, then shows it and
 * adjusts the window layout. Building the view sets an AppStatsHolder flag and reports an event,
 * each button reports its own event before dismissing, and dismiss clears the stored context.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.ui.view.activity.VipOpenActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.EventReporter;

/**
 * 获取成功红包弹框
 */
public class RedPackageSuccessDialog extends Dialog {


    private TextView couponsText;

    private View rootView;

    private TextView descText;

    /**
     * Kept so the use button can start VipOpenActivity; set to null in dismiss.
     */
    private Context context;
    /**
     * Returns nothing, so callers cannot hold or dismiss the dialog themselves; only its buttons
     * close it.
     */
    public static void createAndShow(Context context){
        RedPackageSuccessDialog dialog = new RedPackageSuccessDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.applyWindowLayout();
    }

    private void applyWindowLayout() {
        // The window is shown before its attributes are touched, and then its attribute object
        // gets match-parent width, wrap-content height and centred gravity.
        show();
        WindowManager.LayoutParams layoutParams;
        Window window = getWindow();
        if (window != null && (layoutParams = window.getAttributes()) != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
        }
    }

    private RedPackageSuccessDialog(Context context) {
        super(context);
        this.context = context;
        initView(context);

    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_acquire_red_package_success, null);
        Window window = getWindow();
        if (window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        findViews();
        bindUseClick();
        bindCloseButton();
        // Runs after findViews, since it writes into the two text views that findViews looks up.
        updateCouponPrice();

        // The flag and the event happen once per constructed dialog, before the content view is
        // set.
        AppStatsHolder.FlagStore.setFlagA();
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""),
                StringFogHelper.encode(""));
        setContentView(rootView);
    }

    private void updateCouponPrice() {
        // One string fills both the price view and the description, so the two always show the
        // same value.
        String price = String.valueOf(ActiveRemoteConfig.RedPackageHelper.getCouponPrice(AppDataManager.getInstance().getRemoteConfig()));
        couponsText.setText(price);
        descText.setText(String.format(getContext().getString(R.string.voice_red_package_coupons_send_desc),
                price));
    }

    private void findViews() {
        descText = rootView.findViewById(R.id.voice_dialog_acquire_red_package_success_coupons_desc_tv);
        couponsText = rootView.findViewById(R.id.voice_dialog_acquire_red_package_success_coupons_tv);
    }

    private void bindUseClick() {
        View view = rootView.findViewById(R.id.voice_dialog_acuqire_red_package_use_tv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts before dismiss, while context is still set, because dismiss
                // nulls it.
                VipOpenActivity.start(context, StringFogHelper.encode(""));
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""),
                        StringFogHelper.encode(""));
                dismiss();
            }
        });
    }

    private void bindCloseButton() {
        View view = rootView.findViewById(R.id.voice_dialog_acuqire_red_package_use_close_iv);
        // Made visible in code, so the close icon shows whatever visibility the layout gives it.
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""),
                StringFogHelper.encode(""));
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after the parent dismiss, so the dialog no longer holds the context once it is
        // closed.
        context = null;
    }
}
