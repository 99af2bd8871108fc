/*
 * Lists delay options for the floating view and remembers the chosen delay in SpHelper under an
 * encoded key. The constructor loads that value, and -1 means nothing is stored, in which case the
 * first row counts as selected. A tap reports an analytics event, stores the option's second
 * value, rebinds every row so only the match is marked, and then calls the optional listener.
 */
package com.android.speedx.voice.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DelayVoicePlayInfoBean;
import com.android.speedx.voice.utils.SpHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.config.AppContext;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import java.util.List;

public class VoiceDelayFloatAdapter extends BaseMultiItemQuickAdapter {
    public static final int ITEM_TYPE_DELAY_FLOAT = 1;
    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (BaseItemBean)o);
    }

    public VoiceDelayFloatAdapter(List data) {
        super(data);
        addItemType(ITEM_TYPE_DELAY_FLOAT, R.layout.voice_item_delay_float);
        SpHelper keyValueStore = SpHelper.getInstance(AppContext.getInstance().getContext());
        // selectedSecond is read once here. Afterwards only onItemSelected changes it.
        selectedSecond = keyValueStore.getInt(StringFogHelper.encode(""), -1);

    }

    protected void bindItem(BaseViewHolder holder, BaseItemBean bean) {
        String labelKey = "";
        String colorKey = "";
        // Rows of other types are left unbound.
        if (bean.getItemType() != ITEM_TYPE_DELAY_FLOAT) return;
        DelayVoicePlayInfoBean item = (DelayVoicePlayInfoBean) bean;
        // Row 0 shows a fixed encoded label instead of its item text.
        if (holder.getAdapterPosition() == 0) {
            holder.setText(R.id.voice_item_layout_delay_voice_play_tv, StringFogHelper.encode(labelKey));
        }else{
            holder.setText(R.id.voice_item_layout_delay_voice_play_tv, item.getText());
        }

        // The mark is hidden and the text color reset on each bind, because recycled holders may
        // still show an earlier selection.
        holder.getView(R.id.voice_item_layout_delay_voice_select).setVisibility(View.GONE);
        TextView textView = holder.getView(R.id.voice_item_layout_delay_voice_play_tv);
        textView.setTextColor(Color.parseColor(StringFogHelper.encode(colorKey)));
        // A row is marked when its second matches the stored value, or when nothing is stored and
        // it is row 0. A stored 3 marks every row whose getSecond() is 3; a stored -1 marks only
        // row 0.
        if (selectedSecond == item.getSecond() || (selectedSecond == -1 && holder.getAdapterPosition() == 0)) {
            LogUtils.logDebugPlain(StringFogHelper.encode(labelKey) + selectedSecond + StringFogHelper.encode(labelKey) + holder.getAdapterPosition());
            holder.getView(R.id.voice_item_layout_delay_voice_select).setVisibility(View.VISIBLE);
            textView = holder.getView(R.id.voice_item_layout_delay_voice_play_tv);
            textView.setTextColor(Color.parseColor(StringFogHelper.encode(colorKey)));
        }
        if (holder.getAdapterPosition() != 0) {
            holder.setText(R.id.voice_item_layout_delay_voice_play_tv, item.getText());
        }
        holder.getView(R.id.voice_item_layout_delay_voice_play_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eventKey = "";
                String actionKey = "";
                // The chosen delay is sent as a string parameter of the event.
                EventReporter.reportEventWithParam(StringFogHelper.encode(eventKey),
                        StringFogHelper.encode(actionKey), StringFogHelper.encode(eventKey), String.valueOf(item.getSecond()));
                onItemSelected(holder, item);
            }
        });
    }

    private int selectedSecond;

    private OnFloatSelectListener selectListener;

    /**
     * The value is persisted before the field changes, and notifyDataSetChanged rebinds all rows
     * so the old mark disappears. The position is read before that refresh.
     */
    private void onItemSelected(BaseViewHolder holder, DelayVoicePlayInfoBean bean) {
        SpHelper keyValueStore = SpHelper.getInstance(AppContext.getInstance().getContext());
        keyValueStore.putInt(StringFogHelper.encode(""), bean.getSecond());
        selectedSecond = bean.getSecond();
        int position = holder.getAdapterPosition();
        notifyDataSetChanged();

        if (null != selectListener) {
            selectListener.onSelected(position, bean);
        }
    }

    public void setSelectListener(OnFloatSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnFloatSelectListener {
        void onSelected(int position, DelayVoicePlayInfoBean bean);
    }
}
