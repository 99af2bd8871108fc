/*
 * Fetches an author's message list over HTTP, or takes one already in hand, and sends both through
 * sortAndShow. sortAndShow rejects a null or empty result with a toast, orders messages by send
 * time from earliest to latest, and passes them with the message id to the view if it is still
 * attached. The request's onFinish closes all dialogs whether or not the call succeeded.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.AuthorMsgListInfoBean;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.AuthorMsgListContract;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AuthorMsgListPresenter extends BasePresenter<AuthorMsgListContract.AuthorMsgListView> implements AuthorMsgListContract.Presenter {

    public AuthorMsgListPresenter(AuthorMsgListContract.AuthorMsgListView view) {
        super(view);
    }


    @Override
    public void loadAuthorMsgList() {
        hideLoading();
        HttpSender.getInstance().sendWithFlag(StringFogHelper.encode(""),
                null, new RequestCallback<AuthorMsgListInfoBean>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissAllDialogs();
                    }

                    @Override
                    public void onSuccess(AuthorMsgListInfoBean infoBean) {
                        sortAndShow(infoBean);
                    }

                    @Override
                    public void onError(RequestException exception) {

                    }
                }, AuthorMsgListInfoBean.class, true);
    }


    /**
     * Shared by the network callback and showAuthorMsgList; each early return shows a throttled
     * toast and leaves the view untouched.
     */
    private void sortAndShow(AuthorMsgListInfoBean infoBean) {
        if (infoBean == null) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        // 拿取数据list
        final List<AuthorMsgListInfoBean.AuthorMsgBean> dayReviewBeanList = infoBean.getData();
        if (dayReviewBeanList == null || dayReviewBeanList.size() == 0) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        // 发送时间由早到晚
        Collections.sort(dayReviewBeanList, (o1, o2) -> compareSendTime(o1, o2));

        // Copied into a List of BaseItemBean because the view takes the base item type; the new
        // list holds the same message objects.
        List<BaseItemBean> showDataList = new ArrayList<>(dayReviewBeanList);
        if (isViewAttached()) {
            view.showAuthorMsgs(infoBean.getMsgId(), showDataList);
        }
    }

    // 按发送时间由早到晚排序
    private static int compareSendTime(AuthorMsgListInfoBean.AuthorMsgBean o1, AuthorMsgListInfoBean.AuthorMsgBean o2) {
        // Compares explicitly instead of subtracting; for send times 5 and 3 it returns 1, so the
        // message sent at 3 comes first, and equal times return 0.
        return o1.getSendTime() > o2.getSendTime() ? 1 : o1.getSendTime() < o2.getSendTime() ? -1 : 0;
    }

    @Override
    public void showAuthorMsgList(AuthorMsgListInfoBean infoBean) {
        sortAndShow(infoBean);
    }
}
