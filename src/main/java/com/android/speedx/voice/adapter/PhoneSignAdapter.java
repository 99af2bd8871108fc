/*
 * Draws a strip of daily sign-in cells, each with a signed, missed or future icon and connecting
 * lines on either side. The current sign day is read from AppDataManager when the adapter is built
 * and again in refreshCurrentSignDay; that method does not redraw, so callers must notify the
 * adapter afterwards. Every bind also sizes its cell as a square so that up to seven fit across
 * the screen.
 */
package com.android.speedx.voice.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.PhoneSignListBean;
import com.android.speedx.voice.analytics.AppDataManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.config.AppContext;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.LogUtils;

import java.util.List;

public class PhoneSignAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Captured once from the constructor's list, so later changes to the list size are not
     * reflected in cell sizing.
     */
    private int itemCount;
    private int currentSignDay;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertSignItem(baseViewHolder, (PhoneSignListBean.PhoneSignDetailBean)o);
    }

    public PhoneSignAdapter(List data) {
        super(data);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + data.size());
        currentSignDay = AppDataManager.getInstance().getUserInfo().getSignInfo().getCurrentSignDay();
        itemCount = data.size();
        // Only type 1 is registered; convert casts every item to PhoneSignDetailBean.
        addItemType(1, R.layout.voice_item_layout_phone_sign);
    }

    public void refreshCurrentSignDay() {
        currentSignDay = AppDataManager.getInstance().getUserInfo().getSignInfo().getCurrentSignDay();
    }

    protected void convertSignItem(BaseViewHolder baseViewHolder, PhoneSignListBean.PhoneSignDetailBean data) {
        int signState = data.getSignState();
        ImageView signIv = baseViewHolder.getView(R.id.voice_item_phone_sign_iv_desc);
        TextView signNotSignTv = baseViewHolder.getView(R.id.voice_item_phone_sign_not_sign_tv_desc);
        // Visibility is reset on every bind because holders are recycled; the not-signed text is
        // always hidden.
        signNotSignTv.setVisibility(View.GONE);
        signIv.setVisibility(View.VISIBLE);
        int adapterPosition = baseViewHolder.getAdapterPosition();
        // Positions 0 and 7 begin a row of seven and 6 and 13 end one, so the outer line is
        // hidden. For example, position 7 hides its left line, and positions beyond 13 show both
        // lines.
        if (adapterPosition == 0 || adapterPosition == 7) {
            baseViewHolder.getView(R.id.voice_item_phone_sign_line_left).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(R.id.voice_item_phone_sign_line_right).setVisibility(View.VISIBLE);
        } else if (adapterPosition == 6 || adapterPosition == 13) {
            baseViewHolder.getView(R.id.voice_item_phone_sign_line_left).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.voice_item_phone_sign_line_right).setVisibility(View.INVISIBLE);
        }  else {
            baseViewHolder.getView(R.id.voice_item_phone_sign_line_left).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.voice_item_phone_sign_line_right).setVisibility(View.VISIBLE);
        }
        if (signState == 1) {
            signIv.setImageResource(R.drawable.voice_phone_sign_already_sign_ok_icon);
        } else {
            // Positions are 0-based and days 1-based. With currentSignDay 3, position 3 (day 4)
            // shows the future icon, while an unsigned position 1 shows the partial icon.
            if (adapterPosition + 1 > currentSignDay) {
                signIv.setImageResource(R.drawable.voice_phone_sign_not_sign_future);
            }
            else {
                signIv.setImageResource(R.drawable.voice_phone_sign_already_sign_part_icon);
            }
        }
        updateItemSize(baseViewHolder, baseViewHolder.getAdapterPosition());
    }

    // Makes each cell square: screen width minus 12dp, split over the items but at most seven per row.
    private void updateItemSize(BaseViewHolder baseViewHolder, int position) {
        // Example: a 1080 px screen with 12dp = 36 px at density 3 gives 1044 / 7 = 149.14, so the
        // cell becomes 149 x 149. A failure is only logged and the cell keeps its size.
        try {
            float contentViewWidth = 0;
            float divisor = 0;
            if (itemCount <= 7) {
                contentViewWidth = DensityUtils.getScreenWidth(AppContext.getInstance().getContext()) - DensityUtils.dpToPx(AppContext.getInstance().getContext(), 12.0F);
                divisor = itemCount;
            } else {
                contentViewWidth = DensityUtils.getScreenWidth(AppContext.getInstance().getContext()) - DensityUtils.dpToPx(AppContext.getInstance().getContext(), 12.0F);
                divisor = 7;
            }
            float itemWidth = contentViewWidth / divisor;
            ViewGroup.LayoutParams layoutParams = baseViewHolder.getView(R.id.voice_item_phone_sign_root_view).getLayoutParams();
            if (position < itemCount) {
                layoutParams.width = (int)itemWidth;
                layoutParams.height = (int)itemWidth;
            } else {
                layoutParams.height = (int)itemWidth;
                layoutParams.width = (int)itemWidth;
            }
            baseViewHolder.getView(R.id.voice_item_phone_sign_root_view).setLayoutParams(layoutParams);
        } catch (Exception exp) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + exp.getMessage());
        }
    }
}
