/*
 * Offers a time-limited coupon discount on a VIP product. During construction, bindData looks up
 * the coupon for the price item's product. It subtracts the coupon amount from either the
 * first-charge price or the regular price, and builds a discounted price item that is used for
 * payment. A countdown registered with DelayedTaskScheduler under id 1002 shows the remaining
 * seconds. That task is removed when payment starts and on dismiss, and it is restarted after a
 * failed payment. The close and pay buttons report events that depend on the price style and the
 * remaining seconds. A successful payment dismisses the dialog and notifies the optional success
 * listener.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.android.speedx.voice.bean.VipOpenPageConfig;
import com.android.speedx.voice.bean.VipOpenPriceInfo;
import com.android.speedx.voice.bean.VipOpenPriceItemBean;
import com.android.speedx.voice.bean.VoiceVipCouponsInfo;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.FloatRoundUtils;
import com.android.speedx.voice.utils.TimedItem;
import com.android.speedx.voice.utils.ViewPulseAnimator;
import com.android.speedx.voice.utils.VipUtils;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.DateUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

public class VipSaveCouponsDialog extends Dialog {
    /**
     * Set to null in dismiss, so it holds the activity only while the dialog is live.
     */
    private Activity ownerActivity;
    private VipOpenPageConfig pageConfig;

    private VipOpenPriceInfo priceInfo;

    private VipOpenPriceItemBean priceItem;
    /**
     * A copy of priceItem carrying the coupon-reduced price. This item, not priceItem, is passed
     * to the payment dialog.
     */
    private VipOpenPriceItemBean discountPriceItem;

    private VoiceVipCouponsInfo couponsInfo;
    private VoiceVipCouponsInfo.CouponsDetailBean couponsDetail;

    private ImageView closeIcon;
    private TextView reducePriceText;
    private TextView currentPriceText;
    private TextView prePriceText;
    private TextView autoOpenText;
    private TextView countDownText;
    private TextView tipsText;
    private TextView countDownDescText;

    /**
     * The undiscounted base price chosen in bindData. It is also sent as the parameter of the open
     * event in initView.
     */
    private float price;
    /**
     * The latest countdown value in milliseconds. The click handlers divide it by 1000 to report
     * whole seconds.
     */
    private long remainMillis;

    public interface OnSuccessListener {

        void onSuccess();
    }

    /**
     * The dialog is returned even when no coupon matched and it was never shown. In that case it
     * has already been dismissed.
     */
    public static VipSaveCouponsDialog showDialog(
            Activity ownerActivity,
            VipOpenPriceInfo priceInfo,
            VipOpenPageConfig pageConfig,
            VoiceVipCouponsInfo couponsInfo
    ) {
        VipSaveCouponsDialog dialog = new VipSaveCouponsDialog(ownerActivity, priceInfo, pageConfig, couponsInfo);

        // Back presses and taps outside do not close the dialog. Only the close icon, a successful
        // payment or a missing coupon end it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.showWindow();

        return dialog;
    }

    private void showWindow() {
        // no coupon for this product: bindData has dismissed the dialog already
        if (couponsDetail == null) {
            return;
        }
        // After showing, the window takes the full width, wraps its content height and is centred.
        show();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.CENTER;
            }

            window.setAttributes(attributes);
        }
    }

    private VipSaveCouponsDialog(
            Activity ownerActivity,
            VipOpenPriceInfo priceInfo,
            VipOpenPageConfig pageConfig,
            VoiceVipCouponsInfo couponsInfo
    ) {
        super(ownerActivity, R.style.voice_common_dialog_style);

        this.ownerActivity = ownerActivity;
        this.pageConfig = pageConfig;
        this.priceInfo = priceInfo;
        this.couponsInfo = couponsInfo;
        // Incremented each time a dialog is constructed, including when no coupon is found and it
        // never appears.
        AppStatsHolder.PermissionChecker.incrementOperatorValue();
        initView(ownerActivity);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_vip_save_coupons, null);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        findViews(view);
        bindClickListeners();
        bindData();

        setContentView(view);

        // Style 1 picks one event and other styles pick the other. The price is turned into a
        // string by concatenation, so 19.9f becomes "19.9".
        if (priceInfo.getStyle() == 1) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(price + ""));
        } else {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(price + ""));
        }
    }

    private void bindClickListeners() {
        autoOpenText.setOnClickListener(view -> {
            if (priceInfo.getStyle() == 1) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(remainMillis / 1000));
            } else {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(remainMillis / 1000));
            }

            startPayFlow();
        });

        closeIcon.setOnClickListener(view -> {
            if (priceInfo.getStyle() == 1) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(remainMillis / 1000));
            } else {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(remainMillis / 1000));
            }

            dismiss();
        });

        ViewPulseAnimator.startPulse(autoOpenText);
    }

    private void startPayFlow() {
        // The countdown is paused while paying and restarted if the payment fails
        DelayedTaskScheduler.getInstance().removeTask(1002);

        // Passing discountPriceItem means the payment dialog works with the coupon price, not the
        // original one.
        VipPayWayDialog.showPayWay(ownerActivity, discountPriceItem, pageConfig, StringFogHelper.encode(""), StringFogHelper.encode("")
        ).setPayCallback(new VipPayWayDialog.PayCallback() {
            @Override
            public void onPaySuccess() {
                dismiss();

                if (successListener != null) {
                    successListener.onSuccess();
                }
            }

            @Override
            public void onPayFailed(RequestException e) {
                VipOpenPageConfig.VipCommonConfig vipCommonConfig = pageConfig.getVipCommonConfig();
                // Default interval of 60 seconds in milliseconds. The configured value is also
                // given in seconds, so a value of 30 becomes 30000.
                int intervalCount = 60 * 1000;
                if (vipCommonConfig != null) {
                    intervalCount = vipCommonConfig.getVipSaveCouponsInterval() * 1000;
                }

                // After a failure the countdown restarts from the full interval, not from
                // remainMillis.
                startCountDown(intervalCount, 1000);
            }
        });
    }

    private void bindData() {
        // This runs inside the constructor, before show. If no coupon is found, dismiss is called
        // here and showWindow then skips show().
        priceItem = priceInfo.getPriceItemBean();

        couponsDetail = couponsInfo.getCouponsDetailInfo(priceItem.getProductId());
        if (couponsDetail == null) {
            dismiss();

            return;
        }

        float reducePrice;
        // Eligibility picks the reduction and the base price as a pair. For example, a first price
        // of 10 on a first-charge price of 30 gives currentPrice 20 after FloatRoundUtils
        // rounding.
        if (VipUtils.isFirstChargeEligible(priceItem)) {
            reducePrice = couponsDetail.getFirstPrice();
            price = priceItem.getFirstChargePrice();
        } else {
            reducePrice = couponsDetail.getOtherPrice();
            price = priceItem.getPrice();
        }

        float currentPrice = FloatRoundUtils.roundFloat(price - reducePrice);

        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + currentPrice + StringFogHelper.encode("") + reducePrice + StringFogHelper.encode("") + price);

        // currentPrice is passed twice, in both price positions of the constructor. The other
        // fields are copied from priceItem.
        discountPriceItem = new VipOpenPriceItemBean(priceItem.getVipType(), currentPrice,
                priceItem.getOpenValidDays(), priceItem.getProductId(),
                priceItem.isSupportFirstCharge(), currentPrice);

        reducePriceText.setText(String.format(StringFogHelper.encode(""), String.valueOf(reducePrice)));
        currentPriceText.setText(String.format(StringFogHelper.encode(""), String.valueOf(currentPrice), DateUtils.formatPeriodWithUnit(priceItem.getOpenValidDays())));
        prePriceText.setText(String.format(StringFogHelper.encode(""), price, DateUtils.formatPeriodWithUnit(priceItem.getOpenValidDays())));
        // The strike-through flag is added on top of currentPriceText's paint flags, and the
        // result is applied to prePriceText.
        prePriceText.setPaintFlags(currentPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A VIP type of 10 selects the first name and any other type selects the second.
        String vipName = priceItem.getVipType() == 10 ?
                StringFogHelper.encode("") : StringFogHelper.encode("");
        tipsText.setText(String.format(ownerActivity.getString(R.string.voice_drift_coupons_tips),
                vipName, DateUtils.formatPeriod(priceItem.getOpenValidDays()), String.valueOf(reducePrice)));

        VipOpenPageConfig.VipCommonConfig vipCommonConfig = pageConfig.getVipCommonConfig();
        // The same interval in seconds feeds the visible text, the description and the countdown,
        // which receives it multiplied by 1000.
        int intervalCount = 60;
        if (vipCommonConfig != null) {
            intervalCount = vipCommonConfig.getVipSaveCouponsInterval();
        }

        countDownText.setText(intervalCount + StringFogHelper.encode(""));
        countDownDescText.setText(String.
                format(getContext().getString(R.string.voice_coupons_valid_time_desc), intervalCount));

        startCountDown(intervalCount * 1000, 1000);
    }

    private void startCountDown(int durationMillis, int tickMillis) {
        // Reset to the full duration so that a click before the first tick reports the whole
        // interval.
        remainMillis = durationMillis;

        // Id 1002 is shared with the removeTask calls in startPayFlow and dismiss, which is how
        // those calls stop this countdown.
        TimedItem timedItem = new TimedItem(1002, durationMillis, tickMillis) {
            @Override
            public void onTick() {

            }

            @Override
            public void onTickAt(long millisUntilFinished) {
                // Shows whole seconds only, so 45300 ms is displayed as 45.
                remainMillis = millisUntilFinished;

                countDownText.setText((millisUntilFinished / 1000) + StringFogHelper.encode(""));
            }
        };

        DelayedTaskScheduler.getInstance().addTask(timedItem);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (autoOpenText != null) {
            autoOpenText.setTag(R.id.voice_view_tag_animation_state, false);
        }

        // Releases the activity reference. Removing task 1002 afterwards stops ticks from updating
        // this dialog's views.
        ownerActivity = null;

        DelayedTaskScheduler.getInstance().removeTask(1002);
    }

    private void findViews(View view) {
        closeIcon = view.findViewById(R.id.voice_dialog_vip_save_coupons_close_iv);
        reducePriceText = view.findViewById(R.id.voice_dialog_vip_save_coupons_reduce_price_tv);
        currentPriceText = view.findViewById(R.id.voice_dialog_vip_save_coupons_current_price_tv);
        prePriceText = view.findViewById(R.id.voice_dialog_vip_save_coupons_pre_price_tv);
        autoOpenText = view.findViewById(R.id.voice_dialog_vip_save_coupons_auto_open_tv);
        countDownText = view.findViewById(R.id.voice_dialog_vip_save_coupons_count_down_tv);
        tipsText = view.findViewById(R.id.voice_dialog_vip_save_coupons_tips_tv);
        countDownDescText = view.findViewById(R.id.voice_dialog_vip_save_coupons_count_down_desc_tv);
    }

    /**
     * Optional. If it is left null, a successful payment only dismisses the dialog.
     */
    private VipSaveCouponsDialog.OnSuccessListener successListener;

    public void setSuccessListener(OnSuccessListener successListener) {
        this.successListener = successListener;
    }
}
