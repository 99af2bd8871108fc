/*
 * Declares show, hide and close callbacks for a tips view, and a presenter that receives a list of
 * comment tips and pages through them.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.VoiceDriftBottleOpenTipsInfoBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.ArrayList;

public class DriftTipsContract {

    public interface DriftTipsView {
        void showTips();
        void onTipsClosed();
        void hideTips();
    }

    public interface DriftTipsPresenter extends BaseView {
        void showCommentTips(ArrayList<VoiceDriftBottleOpenTipsInfoBean.DriftCommentListBean.DriftCommentDetailBean> tips);
        /**
         * Gives a start index and a page size, not an end index.
         */
        void onTipRangeChanged(int startIndex, int pageSize);
    }
}
