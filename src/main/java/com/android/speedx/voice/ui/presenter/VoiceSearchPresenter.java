/*
 * Runs voice searches and refreshes the voice catalogue. showTitle saves a non-empty query to the
 * search history, then runs the search through ThreadManager.execute. When the query contains
 * certain substrings, the search merges in results for extra keywords, and mainHandler posts the
 * combined lists to deliverResults and onTypesLoaded. showEmptyState calls
 * VoiceSearchHelper.checkVoiceUpdate, downloads the catalogue, stores the raw response through
 * SpUtils and decodes it into AppDataManager's voice list. Audio focus is requested once, in the
 * constructor.
 */
package com.android.speedx.voice.ui.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceSearchListHistoryBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceTypeContract;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.VoiceSearchHelper;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.http.HttpSender;
import com.free.common.utils.ThreadManager;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;
import com.free.common.utils.SpUtils;
import com.free.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceSearchPresenter extends BasePresenter<VoiceTypeContract.VoiceTypePresenter> implements VoiceTypeContract.VoiceTypeView {

    /**
     * Bound to the Looper of the thread that builds the presenter, so deliverResults runs there
     * and not on whichever thread ran the search.
     */
    private Handler mainHandler = new Handler();

    public VoiceSearchPresenter(VoiceTypeContract.VoiceTypePresenter view) {
        super(view);
        // Focus is requested once for each presenter instance, using the activity returned by
        // getActivity() at construction time.
        requestAudioFocus();

    }

    /**
     * 请求音频焦点
     */
    private void requestAudioFocus() {
        AudioFocusHelper.getInstance().requestFocus(getActivity());
    }

    /**
     * 显示搜索
     */
    @Override
    public void showTitle(String searchTitle) {
        // TextUtils.isEmpty is true for both null and "", and in that case nothing is saved and no
        // search starts.
        if (TextUtils.isEmpty(searchTitle)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        showToast(StringFogHelper.encode(""));
        VoiceSearchListHistoryBean.HistoryBean historyBean = new VoiceSearchListHistoryBean.HistoryBean();
        historyBean.setSearchName(searchTitle);
        // History is saved before the search runs, so a query that finds nothing still shows up in
        // the history list.
        AppStatsHolder.SearchHistoryStore.saveHistoryEntry(historyBean);

        ThreadManager.getInstance().execute(() -> loadSearchResults(searchTitle));

    }

    private void loadSearchResults(String searchTitle) {
        // The primary results for the full query come first, and any keyword extras are appended
        // after them.
        ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceDatas =
                VoiceSearchHelper.searchVoiceData(searchTitle);
        ArrayList<VoiceTypeDetailItemBean> voiceTypes =
                VoiceSearchHelper.searchTypeDetails(searchTitle);

        // Append the results of related keywords found in the search title
        if (searchTitle.contains(StringFogHelper.encode(""))
                || searchTitle.contains(StringFogHelper.encode(""))) {
            // The conditions are tested in order and only the first match runs, so a title that
            // matches several gets extras from the earliest branch only. The first branch accepts
            // either of two substrings.
            ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceDatas1 =
                    VoiceSearchHelper.searchVoiceData(StringFogHelper.encode(""));
            ArrayList<VoiceTypeDetailItemBean> voiceTypes1 =
                    VoiceSearchHelper.searchTypeDetails(StringFogHelper.encode(""));
            // Data extras are merged only when both lists are non-null, so a null primary result
            // stays null and a null extra is skipped.
            if (voiceDatas != null && voiceDatas1 != null) {
                voiceDatas.addAll(voiceDatas1);
            }
            voiceTypes.addAll(voiceTypes1);
        } else if (searchTitle.contains(StringFogHelper.encode(""))) {
            ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceDatas1 =
                    VoiceSearchHelper.searchVoiceData(StringFogHelper.encode(""));
            ArrayList<VoiceTypeDetailItemBean> voiceTypes1 =
                    VoiceSearchHelper.searchTypeDetails(StringFogHelper.encode(""));
            if (voiceDatas != null && voiceDatas1 != null) {
                voiceDatas.addAll(voiceDatas1);
            }
            voiceTypes.addAll(voiceTypes1);
        } else if (searchTitle.contains(StringFogHelper.encode(""))) {
            ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceDatas1 =
                    VoiceSearchHelper.searchVoiceData(StringFogHelper.encode(""));
            ArrayList<VoiceTypeDetailItemBean> voiceTypes1 =
                    VoiceSearchHelper.searchTypeDetails(StringFogHelper.encode(""));
            if (voiceDatas != null && voiceDatas1 != null) {
                voiceDatas.addAll(voiceDatas1);
            }
            voiceTypes.addAll(voiceTypes1);

            // This branch alone runs a second extra keyword search, appended after the first
            // extra.
            ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceDatas2 =
                    VoiceSearchHelper.searchVoiceData(StringFogHelper.encode(""));
            ArrayList<VoiceTypeDetailItemBean> voiceTypes2 =
                    VoiceSearchHelper.searchTypeDetails(StringFogHelper.encode(""));
            if (voiceDatas != null && voiceDatas2 != null) {
                voiceDatas.addAll(voiceDatas2);
            }
            voiceTypes.addAll(voiceTypes2);
        } else if (searchTitle.contains(StringFogHelper.encode(""))) {
            ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceDatas1 =
                    VoiceSearchHelper.searchVoiceData(StringFogHelper.encode(""));
            ArrayList<VoiceTypeDetailItemBean> voiceTypes1 =
                    VoiceSearchHelper.searchTypeDetails(StringFogHelper.encode(""));
            if (voiceDatas != null && voiceDatas1 != null) {
                voiceDatas.addAll(voiceDatas1);
            }
            voiceTypes.addAll(voiceTypes1);
        }

        LogUtils.logDebugPlain(StringFogHelper.encode("") + voiceTypes);
        // The locals are effectively final, so the lambda can capture them and hand them across to
        // mainHandler's thread.
        mainHandler.post(() -> deliverResults(voiceDatas, voiceTypes));
    }

    /**
     * Dialogs are dismissed before the attach check, so they close even when the view is gone.
     * Only the delivery itself is skipped in that case.
     */
    private void deliverResults(ArrayList voiceDatas, ArrayList voiceTypes) {
        dismissAllDialogs();
        if (!isViewAttached()) return;
        view.onTypesLoaded(voiceDatas, voiceTypes);
    }

    @Override
    public void showEmptyState() {
        VoiceSearchHelper.checkVoiceUpdate();

        // Unlike the other requests, this one uses send rather than sendWithFlag.
        HttpSender.getInstance().send(StringFogHelper.encode(""), null,
                new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The raw response, before PayloadCodec decoding, is stored before
                        // parsing, so it is kept even when parsing then fails.
                        SpUtils.putString(StringFogHelper.encode(""), data);
                        parseVoiceData(data);
                    }

                    @Override
                    public void onError(RequestException error) {
                        // On failure the user only sees a throttled message, and the stored copy
                        // is not read here.
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    }
                }, null);

    }

    // Decodes the payload and hands the parsed voice list to AppDataManager.
    private void parseVoiceData(String data) {
        // The response is decoded first and then mapped from JSON, so both steps must succeed
        // before any list is set.
        String pt = PayloadCodec.decode(data);
        VoiceDataBean voiceDataBean = JsonUtils.fromJson(pt, VoiceDataBean.class);
        // A null bean shows a message, logs, and returns without calling setVoiceList.
        if (voiceDataBean == null) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            LogUtils.logDebugChunked(StringFogHelper.encode(""));
            return;
        }
        List<VoiceDataBean.VoiceListBean> voiceListBeanList = voiceDataBean.getVoiceList();
        // An empty or missing voice list is rejected the same way, so only a non-empty list
        // reaches AppDataManager.
        if (voiceListBeanList == null || voiceListBeanList.size() == 0) {
            LogUtils.logDebugChunked(StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                + voiceListBeanList + StringFogHelper.encode(""
        ) + voiceListBeanList.size());
        AppDataManager.getInstance().setVoiceList(voiceListBeanList);
    }


    @Override
    public void detachView() {
        // Only delegates. A result already posted to mainHandler still reaches deliverResults,
        // whose isViewAttached check then skips delivery.
        super.detachView();
    }

}
