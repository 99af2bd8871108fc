/*
 * Binds a mixed list of lucky-cat draw rows, picking one of four registered layouts by item type.
 * Description, part and main rows each go to their own binder, and empty rows get none. The main
 * row shows the active chance count from AppDataManager and pulses without end. Tapping it reports
 * an event and calls the registered OnStartListener. Every bound row also shows or hides its
 * scroll background according to the bean's isScroll flag.
 */
package com.android.speedx.voice.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import java.util.List;

public class LuckyCatDrawAdapter extends BaseMultiItemQuickAdapter {

    public static final int TYPE_DESC = 1;
    public static final int TYPE_PART = 2;
    public static final int TYPE_MAIN = 3;
    public static final int TYPE_EMPTY = 4;
    private OnStartListener startListener;
    private float scale;


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BaseItemBean bean = (BaseItemBean) item;
        bindItem(helper, bean);

    }

    public LuckyCatDrawAdapter(List data) {
        super(data);
        addItemType(TYPE_DESC, R.layout.voice_item_layout_lucky_cat_draw_desc);
        addItemType(TYPE_EMPTY, R.layout.voice_item_layout_lucky_cat_draw_empty);
        addItemType(TYPE_PART, R.layout.voice_item_layout_lucky_cat_draw_part);
        addItemType(TYPE_MAIN, R.layout.voice_item_layout_lucky_cat_draw_main);
    }

    protected void bindItem(BaseViewHolder holder, BaseItemBean itemInfo) {
        int type = itemInfo.getItemType();
        // The cast assumes every row, including the empty type, is a LuckCatDrawItemBean.
        LuckCatDrawItemBean item = (LuckCatDrawItemBean) itemInfo;
        if (TYPE_DESC == type) {
            bindDescItem(holder, item);
        } else if (TYPE_PART == type) {
            bindPartItem(holder, item);
        } else if (TYPE_MAIN == type) {
            bindMainItem(holder, item);
        }

        // Runs for every type, including TYPE_EMPTY, which has no binder of its own.
        RelativeLayout scroll = holder.getView(R.id.voice_item_lucky_cat_draw_scroll_bg);
        scroll.setVisibility(item.isScroll() ? View.VISIBLE : View.GONE);
    }

    private void bindMainItem(BaseViewHolder holder, LuckCatDrawItemBean item) {

        // The chance count is read on every bind, so refreshing this row shows the current value;
        // zero or a negative count hides the text.
        int num = AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getActiveCatLuckChance();
        TextView tvChance = holder.getView(R.id.voice_item_lucky_cat_draw_main_tv_chance);
        tvChance.setText(String.format(StringFogHelper.encode(""), num));
        tvChance.setVisibility(num <= 0 ? View.GONE : View.VISIBLE);

        View root = holder.getView(R.id.voice_item_lucky_cat_draw_main_root);
        // Each bind of this row starts a new pulse animator.
        root.clearAnimation();
        startPulseAnimation(root);

        root.setOnClickListener(this::onMainClick);
    }

    /**
     * 开始抽奖
     */
    private void onMainClick(View view) {
        // The tap is logged and reported even when no listener is set; only the listener call is
        // skipped then.
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""),
                StringFogHelper.encode(""));
        if (startListener != null) {
            startListener.onStart();
        }
    }

    /**
     * Scales both axes through 0.9, 0.95 and 1 over 500 ms, then plays in reverse, repeating
     * without end; setAutoCancel lets a later animator on the same target and properties cancel
     * this one.
     */
    private static void startPulseAnimation(View view) {
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(StringFogHelper.encode(""), 0.9f, 0.95f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(StringFogHelper.encode(""), 0.9f, 0.95f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setAutoCancel(true);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        animator.start();
    }

    private void bindPartItem(BaseViewHolder holder, LuckCatDrawItemBean item) {
        holder.setImageResource(R.id.voice_item_lucky_cat_draw_part_iv, item.getImageId());
        holder.setText(R.id.voice_item_lucky_cat_draw_part_tv, item.getDesc());
    }

    private void bindDescItem(BaseViewHolder holder, LuckCatDrawItemBean item) {
        holder.setText(R.id.voice_item_lucky_cat_draw_desc_tv, item.getDesc());
    }


    /**
     * Listener for taps on the main row; it may stay null, and taps are then only logged and
     * reported.
     */
    public void setStartListener(OnStartListener listener) {
        this.startListener = listener;
    }

    public interface OnStartListener {
        void onStart();
    }
}
