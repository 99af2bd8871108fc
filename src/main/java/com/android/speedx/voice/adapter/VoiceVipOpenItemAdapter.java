/*
 * Lists VIP feature items in a super layout and a common layout, sizing every item so that
 * superCount items fill the screen width minus 32 dp. Each bind shows the item's name and icon,
 * using a remote image with circle crop when a URL exists and the local resource otherwise. Super
 * items turn grey and show a lock when userLevel is below the item's required level. Items at
 * adapter positions from superCount onward show an extra overlay view, and setUserLevel rebinds
 * everything.
 */
package com.android.speedx.voice.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VipFunctionItemBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.DensityUtils;

import java.util.List;

@SuppressWarnings("rawtypes")
public class VoiceVipOpenItemAdapter extends BaseMultiItemQuickAdapter {

    public static final int TYPE_SUPER = 1;
    public static final int TYPE_COMMON = 2;
    private Activity activity;

    private int superCount;
    private final float itemWidth;

    /**
     * Level used before setUserLevel is called.
     */
    private int userLevel = 10;

    public VoiceVipOpenItemAdapter(Activity activity, List<BaseItemBean> data, int superCount) {
        super(data);
        this.activity = activity;
        this.superCount = superCount;
        // superCount must be positive. With a 1080 px screen, 32 dp of 96 px and superCount 4,
        // each item is (1080 - 96) / 4 = 246 px wide.
        itemWidth = (DensityUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 32f)) / superCount;
        addItemType(TYPE_SUPER, R.layout.voice_item_vip_open_super);
        addItemType(TYPE_COMMON, R.layout.voice_item_vip_open_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a BaseItemBean, and bindSuperIcon and bindTitle further cast it to
        // VipFunctionItemBean.
        bindItem(helper, (BaseItemBean) item);
    }

    protected void bindItem(BaseViewHolder helper, BaseItemBean item) {
        int itemType = item.getItemType();
        // Both the root and the overlay view are looked up before the type check, so both layouts
        // must contain these ids.
        LinearLayout root = helper.getView(R.id.voice_item_vip_function_root);
        View viewUnlock = helper.getView(R.id.voice_item_vip_open_super_view);
        if (itemType == TYPE_SUPER) {
            bindSuperIcon(helper, item);
        }
        bindTitle(helper, item);
        // With superCount 4, positions 0 to 3 hide the overlay and position 4 onward shows it.
        viewUnlock.setVisibility(helper.getAdapterPosition() >= superCount ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // The float width is truncated to whole pixels.
        lp.width = (int) itemWidth;
        root.setLayoutParams(lp);
    }

    private void bindSuperIcon(BaseViewHolder helper, BaseItemBean item) {
        VipFunctionItemBean itemBean = (VipFunctionItemBean) item;
        ImageView ivSuperIcon = helper.getView(R.id.voice_item_vip_open_title_icon);
        ImageView ivSuperLock = helper.getView(R.id.voice_item_vip_open_unlock_icon);
        // With userLevel 10 and needLevel 12, the icon drops to half alpha and the lock shows.
        // INVISIBLE keeps the lock's space so the layout does not shift.
        if (userLevel >= itemBean.getNeedLevel()) {
            //去掉灰态
            ivSuperIcon.setAlpha(1f);
            ivSuperLock.setVisibility(View.INVISIBLE);
        } else {
            // 设置为灰态
            ivSuperIcon.setAlpha(0.5f);
            ivSuperLock.setVisibility(View.VISIBLE);
        }
    }

    private void bindTitle(BaseViewHolder helper, BaseItemBean item) {
        VipFunctionItemBean itemBean = (VipFunctionItemBean) item;
        ImageView ivIcon = helper.getView(R.id.voice_item_vip_open_title_icon);
        TextView tvTitle = helper.getView(R.id.voice_item_vip_open_title_tv);

        // A null or empty URL goes straight to the local icon.
        if (!TextUtils.isEmpty(itemBean.getImageUrl())) {
            //图片加载失败时显示本地图标
            RequestOptions options = new RequestOptions().circleCrop()
                    .error(itemBean.getIconResourceId());
            // If the remote image fails, Glide shows the item's local icon in its place.
            Glide.with(activity).load(itemBean.getImageUrl()).apply(options).into(ivIcon);
        } else {
            ivIcon.setImageResource(itemBean.getIconResourceId());
        }
        tvTitle.setText(itemBean.getName());
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
        // Rebinds all items, because each super item's grey state depends on the level.
        notifyDataSetChanged();
    }
}
