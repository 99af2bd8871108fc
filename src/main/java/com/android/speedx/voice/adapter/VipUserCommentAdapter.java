/*
 * Lists VIP user comments, each with an avatar, the comment text, an optional name and age, and a
 * gender badge. convert casts each item to BaseItemBean, and convertCommentItem fills only rows of
 * type 1, casting them to the comment detail bean.
 */
package com.android.speedx.voice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceVipCouponsInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.ImageLoader;

import java.util.List;

public class VipUserCommentAdapter extends BaseMultiItemQuickAdapter {
    /**
     * The only item type registered, so rows of any other type are left blank.
     */
    public static final int ITEM_TYPE_COMMENT = 1;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertCommentItem(baseViewHolder, (BaseItemBean)o);
    }

    public VipUserCommentAdapter(List data) {
        super(data);
        addItemType(ITEM_TYPE_COMMENT, R.layout.voice_item_layout_vip_user_comment);
    }

    protected void convertCommentItem(BaseViewHolder baseViewHolder, BaseItemBean data) {
        if (ITEM_TYPE_COMMENT == data.getItemType()) {
            VoiceVipCouponsInfo.VipCommentListBean.VipCommentDetailBean commentItem = (VoiceVipCouponsInfo.VipCommentListBean.VipCommentDetailBean)data;
            ImageView headIv = baseViewHolder.getView(R.id.voice_item_layout_vip_user_comment_iv_head);
            TextView commentTv = baseViewHolder.getView(R.id.voice_item_layout_vip_user_comment_tv_tips);
            TextView userNameTv = baseViewHolder.getView(R.id.voice_item_layout_vip_user_comment_user_name);
            TextView userDegreeTv = baseViewHolder.getView(R.id.voice_item_layout_vip_user_comment_user_age);
            RelativeLayout girlRoot = baseViewHolder.getView(R.id.voice_item_layout_vip_user_comment_girl_rl);
            RelativeLayout boyRoot = baseViewHolder.getView(R.id.voice_item_layout_vip_user_comment_boy_rl);
            // A sex of 1 shows the girl badge and 0 shows the boy badge; any other value hides
            // both.
            int sex = commentItem.getSex();
            girlRoot.setVisibility(1 == sex ? View.VISIBLE : View.GONE);
            boyRoot.setVisibility(0 == sex ? View.VISIBLE : View.GONE);
            String userName = commentItem.getUserName();
            // A null or empty name hides the view, so a recycled holder never shows a previous
            // user's name.
            if (TextUtils.isEmpty(userName)) {
                userNameTv.setVisibility(View.GONE);
            } else {
                userNameTv.setText(userName);
                userNameTv.setVisibility(View.VISIBLE);
            }
            String userDegree = commentItem.getUserAge();
            if (TextUtils.isEmpty(userDegree)) {
                userDegreeTv.setVisibility(View.GONE);
            } else {
                // The age is shown with an encoded suffix appended, and like the name it is hidden
                // when null or empty.
                userDegreeTv.setText(userDegree + StringFogHelper.encode(""));
                userDegreeTv.setVisibility(View.VISIBLE);
            }
            // The avatar is loaded with the adapter's own context into the head image view.
            ImageLoader.load5(getContext(), commentItem.getUserHeadIcon(), headIv);
            String commentStr = commentItem.getVipComment();
            // The text is set without a check, so a null comment clears the text left from a
            // previous bind.
            commentTv.setText(commentStr);
        }
    }
}
