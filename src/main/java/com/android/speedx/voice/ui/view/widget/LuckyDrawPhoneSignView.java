/*
 * Shows a 14-day sign-in grid, lets the user claim one reward per unlocked day, and manages
 * calendar reminders behind a toggle. The current day comes from server time measured against a
 * first-recorded start time. Construction inflates the layout, binds views and listeners, then
 * requests server time. On success it stores the current day and builds the list, which may open a
 * reward dialog on its own. A claim runs doSign → findNextUnsigned → showRewardDialog, and the
 * dialog callback raises the persistent counters and calls markSigned to refresh the grid and
 * notify the listener.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.PhoneSignAdapter;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.bean.PhoneSignListBean;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.CalendarReminderHelper;
import com.android.speedx.voice.utils.LuckCatDrawTable;
import com.android.speedx.voice.utils.SpHelper;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PermissionUtils;
import com.free.common.utils.ToastUtils;
import com.obrozo.active.ui.ToggleButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 幸运抽签到视图
 * 
 * 功能：
 * - 显示14天签到日历
 * - 处理签到逻辑
 * - 管理日历提醒开关
 * - 显示奖励对话框
 */
public class LuckyDrawPhoneSignView extends FrameLayout {

    // ========== 常量 ==========
    public static final String TAG = StringFogHelper.encode("");
    public static final String SIGN_TOGGLE_KEY = StringFogHelper.encode("");
    // 自动弹出奖励弹窗是否已触发过
    public static boolean signInProgress = false;

    // ========== UI组件 ==========
    private ToggleButton signToggle; // 日历提醒开关
    private RecyclerView signRecyclerView; // 签到列表
    private TextView acquireButton; // 领取奖励按钮
    private TextView descText; // 描述文本
    private View rootView; // 根视图

    // ========== 数据与状态 ==========
    private PhoneSignAdapter signAdapter; // 签到适配器
    /**
     * Stays null until buildSignList runs after a successful server-time sync; doSign and
     * checkSignState treat null as "not loaded yet".
     */
    private List<PhoneSignListBean.PhoneSignDetailBean> signDetails; // 签到详情列表
    /**
     * -1 means server time has not been synced; after sync it holds 1..14, the day the user has
     * unlocked.
     */
    private int currentSignDay = -1; // 当前签到天数
    /**
     * -1 until sync, then the server time in milliseconds, used as the base for reminder
     * scheduling.
     */
    private long lastSignTime = -1; // 服务器当前时间
    private Context context;
    private SignListener signListener;

    // ========== 构造函数 ==========

    public LuckyDrawPhoneSignView(Context context) {
        super(context);
        init(context);
    }

    public LuckyDrawPhoneSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LuckyDrawPhoneSignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化方法
     */
    private void init(Context context) {
        this.context = context;
        // 加载根视图
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.voice_view_lucky_draw_phone_sign, null);

        // Views must be bound before listeners and the first text update, because both use the
        // fields that bindViews fills.
        bindViews();
        bindListeners();
        // Starts an asynchronous request, so the grid is empty and signDetails is null for a while
        // after construction.
        initDescAndSync();

        // The layout was inflated without a parent, so its root's layout_ attributes are not
        // applied and the root gets this FrameLayout's default layout params.
        addView(rootView);
    }

    /**
     * 设置签到监听器
     */
    public void setSignListener(SignListener listener) {
        // Optional; markSigned checks for null before calling it.
        this.signListener = listener;
    }

    // ========== 事件绑定 ==========

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        // 领取奖励按钮
        acquireButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doSign();
            }
        });

        // 开关状态改变监听
        // 检查开关初始状态
        boolean toggleState = SpHelper.getInstance(getContext()).getBoolean(SIGN_TOGGLE_KEY, false);
        boolean hasWritePermission = PermissionUtils.hasPermission(getContext(),
                StringFogHelper.encode(""));
        boolean hasReadPermission = PermissionUtils.hasPermission(getContext(),
                StringFogHelper.encode(""));

        // The switch shows on only when both permissions are granted and the stored preference is
        // true; a granted-but-unsaved or saved-but-revoked state shows off.
        boolean isChecked = false;
        if (hasWritePermission && hasReadPermission) {
            isChecked = toggleState;
        }
        signToggle.setToggleState(isChecked);

        // The interceptor's return value decides whether the toggle really flips: true accepts the
        // new state, false keeps the old one.
        signToggle.setOnStateChangedListener(new ToggleButton.ToggleInterceptor() {
            @Override
            public boolean onBeforeToggle(boolean isChecked) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode(""));
                // 检查权限
                boolean hasWritePermission = PermissionUtils.hasPermission(getContext(),
                        StringFogHelper.encode(""));
                boolean hasReadPermission = PermissionUtils.hasPermission(getContext(),
                        StringFogHelper.encode(""));

                if (hasWritePermission && hasReadPermission) {
                    // 权限已授予
                    if (isChecked) {
                        // 开启日历提醒
                        if (currentSignDay == -1 && lastSignTime == -1) {
                            // Both sentinels still at -1 means syncServerTime has not succeeded
                            // yet, so there is no base time to schedule reminders from and
                            // enabling is refused.
                            ToastUtils.showToastThrottled(
                                    StringFogHelper.encode(""));
                            return false;
                        }

                        // One reminder per day still to come, e.g. currentSignDay 3 gives 11
                        // reminders starting at the start of the next day after lastSignTime; on
                        // day 14 the count is 0 and none are added.
                        int remainingDays = 14 - currentSignDay;
                        if (remainingDays > 0) {
                            // 计算提醒开始时间
                            long triggerStartMs = CalendarReminderHelper.getNextDayStartMillis(
                                    lastSignTime,
                                    "");

                            // 添加日历提醒
                            CalendarReminderHelper.addRemindersForDays(
                                    getContext(),
                                    getContext().getString(R.string.voice_luck_draw_phone_sign_calendar_tips),
                                    StringFogHelper.encode(""),
                                    triggerStartMs,
                                    remainingDays);
                        }

                        // Shown even when no reminders were added, and the preference is still
                        // saved as on.
                        ToastUtils.showToastThrottled(
                                StringFogHelper.encode(""));
                    } else {
                        // 关闭日历提醒
                        CalendarReminderHelper.deleteEvents(
                                getContext(),
                                getContext().getString(R.string.voice_luck_draw_phone_sign_calendar_tips));
                        ToastUtils.showToastThrottled(
                                StringFogHelper.encode(""));
                    }

                    // 保存设置
                    SpHelper.getInstance(getContext()).putBoolean(
                            StringFogHelper.encode(""),
                            isChecked);

                    LogUtils.logDebugTagged(StringFogHelper.encode(""),
                            StringFogHelper.encode("") + isChecked);
                    // Reached for both on and off once permissions are present, after the
                    // reminders are updated and the choice is saved.
                    return true; // 允许状态改变
                } else {
                    // 权限未授予，显示提示
                    showPermissionDialog();
                    LogUtils.logDebugTagged(StringFogHelper.encode(""),
                            StringFogHelper.encode(""));
                    // The toggle stays in its old state; the permission dialog only asks, and the
                    // user must toggle again after granting.
                    return false; // 禁止状态改变
                }
            }
        });
    }

    // ========== 核心业务逻辑 ==========

    /**
     * 执行签到
     */
    public void doSign() {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

        // 1. 检查签到详情列表是否加载
        if (signDetails == null) {
            // signDetails is null while the sync is pending or after it failed, so there is
            // nothing to claim against.
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        // 2. 获取本地用户签到信息
        UserInfo localUserInfo = AppDataManager.getInstance().getUserInfo();
        UserInfo.SignInfo localSignInfo = localUserInfo.getSignInfo();
        int localCurrentDay = localSignInfo.getCurrentSignDay();
        int localStringCountAlt = AppStatsHolder.StringCounterStore.getStringCountAlt(StringFogHelper.encode(""));

        // 3. 检查计数是否已满14
        if (localStringCountAlt == 14) {
            // The claimed-days counter hitting 14 means every day has been rewarded.
            ToastUtils.showToastThrottled(
                    StringFogHelper.encode(""));
            return;
        }

        // 4. 找到下一个要签到的天数，并检查是否已过期/已签到
        PhoneSignListBean.PhoneSignDetailBean signDetail = findNextUnsigned(localSignInfo);
        // Null when every unlocked day up to the current day is already signed, e.g. a user who
        // signed today must wait for the next day.
        if (signDetail == null) {
            ToastUtils.showToastThrottled(
                    StringFogHelper.encode(""));
            return;
        }

        // 5. 显示奖励弹窗
        // 传入要签到的 signDetail，以便在弹窗回调成功后使用
        showRewardDialog(signDetail);
    }

    /**
     * 请求权限对话框
     */
    private void showPermissionDialog() {
        VoiceTipsDialog dialog = VoiceTipsDialog.create(
                context,
                new VoiceTipsDialog.TipsDialogListener() {
                    @Override
                    public void onClickSure() {
                        // 用户确认后，请求权限
                        String[] permissions = {
                                StringFogHelper.encode(""),
                                StringFogHelper.encode("")
                        };
                        // 123 is the request code passed with the two permissions; the result is
                        // not handled in this class.
                        PermissionUtils.requestPermissionsIfNeeded(getContext(),
                                permissions, 123);
                    }
                });

        dialog.setTitleAndContent(
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));
        dialog.setButtonTexts(StringFogHelper.encode(""),
                StringFogHelper.encode(""));
        dialog.show();
    }

    /**
     * 显示签到奖励弹窗
     * 
     * @param signDetail 当前的签到详情（尚未签到）
     */
    private void showRewardDialog(PhoneSignListBean.PhoneSignDetailBean signDetail) {
        // 1. 获取奖励
        LuckCatDrawItemBean reward = LuckCatDrawTable.rollDrawItem();

        // Avoids building a dialog over an activity that is closing; a non-Activity context passes
        // this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // 2. 奖励ID为102时使用另一种奖励弹窗
        if (reward.getRewardId() == 102) {
            // Reward ID 102 uses a separate dialog, and its claim goes through the watch-video
            // callback instead of RewardPartDialog's reward callback.
            reward.setTipDesc(StringFogHelper.encode("") + reward.getDesc());

            LuckyCatRewardDialog sd = LuckyCatRewardDialog.createWithPlacement(
                    context,
                    StringFogHelper.encode(""),
                    reward);

            // The day is marked only when this callback fires, so closing the dialog without it
            // leaves the day unsigned.
            sd.setWatchVideoListener(() -> {
                onSignConfirmed(signDetail);
            }).setEventParam(StringFogHelper.encode(""));

            return;
        }

        reward.setTipDesc(StringFogHelper.encode("") + reward.getDesc());
        reward.setSceneType(1001);
        // 3. 否则，显示标准的奖励弹窗 (RewardPartDialog)
        // 检查上下文是否有效
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            // Stricter than the earlier check: this branch needs an Activity, so with any other
            // context no dialog is created and nothing is signed.
            return;
        }

        RewardPartDialog dialog = RewardPartDialog.create(
                context,
                StringFogHelper.encode(""),
                reward);

        dialog.setSourceTag(StringFogHelper.encode(""));

        // 设置回调：用户领取成功后，执行签到确认
        dialog.setRewardCallback(new RewardPartDialog.RewardCallback() {
            @Override
            public void onRewarded() {
                // 奖励已发放，执行签到确认
                AppStatsHolder.StringCounterStore.incrementStringCountAlt(StringFogHelper.encode(""));
                // Same steps as onSignConfirmed: raise the total claimed count, raise the per-day
                // value that buildSignList reads back as that day's state, then refresh.
                int signDay = signDetail.getDay();
                AppStatsHolder.ValueCounterStore.incrementValueFor(signDay);
                markSigned(signDetail);
            }
        });
    }

    /**
     * 确认签到（在奖励弹窗成功后调用）
     * 
     * @param signDetail 当前的签到详情
     */
    private void onSignConfirmed(PhoneSignListBean.PhoneSignDetailBean signDetail) {
        // 1. 更新全局计数器
        AppStatsHolder.StringCounterStore.incrementStringCountAlt(StringFogHelper.encode(""));

        // 2. 更新天数计数器
        int signDay = signDetail.getDay();
        // This per-day value becomes the day's sign state the next time buildSignList runs, so it
        // must go from 0 to non-zero for the day to stay signed after a rebuild.
        AppStatsHolder.ValueCounterStore.incrementValueFor(signDay);

        markSigned(signDetail);
    }

    private void markSigned(PhoneSignListBean.PhoneSignDetailBean signDetail) {
        if (signListener != null) {
            signListener.onSignSuccess();
        }

        // 3. 刷新本地UI状态
        signDetail.setSignState(1); // 标记当前天为"已签到"
        // setSignState on the shared bean changes the adapter's own list, so refreshing and
        // notifying is enough without rebuilding.
        signAdapter.refreshCurrentSignDay(); // 刷新适配器状态
        signAdapter.notifyDataSetChanged(); // 通知适配器数据集已改变，刷新UI

        // 4. 刷新页面上方的描述文本
        int newCurrentDay = AppDataManager.getInstance().getUserInfo().getSignInfo().getCurrentSignDay();
        // Shows the unlocked day from the stored sign info, not the number of claimed days.
        descText.setText(getContext().getString(R.string.voice_sign_day_desc, String.valueOf(newCurrentDay)));
    }

    /**
     * 在不超过当前签到天数的范围内，查找第一个未签到的签到详情
     */
    private PhoneSignListBean.PhoneSignDetailBean findNextUnsigned(UserInfo.SignInfo signInfo) {
        // The unlocked day set by syncServerTime; days after it are locked even if unsigned.
        int currentDay = signInfo.getCurrentSignDay();
        for (int i = 0; i < signDetails.size(); i++) {
            PhoneSignListBean.PhoneSignDetailBean detail = signDetails.get(i);
            // Position i maps to day i+1, matching how buildSignList fills the list in day order.
            int day = i + 1;

            // 只检查 day <= currentDay 的天数
            if (day > currentDay) {
                // The list is in ascending day order, so the first locked day ends the search,
                // e.g. currentDay 3 with days 1-3 signed returns null at day 4.
                return null;
            }

            // 找到第一个 status == 0 (未签到) 的天数
            if (detail.getSignState() == 0) {
                // The earliest unsigned unlocked day wins, so a missed day 2 is claimed before
                // today's day 3.
                return detail;
            }
        }
        return null; // 没有找到可签到的天数
    }

    // ========== 初始化与数据 ==========

    /**
     * 初始化描述文本并开始同步
     */
    private void initDescAndSync() {
        // Placeholder text until the sync fills in the real day.
        descText.setText(getContext().getString(
                R.string.voice_sign_day_desc,
                StringFogHelper.encode("")));

        syncServerTime();
    }

    /**
     * 同步服务器时间
     */
    private void syncServerTime() {
        ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
            @Override
            public void onSuccess(ServerTimeDataBean result) {
                // Both callbacks dismiss the loading dialog so a failed sync does not leave it
                // showing.
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logDebugTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + result);

                if (result == null) {
                    ToastUtils.showToastThrottled(
                            StringFogHelper.encode(""));
                    return;
                }

                // 获取服务器当前时间戳（毫秒）
                long currentTimeMs = result.getData().getCurrentTime();

                // 保存起始时间
                AppStatsHolder.AppLaunchStore.storeTimeIfAbsent(currentTimeMs);

                // 获取用户签到信息
                UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
                // storeTimeIfAbsent records the first server time seen, so the start time stays
                // the same across later syncs and the day count grows from it.
                UserInfo.SignInfo signInfo = userInfo.getSignInfo();

                // 获取保存的起始时间
                long installTimeMs = AppStatsHolder.AppLaunchStore.getOrStoreTime(currentTimeMs);

                // 计算当前时间与起始时间的天数差
                int daysBetween = daysBetween(new Date(currentTimeMs), new Date(installTimeMs));

                // daysBetween compares calendar days, so any time earlier today than the start
                // time still counts as a full day.
                LogUtils.logDebugChunkedTagged(
                        StringFogHelper.encode("") + daysBetween
                                + StringFogHelper.encode("") + installTimeMs);

                // 计算当前签到天数 (最多14天)
                int currentSignDay = 14;
                // Day number is days since start plus one, capped at 14, e.g. start yesterday
                // 23:00 and now 01:00 gives daysBetween 1 and day 2; 20 days later gives 14.
                if (daysBetween < 14) {
                    currentSignDay = (daysBetween + 1);
                }

                // Setting both fields here is what lets the reminder toggle turn on.
                lastSignTime = currentTimeMs;
                LuckyDrawPhoneSignView.this.currentSignDay = currentSignDay;

                // 更新描述文本
                descText.setText(getContext().getString(
                        R.string.voice_sign_day_desc,
                        String.valueOf(currentSignDay)));

                // 保存签到天数
                signInfo.setCurrentSignDay(currentSignDay);
                LogUtils.logDebugChunkedTagged(
                        StringFogHelper.encode("") + currentSignDay
                                + StringFogHelper.encode("") + installTimeMs);

                // 保存用户信息
                AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));

                // Runs after the new day is saved, because checkSignState and findNextUnsigned
                // read the sign info from AppDataManager.
                buildSignList();
            }

            @Override
            public void onError(RequestException e) {
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logDebugTagged(
                        StringFogHelper.encode(""),
                        StringFogHelper.encode("") + e.getText());
                // signDetails stays null on failure, so doSign keeps showing its not-loaded
                // message.
                ToastUtils.showToastThrottled(
                        StringFogHelper.encode(""));
            }
        });
    }

    /**
     * 计算两个日期之间的天数差
     * 
     * @param date1 第一个日期
     * @param date2 第二个日期
     * @return 天数差
     */
    public static int daysBetween(Date date1, Date date2) {
        // Both dates are moved to local midnight before subtracting, so the result counts
        // calendar-day boundaries and not 24-hour spans; the result is date1 minus date2.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date2);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date1);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        // 86,400,000 ms, which fits in an int.
        long diff = 1000 * 60 * 60 * 24; // 一天的毫秒数
        // Example: date2 on the 5th at 23:00 and date1 on the 7th at 08:00 become midnights two
        // days apart, giving 2.
        return (int) ((cal2.getTime().getTime() - cal1.getTime().getTime()) / diff);
    }

    /**
     * 构建签到列表
     */
    private void buildSignList() {
        PhoneSignListBean bean = new PhoneSignListBean();
        // A fresh list and adapter on each call, so each sync rebuilds the grid from the stored
        // per-day values.
        signDetails = new ArrayList<>();

        // 创建14天的签到数据
        for (int day = 0; day < 14; day++) {
            PhoneSignListBean.PhoneSignDetailBean detail = new PhoneSignListBean.PhoneSignDetailBean();
            int dayNumber = day + 1;
            detail.setDay(dayNumber);
            // The per-day value from ValueCounterStore becomes the sign state; 0 is unsigned, and
            // markSigned sets 1 after a claim.
            detail.setSignState(AppStatsHolder.ValueCounterStore.getValueFor(dayNumber));
            signDetails.add(detail);
        }

        bean.setData(signDetails);

        // 创建适配器
        signAdapter = new PhoneSignAdapter(signDetails);

        // 设置网格布局 (每行7个)
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        // Seven columns lay the 14 days out as two rows of a week each.
        signRecyclerView.setLayoutManager(layoutManager);
        signRecyclerView.setAdapter(signAdapter);

        // 检查签到状态
        int finalStatus = checkSignState();
        // Only the status code is logged; a code of 200 means a reward dialog was started.
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + finalStatus);
    }

    /**
     * 检查签到状态
     * 
     * @return 状态码
     *         101: 未加载详情
     *         102: 已满14天
     *         103: 没有可签到的天
     *         104: 已自动弹出过
     *         105: 远程配置已关闭
     *         200: 正常，显示领取弹窗
     */
    private int checkSignState() {
        // 上报事件
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

        if (signDetails == null) {
            // Reached only if called before the list is built; buildSignList always sets the list
            // first.
            return 101;
        }

        UserInfo.SignInfo signInfo = AppDataManager.getInstance().getUserInfo().getSignInfo();

        // 检查是否已满 14 天
        if (AppStatsHolder.StringCounterStore.getStringCountAlt(StringFogHelper.encode("")) == 14) {
            // Uses the same claimed-days counter as doSign.
            return 102;
        }

        // 检查是否有可领取的
        PhoneSignListBean.PhoneSignDetailBean detail = findNextUnsigned(signInfo);
        if (detail == null) {
            // Nothing to claim on the unlocked days.
            return 103;
        }

        // 检查远程配置开关
        if (!ActiveRemoteConfig.LuckyDrawCatHelper.open(
                AppDataManager.getInstance().getRemoteConfig())) {
            // Checked before the flag, so a closed remote switch does not use up the one automatic
            // popup.
            return 105;
        }
        // The flag is static, so it is shared by every instance; this class sets it only below and
        // never clears it.
        if (signInProgress) {
            return 104; // 已弹出过，不再重复弹出
        }

        // Set before the dialog opens, so a rebuild during the dialog cannot open a second one.
        signInProgress = true;
        showRewardDialog(detail);

        return 200; // 正常状态
    }

    // ========== UI绑定 ==========

    /**
     * 绑定视图组件
     */
    private void bindViews() {
        // These IDs must exist in the inflated layout, or the fields stay null and the listener
        // setup fails.
        signRecyclerView = rootView.findViewById(R.id.voice_view_phone_sign_rl);
        acquireButton = rootView.findViewById(R.id.voice_view_lucky_draw_phone_acquire_tv);
        descText = rootView.findViewById(R.id.voice_view_phone_sign_desc_tv);
        signToggle = rootView.findViewById(R.id.voice_view_phone_sign_toggle);
    }

    // ========== 内部接口 ==========

    /**
     * 签到监听器接口
     */
    public interface SignListener {
        /**
         * Called from markSigned after a day's reward is claimed, before the grid refreshes.
         */
        void onSignSuccess();
    }
}
