/*
 * Pairs a view interface, which receives a message id with a list of items to show, and a
 * presenter interface with a load call and a handler taking an AuthorMsgListInfoBean.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.AuthorMsgListInfoBean;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class AuthorMsgListContract {

    public interface AuthorMsgListView extends BaseView {
        void showAuthorMsgs(long msgId, List<BaseItemBean> items);
    }

    public interface Presenter {
        void loadAuthorMsgList();

        void showAuthorMsgList(AuthorMsgListInfoBean infoBean);
    }
}
