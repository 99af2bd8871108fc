/*
 * Shows the user's message list with client-side paging over data fetched once. initData reads the
 * optional source extra and asks the presenter to refresh. The presenter answers through
 * sendMessage with the full list, or through loadMessages, which shows the empty view. sendMessage
 * shows the first 30 items, and each load-more copies the next 30 from the full list into the
 * adapter's list. When the screen is finishing, releaseResources stops the player, releases the
 * adapter and, if no source was given, opens MainDriftBottleActivity; a flag lets it run only
 * once.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.DriftUserMsgAdapter;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.DriftUserMsgInfo;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.contract.DriftUserMsgContract;
import com.android.speedx.voice.ui.presenter.DriftMessagePresenter;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表界面
 */
public class DriftUserMsgActivity extends BaseActivity implements DriftUserMsgContract.DriftUserMsgPresenter {
    /**
     * The full sorted list from the presenter. Load-more slices pages out of it, and the adapter
     * receives it alongside the visible list.
     */
    private List<DriftUserMsgInfo.DriftUserMsgDetailBean> msgList;
    private DriftUserMsgAdapter msgAdapter;

    @BindView(R.id.voice_activity_drift_user_msg_rl)
    RecyclerView mRecyclerView;
    @BindView(R.id.voice_activity_drift_comment_back_iv)
    ImageView ivBack;
    @BindView(R.id.voice_activity_drift_empty_reply_root)
    RelativeLayout rlEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * The number of 30-item pages already shown. It starts at 1 because sendMessage fills the
     * first page before any load-more. It is never reset.
     */
    private int pageIndex = 1;

    public static final String EXTRA_SOURCE = StringFogHelper.encode("");

    /**
     * Null or empty when the caller passed no source. releaseResources uses that case to reopen
     * MainDriftBottleActivity.
     */
    private String source;

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_drift_user_msg;
    }

    @Override
    protected com.android.speedx.voice.ui.base.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here. initData casts presenter back to DriftMessagePresenter, so
     * an override must still return that type.
     */
    protected DriftMessagePresenter newPresenter() {
        return new DriftMessagePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();

        ViewUtils.setStatusBarColor(this, getResources().getColor(R.color.voice_color_voice_list_detail_bg));

        // 获取参数
        Intent intent = getIntent();
        // source is read before the refresh starts. releaseResources depends on it being set, even
        // if the screen finishes early.
        if (intent != null) {
            source = intent.getStringExtra(EXTRA_SOURCE);
        }

        ((DriftMessagePresenter) presenter).onRefresh();
    }

    private void onBackClick(View v) {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        finish();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Back reports an event and then calls finish. Cleanup follows through onPause and
        // onDestroy.
        ivBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void sendMessage(DriftUserMsgInfo messageList) {
        msgList = messageList.getMsgListData();
        // Sorting runs before the first page is cut, so paging follows the order that
        // sortByReadState leaves in msgList.
        DriftUserMsgAdapter.sortByReadState(msgList, AppStatsHolder.DailyCounterStore.getStringList());
        List<DriftUserMsgInfo.DriftUserMsgDetailBean> list = new ArrayList<>();

        // The first page shows at most 30 messages
        if (msgList.size() <= 30) {
            list.addAll(msgList);
        } else {
            // For example, with 75 messages the first page gets indices 0 to 29.
            list.addAll(msgList.subList(0, 30));
        }

        // The adapter holds list, the same object that load-more appends to, so
        // notifyDataSetChanged is enough to show new rows.
        msgAdapter = new DriftUserMsgAdapter(list, msgList, this);
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + list.size() + StringFogHelper.encode("") + msgList.size());

        SmoothScrollLayoutManager mManager = new SmoothScrollLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(msgAdapter);

        // Auto load-more fires when the user scrolls to the bottom. The footer then follows the
        // content once no more data is set.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Append the next page of 30 messages from the full list
                int tPageIndex = pageIndex + 1;
                LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + list.size() + StringFogHelper.encode("") + msgList.size());
                LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + pageIndex);

                // startPageIndex is where the next page would end. With 75 messages: page 1 gives
                // 60 < 75, so the second branch adds 30 to 59 and pageIndex becomes 2. Next, 90 ≥
                // 75 and 60 ≤ 75, so the first branch adds the tail 60 to 74 and pageIndex becomes
                // 3. Then 90 > 75, so the third branch marks no more data.
                int startPageIndex = tPageIndex * 30;
                // The next page would reach or pass the end, so only the remaining tail is
                // appended. With exactly 60 messages this branch runs twice; the second time it
                // appends an empty sublist.
                if (startPageIndex >= msgList.size() && (pageIndex * 30) <= msgList.size()) {
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
                    list.addAll(msgList.subList(pageIndex * 30, msgList.size()));
                    pageIndex += 1;
                    refreshLayout.finishLoadMore(true);
                    msgAdapter.notifyDataSetChanged();
                } else if (startPageIndex < msgList.size()) {
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
                    // A full 30-item page is available after the ones already shown.
                    list.addAll(msgList.subList(pageIndex * 30, tPageIndex * 30));
                    pageIndex += 1;
                    msgAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(true);
                } else if ((pageIndex * 30) > msgList.size()) {
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
                    // Ends the load with no delay, as a success, and with no-more-data set, so the
                    // footer stops requesting.
                    refreshLayout.finishLoadMore(0, true, true);
                } else {
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
                }
            }
        });

        // With fewer than 30 messages, pageIndex * 30 already exceeds the size, so loading is
        // closed at once. With exactly 30, the first load-more appends an empty tail and the next
        // one closes it.
        if (pageIndex * 30 > msgList.size()) {
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadMessages() {
        // The throttled toast avoids stacking messages if this runs repeatedly. The empty view is
        // shown in place of the list.
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        rlEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * NEW_TASK lets a non-activity context start this screen, and NO_ANIMATION suppresses the
     * transition.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, DriftUserMsgActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing when pausing during finish stops playback and opens the main screen without
        // waiting for onDestroy.
        if (isFinishing()) {
            releaseResources();
        }
    }


    // onPause(结束时)与onDestroy都会调用，只执行一次，避免重复打开漂流瓶主页
    private boolean released = false;

    private void releaseResources() {
        // The flag makes the second caller, usually onDestroy, return at once, so the main screen
        // is not started twice.
        if (released) return;
        released = true;
        LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));

        if (TextUtils.isEmpty(source)) {
            // Only a launch without source reopens MainDriftBottleActivity, passing an empty
            // source.
            MainDriftBottleActivity.start(this, "");
        }
        VoicePlayer.getInstance().stop();

        // msgAdapter is null if sendMessage never ran, for example after loadMessages or an early
        // back.
        if (msgAdapter != null) {
            msgAdapter.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This covers a destroy that was not preceded by a finishing pause. The flag makes the
        // call a no-op otherwise.
        releaseResources();
    }
}
