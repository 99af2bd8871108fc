/*
 * Shows VIP users' comments on a drift bottle as list rows, with one item type mapped to one
 * layout. convert hands each item to bindItem, which binds only items of type 1. Each bound item
 * is cast to DriftCommentDetailBean and fills the gender badge, name, age, avatar and comment
 * text.
 */
package com.android.speedx.voice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDriftBottleOpenTipsInfoBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.ImageLoader;

import java.util.List;

public class DriftUserCommentAdapter  extends BaseMultiItemQuickAdapter {

    public DriftUserCommentAdapter(List data) {
        super(data);
        addItemType(ITEM_TYPE_COMMENT, R.layout.voice_item_layout_drift_comment);

    }

    /**
     * The type registered in the constructor. bindItem ignores items reporting any other type.
     */
    public static final int ITEM_TYPE_COMMENT = 1;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BaseItemBean itemBean = (BaseItemBean) item;
        bindItem(helper, itemBean);

    }
    protected void bindItem(BaseViewHolder helper, BaseItemBean bean) {
        if(ITEM_TYPE_COMMENT == bean.getItemType()){
            VoiceDriftBottleOpenTipsInfoBean.DriftCommentListBean.DriftCommentDetailBean itemBean = (VoiceDriftBottleOpenTipsInfoBean.DriftCommentListBean.DriftCommentDetailBean) bean;
            ImageView ivHead = helper.getView(R.id.voice_item_layout_vip_user_comment_iv_head);
            TextView tvTips = helper.getView(R.id.voice_item_layout_vip_user_comment_tv_tips);
            TextView tvName = helper.getView(R.id.voice_item_layout_vip_user_comment_user_name);
            TextView tvAge = helper.getView(R.id.voice_item_layout_vip_user_comment_user_age);
            RelativeLayout girlRl = helper.getView(R.id.voice_item_layout_vip_user_comment_girl_rl);
            RelativeLayout boyRl = helper.getView(R.id.voice_item_layout_vip_user_comment_boy_rl);
            int sex = itemBean.getSex();

            // Sex 1 shows the girl badge and 0 the boy badge, which is the reverse of the gender
            // mapping in DriftPickMulAdapter. Any other value hides both badges.
            girlRl.setVisibility(sex == 1 ? View.VISIBLE : View.GONE);
            boyRl.setVisibility(sex == 0 ? View.VISIBLE : View.GONE);
            String userName = itemBean.getUserName();
            // A null or empty name hides the view instead of showing a blank field.
            if(TextUtils.isEmpty(userName)){
                tvName.setVisibility(View.GONE);
            }else {
                tvName.setText(userName);
                tvName.setVisibility(View.VISIBLE);
            }
            String userAge = itemBean.getUserAge();
            // The age arrives as a String. It is hidden when empty; otherwise a suffix is
            // appended.
            if (TextUtils.isEmpty(userAge)){
                tvAge.setVisibility(View.GONE);
            }else {
                tvAge.setText(userAge + com.android.speedx.voice.StringFogHelper.encode(""));
                tvAge.setVisibility(View.VISIBLE);
            }
            // The avatar is loaded with the adapter's own context through ImageLoader.load5.
            ImageLoader.load5(getContext(), itemBean.getUserHeadIcon(), ivHead);
            tvTips.setText(itemBean.getVipComment());
        }
    }
}
