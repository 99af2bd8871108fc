/*
 * Shows the VIP feature list, one row type with one image each; every item is cast to
 * MineVipFunctionListBean and its getImageId value is set on the row's ImageView.
 */
package com.android.speedx.voice.adapter;

import android.widget.ImageView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.MineVipFunctionListBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的界面-VIP功能列表适配器
 */
public class MineVipFunctionListAdapter extends BaseMultiItemQuickAdapter {


    public static final int VIEW_TYPE_VIP_FUNCTION = 1;

    public MineVipFunctionListAdapter(List data) {
        super(data);
        addItemType(VIEW_TYPE_VIP_FUNCTION, R.layout.voice_item_layout_mine_vip_function);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVipFunction(helper, (BaseItemBean) item);
    }

    protected void bindVipFunction(BaseViewHolder helper, BaseItemBean data) {
        // Any item of another bean type makes this cast throw, since no type check is made.
        MineVipFunctionListBean bean = (MineVipFunctionListBean) data;
        ImageView functionIv = helper.getView(R.id.voice_item_mine_vip_function_iv);
        functionIv.setImageResource(bean.getImageId());
    }
}
