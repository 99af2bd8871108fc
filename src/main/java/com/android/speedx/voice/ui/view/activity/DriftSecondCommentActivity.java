/*
 * Shows one first-level reply to a drift bottle: its author, text or voice message, like state and
 * read count, a native ad, and a paged list of the second-level replies to it. Callers start it
 * through launch or launchWithUserMsg, which pack the reply, the bottle info and, optionally, a
 * user message into the Intent. initData reads those extras, binds the header and passes the reply
 * to the presenter. Results return through the contract methods sendSecondComment, which builds
 * the paged list, and sendReply, which applies a like result. The voice card runs download, then
 * playVoice, then startVoiceCountdown, and resetVoiceTimer returns it to its idle state;
 * mReplyDetail, mSecondDetails, mCurrentPage and the static lastDriftServerPath are the state
 * these steps share.
 */
package com.android.speedx.voice.ui.view.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.DriftBottleSecondReplyListAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.DriftBaseInfo;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.android.speedx.voice.bean.DriftUserMsgInfo;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.contract.DriftReplyContract;
import com.android.speedx.voice.ui.presenter.DriftSecondCommentPresenter;
import com.android.speedx.voice.ui.view.widget.CheckUserDriftDialog;
import com.android.speedx.voice.ui.view.widget.SwipFoldLayout;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.NativeAdCache;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.android.speedx.voice.utils.VipUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.config.AppContext;
import com.free.common.utils.DateUtils;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

/**
 * 漂流瓶二级评论页面。
 * <p>
 * 上半部分显示回复详情和回复者信息，下半部分以列表形式
 * 展示该回复收到的二级回复。支持语音播放和分页加载。
 */
public class DriftSecondCommentActivity extends BaseActivity implements View.OnClickListener, DriftReplyContract.DriftReplyPresenter {

    // ======================== Intent Extra Keys ========================

    /** 一级评论详情 (序列化 Extra Key) */
    public static final String EXTRA_REPLY_DETAIL = StringFogHelper.encode("");

    /** 漂流瓶基础信息 (序列化 Extra Key) */
    public static final String EXTRA_DRIFT_BASE_INFO = StringFogHelper.encode("");

    /** 来源类型 (Int Extra Key) */
    public static final String EXTRA_SOURCE_TYPE = StringFogHelper.encode("");

    /** 用户消息详情 (序列化 Extra Key) */
    public static final String EXTRA_USER_MSG_DETAIL = StringFogHelper.encode("");

    /** 携带用户消息启动时的来源类型 */
    private static final int SOURCE_TYPE_DRIFT_PAGE = 2;

    // ======================== 语音播放 ========================

    private CountDownTimer mVoiceCountDownTimer;

    /**
     * The reply shown in the header; initData sets it from the Intent and sendReply replaces it
     * with the updated copy. Voice, like and click code dereference it without checks, so the
     * extra must be present.
     */
    private DriftBottleServerInfo.ReplyDetailBean mReplyDetail;
    private DriftBaseInfo mDriftBaseInfo;
    /**
     * Like count shown beside the icon; toggleLike reloads it from the reply, so it always mirrors
     * the reply's own count rather than being incremented locally.
     */
    private int mLikeCount;
    /**
     * Whether the current user liked this reply; initData restores it from the reply ids kept in
     * DailyCounterStore.
     */
    private boolean mIsLiked = false;
    /**
     * -1 when the extra is absent (launch), SOURCE_TYPE_DRIFT_PAGE when started by
     * launchWithUserMsg; only the latter lets showUserReplies fill the user-reply list.
     */
    private int mSourceType;
    private DriftUserMsgInfo.DriftUserMsgDetailBean mUserMsgDetail;

    /**
     * Adapter of the main second-level list; it stays null until sendSecondComment receives at
     * least one enabled reply, which is why stopVoicePlayback checks it.
     */
    private DriftBottleSecondReplyListAdapter mReplyAdapter;
    /**
     * Static, so it outlives this instance: it holds the bottle path of the most recently opened
     * page, and the interstitial ad is shown only when a different bottle is opened.
     */
    public static String lastDriftServerPath;
    /**
     * Count of PAGE_SIZE pages already appended to the visible list, starting at 1 for the first
     * page built in sendSecondComment.
     */
    private int mCurrentPage = 1;
    /**
     * Full list of enabled replies; the visible list is a growing prefix of it, so paging indexes
     * into this list and not into the visible one.
     */
    private List<DriftSecondCommentInfo.DriftSecondDetailInfo> mSecondDetails;

    /**
     * Swipe container found with findViewById in initViews instead of by ButterKnife; swiping it
     * closed finishes the activity.
     */
    private SwipFoldLayout swipFoldLayout;

    @BindView(R2.id.voice_activity_drift_second_comment_back_iv)
    ImageView ivBack;                                                                       // 返回按钮
    @BindView(5082)
    LinearLayout llInputAreaRoot;                                                           // 底部输入区域根容器
    @BindView(R2.id.voice_activity_drift_second_comment_reply_tv)
    TextView tvRootReply;                                                                   // 回复入口
    @BindView(R2.id.voice_second_comment_item_give_like_count_root_ll)
    LinearLayout llRootGiveLike;                                                            // 点赞按钮区域
    @BindView(5988)
    ImageView ivLikeIcon;                                                                   // 点赞图标
    @BindView(5984)
    LottieAnimationView lottieLike;                                                         // 点赞动画
    @BindView(5989)
    TextView tvLikeCount;                                                                   // 点赞数文本
    @BindView(R2.id.voice_activity_drift_second_comment_root_ll)
    LinearLayout llInputHintLL;                                                             // 输入提示栏
    @BindView(R2.id.voice_activity_drift_second_comment_voice_msg_rl)
    RelativeLayout rlVoiceMsgRoot;                                                          // 语音消息卡片
    @BindView(5060)
    ImageView ivVoiceAudition;                                                              // 试听语音图标
    @BindView(5078)
    RelativeLayout adContainer;                                                             // 广告容器
    @BindView(5721)
    TextView tvVoiceDuration;                                                               // 语音时长
    @BindView(5063)
    TextView tvVoiceTips;                                                                   // 语音状态提示
    @BindView(5061)
    LottieAnimationView animationView;                                                      // 语音试听动画
    @BindView(5987)
    TextView tvReplyCount;                                                                  // 回复总数显示
    @BindView(5064)
    RelativeLayout rlEmptyRoot;                                                             // 空状态根容器
    /**
     * Second list, filled only by showUserReplies with the replies that match the user message
     * passed in through launchWithUserMsg.
     */
    @BindView(5085)
    RecyclerView mRlReply;                                                                  // 与用户消息对应的回复列表
    @BindView(5096)
    TextView tvUserReply;                                                                   // 对应回复的标签
    @BindView(R2.id.voice_activity_drift_second_comment_user_head)
    ImageView ivUserHead;                                                                   // 回复者头像
    @BindView(R2.id.voice_activity_drift_second_comment_user_profile)
    LinearLayout llUserProfile;                                                             // 用户信息区域
    @BindView(5094)
    TextView tvUserName;                                                                    // 回复者用户名
    @BindView(5091)
    TextView tvSendTime;                                                                    // 回复发送时间
    @BindView(5055)
    TextView tvMsg;                                                                         // 回复文字内容
    @BindView(6015)
    RelativeLayout rlBoy;                                                                   // 男性性别标识(年龄子标签)
    @BindView(6016)
    RelativeLayout rlGirl;                                                                  // 女性性别标识(年龄子标签)
    @BindView(5092)
    TextView tvUserAge;                                                                     // 年龄文本
    @BindView(5097)
    View userReplyView;                                                                     // 分割线
    @BindView(5944)
    RelativeLayout rlVipIconShape;                                                          // VIP 头像装饰容器
    @BindView(5088)
    LinearLayout contentRoot;                                                               // 内容根布局
    @BindView(5943)
    ImageView ivVipIconDecoration;                                                          // VIP 头像装饰图片
    @BindView(5080)
    LinearLayout llTitleBar;                                                                // 标题栏
    @BindView(4607)
    RefreshLayout refreshLayout;                                                            // 刷新布局
    @BindView(5087)
    RecyclerView mRecyclerView;                                                             // 二级评论 RecyclerView
    @BindView(5099)
    LinearLayout driftRootView;                                                             // 漂流根视图
    @BindView(5084)
    TextView tvReadCount;                                                                   // 阅读数

    /**
     * Delegates to newPresenter, which is protected, so the presenter type can be changed by
     * overriding that one method.
     */
    @Override
    protected com.android.speedx.voice.ui.base.BasePresenter createPresenter() {
        return newPresenter();
    }

    // ======================== 启动入口 ========================

    /**
     * 启动二级评论页面 (无附加用户消息)。
     *
     * @param context        调用方 Activity
     * @param replyDetail    一级评论详情
     * @param driftBaseInfo  漂流瓶基础信息
     */
    public static void launch(Activity context, DriftBottleServerInfo.ReplyDetailBean replyDetail,
                              DriftBaseInfo driftBaseInfo) {
        // No source-type extra is put here, so initData reads -1 and the user-reply section stays
        // hidden.
        Intent intent = new Intent(context, DriftSecondCommentActivity.class);
        intent.putExtra(EXTRA_REPLY_DETAIL, replyDetail);
        intent.putExtra(EXTRA_DRIFT_BASE_INFO, driftBaseInfo);
        // FLAG_ACTIVITY_NEW_TASK is added only on this path; launchWithUserMsg starts the activity
        // without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The same enter/exit animation pair is applied again in finish(), so the page slides in
        // and out the same way.
        context.overridePendingTransition(R.anim.voice_drift_second_push_bottom_in,
                R.anim.voice_drift_second_bottom_out);
    }

    /**
     * 启动二级评论页面 (携带用户消息详情)。
     *
     * @param context       调用方 Activity
     * @param replyDetail   一级评论详情
     * @param driftBaseInfo 漂流瓶基础信息
     * @param userMsgDetail 用户消息详情
     */
    public static void launchWithUserMsg(Activity context, DriftBottleServerInfo.ReplyDetailBean replyDetail,
                                         DriftBaseInfo driftBaseInfo,
                                         DriftUserMsgInfo.DriftUserMsgDetailBean userMsgDetail) {
        Intent intent = new Intent(context, DriftSecondCommentActivity.class);
        intent.putExtra(EXTRA_REPLY_DETAIL, replyDetail);
        intent.putExtra(EXTRA_DRIFT_BASE_INFO, driftBaseInfo);
        intent.putExtra(EXTRA_USER_MSG_DETAIL, userMsgDetail);
        // Setting SOURCE_TYPE_DRIFT_PAGE together with the user message is what makes
        // showUserReplies build the matching-reply list.
        intent.putExtra(EXTRA_SOURCE_TYPE, SOURCE_TYPE_DRIFT_PAGE);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.voice_drift_second_push_bottom_in,
                R.anim.voice_drift_second_bottom_out);
    }

    // ======================== 生命周期 ========================

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_drift_second_comment;
    }

    @Override
    protected void initViews() {
        // Binding done by the base class must come first, because swipFoldLayout.setRootView uses
        // the bound driftRootView.
        super.initViews();
        swipFoldLayout = findViewById(R.id.swipableLayout);
        swipFoldLayout.setRootView(driftRootView);
        // A completed swipe finishes the activity; a cancelled swipe only logs, leaving the page
        // open.
        swipFoldLayout.setOnLayoutCloseListener(new SwipFoldLayout.OnLayoutCloseListener() {
            @Override
            public void onClose() {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                DriftSecondCommentActivity.this.finish();
            }

            @Override
            public void onCancel() {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
            }
        });
    }

    @Override
    protected void initListeners() {
        // Every clickable header view shares this activity as its listener, and onClick dispatches
        // by view id.
        ivBack.setOnClickListener(this);
        llRootGiveLike.setOnClickListener(this);
        rlVoiceMsgRoot.setOnClickListener(this);
        tvRootReply.setOnClickListener(this);
        llInputHintLL.setOnClickListener(this);
        llUserProfile.setOnClickListener(this);
        ivUserHead.setOnClickListener(this);
    }

    // ======================== 语音播放 ========================

    /**
     * 下载并播放回复详情中的语音文件。
     */
    private void downloadAndPlayVoice() {
        // 重置计时器, 准备新的播放
        resetVoiceTimer();
        // 显示加载弹窗
        LoadingDialogManager.getInstance().showPlain(DriftSecondCommentActivity.this);
        // Stops any current playback before the download, so at most one voice plays once the new
        // file arrives.
        VoicePlayer.getInstance().stop();
        String voiceUrl = mReplyDetail.getVoiceUrl();
        // The download URL is a constant prefix joined with the reply's voice URL.
        final String path = StringFogHelper.encode("") + voiceUrl;
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + path);
        // FileDownloader writes into the download directory; the true flag makes the path a
        // directory, so the library picks the file name.
        com.liulishuo.filedownloader.FileDownloader.getImpl().create(path)
                .setPath(FileUtils.getDownloadDir(), true)
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        // The loading dialog is dismissed before playback starts; completed
                        // delivers the local file path that playVoice needs.
                        LoadingDialogManager.getInstance().dismissDelayed();
                        playVoice(task.getTargetFilePath());
                    }

                    @Override
                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable throwable) {
                        // On failure only a toast appears; the voice card keeps the idle look
                        // already set by resetVoiceTimer at the start of this method.
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + throwable.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }
                }).start();
    }

    /**
     * 播放指定路径的语音文件。
     *
     * @param path 本地语音文件路径
     */
    private void playVoice(String path) {
        // 播放语音
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            // Duration arrives in seconds; storing it times 1000 keeps getVoiceDuration in
            // milliseconds, so a 5 s clip is stored as 5000 and resetVoiceTimer later shows
            // formatDuration(5).
            @Override
            public void onPrepared(int duration) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + duration);
                updateVoicePlaying(true);
                // 保存语音时长
                mReplyDetail.setVoiceDuration(duration * 1000);
                startVoiceCountdown(duration);
            }

            @Override
            public void onCompletion() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + path);
                // Completion only restores the idle icon; the countdown started in onPrepared
                // keeps running until its own onFinish resets the label.
                updateVoicePlaying(false);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 启动语音播放倒计时。
     *
     * @param duration 语音时长 (秒)
     */
    private void startVoiceCountdown(long duration) {
        // Cancels any earlier timer, so two countdowns never write to the same label.
        if (mVoiceCountDownTimer != null) {
            mVoiceCountDownTimer.cancel();
            mVoiceCountDownTimer = null;
        }
        // 倒计时比语音时长多 1 秒
        mVoiceCountDownTimer = new CountDownTimer((duration + 1) * 1000, 1000) {
            // With duration 5 the timer lasts 6000 ms and ticks each second; millisUntilFinished /
            // 1000 truncates, so 5999 ms is shown as 5.
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + millisUntilFinished);
                // Guards against a tick that arrives after the bound views were cleared.
                if (tvVoiceDuration != null) {
                    tvVoiceDuration.setText(DateUtils.formatDuration(millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (tvVoiceDuration != null) {
                    // On finish the label goes back to the clip's full length, read from the
                    // duration stored in onPrepared.
                    tvVoiceDuration.setText(DateUtils.formatDuration(mReplyDetail.getVoiceDuration() / 1000));
                }
            }
        };
        mVoiceCountDownTimer.start();
    }

    /**
     * 更新语音播放状态的 UI。
     *
     * @param playing true=播放中, false=停止
     */
    private void updateVoicePlaying(boolean playing) {
        // 更新语音布局内的提示
        if (playing) {
            // Tip text and background are set in both branches before the icon swap below.
            tvVoiceTips.setText(StringFogHelper.encode(""));
            rlVoiceMsgRoot.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        } else {
            tvVoiceTips.setText(StringFogHelper.encode(""));
            rlVoiceMsgRoot.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        }
        // 播放停止, 显示原来的图标
        if (!playing) {
            // Stopped: show the static icon, hide the animation and return early, so the animation
            // setup below runs only when playback starts.
            animationView.setVisibility(View.GONE);
            ivVoiceAudition.setVisibility(View.VISIBLE);
            return;
        }
        // 播放中, 替换为动画
        ivVoiceAudition.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        // Animation file and image folder both come from StringFogHelper constants.
        animationView.setAnimation(StringFogHelper.encode(""));
        animationView.setImageAssetsFolder(StringFogHelper.encode(""));
        animationView.setRepeatCount(Integer.MAX_VALUE);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animationView.setRepeatCount(99999);

        // Starts the looping playback animation; it stays visible until updateVoicePlaying(false)
        // hides it.
        animationView.playAnimation();
    }

    // ======================== 广告 ========================

    /**
     * 加载内嵌广告, 有缓存时直接展示。
     */
    private void loadNativeAd() {
        // When isTier2Allowed is true no ad is loaded; the same check keeps addSpacerItems from
        // inserting spacer items.
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        // A cached ad is tried first; only when the cache returns null is a new loader created.
        ViewAdNode cachedAd = NativeAdCache.getInstance()
                .takeAd(StringFogHelper.encode(""), StringFogHelper.encode(""), false);
        if (cachedAd == null) {
            NativeAdLoader adLoader = new NativeAdLoader(AppContext.getInstance().getContext(),
                    StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample);
            // A loaded ad is rendered at once; errors and the ready callback do nothing, so a
            // failed load leaves the container as it was.
            adLoader.setListener(new NativeAdLoader.Listener() {
                @Override
                public void onAdLoaded(ViewAdNode adNode) {
                    showNativeAd(adNode);
                }

                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdError(AdChainLink adChainLink) {
                }
            });
            // 广告宽度为屏幕宽度(dp)减 42, 高度 130
            adLoader.setSize(DensityUtils.pxToDp(this, DensityUtils.getScreenWidth(this)) - 42, 130);
            // On a 1080 px wide screen at density 3 the requested size is 360 − 42 = 318 dp by 130
            // dp.
            adLoader.loadAd(1);
            return;
        }
        showNativeAd(cachedAd);
    }

    private void showNativeAd(ViewAdNode adNode) {
        // Renders the ad into the container, then makes the container visible, for both cached and
        // newly loaded ads.
        adNode.renderInto(adContainer);
        adContainer.setVisibility(View.VISIBLE);
    }

    // ======================== 数据初始化 ========================

    @Override
    protected void initData() {
        // Order matters: the extras must be read before any bind call, and mReplyDetail and
        // mDriftBaseInfo are used without null checks, so both extras are required.
        super.initData();
        // 设置状态栏颜色
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));
        // 初始化数据
        Intent intent = getIntent();
        // Both reply and bottle info travel as Serializable extras and are cast back here.
        mReplyDetail = (DriftBottleServerInfo.ReplyDetailBean) intent.getSerializableExtra(EXTRA_REPLY_DETAIL);
        mDriftBaseInfo = (DriftBaseInfo) intent.getSerializableExtra(EXTRA_DRIFT_BASE_INFO);
        // Defaults to -1 when the extra is missing, which disables showUserReplies.
        mSourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, -1);
        mUserMsgDetail = (DriftUserMsgInfo.DriftUserMsgDetailBean) intent.getSerializableExtra(EXTRA_USER_MSG_DETAIL);
        // 设置回复数
        tvReplyCount.setText(String.format(StringFogHelper.encode(""), mReplyDetail.getSecondReplyCount()));
        // 显示回复详情
        ((DriftSecondCommentPresenter) presenter).showReplyDetail(mReplyDetail, mDriftBaseInfo);
        // 显示用户信息
        bindReplyUser(mReplyDetail);
        // The liked state persists across visits because toggleLike adds and removes this reply id
        // in DailyCounterStore.
        mIsLiked = AppStatsHolder.DailyCounterStore.containsInStringList(mReplyDetail.getReplyId());
        // 显示点赞数
        int likeCount = mReplyDetail.getLikeCount();
        // 赋值点赞数成员变量
        mLikeCount = likeCount;
        // mLikeCount and the label start from the reply's server count.
        tvLikeCount.setText(String.valueOf(likeCount));
        // 显示点赞图标
        refreshLikeIcon();
        // 初始化语音计时器
        resetVoiceTimer();
        // 加载内嵌广告
        loadNativeAd();

        // Shows an interstitial only when this bottle differs from the one last opened: on the
        // first open lastDriftServerPath is null, so any non-null path triggers it, while
        // reopening the same bottle does not.
        if (!TextUtils.equals(lastDriftServerPath, mDriftBaseInfo.getDriftServerPath())) {
            InterstitialAdManager.getInstance().show(this, StringFogHelper.encode(""), true);
        }

        // Recorded after the check, so the next instance compares against this bottle.
        lastDriftServerPath = mDriftBaseInfo.getDriftServerPath();
    }

    private void refreshLikeIcon() {
        // Picks the liked or not-liked drawable from mIsLiked.
        ivLikeIcon.setImageResource(mIsLiked ? R.drawable.voice_drift_comment_give_like_already_icon:R.drawable.voice_drift_comment_give_like_not_icon);
    }

    /**
     * Runs after the presenter reports a like result; it flips the local flag, takes the count
     * from the updated reply, and saves or removes the reply id so initData restores the state
     * next time.
     */
    private void toggleLike(DriftBottleServerInfo.ReplyDetailBean replyDetail) {
        mIsLiked = !mIsLiked;
        mLikeCount = replyDetail.getLikeCount();
        if (mIsLiked) {
            AppStatsHolder.DailyCounterStore.appendToStringListB(replyDetail.getReplyId());
            tvLikeCount.setText(String.valueOf(mLikeCount));
            tvLikeCount.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            // The liked branch shows the icon through the animation, while the unliked branch sets
            // the static icon directly.
            playLikeAnimation();
        } else {
            AppStatsHolder.DailyCounterStore.removeFromStringList(replyDetail.getReplyId());
            tvLikeCount.setText(String.valueOf(mLikeCount));
            tvLikeCount.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            refreshLikeIcon();
        }
    }



    /**
     * The liked drawable is set before the icon is hidden, so it is already correct when
     * onAnimationEnd shows it again.
     */
    private void playLikeAnimation() {
        ivLikeIcon.setImageResource(R.drawable.voice_drift_comment_give_like_already_icon);
        ivLikeIcon.setVisibility(View.GONE);
        lottieLike.setVisibility(View.VISIBLE);
        lottieLike.setAnimation(StringFogHelper.encode(""));
        lottieLike.setRepeatCount(Integer.MAX_VALUE);
        lottieLike.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the one-shot animation ends, the static icon comes back and the Lottie view
                // is hidden.
                ivLikeIcon.setVisibility(View.VISIBLE);
                lottieLike.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // This is the repeat count left in force, so the like animation plays once and then
        // reaches onAnimationEnd.
        lottieLike.setRepeatCount(0);
        lottieLike.playAnimation();
    }

    /**
     * 绑定回复者的信息到 UI。
     *
     * @param replyDetail 一级评论详情
     */
    private void bindReplyUser(DriftBottleServerInfo.ReplyDetailBean replyDetail) {
        // 显示用户头像
        DriftBottleServerInfo.SendUserInfo userInfo = replyDetail.getReplyUserInfo();
        // Glide loads the avatar with a circle crop into the head view.
        Glide.with(this)
                .load(userInfo.getSendHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivUserHead);
        // 显示用户年龄
        String age = userInfo.getSendUserAge() + StringFogHelper.encode("");
        // The age label is the age number followed by a constant suffix.
        tvUserAge.setText(age);
        // Gender 1 shows the boy badge; any other value, including 0, shows the girl badge.
        if (userInfo.getSendUserGender() == 1) {
            rlGirl.setVisibility(View.GONE);
            rlBoy.setVisibility(View.VISIBLE);
        } else {
            rlGirl.setVisibility(View.VISIBLE);
            rlBoy.setVisibility(View.GONE);
        }
        // 格式化回复时间
        SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""), Locale.CHINA);
        // sendTime is passed to Date(long), so it is milliseconds since the epoch, formatted with
        // the Chinese locale.
        String dt = sdf.format(new Date(replyDetail.getSendTime()));
        tvSendTime.setText(dt);
        // 随机阅读数, 随二级回复数增加
        int readCountMin = 1000;
        int readCountMin2 = 500 * replyDetail.getSecondReplyCount();
        // The read count is random 0–999 plus 500 per second-level reply; with 3 replies it falls
        // between 1500 and 2499, and it changes on every bind.
        int readReplyCount = new Random().nextInt(readCountMin) + readCountMin2;
        // ScrollingMovementMethod lets long text scroll inside the TextView, and the scrollbar is
        // kept from fading.
        tvMsg.setMovementMethod(new ScrollingMovementMethod());
        tvMsg.setScrollbarFadingEnabled(false);
        tvMsg.setScrollBarFadeDuration(0);
        // Type 2 is a text reply; any other type hides the text and shows the voice card.
        if (replyDetail.getType() == 2) {
            // 文字消息
            rlVoiceMsgRoot.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(replyDetail.getText());
            tvReadCount.setText(readReplyCount + StringFogHelper.encode(""));
        } else {
            tvMsg.setVisibility(View.GONE);
            // 语音消息
            tvReadCount.setText(readReplyCount + StringFogHelper.encode(""));
            rlVoiceMsgRoot.setVisibility(View.VISIBLE);
        }
        // 设置回复人用户名
        tvUserName.setText(userInfo.getSendUserName());
        String currentUserId = AppDataManager.getInstance().getUserInfo().getUserId();
        // The own-message colour is used only when the author is the current user and the
        // isFreeTierOrConfigured(20007) check also passes.
        if (replyDetail.getReplyUserInfo().getSendUserId().equals(currentUserId)&& AppStatsHolder.PermissionChecker.isFreeTierOrConfigured(20007)) {
            // 自己的留言
            tvMsg.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        } else {
            // 其他留言
            tvMsg.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        }
        // 如果有VIP则显示VIP图标
        updateVipDecoration(userInfo);
    }

    /**
     * 创建 Presenter 实例。
     *
     * @return DriftSecondCommentPresenter
     */
    protected DriftSecondCommentPresenter newPresenter() {
        // The presenter receives this activity as the contract instance it reports back to.
        return new DriftSecondCommentPresenter(this);
    }

    // ======================== 事件处理 ========================

    @Override
    public void onClick(View v) {
        // The like branch sends the opposite of mIsLiked to the presenter, but mIsLiked itself
        // only flips when the result comes back in sendReply.
        final int id = v.getId();
        if (id == R.id.voice_activity_drift_second_comment_back_iv) {
            finish();
        } else if (id == R.id.voice_second_comment_item_give_like_count_root_ll) {
            // 点赞或取消点赞
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((DriftSecondCommentPresenter) presenter).showReplyResult(!mIsLiked, mDriftBaseInfo.getDriftServerPath(), mReplyDetail);
        } else if (id == R.id.voice_activity_drift_second_comment_voice_msg_rl) {
            // 下载并播放语音消息
            downloadAndPlayVoice();
        } else if (id == R.id.voice_activity_drift_second_comment_reply_tv) {
            // 隐藏输入区域并打开回复输入页
            llInputAreaRoot.setVisibility(View.GONE);
            // The input area is hidden and the fold closed before the input page opens; onRestart
            // and onResume show the input area again on return.
            swipFoldLayout.close();
            DriftReplyInputActivity.start(this, mReplyDetail, mDriftBaseInfo);
        } else if (id == R.id.voice_activity_drift_second_comment_root_ll) {
            // 隐藏输入区域并打开回复输入页
            swipFoldLayout.close();
            llInputAreaRoot.setVisibility(View.GONE);
            DriftReplyInputActivity.start(this, mReplyDetail, mDriftBaseInfo);
        } else if (id == R.id.voice_activity_drift_second_comment_user_profile) {
            // 文字回复时, 点击用户信息区域也可回复
            if (mReplyDetail.getType() == 2) {
                // Only text replies reply from the profile area; for voice replies this tap does
                // nothing.
                swipFoldLayout.close();
                llInputAreaRoot.setVisibility(View.GONE);
                DriftReplyInputActivity.start(this, mReplyDetail, mDriftBaseInfo);
            }
        } else if (id == R.id.voice_activity_drift_second_comment_user_head) {
            // 点击用户头像 — 查看用户信息
            if (mReplyDetail != null) {
                // Opens the author's info dialog; unlike the other branches, this one checks
                // mReplyDetail for null first.
                CheckUserDriftDialog.show(this, mReplyDetail.getReplyUserInfo());
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores the input area that the reply branches of onClick hid.
        llInputAreaRoot.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        llInputAreaRoot.setVisibility(View.VISIBLE);
    }

    /**
     * 根据用户VIP等级设置VIP装饰显示
     */
    public void updateVipDecoration(DriftBottleServerInfo.SendUserInfo replyUser) {
        // Levels 1 and 10 choose the ordinary or super decoration. Any other non-zero level leaves
        // both views as they were, and level 0 or another author hides them.
        String userId = AppDataManager.getInstance().getUserInfo().getUserId();
        int vipLevel = VipUtils.getVipType2();
        if (vipLevel != 0 && userId.equals(replyUser.getSendUserId())) {
            if (vipLevel == 1) {
                // 普通VIP
                ivVipIconDecoration.setVisibility(View.VISIBLE);
                rlVipIconShape.setVisibility(View.VISIBLE);
                ivVipIconDecoration.setImageResource(R.drawable.voice_common_vip_user_icon_decoration);
                rlVipIconShape.setBackgroundResource(R.drawable.voice_common_vip_user_icon_decoration_shape);
            } else if (vipLevel == 10) {
                // 超级VIP
                ivVipIconDecoration.setVisibility(View.VISIBLE);
                rlVipIconShape.setVisibility(View.VISIBLE);
                ivVipIconDecoration.setImageResource(R.drawable.voice_vip_user_icon_super_decoration);
                rlVipIconShape.setBackgroundResource(R.drawable.voice_vip_user_icon_super_decoration_shape);
            }
        } else {
            ivVipIconDecoration.setVisibility(View.GONE);
            rlVipIconShape.setVisibility(View.GONE);
        }
    }

    /**
     * Index and type values for the two spacer items that addSpacerItems inserts into the first
     * page.
     */
    private static final int DIVIDER_POSITION_SHORT = 2;
    private static final int DIVIDER_POSITION_LONG = 9;
    private static final int TYPE_DIVIDER_SHORT = 20;
    private static final int TYPE_DIVIDER_LONG = 10;
    /**
     * Replies added to the visible list per load; the first page also holds up to 30.
     */
    private static final int PAGE_SIZE = 30;
    private static final int MIN_REPLIES_FOR_DIVIDER = 2;
    private static final int MIN_REPLIES_FOR_DIVIDER_LONG = 9;

    /**
     * Inserts in place. With 8 replies the first insert goes at index 2, giving 9 items, and the
     * second goes at index 9, the end. With 30 replies the list reaches 32, with the second spacer
     * after eight replies.
     */
    private void addSpacerItems(List<DriftSecondCommentInfo.DriftSecondDetailInfo> spacerList) {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        // Each size check sees the list as already grown by the earlier insert, so the second
        // spacer counts the first one.
        if (spacerList.size() >= MIN_REPLIES_FOR_DIVIDER) {
            DriftSecondCommentInfo.DriftSecondDetailInfo divider = new DriftSecondCommentInfo.DriftSecondDetailInfo();
            divider.setItemType(TYPE_DIVIDER_SHORT);
            spacerList.add(DIVIDER_POSITION_SHORT, divider);
        }
        if (spacerList.size() >= MIN_REPLIES_FOR_DIVIDER_LONG) {
            DriftSecondCommentInfo.DriftSecondDetailInfo divider = new DriftSecondCommentInfo.DriftSecondDetailInfo();
            divider.setItemType(TYPE_DIVIDER_LONG);
            spacerList.add(DIVIDER_POSITION_LONG, divider);
        }
    }

    // ======================== Presenter 回调 (逻辑处理) ========================

    @Override
    public void sendSecondComment(DriftSecondCommentInfo driftSecondCommentInfo, String driftServerPath) {
        // Presenter result for the reply list. The empty layout is shown when the list info is
        // null, when its data is null or empty, and when nothing enabled remains.
        DriftSecondCommentInfo.SecondReplyListInfo secondReplyListInfo = driftSecondCommentInfo.getSecondReplyListInfo();
        // Hidden first, so a non-empty result clears an earlier empty state.
        rlEmptyRoot.setVisibility(View.GONE);
        if (secondReplyListInfo == null) {
            tvReplyCount.setText(String.format(StringFogHelper.encode(""), 0));
            rlEmptyRoot.setVisibility(View.VISIBLE);
            return;
        }
        List<DriftSecondCommentInfo.DriftSecondDetailInfo> detailInfoList = secondReplyListInfo.getData();
        // 没有评论直接返回
        if (detailInfoList == null || detailInfoList.size() == 0) {
            tvReplyCount.setText(String.format(StringFogHelper.encode(""), 0));
            rlEmptyRoot.setVisibility(View.VISIBLE);
            return;
        }
        // 过滤掉不可用的回复
        for (Iterator<DriftSecondCommentInfo.DriftSecondDetailInfo> iterator = detailInfoList.iterator(); iterator.hasNext(); ) {
            DriftSecondCommentInfo.DriftSecondDetailInfo secondDetailInfo = iterator.next();
            // Disabled replies are removed in place from the list inside driftSecondCommentInfo,
            // so showUserReplies later reads the same filtered list.
            if (!secondDetailInfo.isEnable()) {
                iterator.remove();
            }
        }
        if (detailInfoList.size() == 0) {
            tvReplyCount.setText(String.format(StringFogHelper.encode(""), 0));
            rlEmptyRoot.setVisibility(View.VISIBLE);
            return;
        }
        ((DriftSecondCommentPresenter) presenter).showSecondComments(detailInfoList);

        // mSecondDetails is that same filtered list object, not a copy.
        mSecondDetails = detailInfoList;
        // 设置回复数
        tvReplyCount.setText(String.format(StringFogHelper.encode(""), detailInfoList.size()));

        final List<DriftSecondCommentInfo.DriftSecondDetailInfo> driftSecondDetailInfoList = new ArrayList<>();
        // The visible list starts with at most one page: 20 replies are all shown, 70 show the
        // first 30.
        if (mSecondDetails.size() <= PAGE_SIZE) {
            driftSecondDetailInfoList.addAll(mSecondDetails);
        } else {
            // 首次只显示一页
            driftSecondDetailInfoList.addAll(mSecondDetails.subList(0, PAGE_SIZE));
        }
        // 插入占位项
        addSpacerItems(driftSecondDetailInfoList);

        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + driftSecondDetailInfoList.size()
                + StringFogHelper.encode("") + mSecondDetails.size());

        // The adapter keeps the visible list, which load-more later extends in place before
        // calling notifyDataSetChanged.
        mReplyAdapter = new DriftBottleSecondReplyListAdapter(this, driftServerPath, driftSecondDetailInfoList, mReplyDetail);
        mReplyAdapter.setReplyActionListener(new DriftBottleSecondReplyListAdapter.ReplyActionListener() {
            @Override
            public void onItemClick(DriftSecondCommentInfo.DriftSecondDetailInfo detailInfo) {
                // 回复点击事件
                stopVoicePlayback();
                // A tap on a reply stops all voice playback, then opens the input page aimed at
                // that reply.
                String userName = detailInfo.getCurrentReplyDetailBean().getReplyUserInfo().getSendUserName();
                LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + userName);
                DriftReplyInputActivity.startWithComment(DriftSecondCommentActivity.this, mReplyDetail, detailInfo, mDriftBaseInfo);
            }

            @Override
            public void onRefresh() {
                // The adapter's refresh request rebuilds the user-reply section from the same
                // result.
                showUserReplies(driftSecondCommentInfo, driftServerPath);
            }
        });
        mReplyAdapter.setVoicePlayListener(new DriftBottleSecondReplyListAdapter.VoicePlayListener() {
            @Override
            public void onVoicePlayRequested() {
                // When a list item starts a voice, the header voice card goes back to idle.
                resetVoiceTimer();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(DriftSecondCommentActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mReplyAdapter);

        // 配置上拉加载
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Pull-to-refresh is off; the layout only loads more pages, from the local list.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // With 70 replies the first load adds 30–59 (page 2), the next adds 60–69 (page 3),
            // and the next sees 90 > 70 and ends with no more data. With 60 replies the second
            // load adds an empty sublist before the third ends.
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // 获取下一页位置
                int nextPage = mCurrentPage + 1;
                LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + driftSecondDetailInfoList.size()
                        + StringFogHelper.encode("") + mSecondDetails.size());
                LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + mCurrentPage);
                // 判断当前页是否为最后一页
                if ((nextPage * PAGE_SIZE) >= mSecondDetails.size()
                        && (mCurrentPage * PAGE_SIZE) <= mSecondDetails.size()) {
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
                    // The new slice starts where the pages already shown end: after page 2 that is
                    // index 60.
                    int remainingStartPos = mCurrentPage * PAGE_SIZE;
                    driftSecondDetailInfoList.addAll(mSecondDetails.subList(remainingStartPos, mSecondDetails.size()));
                    mCurrentPage++;
                    refreshLayout.finishLoadMore(true);
                    mReplyAdapter.notifyDataSetChanged();
                } else if ((nextPage * PAGE_SIZE) < mSecondDetails.size()) {
                    // 不是最后一页
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
                    // The slice ends at the next page boundary, which is still inside the list in
                    // this branch.
                    int endIndex = nextPage * PAGE_SIZE;
                    int remainingStartPos = mCurrentPage * PAGE_SIZE;
                    driftSecondDetailInfoList.addAll(mSecondDetails.subList(remainingStartPos, endIndex));
                    mCurrentPage++;
                    mReplyAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(true);
                } else if ((mCurrentPage * PAGE_SIZE) > mSecondDetails.size()) {
                    // 数据全部加载完毕
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
                    // Reached only once the pages shown run past the list size, and then the
                    // footer shows no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // When the first page already covers everything (under 30 replies), the footer is marked
        // finished at once; exactly 30 replies needs one empty load first.
        if ((mCurrentPage * PAGE_SIZE) > mSecondDetails.size()) {
            // 数据全部加载完毕
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Builds the user-reply section last, once the main list is in place.
        showUserReplies(driftSecondCommentInfo, driftServerPath);
    }

    private void showUserReplies(DriftSecondCommentInfo driftSecondCommentInfo, String driftServerPath) {
        // Runs only for pages opened through launchWithUserMsg with a user message present.
        if (mSourceType != SOURCE_TYPE_DRIFT_PAGE) {
            return;
        }
        if (mUserMsgDetail == null) {
            return;
        }
        // This is the filtered list without spacer items, because the spacers were added only to
        // the visible copy.
        List<DriftSecondCommentInfo.DriftSecondDetailInfo> detailInfoList = driftSecondCommentInfo.getSecondReplyListInfo().getData();
        List<DriftSecondCommentInfo.DriftSecondDetailInfo> revisedDetailInfoList = new ArrayList<>();
        Iterator<DriftSecondCommentInfo.DriftSecondDetailInfo> iterator = detailInfoList.iterator();
        String userId = mUserMsgDetail.getDriftUserId();
        DriftUserMsgInfo.DriftUserMsgDetailBean.DriftReplyUserMsg replyUserMsg = mUserMsgDetail.getReplyUserMsg();
        while (iterator.hasNext()) {
            DriftSecondCommentInfo.DriftSecondDetailInfo secondDetailInfo = iterator.next();
            DriftSecondCommentInfo.SecondReplyDetailBean bean = secondDetailInfo.getCurrentReplyDetailBean();
            // A reply matches when text, author id and send time all equal the user message, or
            // when its reply id equals the message's reply id.
            if ((TextUtils.equals(replyUserMsg.getText(), bean.getText())
                    && userId.equals(bean.getReplyUserInfo().getSendUserId())
                    && replyUserMsg.getSendTime() == bean.getSendTime())
                    || bean.getReplyId().equals(replyUserMsg.getReplyId())) {
                revisedDetailInfoList.add(secondDetailInfo);
            }
        }
        // The label and divider appear only when some reply matched; the adapter below is attached
        // even when the list is empty.
        if (revisedDetailInfoList.size() > 0) {
            tvUserReply.setVisibility(View.VISIBLE);
            userReplyView.setVisibility(View.VISIBLE);
        }


        DriftBottleSecondReplyListAdapter adapter = new DriftBottleSecondReplyListAdapter(DriftSecondCommentActivity.this, driftServerPath, revisedDetailInfoList, mReplyDetail);
        adapter.setReplyActionListener(new DriftBottleSecondReplyListAdapter.ReplyActionListener() {
            @Override
            public void onItemClick(DriftSecondCommentInfo.DriftSecondDetailInfo detailInfo) {
                // 回复点击事件
                stopVoicePlayback();
                String userName = detailInfo.getCurrentReplyDetailBean().getReplyUserInfo().getSendUserName();
                LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + userName);
                DriftReplyInputActivity.startWithComment(DriftSecondCommentActivity.this, mReplyDetail, detailInfo, mDriftBaseInfo);
            }

            @Override
            public void onRefresh() {
                // Refresh requests from this list redraw the main list adapter.
                mReplyAdapter.notifyDataSetChanged();
            }
        });

        adapter.setVoicePlayListener(new DriftBottleSecondReplyListAdapter.VoicePlayListener() {
            @Override
            public void onVoicePlayRequested() {
                resetVoiceTimer();
            }
        });
        // Vertical scrolling is off and nested scrolling is disabled, so this short list moves
        // with the page instead of scrolling on its own.
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(DriftSecondCommentActivity.this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlReply.setNestedScrollingEnabled(false);
        mRlReply.setHasFixedSize(true);
        mRlReply.setFocusable(false);
        mRlReply.setLayoutManager(layoutManager);
        mRlReply.setAdapter(adapter);
        mRlReply.setItemViewCacheSize(-1);

        // Change animations are switched off so item updates don't flash; the cast is inside the
        // try because the animator may not be a SimpleItemAnimator, and a failure is only logged.
        try {  // 关闭列表刷新时的变化动画
            RecyclerView.ItemAnimator itemAnimator = mRlReply.getItemAnimator();
            if (itemAnimator != null) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        } catch (Exception e) {
            LogUtils.logDebugChunkedTagged(VoiceTypeDetailActivity.class.getCanonicalName()
                    + StringFogHelper.encode("") + e.getMessage());
        }

    }

    /**
     * 重置语音计时器
     */
    private void resetVoiceTimer() {
        // Cancels the timer but keeps the reference; startVoiceCountdown cancels it again before
        // making a new one.
        if (mVoiceCountDownTimer != null) {
            mVoiceCountDownTimer.cancel();
        }
        // 更新到初始语音播放状态
        updateVoicePlaying(false);
        // Shows the stored full length; it is 0 until either the reply data or onPrepared supplies
        // a duration.
        tvVoiceDuration.setText(DateUtils.formatDuration(mReplyDetail.getVoiceDuration() / 1000));
    }

    @Override
    public void sendReply(DriftBottleServerInfo.ReplyDetailBean replyDetail) {
        // The updated reply is stored first, so toggleLike and later voice calls read its new like
        // count.
        mReplyDetail = replyDetail;
        toggleLike(replyDetail);
    }

    // ======================== 生命周期回调 ========================

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup runs only when the activity is really leaving: ads are released, voice stopped
        // and two DataCache entries removed.
        if (isFinishing()){
            // 释放广告缓存
            clearDriftCache();
            // 关闭语音播放
            stopVoicePlayback();

            DataCache.getInstance().removeServiceEntry(StringFogHelper.encode(""), StringFogHelper.encode(""));
            DataCache.getInstance().removeServiceEntry(StringFogHelper.encode(""), StringFogHelper.encode(""));
        }
    }

    /**
     * 释放已使用的广告缓存。
     */
    private void clearDriftCache(){
        LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));

        // Releases the ads this page used; onDestroy calls this again as well.
        NativeAdCache.getInstance().releaseUsedAds(StringFogHelper.encode(""));
    }

    /**
     * 检查触摸事件是否落在标题栏范围之外。
     *
     * @param event 触摸事件
     * @return 是否在标题栏范围之外
     */
    private boolean isTouchOutsideTitleBar(MotionEvent event) {
        // Gets the title bar's position in the window and compares the touch point with its box; a
        // touch on an edge counts as inside, because each check is strict.
        int[] location = new int[]{0, 0};
        llTitleBar.getLocationInWindow(location);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + location[0]
                + StringFogHelper.encode("") + location[1]);
        int left = location[0];
        int top = location[1];
        int right = left + llTitleBar.getWidth();
        int bottom = top + llTitleBar.getHeight();
        // 判断是否点按在title_bar中
        if (!(event.getRawX() < left) &&
                !(event.getRawX() > right) &&
                !(event.getY() < top) &&
                !(event.getRawY() > bottom)) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
            return false;
        }
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
        return true;
    }


    /**
     * 停止语音播放并清除状态。
     */
    private void stopVoicePlayback() {
        // 关闭语音播放
        VoicePlayer.getInstance().stop();
        // The adapter is null until a non-empty reply list has loaded, so only the player is
        // stopped before then.
        if (mReplyAdapter != null) {
            // 清除列表的播放状态
            mReplyAdapter.clearState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also releases the ad cache when the activity is destroyed without a finishing pause.
        clearDriftCache();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the same slide animation as launch for every exit: back button, swipe close, or
        // any other finish().
        overridePendingTransition(R.anim.voice_drift_second_push_bottom_in, R.anim.voice_drift_second_bottom_out);
    }
}
