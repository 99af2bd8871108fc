/*
 * Backs a RecyclerView list of drift-bottle reply messages. Each row shows the replying user's
 * profile and reply (text or voice) above the current user's own message (text or voice). Rows are
 * ordered unread first, then by reply send time, newest first. The read state is the readMsgIds
 * list, loaded from AppStatsHolder.DailyCounterStore. Tapping a row's text area marks it read,
 * re-sorts, publishes the unread count through DataCache, then fetches throw records and opens
 * DriftCommentActivity. Tapping a voice bubble downloads the audio with FileDownloader, plays it
 * through VoicePlayer and runs a one-second countdown that redraws the list until playback
 * completes; release() stops the player and timer.
 */
package com.android.speedx.voice.adapter;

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
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.bean.DriftUserMsgInfo;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.ui.view.activity.DriftCommentActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.DriftThrowRecordApi;
import com.android.speedx.voice.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.DateUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DriftUserMsgAdapter extends BaseMultiItemQuickAdapter<DriftUserMsgInfo.DriftUserMsgDetailBean, BaseViewHolder> {
    /**
     * Tag passed to the error log in openDriftComment.
     */
    public static final String       TAG                = StringFogHelper.encode("");
    /**
     * The only item type registered. bindMsgItem binds a row only when the bean reports this type,
     * so beans of any other type are left unbound.
     */
    private static final int         ITEM_TYPE_SELF     = 1;
    /**
     * Formats the reply send time in bindReplyUser; it is used nowhere else.
     */
    private              SimpleDateFormat dateFormat         = new SimpleDateFormat(StringFogHelper.encode(""), Locale.CHINA);
    private              Activity         activity;
    /**
     * Holds at most one live countdown. startCountDown overwrites it, and stopAllPlayback and
     * resetBean cancel it and set it to null.
     */
    private              CountDownTimer   countDownTimer;
    /**
     * A separate list used only for counting unread messages in markAsRead; it need not be the
     * same list as getData().
     */
    private              List<DriftUserMsgInfo.DriftUserMsgDetailBean> userMsgList;
    /**
     * In-memory copy of the read message IDs. markAsRead appends to it and to the persisted store
     * together, so the two stay in step for later binds.
     */
    private              ArrayList<String> readMsgIds;

    /**
     * The list passed to super is the same object sorted here, so the rows appear in read-state
     * order from the first layout.
     */
    public DriftUserMsgAdapter(List<DriftUserMsgInfo.DriftUserMsgDetailBean> data,
            List<DriftUserMsgInfo.DriftUserMsgDetailBean> userMsgList, Activity activity) {
        super(data);
        this.activity = activity;
        this.userMsgList = userMsgList;
        readMsgIds = AppStatsHolder.DailyCounterStore.getStringList();
        sortByReadState(data, readMsgIds);
        // Maps item type 1 to the row layout; every view ID looked up in the bind methods must
        // exist in this layout.
        addItemType(ITEM_TYPE_SELF, R.layout.voice_item_layout_drift_user_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean) {
        bindMsgItem(helper, msgDetailBean);
    }

    /**
     * Binds the reply section, then the user's own section, then the trailing view, then the click
     * handler. A rebind of a recycled holder replaces every listener and visibility that an
     * earlier bind set.
     */
    protected void bindMsgItem(BaseViewHolder helper, DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean) {
        if (ITEM_TYPE_SELF == msgDetailBean.getItemType()) {
            bindReplyUser(helper, msgDetailBean);
            bindMyContent(helper, msgDetailBean);
            View addLocationView = helper.getView(R.id.voice_item_drift_mine_add_location_view);
            // Shows the add-location view only under the row at the last data position. For
            // example, with 4 items only adapter position 3 shows it, and every other row must
            // hide it explicitly because holders are recycled.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                addLocationView.setVisibility(View.VISIBLE);
            } else {
                addLocationView.setVisibility(View.GONE);
            }
            bindTextRootClick(helper, msgDetailBean);
        }
    }

    /**
     * Sorts the list in place. A read message always sorts after an unread one, and ties are
     * ordered by reply send time, newest first. Example: A unread at time 100, B read at 200, C
     * unread at 300 gives C, A, B. ArrayList.contains is linear, so each comparison scans the
     * whole read list.
     */
    public static void sortByReadState(List<DriftUserMsgInfo.DriftUserMsgDetailBean> data, ArrayList<String> readMsgIds) {
        Collections.sort(data, new Comparator<DriftUserMsgInfo.DriftUserMsgDetailBean>() {
            @Override
            public int compare(DriftUserMsgInfo.DriftUserMsgDetailBean o1, DriftUserMsgInfo.DriftUserMsgDetailBean o2) {
                boolean r1 = readMsgIds.contains(o1.getDriftMsgId());
                boolean r2 = readMsgIds.contains(o2.getDriftMsgId());
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")+r1+StringFogHelper.encode("")+r2);
                if (r1 && !r2) {
                    //r1已读，排在后面
                    return 1;
                } else if (!r1 && r2) {
                    return -1;
                } else {
                    //读取状态相同，按发送时间倒序
                    long roTime1 = o1.getReplyUserMsg().getSendTime();
                    long roTime2 = o2.getReplyUserMsg().getSendTime();
                    // Explicit comparison gives descending order without subtracting the two
                    // longs, so large time gaps cannot overflow the int result.
                    if (roTime1 > roTime2) {
                        return -1;
                    } else if (roTime1 == roTime2) {
                        return 0;
                    }
                    return 1;
                }
            }
        });
    }

    /**
     * The listener captures the bean bound at this moment, so a recycled holder always opens the
     * message it currently shows.
     */
    private void bindTextRootClick(BaseViewHolder helper, final DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean) {
        LinearLayout textRootContainer = helper.getView(R.id.voice_item_drift_mine_text_root);
        textRootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                openDriftComment(msgDetailBean);
            }
        });
    }

    /**
     * Shows a cancelable loading dialog and marks the message read before the network request, so
     * the unread flag clears even if the fetch fails. It fetches the throw records of the
     * message's drift user and looks for the record whose bottle ID equals the message's bottle
     * ID; that record's URL is passed to DriftCommentActivity. Each failure branch shows a toast,
     * logs, dismisses the dialog and returns.
     */
    private void openDriftComment(final DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean) {
        String json = JsonUtils.toJsonString(msgDetailBean);
        LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + json);

        LoadingDialogManager.getInstance().showCancelable(activity, true);
        markAsRead(msgDetailBean);
        DriftThrowRecordApi.fetchRecord(msgDetailBean.getDriftUserId(), new RequestCallback<DriftThrowRecordInfoBean>() {
            @Override
            public void onSuccess(DriftThrowRecordInfoBean driftThrowRecordInfoBean) {
                if (driftThrowRecordInfoBean == null) {
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    LoadingDialogManager.getInstance().dismissDelayed();
                    return;
                }
                List<DriftThrowRecordInfoBean.DriftRecordDetailBean> data = driftThrowRecordInfoBean.getData();
                // A null record list and an empty one are handled the same way.
                if (data == null || data.size() == 0) {
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    LoadingDialogManager.getInstance().dismissDelayed();
                    return;
                }
                DriftThrowRecordInfoBean.DriftRecordDetailBean recordDetailBean = null;
                // The first record with a matching bottle ID is used, and the scan stops there.
                for (DriftThrowRecordInfoBean.DriftRecordDetailBean bean : data) {
                    if (bean.getDriftBottleId().equals(msgDetailBean.getDriftBottleId())) {
                        recordDetailBean = bean;
                        break;
                    }
                }
                // Reached when records exist but none belongs to this bottle.
                if (recordDetailBean == null) {
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    LoadingDialogManager.getInstance().dismissDelayed();
                    return;
                }

                String driftUrl = recordDetailBean.getDriftUrl();
                LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + driftUrl +
                        StringFogHelper.encode("") + msgDetailBean.getDriftSecondReplyId());
                // The whole message bean goes to the comment screen along with the record URL.
                DriftCommentActivity.startWithMsg(activity, driftUrl, msgDetailBean);
            }

            @Override
            public void onError(RequestException e) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
            }
        });
    }

    /**
     * Adds the ID only on its first tap, so the in-memory list and the store never get a duplicate
     * and the list is re-sorted and redrawn only when the state changes. The unread count is
     * recomputed and dispatched on every call, even when the message was already read.
     */
    private void markAsRead(DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean) {
        if (!readMsgIds.contains(msgDetailBean.getDriftMsgId())) {
            readMsgIds.add(msgDetailBean.getDriftMsgId());
            AppStatsHolder.DailyCounterStore.appendToStringList(msgDetailBean.getDriftMsgId());
            // Re-sorting moves the tapped row below the unread ones, and the full refresh
            // repositions every row.
            sortByReadState(getData (), readMsgIds);
            notifyDataSetChanged();
        }
        //统计未读消息数并分发
        ArrayList<String> list = AppStatsHolder.DailyCounterStore.getStringList();
        int count = 0;
        for (DriftUserMsgInfo.DriftUserMsgDetailBean bean : userMsgList) {
            if (!list.contains(bean.getDriftMsgId())) {
                count++;
            }
        }
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + count
                +StringFogHelper.encode("") + count);
        // Publishes the unread count to every service registered with DataCache under a fixed key.
        DataCache.getInstance().dispatchAllServices( StringFogHelper.encode(""), count);
    }

    /**
     * Binds the current user's own message. A bean type of 1 shows the voice bubble and any other
     * value shows the text.
     */
    private void bindMyContent(BaseViewHolder helper, final DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean) {
        TextView commentContent = helper.getView(R.id.voice_item_drift_reply_text_tv);
        RelativeLayout voiceMsgContainer = helper.getView(R.id.voice_item_drift_user_msg_my_voice_msg_rl);
        TextView duration = helper.getView(R.id.voice_item_drift_reply_comment_voice_duration_tv);
        TextView newReplayTag = helper.getView(R.id.voice_item_drift_reply_user_comment_type_tv);
        final DriftUserMsgInfo.DriftUserMsgDetailBean.DriftCurrentUserMsg currentUserMsg = msgDetailBean.getCurrentUserMsg();
        final DriftUserMsgInfo.DriftUserMsgDetailBean.DriftReplyUserMsg replyUserMsg = msgDetailBean.getReplyUserMsg();
        int type = currentUserMsg.getType();
        // A reply level type of 1 picks one tag text; every other value picks the other.
        if (replyUserMsg.getReplyLevelType() == 1) {
            newReplayTag.setText(StringFogHelper.encode(""));
        } else {
            newReplayTag.setText(StringFogHelper.encode(""));
        }
        if (type == 1) {
            commentContent.setVisibility(View.GONE);
            voiceMsgContainer.setVisibility(View.VISIBLE);
            // Click state 1 is the idle state that onCompletion sets. It shows the full length,
            // with the voice duration stored in milliseconds, so 15300 / 1000 gives 15 seconds.
            // Any other state shows the remaining seconds kept up to date by the countdown.
            if (msgDetailBean.getCurrentClickState() == 1) {
                setReplyVoicePlaying(helper, false);
                duration.setText(DateUtils.formatDuration(currentUserMsg.getVoiceDuration() / 1000L));
            } else {
                duration.setText(DateUtils.formatDuration(msgDetailBean.getCurrentRemainTime()));
            }
            bindMyVoiceClick(helper, msgDetailBean, voiceMsgContainer);
        } else {
            commentContent.setText(currentUserMsg.getText());
            commentContent.setVisibility(View.VISIBLE);
            voiceMsgContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The lambda captures this holder and bean, so the click acts on the row as bound.
     */
    private void bindMyVoiceClick(final BaseViewHolder helper, final DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean, RelativeLayout voiceMsgContainer) {
        voiceMsgContainer.setOnClickListener(v -> playMyVoice(helper, msgDetailBean, v));
    }

    /**
     * Passes false so downloadAndPlay uses the current user's voice URL. The first runnable runs
     * once the download completes and the second after playback completes.
     */
    private void playMyVoice(BaseViewHolder helper, DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean, View v) {
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
        downloadAndPlay(false, () -> setMyVoicePlaying(helper), () -> setMyVoicePlayingAlt(helper), msgDetailBean);
    }

    private void setMyVoicePlaying(BaseViewHolder helper) {
        setReplyVoicePlaying(helper, true);
    }

    private void setMyVoicePlayingAlt(BaseViewHolder helper) {
        setReplyVoicePlaying(helper, true);
    }

    /**
     * Switches the reply voice bubble between playing and idle. Idle cancels and hides the Lottie
     * animation and shows the static icon; playing does the reverse and starts a looping
     * animation.
     */
    private void setVoiceMsgPlaying(BaseViewHolder helper, boolean playing) {
        RelativeLayout voiceMsgContainer = helper.getView(R.id.voice_item_drift_user_msg_voice_msg_rl);
        TextView voiceMsgTips = helper.getView(R.id.voice_item_drift_second_comment_voice_msg_tv);
        ImageView voiceMsgIv = helper.getView(R.id.voice_item_drift_comment_voice_msg_audition_iv);
        LottieAnimationView playingIv = helper.getView(R.id.voice_item_drift_comment_voice_msg_audition_lt);
        if (playing) {
            voiceMsgTips.setText(StringFogHelper.encode(""));
            voiceMsgContainer.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        } else {
            voiceMsgTips.setText(StringFogHelper.encode(""));
            voiceMsgContainer.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_bg);
        }
        // The early return skips the animation setup, so an idle bubble never starts an animation.
        if (!playing) {
            playingIv.setVisibility(View.GONE);
            playingIv.cancelAnimation();
            voiceMsgIv.setVisibility(View.VISIBLE);
            return;
        }

        //播放中动画
        voiceMsgIv.setVisibility(View.GONE);
        playingIv.setVisibility(View.VISIBLE);
        playingIv.setAnimation(StringFogHelper.encode(""));
        playingIv.setImageAssetsFolder(StringFogHelper.encode(""));
        // The later call sets the final repeat count, so the animation loops 99999 times.
        playingIv.setRepeatCount(Integer.MAX_VALUE);
        playingIv.setRepeatCount(99999);
        playingIv.playAnimation();
    }

    /**
     * Drives the bubble bound in bindMyContent (the my-voice container and its icon, animation,
     * tips and duration views), and also changes the tip and duration text colors between states.
     */
    private void setReplyVoicePlaying(BaseViewHolder helper, boolean playing) {
        RelativeLayout voiceMsgContainer = helper.getView(R.id.voice_item_drift_user_msg_my_voice_msg_rl);
        ImageView voiceMsgIv = helper.getView(R.id.voice_item_drift_reply_comment_voice_msg_audition_iv);
        LottieAnimationView playingIv = helper.getView(R.id.voice_item_drift_reply_comment_voice_msg_audition_lt);
        TextView voiceMsgTips = helper.getView(R.id.voice_item_drift_reply_voice_msg_tips_tv);
        if (playing) {
            voiceMsgContainer.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
            voiceMsgTips.setText(StringFogHelper.encode(""));
            voiceMsgTips.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            helper.setTextColor(R.id.voice_item_drift_reply_comment_voice_duration_tv, Color.parseColor(StringFogHelper.encode("")));
        } else {
            voiceMsgContainer.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_item_bg);
            voiceMsgTips.setText(StringFogHelper.encode(""));
            voiceMsgTips.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            helper.setTextColor(R.id.voice_item_drift_reply_comment_voice_duration_tv, Color.parseColor(StringFogHelper.encode("")));
        }
        if (!playing) {
            playingIv.setVisibility(View.GONE);
            voiceMsgIv.setVisibility(View.VISIBLE);
            playingIv.cancelAnimation();
            return;
        }
        //播放中动画
        voiceMsgIv.setVisibility(View.GONE);
        playingIv.setVisibility(View.VISIBLE);
        playingIv.setAnimation(StringFogHelper.encode(""));
        playingIv.setImageAssetsFolder(StringFogHelper.encode(""));
        playingIv.setRepeatCount(Integer.MAX_VALUE);
        playingIv.setRepeatCount(99999);
        playingIv.playAnimation();
    }

    /**
     * Binds the replying user's avatar (circle-cropped by Glide), name, gender badges, age, unread
     * flag, message and send time.
     */
    private void bindReplyUser(BaseViewHolder helper, final DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean) {
        final DriftUserMsgInfo.DriftUserMsgDetailBean.DriftReplyUserMsg replyUserMsg = msgDetailBean.getReplyUserMsg();
        ImageView headIv = helper.getView(R.id.voice_item_drift_user_msg_user_icon_iv);
        TextView userNameTv = helper.getView(R.id.voice_item_drift_user_msg_user_name);
        RelativeLayout rlGirl = helper.getView(R.id.voice_view_drift_bottle_pick_result_girl_rl);
        RelativeLayout rlBoy = helper.getView(R.id.voice_view_drift_bottle_pick_result_boy_rl);
        TextView ageTv = helper.getView(R.id.voice_item_drift_drift_user_msg_user_age);
        RelativeLayout readFlagRl = helper.getView(R.id.voice_item_drift_user_msg_new_msg_tips_rl);
        TextView textMsg = helper.getView(R.id.voice_item_drift_user_msg_text_msg_tv);
        RelativeLayout voiceMsgContainer = helper.getView(R.id.voice_item_drift_user_msg_voice_msg_rl);
        TextView voiceMsgDuration = helper.getView(R.id.voice_item_drift_comment_voice_duration_tv);
        TextView replyTime = helper.getView(R.id.voice_item_drift_send_time_tv);
        DriftBottleServerInfo.SendUserInfo sendUserInfo = replyUserMsg.getReplyUserInfo();
        Glide.with(activity).load(sendUserInfo.getSendHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headIv);
        userNameTv.setText(sendUserInfo.getSendUserName());
        // Gender 1 hides the girl badge and gender 2 hides the boy badge. Any other value leaves
        // both badges visible.
        rlGirl.setVisibility(sendUserInfo.getSendUserGender() == 1 ? View.GONE : View.VISIBLE);
        rlBoy.setVisibility(sendUserInfo.getSendUserGender() == 2 ? View.GONE : View.VISIBLE);
        ageTv.setText(sendUserInfo.getSendUserAge() + StringFogHelper.encode(""));
        // INVISIBLE, unlike GONE, keeps the flag's space, so the row layout does not shift when
        // the message becomes read.
        readFlagRl.setVisibility(readMsgIds.contains(msgDetailBean.getDriftMsgId()) ? View.INVISIBLE : View.VISIBLE);

        if (replyUserMsg.getType() == 1) {
            textMsg.setVisibility(View.GONE);
            voiceMsgContainer.setVisibility(View.VISIBLE);
            // Same idle-versus-playing rule as the own-message bubble, using the reply's own click
            // state and remaining time.
            if (msgDetailBean.getReplyClickState() == 1) {
                setVoiceMsgPlaying(helper, false);
                voiceMsgDuration.setText(DateUtils.formatDuration(replyUserMsg.getVoiceDuration() / 1000L));
            } else {
                voiceMsgDuration.setText(DateUtils.formatDuration(msgDetailBean.getReplyRemainTime()));
            }
            bindReplyVoiceClick(helper, msgDetailBean, voiceMsgContainer);
        } else {
            textMsg.setText(replyUserMsg.getText());
            textMsg.setVisibility(View.VISIBLE);
            voiceMsgContainer.setVisibility(View.GONE);
        }

        // The send time is a millisecond epoch value wrapped in a Date for formatting.
        replyTime.setText(dateFormat.format(new Date(replyUserMsg.getSendTime())));
    }

    private void bindReplyVoiceClick(final BaseViewHolder helper, final DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean, RelativeLayout voiceMsgContainer) {
        voiceMsgContainer.setOnClickListener(v -> playReplyVoice(helper, msgDetailBean, v));
    }

    /**
     * Passes true so downloadAndPlay uses the reply's voice URL. The reply bubble switches to
     * playing once the download completes and back to idle after playback.
     */
    private void playReplyVoice(BaseViewHolder helper, DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean, View v) {
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
        downloadAndPlay(true, () -> playVoiceMsg(helper), () -> stopVoiceMsg(helper), msgDetailBean);
    }

    private void playVoiceMsg(BaseViewHolder helper) {
        setVoiceMsgPlaying(helper, true);
    }

    private void stopVoiceMsg(BaseViewHolder helper) {
        setVoiceMsgPlaying(helper, false);
    }

    /**
     * Calls reset on every bean in the list and cancels the shared timer. It runs before each new
     * playback, so starting one voice clears the countdown of any other.
     */
    private void stopAllPlayback() {
        LogUtils.logDebugChunked(StringFogHelper.encode(""));
        for (DriftUserMsgInfo.DriftUserMsgDetailBean bean : getData ()) {
            bean.reset();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Set to null so the null checks here and in resetBean skip a timer that was already
            // cancelled.
            countDownTimer = null;
        }
    }

    /**
     * Resets only the given bean but still cancels the shared timer, which belongs to whichever
     * message last started playing.
     */
    private void resetBean(DriftUserMsgInfo.DriftUserMsgDetailBean detailBean) {
        detailBean.reset();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Counts down (duration + 1) seconds in one-second ticks; 5 seconds gives a 6000 ms timer.
     * Each tick stores millisUntilFinished / 1000 with truncation (4980 ms left stores 4) and
     * redraws the whole list. onFinish does nothing; onCompletion sets the final zero.
     */
    private void startCountDown(DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean, boolean isReplyMsg, int duration) {
        // The product is computed in int before widening to the long the constructor takes.
        this.countDownTimer = new CountDownTimer((duration + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + millisUntilFinished);
                if (isReplyMsg) {
                    msgDetailBean.setReplyRemainTime(millisUntilFinished / 1000);
                } else {
                    msgDetailBean.setCurrentRemainTime(millisUntilFinished / 1000);
                }
                DriftUserMsgAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
            }
        };
        this.countDownTimer.start();
    }

    /**
     * Stops every bean, the timer and the player before starting, so only one voice plays at a
     * time. It downloads the prefixed voice URL into the download directory, which is treated as a
     * folder because the flag is true. On success it dismisses the loading dialog, runs
     * startRunnable and plays the file. On error it shows a toast and dismisses the dialog, and
     * neither runnable runs.
     */
    private void downloadAndPlay(boolean isReplyMsg, Runnable startRunnable, Runnable completeRunnable, DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean) {
        stopAllPlayback();
        LoadingDialogManager.getInstance().showPlain(activity);
        VoicePlayer.getInstance().stop();

        String audioUrl = isReplyMsg ? msgDetailBean.getReplyUserMsg().getVoiceUrl() : msgDetailBean.getCurrentUserMsg().getVoiceUrl();
        // The stored voice value is joined to a fixed prefix to form the download URL.
        audioUrl =  StringFogHelper.encode("") + audioUrl;
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + audioUrl);

        FileDownloader.getImpl().create(audioUrl)
                .setPath(FileUtils.getDownloadDir(),true).setListener(new AbstractDownloadListenerAdapter() {

            @Override
            protected void completed(BaseDownloadTask task) {
                LoadingDialogManager.getInstance().dismissDelayed();
                startRunnable.run();
                // After playback completes, the bean is reset and the timer cancelled before the
                // UI runnable runs.
                playAudioUrl(msgDetailBean, () -> resetAndRun(msgDetailBean, completeRunnable), task.getTargetFilePath(), isReplyMsg);
            }

            private void resetAndRun(DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean, Runnable completeRunnable) {
                resetBean(msgDetailBean);
                completeRunnable.run();
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LogUtils.logDebugChunked(StringFogHelper.encode("") + e.getMessage());
                LoadingDialogManager.getInstance().dismissDelayed();
            }
        }).start();
    }

    /**
     * onPrepared stores the reported length, sets click state 2 and starts the countdown.
     * onCompletion sets remaining time to 0 and click state 1, runs the completion runnable, then
     * redraws. Because state 1 is set before the redraw, the bind methods show the full duration
     * again.
     */
    private void playAudioUrl(DriftUserMsgInfo.DriftUserMsgDetailBean msgDetailBean, Runnable completeRunnable, final String path, boolean isReplyMsg) {
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int durationSeconds) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + durationSeconds);
                if (isReplyMsg) {
                    msgDetailBean.setReplyRemainTime(durationSeconds);
                    msgDetailBean.setReplyClickState(2);
                } else {
                    msgDetailBean.setCurrentRemainTime(durationSeconds);
                    msgDetailBean.setCurrentClickState(2);
                }
                // Starting the countdown here, after prepare, means it tracks the length the
                // player reports rather than the length stored on the bean.
                startCountDown(msgDetailBean, isReplyMsg, durationSeconds);
            }

            @Override
            public void onCompletion() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + path);
                if (isReplyMsg) {
                    msgDetailBean.setReplyRemainTime(0L);
                    msgDetailBean.setReplyClickState(1);
                } else {
                    msgDetailBean.setCurrentRemainTime(0L);
                    msgDetailBean.setCurrentClickState(1);
                }
                completeRunnable.run();
                // A full refresh is needed because the holder-level runnable updates only one set
                // of views and the bind methods read the new click state.
                notifyDataSetChanged();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Stops the player first, then resets every bean and cancels the timer, so no countdown tick
     * redraws the list after the host is done with it.
     */
    public void release() {
        VoicePlayer.getInstance().stop();
        stopAllPlayback();
    }
}
