/*
 * Shows a row of page titles from VoiceMainPageBean.VoiceListBean items and highlights the row
 * whose adapter position equals selectedPosition, using larger text and a visible marker view. A
 * tap stores that row's position in selectedPosition and forwards it to the PageSelectListener.
 * The tap handler does not call notifyDataSetChanged, so the highlight moves on screen only when
 * setSelectedPosition is called or rows are otherwise rebound.
 */
package com.android.speedx.voice.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceMainPageBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VoicePageTitleAdapter extends BaseMultiItemQuickAdapter {

    private PageSelectListener pageSelectListener;

    public void setPageSelectListener(PageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    /**
     * Position of the highlighted row. It starts at 0, so the first title is highlighted before
     * any tap or setSelectedPosition call.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindTitle(holder, (BaseItemBean) o);
    }
    public static final int TYPE_TITLE = 1;

    public VoicePageTitleAdapter(List data) {
        super(data);
        // Items must report item type TYPE_TITLE to inflate this layout, and bindTitle casts every
        // item to VoiceListBean without checking its type.
        addItemType(TYPE_TITLE, R.layout.voice_item_layout_voice_page_title);
    }

    protected void bindTitle(BaseViewHolder holder, BaseItemBean itemBean) {
        VoiceMainPageBean.VoiceListBean item = (VoiceMainPageBean.VoiceListBean) itemBean;
        TextView textView = holder.getView(R.id.voice_item_layout_voice_page_title_tv);
        View viewSelected = holder.getView(R.id.voice_item_layout_voice_page_select_view);
        textView.setText(item.getVoiceOneName());
        // Captured at bind time, so the click listener below reports the position this row had
        // when it was last bound.
        int index = holder.getAbsoluteAdapterPosition();
        if (selectedPosition == index) {
            textView.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            // The selected title gets 14sp text and a shown marker, while other rows use 12sp and
            // hide the marker with GONE so it takes no space.
            textView.setTextSize(14);
            viewSelected.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            textView.setTextSize(12);
            viewSelected.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the one left from the holder's previous
        // item.
        holder.getView(R.id.voice_item_layout_voice_page_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = index;
                if (pageSelectListener != null) {
                    pageSelectListener.onPageSelected(index);
                }
            }
        });
    }

    /**
     * Moves the highlight and rebinds every row, so both the old and the new selected rows redraw.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped row's adapter position, after selectedPosition has already been set to
     * it.
     */
    public interface PageSelectListener {
        void onPageSelected(int index);
    }
}
