/*
 * Shows a game center screen whose four game rows and back image all send clicks to one listener,
 * and on start reports whether it was opened with a data extra. A gated flow runs a Runnable at
 * once while AppStatsHolder allows the given id; otherwise it shows an UnlockDialog. Confirming
 * leads to an ad: an already-ready ad through InterstitialAdManager, or a freshly loaded ad shown
 * behind a loading dialog. Both ad paths report events and end in handleAdResult, which runs the
 * action only when the ad reports a reward. Back navigation opens MainActivity only when no data
 * extra was given.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractSeven;
import com.android.speedx.voice.ui.presenter.ProfilePresenter;
import com.android.speedx.voice.ui.view.widget.UnlockDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.free.common.config.AppContext;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;

import java.util.HashMap;

import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

/**
 * Implements View.OnClickListener so that the single onClick receives clicks from all five views
 * registered in initListeners.
 */
public class GameCenterActivity extends BaseActivity implements View.OnClickListener, BlankContractSeven.BlankSevenPresenter {

    /**
     * These fields are filled by GameCenterActivity_ViewBinding and set back to null by its
     * unbind, so they hold views only between binding and unbinding.
     */
    @BindView(R.id.voice_activity_game_center_wuziqi)
    LinearLayout wuziqiLl;
    @BindView(R.id.voice_activity_game_center_tetris)
    LinearLayout tetrisLl;
    @BindView(R.id.voice_activity_game_center_plane)
    LinearLayout planeLl;
    @BindView(R.id.voice_activity_game_center_ttfe)
    LinearLayout ttfeLl;
    @BindView(R.id.voice_activity_game_center_iv)
    ImageView ivBack;

    /**
     * Intent extra key that start writes and initData reads, so both sides always use the same
     * key.
     */
    public static final String EXTRA_DATA = StringFogHelper.encode("");
    /**
     * Holds the extra from the launching intent; null or empty means the screen was opened without
     * data, which goMainAndFinish relies on.
     */
    private String pendingUrl;

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, GameCenterActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        // NEW_TASK lets callers pass a non-Activity context such as the application context, which
        // Android requires for starting an activity from outside an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can return a different ProfilePresenter without
        // overriding createPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_game_center;
    }

    @Override
    protected void initListeners() {
        // The bound views must already be set by this point, or the setOnClickListener calls below
        // throw a NullPointerException.
        super.initListeners();
        wuziqiLl.setOnClickListener(this);
        tetrisLl.setOnClickListener(this);
        planeLl.setOnClickListener(this);
        ttfeLl.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));
        Intent intent = getIntent();
        if (intent != null) {
            pendingUrl = intent.getStringExtra(EXTRA_DATA);
            // A missing or empty extra is reported under one fixed label; otherwise the extra
            // itself is the label, so each distinct value is counted separately.
            if (TextUtils.isEmpty(pendingUrl)) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            } else {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), pendingUrl);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected ProfilePresenter newPresenter() {
        // Passes this activity as the contract object the presenter talks back to.
        return new ProfilePresenter(this);
    }

    private void goMainAndFinish(boolean removeAd) {
        // Opened with an empty extra, MainActivity.launch(this, 1) runs; opened with any non-empty
        // extra, nothing is launched. The activity finishes here only when removeAd is true.
        if (TextUtils.isEmpty(pendingUrl)) {
            MainActivity.launch(this, 1);
        }
        if (removeAd) finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and by default finishes this activity, so
        // goMainAndFinish(false) can only launch MainActivity and never finishes a second time.
        super.onBackPressed();
        goMainAndFinish(false);
    }

    // Runs directly while the quota allows it, otherwise asks the user to unlock first
    private void runAfterCheck(Runnable after, String type, int adId) {
        // While the quota check for adId passes, the action runs on the UI thread with no ad and
        // no quota reset.
        if (AppStatsHolder.PermissionChecker.isQuotaAllowedD(adId)) {
            runOnUiThread(after);
        } else {
            UnlockDialog.create(this, new UnlockDialog.UnlockListener() {
                @Override
                public void onConfirm() {
                    // Confirming reports the adId and moves on to the ad flow; cancelling only
                    // reports, so the action never runs on that path.
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(adId));
                    runByMode(after, type, adId);
                }

                @Override
                public void onCancel() {
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(adId));
                }
            });
        }
    }

    // Uses the ready ad if there is one, otherwise loads one first
    private void runByMode(Runnable after, String type, int adId) {
        // One fixed placement key is checked. A ready ad goes through InterstitialAdManager with a
        // preload; an unready one is loaded behind a loading dialog.
        if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
            loadAdThenRun(after, type, adId);
        } else {
            loadRewardThenRun(after, type, adId);
        }
    }

    private void loadAdThenRun(Runnable after, String type, int adId) {
        // The listener is registered before preload is called, so it is in place when preload
        // starts to deliver callbacks.
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder state) {

                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(adId));
            }

            @Override
            public void onError(String error) { }

            @Override
            public void onExposed() {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(adId));
            }

            @Override
            public void onClicked() { }

            @Override
            public void onFinished(boolean rewarded) {
                // Only onFinished leads toward running the action. onError and onClicked do
                // nothing on this path, so a failed ad leaves the action unrun.
                HashMap<String, Object> map = new HashMap<>();
                map.put(StringFogHelper.encode(""), String.valueOf(adId));
                map.put(StringFogHelper.encode(""), String.valueOf(rewarded));
                EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), map);
                showLog(StringFogHelper.encode("") + rewarded + StringFogHelper.encode("") + StringFogHelper.encode(""));
                handleAdResult(rewarded, after, type, adId);
            }
        });
        AdHelper.preload(StringFogHelper.encode(""));
    }

    private void handleAdResult(boolean rewarded, Runnable after, String type, int adId) {
        if (rewarded) {
            // On a reward, the quota state for adId is reset and the action runs. Without a
            // reward, a throttled toast is shown and the action is dropped.
            AppStatsHolder.PermissionChecker.resetQuotaD(adId);
            runOnUiThread(after);
        } else {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }
    }

    private void loadRewardThenRun(Runnable after, String type, int adId) {
        // The loading dialog is dismissed only in onReady and onError below; onFinished leaves it
        // as it is.
        LoadingDialogManager.getInstance().showDelayed(GameCenterActivity.this,false,StringFogHelper.encode(""));
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder state) {
                showLog(StringFogHelper.encode(""));
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(adId));
                // The state holder is released and the dialog is dismissed as soon as the ad is
                // ready; the outcome arrives later through onFinished.
                state.release();
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onError(String error) {
                showLog(StringFogHelper.encode("") + error + StringFogHelper.encode("") + StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onExposed() {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(adId));
            }

            @Override
            public void onClicked() { }

            @Override
            public void onFinished(boolean rewarded) {
                HashMap<String, Object> resultMap = new HashMap<>();
                resultMap.put(StringFogHelper.encode(""), String.valueOf(adId));
                resultMap.put(StringFogHelper.encode(""), String.valueOf(rewarded));
                EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), resultMap);
                showLog(StringFogHelper.encode("") + rewarded + StringFogHelper.encode("") + StringFogHelper.encode(""));

                handleAdResult(rewarded, after, type, adId);
            }
        };
        // The ad is loaded with the application context from AppContext rather than with this
        // activity.
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.encode(""), listener);

    }

    public static void showLog(String msg) {
        // Every message gets the same fixed prefix. The method is static so the anonymous
        // listeners above can call it.
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + msg);
    }
}
