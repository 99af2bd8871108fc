/*
 * Ties a reply screen to a presenter that sends either a reply or a second-level comment with its
 * text, and a view that shows the reply detail with its DriftBaseInfo, the second-level comment
 * list and the outcome of a send.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.DriftBaseInfo;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class DriftReplyContract {

    public interface DriftReplyView {
        void showReplyDetail(DriftBottleServerInfo.ReplyDetailBean replyDetail, DriftBaseInfo baseInfo);
        void showSecondComments(List<DriftSecondCommentInfo.DriftSecondDetailInfo> comments);
        void showReplyResult(boolean success, String message, DriftBottleServerInfo.ReplyDetailBean tempReplyDetail);
    }

    public interface DriftReplyPresenter extends BaseView {
        void sendSecondComment(DriftSecondCommentInfo comment, String content);
        void sendReply(DriftBottleServerInfo.ReplyDetailBean replyDetailBean);
    }
}
