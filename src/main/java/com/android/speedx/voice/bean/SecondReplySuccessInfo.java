/*
 * Mutable message handed to the comment page after a second-level reply or like succeeds, carrying
 * the reply id, like count, like flag and current reply count.
 */
package com.android.speedx.voice.bean;

/**
 * 二级回复（或点赞）成功后分发给评论页的信息
 */
public class SecondReplySuccessInfo {

    private String replyId;
    private int likeCount;
    /**
     * isGiveLike has a setter but no getter, so readers of this class cannot see it.
     */
    private boolean isGiveLike;
    private int currentSecondReplyCount;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setIsGiveLike(boolean isGiveLike) {
        this.isGiveLike = isGiveLike;
    }

    public int getCurrentSecondReplyCount() {
        return currentSecondReplyCount;
    }

    public void setCurrentSecondReplyCount(int currentSecondReplyCount) {
        this.currentSecondReplyCount = currentSecondReplyCount;
    }
}
