/*
 * Binds the replies under a drift bottle into a multi-type list: ad rows are hidden, guide rows
 * get a random tip, and reply rows show sender info, VIP decoration, like state and either text or
 * a playable voice clip. A voice tap resets every reply. It then either deselects the row that is
 * already selected, or downloads the clip, plays it through the shared VoicePlayer and runs a
 * one-second CountDownTimer that repaints the remaining time. The fields selectedPosition and
 * countDownTimer hold the one active playback, and resetSelection, resetReply, stopPlayback and
 * clearSelection clear them. Likes go through DriftBottleReplyUtils and are mirrored in a locally
 * stored list of liked reply ids, and a ReplyActionListener is told about resets, likes and opened
 * reply details.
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
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftBaseInfo;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.ui.view.activity.DriftSecondCommentActivity;
import com.android.speedx.voice.ui.view.widget.CheckUserDriftDialog;
import com.android.speedx.voice.ui.view.widget.VoiceVipGuideView;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.DriftBottleReplyUtils;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.NativeAdCache;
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

import java.util.List;

public class DriftBottleReplyListAdapter extends BaseMultiItemQuickAdapter<DriftBottleServerInfo.ReplyDetailBean, BaseViewHolder> {
    /**
     * Timer of the clip now playing; startCountdown assigns it, and resetSelection and resetReply
     * cancel it and set it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Adapter position of the reply whose voice was tapped, or -1 when none is; notifyItemChanged
     * on it repaints that row back to its idle look.
     */
    private int selectedPosition = -1;
    private Activity activity;
    private DriftBottleServerInfo serverInfo;
    private ReplyActionListener actionListener;
    private String bottleSource;
    /**
     * Read once in the constructor; when true, replies written by the current user get their own
     * text color in bindUserInfo.
     */
    private boolean featureEnabled;
    /**
     * Read once in the constructor and compared with each reply's sender id in bindUserInfo and
     * bindVipDecoration.
     */
    private String currentUserId;
    /**
     * Read once in the constructor: 0 hides the VIP decoration, 1 and 10 pick the regular or super
     * decoration drawables.
     */
    private int vipLevel;
    /**
     * Counts voice taps over all rows for the adapter's lifetime; it is only ever incremented and
     * is sent with each click event.
     */
    private int clickCount = 0;   // 记录点击次数

    /**
     * Compared with bean.getType(), the kind of reply content, not with the item view type used to
     * pick a layout.
     */
    private static final int TYPE_VOICE = 1;
    private static final int TYPE_COMMENT = 2;
    /**
     * Same value as TYPE_COMMENT, so reply rows are registered under view type 2.
     */
    private static final int TYPE_COMMENT_LEGACY = TYPE_COMMENT;
    /**
     * Item view types returned by getItemType for rows that are not replies; public so callers can
     * put such rows into the data list.
     */
    public static final int TYPE_AD = 10;
    public static final int TYPE_GUIDE = 20;

    public static final String SERVER_TAG = StringFogHelper.encode("");

    /**
     * Captures the feature flag, user id and VIP level once, so later changes show only in a newly
     * built adapter; getUserInfo() must be non-null and data must be non-null because both are
     * dereferenced here. Registers one layout per view type.
     */
    public DriftBottleReplyListAdapter(Activity mContext, String mDriftBottleSource, DriftBottleServerInfo mDriftBottle, List<DriftBottleServerInfo.ReplyDetailBean> data) {
        super(data);
        this.activity = mContext;
        this.serverInfo = mDriftBottle;
        this.bottleSource = mDriftBottleSource;
        this.featureEnabled = AppStatsHolder.PermissionChecker.isFreeTierOrConfigured(20007);
        this.currentUserId = AppDataManager.getInstance().getUserInfo().getUserId();
        this.vipLevel = VipUtils.getVipType2();
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + data.size());
        addItemType(TYPE_COMMENT_LEGACY, R.layout.voice_item_layout_drift_bottle_comment);
        addItemType(TYPE_AD, R.layout.voice_item_layout_drift_bottle_item_native_ad);
        addItemType(TYPE_GUIDE, R.layout.voice_item_layout_comment_guide_item_container);
    }

    @Override
    protected void convert(BaseViewHolder holdfer, DriftBottleServerInfo.ReplyDetailBean bean) {
        // Every row type is bound through convertItem.
        convertItem(holdfer, bean);
    }

    protected void convertItem(BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean bean) {
        // Ad rows are bound by hiding their container; no ad content is filled in here.
        if (bean.getItemType() == TYPE_AD) {
            hideNativeAd(holder);
            return;
        } else if (bean.getItemType() == TYPE_GUIDE) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + holder.getAbsoluteAdapterPosition());
            VoiceVipGuideView guideView = holder.getView(R.id.voice_vip_guide_layout_guide_view);
            if (guideView != null) {
                guideView.setGuideTextTips(VoiceVipGuideView.UserCommentData.CommentPool.randomTip());
            }
            return;
        }
        int type = bean.getType();
        // A disabled reply keeps its row but hides its whole content root with GONE.
        if (bean.isEnable()) {
            holder.getView(R.id.voice_item_drift_first_comment_root).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.voice_item_drift_first_comment_root).setVisibility(View.GONE);
        }
        bindUserInfo(holder, bean);
        RelativeLayout voiceMsgLayout = holder.getView(R.id.voice_item_drift_comment_voice_msg_rl);
        TextView textMsg = holder.getView(R.id.voice_item_drift_comment_text_msg_tv);
        TextView mDriftBottleItemCommentReplyCountTv = holder.getView(R.id.voice_comment_item_second_reply_count_tv);
        LinearLayout mDriftBottleItemCommentSecondReplyLayout = holder.getView(R.id.voice_comment_item_second_reply_root);


        TextView voiceDuration = holder.getView(R.id.voice_item_drift_comment_voice_duration_tv);

        bindLikeAndReply(holder, bean);
        // Voice replies show the clip bar and hide the text view; every other content type does
        // the reverse.
        if (type == TYPE_VOICE) {
            // State 1 shows the full stored length; any other state, such as 2 set while counting
            // down, shows the remaining seconds. The duration is stored in milliseconds, e.g.
            // 65000 becomes 65 s before formatting. A value of -1 or 0 counts as unknown and is
            // hidden with INVISIBLE, which keeps the layout's space.
            if (bean.getClickState() == 1) {
                if (bean.getVoiceDuration() != -1 && bean.getVoiceDuration() != 0) {
                    voiceDuration.setText(formatDuration(bean.getVoiceDuration() / 1000));
                    voiceDuration.setVisibility(View.VISIBLE);
                } else {
                    voiceDuration.setVisibility(View.INVISIBLE);
                }

                updateAuditionView(holder, false);
            } else {
                voiceDuration.setVisibility(View.VISIBLE);
                voiceDuration.setText(formatDuration(bean.getRemainTime()));
                updateAuditionView(holder, true);
            }
            voiceMsgLayout.setVisibility(View.VISIBLE);
            textMsg.setVisibility(View.GONE);

            // Set again on every bind, capturing this holder and bean, so the handler always acts
            // on the row's current bean.
            voiceMsgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetting every bean first means that any row repainted below by
                    // notifyItemChanged is drawn in its idle state.
                    resetAllReplies();
                    clickCount++;
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""),
                            StringFogHelper.encode(""),
                            StringFogHelper.encode(""),
                            String.valueOf(clickCount));                     // 累加点击次数
                    if (actionListener != null) {
                        actionListener.onSelectionReset();
                    }
                    //当前评论已经是选中状态
                    if (selectedPosition == holder.getAdapterPosition()) {
                        getData().get(selectedPosition).reset();
                        notifyItemChanged(selectedPosition);
                        resetSelection();
                        //停止播放
                        VoicePlayer.getInstance().stop();
                        selectedPosition = -1;
                        return;
                    }
                    //从选中状态到选中其他item
                    if (selectedPosition != -1) {
                        getData().get(selectedPosition).reset();
                        notifyItemChanged(selectedPosition);
                    }
                    // Cancelling the old timer here keeps it from writing countdown text into the
                    // previously selected holder.
                    resetSelection();
                    selectedPosition = holder.getAdapterPosition();
                    // Setting state 2 before the download starts means a rebind during the
                    // download already shows the remaining-time view.
                    bean.setClickState(2);//倒计时中
                    //停止播放
                    VoicePlayer.getInstance().stop();
                    playVoice(holder, bean);

                }
            });
        } else {
            voiceMsgLayout.setVisibility(View.GONE);
            textMsg.setVisibility(View.VISIBLE);
        }
        // The second-reply block is shown only for a positive count; the count text is set even
        // when the block is hidden.
        if (bean.getSecondReplyCount() <= 0) {
            mDriftBottleItemCommentSecondReplyLayout.setVisibility(View.GONE);
        } else {
            mDriftBottleItemCommentSecondReplyLayout.setVisibility(View.VISIBLE);
        }
        mDriftBottleItemCommentReplyCountTv.setText(String.valueOf(bean.getSecondReplyCount()));
    }

    private void hideNativeAd(BaseViewHolder holder) {
        RelativeLayout mDriftBottleItemNativeAdContainer = holder.getView(R.id.voice_item_drift_item_native_ad_container);
        mDriftBottleItemNativeAdContainer.setVisibility(View.GONE);
    }

    /**
     * Changes bean state only and repaints nothing; callers follow it with notifyItemChanged or
     * notifyDataSetChanged.
     */
    private void resetAllReplies() { //将点击播放的回复全部重置不点击
        List<DriftBottleServerInfo.ReplyDetailBean> data = getData();
        for (DriftBottleServerInfo.ReplyDetailBean bean : data) {
            bean.reset();
        }
    }

    /**
     * Whole hours are taken off first, so only minutes and seconds are rendered. For example, 3725
     * s leaves 125, giving mm = 2 and ss = 5. Each part below 10 gets a leading piece before its
     * digit, and a separator follows the minutes.
     */
    private String formatDuration(long second) {

        long remainder = second - (int) (second / 3600) * 3600;
        int mm = (int) (remainder / 60);
        int ss = (int) (remainder - mm * 60);
        StringBuilder b = new StringBuilder();
        if (mm < 10) {
            b.append(StringFogHelper.encode(""));
            b.append(mm);
            b.append(StringFogHelper.encode(""));
        } else {
            b.append(mm);
            b.append(StringFogHelper.encode(""));
        }
        if (ss < 10) {
            b.append(StringFogHelper.encode(""));
            b.append(ss);
        } else {
            b.append(ss);
        }
        return b.toString();
    }

    /**
     * The liked look is taken from the locally stored list of liked reply ids, not from the bean's
     * click flag. Three areas of the row (the profile block, the second-reply block and the reply
     * label) all open the reply detail.
     */
    private void bindLikeAndReply(BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean bean) {
        //二级评论layout
        LinearLayout mDriftBottleItemCommentSecondReplyLayout = holder.getView(R.id.voice_comment_item_second_reply_root);

        TextView mDriftBottleItemCommentReplyTV = holder.getView(R.id.voice_item_drift_comment_reply_tv);
        ImageView mDriftBottleItemCommentLikeIV = holder.getView(R.id.voice_comment_item_give_like_count_iv);
        LinearLayout mDriftBottleItemCommentLikeLayout = holder.getView(R.id.voice_comment_item_give_like_count_root_ll);
        TextView mDriftBottleItemCommentLikeCountTV = holder.getView(R.id.voice_comment_item_give_like_count_tv);
        //用户头像和名字
        LinearLayout mDriftBottleItemCommentUserProfileLayout = holder.getView(R.id.voice_item_drift_comment_user_profile);

        // 设置点赞状态和数量
        mDriftBottleItemCommentLikeCountTV.setText(String.valueOf(bean.getLikeCount()));
        // Whether this reply id is in the stored list picks both the count color and the filled or
        // empty heart icon.
        boolean contains = AppStatsHolder.DailyCounterStore.containsInStringList(bean.getReplyId());
        mDriftBottleItemCommentLikeCountTV.setTextColor(Color.parseColor(contains ? StringFogHelper.encode("") : StringFogHelper.encode("")));
        mDriftBottleItemCommentLikeIV.setImageResource(contains ? R.drawable.voice_drift_comment_give_like_already_icon : R.drawable.voice_drift_comment_give_like_not_icon);
        //展开二级回复
        mDriftBottleItemCommentUserProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyDetail(bean);
            }
        });

        //展开二级回复
        mDriftBottleItemCommentSecondReplyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyDetail(bean);
            }
        });
        //展开二级回复
        mDriftBottleItemCommentReplyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyDetail(bean);
            }
        });

        //处理点赞的方法
        mDriftBottleItemCommentLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClickGiveLike guards against a request already in flight: it is set before the
                // request and cleared in both callbacks, so taps made while waiting only show a
                // toast.
                if (bean.isClickGiveLike()) {
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                } else {
                    EventReporter.reportEventWithLabel(
                            StringFogHelper.encode(serverInfo.getDriftBottleInfo().getType() == 1 ?
                                    "" : ""),
                            StringFogHelper.encode(""));
                    bean.setClickGiveLike(true);
                    // The stored list decides the direction: a reply not yet liked passes true and
                    // adds a like, while a reply already liked passes false and removes it.
                    boolean newStatus = AppStatsHolder.DailyCounterStore.containsInStringList(bean.getReplyId());
                    toggleLike(!newStatus, bean, holder);

                }

            }
        });
    }

    /**
     * Reports the tap and preloads two native ads, then opens the second-level comment screen with
     * the bottle sender id, bottle id and source. Finally it clears the selection and repaints the
     * row that was selected.
     */
    private void openReplyDetail(DriftBottleServerInfo.ReplyDetailBean bean) {
        EventReporter.reportEventWithLabel(
                StringFogHelper.encode(serverInfo.getDriftBottleInfo().getType() == 1 ?
                        "" : ""),
                StringFogHelper.encode(""));
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + JsonUtils.toJsonString(bean));
        NativeAdCache.getInstance().loadAdDefaultSize(
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));//预加载原生广告

        NativeAdCache.getInstance().loadAdDefaultSize(
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));

        DriftSecondCommentActivity.launch(activity, bean, new DriftBaseInfo(serverInfo.getSendUserInfo().getSendUserId(), serverInfo.getDriftBottleInfo().getDriftBottleId(), bottleSource));
        resetAllReplies();
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
        // Called without a null check, so setActionListener must have been called before any reply
        // detail is opened.
        actionListener.onReplyOpened();
    }

    private void toggleLike(boolean isCurrentPos, DriftBottleServerInfo.ReplyDetailBean bean, BaseViewHolder holder) {
        // On success the bean takes the server's like count and the view is updated. On error the
        // server message is shown as a toast. Both paths clear the in-flight flag.
        DriftBottleReplyUtils.sendReply(isCurrentPos, bean, bottleSource, new DriftBottleReplyUtils.ReplyCallback() {
            @Override
            public void onSuccess(DriftBottleServerInfo.ReplyDetailBean replyBean, boolean isAdd) {
                // The position is read when the response arrives, so it reflects where the row is
                // at that moment.
                actionListener.onItemLiked(holder.getAdapterPosition());
                //更新点赞数据
                bean.setLikeCount(replyBean.getLikeCount());
                updateLikeView(replyBean, isAdd, holder);
                bean.setClickGiveLike(false);//可以点赞
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.showToastThrottled(errorMessage);
                bean.setClickGiveLike(false);//可以点赞
            }
        });
    }

    /**
     * isAdd adds the reply id to the stored list or removes it. The next bind reads that list, so
     * the liked look survives rebinding.
     */
    private void updateLikeView(DriftBottleServerInfo.ReplyDetailBean bean, boolean isAdd, BaseViewHolder holder) {
        ImageView mDriftBottleItemCommentLikeIV = holder.getView(R.id.voice_comment_item_give_like_count_iv);
        TextView mDriftBottleItemCommentLikeCountTV = holder.getView(R.id.voice_comment_item_give_like_count_tv);
        mDriftBottleItemCommentLikeCountTV.setText(String.valueOf(bean.getLikeCount()));

        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + bean.getReplyId() + StringFogHelper.encode("") + isAdd);
        mDriftBottleItemCommentLikeCountTV.setTextColor(Color.parseColor(isAdd ? StringFogHelper.encode("") : StringFogHelper.encode("")));

        // On add, playLikeAnimation sets the filled icon; on remove, the empty icon is set here
        // directly.
        if (isAdd) {
            AppStatsHolder.DailyCounterStore.appendToStringListB(bean.getReplyId());
            playLikeAnimation(holder);
        } else {
            AppStatsHolder.DailyCounterStore.removeFromStringList(bean.getReplyId());
            mDriftBottleItemCommentLikeIV.setImageResource(R.drawable.voice_drift_comment_give_like_not_icon);
        }
    }

    /**
     * Shows a loading dialog, then downloads the clip from a fixed prefix plus the reply's voice
     * URL into the download directory. The second argument true tells FileDownloader that the path
     * is a directory.
     */
    private void playVoice(BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean bean) {
        LoadingDialogManager.getInstance().showPlain(activity);
        String voiceUrl = bean.getVoiceUrl();
        String downloadUrl = StringFogHelper.encode("") + voiceUrl;

        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + downloadUrl);
        FileDownloader.getImpl().create(downloadUrl)
                .setPath(FileUtils.getDownloadDir(), true)
                .setListener(new AbstractDownloadListenerAdapter() {

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LoadingDialogManager.getInstance().dismissDelayed();
                        DriftBottleReplyListAdapter.this.updateAuditionView(holder, true);
                        startPlayback(new Runnable() {
                            @Override
                            public void run() {
                                resetReply(bean);
                                updateAuditionView(holder, false);
                            }
                        }, task.getTargetFilePath(), holder, bean);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable ex) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + ex.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }
                })
                .start();


    }

    /**
     * onPrepared stores the length in seconds as remaining time and in milliseconds as voice
     * duration, then starts the countdown. onCompletion runs onFinished, repaints the selected row
     * and clears the selection. Playback errors are ignored.
     */
    private void startPlayback(final Runnable onFinished, String filePath, BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean bean) {
        VoicePlayer.getInstance().play(filePath, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int durationSeconds) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + durationSeconds);
                bean.setRemainTime(durationSeconds);
                bean.setClickState(2);
                // Keeping the length in milliseconds lets the idle row later show it without
                // downloading again, e.g. 12 s is stored as 12000 and shown as 12 s through the
                // /1000 in convertItem.
                bean.setVoiceDuration(durationSeconds * 1000);
                startCountdown(holder, bean, durationSeconds);
            }

            @Override
            public void onCompletion() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + filePath);
                onFinished.run();
                notifyItemChanged(selectedPosition);
                selectedPosition = -1;
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Hides the static heart and shows the Lottie view instead; onAnimationEnd swaps them back.
     */
    private void playLikeAnimation(BaseViewHolder holder) {
        ImageView mDriftBottleItemCommentLikeIV = holder.getView(R.id.voice_comment_item_give_like_count_iv);
        LottieAnimationView mDriftBottleItemCommentLikeLT = holder.getView(R.id.voice_comment_item_give_like_count_lt);
        mDriftBottleItemCommentLikeIV.setImageResource(R.drawable.voice_drift_comment_give_like_already_icon);
        mDriftBottleItemCommentLikeIV.setVisibility(View.GONE);
        mDriftBottleItemCommentLikeLT.setVisibility(View.VISIBLE);
        mDriftBottleItemCommentLikeLT.setAnimation(StringFogHelper.encode(""));
        mDriftBottleItemCommentLikeLT.setRepeatCount(Integer.MAX_VALUE);
        mDriftBottleItemCommentLikeLT.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mDriftBottleItemCommentLikeIV.setVisibility(View.VISIBLE);
                mDriftBottleItemCommentLikeLT.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // This later call replaces the Integer.MAX_VALUE set above, so the animation plays once
        // and its end listener restores the heart icon.
        mDriftBottleItemCommentLikeLT.setRepeatCount(0);
        mDriftBottleItemCommentLikeLT.playAnimation();

    }

    /**
     * isPlay chooses the label text and background. The idle branch shows the static icon and
     * hides the animation; the playing branch hides the icon and starts a repeating animation.
     */
    private void updateAuditionView(BaseViewHolder holder, boolean isPlay) {

        RelativeLayout voiceMsgLayout = holder.getView(R.id.voice_item_drift_comment_voice_msg_rl);
        LottieAnimationView lottieAnimationView = holder.getView(R.id.voice_item_drift_comment_voice_msg_audition_lt);
        ImageView auditionIcon = holder.getView(R.id.voice_item_drift_comment_voice_msg_audition_iv);

        if (isPlay) {
            holder.setText(R.id.voice_item_drift_comment_voice_msg_tv, StringFogHelper.encode(""));
            voiceMsgLayout.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        } else {
            holder.setText(R.id.voice_item_drift_comment_voice_msg_tv, StringFogHelper.encode(""));
            voiceMsgLayout.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_bg);
        }

        if (!isPlay) {
            lottieAnimationView.setVisibility(View.GONE);
            auditionIcon.setVisibility(View.VISIBLE);
            return;
        }
        auditionIcon.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation(StringFogHelper.encode(""));
        lottieAnimationView.setImageAssetsFolder(StringFogHelper.encode(""));
        lottieAnimationView.setRepeatCount(Integer.MAX_VALUE);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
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
        // Replaces the Integer.MAX_VALUE set above. The idle branch only hides this view and does
        // not stop the animation.
        lottieAnimationView.setRepeatCount(99999);
        lottieAnimationView.playAnimation();
    }


    /**
     * Fills in name, age, a circle-cropped avatar, gender badge, text, VIP decoration, text color
     * and send time.
     */
    private void bindUserInfo(BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean bean) {
        DriftBottleServerInfo.SendUserInfo sendUserInfo = bean.getReplyUserInfo();
        holder.setText(R.id.voice_item_drift_bottle_comment_user_name, sendUserInfo.getSendUserName());

        holder.setText(R.id.voice_item_drift_bottle_comment_user_age, sendUserInfo.getSendUserAge() + StringFogHelper.encode(""));
        //头像
        ImageView mDriftBottleCommentUserHead = holder.getView(R.id.voice_item_drift_comment_user_head);
        Glide.with(activity)
                .load(sendUserInfo.getSendHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mDriftBottleCommentUserHead);
        mDriftBottleCommentUserHead.setOnClickListener((v) -> {
            openUserProfile(sendUserInfo, v);
        });

        // Gender 1 shows the boy badge; any other value, 0 included, shows the girl badge.
        if (sendUserInfo.getSendUserGender() == 1) { //男
            holder.getView(R.id.voice_view_drift_bottle_pick_result_girl_rl).setVisibility(View.GONE);
            holder.getView(R.id.voice_view_drift_bottle_pick_result_boy_rl).setVisibility(View.VISIBLE);

        } else {
            holder.getView(R.id.voice_view_drift_bottle_pick_result_girl_rl).setVisibility(View.VISIBLE);
            holder.getView(R.id.voice_view_drift_bottle_pick_result_boy_rl).setVisibility(View.GONE);
        }
        TextView mDriftBottleItemCommentTextTV = holder.getView(R.id.voice_item_drift_comment_text_msg_tv);

        mDriftBottleItemCommentTextTV.setText(bean.getText());

        //处理VIP增加装饰效果
        bindVipDecoration(holder, bean);

        // Own replies get a distinct text color only while featureEnabled is true; all other
        // replies get the default color.
        if (featureEnabled && currentUserId.equals(bean.getReplyUserInfo().getSendUserId())) {
            mDriftBottleItemCommentTextTV.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        } else {
            mDriftBottleItemCommentTextTV.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        }

        //设置发送时间
        holder.setText(R.id.voice_item_drift_send_time_tv, DateUtils.formatTimeAgo(bean.getSendTime()));

    }

    private void openUserProfile(DriftBottleServerInfo.SendUserInfo sendUserInfo, View v) {
        CheckUserDriftDialog.show(activity, sendUserInfo);
    }


    /**
     * Only the current user's own replies are decorated, and the style comes from the current
     * user's vipLevel, not from anything stored on the reply.
     */
    public void bindVipDecoration(BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean bean) {
        //处理VIP增加装饰效果
        RelativeLayout mVIPDecorationShape = holder.getView(R.id.voice_mime_tab_msg_user_icon_decoration_shape);
        ImageView mVIPDecoration = holder.getView(R.id.voice_mime_tab_msg_user_icon_decoration);
        //VIP标签
        if (vipLevel == 0 || !currentUserId.equals(bean.getReplyUserInfo().getSendUserId())) {
            mVIPDecoration.setVisibility(View.GONE);
            mVIPDecorationShape.setVisibility(View.GONE);
            return;
        }
        if (vipLevel == 1) {
            mVIPDecoration.setVisibility(View.VISIBLE);
            mVIPDecorationShape.setVisibility(View.VISIBLE);
            mVIPDecoration.setImageResource(R.drawable.voice_common_vip_user_icon_decoration);
            mVIPDecorationShape.setBackgroundResource(R.drawable.voice_common_vip_user_icon_decoration_shape);
        } else if (vipLevel == 10) {
            mVIPDecoration.setVisibility(View.VISIBLE);
            mVIPDecorationShape.setVisibility(View.VISIBLE);
            mVIPDecoration.setImageResource(R.drawable.voice_vip_user_icon_super_decoration);
            mVIPDecorationShape.setBackgroundResource(R.drawable.voice_vip_user_icon_super_decoration_shape);
        }
    }


    /**
     * Clears the selection and cancels the timer. It does not stop the player or touch bean state.
     */
    private void resetSelection() {
        selectedPosition = -1;
        LogUtils.logDebugChunked(StringFogHelper.encode(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void onAttached() {

    }

    /**
     * Idles one bean and cancels the timer. selectedPosition is left for onCompletion to clear
     * after it repaints that row.
     */
    private void resetReply(DriftBottleServerInfo.ReplyDetailBean bean) {
        bean.reset();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * The timer lasts one second longer than the clip and ticks every second. A 5 s clip gives
     * 6000 ms, and each tick stores millisUntilFinished / 1000, so 4300 ms left shows as 4.
     */
    private void startCountdown(BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean bean, int voiceDuration) {
        countDownTimer = new CountDownTimer((voiceDuration + 1) * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + millisUntilFinished);
                // State 2 is set again on each tick, so a rebind in mid-playback still shows the
                // remaining time.
                bean.setClickState(2);//倒计时中
                bean.setRemainTime(millisUntilFinished / 1000);
                TextView voiceDuration = holder.getView(R.id.voice_item_drift_comment_voice_duration_tv);
                voiceDuration.setVisibility(View.VISIBLE);
                voiceDuration.setText(formatDuration(bean.getRemainTime()));
                updateAuditionView(holder, true);
            }

            @Override
            public void onFinish() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + bean);
            }
        };
        countDownTimer.start();
    }

    /** Stops the reply that is playing and puts every reply back to its idle state. */
    public void stopPlayback() {
        // The player is stopped first, then beans are idled and the timer cancelled. The full
        // redraw leaves no row showing a playing state.
        VoicePlayer.getInstance().stop();
        resetAllReplies();
        resetSelection();
        notifyDataSetChanged();
    }

    /**
     * Must be set before any reply detail is opened or any like succeeds, since those paths call
     * the listener without a null check.
     */
    public void setActionListener(ReplyActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * onSelectionReset fires on every voice tap, onItemLiked after a successful like with the row
     * position at response time, and onReplyOpened after the reply detail screen is launched.
     */
    public interface ReplyActionListener {
        void onSelectionReset();

        void onItemLiked(int position);

        void onReplyOpened();
    }

    /**
     * Forgets the selection and cancels the timer, but leaves the player and the bean states as
     * they are.
     */
    public void clearSelection() {
        resetSelection();
    }


}
