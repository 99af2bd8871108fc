/*
 * Fetches the server info for one drift-bottle record and hands it to the view. If the reply is
 * empty or the request fails, it reloads the record list instead.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftRecordContract;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;

public class DriftThrowRecordPresenter extends BasePresenter<DriftRecordContract.DriftRecordPresenter> implements DriftRecordContract.DriftRecordView {
    public DriftThrowRecordPresenter(DriftRecordContract.DriftRecordPresenter presenter) {
        super(presenter);
    }


    @Override
    public void showRecordDetail(DriftThrowRecordInfoBean.DriftRecordDetailBean info) {
        // The record's drift URL is appended to the encoded base path and sent with null params.
        String suffix = info.getDriftUrl();
        // The loading dialog can be cancelled by the user. Otherwise it stays up until one of the
        // callbacks below dismisses it.
        LoadingDialogManager.getInstance().showCancelable(getActivity(),true);
        HttpSender.getInstance().sendWithFlag(StringFogHelper.encode("")+suffix, null, new RequestCallback<DriftBottleServerInfo>() {
            @Override
            public void onSuccess(DriftBottleServerInfo serverInfo) {
                // The reply may arrive after the screen has gone, so both callbacks return before
                // touching the view or the dialog.
                if (!isViewAttached()) return;
                LoadingDialogManager.getInstance().dismissDelayed();
                // A successful reply with no body is handled like an error: the list is reloaded
                // rather than opening the bottle.
                if (serverInfo == null){
                    view.loadRecords();
                }else {
                    view.sendBottle(serverInfo);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (!isViewAttached()) return;
                LoadingDialogManager.getInstance().dismissDelayed();
                view.loadRecords();
            }
        }, DriftBottleServerInfo.class,true);

    }
}
