/*
 * Refreshes drift messages for the signed-in user. onRefresh shows a cancelable loading dialog and
 * sends one request whose URL is built from the user id. On reply it calls loadMessages for an
 * empty result and sendMessage for a filled one. Every successful reply also dispatches a count
 * through DataCache: zero when there are no messages, otherwise the number of messages whose ids
 * are not in the list held by AppStatsHolder.DailyCounterStore.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftUserMsgInfo;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftUserMsgContract.DriftUserMsgPresenter;
import com.android.speedx.voice.ui.contract.DriftUserMsgContract.DriftUserMsgView;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.http.HttpSender;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DriftMessagePresenter extends BasePresenter<DriftUserMsgPresenter> implements DriftUserMsgView {

    public DriftMessagePresenter(DriftUserMsgPresenter view) {
        super(view);
    }

    @Override
    public void onRefresh() {
        LoadingDialogManager.getInstance().showCancelable(getActivity(), true);
        // The user id is substituted into the encoded format string with String.format;
        // getUserInfo() must return a user here, because getUserId is called on it directly.
        HttpSender.getInstance().sendWithFlag(String.format(StringFogHelper.encode(""), AppDataManager.getInstance().getUserInfo().getUserId()), null, new RequestCallback<DriftUserMsgInfo>() {
            @Override
            public void onSuccess(DriftUserMsgInfo data) {
                LoadingDialogManager.getInstance().dismissDelayed();
                // A null body and an empty message list get the same treatment: the empty state is
                // shown and zero is dispatched.
                if (data == null) {
                    if (isViewAttached()) {
                        view.loadMessages();
                    }
                    DataCache.getInstance().dispatchAllServices(StringFogHelper.encode(""), 0);
                    return;
                }
                List<DriftUserMsgInfo.DriftUserMsgDetailBean> msgListData = data.getMsgListData();
                if (msgListData == null || msgListData.size() == 0) {
                    if (isViewAttached()) {
                        view.loadMessages();
                    }
                    DataCache.getInstance().dispatchAllServices(StringFogHelper.encode(""), 0);
                } else {
                    if (isViewAttached()) {
                        view.sendMessage(data);
                    }
                    // Only messages whose id is absent from the stored list are counted; for 5
                    // messages of which 2 ids are already stored, 3 is dispatched.
                    ArrayList<String> distinctArrayList = AppStatsHolder.DailyCounterStore.getStringList();
                    int count = 0;
                    for (DriftUserMsgInfo.DriftUserMsgDetailBean driftUserMsgDetailBean : msgListData) {
                        if (!distinctArrayList.contains(driftUserMsgDetailBean.getDriftMsgId())) {
                            count++;
                        }
                    }
                    DataCache.getInstance().dispatchAllServices(StringFogHelper.encode(""), count);
                }
            }

            @Override
            public void onError(RequestException error) {
                // On failure the dialog is dismissed and a throttled toast is shown, and no count
                // is dispatched.
                LoadingDialogManager.getInstance().dismissDelayed();
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }
        }, DriftUserMsgInfo.class, true);
    }
}
