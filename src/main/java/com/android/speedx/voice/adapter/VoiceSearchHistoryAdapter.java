/*
 * Binds search-history entries (VoiceSearchListHistoryBean.HistoryBean) into the row layout also
 * used for hot searches, writing each entry's search name into the row's text view. convert casts
 * every item to BaseItemBean, and bindItem fills only items whose type is TYPE_HISTORY. A
 * HistoryClickListener can be registered through setClickListener, and dispatchClick passes an
 * entry to it when one is set.
 */
package com.android.speedx.voice.adapter;

import android.content.Context;

import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceSearchListHistoryBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adapter for search history list
 */
public class VoiceSearchHistoryAdapter extends BaseMultiItemQuickAdapter {

    private HistoryClickListener listener;
    private float fontSize;
    /**
     * History beans must report this type for addItemType to map them to the row layout.
     */
    private static final int TYPE_HISTORY = 1;
    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (BaseItemBean) o);
    }
    /**
     * The context argument is not used, and nothing happens when no listener is registered.
     */
    private void dispatchClick(Context context, VoiceSearchListHistoryBean.HistoryBean bean) {
        if (listener != null) {
            listener.onClick(bean);
        }
    }

    public VoiceSearchHistoryAdapter(List data) {
        super(data);
        addItemType(TYPE_HISTORY, R.layout.voice_item_layout_voice_search_hot);
    }
    protected void bindItem(BaseViewHolder holder, BaseItemBean itemBean) {
        // Rows of any other item type get no text set here.
        if (itemBean.getItemType() == TYPE_HISTORY) {
            VoiceSearchListHistoryBean.HistoryBean item = (VoiceSearchListHistoryBean.HistoryBean) itemBean;
            holder.setText(R.id.voice_item_voice_search_hot_tv_count, item.getSearchName());
            bindExtra(holder);
        }
    }
    private void bindExtra(BaseViewHolder baseViewHolder) {
    }

    public void setClickListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the history entry that was tapped.
     */
    public interface HistoryClickListener {
        void onClick(VoiceSearchListHistoryBean.HistoryBean voiceInfo);

    }
}
