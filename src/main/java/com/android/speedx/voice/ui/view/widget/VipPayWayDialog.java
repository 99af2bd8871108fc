/*
 * Shows a bottom payment sheet for one VIP price item, with the price, a 30-second countdown and
 * two payment rows; tapping pay starts a payment. The countdown runs on DelayedTaskScheduler under
 * id 999999. It is removed while a payment is pending and restarted from the remaining time if
 * authorization or order creation fails. Order data from a successful WxPayManager authorization
 * is submitted through VipOrderUtils.requestPayOrder; success reports onPaySuccess and dismisses.
 * The optional PayCallback hears every failure, including a close tap.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.PayOrderInfo;
import com.android.speedx.voice.bean.VipOpenPageConfig;
import com.android.speedx.voice.bean.VipOpenPriceItemBean;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.TimedItem;
import com.android.speedx.voice.utils.VipOrderUtils;
import com.android.speedx.voice.utils.VipPriceCalculator;
import com.android.speedx.voice.utils.VipUtils;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.DateUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ToastUtils;
import com.gd.paymentx.wxpay.WxPayManager;

import java.text.DecimalFormat;

public class VipPayWayDialog extends Dialog {

    private Activity ownerActivity;
    private VipOpenPageConfig payConfig;

    public interface PayCallback {
        void onPaySuccess();

        void onPayFailed(RequestException exception);
    }

    private ImageView closeIcon;
    private TextView priceText;
    private TextView timeText;
    private TextView payButton;

    private RelativeLayout aliPayRoot;
    private ImageView aliCheckIcon;
    private RelativeLayout wxPayRoot;
    private ImageView wxCheckIcon;
    private PayCallback payCallback;

    private VipOpenPriceItemBean priceItem;
    /**
     * selectAliPay (reached from the wxPayRoot row) sets 1, and selectWxPay (reached from the
     * aliPayRoot row) sets 2; the value goes to WxPayManager.authorize and into PayOrderInfo.
     */
    private int payWay = 1;
    /**
     * Updated on each tick, so a restarted countdown continues from where it stopped: if a payment
     * fails with 12,000 ms left, startCountDown runs again for 12,000 ms rather than 30,000.
     */
    private long remainMillis = 30 * 1000L;
    private String formattedPrice;
    private String orderTitle;
    private String statKey;
    /**
     * Set at the start of doPay and cleared only when a failure comes back, so repeated pay taps
     * do nothing while a payment is pending.
     */
    private boolean paying = false;

    /**
     * Back presses and outside taps are disabled, so the dialog closes only through the close
     * icon, the countdown running out, or a completed payment.
     */
    public static VipPayWayDialog showPayWay(Activity owner, VipOpenPriceItemBean price,
                                             VipOpenPageConfig payConfig, String title, String statKey) {
        VipPayWayDialog dialog = new VipPayWayDialog(owner, price, payConfig, title, statKey);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.applyWindowLayout();
        return dialog;
    }

    /**
     * Full width, content height and anchored to the bottom; setAttributes writes the edited
     * params back to the window.
     */
    private void applyWindowLayout() {
        show();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (null != params) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(params);
        }
    }

    private VipPayWayDialog(Activity owner, VipOpenPriceItemBean price,
                            VipOpenPageConfig payConfig, String title, String source) {
        super(owner, R.style.voice_common_dialog_style);
        priceItem = price;
        orderTitle = title;
        statKey = source;
        ownerActivity = owner;
        this.payConfig = payConfig;
        initView(owner);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_vip_select_pay_way, null);
        Window win = getWindow();
        if (null != win) {
            win.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        findViews(v);
        bindListeners();
        refreshPrice();
        setContentView(v);
    }

    private void refreshPrice() {
        if (VipUtils.isFirstChargeEligible(priceItem)) {
            // First-charge buyers pay the item's first-charge price, and everyone else pays the
            // upgrade price computed from the item and payConfig; the formatted string is both
            // displayed and sent to authorize.
            formattedPrice = new DecimalFormat(StringFogHelper.encode("")).format(priceItem.getFirstChargePrice());
        } else {
            float upgradePrice = VipPriceCalculator.getUpgradePrice(priceItem, payConfig);
            formattedPrice = new DecimalFormat(StringFogHelper.encode("")).format(upgradePrice);
        }
        // The first text uses remainMillis / 1000, which is 30 seconds for a new dialog.
        timeText.setText(String.format(StringFogHelper.encode(""), DateUtils.formatDuration(remainMillis / 1000)));
        startCountDown();
        // Makes payWay 1 the default selection.
        selectAliPay();
        priceText.setText(StringFogHelper.encode("") + formattedPrice);
    }

    /**
     * resetPayWayViews hides both check icons first, so exactly one icon is visible after any
     * selection.
     */
    private void selectAliPay() {
        resetPayWayViews();
        payWay = 1;
        wxCheckIcon.setVisibility(View.VISIBLE);
    }

    private void selectWxPay() {
        resetPayWayViews();
        payWay = 2;
        aliCheckIcon.setVisibility(View.VISIBLE);
    }

    private void startCountDown() {
        DelayedTaskScheduler scheduler = DelayedTaskScheduler.getInstance();
        // Runs remainMillis with a 1000 ms step; doPay and dismiss remove the task by the same id.
        scheduler.addTask(new TimedItem(999999, remainMillis, 1000) {
            @Override
            public void onTick() {
                // When time runs out, a toast is shown and the dialog is dismissed without
                // notifying payCallback.
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                dismiss();
            }

            @Override
            public void onTickAt(long millisUntilFinish) {
                remainMillis = millisUntilFinish;
                timeText.setText(String.format(StringFogHelper.encode(""), DateUtils.formatDuration(millisUntilFinish / 1000)));
            }
        });
    }

    private void bindListeners() {
        closeIcon.setOnClickListener(this::onCloseClicked);
        payButton.setOnClickListener(this::onPayClicked);
        // The wxPayRoot row calls selectAliPay and the aliPayRoot row calls selectWxPay, so each
        // row lights the check icon bearing its own name.
        wxPayRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAliPay();
            }
        });
        aliPayRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectWxPay();
            }
        });
    }

    private void onCloseClicked(View v) {
        if (null != payCallback) {
            // A close tap reaches the callback as a failure with code 301; the dialog is dismissed
            // whether or not a callback is set.
            payCallback.onPayFailed(new RequestException(301, StringFogHelper.encode("")));
        }
        dismiss();
    }

    private void onPayClicked(View view) {
        doPay();
    }

    private void resetPayWayViews() {
        aliCheckIcon.setVisibility(View.GONE);
        wxCheckIcon.setVisibility(View.GONE);
    }

    private void doPay() {
        // Ignores pay taps while a previous payment has not yet failed or completed.
        if (paying) {
            return;
        }
        EventReporter.reportEventWithParam(StringFogHelper.encode(""),
                StringFogHelper.encode("") + orderTitle,
                StringFogHelper.encode(""), statKey);
        DelayedTaskScheduler scheduler = DelayedTaskScheduler.getInstance();
        // The countdown is removed before the request, so it cannot dismiss the dialog while the
        // payment is pending.
        scheduler.removeTask(999999);
        paying = true;
        LoadingDialogManager.getInstance().showPlain(ownerActivity);

        // Sends the price string built in refreshPrice and the currently selected payWay.
        WxPayManager.authorize(ownerActivity, priceItem.getProductId(), String.valueOf(formattedPrice), payWay, new com.gd.paymentx.callback.PayCallback() {
            @Override
            public void onResult(String result, String orderData) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + orderTitle,
                        StringFogHelper.encode(""), statKey);
                // The order data is wrapped with payWay and passed on for order creation; paying
                // stays true until that request ends.
                onPayOrderCreated(priceItem, new PayOrderInfo(payWay, orderData));
            }

            @Override
            public void onError(int code, String message) {
                // On an authorization failure the dialog stays open: paying is cleared so pay can
                // be tapped again, and the countdown resumes from remainMillis.
                if (null != payCallback) {
                    payCallback.onPayFailed(new RequestException(code, message));
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToastThrottled(message);
                }
                paying = false;
                startCountDown();
                LoadingDialogManager.getInstance().dismissDelayed();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the dialog's reference to the activity and removes task 999999, so no tick reaches
        // the closed dialog.
        ownerActivity = null;
        DelayedTaskScheduler scheduler = DelayedTaskScheduler.getInstance();
        scheduler.removeTask(999999);
    }

    private void findViews(View view) {
        closeIcon = view.findViewById(R.id.voice_dialog_vip_select_close_iv);
        priceText = view.findViewById(R.id.voice_dialog_vip_select_price_tv);
        timeText = view.findViewById(R.id.voice_dialog_vip_select_time_tv);
        payButton = view.findViewById(R.id.voice_dialog_vip_select_pay_tv);

        aliPayRoot = view.findViewById(R.id.voice_dialog_vip_select_pay_way_ali_root);
        aliCheckIcon = view.findViewById(R.id.voice_dialog_vip_select_pay_way_ali_iv);
        wxPayRoot = view.findViewById(R.id.voice_dialog_vip_select_pay_way_wx_root);
        wxCheckIcon = view.findViewById(R.id.voice_dialog_vip_select_pay_way_wx_iv);
    }

    /**
     * May be left unset; every use of payCallback checks for null first.
     */
    public void setPayCallback(PayCallback callback) {
        payCallback = callback;
    }

    private void onPayOrderCreated(VipOpenPriceItemBean price, PayOrderInfo payInfo) {
        // Success notifies and dismisses, which also clears the countdown; failure notifies,
        // restarts the countdown and clears paying so the user can retry.
        VipOrderUtils.requestPayOrder(price, payInfo, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                if (null != payCallback) {
                    payCallback.onPaySuccess();
                }
                dismiss();
            }

            @Override
            public void onError(RequestException exception) {
                if (null != payCallback) {
                    payCallback.onPayFailed(exception);
                }
                startCountDown();
                paying = false;
            }
        });
    }
}
