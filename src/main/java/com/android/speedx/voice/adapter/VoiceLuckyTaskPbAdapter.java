/*
 * Binds the steps of one multi-step task in a horizontal row. Each step shows its progress number,
 * a claim button styled by the step's status, and connector lines on its sides. Steps are shaded
 * against completedCount: below it fully filled, equal to it with a filled dot and left line, and
 * above it unfilled. The width of the right connector is computed once from the screen width and
 * the item count, then cached in lineWidth.
 */
package com.android.speedx.voice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTaskListBean;
import com.android.speedx.voice.bean.VoiceTaskListBean.VoiceTaskEntity.Divide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.LogUtils;

import java.util.List;

public class VoiceLuckyTaskPbAdapter extends BaseMultiItemQuickAdapter {

    private VoiceLuckyTaskAdapter.TaskActionListener taskListener;
    private Context context;
    /**
     * The number of completed steps, already clamped to the step count by the parent, and compared
     * with each step's 1-based progress.
     */
    private int completedCount;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be Divide steps, because bindDivideItem casts them.
        bindDivideItem(helper, (BaseItemBean) item);
    }

    public VoiceLuckyTaskPbAdapter(Context context, List<BaseItemBean> data,int completed) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.voice_item_layout_task_item_pb);

        completedCount = completed;
        // Logs the number of steps passed in.
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + data.size());
    }

    protected void bindDivideItem(final BaseViewHolder holder,
                                  BaseItemBean item) {
        //内容数据
        Divide taskItem = (Divide) item;
        RelativeLayout voiceItemTaskItemPvAcquireRoot = holder.getView(R.id.voice_item_task_item_pv_acquire_root);
        TextView voiceItemTaskItemPvAcquireTv = holder.getView(R.id.voice_item_task_item_pv_acquire_tv);
        TextView voiceItemTaskItemPbIndexTv = holder.getView(R.id.voice_item_task_item_pb_index_tv);
        TextView voiceItemTaskItemPbLineTv = holder.getView(R.id.voice_item_task_item_pb_line_tv);
        TextView voiceItemTaskItemPbLineLeftTv = holder.getView(R.id.voice_item_task_item_pb_line_left_tv);
        voiceItemTaskItemPbIndexTv.setText(taskItem.getProgress() + StringFogHelper.encode(""));
        // The adapter position decides which connectors are shown at the two ends of the row.
        int position = holder.getAdapterPosition();

        int status = taskItem.getStatus();
        // Reset on every bind because only status 0 dims the label, so a recycled view would
        // otherwise stay at half opacity.
        voiceItemTaskItemPvAcquireTv.setAlpha(1.0f);
        if (status == 0) {
            //未完成
            voiceItemTaskItemPvAcquireTv.setText(StringFogHelper.encode(""));
            voiceItemTaskItemPvAcquireTv.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            voiceItemTaskItemPvAcquireTv.setAlpha(0.5f);
            voiceItemTaskItemPvAcquireRoot.setBackgroundResource(R.drawable.voice_shape_list_pb_not_complete_btn);
        } else if (status == 1) {
            //未领取
            voiceItemTaskItemPvAcquireTv.setText(StringFogHelper.encode(""));
            voiceItemTaskItemPvAcquireTv.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            voiceItemTaskItemPvAcquireRoot.setBackgroundResource(R.drawable.voice_shape_list_pb_acquire_btn);
        } else if (status == 2) {
            //完成
            voiceItemTaskItemPvAcquireTv.setText(StringFogHelper.encode(""));
            voiceItemTaskItemPvAcquireTv.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            voiceItemTaskItemPvAcquireRoot.setBackgroundResource(R.drawable.voice_shape_task_btndivide_acquire);
        }

        // The claim button appears only when the step reports isDivide, whatever its status.
        if (taskItem.isDivide()) {
            voiceItemTaskItemPvAcquireRoot.setVisibility(View.VISIBLE);

        } else {
            voiceItemTaskItemPvAcquireRoot.setVisibility(View.GONE);
        }

        // 最后一个没有线
        if (position == getData().size() - 1) {
            // GONE on the last step removes the right line and its space.
            voiceItemTaskItemPbLineTv.setVisibility(View.GONE);
        } else {
            voiceItemTaskItemPbLineTv.setVisibility(View.VISIBLE);
        }
        //第一个没有线
        if (position == 0) {
            // INVISIBLE on the first step hides the left line but still reserves its space.
            voiceItemTaskItemPbLineLeftTv.setVisibility(View.INVISIBLE);
        } else {
            voiceItemTaskItemPbLineLeftTv.setVisibility(View.VISIBLE);
        }

        updateLineStyle(holder,taskItem);
    }

    /**
     * 0 means not yet computed. After the first bind the value is reused for every item of this
     * adapter.
     */
    private float lineWidth;

    /**
     * Total item width in dp is itemCount*8 + 28 + 13*(itemCount-1) + 38. With 4 steps that is
     * 32+28+39+38 = 137 dp, converted to px and subtracted from the screen width, then split over
     * 3 gaps. The parent builds this adapter only for counts of two or more, so the divisor is at
     * least 1.
     */
    private void updateLineStyle(BaseViewHolder holder, Divide taskItem) {

        int itemCount = getData().size();

        if (lineWidth == 0) {
            //宽度是屏幕宽度减去各item宽度，再除以间隔数
            float allItemWidth = DensityUtils.dpToPx(context, itemCount * 8 + 28 + 13 * (itemCount - 1) + 38);
            float width = DensityUtils.getScreenWidth(context) - allItemWidth;
            lineWidth = width / (getData().size() - 1);
        }
        TextView voiceItemTaskItemPbLineTv = holder.getView(R.id.voice_item_task_item_pb_line_tv);
        TextView voiceItemTaskItemPbOvalTv = holder.getView(R.id.voice_item_task_item_pb_oval_tv);
        TextView voiceItemTaskItemPbLineLeftTv = holder.getView(R.id.voice_item_task_item_pb_line_left_tv);
        ViewGroup.LayoutParams lineTvLayoutParams = voiceItemTaskItemPbLineTv.getLayoutParams();
        int progress = taskItem.getProgress();

        // With completedCount 2 and 4 steps: step 1 is fully filled, step 2 has a filled dot and
        // left line but an unfilled right line, and steps 3 and 4 are unfilled.
        if (progress < completedCount) {

            voiceItemTaskItemPbLineTv.setBackgroundResource(R.drawable.voice_shape_list_pb_line_btn);
            voiceItemTaskItemPbOvalTv.setBackgroundResource(R.drawable.voice_shape_list_pb_item_oval);
            voiceItemTaskItemPbLineLeftTv.setBackgroundResource(R.drawable.voice_shape_list_pb_line_btn);
        } else if (progress == completedCount) {
            //已经完成
            voiceItemTaskItemPbLineTv.setBackgroundResource(R.drawable.voice_shape_list_pb_line_btn_not);
            voiceItemTaskItemPbOvalTv.setBackgroundResource(R.drawable.voice_shape_list_pb_item_oval);
            voiceItemTaskItemPbLineLeftTv.setBackgroundResource(R.drawable.voice_shape_list_pb_line_btn);
        } else {
            voiceItemTaskItemPbLineTv.setBackgroundResource(R.drawable.voice_shape_list_pb_line_btn_not);
            voiceItemTaskItemPbOvalTv.setBackgroundResource(R.drawable.voice_shape_list_pb_item_oval_not);
            voiceItemTaskItemPbLineLeftTv.setBackgroundResource(R.drawable.voice_shape_list_pb_line_btn_not);
        }
        // The cast truncates the fraction. Only the right line gets this width; the left line
        // keeps its layout width.
        lineTvLayoutParams.width = (int) lineWidth;

        voiceItemTaskItemPbLineTv.setLayoutParams(lineTvLayoutParams);
    }

    public void setTaskListener(VoiceLuckyTaskAdapter.TaskActionListener taskListener) {
        this.taskListener = taskListener;
    }
}
