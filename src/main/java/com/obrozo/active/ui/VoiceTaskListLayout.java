/*
 * Reads the lucky-draw task list from a bundled JSON asset, recomputes each task's progress, drops
 * tasks with status 2 and shows the rest in a RecyclerView that cannot scroll on its own. Tapping
 * a task plays a rewarded video ad. It uses a cached ad when AdLoad reports one ready and
 * otherwise loads one behind a loading dialog. Each ad result goes to onVideoRewarded, which
 * records the reward, opens the adapter's reward dialog and notifies the RewardListener, after
 * which another ad load starts. refreshData does nothing until loadTasks has created the adapter.
 */
package com.obrozo.active.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ad.sdk.AdLoad;
import com.ad.sdk.callback.ReleaseCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrozo.active.base.draw.DrawStatistics;
import com.obrozo.active.base.draw.SmoothScrollLayoutManager;
import com.obrozo.active.base.draw.TaskProgressHelper;
import com.taldera.earn.app.EarnState;
import com.android.speedx.voice.adapter.VoiceLuckyTaskAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTaskListBean;
import com.android.speedx.voice.utils.SpacingItemDecoration;
import com.taldera.earn.common.log.AppLogger;
import com.taldera.earn.common.util.ScreenUtils;
import com.taldera.earn.common.util.TextFileReader;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.gd.coin.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class VoiceTaskListLayout extends RelativeLayout {
    private static final String TAG = "VoiceTaskListLayout";
    private RecyclerView recyclerView;
    /**
     * Stays null until showTasks finds at least one task to show. refreshData and onVideoRewarded
     * both rely on it.
     */
    private VoiceLuckyTaskAdapter adapter;
    private RewardListener rewardListener;
    private Context context;

    public VoiceTaskListLayout(Context context) {
        super(context);
        initView(context);
    }

    public VoiceTaskListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with attachToRoot false and then added, so the child keeps the layout params
        // from its XML root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ot_n_view_layout_task_list, this, false);
        recyclerView = view.findViewById(R.id.voice_activity_task_list_rl);
        addView(view);
    }


    /**
     * 加载任务
     */
    public void loadTasks() {
        // The asset is read as UTF-8 and parsed with Gson. A null bean or empty data logs and
        // returns, and an IOException is only printed, so the list stays empty in these cases.
        try {
            String string = TextFileReader.INSTANCE.readStreamToString(
                    EarnState.context.getAssets().open("earn_lucky_draw_task.json"), "utf-8");
            VoiceTaskListBean voiceTaskListBean = GsonUtils.fromJson(
                    string, VoiceTaskListBean.class);

            if (voiceTaskListBean == null) {
                AppLogger.INSTANCE.e("getTaskInfo voiceTaskListBean == null");
                return;
            }
            List<VoiceTaskListBean.VoiceTaskEntity> data = voiceTaskListBean.getData();
            if (data == null || data.size() == 0) {
                AppLogger.INSTANCE.e("getTaskInfo data == null || data.size() == 0");
                return;
            }

            showTasks(voiceTaskListBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showTasks(VoiceTaskListBean voiceTaskListBean) {


        List<VoiceTaskListBean.VoiceTaskEntity> data = voiceTaskListBean.getData();
        // Copied so that removing entries does not alter the list held by the parsed bean.
        ArrayList<VoiceTaskListBean.VoiceTaskEntity> list = new ArrayList<>(data);
        // 重新设置进度
        for (BaseItemBean up : list) {
            VoiceTaskListBean.VoiceTaskEntity item = (VoiceTaskListBean.VoiceTaskEntity) up;
            // Progress is recomputed for every entry before the status-2 filter runs on the same
            // entries.
            TaskProgressHelper.updateTaskProgress(item, item.getCurrentCompleteCount());
        }
        //去掉状态为 2 的任务
        Iterator<VoiceTaskListBean.VoiceTaskEntity> it = list.iterator();
        while (it.hasNext()) {
            VoiceTaskListBean.VoiceTaskEntity task = it.next();
            if (task.getStatus() == 2) {
                it.remove();
            }
        }
        // If every task was filtered out, the list is hidden and no adapter is created, which
        // leaves refreshData a no-op.
        if (list.size() == 0) {
            recyclerView.setVisibility(GONE);
          return;
        }


        adapter = new VoiceLuckyTaskAdapter(context, new ArrayList<BaseItemBean>(list));
        //任务条目的点击回调
        adapter.setTaskListener(new VoiceLuckyTaskAdapter.TaskActionListener() {
            @Override
            public void onTaskClick(VoiceTaskListBean.VoiceTaskEntity task) {
                VoiceTaskListLayout.this.onTaskClick(task);
            }
            @Override
            public void onRefresh() {
                if (rewardListener != null) {
                    rewardListener.acquireSuccess();
                }
            }
        });
        // Vertical scrolling is disabled, and together with the nested-scrolling flag below, the
        // list never scrolls by itself.
        SmoothScrollLayoutManager childLinearLayoutManager = new SmoothScrollLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        HashMap<String, Integer> attrs = new HashMap<>();
        // Four dp are converted to pixels and passed under the top_decoration key to space the
        // items.
        attrs.put("top_decoration", ScreenUtils.dpToPx(getContext(), 4.0F));
        recyclerView.addItemDecoration(new SpacingItemDecoration(attrs));
        recyclerView.setLayoutManager(childLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(-1);

        //关闭条目变化动画
        try {
            // Change animations are turned off for notifyDataSetChanged refreshes. If the animator
            // is not a SimpleItemAnimator, the cast fails and the catch below swallows the
            // exception.
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }catch (Exception e){}
    }



    /**
     * 点击任务
     */
    private void onTaskClick(VoiceTaskListBean.VoiceTaskEntity task) {
        // The empty-string slot is checked for a cached rewarded ad before choosing the cached or
        // the live path.
        boolean ready = AdLoad.isReady("");
        if(ready){
            showCachedAd(task);
        }else{
            loadAndShowAd(task);
        }
    }
    /**
     * 展示已缓存的广告
     */
    private void showCachedAd(final VoiceTaskListBean.VoiceTaskEntity task) {
        // Whatever the reward outcome, preloadAd starts another load once a result arrives. Its
        // onError changes the shared default toast maker to 18 sp centred text, and that affects
        // later toasts too.
        AdLoad.loadReward(getContext(), "", new com.ad.sdk.listener.RewardListener() {
            @Override
            public void onLoaded(ReleaseCallback ad) {
                ad.release();
            }
            @Override
            public void onResult(boolean isReward) {
                onVideoRewarded(isReward, task);
                preloadAd();
            }

            @Override
            public void onClosed() {}

            @Override
            public void onStart() {
                showWatchFullToast();
            }
            @Override
            public void onError(String error) {
                ToastUtils.getDefaultMaker().setTextSize(18);
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort("");
            }


        });
    }

    /**
     * 实时加载广告并处理结果
     */
    private void loadAndShowAd(final VoiceTaskListBean.VoiceTaskEntity task) {
        //显示加载动画
        LoadingDialogManager.getInstance().showWithOptions(getContext(), false, "正在加载广告...");
        // The loading dialog is dismissed on either a load or an error. No failure message is
        // shown on this path.
        AdLoad.loadReward(getContext(), "", new com.ad.sdk.listener.RewardListener() {
            @Override
            public void onLoaded(ReleaseCallback ad) {
                AppLogger.INSTANCE.d("VoiceTaskListLayoutrequestAdForRealTime video play onLoaded = " );
                LoadingDialogManager.getInstance().dismissDelayed();
                ad.release();
            }


            @Override
            public void onResult(boolean isReward) {
                AppLogger.INSTANCE.d("VoiceTaskListLayoutrequestAdForRealTime video play finish");
                onVideoRewarded(isReward, task);
                preloadAd();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onError(String error) {
                LoadingDialogManager.getInstance().dismissDelayed();
            }


        });
    }

    /**
     * 看视频完整看完提示
     */
    private void showWatchFullToast() {
        // Shown when a cached ad starts playing.
        ToastUtils.showShort("完整观看完视频就可以抽奖了哦~");
    }

    /**
     * 预加载视频广告
     */
    private void preloadAd() {
        // Every callback is ignored, so this load only fills the ad cache that the next task tap
        // checks with isReady.
        AdLoad.loadReward(getContext(), "", new com.ad.sdk.listener.RewardListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onLoaded(ReleaseCallback ad) {
            }
            @Override
            public void onResult(boolean isReward) {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 视频奖励回调处理
     *
     * @param isReward 是否广告奖励
     * @param task     任务
     */
    private void onVideoRewarded(boolean isReward, VoiceTaskListBean.VoiceTaskEntity task) {
        // Any non-null task can reach here only after showTasks has created the adapter, since
        // tasks are clickable only through it.
        AppLogger.INSTANCE.e("videoReward isReward = " + isReward);
        if (!isReward) {
            // nextInt(10) yields 0 to 9, and the test is true for 6 to 9. So 4 in 10 non-rewarded
            // results stop at the toast, while the other 6 continue exactly like a rewarded one.
            if (new Random().nextInt(10) > 5) {
                ToastUtils.showShort("");
                return;
            }
        }
        DrawStatistics.recordReward("reward taskId : " + task.getTaskId());
        adapter.showRewardDialog();
        if (rewardListener != null) {
            rewardListener.acquireSuccess();
        }
    }



    /**
     * 刷新任务数据
     */
    public void refreshData() {
        // Recomputes progress in place on the adapter's own list and redraws every item. It does
        // not re-apply the status-2 filter or reload the asset.
        if(adapter!=null){
            List<? extends BaseItemBean> list = adapter.getData();
            for (BaseItemBean up : list){
                VoiceTaskListBean.VoiceTaskEntity item = (VoiceTaskListBean.VoiceTaskEntity) up;
                TaskProgressHelper.updateTaskProgress(item, item.getCurrentCompleteCount());
            }
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * 设置奖励监听
     */
    public void setRewardListener(RewardListener listener) {
        // May be null. It is called both after an ad reward and when the adapter asks for a
        // refresh.
        this.rewardListener = listener;
    }

    /**
     * 奖励回调接口
     */
    public interface RewardListener {
        /**
         * Called after onVideoRewarded has recorded a reward and when the adapter's onRefresh
         * fires.
         */
        void acquireSuccess();
    }
}
