/*
 * Binds a list of tasks into rows whose button label, colours and background follow the task
 * status (0, 1 or 2), and task 1001 is always drawn in the status-1 style. Tapping a row's action
 * area branches on status: 0 opens the task's destination through navigateToTask, 1 claims the
 * task or its next step through completeTask, and 2 shows a throttled toast. A claim updates
 * AppStatsHolder.IndexedFlagStore, grants a chance through LuckyCatHelper, shows a reward dialog
 * and calls the listener's onRefresh. Tasks with a count of two or more also get a nested
 * horizontal progress list whose adapter forwards its callbacks to this adapter's listener.
 */
package com.android.speedx.voice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTaskListBean;
import com.android.speedx.voice.bean.VoiceTaskListBean.VoiceTaskEntity.Divide;
import com.android.speedx.voice.ui.view.activity.UserFeedBackActivity;
import com.android.speedx.voice.ui.view.activity.VoiceRecordActivity;
import com.android.speedx.voice.ui.view.widget.TaskAcquireSuccessDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.LuckyCatHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.ActivityNavigator;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoiceLuckyTaskAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Optional. Every use checks for null, so with no listener set, refresh requests and task-1001
     * clicks are dropped.
     */
    private TaskActionListener taskListener;
    /**
     * Used for navigation, dialogs, toasts' callers and the inner lists' layout managers.
     */
    private Context context;

    /**
     * Host callbacks: onRefresh after every claim, and onTaskClick for task 1001, whose navigation
     * is left to the host.
     */
    public interface TaskActionListener {

        void onRefresh();

        void onTaskClick(VoiceTaskListBean.VoiceTaskEntity item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a BaseItemBean, or this cast throws.
        bindTaskItem(helper, (BaseItemBean) item);
    }

    public VoiceLuckyTaskAdapter(Context context, List<BaseItemBean> data) {
        super(data);
        this.context = context;
        // Only item type 1 has a layout, and bindTaskItem binds only that type.
        addItemType(1, R.layout.voice_item_layout_task_list);
    }

    protected void bindTaskItem(final BaseViewHolder holder,
                                BaseItemBean item){
        // Any bean that reports type 1 must be a VoiceTaskEntity, because it is cast to one below.
        if (1 == item.getItemType()){
            //内容数据
            final VoiceTaskListBean.VoiceTaskEntity taskItem = (VoiceTaskListBean.VoiceTaskEntity) item;

            holder.setText(R.id.voice_item_task_list_title_tv,taskItem.getTitle());
            final TextView voiceItemTaskListAcquireBtn = holder.getView(R.id.voice_item_task_list_acquire_btn);
            final TextView voiceItemTaskListTitleTv = holder.getView(R.id.voice_item_task_list_title_tv);
            TextView voiceItemTaskListCountTv = holder.getView(R.id.voice_item_task_list_count_tv);
            final List<VoiceTaskListBean.VoiceTaskEntity.Divide> divide1 = taskItem.getDivide();
            // A null step list gets a fixed label. Otherwise the list size is formatted into a
            // pattern, so three steps pass 3.
            if (divide1 == null){
                voiceItemTaskListCountTv.setText(StringFogHelper.encode(""));
            }else {
                int size = divide1.size();
                voiceItemTaskListCountTv.setText(String.format(StringFogHelper.encode(""),size));
            }

            int status = taskItem.getStatus();

            final RelativeLayout rl = (RelativeLayout) holder.getView(R.id.tinysdk_dailytask_action_rl);
            // The listener is set again on every bind, so a recycled holder always acts on the
            // task it currently shows.
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleAction(holder,taskItem);
                }
            });

            // A status other than 0, 1 or 2 matches no branch, so the views keep whatever the
            // recycled holder last showed.
            if (status == 0){
                //未完成
                voiceItemTaskListAcquireBtn.setText(StringFogHelper.encode(""));
                voiceItemTaskListAcquireBtn.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                voiceItemTaskListTitleTv.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                rl.setBackgroundResource(R.drawable.voice_shape_task_btn_not_complete);
            }else  if (status == 1){
                //未领取
                voiceItemTaskListAcquireBtn.setText(StringFogHelper.encode(""));
                voiceItemTaskListAcquireBtn.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                voiceItemTaskListTitleTv.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                rl.setBackgroundResource(R.drawable.voice_shape_task_btn_not_acquire);
            } else if (status == 2){
                //完成
                voiceItemTaskListAcquireBtn.setText(StringFogHelper.encode(""));
                voiceItemTaskListAcquireBtn.setTextColor(Color.parseColor(StringFogHelper.encode("")));

                rl.setBackgroundResource(R.drawable.voice_shape_task_btn_already_complete);
            }

            //任务1001 始终按未领取的样式显示
            int taskId = taskItem.getTaskId();
            // This runs after the status styling, so it wins for task 1001. It changes only the
            // look; handleAction still branches on the real status.
            if (taskId == 1001) {
                voiceItemTaskListAcquireBtn.setText(StringFogHelper.encode(""));
                voiceItemTaskListAcquireBtn.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                voiceItemTaskListTitleTv.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                rl.setBackgroundResource(R.drawable.voice_shape_task_btn_not_acquire);
            }



            View listView = holder.getView(R.id.voice_item_lucky_task_list_view);
            View lineView = holder.getView(R.id.voice_item_lucky_task_list_line);
            //默认不显示，当且仅当有2个以上的子项才进行显示
            listView.setVisibility(View.GONE);
            // Both views are hidden first because a recycled holder may still show them from an
            // earlier multi-step task.
            lineView.setVisibility(View.GONE);

            // Visibility depends on getCount, not on the size of the step list.
            int count = taskItem.getCount();
            if (count >= 2){
                bindInnerProgress(holder,item);
                listView.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Linear search that returns the first step whose progress matches, so with duplicates the
     * first one wins. A null list or no match returns null.
     */
    private static Divide findDivideByProgress(List<VoiceTaskListBean.VoiceTaskEntity.Divide> divideList,
                                               int progress){
        if (divideList == null) {
            return null;
        }
        for (VoiceTaskListBean.VoiceTaskEntity.Divide divide :
                divideList) {
            if (divide.getProgress() == progress){
                return divide;
            }
        }
        return null;
    }

    /**
     * Builds exactly count entries with progress 1..count and fills gaps with new status-0 steps.
     * For example, count 3 with steps at progress 1 and 3 gives [step 1, new step 2, step 3].
     * Steps outside 1..count are dropped. The filler steps are not added back to the task, so
     * advanceDivide sees only the original steps.
     */
    private void bindInnerProgress(final BaseViewHolder holder, BaseItemBean item) {
        //内容数据
        final VoiceTaskListBean.VoiceTaskEntity taskItem = (VoiceTaskListBean.VoiceTaskEntity) item;
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + taskItem.getTitle());
        int count = taskItem.getCount();

        List<Divide> originalList = taskItem.getDivide();
        List list = new ArrayList<BaseItemBean>();
        for (int index = 1; index <= count; index++) {
            Divide divide = findDivideByProgress(originalList,index);
            if (divide == null){
                divide = new Divide();
                divide.setProgress(index);
                divide.setStatus(0);
            }
            // This writes the task id into the task's own step objects as well as into the
            // fillers.
            divide.setTaskId(taskItem.getTaskId());
            list.add(divide);
        }

        // Clamped to count: a count of 3 with 5 completions passes 3.
        int completeCount = taskItem.getCurrentCompleteCount() > taskItem.getCount() ? taskItem.getCount() : taskItem.getCurrentCompleteCount();
        VoiceLuckyTaskPbAdapter taskAdapter = new VoiceLuckyTaskPbAdapter(context, list,completeCount);
        // The forwarding reads taskListener when the callback fires, so a listener set after
        // binding still receives it.
        taskAdapter.setTaskListener(new TaskActionListener() {
            @Override
            public void onRefresh() {
                if (taskListener != null) {
                    taskListener.onRefresh();
                }
            }

            @Override
            public void onTaskClick(VoiceTaskListBean.VoiceTaskEntity item) {
                if (taskListener != null) {
                    taskListener.onTaskClick(item);
                }
            }
        });


        // A new adapter and layout manager are attached on every bind of the row.
        RecyclerView voiceItemLuckyTaskInnerList = holder.getView(R.id.voice_item_lucky_task_inner_list);
        // 列表为一行
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            /**
             *是否允许竖直滑动
             */
            @Override
            public boolean canScrollVertically() {
                // Horizontal only. Vertical drags are not scrolled by this inner list.
                return false;
            }
        };

        // With nested scrolling off and focus refused, the inner list stays inert inside the outer
        // list.
        voiceItemLuckyTaskInnerList.setNestedScrollingEnabled(false);
        voiceItemLuckyTaskInnerList.setHasFixedSize(true);
        voiceItemLuckyTaskInnerList.setFocusable(false);
        voiceItemLuckyTaskInnerList.setLayoutManager(gridLayoutManager);
        voiceItemLuckyTaskInnerList.setAdapter(taskAdapter);
        voiceItemLuckyTaskInnerList.setItemViewCacheSize(-1);
    }

    /**
     * Three cases. Task 1001 goes back to status 0 and stays listed. A task with at most one step
     * is flagged done, recorded with progress 1, then hidden and removed. A multi-step task claims
     * one step in advanceDivide. All three then grant a chance, show the dialog and request a
     * refresh.
     */
    private  void completeTask(BaseViewHolder holder, VoiceTaskListBean.VoiceTaskEntity item) {
        if (item.getTaskId() == 1001) {
            //恢复未完成状态
            item.setStatus(0);
            notifyItemChanged(holder.getAdapterPosition());
        } else if(item.getCount() <= 1){
            //普通任务直接完成
            AppStatsHolder.IndexedFlagStore.setFlag(item.getTaskId());
            item.setStatus(2);
            //一次性任务的完成进度记为1
            AppStatsHolder.IndexedFlagStore.setPairFlag(item.getTaskId(),1);
            //从列表中移除
            holder.getView(R.id.voice_item_lucky_task_list_root).setVisibility(View.GONE);
            remove(holder.getAdapterPosition());
        }else {
            //多次进度任务推进到下一个进度
            advanceDivide(holder,item);
        }

        // The key for the chance is an encoded prefix followed by the task id.
        String number = StringFogHelper.encode("") + item.getTaskId();
        LuckyCatHelper.grantLuckChance(number);
        showRewardDialog();

        if (taskListener != null) {
            taskListener.onRefresh();
        }
    }

    /**
     * Precondition: at least one step has status 1. The first such step becomes 2 and its progress
     * is saved, and the method throws if there is none. The task status is then recomputed from
     * the remaining steps. For example, [2,1,0] becomes [2,2,0]: the task goes back to 0 and is
     * not finished. [2,1] becomes [2,2]: all steps are finished, so the task is flagged and its
     * row removed.
     */
    private void advanceDivide(BaseViewHolder holder, VoiceTaskListBean.VoiceTaskEntity item) {
        List<VoiceTaskListBean.VoiceTaskEntity.Divide> divides = item.getDivide();
        VoiceTaskListBean.VoiceTaskEntity.Divide recentFinishedEntity = null;
        for (VoiceTaskListBean.VoiceTaskEntity.Divide entity :
                divides) {
            if (entity.getStatus() == 1) {
                recentFinishedEntity = entity;
                break;
            }
        }
        if (recentFinishedEntity == null) {
            throw new RuntimeException(StringFogHelper.encode("") + item.getTitle());
        }
        recentFinishedEntity.setStatus(2);
        //持久化当前完成的进度
        AppStatsHolder.IndexedFlagStore.setPairFlag(item.getTaskId(),recentFinishedEntity.getProgress());

        //遍历当前任务是不是都完成了
        boolean allFinished = true;
        // Reset before the scan, so the task ends at 1 only if some step can still be claimed, and
        // at 0 otherwise.
        item.setStatus(0);
        for (VoiceTaskListBean.VoiceTaskEntity.Divide entity :
                divides) {
            int status = entity.getStatus();
            //有待领取的进度
            if (status == 1) {
                item.setStatus(1);
                allFinished = false;
            }

            //有未完成的任务
            if (status == 0) {
                allFinished = false;
            }

            // Logs each step's progress and status after the update.
            LogUtils.logErrorTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + item.getTitle()
                            + StringFogHelper.encode("") + entity.getProgress() + StringFogHelper.encode("") + entity.getStatus());
        }

        LogUtils.logErrorTagged(StringFogHelper.encode(""),
                StringFogHelper.encode("") + item.getTitle()
                        + StringFogHelper.encode("") + allFinished);
        if (allFinished){
            item.setStatus(2);
            AppStatsHolder.IndexedFlagStore.setFlag(item.getTaskId());
            holder.getView(R.id.voice_item_lucky_task_list_root).setVisibility(View.GONE);
            remove(holder.getAdapterPosition());
        }
        // Rebinds the row so the recomputed status and the progress list are redrawn.
        notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * 任务完成
     */
    public void showRewardDialog() {
        //完成之后，弹出弹窗
        TaskAcquireSuccessDialog.createAndShow(context);
    }

    private void handleAction(final BaseViewHolder holder, final VoiceTaskListBean.VoiceTaskEntity item) {
        // The status is read before any branch runs, so the reported event carries the status at
        // tap time even though completeTask changes it.
        int status = item.getStatus();
        if (status == 0) {
            navigateToTask(holder,item);
            // The event records the indexed count as it stood before this tap.
            int indexedCount = AppStatsHolder.IndexedFlagStore.getIndexedCount(item.getTaskId());
            HashMap map = new HashMap<>();
            map.put(StringFogHelper.encode(""), item.getTaskId() + StringFogHelper.encode("") + status);
            map.put(StringFogHelper.encode(""),indexedCount);
            EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), map);

        }
        //完成任务状态的点击
        else if (status == 1) {
            completeTask(holder, item);
            int indexedCount = AppStatsHolder.IndexedFlagStore.getIndexedCount(item.getTaskId());
            HashMap map = new HashMap<>();
            map.put(StringFogHelper.encode(""), item.getTaskId() + StringFogHelper.encode("") + status);
            map.put(StringFogHelper.encode(""),indexedCount);
            EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), map);

            // Incremented only after the report, so the next claim reports the larger value.
            AppStatsHolder.IndexedFlagStore.incrementIndexedCount(item.getTaskId());

        } else if (status == 2) {
            // Status 2 means already done, so a tap only shows a toast.
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }

    }

    /**
     * Maps task ids to destinations: 1004 opens feedback, 1013 opens the recorder, and 1003, 1011
     * and 1012 each call DataCache with an encoded key. Task 1001 goes to the listener, and any
     * other id shows a toast.
     */
    private void navigateToTask(BaseViewHolder holder, VoiceTaskListBean.VoiceTaskEntity item) {
        int taskId = item.getTaskId();
        if (taskId == 1004) {
            //跳转到意见反馈界面
            ActivityNavigator.start(context, UserFeedBackActivity.class);
        } else if (taskId == 1003) {
            DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
        } else if (taskId == 1012) {
            DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));

        } else if (taskId == 1013) {
            //点击跳转到录音界面
            VoiceRecordActivity.launch(context ,StringFogHelper.encode(""));

        } else if (taskId == 1011) {
            DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
        }else if (taskId == 1001) {
            //交给监听处理
            if(null!=taskListener){
                taskListener.onTaskClick(item);
            }
        } else {
            String message = StringFogHelper.encode("");

            ToastUtils.showToastThrottled(message);
        }

    }

    /**
     * Accepts null, which turns off refresh and the task-1001 handling.
     */
    public void setTaskListener(TaskActionListener taskListener) {
        this.taskListener = taskListener;
    }
}
