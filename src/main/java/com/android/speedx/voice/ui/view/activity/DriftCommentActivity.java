/*
 * Shows one drift bottle (its text or voice message, the sender's profile and its replies) and
 * lets the user like it and answer by text or by a held-down voice recording. initData reads the
 * intent extras and shows a loading dialog, then asks CommentPresenterImpl to load the bottle one
 * second later. The loaded bottle arrives in onBottleInfoReceived, which calls bindBottle to fill
 * the paged reply list and the header. Likes, comments and voice adjustments go back through the
 * presenter, which reports through the overridden callbacks. The fields bottleInfo, sendUser,
 * localVoicePath, replyDetails and pageIndex hold the state those steps share, and the static
 * readCount and lastDriftId stay set across instances of this screen.
 */
package com.android.speedx.voice.ui.view.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.DriftBottleReplyListAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftUserMsgInfo;
import com.android.speedx.voice.bean.DriftVoiceAdjustResult;
import com.android.speedx.voice.bean.SecondReplySuccessInfo;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.presenter.CommentPresenterImpl;
import com.android.speedx.voice.ui.presenter.DriftVoiceRecordPresenter;
import com.android.speedx.voice.ui.contract.PermissionContract;
import com.android.speedx.voice.ui.contract.ReplyCallbacks;
import com.android.speedx.voice.ui.view.widget.CheckUserDriftDialog;
import com.android.speedx.voice.ui.view.widget.DriftPickResultDialog;
import com.android.speedx.voice.ui.view.widget.LongClickButton;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.ViewKeyboardUtils;
import com.android.speedx.voice.utils.KeyboardVisibilityWatcher;
import com.android.speedx.voice.utils.NativeAdCache;
import com.android.speedx.voice.utils.ResultHandler;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.android.speedx.voice.utils.VipUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.config.AppContext;
import com.free.common.utils.DateUtils;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.KeyboardUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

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

public class DriftCommentActivity extends BaseActivity implements View.OnClickListener, PermissionContract.PermissionPresenter, ReplyCallbacks.ReplyLikeListener, KeyboardVisibilityWatcher.KeyboardListener {

    /**
     * Intent extra keys written by the two start helpers and read back in initData. A key must be
     * the same on both sides, or initData gets null or the default value.
     */
    public static final String EXTRA_LOCAL_VOICE_PATH = StringFogHelper.decode("");
    public static final String EXTRA_DRIFT_ID = StringFogHelper.decode("");
    public static final String EXTRA_USER_MSG = StringFogHelper.decode("");
    public static final String EXTRA_REPLY_TYPE = StringFogHelper.decode("");


    @BindView(R.id.voice_activity_drift_comment_back_iv)
    ImageView ivBack;

    @BindView(R.id.voice_activity_drift_comment_reply_btn)
    Button btnReply;

    @BindView(R.id.voice_activity_drift_comment_et)
    EditText editText;

    @BindView(R.id.voice_activity_drift_comment_input_lk_tv)
    TextView tvInputLk;

    @BindView(R.id.voice_activity_drift_comment_input_root)
    LinearLayout llInputRoot;

    @BindView(R.id.voice_activity_drift_comment_send_et_root_ll)
    LinearLayout llInputTextRoot;
    @BindView(R.id.voice_activity_drift_comment_input_voice_ll)
    LinearLayout llInputVoiceRoot;

    @BindView(R.id.voice_activity_drift_comment_input_voice_time_audition_iv)
    ImageView ivTimeAudition;


    /**
     * Lottie view shown in place of ivTimeAudition while a voice reply is being recorded.
     * setVoiceAnimation swaps the two.
     */
    @BindView(R.id.voice_activity_drift_comment_input_voice_time_audition_lt)
    LottieAnimationView llTimeAudition;


    @BindView(R.id.voice_activity_drift_comment_input_voice_time_root)
    LinearLayout llVoiceTimeRoot;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.voice_activity_drift_comment_input_voice_time_record_tv_time)
    TextView tvTimeRecord;

    @BindView(R.id.voice_activity_drift_comment_input_lk_btn)
    LongClickButton longClickButton;

    @BindView(R.id.voice_activity_drift_comment_input_change_ll)
    LinearLayout llInputChance;

    @BindView(R.id.voice_dialog_drift_bottle_pick_reply_type_iv)
    ImageView ivInputType;

    @BindView(R.id.voice_dialog_drift_bottle_pick_reply_type_tv)
    TextView tvInputType;

    @BindView(R.id.voice_activity_drift_comment_send_tv)
    TextView tvSend;

    @BindView(R.id.voice_comment_user_give_like_count_iv)
    ImageView ivLikeIcon;

    /**
     * Tap target for liking the bottle. The like icon and count inside it are changed by
     * toggleLike and refreshLikeState.
     */
    @BindView(5370)
    LinearLayout llLikeIcon;

    @BindView(R.id.voice_comment_user_give_like_count_tv)
    TextView tvLikeCount;

    @BindView(R.id.voice_comment_item_give_like_count_lt)
    LottieAnimationView lottieLike;

    @BindView(R.id.voice_item_drift_comment_voice_duration_tv)
    TextView tvVoiceDuration;

    @BindView(R.id.voice_activity_drift_comment_voice_msg_audition_lt)
    LottieAnimationView userVoiceAudition;

    /**
     * Static play icon for the bottle's voice message. setVoicePlaying swaps it with the
     * userVoiceAudition animation.
     */
    @BindView(5060)
    ImageView ivUserVoiceAudition;

    /**
     * Main reply list. Its adapter works on a page list that loadMoreReplies extends 30 replies at
     * a time.
     */
    @BindView(R.id.voice_activity_drift_comment_rl)
    RecyclerView recyclerView;

    /**
     * Second, non-scrolling list that showUserReply fills only with the reply named by the
     * message's first-reply id.
     */
    @BindView(R.id.voice_activity_drift_comment_reply_rl)
    RecyclerView mRlReply;

    @BindView(R.id.voice_activity_drift_comment_user_profile)
    LinearLayout llUserProfile;

    @BindView(R.id.voice_activity_drift_comment_user_head)
    ImageView ivUserHead;

    @BindView(R.id.voice_dialog_drift_bottle_pick_result_user_name)
    TextView tvUserName;

    @BindView(R.id.voice_dialog_drift_bottle_pick_result_user_age)
    TextView tvUserAge;

    @BindView(R.id.voice_mime_tab_msg_user_icon_decoration_shape)
    RelativeLayout rlVipIconShape;

    @BindView(R.id.voice_mime_tab_msg_user_icon_decoration)
    ImageView ivVipIconDecoration;

    @BindView(R.id.voice_view_drift_bottle_pick_result_boy_rl)
    RelativeLayout rlBoy;

    @BindView(R.id.voice_view_drift_bottle_pick_result_girl_rl)
    RelativeLayout rlGirl;

    @BindView(R.id.voice_activity_drift_comment_text_msg_tv)
    TextView tvMsg;

    @BindView(R.id.voice_activity_drift_comment_voice_msg_rl)
    RelativeLayout rlVoiceMsg;

    @BindView(5063)
    TextView tvVoiceMsg;

    @BindView(R.id.voice_activity_drift_send_time_tv)
    TextView tvSendTime;

    @BindView(R.id.voice_activity_drift_comment_read_count_tv)
    TextView tvReadCount;
    /**
     * Kept hidden until showNativeAd renders an ad into it.
     */
    @BindView(R.id.voice_activity_drift_comment_ad_container)
    RelativeLayout adContainer;


    /**
     * Bottle id from the intent. It is used for loading, by the reply adapters, and to decide
     * whether the interstitial is shown.
     */
    private String driftId;
    /**
     * Null until the presenter delivers the bottle. Click handlers check it before reading the
     * bottle.
     */
    private DriftBottleServerInfo bottleInfo;
    private DriftBottleServerInfo.SendUserInfo sendUser;
    /**
     * Local file of the bottle's voice message. When it is set, playVoice plays it directly
     * instead of downloading. A completed download also sets it, so only the first tap fetches the
     * file.
     */
    private String localVoicePath;
    private int likeCount;

    /**
     * Restored in bindBottle from the liked-id list in AppStatsHolder, and flipped by toggleLike.
     */
    private boolean liked = false;
    private int replyCount = 0;
    /**
     * -1 means no read count has been generated yet. bindBottleInfo fills it only in that case,
     * and this class never sets it back to -1.
     */
    public static int readCount = -1;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private CountDownTimer voiceCountdown;
    /**
     * False while the text input row is showing, true while the hold-to-record row is showing.
     */
    private boolean voiceInputMode = false;
    private DriftVoiceRecordPresenter voicePanel;

    /**
     * Number of 30-reply pages already copied into the page list. It starts at 1 because
     * showReplyList copies the first page itself.
     */
    private int pageIndex = 1;

    private DriftBottleReplyListAdapter replyAdapter;

    /**
     * Id of the bottle opened last in this process. initData compares it with the new driftId to
     * decide whether to show the interstitial.
     */
    public static String lastDriftId;

    @Override
    protected BasePresenter createPresenter() {
        // The rest of the class casts presenter to CommentPresenterImpl, so newPresenter must keep
        // returning that type.
        return newPresenter();
    }

    /**
     * Entry point for a bottle whose voice file is already on the device. The path lets playVoice
     * skip the download. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen.
     */
    public static void startWithVoicePath(Context context, String driftId, String localVoicePath) {
        Intent starter = new Intent(context, DriftCommentActivity.class);
        starter.putExtra(EXTRA_LOCAL_VOICE_PATH, localVoicePath);
        starter.putExtra(EXTRA_DRIFT_ID, driftId);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    public static void startWithMsg(Context context, String driftId, DriftUserMsgInfo.DriftUserMsgDetailBean userMsgDetails) {
        Intent starter = new Intent(context, DriftCommentActivity.class);
        starter.putExtra(EXTRA_DRIFT_ID, driftId);
        starter.putExtra(EXTRA_USER_MSG, userMsgDetails);
        // Reply type 2 is set only when the message has no second-reply id. Otherwise the extra is
        // absent, initData reads -1, and showUserReply returns without building the user-reply
        // list.
        if (TextUtils.isEmpty(userMsgDetails.getDriftSecondReplyId())) {
            starter.putExtra(EXTRA_REPLY_TYPE, 2);
        }
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_drift_comment;
    }

    protected CommentPresenterImpl newPresenter() {
        return new CommentPresenterImpl(this);
    }

    /**
     * Flips liked, recolours the count, and adds or removes the bottle id in AppStatsHolder's
     * stored list so bindBottle can restore the state later. The count is shown as it stands, so
     * callers set likeCount before calling, as onBottleLoaded does.
     */
    private void toggleLike() {
        liked = !liked;
        String color = liked ? StringFogHelper.decode("") : StringFogHelper.decode("");
        tvLikeCount.setTextColor(Color.parseColor(color));
        // Liking plays the one-shot animation, which also sets the filled icon. Unliking goes
        // through refreshLikeState to put the plain icon back.
        if (liked) {
            AppStatsHolder.DailyCounterStore.appendToStringListB(bottleInfo.getDriftBottleInfo().getDriftBottleId());
            tvLikeCount.setText(String.valueOf(likeCount));
            playLikeAnimation();
        } else {
            AppStatsHolder.DailyCounterStore.removeFromStringList(bottleInfo.getDriftBottleInfo().getDriftBottleId());
            tvLikeCount.setText(String.valueOf(likeCount));
            refreshLikeState();
        }
    }

    /**
     * Order: read the extras, show the loading dialog, schedule the two loads, start the
     * presenter, then set up the keyboard watcher, focus, ads and interstitial.
     */
    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.decode("")));
        Intent intent = getIntent();
        driftId = intent.getStringExtra(EXTRA_DRIFT_ID);
        userMsgDetail = (DriftUserMsgInfo.DriftUserMsgDetailBean) intent.getSerializableExtra(EXTRA_USER_MSG);
        localVoicePath = intent.getStringExtra(EXTRA_LOCAL_VOICE_PATH);
        // -1 when the extra is absent, which is the case whenever startWithMsg found a
        // second-reply id or startWithVoicePath was used.
        replyType = intent.getIntExtra(EXTRA_REPLY_TYPE, -1);
        LoadingDialogManager.getInstance().showCancelable(getHostActivity(), true);
        // The loads are posted 1000 ms later on a Handler bound to the calling (main) thread, so
        // presenter.start() below runs before either load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((CommentPresenterImpl) presenter).loadComment(driftId, null);
                ((CommentPresenterImpl) presenter).loadCommentDetail(driftId, userMsgDetail);
            }
        }, 1000);
        ((CommentPresenterImpl) presenter).start();
        // The watcher reports keyboard height changes and hiding, which swap the input hint in
        // onKeyboardHeightChanged and onKeyboardHidden.
        KeyboardVisibilityWatcher watcher = new KeyboardVisibilityWatcher(this);
        watcher.addListener(this);
        focusEditTextDelayed();
        clearAdCaches();
        loadAd();

        // The interstitial is shown only when this bottle differs from the one opened last, so
        // reopening the same bottle skips it. TextUtils.equals treats two nulls as equal, so a
        // null driftId matching a null lastDriftId also skips it.
        if (!TextUtils.equals(lastDriftId, driftId)) {
            InterstitialAdManager.getInstance().show(this, StringFogHelper.decode(""), true);
        }
        lastDriftId = driftId;
    }

    /**
     * Despite its name, this does not clear anything. It asks NativeAdCache to load two ads at
     * default size, so a later takeAd can find one ready.
     */
    private void clearAdCaches() {
        NativeAdCache.getInstance().loadAdDefaultSize(StringFogHelper.decode(""), StringFogHelper.decode(""));
        NativeAdCache.getInstance().loadAdDefaultSize(StringFogHelper.decode(""), StringFogHelper.decode(""));
    }

    /**
     * Returns without any ad when PermissionChecker.isTier2Allowed() is true. Otherwise it uses a
     * cached ad when one is available, and loads a new one only when the cache returns null.
     */
    private void loadAd() {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        ViewAdNode nativeAdNode = NativeAdCache.getInstance().takeAd(StringFogHelper.decode(""), StringFogHelper.decode(""), false);
        if (nativeAdNode == null) {
            NativeAdLoader adLoader = new NativeAdLoader(AppContext.getInstance().getContext(), StringFogHelper.decode(""), R.layout.voice_layout_native_ad_view_sample);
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
            // Width is the screen width in dp minus 25 and minus 17. For example, a 360 dp wide
            // screen gives 318 × 130 dp.
            int wDp = DensityUtils.pxToDp(this, DensityUtils.getScreenWidth(this)) - 25 - 17;
            adLoader.setSize(wDp, 130);
            adLoader.loadAd(1);
        } else {
            showNativeAd(nativeAdNode);
        }
    }

    /**
     * The container stays hidden until the ad has been rendered into it.
     */
    private void showNativeAd(ViewAdNode nativeAdNode) {
        LogUtils.logDebugChunkedAlt(StringFogHelper.decode("") + nativeAdNode);
        nativeAdNode.renderInto(adContainer);
        adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Focus is set 200 ms later through the EditText's own message queue, not directly inside
     * initData.
     */
    private void focusEditTextDelayed() {
        editText.postDelayed(this::focusEditText, 200);
    }

    private void focusEditText() {
        editText.requestFocus();
        editText.setFocusable(true);
        editText.setCursorVisible(true);
        editText.setFocusableInTouchMode(true);
    }

    /**
     * Runs after bottleInfo is assigned. A missing bottle or id closes the screen. showReplyList
     * runs before bindBottleInfo because it sets replyCount, which bindBottleInfo uses when it
     * generates readCount.
     */
    private void bindBottle() {
        if (bottleInfo == null || TextUtils.isEmpty(driftId)) {
            finish();
            return;
        }
        showReplyList();
        bindBottleInfo();
        // The liked state comes from the locally stored id list, while the count comes from the
        // server data.
        liked = AppStatsHolder.DailyCounterStore.containsInStringList(bottleInfo.getDriftBottleInfo().getDriftBottleId());
        likeCount = bottleInfo.getDriftBottleInfo().getLikeCount();
        refreshLikeState();
        tvLikeCount.setText(String.valueOf(likeCount));
    }

    /**
     * Changes only the icon and text colour. The count text is set by the callers.
     */
    private void refreshLikeState() {
        ivLikeIcon.setImageResource(liked ? R.drawable.voice_drift_comment_give_like_already_icon : R.drawable.voice_drift_comment_give_like_not_icon);
        String color = liked ? StringFogHelper.decode("") : StringFogHelper.decode("");
        tvLikeCount.setTextColor(Color.parseColor(color));
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The reply button only closes the screen.
        btnReply.setOnClickListener(this::finishActivity);
        llInputRoot.setOnClickListener(this);
        ivUserHead.setOnClickListener(this::showSenderProfile);
        // This handler does not flip liked. It asks the presenter for the opposite state, and the
        // local toggle happens through toggleLike when onBottleLoaded is called.
        llLikeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottleInfo == null) {
                    ToastUtils.showToastThrottled(StringFogHelper.decode(""));
                    return;
                }
                EventReporter.reportEventWithLabel(bottleInfo.getDriftBottleInfo().getType() == 1 ? StringFogHelper.decode("") : StringFogHelper.decode(""), StringFogHelper.decode(""));
                ((CommentPresenterImpl) presenter).likeBottle(!liked, bottleInfo, driftId);
            }
        });
        llInputChance.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        llUserProfile.setOnClickListener(this);
        // Tapping the voice bubble plays the bottle's own voice message, downloading it first if
        // no local file exists.
        rlVoiceMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEventWithLabel(StringFogHelper.decode(""), StringFogHelper.decode(""));
                playVoice(true);
            }
        });
        setupLongClickButton();
        // The send label turns to one colour when the trimmed text is empty and to another
        // otherwise. Sending itself is not blocked here.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    tvSend.setTextColor(Color.parseColor(StringFogHelper.decode("")));
                } else {
                    tvSend.setTextColor(Color.parseColor(StringFogHelper.decode("")));
                }
            }
        });
    }

    /**
     * Method-reference target for btnReply.
     */
    private void finishActivity(View view) {
        finish();
    }


    /**
     * Passes whatever sendUser holds at tap time, as set by bindBottleInfo or onBottleLoaded.
     */
    private void showSenderProfile(View view) {
        CheckUserDriftDialog.show(this, sendUser);

    }

    /**
     * LongClickButton calls shouldHandlePress when a press starts, and recording goes ahead only
     * if it returns true. Each missing permission triggers a request with code 123 and returns
     * false, so after granting, the user has to press again.
     */
    private void setupLongClickButton() {
        longClickButton.setListener(new LongClickButton.LongPressListener() {
            @Override
            public boolean shouldHandlePress() {

                if (bottleInfo == null) {
                    return false;
                }
                EventReporter.reportEventWithLabel(bottleInfo.getDriftBottleInfo().getType() == 1 ? StringFogHelper.decode("") : StringFogHelper.decode(""), StringFogHelper.decode(""));
                llVoiceTimeRoot.setVisibility(View.VISIBLE);
                tvInputLk.setText(StringFogHelper.decode("") + sendUser.getSendUserName());
                VoicePlayer.getInstance().stop();
                boolean voicePermission = ContextCompat.checkSelfPermission(DriftCommentActivity.this, StringFogHelper.decode("")) == PackageManager.PERMISSION_GRANTED;
                if (!voicePermission) {
                    ActivityCompat.requestPermissions(DriftCommentActivity.this, new String[]{StringFogHelper.decode("")}, 123);
                    return false;
                }
                boolean storagePermission = ContextCompat.checkSelfPermission(DriftCommentActivity.this, StringFogHelper.decode("")) == PackageManager.PERMISSION_GRANTED;
                if (!storagePermission) {
                    ActivityCompat.requestPermissions(DriftCommentActivity.this, new String[]{StringFogHelper.decode("")}, 123);
                    return false;
                }
                showVoicePanel();
                setVoiceAnimation(true);
                return true;
            }

            @Override
            public void onPressed(boolean check) {
                tvInputLk.setText(StringFogHelper.decode("") + sendUser.getSendUserName());
                if (check) {
                    ToastUtils.showToastThrottled(StringFogHelper.decode(""));
                    // voicePanel is only created in showVoicePanel, which runs only after
                    // shouldHandlePress has returned true.
                    voicePanel.onPermissionChecked(false);
                } else {
                    fetchVoiceAdjust();
                    tvInputLk.postDelayed(this::releaseTouch, 500);
                }
                tvInputLk.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llVoiceTimeRoot.setVisibility(View.GONE);
                    }
                }, 500);
                setVoiceAnimation(false);
            }

            private void releaseTouch() {
                voicePanel.onPermissionChecked(true);
            }
        });
    }

    /**
     * One DriftVoiceRecordPresenter is created lazily and reused for every later press. Each press
     * calls onPermissionResult(3) and then openSettings on it.
     */
    private void showVoicePanel() {
        if (voicePanel == null) {
            voicePanel = new DriftVoiceRecordPresenter(this);
        }
        voicePanel.onPermissionResult(3);
        voicePanel.openSettings();
    }

    /**
     * Posted to the view so the swap runs on the UI thread. While recording, the Lottie view loops
     * with MAX_VALUE repeats until isStart false hides it again.
     */
    private void setVoiceAnimation(boolean isStart) {
        llTimeAudition.post(new Runnable() {
            @Override
            public void run() {
                if (!isStart) {
                    llTimeAudition.setVisibility(View.GONE);
                    ivTimeAudition.setVisibility(View.VISIBLE);
                } else {
                    ivTimeAudition.setVisibility(View.GONE);
                    llTimeAudition.setVisibility(View.VISIBLE);
                    llTimeAudition.setAnimation(StringFogHelper.decode(""));
                    llTimeAudition.setRepeatCount(Integer.MAX_VALUE);
                    llTimeAudition.addAnimatorListener(new Animator.AnimatorListener() {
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
                    llTimeAudition.playAnimation();
                }
            }
        });
    }


    /**
     * Swaps the icon for a Lottie animation. onAnimationEnd puts the icon back and hides the
     * animation.
     */
    private void playLikeAnimation() {
        ivLikeIcon.setImageResource(R.drawable.voice_drift_comment_give_like_already_icon);
        ivLikeIcon.setVisibility(View.GONE);
        lottieLike.setVisibility(View.VISIBLE);
        lottieLike.setAnimation(StringFogHelper.decode(""));
        lottieLike.setRepeatCount(Integer.MAX_VALUE);
        lottieLike.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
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
        // This overrides the MAX_VALUE set above, so the animation plays once and its end listener
        // restores the icon.
        lottieLike.setRepeatCount(0);
        lottieLike.playAnimation();
    }

    /**
     * isPlayVoice false would only make sure the file is local without playing it. Each path out
     * of the download or local branch dismisses the loading dialog: the local branch, completed
     * and error.
     */
    private void playVoice(boolean isPlayVoice) {
        if (bottleInfo == null) {
            return;
        }
        resetVoiceDuration();
        VoicePlayer.getInstance().stop();
        LoadingDialogManager.getInstance().showPlain(this);
        String voiceUrl = bottleInfo.getDriftBottleInfo().getVoiceUrl();
        String fullUrl = StringFogHelper.decode("") + voiceUrl;
        // A local path from the intent or from an earlier download skips the network entirely.
        if (!TextUtils.isEmpty(localVoicePath)) {
            LoadingDialogManager.getInstance().dismissDelayed();
            if (isPlayVoice) {
                setVoicePlaying(true);
                uploadVoiceThen(this::onVoicePlayFinished, localVoicePath);
            }
            return;
        }

        // setPath with true treats the download directory as a folder, so FileDownloader picks the
        // file name inside it.
        com.liulishuo.filedownloader.FileDownloader.getImpl()
                .create(fullUrl)
                .setPath(FileUtils.getDownloadDir(), true)
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        LoadingDialogManager.getInstance().dismissDelayed();
                        // The downloaded path is kept both here and in
                        // DriftPickResultDialog.voicePath, so the next tap plays without
                        // downloading.
                        localVoicePath = task.getTargetFilePath();
                        DriftPickResultDialog.voicePath = localVoicePath;
                        if (isPlayVoice) {
                            setVoicePlaying(true);
                            uploadVoiceThen(new Runnable() {
                                @Override
                                public void run() {
                                    setVoicePlaying(false);
                                }
                            }, task.getTargetFilePath());
                        }
                    }

                    @Override
                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                        ToastUtils.showToastThrottled(StringFogHelper.decode(""));
                        LogUtils.logDebugChunked(StringFogHelper.decode("") + e.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }
                }).start();
    }

    /**
     * Completion callback for local playback. It resets the bubble to its idle look.
     */
    private void onVoicePlayFinished() {
        setVoicePlaying(false);
    }

    /**
     * Cancels any running countdown and shows the stored length in seconds. For example, a voice
     * duration of 15000 ms shows formatDuration(15). A duration of -1 or 0 hides the label.
     */
    private void resetVoiceDuration() {
        if (voiceCountdown != null) {
            voiceCountdown.cancel();
        }
        setVoicePlaying(false);
        if (bottleInfo.getDriftBottleInfo().getVoiceDuration() != -1 && bottleInfo.getDriftBottleInfo().getVoiceDuration() != 0) {
            tvVoiceDuration.setVisibility(View.VISIBLE);
            tvVoiceDuration.setText(DateUtils.formatDuration(bottleInfo.getDriftBottleInfo().getVoiceDuration() / 1000));
        } else {
            tvVoiceDuration.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces any running timer. A 5 s clip gets a 6000 ms timer with 1000 ms ticks, and each
     * tick shows millisUntilFinished / 1000 rounded down. onFinish shows the full stored duration
     * again.
     */
    private void startCountdown(long seconds) {
        if (voiceCountdown != null) {
            voiceCountdown.cancel();
            voiceCountdown = null;
        }
        voiceCountdown = new CountDownTimer((seconds + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.decode("") + millisUntilFinished);
                // Null checks guard ticks that run after the views are gone.
                if (tvVoiceDuration != null) {
                    tvVoiceDuration.setVisibility(View.VISIBLE);
                    tvVoiceDuration.setText(DateUtils.formatDuration(millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (tvVoiceDuration != null) {
                    tvVoiceDuration.setVisibility(View.VISIBLE);
                    tvVoiceDuration.setText(DateUtils.formatDuration(bottleInfo.getDriftBottleInfo().getVoiceDuration() / 1000));
                }
            }
        };
        voiceCountdown.start();
    }

    /**
     * Plays the file at path through the shared VoicePlayer after stopping any reply playback in
     * the main list. onPrepared writes the measured length back into the bottle as milliseconds,
     * so later resetVoiceDuration calls show it, then starts the countdown. onCompletion runs
     * onFinished.
     */
    private void uploadVoiceThen(Runnable onFinished, String path) {
        if (replyAdapter != null) {
            replyAdapter.stopPlayback();
        }
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int seconds) {
                LogUtils.logDebugChunked(StringFogHelper.decode("") + seconds);
                bottleInfo.getDriftBottleInfo().setVoiceDuration(seconds * 1000);
                long duration = seconds;
                tvVoiceDuration.setText(DateUtils.formatDuration(duration));
                startCountdown(duration);
            }

            @Override
            public void onCompletion() {
                onFinished.run();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Sets the bubble label and background at once, then swaps the static icon and the looping
     * Lottie view on the UI thread.
     */
    private void setVoicePlaying(boolean isPlaying) {
        if (isPlaying) {
            tvVoiceMsg.setText(StringFogHelper.decode(""));
            rlVoiceMsg.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        } else {
            tvVoiceMsg.setText(StringFogHelper.decode(""));
            rlVoiceMsg.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_bg);
        }
        userVoiceAudition.post(new Runnable() {
            @Override
            public void run() {
                if (!isPlaying) {
                    userVoiceAudition.setVisibility(View.GONE);
                    ivUserVoiceAudition.setVisibility(View.VISIBLE);
                } else {
                    ivUserVoiceAudition.setVisibility(View.GONE);
                    userVoiceAudition.setVisibility(View.VISIBLE);
                    userVoiceAudition.setAnimation(StringFogHelper.decode(""));
                    userVoiceAudition.setImageAssetsFolder(StringFogHelper.decode(""));
                    userVoiceAudition.setRepeatCount(Integer.MAX_VALUE);
                    userVoiceAudition.addAnimatorListener(new Animator.AnimatorListener() {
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
                    // This last repeat count is the one in effect when playAnimation starts.
                    userVoiceAudition.setRepeatCount(99999);
                    userVoiceAudition.playAnimation();
                }
            }
        });
    }

    /**
     * Empty handling covers three cases: no reply info, no data, and no enabled replies. The
     * filter removes disabled replies from the bottle's own list, so onSecondReplyPosted and
     * showUserReply later search only enabled replies. The adapter gets a separate page list
     * holding the first 30 replies plus ad placeholders.
     */
    private void showReplyList() {
        LogUtils.logDebugChunkedTagged(StringFogHelper.decode("") + JsonUtils.toJsonString(bottleInfo));
        DriftBottleServerInfo.ReplyListInfo replyListInfo = bottleInfo.getReplyListInfo();
        if (replyListInfo == null) {
            showEmptyReply();
            return;
        }
        List<DriftBottleServerInfo.ReplyDetailBean> data = replyListInfo.getData();
        if (data == null || data.size() == 0) {
            showEmptyReply();
            return;
        }
        // drop replies that are no longer enabled
        Iterator<DriftBottleServerInfo.ReplyDetailBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isEnable()) {
                iterator.remove();
            }
        }
        if (data.size() == 0) {
            showEmptyReply();
            return;
        }
        ((CommentPresenterImpl) presenter).setReplies(data);
        replyDetails = data;
        rlEmptyReplyRoot.setVisibility(View.GONE);
        // Counts enabled replies only. bindBottleInfo uses this value in the read-count formula.
        replyCount = data.size();
        // the list shows 30 replies per page
        List<DriftBottleServerInfo.ReplyDetailBean> list = new ArrayList<>();
        if (replyDetails.size() <= 30) {
            list.addAll(replyDetails);
        } else {
            list.addAll(replyDetails.subList(0, 30));
        }
        // Placeholders go into the page list only. replyDetails keeps just real replies, so the
        // subList bounds in loadMoreReplies are unaffected.
        insertAdPlaceholders(list);
        LogUtils.logDebugChunkedAlt(StringFogHelper.decode("") + list.size() + StringFogHelper.decode("") + replyDetails.size());
        replyAdapter = new DriftBottleReplyListAdapter(getHostActivity(), driftId, bottleInfo, list);
        replyAdapter.setActionListener(new DriftBottleReplyListAdapter.ReplyActionListener() {
            @Override
            public void onSelectionReset() {
                resetVoiceDuration();
                setVoicePlaying(false);
            }

            @Override
            public void onReplyOpened() {
                stopReplyPlayback();
            }

            @Override
            public void onItemLiked(int position) {
                if (userReplyAdapter != null) {
                    userReplyAdapter.notifyItemChanged(position);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(replyAdapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableRefresh(false);
        // The lambda captures the same page list the adapter holds, so loadMoreReplies appends
        // straight into the adapter's data.
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) layout -> loadMoreReplies(list, layout));
        // With 25 replies, 30 > 25, so load-more is marked finished at once. With exactly 30 it
        // stays enabled, and the next load-more adds subList(30, 30), which is empty.
        if (pageIndex * 30 > replyDetails.size()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        showUserReply();
    }

    /**
     * With 75 replies: the first load goes to the second branch and adds 30–60 (pageIndex 2). The
     * next goes to the first branch and adds 60–75 (pageIndex 3). The third reaches the third
     * branch, since 90 > 75, and marks no more data. The first branch finishes without setting
     * no-more-data, so one extra pull is needed to reach that state.
     */
    private void loadMoreReplies(List<DriftBottleServerInfo.ReplyDetailBean> list, RefreshLayout layout) {
        int nextPage = pageIndex + 1;
        LogUtils.logDebugChunkedAlt(StringFogHelper.decode("") + list.size() + StringFogHelper.decode("") + replyDetails.size());
        LogUtils.logDebugChunkedAlt(StringFogHelper.decode("") + pageIndex);
        int nextEnd = nextPage * 30;
        if (nextEnd >= replyDetails.size() && pageIndex * 30 <= replyDetails.size()) {
            // last page: append whatever is left
            LogUtils.logDebugChunkedAlt(StringFogHelper.decode(""));
            list.addAll(replyDetails.subList(pageIndex * 30, replyDetails.size()));
            pageIndex++;
            layout.finishLoadMore(true);
            replyAdapter.notifyDataSetChanged();
        } else if (nextEnd < replyDetails.size()) {
            LogUtils.logDebugChunkedAlt(StringFogHelper.decode(""));
            list.addAll(replyDetails.subList(pageIndex * 30, nextEnd));
            pageIndex++;
            replyAdapter.notifyDataSetChanged();
            layout.finishLoadMore(true);
        } else if (pageIndex * 30 > replyDetails.size()) {
            LogUtils.logDebugChunkedAlt(StringFogHelper.decode(""));
            layout.finishLoadMore(0, true, true);
        } else {
            LogUtils.logDebugChunkedAlt(StringFogHelper.decode(""));
        }
    }

    /**
     * Inserts empty beans tagged with item types 20 and 10 that carry no reply data. For tier-2
     * users nothing is inserted. They go only into the first page, never into pages added by
     * loadMoreReplies.
     */
    private void insertAdPlaceholders(List<DriftBottleServerInfo.ReplyDetailBean> list) {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        // empty beans with an item type act as ad slots in the reply list
        if (list.size() >= 2) {
            DriftBottleServerInfo.ReplyDetailBean adItem = new DriftBottleServerInfo.ReplyDetailBean();
            adItem.setItemType(20);
            list.add(2, adItem);
        }
        if (list.size() >= 9) {
            DriftBottleServerInfo.ReplyDetailBean adItem = new DriftBottleServerInfo.ReplyDetailBean();
            adItem.setItemType(10);
            list.add(9, adItem);
        }
    }

    /**
     * Runs only for reply type 2 with a message detail. It collects the replies whose id matches
     * the message's first-reply id. The label and view are revealed only if one matches, but the
     * adapter is built either way, so the main list's onItemLiked can always reach it.
     */
    private void showUserReply() {
        if (replyType != 2) {
            return;
        }
        if (userMsgDetail == null) {
            return;
        }
        Iterator<DriftBottleServerInfo.ReplyDetailBean> iterator = bottleInfo.getReplyListInfo().getData().iterator();
        List<DriftBottleServerInfo.ReplyDetailBean> list = new ArrayList<>();
        String driftFirstReplyId = userMsgDetail.getDriftFirstReplyId();
        LogUtils.logDebugChunkedAlt(StringFogHelper.decode("") + JsonUtils.toJsonString(userMsgDetail) + StringFogHelper.decode("") + driftFirstReplyId);
        while (iterator.hasNext()) {
            DriftBottleServerInfo.ReplyDetailBean replyDetail = iterator.next();
            if (TextUtils.equals(driftFirstReplyId, replyDetail.getReplyId())) {
                list.add(replyDetail);
            }
        }
        // With no match, the user-reply views keep their layout visibility while an empty adapter
        // is still attached.
        if (list.size() > 0) {
            tvUserReply.setVisibility(View.VISIBLE);
            userReplyView.setVisibility(View.VISIBLE);
        }
        userReplyAdapter = new DriftBottleReplyListAdapter(getHostActivity(), driftId, bottleInfo, list);
        userReplyAdapter.setActionListener(new DriftBottleReplyListAdapter.ReplyActionListener() {
            @Override
            public void onSelectionReset() {
                resetVoiceDuration();
                setVoicePlaying(false);
            }

            @Override
            public void onReplyOpened() {
                stopReplyPlayback();
            }

            // A like in this list refreshes the same position in the main list, mirroring the main
            // list's listener.
            @Override
            public void onItemLiked(int position) {
                replyAdapter.notifyItemChanged(position);
            }
        });
        // Vertical scrolling is turned off so this short list does not scroll by itself inside the
        // page.
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlReply.setNestedScrollingEnabled(false);
        mRlReply.setHasFixedSize(true);
        mRlReply.setFocusable(false);
        mRlReply.setLayoutManager(layoutManager);
        mRlReply.setAdapter(userReplyAdapter);
        mRlReply.setItemViewCacheSize(-1);
        // Turns off change animations so notifyItemChanged redraws without a cross-fade. The cast
        // sits in a try because the animator may not be a SimpleItemAnimator, in which case the
        // ClassCastException is logged and ignored.
        try {
            RecyclerView.ItemAnimator itemAnimator = mRlReply.getItemAnimator();
            if (itemAnimator != null) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        } catch (Exception e) {
            LogUtils.logDebugChunkedTagged(DriftCommentActivity.class.getCanonicalName() + StringFogHelper.decode("") + e.getMessage());
        }
    }

    private void showEmptyReply() {
        rlEmptyReplyRoot.setVisibility(View.VISIBLE);
    }


    /**
     * Fills the header from the bottle and sender. Gender 1 shows the boy badge and any other
     * value the girl badge. Type 2 is a text bottle, and every other type shows the voice bubble.
     */
    private void bindBottleInfo() {
        DriftBottleServerInfo.DriftBottleInfo bottleDetail = bottleInfo.getDriftBottleInfo();
        sendUser = bottleInfo.getSendUserInfo();
        int msgType = bottleDetail.getType();
        Glide.with(this).load(sendUser.getSendHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserHead);
        String ageText = sendUser.getSendUserAge() + StringFogHelper.decode("");
        tvUserAge.setText(ageText);

        if (sendUser.getSendUserGender() == 1) {
            rlGirl.setVisibility(View.GONE);
            rlBoy.setVisibility(View.VISIBLE);

        } else {
            rlGirl.setVisibility(View.VISIBLE);
            rlBoy.setVisibility(View.GONE);
        }
        // The send time is formatted with Locale.CHINA and the decoded pattern.
        SimpleDateFormat dataFormat = new SimpleDateFormat(StringFogHelper.decode(""), Locale.CHINA);
        tvSendTime.setText(dataFormat.format(new Date(bottleDetail.getSendTime())));
        // Generated only once, as a random 0–999 plus 500 per enabled reply. For example, 3
        // replies and a draw of 412 give 1912. Because the field is static, the same number is
        // shown for later bottles in the process.
        if (readCount == -1) {
            readCount = new Random().nextInt(1000) + replyCount * 500;
        }
        // The message text scrolls inside its own view, and its scrollbar never fades.
        tvMsg.setMovementMethod(new ScrollingMovementMethod());
        tvMsg.setScrollbarFadingEnabled(false);
        tvMsg.setScrollBarFadeDuration(0);
        if (msgType == 2) {
            rlVoiceMsg.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(bottleDetail.getText());
            tvReadCount.setText(readCount + StringFogHelper.decode(""));
        } else {
            tvMsg.setVisibility(View.GONE);
            tvReadCount.setText(readCount + StringFogHelper.decode(""));
            rlVoiceMsg.setVisibility(View.VISIBLE);
            long duration = bottleDetail.getVoiceDuration();
            LogUtils.logDebugChunkedTagged(StringFogHelper.decode("") + duration);
            // A duration of -1 or 0 means unknown and hides the label. For example, 42000 ms shows
            // formatDuration(42).
            if (duration != -1 && duration != 0) {
                tvVoiceDuration.setText(DateUtils.formatDuration(duration / 1000));
            } else {
                tvVoiceDuration.setVisibility(View.INVISIBLE);
            }
        }

        tvUserName.setText(sendUser.getSendUserName());
        tvInputLk.setText(StringFogHelper.decode("") + sendUser.getSendUserName());
        // A different text colour applies only when the current user sent the bottle and
        // PermissionChecker.isFreeTierOrConfigured(20007) is true.
        if (bottleInfo.getSendUserInfo().getSendUserId().equals(AppDataManager.getInstance().getUserInfo().getUserId())
                && AppStatsHolder.PermissionChecker.isFreeTierOrConfigured(20007)) {
            tvMsg.setTextColor(Color.parseColor(StringFogHelper.decode("")));
        } else {
            tvMsg.setTextColor(Color.parseColor(StringFogHelper.decode("")));
        }
        updateVipDecoration();
    }

    /**
     * Shows a decoration only on the current user's own bottle with a nonzero VIP type: type 1
     * uses the regular drawables and type 10 the super drawables. Any other nonzero type leaves
     * both views as they were.
     */
    public void updateVipDecoration() {
        String userId = AppDataManager.getInstance().getUserInfo().getUserId();
        int vipIcon = VipUtils.getVipType2();
        if (vipIcon != 0 && userId.equals(sendUser.getSendUserId())) {
            if (vipIcon == 1) {
                ivVipIconDecoration.setVisibility(View.VISIBLE);
                rlVipIconShape.setVisibility(View.VISIBLE);
                ivVipIconDecoration.setImageResource(R.drawable.voice_common_vip_user_icon_decoration);
                rlVipIconShape.setBackgroundResource(R.drawable.voice_common_vip_user_icon_decoration_shape);
            } else if (vipIcon == 10) {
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
     * Replaces the bottle, sender and server like count, then flips liked through toggleLike. That
     * also updates the stored id list and plays or clears the like animation. isFromListView is
     * not read here.
     */
    @Override
    public void onBottleLoaded(DriftBottleServerInfo info, boolean isFromListView) {
        bottleInfo = info;
        sendUser = info.getSendUserInfo();
        likeCount = info.getDriftBottleInfo().getLikeCount();
        toggleLike();
    }

    /**
     * Updates the second-reply count of the first reply with a matching id and redraws the whole
     * main list. If no id matches, nothing changes.
     */
    @Override
    public void onSecondReplyPosted(SecondReplySuccessInfo result) {
        for (DriftBottleServerInfo.ReplyDetailBean replyDetail : bottleInfo.getReplyListInfo().getData()) {
            if (replyDetail.getReplyId().equals(result.getReplyId())) {
                replyDetail.setSecondReplyCount(result.getCurrentSecondReplyCount());
                replyAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Main data entry point. Assigning before bindBottle matters, since bindBottle finishes the
     * screen when bottleInfo is null.
     */
    @Override
    public void onBottleInfoReceived(DriftBottleServerInfo info) {
        bottleInfo = info;
        bindBottle();
    }

    /**
     * Same lookup as onSecondReplyPosted, but copies the new like count into the matching reply.
     */
    @Override
    public void onSecondReplyLiked(SecondReplySuccessInfo info) {
        for (DriftBottleServerInfo.ReplyDetailBean replyDetail : bottleInfo.getReplyListInfo().getData()) {
            if (replyDetail.getReplyId().equals(info.getReplyId())) {
                replyDetail.setLikeCount(info.getLikeCount());
                replyAdapter.notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * Empties the text box and hides the keyboard, for example after a comment has been sent.
     */
    @Override
    public void clearInput() {
        editText.setText("");
        KeyboardUtils.hideKeyboard(editText, this);
    }

    /**
     * The send branch passes the trimmed text, even when it is empty, to the presenter, which
     * decides what to do with it.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.voice_activity_drift_comment_back_iv) {
            finish();
        } else if (viewId == R.id.voice_activity_drift_comment_send_tv) {
            String content = editText.getText().toString().trim();
            ((CommentPresenterImpl) presenter).sendComment(content);

        } else if (viewId == R.id.voice_activity_drift_comment_input_change_ll) {
            // voiceInputMode true means the voice row is showing, so this branch switches back to
            // text and opens the keyboard. The else branch hides the keyboard and text row right
            // away and shows the voice row 300 ms later.
            if (voiceInputMode) {
                if (bottleInfo != null) {
                    EventReporter.reportEventWithLabel(bottleInfo.getDriftBottleInfo().getType() == 1 ? StringFogHelper.decode("") : StringFogHelper.decode(""), StringFogHelper.decode(""));
                }
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setClickable(true);
                ViewKeyboardUtils.showKeyboard(this, editText);
                llInputVoiceRoot.setVisibility(View.GONE);
                llInputTextRoot.setVisibility(View.VISIBLE);
                llVoiceTimeRoot.setVisibility(View.GONE);
                tvInputType.setText(StringFogHelper.decode(""));
                ivInputType.setImageResource(R.drawable.voice_unlock_dialog_audition_icon);
            } else {
                if (bottleInfo != null) {
                    EventReporter.reportEventWithLabel(bottleInfo.getDriftBottleInfo().getType() == 1 ? StringFogHelper.decode("") : StringFogHelper.decode(""), StringFogHelper.decode(""));
                }
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(false);
                ViewKeyboardUtils.hideKeyboard(this, editText);
                editText.postDelayed(this::showVoiceInputRoot, 300);
                llInputTextRoot.setVisibility(View.GONE);
                tvInputType.setText(StringFogHelper.decode(""));
                ivInputType.setImageResource(R.drawable.voice_drift_bottle_throw_text_icon_input);
            }
            // The flag flips only after the branch has read its old value.
            voiceInputMode = !voiceInputMode;
        } else if (viewId == R.id.voice_activity_drift_comment_user_profile) {
            // Tapping the profile area opens the keyboard only on text bottles (type 2).
            if (bottleInfo != null && bottleInfo.getDriftBottleInfo().getType() == 2) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setClickable(true);
                KeyboardUtils.showKeyboard(editText, this);
            }
        }
    }

    private void showVoiceInputRoot() {
        llInputVoiceRoot.setVisibility(View.VISIBLE);
    }


    /**
     * Registers a one-off result handler in DataCache under two decoded keys. Only results with
     * type 2 are passed to the presenter. onDestroy removes the cache entries.
     */
    private void fetchVoiceAdjust() {
        DataCache.getInstance().putServiceEntry(new ResultHandler<DriftVoiceAdjustResult>(StringFogHelper.decode(""), StringFogHelper.decode("")) {
            @Override
            public void onResult(DriftVoiceAdjustResult data) {
                int state = data.getType();
                LogUtils.logDebugChunkedTagged(StringFogHelper.decode("") + data);
                if (state == 2) {
                    ((CommentPresenterImpl) presenter).handleVoiceAdjust(data);
                }
            }
        });
    }

    /**
     * Stops playback and releases ads as soon as the screen is finishing, without waiting for
     * onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            stopReplyPlayback();
            clearVoiceState();
        }
    }

    /**
     * Despite its name, this only logs and releases the native ads NativeAdCache has handed out
     * for one slot.
     */
    private void clearVoiceState() {
        LogUtils.logDebugTagged(StringFogHelper.decode(""), StringFogHelper.decode(""));
        NativeAdCache.getInstance().releaseUsedAds(StringFogHelper.decode(""));
    }

    /**
     * Stops the shared VoicePlayer and clears the selected reply in the main list. The user-reply
     * list is not touched.
     */
    private void stopReplyPlayback() {
        VoicePlayer.getInstance().stop();
        if (replyAdapter != null) {
            replyAdapter.clearSelection();
        }
    }

    /**
     * Drops pending callbacks on mainHandler, stops playback, releases ads and removes the
     * DataCache entries.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        stopReplyPlayback();
        clearVoiceState();
        DataCache.getInstance().removeServiceEntry(StringFogHelper.decode(""), StringFogHelper.decode(""));
        DataCache.getInstance().removeServiceEntry(StringFogHelper.decode(""), StringFogHelper.decode(""));
        DataCache.getInstance().clearServiceEntries(StringFogHelper.decode(""));
    }


    @Override
    public void requestPermission() {

    }

    /**
     * Shows the given text in the recording timer label.
     */
    @Override
    public void onPermissionNeeded(String text) {
        tvTimeRecord.setText(text);
    }

    @Override
    public void onRationaleShown() {

    }

    @Override
    public void checkPermission() {

    }

    @Override
    public void release() {

    }

    /**
     * Each reported height change logs an event by bottle type and, once the sender is known,
     * fills the hint with the sender's name.
     */
    @Override
    public void onKeyboardHeightChanged(int v) {
        if (bottleInfo != null) {
            EventReporter.reportEventWithLabel(bottleInfo.getDriftBottleInfo().getType() == 1 ? StringFogHelper.decode("") : StringFogHelper.decode(""), StringFogHelper.decode(""));
        }
        if (sendUser != null) {
            editText.setHint(String.format(StringFogHelper.decode(""), sendUser.getSendUserName()));
        }
    }

    @Override
    public void onKeyboardHidden() {
        // Puts back the plain hint when the keyboard hides.
        editText.setHint(StringFogHelper.decode(""));
    }

    /**
     * From the intent. Null when the screen was opened with startWithVoicePath.
     */
    private DriftUserMsgInfo.DriftUserMsgDetailBean userMsgDetail;
    /**
     * Enabled replies from the loaded bottle. It is the source every page is cut from.
     */
    private List<DriftBottleServerInfo.ReplyDetailBean> replyDetails;
    /**
     * 2 when startWithMsg found no second-reply id, otherwise -1.
     */
    private int replyType;
    /**
     * Adapter of the user-reply list. It stays null unless showUserReply got past its two checks.
     */
    private DriftBottleReplyListAdapter userReplyAdapter;
    /**
     * Shown by showEmptyReply and hidden once there is at least one enabled reply.
     */
    @BindView(R.id.voice_activity_drift_empty_reply_root)
    RelativeLayout rlEmptyReplyRoot;
    @BindView(R.id.voice_activity_drift_comment_user_reply_view)
    View userReplyView;
    @BindView(R.id.voice_activity_drift_comment_user_reply_tv)
    TextView tvUserReply;
}
