/*
 * Declares a BaseView callback that shows either a DriftThrowRecordInfoBean or an empty view, and
 * an actions interface whose loadThrowRecord takes a DriftBottleServerInfo.SendUserInfo.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.ui.base.BaseView;

public class DriftBottleNormalView {

    public interface EmptyStateListener extends BaseView {
        void showDriftRecords(DriftThrowRecordInfoBean driftThrowRecordInfoBean);

        void showEmptyView();
    }

    public interface RecordActions {
        void loadThrowRecord(DriftBottleServerInfo.SendUserInfo sendUserInfo);
    }
}
