/*
 * Fetches a voice list from a server path and pushes its first-level items to the attached target,
 * tagged with a tab id. showCount sends one request through the shared HttpSender. On success it
 * drops null or empty results, copies the items into a BaseItemBean list, stamps the tab id on the
 * response and calls updateItems only while the view is attached. onError is empty, so a failed
 * request leaves the target without any update.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ListCountContract;
import com.free.common.http.HttpSender;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class VoicePageListPresenter extends BasePresenter<ListCountContract.ListCountPresenter> implements ListCountContract.ListCountView{

    public VoicePageListPresenter(ListCountContract.ListCountPresenter presenter) {
        super(presenter);
    }

    @Override
    public void showCount(String serverPath, int voiceTabId) {
        HttpSender.getInstance().sendWithFlag(serverPath, null, new RequestCallback<VoiceDataBean.VoiceListBean>() {
            @Override
            public void onSuccess(VoiceDataBean.VoiceListBean data) {
                LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + data);
                if (data == null) {
                    return;
                }
                List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneBeanList = data.getVoiceOneList();
                // An empty or missing list returns early, so the target keeps whatever items it
                // already shows instead of being cleared.
                if (voiceOneBeanList == null || voiceOneBeanList.size() == 0) {
                    return;
                }
                // The copy widens the element type to BaseItemBean, the list type updateItems
                // takes.
                List<BaseItemBean> needToAddBeans = new ArrayList<>(voiceOneBeanList);
                // The tab id is written into the response object itself, so anything else holding
                // this data sees the same id that is passed to updateItems.
                data.setVoiceOneId(voiceTabId);
                // The callback can arrive after the target has detached; this check keeps
                // updateItems from being called in that case.
                if (isViewAttached()) {
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + needToAddBeans);
                    view.updateItems(needToAddBeans, voiceTabId);
                }
            }

            @Override
            public void onError(RequestException e) {
            }
        }, VoiceDataBean.VoiceListBean.class, true);
    }
}
