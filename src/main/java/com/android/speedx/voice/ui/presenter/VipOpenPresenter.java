/*
 * Drives a VIP purchase page. It loads the page config, fetches coupon and comment data, and
 * pushes a 30-second countdown to the view every second. It also runs the purchase flow:
 * submitOrder adjusts the price from the coupon state that getCouponCount reports,
 * VipPriceCalculator.checkPurchase approves it, and launchPayment then takes one of two paths.
 * Either WxPayManager authorizes and the order is confirmed with retries, or VipPayWayDialog
 * handles payment and reports back. The isPaying flag is shared by all these callbacks to block
 * overlapping purchases, and each success or failure path shown clears it. hideLoading must load
 * pageConfig before a purchase can go ahead, and detachView stops the countdown.
 */
package com.android.speedx.voice.ui.presenter;

import android.content.Intent;
import android.os.Handler;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.PayOrderInfo;
import com.android.speedx.voice.bean.VipFunctionItemBean;
import com.android.speedx.voice.bean.VipOpenPageConfig;
import com.android.speedx.voice.bean.VipOpenPriceItemBean;
import com.android.speedx.voice.bean.VoiceVipCouponsInfo;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VipOpenContract;
import com.android.speedx.voice.ui.view.widget.VipOpenSuccessDialog;
import com.android.speedx.voice.ui.view.widget.VipPayWayDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.FloatRoundUtils;
import com.android.speedx.voice.utils.TimedItem;
import com.android.speedx.voice.utils.VipOrderUtils;
import com.android.speedx.voice.utils.VipPriceCalculator;
import com.android.speedx.voice.utils.VipUtils;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.DateUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.gd.paymentx.callback.PayCallback;
import com.gd.paymentx.wxpay.WxPayManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * The view field receives page callbacks such as renderPageConfig, onPaymentResult and
 * onCouponSelected, while this class supplies the page operations that the view calls.
 */
public class VipOpenPresenter extends BasePresenter<VipOpenContract.VipOpenPresenter> implements VipOpenContract.VipOpenView {
    public static final String LOG_TAG = StringFogHelper.encode("");
    private VipOpenPageConfig pageConfig;
    /**
     * True from the start of a purchase until its flow ends; while it is set, a new submitOrder
     * only shows a toast.
     */
    private boolean isPaying = false;
    /**
     * Read from the launching intent and appended to event labels; if the extra is absent,
     * getStringExtra yields null and the concatenated label contains the text null.
     */
    private String fromSource = StringFogHelper.encode("");
    /**
     * Defaults to 1 and is replaced by selectPriceIndex; it is passed to WxPayManager.authorize
     * and stored in PayOrderInfo.
     */
    private int payType = 1;
    public static final long COUNTDOWN_TOTAL_MS = 30 * 1000L;
    /**
     * The view's warning flag turns on once 20000 ms or less remain, which is from the tenth
     * second of the 30-second countdown onward.
     */
    public static final long COUNTDOWN_WARNING_MS = 20 * 1000L;
    /**
     * Counts failed order confirmations for the current payment; launchPayment resets it, and the
     * third failure ends the retries.
     */
    private int retryCount = 0;
    private VoiceVipCouponsInfo couponsInfo;
    /**
     * Written on every tick even when no view is attached.
     */
    private long remainingMillis;

    public VipOpenPresenter(VipOpenContract.VipOpenPresenter view) {
        super(view);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            this.fromSource = intent.getStringExtra(StringFogHelper.encode(""));
        }
        // Schedules the countdown once per presenter.
        clearView();
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode("") + fromSource);
    }

    private void clearView() {
        // Id 1007, 30000 ms total, 1000 ms step; the id must match the one removed in detachView
        // or the ticks keep reaching this presenter.
        TimedItem timedItem = new TimedItem(1007, COUNTDOWN_TOTAL_MS, 1000) {
            @Override
            public void onTick() {
                // 不使用
            }

            @Override
            public void onTickAt(long remainingMs) {
                VipOpenPresenter.this.remainingMillis = remainingMs;
                if (isViewAttached()) {
                    // Converts to whole seconds before formatting, e.g. 25400 ms becomes 25; at
                    // 20000 ms the second argument becomes true.
                    String str = DateUtils.formatDuration(remainingMs / 1000);
                    view.onPaymentResult(str, remainingMs <= COUNTDOWN_WARNING_MS);
                }
            }
        };
        DelayedTaskScheduler.getInstance().addTask(timedItem);
    }


    /**
     * The caller's type and title are carried through to the success dialog and the event report.
     */
    @Override
    public void submitOrder(VipOpenPriceItemBean priceItem, int type, String title) {
        if (priceItem == null) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        if (isPaying) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));

            // Forces isPaying back to false 5 seconds after a repeated tap, whether or not the
            // first flow has finished, so a stalled flow can be retried.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VipOpenPresenter.this.isPaying = false;
                }
            }, 5000);

        } else {
            // Set before the config check, so that check must undo it before returning.
            isPaying = true;

            if (pageConfig == null) {
                isPaying = false;
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                return;
            }

            // Only 200 from getCouponCount means the red-packet discount is available; 305, 306,
            // 308 and 309 mean it is not.
            int couponCount = getCouponCount();
            boolean isHit = AppStatsHolder.AgreementStore.isAgreementShown();
            ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
            LogUtils.logDebug(StringFogHelper.encode("") + couponCount);
            // Example: price 30, first-charge price 20, config coupon 5, level coupon 8 with isHit
            // true gives max 8, so the prices become 22 and 12 after rounding.
            if (couponCount == 200) {
                // 优惠券 + 红包
                float firstPrice = priceItem.getFirstChargePrice();
                float price = priceItem.getPrice();

                float configPrice = ActiveRemoteConfig.RedPackageHelper.getCouponPrice(config);
                if (isHit) {
                    float currentLevelCouponPrice = ActiveRemoteConfig.TomorrowRedPackageHelper.getCurrentVipLevelCouponPrice(config, priceItem.getProductId());
                    configPrice = Math.max(configPrice, currentLevelCouponPrice);
                }

                // A new bean is built instead of changing the passed item, so the caller's item
                // keeps its listed prices.
                priceItem = new VipOpenPriceItemBean(
                        priceItem.getVipType(),
                        FloatRoundUtils.roundFloat(price - configPrice),
                        priceItem.getOpenValidDays(),
                        priceItem.getProductId(),
                        priceItem.isSupportFirstCharge(),
                        FloatRoundUtils.roundFloat(firstPrice - configPrice)
                );
            } else {
                // Without an available red packet, only an existing VIP with isHit true gets the
                // level coupon deducted.
                if (isHit && VipUtils.isVip()) {
                    float firstPrice = priceItem.getFirstChargePrice();
                    float price = priceItem.getPrice();
                    float currentLevelCouponPrice = ActiveRemoteConfig.TomorrowRedPackageHelper.getCurrentVipLevelCouponPrice(config, priceItem.getProductId());

                    priceItem = new VipOpenPriceItemBean(
                            priceItem.getVipType(),
                            FloatRoundUtils.roundFloat(price - currentLevelCouponPrice),
                            priceItem.getOpenValidDays(),
                            priceItem.getProductId(),
                            priceItem.isSupportFirstCharge(),
                            FloatRoundUtils.roundFloat(firstPrice - currentLevelCouponPrice)
                    );
                }
            }

            // A lambda may only capture effectively final locals, and priceItem is reassigned
            // above, so this copy is what the callback uses.
            VipOpenPriceItemBean finalPriceItem = priceItem;

            VipPriceCalculator.checkPurchase(priceItem, (resultCode, resultDesc) -> {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + resultCode + StringFogHelper.encode("")+ resultDesc);
                // Any other result code ends the attempt, clears isPaying and shows the
                // calculator's description.
                if (resultCode == 200) {
                    launchPayment(finalPriceItem,type,title);
                }else {
                    isPaying = false;
                    ToastUtils.showToastThrottled(resultDesc);
                }
            });
        }
    }

    private void launchPayment(VipOpenPriceItemBean priceItem, int type, String title) {
        LoadingDialogManager.getInstance().showWithMessage(getActivity(), StringFogHelper.encode(""));
        // Resets the count so each payment gets its own three confirmation attempts.
        retryCount = 0;
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("") + JsonUtils.toJsonString(priceItem));

        String vipPrice;
        // The amount charged is the first-charge price when eligible; otherwise it is the upgrade
        // price computed against pageConfig, and either one is formatted with DecimalFormat.
        if (VipUtils.isFirstChargeEligible(priceItem)) {
            vipPrice = new DecimalFormat(StringFogHelper.encode("")).format(priceItem.getFirstChargePrice());
        } else {
            float upgradePrice = VipPriceCalculator.getUpgradePrice(priceItem, pageConfig);
            vipPrice = new DecimalFormat(StringFogHelper.encode("")).format(upgradePrice);
        }

        int pageStyle = ActiveRemoteConfig.CommonConfigHelper.getVipPageStyle(AppDataManager.getInstance().getRemoteConfig());

        // Style 2 authorizes directly and confirms the order here; any other style delegates the
        // whole payment to VipPayWayDialog.
        if (pageStyle == 2) {
            WxPayManager.authorize(getActivity(), priceItem.getProductId(), String.valueOf(vipPrice), payType, new PayCallback() {
                @Override
                public void onResult(String tradeNo, String payInfo) {
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode("") + fromSource, StringFogHelper.encode(""), title);
                    PayOrderInfo payOrderInfo = new PayOrderInfo(payType, payInfo);
                    // Calls the private three-argument submitOrder to confirm the order, not the
                    // public entry point.
                    submitOrder(priceItem, payOrderInfo, type);
                }

                @Override
                public void onError(int error, String message) {
                    // Positive codes show the code and message, -2 shows its own message, and any
                    // other code shows only the code; every branch then hides the loading dialog
                    // and clears isPaying.
                    if (error > 0) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode("") + error + StringFogHelper.encode("")+  message);
                    } else if (error == -2) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    } else {
                        ToastUtils.showToastThrottled(StringFogHelper.encode("") + error);
                    }

                    LoadingDialogManager.getInstance().dismissDelayed();
                    isPaying = false;
                }
            });
        } else {
            // The dialog performs payment and order handling itself; this presenter only reacts to
            // its two callbacks.
            VipPayWayDialog dialog = VipPayWayDialog.showPayWay(getActivity(), priceItem, pageConfig, fromSource, title);

            dialog.setPayCallback(new VipPayWayDialog.PayCallback() {
                @Override
                public void onPayFailed(RequestException e) {
                    if (e.getCode() > 0) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode("") +e.getCode() +StringFogHelper.encode("") + e.getText());
                    } else if (e.getCode() == -2) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    } else {
                        ToastUtils.showToastThrottled(StringFogHelper.encode("") +e.getCode());
                    }

                    LoadingDialogManager.getInstance().dismissDelayed();
                    isPaying = false;
                }

                @Override
                public void onPaySuccess() {
                    // Once this flag is set, getCouponCount returns 306, so later purchases no
                    // longer get the red-packet deduction.
                    AppStatsHolder.FlagStore.setFlagB();
                    if (isViewAttached()) {
                        // Passes the current config back so the page can redraw in its
                        // post-purchase state.
                        view.onPageConfigLoaded(pageConfig);
                    }
                    LoadingDialogManager.getInstance().dismissDelayed();
                    priceItem.getProductId();
                    // The purchase type chooses the success dialog: 0, 1 and 2 each have their own
                    // message, and any other value uses a fallback.
                    if (type == 0) {
                        VipOpenSuccessDialog.create(getActivity(), StringFogHelper.encode(""));
                    } else if (type == 1) {
                        VipOpenSuccessDialog.create(getActivity(), StringFogHelper.encode(""));
                    } else if (type == 2) {
                        VipOpenSuccessDialog.create(getActivity(), StringFogHelper.encode(""));
                    } else {
                        VipOpenSuccessDialog.create(getActivity(), StringFogHelper.encode(""));
                    }
                    isPaying = false;
                }
            });
        }
    }

    /**
     * Confirms the paid order through VipOrderUtils.requestPayOrder and shows the loading dialog
     * again on every attempt.
     */
    private void submitOrder(VipOpenPriceItemBean priceItem, PayOrderInfo payOrderInfo, int type) {
        LoadingDialogManager.getInstance().showWithMessage(getActivity(), StringFogHelper.encode(""));

        VipOrderUtils.requestPayOrder(priceItem, payOrderInfo, new RequestCallback<RequestException>() {
            @Override
            public void onSuccess(RequestException result) {
                onPaySuccess(priceItem, type);
            }

            @Override
            public void onError(RequestException event) {
                HashMap<String, Object> hashMap = new HashMap<>();
                // The concatenation stores the text null rather than a null value when the error
                // has no text.
                hashMap.put(StringFogHelper.encode(""), "" + event.getText());
                EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), hashMap);
                retryCount++;
                // Trace: the first failure makes the count 1 and retries, the second makes it 2
                // and retries, and the third makes it 3 and gives up, so at most three requests
                // are sent, 3 seconds apart.
                if (retryCount >= 3) {
                    isPaying = false;
                    LoadingDialogManager.getInstance().dismissDelayed();
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitOrder(priceItem, payOrderInfo, type);
                        }
                    }, 3000);
                }

            }
        });
    }

    // 订单确认后刷新页面并显示开通成功弹窗
    private void onPaySuccess(VipOpenPriceItemBean priceItem, int type) {

        // Mirrors the dialog's success path, so both payment styles leave the same flag and page
        // state.
        AppStatsHolder.FlagStore.setFlagB();


        if (isViewAttached()) {
            view.onPageConfigLoaded(pageConfig);
        }
        LoadingDialogManager.getInstance().dismissDelayed();

        if (type == 0) {
            VipOpenSuccessDialog.create(getActivity(), StringFogHelper.encode(""));
        } else if (type == 1) {
            VipOpenSuccessDialog.create(getActivity(), StringFogHelper.encode(""));
        } else if (type == 2) {
            VipOpenSuccessDialog.create(getActivity(), StringFogHelper.encode(""));
        } else {
            VipOpenSuccessDialog.create(getActivity(), StringFogHelper.encode(""));
        }
        isPaying = false;
    }

    @Override
    public void refreshPage() {
        // Fetches coupon and comment data; an error is ignored and couponsInfo keeps its previous
        // value.
        String api = StringFogHelper.encode("");
        HttpSender.getInstance().sendWithFlag(api, null, new RequestCallback<VoiceVipCouponsInfo>() {
            @Override
            public void onSuccess(VoiceVipCouponsInfo object) {

                // Stored before the attachment check, so getSelectedCoupon has the data even if
                // the view is gone.
                VipOpenPresenter.this.couponsInfo = object;

                if (isViewAttached()) {
                    // With no comment entries the view loads its default data; otherwise it
                    // receives the whole response.
                    if (object == null || object.getVipCommentListBean() == null
                            || object.getVipCommentListBean().getVipCommentData() == null
                            || object.getVipCommentListBean().getVipCommentData().size() == 0
                    ) {
                        view.loadData();
                    } else {
                        view.onCouponSelected(object);
                    }
                }
            }

            @Override
            public void onError(RequestException event) {
            }
        }, VoiceVipCouponsInfo.class, true);
    }

    @Override
    public List<VipFunctionItemBean> getFunctionItems() {
        // Returns null until hideLoading has loaded a config.
        if (pageConfig != null) {
            return pageConfig.getSuperFunctionList();
        }
        return null;
    }

    @Override
    public int getCouponCount() {
        int value = 200;
        ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
        if (!ActiveRemoteConfig.RedPackageHelper.open(config)) {
            return 305;
        }

        if (AppStatsHolder.FlagStore.isFlagB()) {
            return 306;
        }
        long launchTime = AppStatsHolder.FlagStore.getFlagTimeOrNow();
        long currentTime = System.currentTimeMillis();
        long closeInterval = ActiveRemoteConfig.RedPackageHelper.getCountDownInterval(config);
        // Elapsed local time in seconds; Math.abs keeps it positive if the device clock moved
        // back. Example: flag set 30 s ago with a 60 s interval gives 30 < 60, so 309.
        long diff = Math.abs(currentTime - launchTime) / 1000;
        LogUtils.logDebug(StringFogHelper.encode("") + launchTime + StringFogHelper.encode("") + currentTime + StringFogHelper.encode("") + closeInterval + StringFogHelper.encode("") + diff / 1000);
        if (diff < closeInterval) {
            return 309;
        }

        long diffTime = ActiveRemoteConfig.RedPackageHelper.getValidTime(config);
        long currentServerTime = AppContext.getInstance().getServerTime();
        long launchTimeServer = AppStatsHolder.FlagStore.getFlagTimeOrNow();
        // Measures server time against the same locally stored flag time, in milliseconds.
        long diff2 = (currentServerTime - launchTimeServer);
        LogUtils.logDebug(StringFogHelper.encode("") + currentServerTime + StringFogHelper.encode("") + launchTimeServer + StringFogHelper.encode("") + diffTime + StringFogHelper.encode("") + diff2 / 1000);
        // The valid time is in seconds, so it is scaled by 1000; for a valid time of 3600, a gap
        // of 7,200,000 ms exceeds 3,600,000 and returns 308.
        if (diff2 > 1000 * diffTime) {
            return 308;
        }

        return value;
    }

    @Override
    public void selectPriceIndex(int selectPrice) {
        // The selected index is stored as the pay type sent to WxPayManager.authorize.
        this.payType = selectPrice;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Besides hiding the loading state, this reloads the page config, bypassing any cache if
        // the true flag means that.
        ConfigLoader.loadVipOpenPageConfig(new RequestCallback<VipOpenPageConfig>() {
            @Override
            public void onSuccess(VipOpenPageConfig object) {
                // Dialogs are dismissed on both outcomes before the attachment check.
                dismissAllDialogs();
                if (isViewAttached()) {
                    if (object == null) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    } else {
                        // The config is kept only when the view is still attached, so a response
                        // that arrives after detaching leaves pageConfig unchanged.
                        pageConfig = object;
                        view.renderPageConfig(object);
                    }
                }
            }

            @Override
            public void onError(RequestException event) {
                dismissAllDialogs();
                if (isViewAttached()) {
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                }
            }
        }, true);
    }

    /**
     * 获取单个选项当前的折扣
     */
    @Override
    public float getPriceDiscount(VipOpenPriceItemBean priceItem) {
        // Uses whatever pageConfig is current, which is null before the first successful load.
        return VipPriceCalculator.getDiscount(priceItem, pageConfig);
    }

    /**
     * 获取方案页面信息
     */
    @Override
    public VipOpenPageConfig getPageConfig() {
        return pageConfig;
    }

    @Override
    public String getPriceText(VipOpenPriceItemBean priceItem) {
        // The label depends only on the item's valid days.
        return DateUtils.formatPeriodWithUnit(priceItem.getOpenValidDays());
    }

    @Override
    public VoiceVipCouponsInfo getSelectedCoupon() {
        // The last coupon response, or null until refreshPage succeeds.
        return couponsInfo;
    }

    @Override
    public void detachView() {
        super.detachView();

        // Removes the countdown by the id it was added with, so ticks stop calling the detached
        // view.
        DelayedTaskScheduler.getInstance().removeTask(1007);
    }
}
