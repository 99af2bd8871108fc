/*
 * Hosts the drift bottle screen. A shared DriftBottleFragment from FragmentProvider is added to
 * the container or shown, and the DriftBottleAccessPresenter is asked to check the drift bottle.
 * Back presses and activity results are forwarded to the fragment. A refresh can be triggered in
 * two ways: by a named task handed to DataCache, or by the static shouldRefresh flag read on each
 * resume. Both post the refresh half a second later on the activity's handler. Cleanup runs once,
 * at whichever of onPause or onDestroy first sees the activity finishing, and it returns to
 * MainActivity when no input was passed.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleAccessContract;
import com.android.speedx.voice.ui.presenter.DriftBottleAccessPresenter;
import com.android.speedx.voice.ui.view.fragment.DriftBottleFragment;
import com.android.speedx.voice.utils.BaseNamedTask;
import com.android.speedx.voice.utils.FragmentProvider;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ViewUtils;

public class MainDriftBottleActivity extends BaseActivity implements DriftBottleAccessContract.View {

    /**
     * Input passed through start; it stays null when the intent lacks it, and a null or empty
     * value makes cleanup launch MainActivity.
     */
    private String extraValue;
    private DriftBottleFragment driftFragment;
    public static final String EXTRA_INPUT = StringFogHelper.encode("");
    /**
     * Static, so other code can request a refresh before this screen resumes; onResume reads it
     * and always resets it to false.
     */
    public static boolean shouldRefresh = false;

    @Override
    protected BasePresenter createPresenter() {
        // The cast of presenter in initData to DriftBottleAccessPresenter relies on this method
        // returning that type.
        return createPresenter8();
    }

    public static void start(Context context, String inputs) {
        Intent starter = new Intent(context, MainDriftBottleActivity.class);
        starter.putExtra(EXTRA_INPUT, inputs);
        // setFlags replaces all flags with NO_ANIMATION, and addFlags then adds NEW_TASK on top;
        // NEW_TASK lets a non-Activity context start this screen.
        starter.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_drift_bottle;
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, getResources().getColor(R.color.voice_color_app_base_style_bg));
        driftFragment = (DriftBottleFragment) FragmentProvider.getInstance().getFragment(2);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment comes from a shared provider and may already be attached, and adding it a
        // second time would throw. So it is added only when not yet added, and shown in either
        // case.
        if (!driftFragment.isAdded()) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .add(R.id.voice_activity_drift_bottle_frag_container, driftFragment, String.valueOf(3));
        }
        ft.show(driftFragment);
        // commitAllowingStateLoss does not throw if the activity's state was already saved, but
        // this transaction can then be lost on restore.
        ft.commitAllowingStateLoss();

        refreshOnReady();
        Intent intent = getIntent();
        if (intent != null) {
            extraValue = intent.getStringExtra(EXTRA_INPUT);
        }

        ((DriftBottleAccessPresenter) presenter).checkDriftBottle();
    }

    private void refreshOnReady(){
        DataCache.getInstance()
                .putConfig(new BaseNamedTask(StringFogHelper.encode("")) {
                    @Override
                    public void execute() {
                        // The refresh is posted on the activity's handler, so if it is still
                        // pending, removeCallbacksAndMessages in releaseResources drops it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                driftFragment.refreshData();
                            }
                        }, 500);
                    }
                });
    }

    protected DriftBottleAccessPresenter createPresenter8() {
        return new DriftBottleAccessPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to whichever fragment the provider currently holds; when that is null, for
        // example after cleanup, they are dropped.
        DriftBottleFragment driftBottleFragment = FragmentProvider.getInstance().getDriftBottleFragment();
        if (driftBottleFragment != null) {
            driftBottleFragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment decides first: the activity handles back itself only when the fragment
        // returns true. With no fragment registered, the default back handling runs.
        DriftBottleFragment driftBottleFragment = FragmentProvider.getInstance().getDriftBottleFragment();
        if (driftBottleFragment != null) {
            if (driftBottleFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Field initializers run at construction, so this handler exists before initData and is bound
     * to the thread that creates the activity.
     */
    private Handler handler = new Handler();
    /**
     * Guards releaseResources so it runs only once, even though both onPause and onDestroy can see
     * isFinishing.
     */
    private boolean cleanedUp = false;
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logDebug(StringFogHelper.encode("") + shouldRefresh);
        if (shouldRefresh) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    driftFragment.refreshData();
                }
            }, 500);
        }
        shouldRefresh = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When finishing, cleanup already happens here, before onDestroy; onDestroy then skips it
        // because cleanedUp is set.
        if (isFinishing() && !cleanedUp) {
            releaseResources();
        }
    }

    private void releaseResources() {
        cleanedUp = true;
        LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
        // 没有传入参数时，返回到主页面
        if (TextUtils.isEmpty(extraValue)) {
            MainActivity.launch(this, 1);
        }
        FragmentProvider.getInstance().clearDriftBottleFragment();
        // Removes every pending delayed refresh, so none calls into driftFragment after the
        // fragment was cleared from the provider.
        handler.removeCallbacksAndMessages(null);
        DataCache.getInstance().clearConfigs(StringFogHelper.encode(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && !cleanedUp) {
            releaseResources();
        }
    }
}
