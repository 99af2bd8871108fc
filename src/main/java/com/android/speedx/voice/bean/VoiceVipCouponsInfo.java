/*
 * Gson model for a VIP response holding per-product discount entries under "data" and a block of
 * user comments under "vip_comment". getCouponsDetailInfo is the one lookup: it walks data in
 * order and returns the first CouponsDetailBean whose productId matches. The comment items
 * implement BaseItemBean so they can sit in a list of mixed item types, reporting type 1.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VoiceVipCouponsInfo {
    @SerializedName("vip_comment")
    private VipCommentListBean vipCommentListBean;
    @SerializedName("data")
    private ArrayList<CouponsDetailBean> data;

    public VipCommentListBean getVipCommentListBean() {
        return vipCommentListBean;
    }

    public void setVipCommentListBean(VipCommentListBean vipCommentListBean) {
        this.vipCommentListBean = vipCommentListBean;
    }

    public ArrayList<CouponsDetailBean> getData() {
        return data;
    }

    public void setData(ArrayList<CouponsDetailBean> data) {
        this.data = data;
    }


    /**
     * 查找特定productId的折扣信息
     */
    public CouponsDetailBean getCouponsDetailInfo(String productId) {
        if (data == null || data.size() == 0) {
            return null;
        }
        for (CouponsDetailBean bean : data) {
            if (productId.equals(bean.getProductId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 折扣信息
     */
    public static class CouponsDetailBean {
        @SerializedName("product_id")
        private String productId;

        @SerializedName("coupon_first_price")
        private float firstPrice;
        @SerializedName("coupon_other_price")
        private float otherPrice;

        public float getFirstPrice() {
            return firstPrice;
        }

        public void setFirstPrice(float firstPrice) {
            this.firstPrice = firstPrice;
        }

        public float getOtherPrice() {
            return otherPrice;
        }

        public void setOtherPrice(float otherPrice) {
            this.otherPrice = otherPrice;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    /**
     * Wraps the comment array found under the "list" key.
     */
    public static class VipCommentListBean {
        @SerializedName("list")
        private ArrayList<VipCommentDetailBean> vipCommentData;

        public ArrayList<VipCommentDetailBean> getVipCommentData() {
            return vipCommentData;
        }

        public void setVipCommentData(ArrayList<VipCommentDetailBean> vipCommentData) {
            this.vipCommentData = vipCommentData;
        }

        public static class VipCommentDetailBean implements BaseItemBean {
            @SerializedName("userName")
            private String userName;
            @SerializedName("userAge")
            private String userAge;
            @SerializedName("user_head_icon")
            private String userHeadIcon;
            @SerializedName("comment")
            private String vipComment;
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
                // Only the head icon and the comment text appear in the string.
                return StringFogHelper.encode("") + userHeadIcon + "" + StringFogHelper.encode("") + vipComment + "";
            }

            @Override
            public int getItemType() {
                // Every comment item reports the same type, 1.
                return 1;
            }
        }
    }

}
