/*
 * Runs a lucky-draw page that shows a three-column grid of prize cells, a phone-part progress bar,
 * a task list and a scrolling danmaku view. loadData reads the draw config from TaskManager. If
 * the draw is available, setupDrawView drives the LuckyDrawPresenter held in mvpPresenter;
 * otherwise a dialog finishes the page. The presenter then calls back through the DrawViewCallback
 * methods. showRecords builds the grid adapter, showStatus and showProgress rebind single cells,
 * and refreshView and hideView start and stop a background animation run by animHandler. Back
 * navigation is refused while the presenter reports a draw in progress.
 */
package com.obrozo.active.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.anbetter.danmuku2.DanMuView;
import com.blankj.utilcode.util.ToastUtils;
import com.obrozo.active.base.draw.DanmakuData;
import com.obrozo.active.base.draw.DanmakuManager;
import com.obrozo.active.base.draw.DrawCallbacks;
import com.obrozo.active.base.draw.LuckyDrawConfig;
import com.obrozo.active.base.draw.LuckyDrawCounter;
import com.obrozo.active.base.draw.LuckyDrawPresenter;
import com.taldera.earn.app.presenter.BaseMvpActivity;
import com.taldera.earn.presenter.BasePresenter;
import com.android.speedx.voice.adapter.LuckyCatDrawAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.GridSpacingDecoration;
import com.android.speedx.voice.ui.view.widget.VoiceTipsDialog;
import com.taldera.earn.app.task.TaskManager;
import com.taldera.earn.common.log.AppLogger;
import com.gd.coin.R;

import java.util.List;
import java.util.Locale;

public class ActiveLuckyPhoneDrawActivity extends BaseMvpActivity
        implements View.OnClickListener, DrawCallbacks.DrawViewCallback {
    private static final String PAGE_TAG = "active_lucky_draw_phone";
    /**
     * Key under which launch stores the caller's source string in the Intent.
     */
    public static final String EXTRA_FROM = "from";
    /**
     * Delay in milliseconds between background frames; with three backgrounds, one full cycle
     * takes 600 ms.
     */
    public static final long DELAY_MILLIS = 200;
    /**
     * Backgrounds shown in turn while a draw runs; frameIndex modulo 3 picks the one on screen.
     */
    private static int[] BACKGROUND_RES = {
            R.drawable.ot_n_lucky_cat_draw_area_bg1,
            R.drawable.ot_n_lucky_cat_draw_area_bg2,
            R.drawable.ot_n_lucky_cat_draw_area_bg3};

    ImageView backView;
    RecyclerView recyclerView;
    TextView addressView;
    TextView ruleView;
    VoiceTaskListLayout taskListLayout;
    RelativeLayout tableRoot;
    TextView partCountView;
    ProgressBar progressBar;

    DanMuView danMuView;
    RelativeLayout phoneLayout;

    private LuckyCatDrawAdapter adapter;
    /**
     * Danmaku manager, separate from mvpPresenter, which holds the LuckyDrawPresenter; it is
     * created in initView and released in onDestroy.
     */
    private DanmakuManager presenter;
    // Cycles the draw area background while a draw is running
    private final Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message posts the next one, so the cycle runs until hideView or onDestroy
            // clears the queue or tableRoot is null.
            if (tableRoot != null) {
                // frameIndex is incremented before use, so after refreshView shows background 0
                // the first message switches to background 1.
                frameIndex++;
                tableRoot.setBackgroundResource(
                        BACKGROUND_RES[frameIndex % BACKGROUND_RES.length]);
                animHandler.sendEmptyMessageDelayed(1, DELAY_MILLIS);
            }
        }
    };
    /**
     * Only the remainder modulo 3 matters, so a value of 7 shows the background at index 1.
     */
    private int frameIndex = 0;

    @Override
    protected BasePresenter providePresenter() {
        // Other methods cast mvpPresenter to LuckyDrawPresenter, so any override of
        // createPresenter must still return that type.
        return createPresenter();
    }

    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, ActiveLuckyPhoneDrawActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        // FLAG_ACTIVITY_NEW_TASK lets launch start the page from a non-Activity context, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        bindViews();
        // The manager must exist before the prepared danMuView is handed to it; views are bound
        // first so danMuView is not null.
        presenter = new DanmakuManager(this);
        danMuView.prepare();
        presenter.addDanmaku(danMuView);
    }

    private void bindViews() {
        backView = findViewById(R.id.voice_activity_lucky_cat_back_iv);
        recyclerView = findViewById(R.id.voice_activity_lucky_cat_rl);
        addressView = findViewById(R.id.voice_activity_lucky_cat_address_tv);
        ruleView = findViewById(R.id.voice_activity_lucky_cat_active_rule_iv);
        taskListLayout = findViewById(R.id.voice_activity_lucky_cat_task_list);
        tableRoot = findViewById(R.id.voice_activity_lucky_cat_table_root);
        partCountView = findViewById(R.id.voice_activity_lucky_phone_part_count_tv);
        progressBar = findViewById(R.id.voice_activity_lucky_phone_part_pb);
        danMuView = findViewById(R.id.voice_activity_lucky_cat_danmu_global);
        phoneLayout = findViewById(R.id.voice_activity_layout_lucky_phone_rl);
    }

    @Override
    protected void bindListeners() {
        backView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        ruleView.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        setStatusBarColor(this, Color.parseColor("#C22E28"));
        LuckyDrawConfig drawConfig =
                TaskManager.Companion.getInstance().getAssetsDraw();
        // With no config the presenter's onDismiss is called and the draw view is never set up,
        // but the part count below still refreshes.
        if (drawConfig == null) {
            ((LuckyDrawPresenter) mvpPresenter).onDismiss();
        } else {
            if (LuckyDrawConfig.Reader.isLuckyDrawAvailable(drawConfig)) {
                setupDrawView();
            } else {
                String offlineMsg = LuckyDrawConfig.Reader.getActiveOfflineTip(drawConfig);
                // The dialog gets finish as its callback and is shown without a cancel button.
                VoiceTipsDialog dialog = VoiceTipsDialog.create(this, this::finish);
                dialog.setTitleAndContent("抽奖活动", offlineMsg);
                dialog.setShowCancel(false);
                dialog.show();
            }
        }
        // updateCount ignores its arguments, so -1, -1 simply redraws the part count from
        // LuckyDrawCounter.
        updateCount(-1, -1);
        ((LuckyDrawPresenter) mvpPresenter).onReset();
    }

    /**
     * Shared by loadData and showSignPage. It makes three presenter calls in this order, then
     * loads the task list and re-registers its reward listener.
     */
    private void setupDrawView() {
        ((LuckyDrawPresenter) mvpPresenter).onRetry();
        ((LuckyDrawPresenter) mvpPresenter).onCancel();
        ((LuckyDrawPresenter) mvpPresenter).onResume();
        taskListLayout.loadTasks();
        taskListLayout.setRewardListener(
                this::refreshRewardItem);
    }

    /**
     * Copies the field to a local and null-checks it, because the adapter exists only after
     * showRecords has run.
     */
    private void refreshRewardItem() {
        LuckyCatDrawAdapter adapter = this.adapter;
        if (adapter != null) {
            // In a three-column grid, position 4 is row 1, column 1, the middle of the second row.
            adapter.notifyItemChanged(4);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((LuckyDrawPresenter) mvpPresenter).onLoadFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((LuckyDrawPresenter) mvpPresenter).onError();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new launch while this instance exists reruns loadData, so the config and views are
        // read again.
        reload();
    }

    private void reload() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ot_n_activity_layout_lucky_phone;
    }

    protected LuckyDrawPresenter createPresenter() {
        return new LuckyDrawPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; clicks on the other views that use this listener fall
        // through with no effect.
        if (view.getId() == R.id.voice_activity_lucky_cat_back_iv) {
            if (((LuckyDrawPresenter) mvpPresenter).isDrawing()) {
                ToastUtils.showShort("正在抽奖哦~");
                return;
            }
            closeActivity(true);
        }
    }

    /**
     * Only true finishes the page; onBackPressed passes false because super.onBackPressed already
     * closes it.
     */
    private void closeActivity(boolean isFinished) {
        if (isFinished) {
            finish();
        }
    }

    @Override
    public void showStatus(int index) {
        // Relies on showRecords having created the adapter, as do showProgress and showLoading.
        adapter.notifyItemChanged(index);
    }

    @Override
    public void showProgress(int oldIndex, int newIndex) {
        // Rebinding both cells lets each redraw from its current state as the marker moves from
        // oldIndex to newIndex.
        adapter.notifyItemChanged(oldIndex);
        adapter.notifyItemChanged(newIndex);
    }

    @Override
    public void showRecords(List<BaseItemBean> records) {
        // Every call builds a fresh adapter. The spacing decoration is added only when none
        // exists, so repeated calls don't stack spacing.
        adapter = new LuckyCatDrawAdapter(records);
        adapter.setStartListener(this::startDraw);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new GridSpacingDecoration());
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Change animations are turned off so notifyItemChanged redraws a cell in place; the cast
        // fails if a custom animator isn't a SimpleItemAnimator, and that exception is only
        // logged.
        try {
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator != null) {
                SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) animator;
                simpleItemAnimator.setSupportsChangeAnimations(false);
            }
        } catch (Exception e) {
            AppLogger.INSTANCE.error(
                    ActiveLuckyPhoneDrawActivity.class.getCanonicalName() + " onGetLuckCatInfo error " +
                            e.getMessage());
        }
    }

    /**
     * Wired to the adapter's start listener in showRecords.
     */
    private void startDraw() {
        ((LuckyDrawPresenter) mvpPresenter).onLoadStart();
    }

    @Override
    public void onBackPressed() {
        // While a draw is running the back press shows a toast and the page stays open.
        if (((LuckyDrawPresenter) mvpPresenter).isDrawing()) {
            ToastUtils.showShort("正在抽奖哦~");
            return;
        }
        super.onBackPressed();
        closeActivity(false);
    }

    @Override
    public void showLoading() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateCount(int count, int left) {
        // Both arguments are ignored; the value comes from LuckyDrawCounter.
        double phonePartCount = LuckyDrawCounter.INSTANCE.getPhonePartCount();
        // Progress is capped at 9.9 phone parts
        phonePartCount = phonePartCount > 9.9 ?
                9.9 : phonePartCount;
        // Parts are scaled by 100, so 3.4 parts sets progress 340 and the 9.9 cap gives 990.
        progressBar.setProgress((int) (phonePartCount * 100));
        partCountView.setText(
                String.format(getString(R.string.ot_n_current_phone_part),
                        formatPartCount(phonePartCount)));
    }

    /**
     * Rounds to one decimal and drops a trailing .0: 2.96 formats to "3.0", parses to 3.0 and
     * returns "3"; 2.44 returns "2.4". Locale.US keeps a dot separator so parseDouble accepts the
     * text, and any exception yields "0".
     */
    public static String formatPartCount(double count) {
        try {
            double roundValue = Double.parseDouble(String.format(Locale.US, "%.1f", count));
            if (Math.round(roundValue) - roundValue == 0) {
                return String.valueOf((long) roundValue);
            }
            return String.valueOf(roundValue);
        } catch (Exception e) {
            return "0";
        }

    }

    @Override
    public void showDrawPageAt(DanmakuData data, int index) {

    }

    @Override
    public void showDrawPage(DanmakuData data) {
        presenter.showDanmaku(data, false);
    }

    @Override
    public void updateDrawPage(DanmakuData data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending frame messages are removed so the handler stops changing tableRoot after
        // destruction.
        animHandler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void showSignPage(LuckyDrawConfig config) {
        // Same branch as loadData takes for a non-null config: set up the draw, or show the
        // offline dialog that finishes the page.
        if (LuckyDrawConfig.Reader.isLuckyDrawAvailable(config)) {
            setupDrawView();
        } else {
            String offlineMsg = LuckyDrawConfig.Reader.getActiveOfflineTip(config);
            VoiceTipsDialog dialog = VoiceTipsDialog.create(this, this::finish);
            dialog.setTitleAndContent("抽奖活动", offlineMsg);
            dialog.setShowCancel(false);
            dialog.show();
        }
    }


    @Override
    public void refreshView() {
        // Resets to the first background and queues the first frame. Each call starts its own
        // message chain, and hideView clears all of them at once.
        frameIndex = 0;
        tableRoot.setBackgroundResource(
                BACKGROUND_RES[frameIndex % BACKGROUND_RES.length]);
        animHandler.sendEmptyMessageDelayed(1, DELAY_MILLIS);
    }

    @Override
    public void hideView() {
        // Removing every queued message stops the cycle before the background is reset to the
        // first image.
        animHandler.removeCallbacksAndMessages(null);
        frameIndex = 0;
        tableRoot.setBackgroundResource(
                BACKGROUND_RES[frameIndex % BACKGROUND_RES.length]);
    }
}
