/*
 * Declares a refreshable message view and a BaseView-based presenter that sends one
 * DriftUserMsgInfo and loads the message list.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.DriftUserMsgInfo;
import com.android.speedx.voice.ui.base.BaseView;

public class DriftUserMsgContract {

    public interface DriftUserMsgView {
        void onRefresh();
    }

    public interface DriftUserMsgPresenter extends BaseView {
        void sendMessage(DriftUserMsgInfo msg);
        void loadMessages();
    }
}
