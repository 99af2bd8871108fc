/*
 * Lists delay-playback options and saves a tapped option's second value to SpHelper under an
 * encoded key. The highlighted row comes from the value stored when the adapter was built; -1
 * means none stored, and then row 0 is highlighted. A tap persists the new value and calls the
 * optional listener but does not redraw the rows, so a new highlight appears only in an adapter
 * built later.
 */
package com.android.speedx.voice.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DelayVoicePlayInfoBean;
import com.android.speedx.voice.utils.SpHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.config.AppContext;

import java.util.List;

public class VoiceDelayVoicePlayAdapter extends BaseMultiItemQuickAdapter {
    public static final int ITEM_TYPE_PLAY = 1;
    public VoiceDelayVoicePlayAdapter(List data) {
        super(data);
        addItemType(ITEM_TYPE_PLAY, R.layout.voice_item_layout_delay_voice_play);

        SpHelper keyValueStore = SpHelper.getInstance(AppContext.getInstance().getContext());
        selectedSecond= keyValueStore.getInt(StringFogHelper.encode(""), -1);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (BaseItemBean)o);
    }

    protected void bindItem(BaseViewHolder holder, BaseItemBean bean) {
        String labelKey = "";
        if (bean.getItemType() == ITEM_TYPE_PLAY) {
            DelayVoicePlayInfoBean item=(DelayVoicePlayInfoBean) bean;
            // Both layouts are hidden first. The default layout stays hidden in every case, and
            // the other is shown in both branches below.
            holder.getView(R.id.voice_item_layout_delay_voice_play_default_rl).setVisibility(View.GONE);
            holder.getView(R.id.voice_item_layout_delay_voice_play_rl).setVisibility(View.GONE);
            if(holder.getAdapterPosition() == 0){
                holder.setText(R.id.voice_item_layout_delay_voice_play_tv, StringFogHelper.encode(labelKey));
            }else{
                holder.setText(R.id.voice_item_layout_delay_voice_play_tv, item.getText());
            }
            RelativeLayout  voiceTv =  holder.getView(R.id.voice_item_layout_delay_voice_play_rl);
            // The selected row gets the default background drawable. Any other row shows its item
            // text, which on row 0 replaces the fixed label set just above.
            if ((selectedSecond == item.getSecond()) || (selectedSecond == -1 && holder.getAdapterPosition() == 0)) {
                voiceTv.setVisibility(View.VISIBLE);
                voiceTv.setBackground(voiceTv.getContext().getResources().getDrawable(R.drawable.voice_shape_item_delay_voice_play_default));
            }else {
                holder.getView(R.id.voice_item_layout_delay_voice_play_rl).setVisibility(View.VISIBLE);
                holder.setText(R.id.voice_item_layout_delay_voice_play_tv, item.getText());
            }
            holder.getView(R.id.voice_item_layout_delay_voice_play_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelected(holder, item);
                }
            });
        }
    }


    /**
     * Final, so the highlight never follows taps made while this adapter exists.
     */
    private final int selectedSecond;

    private OnItemClickListener selectListener;

    /**
     * The value is only persisted, with no notify call. The listener gets the holder's position at
     * tap time.
     */
    private void onItemSelected(BaseViewHolder holder, DelayVoicePlayInfoBean bean) {
        SpHelper keyValueStore = SpHelper.getInstance(AppContext.getInstance().getContext());
        keyValueStore.putInt(StringFogHelper.encode(""),bean.getSecond());

        if (null != selectListener) {
            selectListener.onItemClick(holder.getAdapterPosition(), bean);
        }
    }

    public void setSelectListener(OnItemClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, DelayVoicePlayInfoBean bean);
    }
}
