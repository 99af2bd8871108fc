/*
 * Drives the rows of a voice search result list: each row shows a voice's name, a numbered index
 * or a lock icon, a play/pause icon, a collected icon and a time label, and its taps trigger
 * collecting, sharing, playing or unlocking. Every action first passes a VIP lock check, which
 * opens an unlock dialog and cancels the action when the voice is locked. Share and play both
 * download the audio file first; then share opens a share screen, while play starts VoicePlayer
 * and a per-second countdown that writes the remaining time back into the bean. The rows share
 * three pieces of state: the playing position, one countdown timer and a cache of voice lookups.
 * Call release or stopPlayback when the list goes away or must fall silent.
 */
package com.android.speedx.voice.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.view.activity.VoiceTypeDetailActivity;
import com.android.speedx.voice.ui.view.widget.SharePopupWindow;
import com.android.speedx.voice.ui.view.widget.UnlockSuccessDialog;
import com.android.speedx.voice.ui.view.widget.VoiceUnlockDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.SpHelper;
import com.android.speedx.voice.utils.TaskCallback;
import com.android.speedx.voice.utils.VoiceTypeCache;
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
import java.util.Map;

/**
 * 音色搜索结果列表 adapter
 */
public class VoiceSearchResListAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Values stored in each bean's click state. bindItemView compares against the literals 1 and
     * 2, which match these two.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_PLAYING = 2;

    /**
     * The only item type registered; convertDetailItem binds nothing for rows of any other type.
     */
    public static final int ITEM_TYPE_DETAIL = 1;

    /**
     * Adapter position of the row whose playback was last started, or -1 for none. togglePlay
     * compares it with the tapped row to choose stop or start, and completion and stopPlayback set
     * it back to -1.
     */
    private int playingPosition = -1;
    /**
     * Used for the unlock and success dialogs, the preferences, the loading dialog and the share
     * screen; the RecyclerView is handed to the unlock dialog.
     */
    private Activity activity;
    private RecyclerView recyclerView;
    /**
     * One timer for the whole list, so only one countdown runs at a time; it is cancelled before
     * any new playback starts.
     */
    private CountDownTimer countDownTimer;

    /**
     * Voice lookups keyed by voiceTwoId. updateUnlockState and interceptIfLocked fill it from
     * AppDataManager; reportEvent only reads it. A null lookup is not stored, so later calls try
     * AppDataManager again.
     */
    private Map<Integer, VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneCache = new HashMap<>();

    /**
     * The list becomes the adapter's data; convert casts every element to BaseItemBean.
     */
    public VoiceSearchResListAdapter(Activity activity, List<BaseItemBean> list, RecyclerView recyclerView) {
        super(list);
        this.activity = activity;
        this.recyclerView = recyclerView;

        addItemType(ITEM_TYPE_DETAIL, R.layout.voice_item_layout_voice_type_detail);//普通类型
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertDetailItem(baseViewHolder, (BaseItemBean) o);
    }

    /**
     * Collected state comes from VoiceTypeCache, keyed by voiceOneId and the item id. Listeners
     * are set again on every bind, so each lambda captures the holder and bean currently shown.
     */
    protected void convertDetailItem(BaseViewHolder holder, BaseItemBean item) {
        if (item.getItemType() == ITEM_TYPE_DETAIL) {
            VoiceTypeDetailItemBean bean = (VoiceTypeDetailItemBean) item;
            boolean hasVoiceType = VoiceTypeCache.hasVoiceType(bean.getVoiceOneId(), bean.getId());
            bindItemView(holder, bean, hasVoiceType);
            bindClickListeners(holder, bean);
        }
    }

    /**
     * Five tap targets. The unlock icon only runs the lock check, which opens the unlock dialog if
     * the voice is still locked.
     */
    private void bindClickListeners(BaseViewHolder holder, VoiceTypeDetailItemBean bean) {
        ImageView collectionView = holder.getView(R.id.voice_item_voice_type_detail_collection_iv);
        collectionView.setOnClickListener(v -> {
            // The event is reported before the lock check, so taps on a locked row are reported
            // too.
            reportEvent(bean, StringFogHelper.encode(""));
            toggleCollection(holder, collectionView, bean);
        });

        holder.getView(R.id.voice_item_voice_type_detail_edit_tv)
                .setOnClickListener(VoiceSearchResListAdapter::showEditTip);

        holder.getView(R.id.voice_item_voice_type_detail_share_tv)
                .setOnClickListener(view -> onShareClick(bean, holder, view));

        holder.getView(R.id.voice_item_voice_type_detail_unlock_icon)
                .setOnClickListener(view -> {
                    reportEvent(bean, StringFogHelper.encode(""));
                    interceptIfLocked(holder, bean);
                });

        holder.getView(R.id.voice_item_voice_type_detail_play_rl)
                .setOnClickListener(view -> onPlayClick(bean, holder, view));
    }

    /**
     * Takes the view only to fit the listener signature; the toast is throttled.
     */
    private static void showEditTip(View view) {
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    /**
     * Share goes through the same download path as play, with isClickShare true. After the
     * download finishes it opens the share screen instead of playing.
     */
    private void onShareClick(VoiceTypeDetailItemBean bean, BaseViewHolder holder, View view) {
        reportEvent(bean, StringFogHelper.encode(""));
        downloadAndPlay(holder, bean.getUrl(), bean, true);
    }

    private void onPlayClick(VoiceTypeDetailItemBean bean, BaseViewHolder holder, View view) {
        reportEvent(bean, StringFogHelper.encode(""));
        togglePlay(holder, bean);
    }

    /**
     * If the voice is found neither in the cache nor in AppDataManager, nothing is reported. The
     * event carries the voiceTwoId and its VIP flag.
     */
    private void reportEvent(VoiceTypeDetailItemBean bean, String eventValue) {
        VoiceDataBean.VoiceListBean.VoiceOneListBean oneListBean = voiceOneCache.get(bean.getVoiceTwoId());
        if (oneListBean == null) {
            oneListBean = AppDataManager.getInstance().findVoiceByTwoId(bean.getVoiceTwoId());
        }
        if (oneListBean == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringFogHelper.encode(""), bean.getVoiceTwoId());
        params.put(StringFogHelper.encode(""), oneListBean.getVoiceTwoIsVip());
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), eventValue, params);
    }

    private void bindItemView(BaseViewHolder holder, VoiceTypeDetailItemBean bean, boolean isCollected) {
        ((TextView) holder.getView(R.id.voice_item_voice_type_detail_desc_tv)).setText(bean.getName());
        String number = "";
        // The index is the adapter position plus one, so position 0 shows 1. Indexes below 10 get
        // a prefix string: position 4 gives the prefix plus "5", and position 11 gives "12".
        int index = holder.getAdapterPosition() + 1;
        number = String.valueOf(index);
        if (index < 10) {
            number = StringFogHelper.encode("") + index;
        }
        ((TextView) holder.getView(R.id.voice_item_voice_type_detail_count_tv)).setText(number);
        ImageView playImage = holder.getView(R.id.voice_item_voice_type_detail_play_iv);
        // State 2 shows pause and state 1 shows start. Any other value leaves whatever icon the
        // recycled view held.
        if (bean.getClickState() == 2) {
            playImage.setImageResource(R.drawable.voice_voice_record_pause);
        } else if (bean.getClickState() == 1) {
            playImage.setImageResource(R.drawable.voice_voice_type_detail_start);
        }
        ImageView collectionView = holder.getView(R.id.voice_item_voice_type_detail_collection_iv);
        collectionView.setImageResource(isCollected ? R.drawable.voice_type_detail_item_collection_filled : R.drawable.voice_type_detail_item_collection);
        // An idle row shows the full duration; any other state shows the remaining seconds kept by
        // the countdown.
        if (bean.getClickState() == 1) {
            holder.setText(R.id.voice_item_voice_type_detail_time_tv, formatDuration(bean.getDuration()));
        } else {
            holder.setText(R.id.voice_item_voice_type_detail_time_tv, formatDuration(bean.getRemainTime()));
        }

        updateUnlockState(holder, bean);

    }

    /**
     * A free voice (VIP flag 0), or one that isIndexAllowed accepts, shows its number and hides
     * the lock icon; otherwise the two swap. The action gate in interceptIfLocked checks
     * isQuotaInRange instead. An unknown voice leaves both views as recycled.
     */
    private void updateUnlockState(BaseViewHolder holder, VoiceTypeDetailItemBean bean) {
        VoiceDataBean.VoiceListBean.VoiceOneListBean oneListBean = voiceOneCache.get(bean.getVoiceTwoId());
        if (oneListBean == null) {
            oneListBean = AppDataManager.getInstance().findVoiceByTwoId(bean.getVoiceTwoId());
        }
        if (oneListBean == null) {
            return;
        }
        voiceOneCache.put(bean.getVoiceTwoId(), oneListBean);
        TextView number = holder.getView(R.id.voice_item_voice_type_detail_count_tv);
        ImageView unlockIcon = holder.getView(R.id.voice_item_voice_type_detail_unlock_icon);
        LogUtils.logDebugPlain(StringFogHelper.encode("") + bean + StringFogHelper.encode("") + oneListBean);
        if (oneListBean.getVoiceTwoIsVip() == 0 || AppStatsHolder.PermissionChecker.isIndexAllowed(oneListBean.getVoiceTwoId())) {
            number.setVisibility(View.VISIBLE);
            unlockIcon.setVisibility(View.GONE);
        } else {
            number.setVisibility(View.GONE);
            unlockIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A locked voice opens the unlock dialog and is not toggled.
     */
    private void toggleCollection(BaseViewHolder holder, ImageView collectionView, VoiceTypeDetailItemBean bean) {
        if (interceptIfLocked(holder, bean)) {
            return;
        }
        // The new state is the opposite of the cached one: an uncollected voice becomes collected,
        // is stored, plays the animation and gets the filled icon.
        boolean isCollected = !VoiceTypeCache.hasVoiceType(bean.getVoiceOneId(), bean.getId());
        VoiceTypeCache.updateVoiceType(bean.getVoiceOneId(), bean, isCollected);

        LottieAnimationView collectAnimView = holder.getView(R.id.voice_item_voice_type_detail_collection_lv);
        // While collecting, the static icon is hidden so the Lottie view plays in its place.
        // Uncollecting cancels any running animation and shows the static icon at once.
        if (isCollected) {
            collectionView.setVisibility(View.INVISIBLE);
            collectAnimView.setVisibility(View.VISIBLE);
            playCollectAnimation(holder, collectAnimView, collectionView);
        } else {
            collectAnimView.cancelAnimation();
            collectAnimView.setVisibility(View.INVISIBLE);
            collectionView.setVisibility(View.VISIBLE);
        }
        // Set in both cases; after a collect, the icon becomes visible again when the animation
        // ends.
        collectionView.setImageResource(isCollected ? R.drawable.voice_type_detail_item_collection_filled : R.drawable.voice_type_detail_item_collection);

        String toastText = StringFogHelper.encode(isCollected ? "" : "");
        ToastUtils.showToastThrottled(toastText);
    }

    /**
     * A repeat count of 0 plays the animation once. The end callback shows the static icon again
     * and hides the animation view, and any repeat is cancelled.
     */
    private void playCollectAnimation(BaseViewHolder holder, LottieAnimationView collectAnimView, ImageView collectionView) {
        collectAnimView.setAnimation(StringFogHelper.encode(""));
        collectAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                collectionView.setVisibility(View.VISIBLE);
                collectAnimView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                collectAnimView.cancelAnimation();
            }
        });
        collectAnimView.setRepeatCount(0);
        collectAnimView.playAnimation();
    }

    /**
     * Order matters: lock gate, stop the player and the timer, reset the previously playing row to
     * idle, then either stop or start. For example, with row 3 playing, tapping row 3 sets the
     * position to -1 and stops. Tapping row 5 instead sets row 3 idle, records 5, and downloads
     * and plays.
     */
    private void togglePlay(BaseViewHolder holder, VoiceTypeDetailItemBean bean) {
        if (interceptIfLocked(holder, bean)) {
            return;
        }
        VoicePlayer.getInstance().stop();
        ImageView playImageView = holder.getView(R.id.voice_item_voice_type_detail_play_iv);
        stopCountdown();

        if (playingPosition != -1) {
            BaseItemBean preBaseBean = (BaseItemBean) getData().get(playingPosition);
            if (preBaseBean instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean preBean = (VoiceTypeDetailItemBean) preBaseBean;
                preBean.setClickState(STATE_IDLE);
                LogUtils.logDebugChunked(StringFogHelper.encode("") + bean + StringFogHelper.encode("") + preBean.getId());
            }
        }
        // The same row tapped again means stop; any other row means switch to it.
        if (playingPosition == holder.getAdapterPosition()) {
            playingPosition = -1;
            playImageView.setImageResource(R.drawable.voice_voice_type_detail_start);
            VoicePlayer.getInstance().stop();
            bean.setClickState(STATE_IDLE);
            // The whole list is rebound so every row's icon and time reflect the updated states.
            notifyDataSetChanged();
        } else {
            playImageView.setImageResource(R.drawable.voice_voice_record_pause);
            // Recorded before the download starts, so tapping the same row again during the
            // download takes the stop branch.
            playingPosition = holder.getAdapterPosition();
            LogUtils.logDebugChunked(StringFogHelper.encode("") + bean + StringFogHelper.encode("") + holder.getAdapterPosition());
            downloadAndPlay(holder, bean.getUrl(), bean, false);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true when the action must be blocked. A voice is locked when its VIP flag is
     * non-zero and isQuotaInRange rejects its id. An unknown voice returns false, so the action
     * goes ahead. When true, the unlock dialog is shown as a side effect.
     */
    private boolean interceptIfLocked(BaseViewHolder holder, VoiceTypeDetailItemBean bean) {
        VoiceDataBean.VoiceListBean.VoiceOneListBean oneListBean = voiceOneCache.get(bean.getVoiceTwoId());
        if (oneListBean == null) {
            oneListBean = AppDataManager.getInstance().findVoiceByTwoId(bean.getVoiceTwoId());
        }
        if (oneListBean == null) {
            return false;
        }
        voiceOneCache.put(bean.getVoiceTwoId(), oneListBean);
        boolean needUnlock = oneListBean.getVoiceTwoIsVip() != 0 && !AppStatsHolder.PermissionChecker.isQuotaInRange(oneListBean.getVoiceTwoId());
        LogUtils.logDebugPlain(StringFogHelper.encode("") + needUnlock + StringFogHelper.encode("") + oneListBean);
        if (needUnlock) {
            showUnlockDialog(holder, bean, oneListBean);
        }
        return needUnlock;
    }

    private void showUnlockDialog(BaseViewHolder holder, VoiceTypeDetailItemBean bean,
                                  VoiceDataBean.VoiceListBean.VoiceOneListBean attachDetail) {
        // The static flag lives on VoiceSearchResultListAdapter; it stays true until the dialog
        // reports onComplete.
        VoiceSearchResultListAdapter.unlocking = true;
        VoiceUnlockDialog.showWithType(activity, attachDetail, recyclerView, 1, new TaskCallback() {
            @Override
            public void onCompleteResult(boolean isSuccess) {
                // On success the voice's quota is recorded, all rows are rebound so lock icons
                // update, and the success dialog opens. On failure a toast is shown.
                if (isSuccess) {
                    AppStatsHolder.PermissionChecker.setQuotaI(attachDetail.getVoiceTwoId());
                    notifyDataSetChanged();
                    openVoiceDetail(attachDetail);
                } else {
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                }

            }

            @Override
            public void onComplete() {
                VoiceSearchResultListAdapter.unlocking = false;
            }
        });
    }

    /**
     * Choosing the mine-voice option opens the detail activity with this voice; the share option
     * does nothing.
     */
    private void openVoiceDetail(VoiceDataBean.VoiceListBean.VoiceOneListBean attachDetail) {
        UnlockSuccessDialog.create(activity, attachDetail, new UnlockSuccessDialog.UnlockSuccessCallback() {
            @Override
            public void onMineVoice() {
                VoiceTypeDetailParams params = new VoiceTypeDetailParams();
                params.setVoiceInfo(attachDetail);
                VoiceTypeDetailActivity.start(activity, params);
            }

            @Override
            public void onShare() {
            }
        });
    }

    /**
     * The lock gate runs again here because the share path reaches this method without going
     * through togglePlay.
     */
    private void downloadAndPlay(BaseViewHolder holder, String url, VoiceTypeDetailItemBean bean, boolean isClickShare) {
        if (interceptIfLocked(holder, bean)) {
            return;
        }
        // The item id keys both the downloaded flag in preferences and the file name, so one voice
        // always maps to one file path.
        int voiceTwoId = bean.getId();        // voice type id
        LogUtils.logDebugChunked(StringFogHelper.encode("") + url + StringFogHelper.encode("") + voiceTwoId);
        // The loading dialog is shown only when no earlier download of this id has been recorded.
        // The download itself is still started each time.
        boolean isAlreadyDownload = SpHelper.getInstance(StringFogHelper.encode(""), activity).getBoolean(StringFogHelper.encode("") + voiceTwoId, false);
        if (!isAlreadyDownload) {
            LoadingDialogManager.getInstance().showPlain(activity);
        }

        FileDownloader.getImpl().create(url)
                .setPath(FileUtils.getDownloadDir() + File.separator + StringFogHelper.encode("") + voiceTwoId + StringFogHelper.encode(""))
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // On completion the loading dialog closes and the file is shared or
                        // played. On error a toast is shown and the dialog closes, with no
                        // playback.
                        LoadingDialogManager.getInstance().dismissDelayed();
                        playDownloadedAudio(holder, bean, task, isClickShare);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + e.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }
                }).start();
    }

    private void playDownloadedAudio(BaseViewHolder holder, VoiceTypeDetailItemBean bean, BaseDownloadTask task, boolean isClickShare) {
        // The downloaded flag is set first, so the next tap on this voice skips the loading
        // dialog.
        SpHelper.getInstance(StringFogHelper.encode(""), activity).putBoolean(StringFogHelper.encode("") + bean.getId(), true);
        String audioFilePath = task.getTargetFilePath();
        if (isClickShare) {
            // 分享
            LogUtils.logDebugChunked(StringFogHelper.encode("") + task.getTargetFilePath());
            // The share screen gets the downloaded file path and is anchored to the row view; the
            // row is set idle.
            SharePopupWindow.openShareActivity(activity, audioFilePath, holder.itemView);
            bean.setClickState(STATE_IDLE);
        } else {
            // 播放
            VoicePlayer.getInstance().stop();
            // Remaining time starts at the full duration, so the time label reads correctly before
            // the first tick.
            bean.setRemainTime(bean.getDuration());
            LogUtils.logDebugChunked(StringFogHelper.encode("") + task.getTargetFilePath());
            VoicePlayer.getInstance().play(task.getTargetFilePath(), new VoicePlayer.PlayerCallback() {
                @Override
                public void onPrepared(int durationMs) {
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + durationMs);
                    // The state becomes playing only once the player is prepared. The countdown
                    // length comes from the bean's duration in seconds, not from durationMs.
                    bean.setClickState(STATE_PLAYING);
                    startCountdown(bean);
                }

                @Override
                public void onCompletion() {
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + String.valueOf(bean));
                    // On completion the time, state, timer and playing position are all reset,
                    // then the list rebinds so the row shows its start icon and full duration.
                    bean.setRemainTime(0);
                    bean.setClickState(STATE_IDLE);
                    resetCountdown(bean);
                    playingPosition = -1;
                    notifyDataSetChanged();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Does nothing when no timer exists. The field is nulled so a cancelled timer is never
     * cancelled twice.
     */
    private void stopCountdown() {
        LogUtils.logDebugChunked(StringFogHelper.encode(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Like stopCountdown, but also zeroes the bean's remaining time.
     */
    private void resetCountdown(VoiceTypeDetailItemBean bean) {
        bean.setRemainTime(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Duration is in seconds, converted to milliseconds, with one-second ticks. This method does
     * not cancel an older timer; togglePlay stops it before playback starts.
     */
    private void startCountdown(VoiceTypeDetailItemBean bean) {
        countDownTimer = new CountDownTimer(1000L * bean.getDuration(), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + millisUntilFinished);
                // Truncates to whole seconds: 14600 ms left stores 14. Each tick rebinds the whole
                // list so the playing row's label updates.
                bean.setRemainTime(millisUntilFinished / 1000);
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + String.valueOf(bean));
            }
        };
        countDownTimer.start();
    }

    /**
     * Takes seconds, drops whole hours, then splits the rest into minutes and seconds. For
     * example, 3725 loses 3600, leaving 125, so m is 2 and s is 5; 65 gives 1 and 5. Minutes, a
     * separator, then seconds are written, and each value below 10 gets a prefix.
     */
    private String formatDuration(long l) {
        l -= (((int) (l / (60 * 60))) * (60 * 60));
        int m = (int) (l / 60);
        int s = (int) (l - (m * 60));
        StringBuilder sb = new StringBuilder();
        if (m < 10) {
            sb.append(StringFogHelper.encode(""));
            sb.append(m);
            sb.append(StringFogHelper.encode(""));
        } else {
            sb.append(m);
            sb.append(StringFogHelper.encode(""));
        }
        if (s < 10) {
            sb.append(StringFogHelper.encode(""));
            sb.append(s);
        } else {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Stops the sound and the timer but leaves row states and the playing position as they are.
     */
    public void release() {
        VoicePlayer.getInstance().stop();

        stopCountdown();
    }

    /**
     * Unlike release, this also resets the playing row's time and state, clears the position and
     * rebinds. The stored position must still index into the current data.
     */
    public void stopPlayback() {
        VoicePlayer.getInstance().stop();
        if (playingPosition != -1) {
            BaseItemBean preBaseBean = (BaseItemBean) getData().get(playingPosition);
            if (preBaseBean instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean preBean = (VoiceTypeDetailItemBean) preBaseBean;
                preBean.setRemainTime(0);
                preBean.setClickState(STATE_IDLE);
                stopCountdown();
            }
        }
        playingPosition = -1;
        notifyDataSetChanged();
    }
}
