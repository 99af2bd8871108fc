/*
 * Binds hot-search entries (VoiceOneListBean) into rows that show each entry's second-level name,
 * and fills only TYPE_HOT items. openDetail logs an entry, puts both its one-level id and the
 * whole bean into VoiceTypeDetailParams, and starts VoiceTypeDetailActivity. A HotClickListener
 * can be stored through setClickListener.
 */
package com.android.speedx.voice.adapter;

import android.content.Context;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.view.activity.VoiceTypeDetailActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.LogUtils;

import java.util.List;

/**
 * Adapter for hot search list
 */
public class VoiceSearchHotAdapter extends BaseMultiItemQuickAdapter {

    private HotClickListener listener;
    private float fontSize;
    /**
     * This layout is shared with the history adapter, so the text view id is the same in both
     * adapters.
     */
    private static final int TYPE_HOT = 1;
    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (BaseItemBean) o);
    }
    /**
     * Unlike the search-result adapter, the params here carry the voiceOneId in addition to the
     * bean.
     */
    private void openDetail(Context context, VoiceDataBean.VoiceListBean.VoiceOneListBean voiceInfo) {
        LogUtils.logDebugChunked(StringFogHelper.encode("") + voiceInfo);
        VoiceTypeDetailParams params = new VoiceTypeDetailParams();
        params.setVoiceOneId(voiceInfo.getVoiceOneId());
        params.setVoiceInfo(voiceInfo);
        VoiceTypeDetailActivity.start(context, params);
    }

    public VoiceSearchHotAdapter(List data) {
        super(data);
        addItemType(TYPE_HOT, R.layout.voice_item_layout_voice_search_hot);
    }
    protected void bindItem(BaseViewHolder holder, BaseItemBean itemBean) {
        // Rows of any other item type get no text set here.
        if (itemBean.getItemType() == TYPE_HOT) {
            VoiceDataBean.VoiceListBean.VoiceOneListBean item = (VoiceDataBean.VoiceListBean.VoiceOneListBean) itemBean;
            holder.setText(R.id.voice_item_voice_search_hot_tv_count, item.getVoiceTwoName());
            bindExtra(holder);
        }
    }
    private void bindExtra(BaseViewHolder baseViewHolder) {
    }

    public void setClickListener(HotClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the hot-search entry that was tapped.
     */
    public interface HotClickListener {
        void onClick(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceInfo);

    }
}
