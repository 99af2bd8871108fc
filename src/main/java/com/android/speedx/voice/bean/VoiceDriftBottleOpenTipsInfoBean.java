/*
 * Gson model for the comments returned when a drift bottle is opened. The drift_comment object
 * wraps a list under the key "list". Each comment holds the author's name, age as text, head icon
 * URL, comment text and a sex code. Comments report view type 1 so they can sit in a BaseItemBean
 * list.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 功        能：[打开漂流瓶发现的评论]
 */
public class VoiceDriftBottleOpenTipsInfoBean {

    /**
     * Null when drift_comment is absent. Callers of getDriftCommentListBean must check it before
     * reaching the list.
     */
    @SerializedName("drift_comment")
    private DriftCommentListBean driftCommentListBean;

    public DriftCommentListBean getDriftCommentListBean() {
        return driftCommentListBean;
    }

    public void setDriftCommentListBean(DriftCommentListBean driftCommentListBean) {
        this.driftCommentListBean = driftCommentListBean;
    }

    /**
     * Wrapper whose only mapped field is the comment list. The field is named vipCommentData, but
     * the JSON key is "list".
     */
    public static class DriftCommentListBean {
        //评论列表
        @SerializedName("list")
        private ArrayList<DriftCommentDetailBean> vipCommentData;

        /**
         * Returns the stored ArrayList reference itself, so any change a caller makes to it shows
         * in this bean.
         */
        public ArrayList<DriftCommentDetailBean> getVipCommentData() {
            return vipCommentData;
        }

        public void setVipCommentData(ArrayList<DriftCommentDetailBean> vipCommentData) {
            this.vipCommentData = vipCommentData;
        }

        public static class DriftCommentDetailBean implements BaseItemBean {
            @SerializedName("userName")
            private String userName;
            @SerializedName("userAge")
            private String userAge;
            @SerializedName("user_head_icon")
            private String userHeadIcon;
            @SerializedName("comment")
            private String vipComment;
            /**
             * The sex code stays 0 when the JSON omits it, so a missing value cannot be told apart
             * from an explicit 0.
             */
            @SerializedName("sex")
            private int sex = 0;

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserAge() {
                return userAge;
            }

            public void setUserAge(String userAge) {
                this.userAge = userAge;
            }

            public String getUserHeadIcon() {
                return userHeadIcon;
            }

            public void setUserHeadIcon(String userHeadIcon) {
                this.userHeadIcon = userHeadIcon;
            }

            public String getVipComment() {
                return vipComment;
            }

            public void setVipComment(String vipComment) {
                this.vipComment = vipComment;
            }

            @Override
            public String toString() {
                // Prints only the head icon and the comment text, each followed by a quote. Name,
                // age and sex are left out.
                return StringFogHelper.encode("")+userHeadIcon+'\''+StringFogHelper.encode("")+vipComment+'\''+'}';
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
