/*
 * Runs the lucky phone draw screen. It shows a three-column grid of draw items, a progress bar and
 * text for collected phone parts, a task list, a sign-in view and a danmu overlay. The presenter
 * from createPresenter drives the screen through the ChatRoomPresenter callbacks: showItems builds
 * the grid adapter, onTabSelected and onRangeChanged repaint single cells, and removeRange redraws
 * the part counter. refresh and checkNetwork start and stop a Handler loop that swaps the draw
 * area background. initData runs at setup and again from onNewIntent, and uses the remote config
 * to choose between the draw UI and an offline dialog.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.anbetter.danmuku.DanMuView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.LuckyCatDrawAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DanMuEntity;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ChatRoomContract;
import com.android.speedx.voice.ui.presenter.LuckyPhoneDrawPresenter;
import com.android.speedx.voice.ui.view.widget.LuckyDrawPhoneSignView;
import com.android.speedx.voice.ui.view.widget.VoiceTipsDialog;
import com.android.speedx.voice.ui.view.widget.VoiceTaskListLayout;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DanmuManager;
import com.android.speedx.voice.utils.GridLargeSpacingDecoration;
import com.free.common.utils.ActivityNavigator;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;

import java.util.List;

public class ActiveLuckyPhoneDrawActivity extends BaseActivity implements View.OnClickListener, ChatRoomContract.ChatRoomPresenter {

    /**
     * Intent extra key written by start and read back in initData into extraValue.
     */
    public static final String EXTRA_DATA = StringFogHelper.encode("");
    private static final String TAG = StringFogHelper.encode("");
    /**
     * Delay between background frames; with three backgrounds one full cycle takes 600 ms.
     */
    public static final long FRAME_DELAY_MS = 200L;
    /**
     * Frames are picked by backgroundIndex modulo the array length, so index 3 wraps back to bg1.
     */
    private static int[] BACKGROUND_RES = {R.drawable.voice_lucky_cat_draw_area_bg1, R.drawable.voice_lucky_cat_draw_area_bg2, R.drawable.voice_lucky_cat_draw_area_bg3};

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @BindView(R2.id.voice_activity_lucky_cat_back_iv)
    ImageView ivBack;
    @BindView(R2.id.voice_activity_lucky_cat_rl)
    RecyclerView rlDraw;
    @BindView(R2.id.voice_activity_lucky_cat_address_tv)
    TextView tvAddress;
    @BindView(R2.id.voice_activity_lucky_cat_active_rule_iv)
    TextView tvActiveRule;
    @BindView(R2.id.voice_activity_lucky_cat_task_list)
    VoiceTaskListLayout rlTaskList;
    @BindView(R2.id.voice_activity_lucky_cat_feed_back)
    RelativeLayout rlFeedBack;
    @BindView(R2.id.voice_activity_lucky_cat_table_root)
    RelativeLayout mRlTableRoot;
    @BindView(R2.id.voice_activity_lucky_phone_part_count_tv)
    TextView tvPartCount;
    @BindView(R2.id.voice_activity_lucky_phone_part_pb)
    ProgressBar pbPart;
    @BindView(R2.id.voice_activity_lucky_cat_sign_view)
    LuckyDrawPhoneSignView signView;
    @BindView(R2.id.voice_activity_lucky_cat_danmu_global)
    DanMuView danMuGlobalView;
    @BindView(R2.id.voice_activity_layout_lucky_phone_rl)
    RelativeLayout rlLuckyPhone;


    private LuckyCatDrawAdapter adapter;
    private DanmuManager danMuHelper;


    public static void start(Context context, String s) {
        Intent i = new Intent(context, ActiveLuckyPhoneDrawActivity.class);
        i.putExtra(EXTRA_DATA, s);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
        // context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected void initViews() {
        signView.setSignListener(new LuckyDrawPhoneSignView.SignListener() {
            @Override
            public void onSignSuccess() {
                // Re-reads the part counter after a successful sign-in; removeRange ignores both
                // arguments, so the -1 values have no effect.
                removeRange(-1, -1);
            }
        });
        // The manager must exist before addDanMu runs, and the view is prepared before it is
        // handed to the manager.
        danMuHelper = new DanmuManager(this);
        danMuGlobalView.prepare();
        danMuHelper.addView(danMuGlobalView);
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        tvActiveRule.setOnClickListener(this);
        rlFeedBack.setOnClickListener(this);
        rlLuckyPhone.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));
        ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
        // With no config, only the empty state is shown; the intent handling below still runs.
        if (config == null) {
            ((LuckyPhoneDrawPresenter) presenter).showEmpty();
        } else {
            if (ActiveRemoteConfig.LuckyDrawCatHelper.open(config)) {
                showLuckyDraw();
            } else {
                String activeOfflineTips = ActiveRemoteConfig.LuckyDrawCatHelper.getActiveOfflineTips(config);
                // The dialog gets finish as its callback and has its cancel option hidden.
                VoiceTipsDialog dialog = VoiceTipsDialog.create(ActiveLuckyPhoneDrawActivity.this, this::finish);
                dialog.setTitleAndContent(StringFogHelper.encode(""), activeOfflineTips);
                dialog.setShowCancel(false);
                dialog.show();
            }
        }
        // When reached via onNewIntent, getIntent still returns the launching intent because
        // setIntent is never called, so extraValue keeps the first launch's value.
        Intent intent = getIntent();
        if (intent != null) {
            extraValue = intent.getStringExtra(EXTRA_DATA);
            if (TextUtils.isEmpty(extraValue)) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            } else {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), extraValue);
            }
        }
        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));
        // Redraws the part counter from the stored user info each time initData runs.
        removeRange(-1, -1);
        ((LuckyPhoneDrawPresenter) presenter).clearAll();
    }


    /**
     * Calls the presenter's onPause, hideEmpty and onStop in that order, then loads the task list
     * and hooks its reward callback.
     */
    private void showLuckyDraw() {
        ((LuckyPhoneDrawPresenter) presenter).onPause();
        ((LuckyPhoneDrawPresenter) presenter).hideEmpty();
        ((LuckyPhoneDrawPresenter) presenter).onStop();

        rlTaskList.loadTasks();
        rlTaskList.setRewardListener(() -> refreshRewardItem());
    }

    private void refreshRewardItem() {
        if (adapter != null) {
            // Position 4 of the 3-column grid is the middle cell of the second row (positions 3 to
            // 5).
            adapter.notifyItemChanged(4);
        }
    }

    @Override
    protected void onStop() {
        // Stopping the activity forwards to the presenter's onDestroy, and onResume below forwards
        // to clearView.
        super.onStop();
        ((LuckyPhoneDrawPresenter) presenter).onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        ((LuckyPhoneDrawPresenter) presenter).clearView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the whole initData pass, including the event report and presenter.clearAll.
        reload();
    }

    private void reload() {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_lucky_phone;
    }

    protected LuckyPhoneDrawPresenter newPresenter() {
        return new LuckyPhoneDrawPresenter(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.voice_activity_lucky_cat_back_iv) {
            // While the presenter reports a request in flight, the back icon only shows a
            // throttled toast and the page stays; onBackPressed applies the same rule.
            if (((LuckyPhoneDrawPresenter) presenter).isRequesting()) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                return;
            }
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            exitPage(true);
        } else if (id == R.id.voice_activity_lucky_cat_address_tv) {
            // Opens the address page.
            UserAddressActivity.start(this);
        } else if (id == R.id.voice_activity_lucky_cat_active_rule_iv) {
            WebViewActivity.start(this, StringFogHelper.encode(""));
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        } else if (id == R.id.voice_activity_lucky_cat_imme_exchange_tv) {
            // Reports the tap, then calls the presenter's onResume.
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((LuckyPhoneDrawPresenter) presenter).onResume();
        } else if (id == R.id.voice_activity_lucky_cat_feed_back) {
            ActivityNavigator.start(getApplicationContext(), UserFeedBackActivity.class);
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        }

    }

    /**
     * Set from the intent in initData; when it is null or empty, exitPage also opens MainActivity.
     */
    private String extraValue;

    /**
     * The back icon passes true so the page finishes itself; onBackPressed passes false because
     * super.onBackPressed already finishes it.
     */
    private void exitPage(boolean kill) {
        if (TextUtils.isEmpty(extraValue)) {
            com.android.speedx.voice.ui.view.activity.MainActivity.launch(this, 1);
        }
        if (kill) {
            finish();
        }
    }


    @Override
    public void onTabSelected(int position) {
        // Assumes showItems has already created adapter.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRangeChanged(int curSelect, int lastSelect) {
        // Repaints the new and the previous cell; if both indexes are equal, that cell is
        // repainted twice.
        adapter.notifyItemChanged(curSelect);
        adapter.notifyItemChanged(lastSelect);
    }

    @Override
    public void showItems(List<BaseItemBean> list) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + list.size());
        // Each call builds a fresh adapter that replaces the previous one, and its start button
        // routes to exchangePrize.
        adapter = new LuckyCatDrawAdapter(list);
        adapter.setStartListener(() -> {
            exchangePrize();
        });
        GridLayoutManager lm = new GridLayoutManager(this, 3);
        // Adds the spacing decoration only once, so repeated showItems calls don't stack extra
        // gaps.
        if (rlDraw.getItemDecorationCount() < 1) {
            rlDraw.addItemDecoration(new GridLargeSpacingDecoration());
        }
        rlDraw.setLayoutManager(lm);
        rlDraw.setAdapter(adapter);
        // Turning off change animations stops notifyItemChanged from cross-fading cells; the cast
        // is wrapped because a custom animator that isn't a SimpleItemAnimator would throw, and
        // that case is only logged.
        try {
            RecyclerView.ItemAnimator itemAnimator = rlDraw.getItemAnimator();
            if (itemAnimator != null) ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            LogUtils.logDebugChunkedTagged(ActiveLuckyPhoneDrawActivity.class.getCanonicalName() + StringFogHelper.encode("") + e.getMessage());
        }
    }

    private void exchangePrize() {
        ((LuckyPhoneDrawPresenter) presenter).onStart();
    }

    @Override
    public void onBackPressed() {
        if (((LuckyPhoneDrawPresenter) presenter).isRequesting()) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        super.onBackPressed();
        exitPage(false);
    }

    @Override
    public void init() {
        // Rebinds every cell of the current adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeRange(int count, int roomUserCount) {
        // Both arguments are ignored. The counter is clamped to 9.9 and scaled by 100, so 2.5
        // gives progress 250 and 12.3 gives 990.
        double partPhone = AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getPartPhoneCount();
        if (partPhone > 9.9) {
            partPhone = 9.9;
        }
        pbPart.setProgress((int) (100 * partPhone));
        tvPartCount.setText(String.format(getString(R.string.voice_current_phone_part), formatPhoneCount(partPhone)));
    }

    public static String formatPhoneCount(double count) {
        try {
            // Formats the count and parses it back to round it. A whole result drops its fraction,
            // so 3.0 returns "3" while 2.5 returns "2.5". Any format or parse failure falls
            // through to the fallback string.
            double decimal = Double.parseDouble(String.format(StringFogHelper.encode(""), count));
            if (Math.round(decimal) - decimal == 0) {
                return String.valueOf((long) decimal);
            }
            return String.valueOf(decimal);
        } catch (Exception e) {

        }
        return StringFogHelper.encode("");
    }

    @Override
    public void addDanMuAt(DanMuEntity entity, int index) {

    }

    @Override
    public void addDanMu(DanMuEntity entity) {
        // Forwards each danmu entry to the manager created in initViews.
        danMuHelper.sendDanmu(entity, false);
    }

    @Override
    public void removeDanMu(DanMuEntity entity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending frame messages so the background loop ends with the activity; danMuHelper
        // is null-checked because it is only set in initViews.
        handler.removeCallbacksAndMessages(null);
        if (danMuHelper != null) {
            danMuHelper.release();
        }
    }


    @Override
    public void applyRemoteConfig(ActiveRemoteConfig config) {
        // Makes the same open-or-offline choice as initData, for a config passed in rather than
        // read from AppDataManager.
        if (ActiveRemoteConfig.LuckyDrawCatHelper.open(config)) {
            showLuckyDraw();
        } else {
            String activeOfflineTips = ActiveRemoteConfig.LuckyDrawCatHelper.getActiveOfflineTips(config);
            VoiceTipsDialog dialog = VoiceTipsDialog.create(ActiveLuckyPhoneDrawActivity.this, this::finish);
            dialog.setTitleAndContent(StringFogHelper.encode(""), activeOfflineTips);
            dialog.setShowCancel(false);
            dialog.show();
        }
    }


    /**
     * Grows by one per frame while the loop runs; refresh and checkNetwork reset it to 0.
     */
    private int backgroundIndex = 0;

    /**
     * Each message it handles advances one frame and re-posts itself, so every message sent by
     * refresh keeps circulating until removeCallbacksAndMessages clears the queue.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once unbind has nulled mRlTableRoot, the message is dropped without re-posting,
            // which ends the loop.
            if (null != mRlTableRoot) {
                ++backgroundIndex;
                mRlTableRoot.setBackgroundResource(BACKGROUND_RES[backgroundIndex % BACKGROUND_RES.length]);
                handler.sendEmptyMessageDelayed(1, FRAME_DELAY_MS);
            }
        }
    };


    /**
     * Shows bg1 at once; the first message then moves to bg2 after 200 ms, bg3 after 400 ms and
     * bg1 again after 600 ms.
     */
    @Override
    public void refresh() {
        // Start cycling the draw area background
        backgroundIndex = 0;
        mRlTableRoot.setBackgroundResource(BACKGROUND_RES[backgroundIndex % BACKGROUND_RES.length]);
        handler.sendEmptyMessageDelayed(1, FRAME_DELAY_MS);
    }

    @Override
    public void checkNetwork() {
        // Stops the loop and returns the draw area to the first background.
        handler.removeCallbacksAndMessages(null);
        backgroundIndex = 0;
        mRlTableRoot.setBackgroundResource(BACKGROUND_RES[backgroundIndex % BACKGROUND_RES.length]);
    }
}
