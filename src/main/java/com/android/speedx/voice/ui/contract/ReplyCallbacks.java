/*
 * Declares the callbacks for a bottle's reply screen and the actions that drive it. The actions
 * cover loading a bottle and its comments, liking, sending a comment and handling a
 * DriftVoiceAdjustResult, and results come back through the listener.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftUserMsgInfo;
import com.android.speedx.voice.bean.DriftVoiceAdjustResult;
import com.android.speedx.voice.bean.SecondReplySuccessInfo;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class ReplyCallbacks {

    public interface ReplyLikeListener extends BaseView {
        void onBottleLoaded(DriftBottleServerInfo info, boolean isMatched);

        void onBottleInfoReceived(DriftBottleServerInfo info);

        void onSecondReplyPosted(SecondReplySuccessInfo result);

        void onSecondReplyLiked(SecondReplySuccessInfo info);

        void clearInput();
    }

    public interface CommentActions {
        /**
         * likeBottle receives a DriftBottleServerInfo alongside the bottle id and a fromUser flag.
         */
        void likeBottle(boolean fromUser, DriftBottleServerInfo backupBottle, String bottleId);

        void start();

        void sendComment(String msg);

        void handleVoiceAdjust(DriftVoiceAdjustResult result);

        void loadCommentDetail(String driftId, DriftUserMsgInfo.DriftUserMsgDetailBean targetReply);

        void loadComment(String serverUrl, String driftBottleId);

        void setReplies(List<DriftBottleServerInfo.ReplyDetailBean> replies);
    }
}
