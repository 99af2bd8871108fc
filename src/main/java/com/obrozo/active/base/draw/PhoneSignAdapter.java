/*
 * Binds sign-in day items to a grid in which each cell shows a signed, missed or upcoming icon
 * plus connector lines to its neighbours, then sizes the cell as a square that fits the screen
 * width. The current day is read from LuckyDrawCounter at construction, and again only when
 * refreshCurrentDay is called, so a caller must call it and rebind after the day changes.
 */
package com.obrozo.active.base.draw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldera.earn.app.EarnState;
import com.taldera.earn.common.log.AppLogger;
import com.taldera.earn.common.util.ScreenUtils;
import com.gd.coin.R;

import java.util.List;

public class PhoneSignAdapter extends BaseMultiItemQuickAdapter {
    private int currentDay;
    private int totalDays;

    public PhoneSignAdapter(List data) {
        super(data);
        AppLogger.INSTANCE.i("diff  sign  size = " + data.size());
        this.currentDay = LuckyDrawCounter.INSTANCE.getSignDay();
        // totalDays is fixed to the list size at construction and sets the cell width in
        // resizeItemView.
        totalDays = data.size();
        addItemType(1, R.layout.ot_n_item_layout_phone_sign);
    }

    public void refreshCurrentDay() {
        this.currentDay = LuckyDrawCounter.INSTANCE.getSignDay();
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every item is cast to SignData.SignItem, so the list must hold only that type.
        SignData.SignItem signItem = (SignData.SignItem) item;
        bindSignItem(holder,signItem);
    }

    protected void bindSignItem(BaseViewHolder holder, SignData.SignItem signItem) {
        int signState = signItem.getSignState();
        ImageView signRewardIv = holder.getView(R.id.voice_item_phone_sign_iv_desc);
        TextView signTv = holder.getView(R.id.voice_item_phone_sign_not_sign_tv_desc);
        signTv.setVisibility(View.GONE);
        signRewardIv.setVisibility(View.VISIBLE);
        // Positions 0 and 7 start a row of seven and positions 6 and 13 end one, so the line on
        // the outer side is hidden; any position past 13 shows both lines.
        if (holder.getAdapterPosition() == 0 || holder.getAdapterPosition() == 7) {

            holder.getView(R.id.voice_item_phone_sign_line_left).setVisibility(View.INVISIBLE);
            holder.getView(R.id.voice_item_phone_sign_line_right).setVisibility(View.VISIBLE);
        } else if (holder.getAdapterPosition() == 6 || holder.getAdapterPosition() == 13) {
            holder.getView(R.id.voice_item_phone_sign_line_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.voice_item_phone_sign_line_right).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.voice_item_phone_sign_line_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.voice_item_phone_sign_line_right).setVisibility(View.VISIBLE);
        }

        if (signState == 1) {
            signRewardIv.setImageResource(R.drawable.ot_n_phone_sign_already_sign_ok_icon);
        } else {
            // Positions are zero-based and days one-based: with currentDay 3, an unsigned item at
            // position 1 (day 2) shows the partial icon, while position 4 (day 5) shows the future
            // icon.
            if (holder.getAdapterPosition() + 1 > this.currentDay) {
                signRewardIv.setImageResource(R.drawable.ot_n_phone_sign_not_sign_future);
            } else {
                signRewardIv.setImageResource(R.drawable.ot_n_phone_sign_already_sign_part_icon);
            }
        }
        resizeItemView(holder,holder.getAdapterPosition());

    }

    private void resizeItemView(BaseViewHolder holder,int pos) {

        try {
            // Screen width minus 12 dp is split over totalDays cells, or over seven when there are
            // more days: if 12 dp is 36 px on a 1080 px screen, five days give cells of about 208
            // px and fourteen days about 149 px.
            float tempItemW = totalDays <= 7
                              ? (ScreenUtils.getScreenWidth(EarnState.context) - ScreenUtils.dpToPx(EarnState.context,12.0F)) / totalDays
                              : (ScreenUtils.getScreenWidth(EarnState.context) - ScreenUtils.dpToPx(EarnState.context,12.0F)) / 7;
            ViewGroup.LayoutParams lp = holder.getView(R.id.voice_item_phone_sign_root_view).getLayoutParams();
            if (pos < totalDays) {
                lp.width = (int) tempItemW;
                lp.height = (int) tempItemW;
            } else {
                lp.width = (int) tempItemW;
                lp.height = (int) tempItemW;
            }
            holder.getView(R.id.voice_item_phone_sign_root_view).setLayoutParams(lp);
        } catch (Exception e) {
            AppLogger.INSTANCE.i("suitViewSize Exception  = " + e.getMessage());
        }
    }
}
