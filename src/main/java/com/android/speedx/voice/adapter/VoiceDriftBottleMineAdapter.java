/*
 * Shows the user's own drift records as voice rows or text rows, picking the layout from each
 * record's item type. The list library calls convert for each row, which hands off to bindItem to
 * fill in counts and numbering and to attach tap handlers. Tapping a voice row runs downloadVoice.
 * It shows a loading dialog, fetches the clip, switches the row to its playing look with
 * setVoicePlaying, and plays the file through the shared VoicePlayer. When playback completes, the
 * callback puts the row back to its idle look. Both row kinds can open the comment screen, and
 * they share the same zero-reply guard.
 */
package com.android.speedx.voice.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.ui.view.activity.DriftCommentActivity;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.Md5Util;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Each record's getItemType() is matched against TYPE_VOICE and TYPE_TEXT, and each of those
 * constants has its own registered layout.
 */
public class VoiceDriftBottleMineAdapter extends BaseMultiItemQuickAdapter<DriftThrowRecordInfoBean.DriftRecordDetailBean, BaseViewHolder> {
    public static final int TYPE_VOICE = 1;
    public static final int TYPE_TEXT = 2;
    /**
     * Host activity, used to show the loading dialog and to start the comment screen.
     */
    private Activity activity;
    private RecyclerView recyclerView;

    public VoiceDriftBottleMineAdapter(Activity activity, List<DriftThrowRecordInfoBean.DriftRecordDetailBean> data, RecyclerView recyclerView) {
        super(data);
        this.activity = activity;
        this.recyclerView = recyclerView;
        // Only these two types get a layout here, so a record whose item type is neither constant
        // has no layout registered by this adapter.
        addItemType(TYPE_VOICE, R.layout.voice_item_layout_drift_bottle_mine_voice);
        addItemType(TYPE_TEXT, R.layout.voice_item_layout_drift_bottle_mine_text);
    }

    /**
     * Holders are recycled, so listeners are attached again on every bind; each closure then
     * captures the holder and record that are current for this bind.
     */
    protected void bindItem(BaseViewHolder holder, DriftThrowRecordInfoBean.DriftRecordDetailBean bean) {
        int itemType = bean.getItemType();
        if (itemType == TYPE_VOICE) {
            holder.getView(R.id.voice_item_drift_mine_voice_msg_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    // Rebinds every row before the download starts; the playing look is applied
                    // later, directly to this holder's views.
                    notifyDataSetChanged();
                    downloadVoice(holder, bean);
                }
            });

            holder.getView(R.id.voice_item_drift_mine_voice_msg_comment_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Analytics parameters: the reply count, and the drift type sent as a string.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(StringFogHelper.encode(""), bean.getReplyCount());
                    map.put(StringFogHelper.encode(""), String.valueOf(bean.getDriftType()));
                    EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), map);
                    // Only an exact zero stops here; for example, 0 replies shows a toast and
                    // returns, while 3 replies opens the comment screen.
                    if (bean.getReplyCount() == 0) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        return;
                    }
                    DriftCommentActivity.startWithVoicePath(activity, bean.getDriftUrl(), "");
                }
            });
            holder.setText(R.id.voice_item_drift_mine_text_count_tv, String.valueOf(bean.getReplyCount()));
            // Row number is one-based, so the first row shows 1; if the adapter position is
            // RecyclerView's NO_POSITION (-1), the label reads 0.
            holder.setText(R.id.voice_item_drift_mine_text_number_tv, String.valueOf(holder.getAdapterPosition() + 1));
        } else if (itemType == TYPE_TEXT) {
            holder.setText(R.id.voice_item_drift_mine_text_content_tv, bean.getDriftText());
            holder.setText(R.id.voice_item_drift_mine_text_count_tv, String.valueOf(bean.getReplyCount()));
            holder.setText(R.id.voice_item_drift_mine_text_number_tv, String.valueOf(holder.getAdapterPosition() + 1));
            // The whole text row opens comments through openComments, which applies the same guard
            // as the voice row's comment button.
            holder.getView(R.id.voice_item_drift_mine_text_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openComments(holder, bean);
                }
            });
        }
        // Both branches are set because a recycled holder keeps its earlier visibility; a count of
        // 0 hides the badge, and 2 shows it.
        if (bean.getReplyCount() <= 0) {
            holder.getView(R.id.voice_item_drift_mine_text_count_root_rl).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.voice_item_drift_mine_text_count_root_rl).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stopping the shared player first means a new clip never plays over an old one. The full URL
     * is a prefix plus the record's voice path. The file is named from the MD5 of that URL plus a
     * suffix, so the same URL always maps to the same path in the download directory.
     */
    private void downloadVoice(BaseViewHolder holder, DriftThrowRecordInfoBean.DriftRecordDetailBean bean) {
        LoadingDialogManager.getInstance().showPlain(activity);
        VoicePlayer.getInstance().stop();
        String driftVoiceUrl = bean.getDriftVoiceUrl();
        String url = StringFogHelper.encode("") + driftVoiceUrl;
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + url);
        FileDownloader.getImpl()
                .create(url)
                .setPath(FileUtils.getDownloadDir() + File.separator
                        + Md5Util.md5(url) + StringFogHelper.encode(""))
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The dialog is closed before the row changes look. The Runnable passed to
                        // playVoice is what restores the idle look once playback finishes.
                        LoadingDialogManager.getInstance().dismissDelayed();
                        setVoicePlaying(holder, true);
                        playVoice(new Runnable() {
                            @Override
                            public void run() {

                                setVoicePlaying(holder, false);
                            }
                        }, task.getTargetFilePath());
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
     * Swaps the label text and background between the playing and idle drawables. It also swaps
     * the static icon for the looping Lottie animation.
     */
    private void setVoicePlaying(BaseViewHolder holder, boolean isPlaying) {

        if (isPlaying) {
            holder.setText(R.id.voice_item_drift_mine_voice_msg_tv, StringFogHelper.encode(""));
            holder.getView(R.id.voice_item_drift_mine_voice_msg_rl).setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        } else {
            holder.setText(R.id.voice_item_drift_mine_voice_msg_tv, StringFogHelper.encode(""));
            holder.getView(R.id.voice_item_drift_mine_voice_msg_rl).setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_bg);
        }

        ImageView voiceImageAudition = (ImageView) holder.getView(R.id.voice_item_drift_mine_voice_msg_audition_iv);
        LottieAnimationView voiceLottieAudition = (LottieAnimationView) holder.getView(R.id.voice_item_drift_mine_voice_msg_audition_lt);
        // The idle state returns early and skips all animation setup.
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

    /**
     * onError does nothing here, so onFinish runs only after VoicePlayer reports completion.
     */
    private void playVoice(Runnable onFinish, final String path) {
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                // Logs the clip duration that VoicePlayer reports once the clip is prepared.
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
     * The list library calls this hook for each row it binds.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, DriftThrowRecordInfoBean.DriftRecordDetailBean driftRecordDetailBean) {
        bindItem(baseViewHolder, driftRecordDetailBean);
    }

    /**
     * Reports the tap with the reply count and drift type. It opens the comment screen for the
     * record's drift URL unless the count is exactly zero.
     */
    private void openComments(BaseViewHolder holder, DriftThrowRecordInfoBean.DriftRecordDetailBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringFogHelper.encode(""), bean.getReplyCount());
        map.put(StringFogHelper.encode(""), String.valueOf(bean.getDriftType()));
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), map);
        if (bean.getReplyCount() == 0) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        DriftCommentActivity.startWithVoicePath(activity, bean.getDriftUrl(), "");
    }
}
