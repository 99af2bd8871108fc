/*
 * Runs the launch screen. It continues only when it is the root of its task, and it asks the user
 * to accept a privacy prompt once. It requests a fixed set of runtime permissions, and on later
 * launches at most once per calendar day. It then gives the ad container to a SplashAdPresenter.
 * initData drives this flow, and onRequestPermissionsResult picks it up again after the system
 * dialog. The presenter calls back through onPlayerEvent and onPanelReady, which hide the app
 * background. The static isResumed and pendingAdRefresh flags are shared by every instance and
 * checked in onResume.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.android.speedx.voice.MainApplication;
import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.setup.FeatureSwitch;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PlayerPanelContract;
import com.android.speedx.voice.ui.presenter.SplashAdPresenter;
import com.android.speedx.voice.ui.view.widget.PrivacyRemindDialog;
import com.android.speedx.voice.utils.AnalyticsInitializer;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.init.AppInitializer;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PermissionUtils;
import com.free.common.utils.SpUtils;
import com.taldera.earn.main.util.DateUtils;

import core.andrutil.nnad.ActivityTracker;
import mobi.melvono.ads.SplashAdBase;

public class SplashActivity extends BaseActivity implements PlayerPanelContract.PlayerPanelPresenter {

    @BindView(R2.id.voice_activity_splash_ad_container)
    RelativeLayout splashAdContainer;
    @BindView(R2.id.voice_activity_splash_app_bg)
    RelativeLayout splashAppBg;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult acts only on results that carry
     * this same value.
     */
    private static final int permissionRequestCode = 123;
    public static final String EXTRA_KEY = StringFogHelper.decrypt("");
    /**
     * 应用启动是否需要申请的权限数组
     */
    public static String[] requiredPermissions = new String[]{
        StringFogHelper.decrypt(""),
        StringFogHelper.decrypt("")
    };
    /**
     * 补充权限
     */
    public static String[] extraPermissions = new String[]{
        StringFogHelper.decrypt(""),
        StringFogHelper.decrypt("")
    };
    public static boolean isResumed = false; // 是否打开
    /**
     * Only read here, in onResume, where together with isResumed still being true it makes the
     * presenter hide its panel.
     */
    public static boolean pendingAdRefresh = false; // 是否需要刷新广告
    @BindView(R2.id.new_main_permission_guide_view)
    View mainPermissionView;


    @Override
    protected BasePresenter createPresenter() {
        // Goes through createSplashPresenter so a subclass can supply its own presenter; initData
        // and the callbacks cast presenter to SplashAdPresenter, so any override must return that
        // type.
        return createSplashPresenter();
    }

    public static void start(Context content) {
        Intent intent = new Intent(content, SplashActivity.class);
        // setFlags replaces any earlier flags, then NEW_TASK is added so a Context that is not an
        // Activity can still start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        content.startActivity(intent);
    }

    /**
     * 带着额外参数的跳转
     *
     * @param content   content
     * @param extraData extraData
     */
    public static void startWithExtra(Context content, String extraData) {
        Intent intent = new Intent(content, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringFogHelper.decrypt(""), extraData);
        content.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_splash;
    }

    @Override
    protected void initData() {
        LogUtils.logDebugChunkedTagged(StringFogHelper.decrypt(""));
        EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));

        // Another activity sits below this one in the task, so the whole splash flow is skipped
        // and nothing is registered or shown.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }
        ActivityTracker.registerCallbacks(SplashActivity.this);
        // 判断隐私设置状态
        boolean hasAgree = AppStatsHolder.AppLaunchStore.isPrivacyAccepted(SplashActivity.this);
        // Read once here and captured by the dialog listener, so both branches initialise the SDK
        // with the same channel.
        String channle = AppInitializer.getInstance().getConfig().getChannel();
        if (!hasAgree) {
            // 没有同意用户协议
            PrivacyRemindDialog.display(SplashActivity.this, new PrivacyRemindDialog.PrivacyRemindListener() {
                @Override
                public void onConfirmed() {
                    //开启用户-同意隐私约定
                    AppStatsHolder.AppLaunchStore.markPrivacyAccepted(SplashActivity.this);
                    // With all permissions already granted the ad is attached at once; otherwise
                    // attaching waits for onRequestPermissionsResult.
                    if (PermissionUtils.hasPermissions(SplashActivity.this, requiredPermissions)) {
                        ((SplashAdPresenter) presenter).attachPanel(splashAdContainer);
                    } else {
                        requestAppPermissions(requiredPermissions);
                    }
                    // On this branch the SDK starts only after the user accepts; declining
                    // finishes the activity without starting it.
                    MainApplication.initSdk(MainApplication.instance, channle);
                }

                @Override
                public void onCancelled() {
                    finish();
                }
            });
        } else {
            // Privacy was accepted on an earlier launch, so the SDK is started before any
            // permission check.
            MainApplication.initSdk(MainApplication.instance, channle);
            boolean isHasAllRequiredPermission = PermissionUtils.hasPermissions(SplashActivity.this, requiredPermissions);
            // The key is a fixed prefix plus the current date, so each new day reads a fresh key
            // that defaults to false; requestAppPermissions sets it to true.
            boolean isRequestPermissionCurDay = SpUtils.getBoolean(StringFogHelper.decrypt("") + DateUtils.currentDate(), false);
            // Example: a permission is missing and nothing was asked today, so the request is
            // made; if it was already asked today, the ad is attached without asking.
            if (!isHasAllRequiredPermission && !isRequestPermissionCurDay) {
                requestAppPermissions(requiredPermissions);
            } else {
                ((SplashAdPresenter) presenter).attachPanel(splashAdContainer);
            }
        }
        ((SplashAdPresenter) presenter).showPanel();
        ((SplashAdPresenter) presenter).onPanelClosed();
        // Runs right away on every path that did not finish early, even while the privacy dialog
        // is still open.
        recordFirstLaunchTime();
    }

    private final Runnable hidePermissionRunnable = new Runnable() {
        @Override
        public void run() {
            // The delayed post can fire after unbinding has set this field to null.
            if (mainPermissionView != null) {
                mainPermissionView.setVisibility(View.GONE);
            }
        }
    };

    public void hidePermissionGuide() {
        mainPermissionView.removeCallbacks(hidePermissionRunnable);
        mainPermissionView.setVisibility(View.GONE);
    }

    public void showPermissionGuide() {
        mainPermissionView.setVisibility(View.VISIBLE);
        mainPermissionView.removeCallbacks(hidePermissionRunnable);
        // Removing any pending hide first means repeated calls restart the 30,000 ms auto-hide
        // timer instead of stacking several.
        mainPermissionView.postDelayed(hidePermissionRunnable, 30000);
    }


    /**
     * 记录首次信息
     */
    private void recordFirstLaunchTime() {
        // -1 means nothing is stored yet, so the version code of the first launch is written once
        // and kept on later launches.
        int first = SpUtils.getInt(StringFogHelper.decrypt(""), -1);
        if (first == -1) {
            SpUtils.putInt(StringFogHelper.decrypt(""), AppUtils.getVersionCode(SplashActivity.this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The guide is hidden for any request code, before the code is checked.
        hidePermissionGuide();
        if (requestCode == permissionRequestCode) {
            EventReporter.onEvent(StringFogHelper.decrypt(""));
            LogUtils.logDebugChunkedTagged(StringFogHelper.decrypt("") + grantResults.length);
            // Analytics starts only when every required permission is granted, but the ad is
            // attached either way, so denying does not block the splash.
            if (PermissionUtils.hasPermissions(this, requiredPermissions)) {
                // 权限 日志 权限都给了才上报
                AnalyticsInitializer.init(SplashActivity.this, 2, StringFogHelper.decrypt(""), AppInitializer.getInstance().getConfig().getChannel());
            }
            ((SplashAdPresenter) presenter).attachPanel(splashAdContainer);
        }
    }

    /**
     * 应用启动初始化功能权限，获取敏感权限
     *
     * @param permissions p
     */
    private void requestAppPermissions(String[] permissions) {
        // Today's flag is written before the dialog opens, so a launch later the same day will not
        // ask again.
        SpUtils.putBoolean(StringFogHelper.decrypt("") + DateUtils.currentDate(), true);
        showPermissionGuide();
        ActivityCompat.requestPermissions(SplashActivity.this, permissions, permissionRequestCode);
    }

    /**
     * 创建启屏广告代理类
     *
     * @return P
     */
    protected SplashAdPresenter createSplashPresenter() {
        return new SplashAdPresenter(this);
    }

    @Override
    public void onPlayerEvent(SplashAdBase panel) {
        // After unbind the view is null, and then neither the panel nor the background is touched.
        if (splashAppBg != null) {
            // The background is hidden 300 ms after the panel is shown in the container.
            splashAppBg.postDelayed(this::hideSplashBackground, 300L);
            panel.show(splashAdContainer);
            // When the switch is enabled, the container and panel are hidden right after show.
            if (FeatureSwitch.isEnabled()) {
                splashAdContainer.setVisibility(View.GONE);
                ((SplashAdPresenter) presenter).hidePanel();
            }
        }
    }

    private void hideSplashBackground() {
        if (splashAppBg != null) splashAppBg.setVisibility(View.GONE);
    }

    @Override
    public void onPanelReady() {
        if (splashAppBg != null) {
            // Same 300 ms background hide as onPlayerEvent, but nothing is shown in the container
            // here.
            splashAppBg.postDelayed(this::hideSplashBackgroundDelayed, 300L);
            if (FeatureSwitch.isEnabled()) {
                splashAdContainer.setVisibility(View.GONE);
                ((SplashAdPresenter) presenter).hidePanel();
            }
        }
    }

    private void hideSplashBackgroundDelayed() {
        if (splashAppBg != null) splashAppBg.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        try {
            // Removes the exit transition; any exception it throws is ignored so finish always
            // completes.
            overridePendingTransition(0, 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty body, so the back key never leaves this screen; it closes only through finish.
     */
    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logDebug(StringFogHelper.decrypt(""));
        // isResumed is true only if no onPause came between an earlier onResume and this one.
        if (pendingAdRefresh && isResumed) {
            ((SplashAdPresenter) presenter).hidePanel();
        }
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.logDebug(StringFogHelper.decrypt(""));
        isResumed = false;
    }

}
