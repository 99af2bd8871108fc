/*
 * Declares a view that renders a single throw-record detail and a BaseView-based presenter that
 * sends a DriftBottleServerInfo bottle and loads the records.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.ui.base.BaseView;

public class DriftRecordContract {

    public interface DriftRecordView {
        void showRecordDetail(DriftThrowRecordInfoBean.DriftRecordDetailBean recordDetail);
    }

    public interface DriftRecordPresenter extends BaseView {
        void sendBottle(DriftBottleServerInfo driftBottleServerInfo);
        void loadRecords();
    }
}
