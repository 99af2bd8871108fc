/*
 * Shows the detail screen for one voice type. initData reads a serialized params object from the
 * launching intent and asks the presenter to load the items after a short delay; the presenter
 * answers through the contract callbacks onDetailLoaded and onFavoriteChanged. The loaded list
 * gets placeholder rows of types 10 and 20 before it reaches the adapter, and the multi-collection
 * action passes only type 1 items to another screen under request code 201. A static launch
 * counter controls interstitial ads. The static VoiceListAdapter.isClickHandling flag blocks
 * touches and Back while the unlock dialog is open. onDestroy removes the scheduled task with id
 * 1009 that showGameGuide registers.
 */
package com.android.speedx.voice.ui.view.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceListAdapter;
import com.android.speedx.voice.adapter.VoiceTypeDetailAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceTypeDetailContract;
import com.android.speedx.voice.ui.presenter.VoiceTypeDetailPresenter;
import com.android.speedx.voice.ui.view.widget.VoiceUnlockDialog;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.IntentLauncher;
import com.android.speedx.voice.utils.KeyboardHideUtils;
import com.android.speedx.voice.utils.NativeAdCache;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.android.speedx.voice.utils.SpacingItemDecoration;
import com.android.speedx.voice.utils.TaskCallback;
import com.android.speedx.voice.utils.TimedItem;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.config.AppContext;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ImageLoader;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

/**
 * Acts as both the click listener for its header views and the contract view the presenter reports
 * into.
 */
public class VoiceTypeDetailActivity extends BaseActivity implements View.OnClickListener, VoiceTypeDetailContract.View {
    /**
     * Each view field is injected by ButterKnife from the id in its BindView annotation.
     */
    @BindView(5344)
    ImageView ivBack;
    @BindView(5345)
    TextView tvCount;
    @BindView(5347)
    LinearLayout llFavorite;
    @BindView(5346)
    ImageView ivFavorite;
    @BindView(5348)
    LottieAnimationView lvFavorite;
    @BindView(5349)
    TextView tvFavorite;
    @BindView(5353)
    LinearLayout llMultiCollection;
    @BindView(5354)
    LinearLayout llShare;
    @BindView(5355)
    TextView tvTitle;
    @BindView(5356)
    ImageView ivTypeDesc;
    @BindView(5357)
    TextView tvUse;
    @BindView(5352)
    RecyclerView recyclerView;
    @BindView(5351)
    ImageView ivGameView;
    @BindView(5350)
    RelativeLayout adContainer;

    /**
     * start writes the params under this key and initData reads them with it, so both sides must
     * share this constant.
     */
    public static final String EXTRA_PARAMS = StringFogHelper.encode("");
    private VoiceTypeDetailParams params;
    private List<BaseItemBean> itemList;
    private VoiceTypeDetailAdapter adapter;
    /**
     * Static, so it counts opens across instances for the life of the process, not per screen.
     * initData only increments it after params are found.
     */
    public static int launchCount = 0;
    /**
     * True when the type's index is allowed or the type is not VIP (isVip == 0). It is set in
     * onDetailLoaded and recomputed in checkCollectionAllowed.
     */
    private boolean unlocked;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is later cast to VoiceTypeDetailPresenter in several places, so whatever
        // createPresenter10 returns must be that type.
        return createPresenter10();
    }

    public static void start(Context context, VoiceTypeDetailParams params) {
        Intent intent = new Intent(context, VoiceTypeDetailActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PARAMS, params);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_voice_type_detail;
    }

    @Override
    protected void initListeners() {
        // All five views route to onClick, which tells them apart by view id.
        tvUse.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llFavorite.setOnClickListener(this);
        llMultiCollection.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, getResources().getColor(R.color.voice_record_root_bg));
        Intent intent = getIntent();
        // Returns with no loading and without counting this launch.
        if (intent == null) {
            return;
        }
        params = (VoiceTypeDetailParams) intent.getSerializableExtra(EXTRA_PARAMS);
        // Every later step dereferences params, so the screen closes instead.
        if (params == null) {
            finish();
            return;
        }

        // 每打开三次展示一次插屏广告
        if (launchCount % 3 == 0) {
            // Runs before launchCount is incremented, so with counts 0, 1, 2, 3 the ad appears on
            // the first, fourth, seventh open and so on.
            InterstitialAdManager.getInstance().show(this, StringFogHelper.encode(""), true);
        }

        // Posts loadDetail to run 1.5 seconds later on the UI thread; the loading state below is
        // shown right away to cover the wait.
        adContainer.postDelayed(this::loadDetail, 1500L);

        ((VoiceTypeDetailPresenter) presenter).showLoading(true);

        Glide.with(this).load(params.getVoiceInfo().getVoiceTwoImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivTypeDesc);

        int typeId = params.getVoiceInfo().getVoiceTwoId();
        // The favorite flag and the shown number both come from AppStatsHolder.TimedIdGenerator
        // keyed by the type id. The number is whatever generateTimedId returns, not a stored
        // count.
        boolean favorite = AppStatsHolder.TimedIdGenerator.isTimedIdFlagged(typeId);
        tvFavorite.setText(String.valueOf(AppStatsHolder.TimedIdGenerator.generateTimedId(typeId)));
        ivFavorite.setImageResource(favorite ? R.drawable.voice_vector_type_detail_favorite_light : R.drawable.voice_vector_type_detail_favorite_default);
        LogUtils.logDebugChunked(StringFogHelper.encode("") + params);

        launchCount += 1;
    }

    /**
     * The presenter reports its result back through onDetailLoaded.
     */
    private void loadDetail() {
        ((VoiceTypeDetailPresenter) presenter).loadVoiceTypeDetail(params);
    }

    /**
     * Loads nothing when the game guide took the container or when tier-2 permission is allowed.
     * Otherwise a loaded ad is rendered by attachAd.
     */
    private void loadNativeAd() {
        // 已展示游戏推广则不再加载原生广告
        if (showGameGuide()) {
            return;
        }
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        NativeAdLoader adLoader = new NativeAdLoader(AppContext.getInstance().getContext(), StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample);
        adLoader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdLoaded(ViewAdNode ad) {
                attachAd(ad);
            }

            @Override
            public void onAdError(AdChainLink node) {
            }
        });

        int dpScreenWidth = DensityUtils.getScreenWidthDp(this);
        // Converts the dp width back to pixels. For example, 360 dp at density 3 gives 1080 px, so
        // the ad is requested at 1038 px wide by 130.
        int pxScreenWidth = DensityUtils.dpToPx(this, dpScreenWidth);
        adLoader.setSize(pxScreenWidth - 42, 130);
        adLoader.loadAd(1);
    }

    /**
     * Returns true only when remote config switches the guide on and both image URLs and the guide
     * URL are non-empty. In that case it takes over the ad container, makes the image open the
     * guide URL, and schedules the image rotation.
     */
    private boolean showGameGuide() {
        ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
        if (!ActiveRemoteConfig.GameGuideHelper.open(config)) {
            return false;
        }
        String firstImageUrl = ActiveRemoteConfig.GameGuideHelper.getFirstImageUrl(config);
        String secondImageUrl = ActiveRemoteConfig.GameGuideHelper.getSecondImageUrl(config);
        String guideUrl = ActiveRemoteConfig.GameGuideHelper.getGuideUrl(config);
        if (TextUtils.isEmpty(firstImageUrl) || TextUtils.isEmpty(secondImageUrl)
                || TextUtils.isEmpty(guideUrl)) {
            return false;
        }
        adContainer.setVisibility(View.VISIBLE);
        ivGameView.setVisibility(View.VISIBLE);
        ivGameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentLauncher.launchApp(getHostActivity(),
                        guideUrl,
                        StringFogHelper.encode(""),
                        StringFogHelper.encode(""),
                        StringFogHelper.encode(""));
            }
        });
        ImageLoader.load5(this, firstImageUrl, ivGameView);
        // 定时在两张推广图片之间切换
        TimedItem callback = new TimedItem(1009, Long.MAX_VALUE, 5000) {

            int i = 0;

            @Override
            public void onTickAt(long timeStamp) {
                // Counts before the finishing check. The first image is already loaded, so tick 1
                // shows the second image, tick 2 the first, and they keep alternating.
                i += 1;
                if (VoiceTypeDetailActivity.this.isFinishing()) {
                    return;
                }
                ImageLoader.load5(VoiceTypeDetailActivity.this, i % 2 == 0 ? firstImageUrl : secondImageUrl, ivGameView);
            }

            @Override
            public void onTick() {
            }
        };
        DelayedTaskScheduler.getInstance().addTask(callback);
        return true;
    }


    private void attachAd(ViewAdNode ad) {
        // Skips rendering if the container is gone.
        if (adContainer != null) {
            ad.renderInto(adContainer);
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    protected VoiceTypeDetailPresenter createPresenter10() {
        return new VoiceTypeDetailPresenter(this);
    }

    @Override
    public void onDetailLoaded(List<BaseItemBean> datas) {
        // Keeps the same list instance. insertPlaceholderItems changes it in place, so the adapter
        // built below sees the placeholders, while the count text above uses the size before
        // insertion.
        this.itemList = datas;
        tvCount.setText(String.format(StringFogHelper.encode(""), datas.size()));
        insertPlaceholderItems();
        tvTitle.setText(params.getVoiceInfo().getVoiceTwoName());
        HashMap<String, Integer> arg = new HashMap<>();
        arg.put(StringFogHelper.encode(""), DensityUtils.dpToPx(this, 12f));

        // Items are shown unlocked when the index was granted earlier or the type is free.
        unlocked = AppStatsHolder.PermissionChecker.isIndexAllowed(params.getVoiceInfo().getVoiceTwoId()) || params.getVoiceInfo().getVoiceTwoIsVip() == 0;
        adapter = new VoiceTypeDetailAdapter(this, recyclerView, unlocked, datas, params);
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getHostActivity());

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new SpacingItemDecoration(arg));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off and focus is disabled so the list scrolls as part of the page
        // without grabbing focus.
        recyclerView.setItemViewCacheSize(-1);

        try {
            // The cast fails if a non-SimpleItemAnimator is installed; the catch only logs it.
            // Turning change animations off makes notifyDataSetChanged redraw rows without a
            // crossfade.
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator != null) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        } catch (Exception e) {
            LogUtils.logDebugChunkedTagged(VoiceTypeDetailActivity.class.getCanonicalName() + StringFogHelper.encode("") + e.getMessage());
        }

    }

    // 在列表中插入广告占位项
    private void insertPlaceholderItems() {
        // The list must support insertion. For 10 items, a type 10 row goes in at index 3 and a
        // type 20 row at index 2, giving 12 items. The loop then inserts type 10 rows at 9 and 12,
        // ending at 14 items. Each insertion grows the bound by one while i moves three per
        // insertion, so the loop ends.
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        if (itemList.size() >= 3) {
            VoiceTypeDetailItemBean tag = new VoiceTypeDetailItemBean();
            tag.setItemType(10);
            itemList.add(3, tag);
        }
        if (itemList.size() >= 2) {
            VoiceTypeDetailItemBean banner = new VoiceTypeDetailItemBean();
            banner.setItemType(20);
            itemList.add(2, banner);
        }
        for (int i = 7; i < itemList.size(); i++) {
            if (i % 3 == 0) {
                VoiceTypeDetailItemBean tag = new VoiceTypeDetailItemBean();
                tag.setItemType(10);
                itemList.add(i, tag);
            }
        }
    }

    @Override
    public void onFavoriteChanged(int tag, boolean isFavorite) {
        // tag is the number to display, not a boolean.
        tvFavorite.setText(String.valueOf(tag));
        if (isFavorite) {
            // The static icon hides while the animation plays over it; playFavoriteAnimation
            // restores it when the animation ends.
            ivFavorite.setVisibility(View.INVISIBLE);
            ivFavorite.setImageResource(R.drawable.voice_vector_type_detail_favorite_light);
            lvFavorite.setVisibility(View.VISIBLE);
            playFavoriteAnimation();
        } else {
            ivFavorite.setImageResource(R.drawable.voice_vector_type_detail_favorite_default);
            // Cancels any favorite animation still running so the default icon is not covered.
            lvFavorite.cancelAnimation();
            lvFavorite.setVisibility(View.INVISIBLE);
            ivFavorite.setVisibility(View.VISIBLE);
        }
    }

    private void playFavoriteAnimation() {
        // Adds a listener on each call; on end it swaps back to the static icon, which already
        // holds the light drawable.
        lvFavorite.setAnimation(StringFogHelper.encode(""));
        lvFavorite.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivFavorite.setVisibility(View.VISIBLE);
                lvFavorite.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                lvFavorite.cancelAnimation();
            }
        });
        // Plays once, and onAnimationRepeat cancels in case a repeat still happens.
        lvFavorite.setRepeatCount(0);
        lvFavorite.playAnimation();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.voice_activity_voice_type_detail_use_tv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

            WebViewActivity.startWithTitle(getApplicationContext(),
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""));
        } else if (id == R.id.voice_activity_voice_type_detail_back_iv) {
            finish();
        } else if (id == R.id.voice_activity_voice_type_detail_share_ll) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        } else if (id == R.id.voice_activity_voice_type_detail_favorite_ll) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringFogHelper.encode(""), params.getVoiceOneId());
            map.put(StringFogHelper.encode(""), params.getVoiceInfo().getVoiceTwoId());
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((VoiceTypeDetailPresenter) presenter).toggleFavorite(params);
        } else if (id == R.id.voice_activity_voice_type_detail_multi_collection_ll) {
            // Nothing to collect before loading finishes or when the list is empty.
            if (itemList == null || itemList.size() <= 0) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                return;
            }
            // Only an ArrayList passes; any other list type makes this tap do nothing.
            if (itemList instanceof ArrayList) {
                if (adapter != null) {
                    // Stops playback before leaving or showing the unlock dialog.
                    adapter.stopPlayingItem();
                }

                // True means locked: the dialog is shown and the user must tap again after
                // unlocking.
                if (checkCollectionAllowed()) {
                    return;
                }

                ArrayList<BaseItemBean> list = new ArrayList<>();
                for (BaseItemBean t : itemList) {
                    // Type 1 rows are the real voices; the type 10 and 20 placeholders are left
                    // out.
                    if (t.getItemType() == 1) {
                        list.add(t);
                    }
                }
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // Code 201 is the request code onActivityResult checks.
                VoiceMultiCollectionActivity.startForResult(VoiceTypeDetailActivity.this, list, params, 201);
            }
        }
    }

    /**
     * Recomputes unlocked, since the grant may have changed since onDetailLoaded. While locked, it
     * raises the static click-handling flag that onKeyDown and dispatchTouchEvent use to block
     * input until the dialog's onComplete clears it. A successful unlock saves the grant and
     * redraws the adapter as unlocked.
     */
    private boolean checkCollectionAllowed() {
        // 合辑权限：未解锁则弹出解锁弹窗
        unlocked = AppStatsHolder.PermissionChecker.isIndexAllowed(params.getVoiceInfo().getVoiceTwoId())
                || params.getVoiceInfo().getVoiceTwoIsVip() == 0;
        if (!unlocked) {
            VoiceListAdapter.isClickHandling = true;
            VoiceUnlockDialog.showWithType(VoiceTypeDetailActivity.this, params.getVoiceInfo(), recyclerView, 1, new TaskCallback() {
                @Override
                public void onCompleteResult(boolean success) {
                    if (success) {
                        AppStatsHolder.PermissionChecker.setQuotaI(params.getVoiceInfo().getVoiceTwoId());
                        adapter.markUnlocked();
                        adapter.notifyDataSetChanged();
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    } else {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    }
                }

                @Override
                public void onComplete() {
                    VoiceListAdapter.isClickHandling = false;
                }
            });
        }
        return !unlocked;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebugPlain(StringFogHelper.encode("") + requestCode + StringFogHelper.encode("") + resultCode);
        // Results from other requests, or non-OK results, leave the list untouched.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // 刷新一下状态数据（列表已插入过广告占位，不再重新构建）
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Swallows Back while the unlock dialog is being handled, so the flag is not left set
            // by leaving the screen.
            if (VoiceListAdapter.isClickHandling) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Drops every touch to this activity's window while the flag is set.
        if (VoiceListAdapter.isClickHandling) {
            return false;
        }
        KeyboardHideUtils.hideKeyboardOnTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NativeAdCache.getInstance().releaseUsedAds(StringFogHelper.encode(""));
        NativeAdCache.getInstance().releaseUsedAds(StringFogHelper.encode(""));
        DelayedTaskScheduler.getInstance().removeTask(1009);
        if (adapter != null) {
            adapter.stopPlaying();
        }
    }
}
