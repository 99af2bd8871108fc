/*
 * Loads the throw records of one user, either the given sender or the logged-in user, behind a
 * loading dialog, then passes them to the view. On error it shows an empty state instead.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleNormalView;
import com.android.speedx.voice.utils.DriftThrowRecordApi;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.ToastUtils;

public class DriftBottleNormalPresenter extends BasePresenter<DriftBottleNormalView.EmptyStateListener>
        implements DriftBottleNormalView.RecordActions {

    public DriftBottleNormalPresenter(DriftBottleNormalView.EmptyStateListener view) {
        super(view);
    }

    @Override
    public void loadThrowRecord(DriftBottleServerInfo.SendUserInfo seaInfo) {
        // The dialog is closed at the start of both callbacks, before the view is touched.
        LoadingDialogManager.getInstance().showPlain(getActivity());
        // A null seaInfo means the current user's own records are requested.
        String userId = seaInfo != null ? seaInfo.getSendUserId() :
                AppDataManager.getInstance().getUserInfo().getUserId();
        DriftThrowRecordApi.fetchRecordFor(new RequestCallback<DriftThrowRecordInfoBean>() {
            @Override
            public void onSuccess(DriftThrowRecordInfoBean data) {
                LoadingDialogManager.getInstance().dismissDelayed();
                if (data == null) {
                    // A null response becomes an empty bean, so the view always receives an
                    // object.
                    data = new DriftThrowRecordInfoBean();
                }
                if (isViewAttached()) {
                    view.showDriftRecords(data);
                }
            }

            @Override
            public void onError(RequestException exception) {
                LoadingDialogManager.getInstance().dismissDelayed();
                // A toast is shown even if no view is attached; the empty view is shown only while
                // attached.
                ToastUtils.showToastThrottled(StringFogHelper.decode(""));
                if (isViewAttached()) {
                    view.showEmptyView();
                }
            }
        }, userId);
    }
}
