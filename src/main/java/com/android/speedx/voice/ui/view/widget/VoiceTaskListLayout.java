/*
 * Fetches a task list from the server, shows it in a RecyclerView that does not scroll on its own,
 * and ties each task tap to a rewarded ad. Control runs from loadTasks to showTasks, which
 * dispatches, filters and builds the adapter. A tap then goes to handleTask, which either shows a
 * ready ad or loads one behind a loading dialog. Both ad paths end in onTaskResult, which grants a
 * chance tied to the task id, shows the adapter's dialog and notifies the RewardListener.
 * Construction only inflates; nothing loads until loadTasks is called, and the adapter stays null
 * until a non-empty response arrives.
 */
package com.android.speedx.voice.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceLuckyTaskAdapter;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTaskListBean;
import com.android.speedx.voice.utils.LuckyCatHelper;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.android.speedx.voice.utils.SpacingItemDecoration;
import com.android.speedx.voice.utils.VoiceTaskDispatcher;
import com.blankj.utilcode.util.ToastUtils;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.LogUtils;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class VoiceTaskListLayout extends RelativeLayout {
    private static final String TAG = StringFogHelper.encode("");

    /**
     * Kept from the constructor and handed to the adapter; the other calls use getContext().
     */
    private Context context;
    private RecyclerView taskRecyclerView;
    private VoiceLuckyTaskAdapter adapter;
    /**
     * Optional; every use is null-checked.
     */
    private RewardListener rewardListener;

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
        View view = LayoutInflater.from(getContext())
                .inflate(
                        R.layout.voice_view_layout_task_list,
                        this, false);
        taskRecyclerView = view.findViewById(R.id.voice_activity_task_list_rl);

        addView(view);
    }

    /**
     * A null body or an empty task list is only logged, and onError does nothing. In both cases
     * any list already shown stays as it is.
     */
    public void loadTasks() {
        HttpSender.getInstance().sendWithFlag(
                StringFogHelper.encode(""),
                null,
                new RequestCallback<VoiceTaskListBean>() {
                    @Override
                    public void onSuccess(VoiceTaskListBean result) {
                        if (result == null) {
                            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
                            return;
                        }
                        List<VoiceTaskListBean.VoiceTaskEntity> tasks = result.getData();
                        if (tasks == null || tasks.size() == 0) {
                            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
                            return;
                        }
                        showTasks(result);
                    }

                    @Override
                    public void onError(RequestException e) {
                    }
                },
                VoiceTaskListBean.class,
                true
        );
    }

    private void showTasks(VoiceTaskListBean taskList) {
        List<VoiceTaskListBean.VoiceTaskEntity> rawList = taskList.getData();
        // The entities are copied into a fresh list typed as BaseItemBean for the adapter.
        // Removals below therefore leave the response bean's own list untouched, and each element
        // is cast back to the entity type.
        List<BaseItemBean> data = new ArrayList<>(rawList);

        // Every fetched task is dispatched before the status filter runs, including those that are
        // about to be dropped.
        for (BaseItemBean task : data) {
            VoiceTaskDispatcher.dispatchTask((VoiceTaskListBean.VoiceTaskEntity) task);
        }

        // tasks with status 2 are not listed
        Iterator<BaseItemBean> iterator = data.iterator();
        // Removal goes through the iterator because removing from the list during a for-each would
        // throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            VoiceTaskListBean.VoiceTaskEntity task = (VoiceTaskListBean.VoiceTaskEntity) iterator.next();
            if (task.getStatus() == 2) {
                iterator.remove();
            }
        }

        int resultSize = data.size();
        // If every task was filtered out, the list view is hidden and no adapter is created.
        // refreshTasks then stays a no-op.
        if (resultSize == 0) {
            taskRecyclerView.setVisibility(GONE);
            return;
        }

        // Each successful load builds a new adapter that replaces the previous one. Its onRefresh
        // callback notifies the listener exactly as a granted reward does.
        adapter = new VoiceLuckyTaskAdapter(context, data);
        adapter.setTaskListener(new VoiceLuckyTaskAdapter.TaskActionListener() {
            @Override
            public void onRefresh() {
                if (rewardListener != null) {
                    rewardListener.acquireSuccess();
                }
            }

            @Override
            public void onTaskClick(VoiceTaskListBean.VoiceTaskEntity task) {
                handleTask(task);
            }
        });

        // Vertical scrolling is turned off here and nested scrolling below, so drags go to
        // whatever container encloses this panel.
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        taskRecyclerView.setNestedScrollingEnabled(false);
        taskRecyclerView.setHasFixedSize(true);
        taskRecyclerView.setFocusable(false);

        HashMap<String, Integer> map = new HashMap<>();
        map.put(StringFogHelper.encode(""), DensityUtils.dpToPx(getContext(), 4.0F));
        taskRecyclerView.addItemDecoration(new SpacingItemDecoration(map));

        taskRecyclerView.setLayoutManager(layoutManager);
        taskRecyclerView.setAdapter(adapter);
        taskRecyclerView.setItemViewCacheSize(-1);
        // Change animations are turned off so that notifyDataSetChanged in refreshTasks redraws
        // items without cross-fades. The catch absorbs a ClassCastException if the animator is not
        // a SimpleItemAnimator.
        try {
            RecyclerView.ItemAnimator animator = taskRecyclerView.getItemAnimator();
            if (animator != null) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The ready check decides the path: a cached ad is shown at once, and otherwise one is loaded
     * first while a loading dialog is visible.
     */
    private void handleTask(VoiceTaskListBean.VoiceTaskEntity task) {
        if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
            showRewardAd(task);
        } else {
            loadRewardAd(task);
        }
    }

    /**
     * The callback is registered under a key before preload. Only onFinished acts on the task, by
     * passing the result on and then loading again; onClicked shows a toast and the other
     * callbacks are ignored.
     */
    private void showRewardAd(VoiceTaskListBean.VoiceTaskEntity task) {
        InterstitialAdManager.getInstance().registerCallback(
                StringFogHelper.encode(""),
                new AdHelper.AdLoadListener() {
                    @Override
                    public void onReady(AdStateHolder ad) {
                    }

                    @Override
                    public void onFinished(boolean result) {
                        LogUtils.logDebugTagged(StringFogHelper.encode(""),
                                StringFogHelper.encode("") + result
                                        + StringFogHelper.encode("")
                                        + StringFogHelper.encode(""));
                        onTaskResult(result, task);
                        refreshUserInfo();
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onClicked() {
                        showToast();
                    }

                    @Override
                    public void onExposed() {
                    }
                }
        );
        AdHelper.preload(StringFogHelper.encode(""));
    }

    /**
     * The loading dialog is dismissed in both onReady and onError, so it cannot stay up after
     * either outcome. The task result still arrives only through onFinished, as in the show path.
     * The load itself uses the application context rather than this view's context.
     */
    private void loadRewardAd(VoiceTaskListBean.VoiceTaskEntity task) {
        LoadingDialogManager.getInstance()
                .showWithOptions(
                        getContext(),
                        false,
                        StringFogHelper.encode(""));
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder ad) {
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                ad.release();
            }

            @Override
            public void onError(String message) {
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logDebugPlain(StringFogHelper.encode("") +
                        message + StringFogHelper.encode("") +
                        StringFogHelper.encode(""));
                ToastUtils.showShort(StringFogHelper.encode(""));
            }

            @Override
            public void onClicked() {
                showToast();
            }

            @Override
            public void onFinished(boolean result) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") +
                        result + StringFogHelper.encode("") +
                        StringFogHelper.encode(""));
                onTaskResult(result, task);
                refreshUserInfo();
            }

            @Override
            public void onExposed() {
            }
        };

        AdHelper.loadAd(
                AppContext.getInstance().getContext(),
                StringFogHelper.encode(""),
                listener
        );
    }

    private void showToast() {
        ToastUtils.showLong(StringFogHelper.encode(""));
    }

    /**
     * Runs after every finished ad, whether or not it earned a reward.
     */
    private void refreshUserInfo() {
        InterstitialAdManager.getInstance().loadAd(StringFogHelper.encode(""));
    }

    /**
     * A true result grants a chance keyed by a fixed prefix plus the task id; task 7, for example,
     * gives the prefix followed by "7". It then shows the adapter's dialog and notifies the
     * listener. A false result only shows a short toast. The adapter is non-null here because the
     * task came from a click on it.
     */
    private void onTaskResult(boolean result, VoiceTaskListBean.VoiceTaskEntity task) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + result);
        if (result) {
            LuckyCatHelper.grantLuckChance(StringFogHelper.encode("") + task.getTaskId());
            adapter.showRewardDialog();

            if (rewardListener != null) {
                rewardListener.acquireSuccess();
            }
        } else {
            ToastUtils.showShort(StringFogHelper.encode(""));
        }
    }

    /**
     * Re-dispatches every task the adapter holds and redraws the whole list. Before the first
     * successful showTasks this does nothing. No status filter runs here, so a task that reaches
     * status 2 after a dispatch stays listed until the next loadTasks.
     */
    public void refreshTasks() {
        if (adapter != null) {
            for (Object task : adapter.getData()) {
                VoiceTaskDispatcher.dispatchTask((VoiceTaskListBean.VoiceTaskEntity) task);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * acquireSuccess fires both after a rewarded ad succeeds and when the adapter requests a
     * refresh.
     */
    public interface RewardListener {
        void acquireSuccess();
    }
}
