/*
 * Fills a SimpleListView with voice types read from local storage. onEmpty takes the JSON array
 * from VoiceTypeCache and parses each element into a VoiceTypeDetailItemBean marked with click
 * state 1. It shows those items, or calls loadList when none parsed, and dismisses dialogs on both
 * paths.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.SimpleListContract.SimpleListPresenter;
import com.android.speedx.voice.ui.contract.SimpleListContract.SimpleListView;
import com.android.speedx.voice.utils.VoiceTypeCache;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VoiceTypePresenter extends BasePresenter<SimpleListPresenter> implements SimpleListView {

    public VoiceTypePresenter(SimpleListPresenter view) {
        super(view);
    }

    @Override
    public void onEmpty() {
        hideLoading();
        String bankListJson = VoiceTypeCache.getVoiceTypeJson();
        LogUtils.logDebugChunked(StringFogHelper.encode("")+bankListJson);
        List<BaseItemBean> itemList = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(bankListJson);
            int length = data.length();
            for (int i = 0; i < length; i++) {
                // Each element is read back as a string and mapped on its own, so an element for
                // which fromJson returns null is skipped without stopping the rest.
                VoiceTypeDetailItemBean voiceTypeDetailItemBean = JsonUtils.fromJson(data.getString(i), VoiceTypeDetailItemBean.class);
                if (voiceTypeDetailItemBean != null) {
                    voiceTypeDetailItemBean.setClickState(1);
                    itemList.add(voiceTypeDetailItemBean);
                }
            }
        } catch (JSONException e) {
            // On malformed JSON the items parsed before the failure are kept; if there are none,
            // the empty branch below runs and loadList is shown.
            e.printStackTrace();
        }
        if (itemList.size() == 0) {
            view.loadList();
            dismissAllDialogs();
            return;
        }
        view.onItemsLoaded(itemList);
        dismissAllDialogs();
    }
}
