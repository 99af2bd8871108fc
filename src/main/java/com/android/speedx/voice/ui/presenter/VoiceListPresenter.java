/*
 * Loads the main voice list. A refresh request returns a string payload, which is decoded, parsed
 * into VoiceMainPageBean and, if it holds a non-empty list, delivered to the attached view. A
 * request error only dismisses dialogs.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceMainPageBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceMainPageContract;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.http.HttpSender;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;

import java.util.List;

public class VoiceListPresenter extends BasePresenter<VoiceMainPageContract.VoiceMainPagePresenter> implements VoiceMainPageContract.VoiceMainPageView {


    public VoiceListPresenter(VoiceMainPageContract.VoiceMainPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onRefresh() {
        // The raw response comes back as a String because the payload must be decoded before JSON
        // parsing.
        HttpSender.getInstance().send(StringFogHelper.encode(""), null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                parseVoiceList(result);
            }

            @Override
            public void onError(RequestException e) {
                dismissAllDialogs();
            }
        }, null);
    }

    private void parseVoiceList(String result) {
        // Decoding comes first, and JsonUtils parses the decoded text rather than the raw
        // response.
        String s = PayloadCodec.decode(result);
        VoiceMainPageBean voiceMainPageBean = JsonUtils.fromJson(s, VoiceMainPageBean.class);
        if (voiceMainPageBean == null) {
            LogUtils.logDebugChunked(StringFogHelper.encode(""));
            return;
        }
        List<VoiceMainPageBean.VoiceListBean> voiceList = voiceMainPageBean.getVoiceList();
        // A null bean, null list or empty list is logged and returned early, so the view is never
        // notified and keeps its previous content.
        if (voiceList == null || voiceList.size() == 0) {
            LogUtils.logDebugChunked(StringFogHelper.encode(""));
            return;
        }
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + voiceList + StringFogHelper.encode("") + voiceList.size());
        if (isViewAttached()) view.onListLoaded(voiceList);
    }
}
