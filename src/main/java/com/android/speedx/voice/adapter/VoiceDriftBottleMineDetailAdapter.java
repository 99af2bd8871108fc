/*
 * Shows the replies to a drift bottle in one comment layout. Each row carries the replier's
 * avatar, name, gender badge, age and send time, plus either the reply text or a voice button.
 * convert hands each row to bindItem, which fills in the user details through bindUserInfo and
 * then shows either the text view or the voice button depending on the reply type. Tapping a voice
 * button first notifies an optional PlayClickListener. It then downloads the clip, switches the
 * row to its playing look and plays the clip through the shared VoicePlayer until completion. A
 * single date formatter is reused for every row's send time.
 */
package com.android.speedx.voice.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows are reply beans, and bindItem reads each reply's kind from getType().
 */
public class VoiceDriftBottleMineDetailAdapter extends BaseMultiItemQuickAdapter<DriftBottleServerInfo.ReplyDetailBean, BaseViewHolder> {
    public static final int TYPE_VOICE = 1;
    public static final int TYPE_TEXT = 2;
    private Activity activity;
    private RecyclerView recyclerView;
    /**
     * Optional hook, checked for null before use, that lets the host react to a voice tap.
     */
    private PlayClickListener playListener;
    /**
     * The pattern comes from StringFogHelper, and the locale is China; this one instance formats
     * every row's time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringFogHelper.encode(""), Locale.CHINA);

    public VoiceDriftBottleMineDetailAdapter(Activity activity, List<DriftBottleServerInfo.ReplyDetailBean> data, RecyclerView recyclerView) {
        super(data);
        this.activity = activity;
        this.recyclerView = recyclerView;
        // Only one layout is registered; voice and text replies both use it, and bindItem toggles
        // the views inside it.
        addItemType(TYPE_TEXT, R.layout.voice_item_layout_drift_bottle_comment);
    }

    /**
     * User details are bound first for every row. A type that is neither 1 nor 2 leaves the
     * message views as the recycled holder last had them.
     */
    protected void bindItem(BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean bean) {
        int itemType = bean.getType();
        bindUserInfo(holder, bean);
        if (itemType == TYPE_VOICE) {
            RelativeLayout rlVoiceMsg = (RelativeLayout) holder.getView(R.id.voice_item_drift_comment_voice_msg_rl);
            // The text view is hidden explicitly because the holder may have last shown a text
            // reply.
            holder.getView(R.id.voice_item_drift_comment_text_msg_tv).setVisibility(View.GONE);
            rlVoiceMsg.setVisibility(View.VISIBLE);
            rlVoiceMsg.setVisibility(View.VISIBLE);
            rlVoiceMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order on tap: report the event, notify the host, rebind the list, then start
                    // the download.
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    if (playListener != null) {
                        playListener.onClickPlay();
                    }
                    notifyDataSetChanged();
                    downloadVoice(holder, bean);
                }
            });
        } else if (itemType == TYPE_TEXT) {
            // The reverse of the voice branch, so a holder reused from a voice row hides its voice
            // button.
            holder.getView(R.id.voice_item_drift_comment_text_msg_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.voice_item_drift_comment_voice_msg_rl).setVisibility(View.GONE);
            holder.setText(R.id.voice_item_drift_comment_text_msg_tv, bean.getText());
        }
    }

    /**
     * Passing true to setPath makes FileDownloader treat the download directory as a folder and
     * choose the file name itself. That file path is later read back from
     * task.getTargetFilePath().
     */
    private void downloadVoice(BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean replyDetailBean) {
        LoadingDialogManager.getInstance().showPlain(activity);
        VoicePlayer.getInstance().stop();
        String driftVoiceUrl = replyDetailBean.getVoiceUrl();
        String url = StringFogHelper.encode("") + driftVoiceUrl;
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + url);
        FileDownloader.getImpl()
                .create(url)
                .setPath(FileUtils.getDownloadDir(), true)
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The dialog is closed before the row switches to its playing look and the
                        // clip starts.
                        LoadingDialogManager.getInstance().dismissDelayed();
                        LoadingDialogManager.getInstance().dismissDelayed();
                        setVoicePlaying(holder, true);
                        playVoice(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on playback completion to restore the idle label,
                                // background and icon.
                                setVoicePlaying(holder, false);
                            }
                        }, task.getTargetFilePath());
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the row look is untouched; the user sees a toast, the message
                        // is logged and the dialog is closed.
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + e.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }
                }).start();
    }

    /**
     * onError is empty, so the onFinish Runnable runs only when VoicePlayer reports completion.
     */
    private void playVoice(Runnable onFinish, final String path) {
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + duration);
            }

            @Override
            public void onCompletion() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + path);
                onFinish.run();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Uses the same playing and idle drawables as the record list, applied here to the comment
     * row's voice button.
     */
    private void setVoicePlaying(BaseViewHolder holder, boolean isPlaying) {
        RelativeLayout rlVoiceMsg = (RelativeLayout) holder.getView(R.id.voice_item_drift_comment_voice_msg_rl);
        if (isPlaying) {
            holder.setText(R.id.voice_item_drift_comment_voice_msg_tv, StringFogHelper.encode(""));
            rlVoiceMsg.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        } else {
            holder.setText(R.id.voice_item_drift_comment_voice_msg_tv, StringFogHelper.encode(""));
            rlVoiceMsg.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_bg);
        }

        ImageView voiceImageAudition = (ImageView) holder.getView(R.id.voice_item_drift_comment_voice_msg_audition_iv);
        LottieAnimationView voiceLottieAudition = (LottieAnimationView) holder.getView(R.id.voice_item_drift_comment_voice_msg_audition_lt);
        // The idle state shows the static icon and returns before any animation setup.
        if (!isPlaying) {
            voiceLottieAudition.setVisibility(View.GONE);
            voiceImageAudition.setVisibility(View.VISIBLE);
            return;
        }

        voiceImageAudition.setVisibility(View.GONE);
        voiceLottieAudition.setVisibility(View.VISIBLE);
        //动画执行的结果文件
        voiceLottieAudition.setAnimation(StringFogHelper.encode(""));
        voiceLottieAudition.setImageAssetsFolder(StringFogHelper.encode(""));
        //循环播放
        voiceLottieAudition.setRepeatCount(Integer.MAX_VALUE);
        voiceLottieAudition.addAnimatorListener(new Animator.AnimatorListener() {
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

        //播放动画
        voiceLottieAudition.setRepeatCount(99999);
        voiceLottieAudition.playAnimation();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DriftBottleServerInfo.ReplyDetailBean driftRecordDetailBean) {
        bindItem(baseViewHolder, driftRecordDetailBean);
    }

    /**
     * Glide is bound to the activity and loads the avatar with a circle crop. The send time is
     * passed to Date(long), so it is treated as milliseconds since the epoch.
     */
    private void bindUserInfo(BaseViewHolder holder, DriftBottleServerInfo.ReplyDetailBean bean) {
        DriftBottleServerInfo.SendUserInfo userInfo = bean.getReplyUserInfo();
        ImageView headView = holder.getView(R.id.voice_item_drift_comment_user_head);
        Glide.with(activity)
                .load(userInfo.getSendHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headView);
        holder.setText(R.id.voice_item_drift_bottle_comment_user_name, userInfo.getSendUserName());

        // Only a gender of 1 shows the boy badge; any other value, 0 included, shows the girl
        // badge.
        if (userInfo.getSendUserGender() == 1) {
            holder.getView(R.id.voice_view_drift_bottle_pick_result_girl_rl).setVisibility(View.GONE);
            holder.getView(R.id.voice_view_drift_bottle_pick_result_boy_rl).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.voice_view_drift_bottle_pick_result_girl_rl).setVisibility(View.VISIBLE);
            holder.getView(R.id.voice_view_drift_bottle_pick_result_boy_rl).setVisibility(View.GONE);
        }

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The age number has a suffix appended before it is shown.
        holder.setText(R.id.voice_item_drift_bottle_comment_user_age, userInfo.getSendUserAge() + StringFogHelper.encode(""));
        holder.setText(R.id.voice_item_drift_comment_text_msg_tv, bean.getText());

        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + bean.getSendTime());
        // Formats the send time with the shared formatter, using its pattern and the China locale.
        holder.setText(R.id.voice_item_drift_send_time_tv, dateFormat.format(new Date(bean.getSendTime())));
    }

    /**
     * Replaces any earlier listener; passing null turns off the tap notification.
     */
    public void setPlayListener(PlayClickListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Called on the voice-button tap before the list rebinds and the download begins.
     */
    public static interface PlayClickListener {
        public void onClickPlay();
    }

    /**
     * Rebinds every row, the same way a voice tap does.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
