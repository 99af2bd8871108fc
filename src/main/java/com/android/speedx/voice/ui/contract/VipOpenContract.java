/*
 * Declares a VIP purchase page whose view both performs actions (refresh, select a price, submit
 * an order, hide loading) and answers queries for coupons, page config, function items and
 * per-price text and discount, while the BaseView-based presenter loads data and handles config,
 * coupon and payment callbacks.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.VipFunctionItemBean;
import com.android.speedx.voice.bean.VipOpenPageConfig;
import com.android.speedx.voice.bean.VipOpenPriceItemBean;
import com.android.speedx.voice.bean.VoiceVipCouponsInfo;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class VipOpenContract {

    public interface VipOpenView {
        void refreshPage();
        int getCouponCount();
        VoiceVipCouponsInfo getSelectedCoupon();
        void selectPriceIndex(int index);
        void hideLoading();

        /**
         * Takes the chosen price item, a pay type code and a coupon code in one call.
         */
        void submitOrder(VipOpenPriceItemBean item, int payType, String couponCode);

        VipOpenPageConfig getPageConfig();
        List<VipFunctionItemBean> getFunctionItems();

        float getPriceDiscount(VipOpenPriceItemBean priceItem);

        String getPriceText(VipOpenPriceItemBean priceItem);
    }

    public interface VipOpenPresenter extends BaseView {
        void loadData();
        void renderPageConfig(VipOpenPageConfig config);
        void onCouponSelected(VoiceVipCouponsInfo coupon);
        void onPageConfigLoaded(VipOpenPageConfig config);
        void onPaymentResult(String orderId, boolean success);
    }
}
