/*
 * Loads and orders the second-level comments under one reply and sends reply actions for them.
 * showReplyDetail fetches the comment thread for one reply and passes it to the view.
 * showReplyResult sends a reply action flagged by isLike, then publishes the reply's new like
 * state through DataCache. showSecondComments reorders a list of second-level replies in place.
 * The constructor registers a DataCache handler that reruns showReplyDetail with the reply and
 * base info saved by the previous call, so a load must happen before that handler fires.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.bean.DriftBaseInfo;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.android.speedx.voice.bean.SecondReplySuccessInfo;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftReplyContract;
import com.android.speedx.voice.utils.DriftBottleReplyUtils;
import com.android.speedx.voice.utils.DriftSecondReplyUploader;
import com.android.speedx.voice.utils.ResultHandler;
import com.free.common.http.HttpSender;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DriftSecondCommentPresenter extends BasePresenter<DriftReplyContract.DriftReplyPresenter> implements DriftReplyContract.DriftReplyView {

    /**
     * Last loaded thread: the server result, or one built from the reply bean when the server
     * returns null.
     */
    private DriftSecondCommentInfo commentInfo;
    /**
     * Saved by showReplyDetail so the DataCache handler can reload the same reply later.
     */
    private DriftBottleServerInfo.ReplyDetailBean replyDetail;
    private DriftBaseInfo baseInfo;
    // Guards against sending a second like request while one is pending
    private boolean likeInProgress = false;

    /**
     * Registration happens here, so each new presenter instance adds its own handler to DataCache.
     */
    public DriftSecondCommentPresenter(DriftReplyContract.DriftReplyPresenter presenter) {
        super(presenter);
        this.registerReplyListener();
    }

    private void registerReplyListener() {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
        // The handler reads replyDetail and baseInfo when it fires, not when it is created, so it
        // always reloads whichever reply was shown most recently.
        DataCache.getInstance().putServiceEntry(new ResultHandler<SecondReplySuccessInfo>(StringFogHelper.encode(""), StringFogHelper.encode("")) {
            @Override
            public void onResult(SecondReplySuccessInfo data) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + data.getReplyId());
                // replyDetail is dereferenced inside showReplyDetail, so this reload depends on an
                // earlier load having stored a reply.
                showReplyDetail(replyDetail, baseInfo);
            }
        });
    }

    @Override
    public void showReplyDetail(DriftBottleServerInfo.ReplyDetailBean bean, DriftBaseInfo driftBaseInfo) {
        // Both values are stored before the request starts, so a handler firing during the request
        // reloads this same reply.
        replyDetail = bean;
        baseInfo = driftBaseInfo;
        LoadingDialogManager.getInstance().showPlain(getActivity());

        // The request URL is built by formatting the reply id into an encoded template.
        HttpSender.getInstance().sendWithFlag(String.format(StringFogHelper.encode(""), bean.getReplyId()), null, new RequestCallback<DriftSecondCommentInfo>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after the request finishes, so the dialog shown above is dismissed on
                // success and on error.
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onSuccess(DriftSecondCommentInfo data) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + data);
                // A null body falls back to building the thread from the bean passed in, so the
                // view still receives data.
                if (data == null) {
                    commentInfo = DriftSecondReplyUploader.buildDriftCommentInfo(bean);
                } else {
                    commentInfo = data;
                }
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + JsonUtils.toJsonString(commentInfo));
                // The result is dropped if the view detached while the request was in flight.
                if (isViewAttached()) {
                    view.sendSecondComment(commentInfo, driftBaseInfo.getDriftServerPath());
                }
            }

            @Override
            public void onError(RequestException e) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }
        }, DriftSecondCommentInfo.class, true);
    }

    @Override
    public void showReplyResult(boolean isLike, String replyServerPath, DriftBottleServerInfo.ReplyDetailBean replyDetailBean) {
        // A second call while a request is pending only shows a toast and sends nothing.
        if (likeInProgress) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        // Set before sending; both callbacks clear it, so the next action is allowed whether the
        // request succeeded or failed.
        likeInProgress = true;
        DriftBottleReplyUtils.sendReply(isLike, replyDetailBean, replyServerPath, new DriftBottleReplyUtils.ReplyCallback() {
            @Override
            public void onSuccess(DriftBottleServerInfo.ReplyDetailBean replyDetailBean, boolean isLike) {
                if (isViewAttached()) {
                    view.sendReply(replyDetailBean);
                }
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + replyDetailBean.getLikeCount());
                // Copies the reply id, like count and isLike flag into a fresh object for
                // DataCache.dispatchAllServices.
                SecondReplySuccessInfo replySuccessInfo = new SecondReplySuccessInfo();
                replySuccessInfo.setReplyId(replyDetailBean.getReplyId());
                replySuccessInfo.setLikeCount(replyDetailBean.getLikeCount());
                replySuccessInfo.setIsGiveLike(isLike);
                DataCache.getInstance().dispatchAllServices(StringFogHelper.encode(""), replySuccessInfo);
                likeInProgress = false;
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToastThrottled(message);
                likeInProgress = false;
            }
        });
    }

    @Override
    public void showSecondComments(List<DriftSecondCommentInfo.DriftSecondDetailInfo> driftSecondDetailInfoList) {
        // Own replies first; otherwise by like count once either has at least 5 likes; ties newest first
        Collections.sort(driftSecondDetailInfoList, new Comparator() {
            // The current user id is read once, when the comparator is created, and reused for
            // every comparison in this sort.
            String userId = AppDataManager.getInstance().getUserInfo().getUserId();

            @Override
            public int compare(Object object1, Object object2) {
                DriftSecondCommentInfo.DriftSecondDetailInfo d1 = (DriftSecondCommentInfo.DriftSecondDetailInfo) object1;
                DriftSecondCommentInfo.DriftSecondDetailInfo d2 = (DriftSecondCommentInfo.DriftSecondDetailInfo) object2;
                // Null entries sort ahead of all non-null entries.
                if(d1 == null && d2 == null) {
                    return 0;
                }
                if (d1 == null) {
                    return -1;
                }
                if(d2 == null) {
                    return 1;
                }

                DriftSecondCommentInfo.SecondReplyDetailBean driftSecondReply1 = d1.getCurrentReplyDetailBean();
                DriftSecondCommentInfo.SecondReplyDetailBean driftSecondReply2 = d2.getCurrentReplyDetailBean();

                String userId1 = d1.getCurrentReplyDetailBean().getReplyUserInfo().getSendUserId();
                String userId2 = d2.getCurrentReplyDetailBean().getReplyUserInfo().getSendUserId();

                // A reply sent by the current user always comes before one sent by anyone else.
                if (this.userId.equals(userId1) && !this.userId.equals(userId2)) {
                    return -1;
                }

                if (!this.userId.equals(userId1) && this.userId.equals(userId2)) {
                    return 1;
                }

                // Reached only when both replies are the current user's, so they are ordered
                // newest first.
                if (this.userId.equals(userId1)) {
                    return compareSendTime(driftSecondReply1, driftSecondReply2);
                }

                int likeCount1 = driftSecondReply1.getLikeCount();
                int likeCount2 = driftSecondReply2.getLikeCount();

                // Example: likes 3 and 4 are both under 5, so send time decides; likes 3 and 7 put
                // the 7-like reply first; likes 7 and 7 fall back to send time.
                if (likeCount1 < 5 && likeCount2 < 5) {
                    return compareSendTime(driftSecondReply1, driftSecondReply2);
                } else  {
                    if (likeCount1 > likeCount2) {
                        return -1;
                    } else if (likeCount1 < likeCount2) {
                        return 1;
                    } else {
                        return compareSendTime(driftSecondReply1, driftSecondReply2);
                    }
                }
            }

            // Orders by descending send time: 2000 vs 1000 returns -1, so the later reply comes
            // first; equal times return 0.
            private int compareSendTime(DriftSecondCommentInfo.SecondReplyDetailBean driftSecondReply1, DriftSecondCommentInfo.SecondReplyDetailBean driftSecondReply2) {
                long sendTime1 = driftSecondReply1.getSendTime();
                long sendTime2 = driftSecondReply2.getSendTime();
                if (sendTime1 > sendTime2) {
                    return -1;
                } else if (sendTime1 == sendTime2) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }
}
