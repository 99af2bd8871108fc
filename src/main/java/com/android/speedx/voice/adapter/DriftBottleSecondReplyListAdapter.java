/*
 * Binds a list of second-level replies under one drift-bottle reply into a RecyclerView with three
 * row kinds: reply rows, native-ad rows that are hidden, and guide rows showing a random tip. Each
 * reply row shows the reply itself (text or voice, author, age, gender, avatar, likes, time) and
 * the earlier reply it answers. Tapping a voice bubble resets every row, downloads the audio with
 * FileDownloader, plays it through the shared VoicePlayer, and drives one CountDownTimer that
 * writes remaining seconds into the item and refreshes the whole list. Rebinding reads per-item
 * clickState/preClickState (1 idle, 2 playing) and remaining times. Like taps go through
 * DriftSecondReplyLikeHelper, and liked reply ids are kept in AppStatsHolder.DailyCounterStore,
 * which binding reads to pick the icon and color.
 */
package com.android.speedx.voice.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.ui.view.widget.CheckUserDriftDialog;
import com.android.speedx.voice.ui.view.widget.VoiceVipGuideView;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DriftSecondReplyLikeHelper;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.VipUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.DateUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Items must report one of the three registered row types; any other type has no layout registered
 * in the constructor.
 */
public class DriftBottleSecondReplyListAdapter extends BaseMultiItemQuickAdapter<DriftSecondCommentInfo.DriftSecondDetailInfo, BaseViewHolder> {

    /**
     * Row type for reply rows, registered with the second-comment layout in the constructor.
     */
    public static final int TYPE_SECOND_COMMENT = 2;
    /**
     * Reply content type meaning voice; any other value from getType()/getReplyType() is drawn as
     * text.
     */
    private static final int TYPE_VOICE = 1;
    private static final int TYPE_COMMENT = 2;
    public static final int TYPE_NATIVE_AD = 10;
    public static final int TYPE_COMMENT_GUIDE = 20;
    public static final String DEFAULT_TEXT = StringFogHelper.encode("");
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringFogHelper.encode(""), Locale.CHINA);
    /**
     * Fixed at construction; when true, text replies sent by the current user get a separate text
     * color in bindReply.
     */
    private final boolean highlightSelf;
    /**
     * Read once at construction and compared with each reply's sender id, so a later account
     * change is not seen by this instance.
     */
    private final String currentUserId;
    /**
     * Fixed at construction; 0 disables avatar decoration, while 1 and 10 choose different
     * decoration drawables in applyVipDecoration.
     */
    private final int vipLevel;
    private final Activity activity;
    /**
     * Counts taps on current-reply voice bubbles for the life of this adapter and is sent as an
     * event parameter; it is never reset.
     */
    private int clickCount = 0;
    /**
     * One timer shared by all rows, so only one playback is counted down at a time; cancelled and
     * nulled by resetAllState and resetItemState.
     */
    private CountDownTimer countDownTimer;
    private VoicePlayListener voicePlayListener;
    private ReplyActionListener replyActionListener;
    /**
     * Parent reply passed to DriftSecondReplyLikeHelper with each like or unlike request.
     */
    private DriftBottleServerInfo.ReplyDetailBean replyDetail;
    private String sourceId;

    /**
     * Called by the base adapter for every row it binds, including each refresh caused by
     * notifyDataSetChanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, DriftSecondCommentInfo.DriftSecondDetailInfo item) {
        bindItem(helper, item);

    }

    /**
     * The data list is handed to the base class first so that getData() in resetAllClickStates
     * already sees it.
     */
    public DriftBottleSecondReplyListAdapter(Activity activity, String sourceId, List<DriftSecondCommentInfo.DriftSecondDetailInfo> data,
                                             DriftBottleServerInfo.ReplyDetailBean replyDetail) {
        super(data);
        this.activity = activity;
        this.replyDetail = replyDetail;
        this.sourceId = sourceId;

        highlightSelf = AppStatsHolder.PermissionChecker.isFreeTierOrConfigured(20007);
        currentUserId = AppDataManager.getInstance().getUserInfo().getUserId();
        vipLevel = VipUtils.getVipType2();

        // Forces every initial item into the idle state (state 1, zero remaining time) for both
        // the current and the earlier reply, so no row starts drawn as playing.
        resetAllClickStates();

        addItemType(TYPE_SECOND_COMMENT, R.layout.voice_item_layout_drift_bottle_second_comment);
        addItemType(TYPE_NATIVE_AD, R.layout.voice_item_layout_drift_bottle_item_native_ad);
        addItemType(TYPE_COMMENT_GUIDE, R.layout.voice_item_layout_comment_guide_item_container);
    }


    /**
     * Dispatches on row type; ad and guide rows return early because their layouts lack the reply
     * views used below.
     */
    protected void bindItem(BaseViewHolder holder, DriftSecondCommentInfo.DriftSecondDetailInfo item) {

        if (item.getItemType() == TYPE_NATIVE_AD) {

            // Ad rows are kept in the data but their container is always hidden, so they take no
            // visible space.
            hideNativeAd(holder);

            return;
        } else if (item.getItemType() == TYPE_COMMENT_GUIDE) {
            VoiceVipGuideView voiceVipGuideView = holder.getView(R.id.voice_vip_guide_layout_guide_view);
            if (voiceVipGuideView != null) {
                // A new random tip is picked on every bind, so the tip can change on any full
                // refresh, including each countdown tick.
                voiceVipGuideView.setGuideTextTips(VoiceVipGuideView.UserCommentData.CommentPool.randomTip());
            }
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + holder.getAbsoluteAdapterPosition());
            return;
        }

        // A disabled item keeps its adapter position but its whole root view is collapsed with
        // GONE.
        if (item.isEnable()) {
            holder.getView(R.id.voice_item_drift_second_comment_root).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.voice_item_drift_second_comment_root).setVisibility(View.GONE);
        }

        bindReply(holder, item);
        bindPreReply(holder, item);

        // The divider is hidden only on the row whose adapter position equals the last data index.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.getView(R.id.voice_item_drift_comment_line_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.voice_item_drift_comment_line_view).setVisibility(View.VISIBLE);
        }

    }

    private void hideNativeAd(BaseViewHolder holder) {
        ((RelativeLayout) holder.getView(R.id.voice_item_drift_item_native_ad_container)).setVisibility(View.GONE);
    }

    /**
     * Requires a non-null earlier reply and sender info on the item; both are dereferenced without
     * checks.
     */
    private void bindPreReply(BaseViewHolder holder, DriftSecondCommentInfo.DriftSecondDetailInfo item) {
        DriftSecondCommentInfo.SecondReplyDetailBean currentReplyDetailBean = item.getCurrentReplyDetailBean();
        DriftBottleServerInfo.ReplyDetailBean preReplyDetailBean = item.getPreReplyDetailBean();

        DriftBottleServerInfo.SendUserInfo preUserInfo = preReplyDetailBean.getReplyUserInfo();

        // 当前留言类型
        int currentReplyType = currentReplyDetailBean.getReplyType();

        // 原始评论类型
        int preReplyType = preReplyDetailBean.getType();

        LinearLayout preUserInfoLinearLayout = (LinearLayout) holder.getView(R.id.voice_item_drift_comment_pre_reply_user_info_ll);

        TextView preUserNameTextView = (TextView) holder.getView(R.id.voice_item_drift_reply_user_name_tv);
        TextView preTextMsgTextView = (TextView) holder.getView(R.id.voice_item_drift_reply_text_tv);
        RelativeLayout preReplyCommentVoiceMsgRelativeLayout = (RelativeLayout) holder.getView(R.id.voice_item_drift_reply_comment_voice_msg_rl);
        TextView preTextDurationTextView = (TextView) holder.getView(R.id.voice_item_drift_reply_comment_voice_duration_tv);
        TextView preReplyCommentVoiceMsgTextView = (TextView) holder.getView(R.id.voice_item_drift_reply_comment_voice_msg_tv);
        ImageView preReplyCommentVoiceMsgAuditionIv = (ImageView) holder.getView(R.id.voice_item_drift_reply_comment_voice_msg_audition_iv);
        LottieAnimationView preReplyCommentVoiceMsgAuditionLt = (LottieAnimationView) holder.getView(R.id.voice_item_drift_reply_comment_voice_msg_audition_lt);

        // The earlier reply's sender strip is hidden when the current reply's getReplyType() is
        // voice and shown otherwise.
        if (currentReplyType == TYPE_VOICE) {
            preUserInfoLinearLayout.setVisibility(View.GONE);
        } else {
            preUserInfoLinearLayout.setVisibility(View.VISIBLE);
        }

        if (preReplyType == TYPE_VOICE) {
            // 显示语音
            preTextMsgTextView.setVisibility(View.GONE);
            preReplyCommentVoiceMsgRelativeLayout.setVisibility(View.VISIBLE);
            // This text is overwritten by one of the two branches below, which format the duration
            // with DateUtils.
            preTextDurationTextView.setText(String.format(StringFogHelper.encode(""), preReplyDetailBean.getVoiceDuration() / 1000L));

            // The click listener is reattached on every bind, replacing the one set for the
            // previous item in this recycled holder.
            bindPreVoiceClick(holder, preReplyCommentVoiceMsgRelativeLayout, item, preReplyCommentVoiceMsgAuditionIv, preReplyCommentVoiceMsgAuditionLt);

            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + item.getPreClickState());
            // State 1 shows the idle look and the full length: a voice duration of 15300 divided
            // by 1000L gives 15 seconds by integer division.
            if (item.getPreClickState() == 1) {
                updatePreVoiceMsgView(holder, false);
                preTextDurationTextView.setText(DateUtils.formatDuration(preReplyDetailBean.getVoiceDuration() / 1000L));
            } else {
                // Any other state shows the playing look and the remaining seconds written by
                // startCountDownTimer on each tick.
                preTextDurationTextView.setText(DateUtils.formatDuration(item.getPreRemainTime()));
                updatePreVoiceMsgView(holder, true);
            }

        } else {
            // 显示文字
            preTextMsgTextView.setVisibility(View.VISIBLE);
            preReplyCommentVoiceMsgRelativeLayout.setVisibility(View.GONE);
            preTextMsgTextView.setText(preReplyDetailBean.getText());
        }

        preUserNameTextView.setText(preUserInfo.getSendUserName());
    }

    /**
     * The decoration is shown only when the viewer has a nonzero vipLevel and the reply was sent
     * by the viewer; otherwise both decoration views are hidden.
     */
    public void applyVipDecoration(BaseViewHolder helper, DriftSecondCommentInfo.SecondReplyDetailBean bean) {

        RelativeLayout refUserPic = (RelativeLayout) helper.getView(R.id.voice_mime_tab_msg_user_icon_decoration_shape);
        ImageView userIconDecoration = (ImageView) helper.getView(R.id.voice_mime_tab_msg_user_icon_decoration);

        // Other replies always fall to the else branch, so a recycled row never keeps another
        // user's decoration.
        if (vipLevel != 0 && currentUserId.equals(bean.getReplyUserInfo().getSendUserId())) {
            if (vipLevel == 1) {

                userIconDecoration.setVisibility(View.VISIBLE);
                refUserPic.setVisibility(View.VISIBLE);

                userIconDecoration.setImageResource(R.drawable.voice_common_vip_user_icon_decoration);
                refUserPic.setBackgroundResource(R.drawable.voice_common_vip_user_icon_decoration_shape);
            } else if (vipLevel == 10) {

                userIconDecoration.setVisibility(View.VISIBLE);
                refUserPic.setVisibility(View.VISIBLE);

                userIconDecoration.setImageResource(R.drawable.voice_vip_user_icon_super_decoration);
                refUserPic.setBackgroundResource(R.drawable.voice_vip_user_icon_super_decoration_shape);
            }
        } else {
            userIconDecoration.setVisibility(View.GONE);
            refUserPic.setVisibility(View.GONE);
        }

    }


    /**
     * Plays the earlier reply's voice; the holder captured here is the one bound when the listener
     * was set.
     */
    private void bindPreVoiceClick(BaseViewHolder holder, RelativeLayout preReplyCommentVoiceMsgRl, DriftSecondCommentInfo.DriftSecondDetailInfo item, ImageView preReplyCommentVoiceMsgAuditionIv, LottieAnimationView preReplyCommentVoiceMsgAuditionLt) {


        preReplyCommentVoiceMsgRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置所有状态
                resetAllClickStates();
                // Every item is marked idle and the list redrawn before the new playback, so any
                // other row that looked playing turns idle.
                notifyDataSetChanged();

                if (voicePlayListener != null) {
                    // The host is told before the download starts.
                    voicePlayListener.onVoicePlayRequested();
                }

                // false selects the earlier reply's voice URL; the first runnable runs after the
                // download completes, the second when playback completes.
                downloadAndPlayVoice(holder, false, new Runnable() {
                    @Override
                    public void run() {
                        updatePreVoiceMsgView(holder, true);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        updatePreVoiceMsgView(holder, false);
                    }
                }, item);
            }
        });
    }

    /**
     * Changes only item fields for both halves of every row; the timer and player are stopped
     * later by resetAllState and VoicePlayer.stop in downloadAndPlayVoice.
     */
    private void resetAllClickStates() {
        for (DriftSecondCommentInfo.DriftSecondDetailInfo info : getData()) {
            info.setPreRemainTime(0);
            info.setPreClickState(1);
            info.setRemainTime(0);
            info.setClickState(1);
        }
    }


    /**
     * Draws the like count and liked state and wires the reply-text and like-icon clicks; called
     * on every bind from bindReply.
     */
    private void bindLikeState(BaseViewHolder helper, DriftSecondCommentInfo.DriftSecondDetailInfo item) {

        DriftSecondCommentInfo.SecondReplyDetailBean replyDetailBean = item.getCurrentReplyDetailBean();
        TextView replyTextView = helper.getView(R.id.voice_item_drift_comment_reply_tv);
        ImageView viewLikeCountIv = helper.getView(R.id.voice_second_comment_item_give_like_count_iv);
        TextView viewLikeCountTv = helper.getView(R.id.voice_second_comment_item_give_like_count_tv);

        // 设置赞数量
        viewLikeCountTv.setText(String.valueOf(replyDetailBean.getLikeCount()));

        // 点赞状态
        boolean likeState = AppStatsHolder.DailyCounterStore.containsInStringList(replyDetailBean.getReplyId());
        viewLikeCountTv.setTextColor(Color.parseColor(likeState ? StringFogHelper.encode("") : StringFogHelper.encode("")));

        viewLikeCountIv.setImageResource(likeState ? R.drawable.voice_drift_comment_give_like_already_icon : R.drawable.voice_drift_comment_give_like_not_icon);

        replyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // A tap on the reply text is forwarded to the host with this item, the same call
                // the profile area makes.
                replyActionListener.onItemClick(item);
            }
        });

        viewLikeCountIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isClickGiveLike is set while a request is in flight, so a second tap only shows
                // a toast; both callbacks of toggleLike clear it.
                if (item.isClickGiveLike()) {
                    // 不能重复点击
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    return;
                }

                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                item.setClickGiveLike(true);
                // The stored state is read again at tap time rather than reused from bind time, so
                // the request always flips the current stored state.
                boolean likeState = AppStatsHolder.DailyCounterStore.containsInStringList(replyDetailBean.getReplyId());
                toggleLike(!likeState, item, helper);
            }
        });
    }

    /**
     * isAppend true sends a like and false an unlike; the item's in-flight flag is cleared in both
     * callbacks.
     */
    private void toggleLike(boolean isAppend, DriftSecondCommentInfo.DriftSecondDetailInfo item, BaseViewHolder holder) {
        DriftSecondCommentInfo.SecondReplyDetailBean secondDetailBean = item.getCurrentReplyDetailBean();

        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + isAppend + StringFogHelper.encode("") + JsonUtils.toJsonString(item));

        // The parent reply and this second-level reply both go to the helper, whose callback hands
        // back a bean with the server count.
        DriftSecondReplyLikeHelper.updateLike(isAppend, replyDetail, secondDetailBean, new DriftSecondReplyLikeHelper.ReplyCallback() {
            @Override
            public void onSuccess(DriftSecondCommentInfo.SecondReplyDetailBean replyDetailBean, boolean isAppend) {
                if (replyActionListener != null) {
                    replyActionListener.onRefresh();
                }

                // The returned count is copied into this row's bean so later rebinds show it, not
                // the count from before the tap.
                secondDetailBean.setLikeCount(replyDetailBean.getLikeCount());

                // Redraws this holder and updates the stored liked-id list that bindLikeState
                // reads.
                updateLikeView(item, isAppend, holder);

                item.setClickGiveLike(false);
            }

            @Override
            public void onError(int error, String message) {
                item.setClickGiveLike(false);
                ToastUtils.showToastThrottled(message);
            }
        });
    }

    /**
     * The stored liked-id list is changed here only after server success, so a failed request
     * leaves the icon and stored state as they were.
     */
    private void updateLikeView(DriftSecondCommentInfo.DriftSecondDetailInfo item, boolean isAppend, BaseViewHolder holder) {
        DriftSecondCommentInfo.SecondReplyDetailBean currentReplyDetailBean = item.getCurrentReplyDetailBean();

        ImageView viewLikeCountIv = holder.getView(R.id.voice_second_comment_item_give_like_count_iv);
        TextView viewLikeCountTv = holder.getView(R.id.voice_second_comment_item_give_like_count_tv);

        viewLikeCountTv.setText(String.valueOf(currentReplyDetailBean.getLikeCount()));
        viewLikeCountTv.setTextColor(Color.parseColor(isAppend ? StringFogHelper.encode("") : StringFogHelper.encode("")));

        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + currentReplyDetailBean.getReplyId() + StringFogHelper.encode("") + isAppend);

        if (isAppend) {
            // 保存状态
            AppStatsHolder.DailyCounterStore.appendToStringListB(currentReplyDetailBean.getReplyId());
            // On like, the animation sets the liked icon itself; on unlike, the icon is set
            // directly below.
            playLikeAnimation(holder);
        } else {
            AppStatsHolder.DailyCounterStore.removeFromStringList(currentReplyDetailBean.getReplyId());
            viewLikeCountIv.setImageResource(R.drawable.voice_drift_comment_give_like_not_icon);
        }
    }

    /**
     * Shared path for both voice bubbles: currentReplyComment true plays the current reply's
     * voice, false the earlier reply's.
     */
    private void downloadAndPlayVoice(BaseViewHolder holder, boolean currentReplyComment, Runnable playingRunnable, Runnable errorRunnable, DriftSecondCommentInfo.DriftSecondDetailInfo item) {

        DriftSecondCommentInfo.SecondReplyDetailBean currentReplyDetailBean = item.getCurrentReplyDetailBean();
        DriftBottleServerInfo.ReplyDetailBean preReplyDetailBean = item.getPreReplyDetailBean();

        // Resets every item, cancels any running countdown and refreshes, before the old playback
        // is stopped on the next lines.
        resetAllState();

        // 显示加载对话框
        LoadingDialogManager.getInstance().showPlain(activity);
        // 停止之前的播放
        VoicePlayer.getInstance().stop();
        // 下载语音文件
        String voiceUrl = currentReplyComment ? currentReplyDetailBean.getVoiceUrl() : preReplyDetailBean.getVoiceUrl();
        // The stored voice URL is appended to a constant prefix to form the download address.
        String url = StringFogHelper.encode("") + voiceUrl;
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + url);

        // With the second argument true, FileDownloader treats the download folder as a directory
        // and chooses the file name itself.
        FileDownloader.getImpl().create(url).setPath(FileUtils.getDownloadDir(), true).setListener(new AbstractDownloadListenerAdapter() {
            @Override
            protected void completed(BaseDownloadTask task) {
                // 隐藏加载对话框
                LoadingDialogManager.getInstance().dismissDelayed();
                // The playing look is drawn once the file is on disk, before the player reports it
                // is prepared.
                playingRunnable.run();
                // This runnable is the completion handler: it clears both halves of the item,
                // cancels the shared timer and restores the idle look.
                startVoiceCountdown(item, new Runnable() {
                    @Override
                    public void run() {
                        resetItemState(item);
                        errorRunnable.run();
                    }
                }, task.getTargetFilePath(), currentReplyComment);
            }

            // On download failure the loading dialog is dismissed and a toast shown; the item
            // stays idle from the reset done before the download.
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LogUtils.logDebugChunked(StringFogHelper.encode("") + e.getMessage());
                LoadingDialogManager.getInstance().dismissDelayed();
            }
        }).start();
    }

    /**
     * Plays the file and keeps the item's state in step with playback; which half of the item is
     * updated depends on currentReplyComment.
     */
    private void startVoiceCountdown(DriftSecondCommentInfo.DriftSecondDetailInfo item, Runnable errorRunnable, String path, boolean currentReplyComment) {
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + duration);

                // Setting state 2 makes later rebinds draw the playing look and read the remaining
                // time instead of the full length.
                if (currentReplyComment) {
                    item.setRemainTime(duration);
                    item.setClickState(2);
                } else {
                    item.setPreRemainTime(duration);
                    item.setPreClickState(2);
                }

                // The timer starts only after the player reports a duration, so the download wait
                // is not counted.
                startCountDownTimer(item, currentReplyComment, duration);
            }

            @Override
            public void onCompletion() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + path);

                // On completion the half that played goes back to idle, then the handler clears
                // the whole item and cancels the timer.
                if (currentReplyComment) {
                    item.setRemainTime(0);
                    item.setClickState(1);
                } else {
                    item.setPreRemainTime(0);
                    item.setPreClickState(1);
                }

                errorRunnable.run();

                // The full refresh redraws the row with the idle look and full duration.
                notifyDataSetChanged();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Swaps the static like icon for a Lottie animation and swaps back when it ends.
     */
    private void playLikeAnimation(BaseViewHolder helper) {
        ImageView viewLikeCountIv = helper.getView(R.id.voice_second_comment_item_give_like_count_iv);
        viewLikeCountIv.setImageResource(R.drawable.voice_drift_comment_give_like_already_icon);
        LottieAnimationView drift_comment_item_give_like_count_lt = helper.getView(R.id.voice_second_comment_item_give_like_count_lt);

        viewLikeCountIv.setVisibility(View.GONE);
        drift_comment_item_give_like_count_lt.setVisibility(View.VISIBLE);
        drift_comment_item_give_like_count_lt.setAnimation(StringFogHelper.encode(""));
        // Overwritten by setRepeatCount(0) just before playAnimation, so the animation runs once
        // and onAnimationEnd fires.
        drift_comment_item_give_like_count_lt.setRepeatCount(Integer.MAX_VALUE);
        drift_comment_item_give_like_count_lt.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // When the run ends, the static icon, already set to the liked image above, is
                // shown again and the animation view hidden.
                viewLikeCountIv.setVisibility(View.VISIBLE);
                drift_comment_item_give_like_count_lt.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        drift_comment_item_give_like_count_lt.setRepeatCount(0);
        drift_comment_item_give_like_count_lt.playAnimation();
    }

    /**
     * Draws the earlier reply's voice bubble: flag true gives the playing look with a looping
     * animation, false the idle look with a static icon.
     */
    private void updatePreVoiceMsgView(BaseViewHolder helper, boolean flag) {

        RelativeLayout reply_comment_voice_msg_rl = helper.getView(R.id.voice_item_drift_reply_comment_voice_msg_rl);

        if (flag) {
            helper.setText(R.id.voice_item_drift_reply_comment_voice_msg_tv, StringFogHelper.encode(""));
            helper.setTextColor(R.id.voice_item_drift_reply_comment_voice_msg_tv, Color.parseColor(StringFogHelper.encode("")));
            helper.setTextColor(R.id.voice_item_drift_reply_comment_voice_duration_tv, Color.parseColor(StringFogHelper.encode("")));
            reply_comment_voice_msg_rl.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        } else {
            helper.setText(R.id.voice_item_drift_reply_comment_voice_msg_tv, StringFogHelper.encode(""));
            reply_comment_voice_msg_rl.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_gray_bg);
            helper.setTextColor(R.id.voice_item_drift_reply_comment_voice_msg_tv, Color.parseColor(StringFogHelper.encode("")));
            helper.setTextColor(R.id.voice_item_drift_reply_comment_voice_duration_tv, Color.parseColor(StringFogHelper.encode("")));
        }

        ImageView drift_comment_voice_msg_audition_iv = helper.getView(R.id.voice_item_drift_reply_comment_voice_msg_audition_iv);
        LottieAnimationView drift_comment_voice_msg_audition_lt = helper.getView(R.id.voice_item_drift_reply_comment_voice_msg_audition_lt);

        if (!flag) {
            drift_comment_voice_msg_audition_lt.setVisibility(View.GONE);
            drift_comment_voice_msg_audition_iv.setVisibility(View.VISIBLE);
        } else {
            drift_comment_voice_msg_audition_iv.setVisibility(View.GONE);
            drift_comment_voice_msg_audition_lt.setVisibility(View.VISIBLE);
            drift_comment_voice_msg_audition_lt.setAnimation(StringFogHelper.encode(""));
            drift_comment_voice_msg_audition_lt.setImageAssetsFolder(StringFogHelper.encode(""));
            drift_comment_voice_msg_audition_lt.setRepeatCount(Integer.MAX_VALUE);
            drift_comment_voice_msg_audition_lt.addAnimatorListener(new Animator.AnimatorListener() {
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

            // This count, set just before playAnimation, is the one in effect, so the animation
            // loops while the row stays in the playing look.
            drift_comment_voice_msg_audition_lt.setRepeatCount(99999);
            drift_comment_voice_msg_audition_lt.playAnimation();
        }
    }

    /**
     * Draws the current reply's voice bubble with the same two looks, using its own view ids and
     * idle background.
     */
    private void updateSecondVoiceMsgView(BaseViewHolder holder, boolean flag) {

        RelativeLayout voice_msg_rl = holder.getView(R.id.voice_item_drift_second_comment_voice_msg_rl);

        if (flag) {
            holder.setText(R.id.voice_item_drift_second_comment_voice_msg_tv, StringFogHelper.encode(""));
            holder.setTextColor(R.id.voice_item_drift_second_comment_voice_msg_tv, Color.parseColor(StringFogHelper.encode("")));
            holder.setTextColor(R.id.voice_item_drift_comment_voice_duration_tv, Color.parseColor(StringFogHelper.encode("")));
            voice_msg_rl.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        } else {
            holder.setText(R.id.voice_item_drift_second_comment_voice_msg_tv, StringFogHelper.encode(""));
            voice_msg_rl.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_item_bg);
            holder.setTextColor(R.id.voice_item_drift_second_comment_voice_msg_tv, Color.parseColor(StringFogHelper.encode("")));
            holder.setTextColor(R.id.voice_item_drift_comment_voice_duration_tv, Color.parseColor(StringFogHelper.encode("")));
        }

        ImageView drift_comment_voice_msg_audition_iv = holder.getView(R.id.voice_item_drift_comment_voice_msg_audition_iv);
        LottieAnimationView drift_comment_voice_msg_audition_lt = holder.getView(R.id.voice_item_drift_comment_voice_msg_audition_lt);

        if (!flag) {
            drift_comment_voice_msg_audition_lt.setVisibility(View.GONE);
            drift_comment_voice_msg_audition_iv.setVisibility(View.VISIBLE);
        } else {
            drift_comment_voice_msg_audition_iv.setVisibility(View.GONE);
            drift_comment_voice_msg_audition_lt.setVisibility(View.VISIBLE);
            drift_comment_voice_msg_audition_lt.setAnimation(StringFogHelper.encode(""));
            drift_comment_voice_msg_audition_lt.setImageAssetsFolder(StringFogHelper.encode(""));
            drift_comment_voice_msg_audition_lt.setRepeatCount(Integer.MAX_VALUE);
            drift_comment_voice_msg_audition_lt.addAnimatorListener(new Animator.AnimatorListener() {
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
            // The last repeat count before playAnimation is the one in effect, as in
            // updatePreVoiceMsgView.
            drift_comment_voice_msg_audition_lt.setRepeatCount(99999);
            drift_comment_voice_msg_audition_lt.playAnimation();
        }
    }

    /**
     * Binds the current reply; requires non-null reply and sender info, which are dereferenced
     * without checks.
     */
    private void bindReply(BaseViewHolder holder, DriftSecondCommentInfo.DriftSecondDetailInfo item) {

        DriftSecondCommentInfo.SecondReplyDetailBean currentReplyDetailBean = item.getCurrentReplyDetailBean();

        final int replyType = currentReplyDetailBean.getType();
        RelativeLayout voice_msg_rl = holder.getView(R.id.voice_item_drift_second_comment_voice_msg_rl);
        TextView voiceDurationTextView = holder.getView(R.id.voice_item_drift_comment_voice_duration_tv);
        TextView voiceMsgTextView = holder.getView(R.id.voice_item_drift_second_comment_voice_msg_tv);
        TextView textMsgTextView = holder.getView(R.id.voice_item_drift_comment_text_msg_tv);

        // Like state is bound for every reply row, voice or text.
        bindLikeState(holder, item);

        // getType() decides here, while bindPreReply uses getReplyType() of the same bean to
        // toggle the earlier sender strip.
        if (replyType == TYPE_VOICE) {
            // 显示语音
            voice_msg_rl.setVisibility(View.VISIBLE);
            textMsgTextView.setVisibility(View.GONE);
            voice_msg_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重置所有状态
                    resetAllClickStates();
                    // Counted before the event is sent, so the first tap reports 1.
                    clickCount++;

                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(clickCount));

                    if (voicePlayListener != null) {
                        voicePlayListener.onVoicePlayRequested();
                    }

                    // Redraws every row as idle after resetAllClickStates, before the download
                    // starts.
                    notifyDataSetChanged();

                    // true selects the current reply's voice URL and the second-comment bubble
                    // views.
                    downloadAndPlayVoice(holder, true, new Runnable() {
                        @Override
                        public void run() {
                            updateSecondVoiceMsgView(holder, true);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            updateSecondVoiceMsgView(holder, false);
                        }
                    }, item);
                }
            });

            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + item.getClickState());
            // State 1 shows the full length, for example 8000 divided by 1000L gives 8 seconds;
            // otherwise the remaining seconds from the countdown.
            if (item.getClickState() == 1) {
                updateSecondVoiceMsgView(holder, false);
                voiceDurationTextView.setText(DateUtils.formatDuration(currentReplyDetailBean.getVoiceDuration() / 1000L));
            } else {
                updateSecondVoiceMsgView(holder, true);
                voiceDurationTextView.setText(DateUtils.formatDuration(item.getRemainTime()));
            }

        } else {
            // 显示文字
            voice_msg_rl.setVisibility(View.GONE);
            textMsgTextView.setVisibility(View.VISIBLE);
        }

        // The profile area forwards the item to the host, like the reply text; the avatar opens a
        // dialog instead.
        holder.getView(R.id.voice_item_drift_second_comment_user_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                replyActionListener.onItemClick(item);
            }
        });

        DriftBottleServerInfo.SendUserInfo sendUserInfo = currentReplyDetailBean.getReplyUserInfo();
        holder.setText(R.id.voice_item_drift_bottle_comment_user_name, sendUserInfo.getSendUserName());
        // The age is shown with a constant suffix appended.
        holder.setText(R.id.voice_item_drift_bottle_comment_user_age, sendUserInfo.getSendUserAge() + StringFogHelper.encode(""));

        ImageView voiceRecordAnnouncementIconIv = holder.getView(R.id.voice_item_drift_comment_user_head);
        // Glide is tied to the activity, and CircleCrop draws the avatar as a circle.
        Glide.with(activity).load(sendUserInfo.getSendHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(voiceRecordAnnouncementIconIv);
        voiceRecordAnnouncementIconIv.setOnClickListener(v -> openUserProfile(sendUserInfo, v));

        // Gender 1 shows the boy badge; any other value, including unset, shows the girl badge.
        if (sendUserInfo.getSendUserGender() == 1) {
            holder.getView(R.id.voice_view_drift_bottle_pick_result_girl_rl).setVisibility(View.GONE);
            holder.getView(R.id.voice_view_drift_bottle_pick_result_boy_rl).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.voice_view_drift_bottle_pick_result_girl_rl).setVisibility(View.VISIBLE);
            holder.getView(R.id.voice_view_drift_bottle_pick_result_boy_rl).setVisibility(View.GONE);

        }

        applyVipDecoration(holder, currentReplyDetailBean);

        // Own-message highlight needs both the feature check from construction and a matching
        // sender id.
        if (highlightSelf && currentUserId.equals(currentReplyDetailBean.getReplyUserInfo().getSendUserId())) {
            textMsgTextView.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        } else {
            textMsgTextView.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        }
        holder.setText(R.id.voice_item_drift_comment_text_msg_tv, currentReplyDetailBean.getText());

        dateFormat.format(new Date(currentReplyDetailBean.getSendTime()));
        // The shown time is relative to now, computed from the reply's send time.
        holder.setText(R.id.voice_item_drift_send_time_tv, DateUtils.formatTimeAgo(currentReplyDetailBean.getSendTime()));

    }

    /**
     * Opens the user dialog for the avatar's sender; the view argument is not used here.
     */
    private void openUserProfile(DriftBottleServerInfo.SendUserInfo sendUserInfo, View v) {
        CheckUserDriftDialog.show(activity, sendUserInfo);
    }

    public void setVoicePlayListener(VoicePlayListener listener) {
        this.voicePlayListener = listener;
    }

    /**
     * Resets every item, cancels and drops the shared timer, and refreshes; it does not stop
     * VoicePlayer.
     */
    private void resetAllState() {
        LogUtils.logDebugChunked(StringFogHelper.encode(""));

        for (DriftSecondCommentInfo.DriftSecondDetailInfo info : getData()) {
            info.reset();
        }

        // Nulling the field after cancel lets later calls tell whether a timer is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        notifyDataSetChanged();
    }

    /**
     * Clears both halves of one item, even though only one of them was playing, and cancels the
     * shared timer.
     */
    private void resetItemState(DriftSecondCommentInfo.DriftSecondDetailInfo item) {
        item.setRemainTime(0);
        item.setPreRemainTime(0);
        item.setClickState(1);
        item.setPreClickState(1);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The timer treats duration as seconds: for 5 it runs (5 + 1) * 1000 = 6000 ms with a tick
     * about every 1000 ms.
     */
    private void startCountDownTimer(DriftSecondCommentInfo.DriftSecondDetailInfo item, boolean currentReplyComment, int duration) {
        countDownTimer = new CountDownTimer((duration + 1) * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + millisUntilFinished);

                if (currentReplyComment) {
                    // Integer division turns milliseconds into whole seconds, for example 4998
                    // becomes 4.
                    item.setRemainTime(millisUntilFinished / 1000);
                } else {
                    item.setPreRemainTime(millisUntilFinished / 1000);
                }

                // Each tick refreshes every row, which is how the new remaining time reaches the
                // duration text in bindReply or bindPreReply.
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // onFinish only logs; the item returns to idle on player completion, not when the
                // timer ends.
                LogUtils.logDebugChunked(StringFogHelper.encode("") + item);
            }
        };
        countDownTimer.start();
    }

    /**
     * Public entry for the host; it resets rows and the timer through resetAllState but does not
     * stop playback.
     */
    public void clearState() {
        resetAllState();
    }

    public void setReplyActionListener(ReplyActionListener replyActionListener) {
        this.replyActionListener = replyActionListener;
    }

    /**
     * replyActionListener is called without a null check in the click handlers, so it must be set
     * before rows are tapped; onRefresh runs after a like succeeds.
     */
    public interface ReplyActionListener {
        void onRefresh();

        void onItemClick(DriftSecondCommentInfo.DriftSecondDetailInfo item);
    }

    /**
     * Called before a voice download starts from either bubble; may be left unset.
     */
    public interface VoicePlayListener {
        void onVoicePlayRequested();
    }

}
