/*
 * Settings screen that shows the cache size and app version, offers a confirm-then-clear cache
 * action, and may show a native ad. It plugs into BaseActivity by overriding its layout,
 * presenter, listener and data hooks, while SettingActivity_ViewBinding fills the annotated view
 * fields. One onClick handles every row and picks a branch by view id: some go to the
 * LinkPresenter, others open a dialog, another screen or close this one. Through the save()
 * callback the presenter side can refresh the cache label after a clear.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.SettingsContract;
import com.android.speedx.voice.ui.presenter.LinkPresenter;
import com.android.speedx.voice.ui.view.widget.VoiceTipsDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.CacheUtils;
import com.free.common.utils.ActivityNavigator;
import com.free.common.utils.AppUtils;
import com.free.common.utils.ViewUtils;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingsContract.SettingsPresenter {


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity Context, such as an
     * application context, without a startActivity exception.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Only onAdLoaded makes this container visible and renders into it, so it stays as laid out
     * when no ad arrives or the load fails.
     */
    @BindView(R.id.voice_activity_setting_ad_container_rl)
    RelativeLayout adContainer;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter so a subclass can supply its own presenter, but onClick and
        // clearCache cast the result to LinkPresenter, so any override must still return one.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_setting;
    }

    @Override
    protected void initListeners() {
        // All six views share this activity as listener, and onClick tells them apart by id, so
        // the bound fields must be set before this runs.
        mLlAppPrivacy.setOnClickListener(this);
        mLlUserPrivacy.setOnClickListener(this);
        mLlCache.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRlTest.setOnClickListener(this);
        tvVersion.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Color.parseColor accepts only #RRGGBB, #AARRGGBB or a named color and throws
        // IllegalArgumentException for any other string.
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));
        // Cache size is computed on the UI thread at startup, and save() runs the same call again
        // to refresh the label after clearing.
        mTvCache.setText(CacheUtils.getTotalCacheSize(this));
        // The label is a fixed prefix followed by the versionName read from the package info.
        tvVersion.setText(StringFogHelper.encode("") + AppUtils.getVersionName(this));
        loadNativeAd();
    }


    protected LinkPresenter newPresenter() {
        return new LinkPresenter(this);
    }


    @BindView(R.id.voice_activity_setting_app_privacy_ll)
    LinearLayout mLlAppPrivacy;
    @BindView(R.id.voice_activity_setting_user_privacy_ll)
    LinearLayout mLlUserPrivacy;
    @BindView(R.id.voice_activity_setting_cache_tv)
    TextView mTvCache;
    @BindView(R.id.voice_activity_setting_cache_ll)
    LinearLayout mLlCache;
    @BindView(R.id.voice_activity_setting_back_iv)
    ImageView mIvBack;
    @BindView(R.id.voice_activity_setting_test_rl)
    RelativeLayout mRlTest;
    @BindView(R.id.voice_activity_setting_version_tv)
    TextView tvVersion;

    @Override
    public void onClick(View v) {
        // Ids matching none of the branches fall through with no action.
        int i = v.getId();
        if (i == R.id.voice_activity_setting_app_privacy_ll) {
            ((LinkPresenter) presenter).showProgress();

        } else if (i == R.id.voice_activity_setting_user_privacy_ll) {
            ((LinkPresenter) presenter).onBackPressed();

        } else if (i == R.id.voice_activity_setting_cache_ll) {
            // Clearing waits for confirmation in the dialog, and clearCache runs only from its
            // callback.
            showClearCacheDialog();

        } else if (i == R.id.voice_activity_setting_back_iv) {
            finish();

        } else if (i == R.id.voice_activity_setting_test_rl) {
            ActivityNavigator.start(this, InterstitialActivity.class);

        } else if (i == R.id.voice_activity_setting_version_tv) {
            ((LinkPresenter) presenter).hideProgress();

        }
    }
    /**
     * Loads and shows one native ad, and returns at once, loading nothing, whenever the tier-2
     * check returns true.
     */
    private void loadNativeAd() {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) return;
        NativeAdLoader loader = new NativeAdLoader(getHostActivity(), StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample);
        loader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdReady() {

            }
            @Override
            public void onAdLoaded(ViewAdNode viewAdNode) {
                // Only the success path touches the container, while onAdReady and onAdError leave
                // the screen unchanged.
                adContainer.setVisibility(View.VISIBLE);
                viewAdNode.renderInto(adContainer);
            }

            @Override
            public void onAdError(AdChainLink adChainNode) {
            }
        });
        loader.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loader.loadAd(1);

    }
    /**
     * Runs as the dialog's confirm callback; the refreshed size comes back later through save().
     */
    private void clearCache() {
        ((LinkPresenter) presenter).showError();
    }

    private void showClearCacheDialog() {
        VoiceTipsDialog dialog = VoiceTipsDialog.create(this, this::clearCache);
        dialog.setTitleAndContent(StringFogHelper.encode(""), StringFogHelper.encode(""));
        dialog.show();
    }




    @Override
    public void save() {
        // Re-reads the cache size so the row shows the state after clearing rather than the value
        // from initData.
        mTvCache.setText(CacheUtils.getTotalCacheSize(this));
    }



}
