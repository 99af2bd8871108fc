/*
 * Shows purchasable VIP price options, each one a third of the screen wide. The selected position
 * starts at the first item whose VipPriceCalculator.checkPurchase code is 200, or -1 if none
 * passes. A tap runs checkPurchase again for that item: code 200 moves the selection, calls the
 * listener and rebinds; any other code shows the result text as a throttled toast. Each bind shows
 * the previous price struck through when positive, the duration, and either the first-charge price
 * with its badges or the regular price. getSelectedItem exposes the current choice to callers.
 */
package com.android.speedx.voice.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VipOpenPriceItemBean;
import com.android.speedx.voice.utils.VipPriceCalculator;
import com.android.speedx.voice.utils.VipUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.DateUtils;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ToastUtils;

import java.util.List;

@SuppressWarnings("rawtypes")
public class VoiceVipPriceAdapter extends BaseMultiItemQuickAdapter {

    /**
     * The only item type registered, so every item uses the price layout.
     */
    public static final int TYPE_PRICE = 1;
    private OnPriceItemClickListener itemClickListener;
    /**
     * -1 when no item passes the purchase check.
     */
    private int selectedPosition;

    public VoiceVipPriceAdapter(List data) {
        super(data);
        // Runs on the data just handed to super, so the initial highlight is ready before the
        // first bind.
        selectedPosition = findSuccessfulPosition();
        addItemType(TYPE_PRICE, R.layout.voice_item_vip_price);
    }

    /**
     * Scans again and rebinds, so the highlight follows the latest purchase checks.
     */
    public void refreshSelectedPosition() {
        this.selectedPosition = findSuccessfulPosition();
        notifyDataSetChanged();
    }

    private int findSuccessfulPosition() {
        for (int i = 0; i < getData().size(); i++) {
            VipOpenPriceItemBean item = (VipOpenPriceItemBean) getData().get(i);
            // Uses the code of the returned result and ignores the callback. If item 0 fails and
            // item 1 returns 200, the scan stops at 1.
            if (VipPriceCalculator.checkPurchase(item,
                    new VipPriceCalculator.ResultCallback() {
                        @Override
                        public void onResult(int code, String result) {
                        }
                    }).getCode() == 200) {
                return i;
            }
        }
        // No item passed, so nothing is selected.
        return -1;
    }

    private void setRootWidth(BaseViewHolder helper) {
        // A third of the screen: 1080 px gives 360 px per item.
        float itemWidth = DensityUtils.getScreenWidth(getContext()) / 3.0f;
        LinearLayout linearLayout = helper.getView(R.id.voice_item_vip_price_root_ll);
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        lp.width = (int) itemWidth;
        linearLayout.setLayoutParams(lp);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPriceItem(helper, (BaseItemBean) item);
    }

    protected void bindPriceItem(BaseViewHolder helper, BaseItemBean item) {

        // Captured by the click listener below, which uses it both for the event report and as the
        // new selection.
        int position = helper.getAbsoluteAdapterPosition();

        VipOpenPriceItemBean priceItemBean = (VipOpenPriceItemBean) item;
        RelativeLayout relativeLayout = helper.getView(R.id.voice_item_vip_price_root_content_ll);
        ImageView ivHotIcon = helper.getView(R.id.voice_item_vip_price_hot_iv);
        RelativeLayout firstChargeDiscountRl = helper.getView(R.id.voice_item_vip_price_first_charge_rl);
        TextView tvPrice = helper.getView(R.id.voice_item_vip_price_tv);
        TextView tvDuration = helper.getView(R.id.voice_item_vip_price_tv2);
        TextView tvOriginPrice = helper.getView(R.id.voice_item_vip_price_pre_tv);
        TextView tvExterDesc = helper.getView(R.id.voice_item_vip_price_root_desc_tv);

        //上一档价格
        float prePrice = priceItemBean.getPrePrice();
        // A previous price of 0 or less hides the struck-through label.
        if (prePrice <= 0) {
            tvOriginPrice.setVisibility(View.GONE);
        } else {
            // Concatenation prints the float, so 30 shows as "30.0".
            tvOriginPrice.setText("" + prePrice);
            TextPaint paint = tvOriginPrice.getPaint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Converts the valid days into a period text with its unit.
        tvDuration.setText(DateUtils.formatPeriodWithUnit(priceItemBean.getOpenValidDays()));

        //边框选中状态，每次 bindViewHolder 都会重置了，所以加个背景判断
        if (position == selectedPosition) {
            relativeLayout.setBackgroundResource(R.drawable.voice_shape_vip_select_bg);
            tvPrice.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvDuration.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.voice_shape_vip_open_price_bg_not_select);
            tvPrice.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvDuration.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        }

        //点击价格框
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported before the check, so every tap is logged even when the purchase check
                // fails.
                reportPriceClick(position, priceItemBean);

                VipPriceCalculator.checkPurchase(priceItemBean,
                        new VipPriceCalculator.ResultCallback() {
                            @Override
                            public void onResult(int code, String result) {
                                // Only code 200 makes this item the selection and notifies the
                                // listener.
                                if (code == 200) {
                                    //记录选中位置
                                    selectedPosition = position;
                                    //回调点击
                                    if (itemClickListener != null) {
                                        itemClickListener.onItemClick(priceItemBean);
                                    }
                                    // A full rebind moves the highlight from the old item to this
                                    // one.
                                    notifyDataSetChanged();
                                } else {
                                    // Any other code shows the calculator's result text instead of
                                    // selecting.
                                    ToastUtils.showToastThrottled(result);
                                }
                            }
                        });
            }
        });

        // Runs after the selection colors, so an eligible item gets these colors whether it is
        // selected or not, along with the discount block, hot icon and extra description.
        if (VipUtils.isFirstChargeEligible(priceItemBean)) {
            firstChargeDiscountRl.setVisibility(View.VISIBLE);
            ivHotIcon.setVisibility(View.VISIBLE);
            tvExterDesc.setVisibility(View.VISIBLE);
            tvPrice.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvDuration.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvPrice.setText(StringFogHelper.encode("") + priceItemBean.getFirstChargePrice());
        } else {
            // Not eligible: show the regular price and hide all three first-charge views.
            tvPrice.setText(StringFogHelper.encode("") + priceItemBean.getPrice());
            firstChargeDiscountRl.setVisibility(View.GONE);
            ivHotIcon.setVisibility(View.GONE);
            tvExterDesc.setVisibility(View.GONE);
        }

        // Width is set again on every bind so each item stays a third of the screen.
        setRootWidth(helper);
    }

    private void reportPriceClick(int position, VipOpenPriceItemBean priceItemBean) {
        // Position 0 and other positions report under different event strings; both send the price
        // the item actually shows, first-charge or regular.
        if (position == 0) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    "" + (VipUtils.isFirstChargeEligible(priceItemBean) ? priceItemBean.getFirstChargePrice() : priceItemBean.getPrice()));
        } else {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    "" + (VipUtils.isFirstChargeEligible(priceItemBean) ? priceItemBean.getFirstChargePrice() : priceItemBean.getPrice()));
        }
    }

    public void setItemClickListener(OnPriceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VipOpenPriceItemBean getSelectedItem() {
        // -1 means nothing passed the check; otherwise selectedPosition must still be inside the
        // current data.
        if (selectedPosition == -1) {
            return null;
        }
        return (VipOpenPriceItemBean) getData().get(selectedPosition);
    }

    public interface OnPriceItemClickListener {
        /**
         * Receives only an item whose purchase check returned 200.
         */
        void onItemClick(VipOpenPriceItemBean vipOpenPriceItemBean);
    }
}
