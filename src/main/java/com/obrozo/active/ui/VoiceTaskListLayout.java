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
import com.ad.sdk.listener.RewardAdListener;
import com.ad.sdk.model.RewardAd;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrozo.active.base.draw.DrawLogger;
import com.obrozo.active.base.draw.SmoothScrollLayoutManager;
import com.obrozo.active.base.draw.SpacingItemDecoration;
import com.obrozo.active.base.draw.TaskProgressHelper;
import com.obrozo.active.base.draw.VoiceLuckyTaskAdapter;
import com.obrozo.active.base.draw.VoiceTaskListBean2;
import com.taldera.earn.app.EarnState;
import com.taldera.earn.app.presenter.BaseTaskItem;
import com.taldera.earn.common.log.AppLogger;
import com.taldera.earn.common.util.ScreenUtils;
import com.taldera.earn.common.util.TextFileReader;
import com.taldera.earn.main.util.DialogManager;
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ot_n_view_layout_task_list, this, false);
        recyclerView = view.findViewById(R.id.voice_activity_task_list_rl);
        addView(view);
    }


    /**
     * 加载任务
     */
    public void loadTasks() {
        try {
            String string = TextFileReader.INSTANCE.readStreamToString(
                    EarnState.context.getAssets().open("earn_lucky_draw_task.json"), "utf-8");
            VoiceTaskListBean2 voiceTaskListBean = GsonUtils.fromJson(
                    string, VoiceTaskListBean2.class);

            if (voiceTaskListBean == null) {
                AppLogger.INSTANCE.e("getTaskInfo voiceTaskListBean == null");
                return;
            }
            List<VoiceTaskListBean2.TaskItem> data = voiceTaskListBean.getData();
            if (data == null || data.size() == 0) {
                AppLogger.INSTANCE.e("getTaskInfo data == null || data.size() == 0");
                return;
            }

            showTasks(voiceTaskListBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showTasks(VoiceTaskListBean2 voiceTaskListBean) {


        List<VoiceTaskListBean2.TaskItem> data = voiceTaskListBean.getData();
        ArrayList<VoiceTaskListBean2.TaskItem> list = new ArrayList<>(data);
        // 重新设置进度
        for (BaseTaskItem up : list) {
            VoiceTaskListBean2.TaskItem item = (VoiceTaskListBean2.TaskItem) up;
            TaskProgressHelper.updateProgress(item);
        }
        //去掉状态为 2 的任务
        Iterator<VoiceTaskListBean2.TaskItem> it = list.iterator();
        while (it.hasNext()) {
            VoiceTaskListBean2.TaskItem task = it.next();
            if (task.getStatus() == 2) {
                it.remove();
            }
        }
        if (list.size() == 0) {
            recyclerView.setVisibility(GONE);
          return;
        }


        adapter = new VoiceLuckyTaskAdapter(context, list);
        //任务条目的点击回调
        adapter.setOnTaskListener(new VoiceLuckyTaskAdapter.OnTaskListener() {
            @Override
            public void onItemClick(VoiceTaskListBean2.TaskItem task) {
                onTaskClick(task);
            }
            @Override
            public void onAcquired() {
                if (rewardListener != null) {
                    rewardListener.acquireSuccess();
                }
            }
        });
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
        attrs.put("top_decoration", ScreenUtils.dpToPx(getContext(), 4.0F));
        recyclerView.addItemDecoration(new SpacingItemDecoration(attrs));
        recyclerView.setLayoutManager(childLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(-1);

        //关闭条目变化动画
        try {
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }catch (Exception e){}
    }



    /**
     * 点击任务
     */
    private void onTaskClick(VoiceTaskListBean2.TaskItem task) {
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
    private void showCachedAd(final VoiceTaskListBean2.TaskItem task) {
        AdLoad.loadReward(getContext(), "", new RewardAdListener() {
            @Override
            public void onAdLoaded(RewardAd ad) {
                ad.show();
            }
            @Override
            public void onRewardFinished(boolean isReward) {}

            @Override
            public void onAdClose() {}

            @Override
            public void onAdShow() {
                showWatchFullToast();
            }
            @Override
            public void onAdError(String error) {
                ToastUtils.〇o0〇o0(18);
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.O8〇oO8〇88("");
            }


        });
    }

    /**
     * 实时加载广告并处理结果
     */
    private void loadAndShowAd(final VoiceTaskListBean2.TaskItem task) {
        //显示加载动画
        DialogManager.getInstance().show(getContext(), false, "正在加载广告...");
        AdLoad.loadReward(getContext(), "", new RewardAdListener() {
            @Override
            public void onAdLoaded(RewardAd ad) {
                AppLogger.INSTANCE.d("VoiceTaskListLayoutrequestAdForRealTime video play onLoaded = " );
                DialogManager.getInstance().dismissDelayed();
                ad.show();
            }


            @Override
            public void onRewardFinished(boolean isReward) {
                AppLogger.INSTANCE.d("VoiceTaskListLayoutrequestAdForRealTime video play finish");
                onVideoRewarded(isReward, task);
                preloadAd();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdError(String error) {
            }


        });
    }

    /**
     * 看视频完整看完提示
     */
    private void showWatchFullToast() {
        ToastUtils.O8〇oO8〇88("完整观看完视频就可以抽奖了哦~");
    }

    /**
     * 预加载视频广告
     */
    private void preloadAd() {
        AdLoad.loadReward(getContext(), "", new RewardAdListener() {
            @Override
            public void onAdShow() {
            }
            @Override
            public void onAdLoaded(RewardAd ad) {
            }
            @Override
            public void onRewardFinished(boolean isReward) {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdError(String error) {
            }
        });
    }

    /**
     * 视频奖励回调处理
     *
     * @param isReward 是否广告奖励
     * @param task     任务
     */
    private void onVideoRewarded(boolean isReward, VoiceTaskListBean2.TaskItem task) {
        AppLogger.INSTANCE.e("videoReward isReward = " + isReward);
        if (!isReward) {
            if (new Random().nextInt(10) > 5) {
                ToastUtils.O8〇oO8〇88("");
                return;
            }
        }
        DrawLogger.log("reward taskId : " + task.getTaskId());
        adapter.refreshReward();
        if (rewardListener != null) {
            rewardListener.acquireSuccess();
        }
    }



    /**
     * 刷新任务数据
     */
    public void refreshData() {
        if(adapter!=null){
            List<? extends BaseTaskItem> list = adapter.getData();
            for (BaseTaskItem up : list){
                VoiceTaskListBean2.TaskItem item = (VoiceTaskListBean2.TaskItem) up;
                TaskProgressHelper.updateProgress(item);
            }
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * 设置奖励监听
     */
    public void setRewardListener(RewardListener listener) {
        this.rewardListener = listener;
    }

    /**
     * 奖励回调接口
     */
    public interface RewardListener {
        void acquireSuccess();
    }
}
