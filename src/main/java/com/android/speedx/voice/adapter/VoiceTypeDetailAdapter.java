/*
 * Binds a RecyclerView list of voice clips, ad rows and guide rows, and lets the user play, share
 * and collect each clip. Every click on a clip row first passes through ensureUnlocked, which
 * opens an unlock dialog while the list is locked. Playing or sharing downloads the clip with
 * FileDownloader, then either plays it through the shared VoicePlayer or opens the share screen. A
 * single CountDownTimer and the playingPosition field track the one clip that may play at a time.
 * Each tick of that timer writes the remaining time into the item bean and rebinds the list so the
 * time text counts down.
 */
package com.android.speedx.voice.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.view.widget.SharePopupWindow;
import com.android.speedx.voice.ui.view.widget.VoiceUnlockDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.SpHelper;
import com.android.speedx.voice.utils.TaskCallback;
import com.android.speedx.voice.utils.VoiceTypeCache;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.config.AppContext;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VoiceTypeDetailAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    private static final int TYPE_RESERVED = 2;
    /**
     * Detail rows use item type 1. The constructor registers the clip layout under this value.
     */
    public static final int TYPE_DETAIL_ITEM_PUBLIC = 1;
    private static final int TYPE_DETAIL_ITEM = 1;
    public static final int TYPE_NATIVE_AD = 10;
    public static final int TYPE_GUIDE_ITEM = 20;

    public static final String DEFAULT_TEXT = StringFogHelper.encode("");

    /**
     * Adapter position of the clip that is playing or loading, or -1 when none is. togglePlay,
     * stopPlayingItem and the playback completion callback all reset it.
     */
    private int playingPosition = -1;

    /**
     * The one countdown for the playing clip. It is cancelled and nulled before a new clip starts,
     * so two timers do not decrement at once.
     */
    private CountDownTimer countDownTimer;
    /**
     * Gates every click on a clip row. It becomes true after a successful unlock dialog or a call
     * to markUnlocked.
     */
    private boolean isUnlocked;
    private Activity activity;

    private VoiceTypeDetailParams params;
    private RecyclerView recyclerView;


    /**
     * Each item's getItemType value picks its layout: 1 for clips, 10 for native ads, 20 for guide
     * rows. Any other type has no layout registered here.
     */
    public VoiceTypeDetailAdapter(Activity activity, RecyclerView recyclerView, boolean isUnlocked, List<BaseItemBean> list, VoiceTypeDetailParams params) {
        super(list);
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.isUnlocked = isUnlocked;
        this.params = params;
        addItemType(TYPE_DETAIL_ITEM_PUBLIC, R.layout.voice_item_layout_voice_type_detail);
        addItemType(TYPE_NATIVE_AD, R.layout.voice_item_layout_drift_bottle_item_native_ad);
        addItemType(TYPE_GUIDE_ITEM, R.layout.voice_item_layout_guide_item_container);
    }


    @Override
    protected void convert(BaseViewHolder helper, BaseItemBean item) {
        bindItem(helper, item);
    }

    /**
     * Dispatches on item type. Clip rows read their collected state from VoiceTypeCache, keyed by
     * this screen's voiceOneId and the clip id. The views are bound before the click listeners, so
     * the root listener set in bindClickListeners replaces the one set in bindDetailViews.
     */
    protected void bindItem(final BaseViewHolder helper, BaseItemBean item) {
        switch (item.getItemType()) {
            case TYPE_DETAIL_ITEM_PUBLIC:
                VoiceTypeDetailItemBean detailItemBean = (VoiceTypeDetailItemBean) item;
                bindDetailViews(helper, detailItemBean, VoiceTypeCache.hasVoiceType(params.getVoiceOneId(), detailItemBean.getId()));
                bindClickListeners(helper, detailItemBean);
                break;
            case TYPE_NATIVE_AD:
                hideNativeAd(helper);
                break;
            case TYPE_GUIDE_ITEM:
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + helper.getAbsoluteAdapterPosition());
                break;
            default:
                break;
        }
    }

    /**
     * Ad rows are still laid out, but their container is hidden, so they take no visible space.
     */
    private void hideNativeAd(BaseViewHolder helper) {
        RelativeLayout nativeAdView = helper.getView(R.id.voice_item_drift_item_native_ad_container);
        nativeAdView.setVisibility(View.GONE);
    }


    /**
     * The edit button only shows a throttled toast. The collection, share and root buttons each go
     * through the unlock check before doing anything.
     */
    private void bindClickListeners(BaseViewHolder helper, VoiceTypeDetailItemBean detailItemBean) {
        LinearLayout root = helper.getView(R.id.voice_item_voice_type_detail_root);
        ImageView collection = helper.getView(R.id.voice_item_voice_type_detail_collection_iv);
        View edit = helper.getView(R.id.voice_item_voice_type_detail_edit_tv);
        View share = helper.getView(R.id.voice_item_voice_type_detail_share_tv);
        collection.setOnClickListener(view -> onCollectionClick(detailItemBean, helper, collection, view));
        edit.setOnClickListener(VoiceTypeDetailAdapter::showTip);
        share.setOnClickListener(view -> onShareClick(detailItemBean, helper, view));
        root.setOnClickListener(view -> onRootClick(detailItemBean, helper, view));
    }

    /**
     * While the list is locked, the click only opens the unlock dialog and does not toggle.
     * Otherwise an event with the clip's voiceTwoId and id is reported before the collected state
     * flips.
     */
    private void onCollectionClick(VoiceTypeDetailItemBean detailItemBean, BaseViewHolder helper, ImageView collection, View view) {
        if (ensureUnlocked()) {
            return;
        }
        HashMap<String, Object> rootMap = new HashMap<>();
        rootMap.put(StringFogHelper.encode(""), detailItemBean.getVoiceTwoId());
        rootMap.put(StringFogHelper.encode(""), detailItemBean.getId());
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), rootMap);
        toggleCollection(helper, collection, detailItemBean);
    }

    private static void showTip(View view) {
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    /**
     * stopPlayingItem runs before the download so that any playing clip is stopped and its row
     * reset. isShare=true makes the finished download open the share screen instead of playing.
     */
    private void onShareClick(VoiceTypeDetailItemBean detailItemBean, BaseViewHolder helper, View view) {
        if (ensureUnlocked()) {
            return;
        }
        LoadingDialogManager.getInstance().showDelayed(activity, true, StringFogHelper.encode(""));
        stopPlayingItem();
        HashMap<String, Object> shareParams = new HashMap<>();
        shareParams.put(StringFogHelper.encode(""), detailItemBean.getVoiceTwoId());
        shareParams.put(StringFogHelper.encode(""), detailItemBean.getId());
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), shareParams);
        downloadAndPlay(helper, detailItemBean.getUrl(), detailItemBean, true);
    }

    /**
     * A tap on the row body reports an event and then starts or stops playback of this clip.
     */
    private void onRootClick(VoiceTypeDetailItemBean detailItemBean, BaseViewHolder helper, View view) {

        if (ensureUnlocked()) {
            return;
        }
        HashMap<String, Object> rootMap = new HashMap<>();
        rootMap.put(StringFogHelper.encode(""), detailItemBean.getVoiceTwoId());
        rootMap.put(StringFogHelper.encode(""), detailItemBean.getId());
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), rootMap);
        togglePlay(helper, detailItemBean);
    }

    /**
     * Returns true while the list is still locked, so every caller aborts its click. The dialog's
     * answer comes back later, so the click that opened the dialog is never carried out, even if
     * the unlock succeeds. VoiceListAdapter.isClickHandling stays true from the moment the dialog
     * opens until its onComplete callback.
     */
    private boolean ensureUnlocked() {
        if (!isUnlocked) {
            VoiceListAdapter.isClickHandling = true;
            VoiceUnlockDialog.showWithType(activity, params.getVoiceInfo(), recyclerView, 1, new TaskCallback() {
                @Override
                public void onCompleteResult(boolean isSuccess) {
                    // On success the list is marked unlocked, the quota is recorded for the
                    // voiceTwoId, and every row is rebound to show its index and hide its lock
                    // icon.
                    if (isSuccess) {
                        isUnlocked = true;
                        AppStatsHolder.PermissionChecker.setQuotaI(params.getVoiceInfo().getVoiceTwoId());
                        notifyDataSetChanged();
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
        return !isUnlocked;
    }

    private void bindDetailViews(BaseViewHolder helper, VoiceTypeDetailItemBean detailItemBean, boolean isCollection) {
        helper.setText(R.id.voice_item_voice_type_detail_desc_tv, detailItemBean.getName());
        // The displayed index is the adapter position plus one, except that positions above 2 are
        // first reduced by one. Position 0 shows 1, position 3 shows 3 and position 10 shows 10,
        // so positions 2 and 3 both show 3. Numbers 1 to 9 (adjusted positions below 9) get an
        // extra prefix.
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition > 2) {
            adapterPosition--;
        }
        String indexText = String.valueOf(adapterPosition + 1);
        if (adapterPosition < 9) {
            indexText = StringFogHelper.encode("") + (indexText);
        }
        TextView indexView = helper.getView(R.id.voice_item_voice_type_detail_count_tv);
        indexView.setText(indexText);
        ImageView playIcon = helper.getView(R.id.voice_item_voice_type_detail_play_iv);

        // Click state 2 (playing) shows the pause icon, and state 1 shows the start icon. Any
        // other value leaves whatever icon the recycled view already had.
        int clickState = detailItemBean.getClickState();

        //判断是否暂停  1 暂停 2 播放
        if (clickState == 2) {
            playIcon.setImageResource(R.drawable.voice_voice_record_pause);
        } else if (clickState == 1) {
            playIcon.setImageResource(R.drawable.voice_voice_type_detail_start);
        }
        ImageView collection = helper.getView(R.id.voice_item_voice_type_detail_collection_iv);
        collection.setImageResource(isCollection ? R.drawable.voice_type_detail_item_collection_filled : R.drawable.voice_type_detail_item_collection);
        // Idle clips show their full duration. Any other state shows remainTime, which the
        // countdown updates every second.
        if (detailItemBean.getClickState() == 1) {
            helper.setText(R.id.voice_item_voice_type_detail_time_tv, formatDuration(detailItemBean.getDuration()));

        } else {
            helper.setText(R.id.voice_item_voice_type_detail_time_tv, formatDuration(detailItemBean.getRemainTime()));
        }

        ImageView unlockIcon = helper.getView(R.id.voice_item_voice_type_detail_unlock_icon);
        LinearLayout root = helper.getView(R.id.voice_item_voice_type_detail_root);
        // The index number and the lock icon are mutually exclusive, and which one shows depends
        // only on isUnlocked.
        if (isUnlocked) {
            indexView.setVisibility(View.VISIBLE);
            unlockIcon.setVisibility(View.GONE);
        } else {
            indexView.setVisibility(View.GONE);
            unlockIcon.setVisibility(View.VISIBLE);
        }

        unlockIcon.setVisibility(isUnlocked ? View.GONE : View.VISIBLE);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ensureUnlocked();
            }
        });

    }

    /**
     * The new state is the inverse of what VoiceTypeCache currently holds, and it is written back
     * before any view changes. Collecting hides the static icon behind a one-shot Lottie
     * animation. Uncollecting cancels any running animation and shows the outlined icon at once.
     */
    private void toggleCollection(BaseViewHolder helper, ImageView collection, VoiceTypeDetailItemBean detailItemBean) {
        boolean isCollection = !VoiceTypeCache.hasVoiceType(params.getVoiceOneId(), detailItemBean.getId());
        VoiceTypeCache.updateVoiceType(params.getVoiceOneId(), detailItemBean, isCollection);
        //拿到 Lottie
        LottieAnimationView lottieAnimationView = helper.getView(R.id.voice_item_voice_type_detail_collection_lv);
        if (isCollection) {
            collection.setVisibility(View.INVISIBLE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            playCollectAnimation(lottieAnimationView, collection);
        } else {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.INVISIBLE);
            collection.setVisibility(View.VISIBLE);
        }
        collection.setImageResource(isCollection ? R.drawable.voice_type_detail_item_collection_filled : R.drawable.voice_type_detail_item_collection);
        ToastUtils.showToastThrottled(StringFogHelper.encode(
                isCollection ? "" : ""));
    }

    /**
     * The static icon is shown again when the animation ends. Each call adds one more listener to
     * the same LottieAnimationView.
     */
    private void playCollectAnimation(LottieAnimationView lottieAnimationView, ImageView collection) {
        lottieAnimationView.setAnimation(StringFogHelper.encode(""));
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                collection.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                lottieAnimationView.cancelAnimation();
            }
        });
        // With repeat count 0 the animation plays exactly once. The onAnimationRepeat cancel only
        // matters if a repeat still happens.
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.playAnimation();
    }

    /**
     * Playback and the countdown are stopped, and the previously playing row is reset to idle
     * (state 1), before deciding what to do with this row. If clip 4 is playing, tapping row 4
     * again stops it and returns, leaving nothing playing. Tapping row 6 instead resets row 4 and
     * makes 6 the playingPosition.
     */
    private void togglePlay(BaseViewHolder helper, VoiceTypeDetailItemBean detailItemBean) {
        VoicePlayer.getInstance().stop();
        ImageView playBtn = helper.getView(R.id.voice_item_voice_type_detail_play_iv);
        stopTimer();
        if (playingPosition != -1) {
            Object o = getData().get(playingPosition);
            if (o instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean preItemBean = (VoiceTypeDetailItemBean) o;
                preItemBean.setClickState(1);
                LogUtils.logDebugChunked(StringFogHelper.encode("") + detailItemBean + StringFogHelper.encode("") + preItemBean.getId());
            }
        }
        if (playingPosition == helper.getAdapterPosition()) {
            playingPosition = -1;
            playBtn.setImageResource(R.drawable.voice_voice_type_detail_start);
            VoicePlayer.getInstance().stop();
            detailItemBean.setClickState(1);
            notifyItemChanged(helper.getAdapterPosition());
            return;
        }
        // The pause icon is shown right away, but the bean is not set to state 2 until VoicePlayer
        // reports it is prepared. The full refresh afterwards redraws the row that was just reset.
        playBtn.setImageResource(R.drawable.voice_voice_record_pause);
        playingPosition = helper.getAdapterPosition();
        LogUtils.logDebugChunked(StringFogHelper.encode("") + detailItemBean
                + StringFogHelper.encode("") + helper.getAdapterPosition() + StringFogHelper.encode("") + detailItemBean.getUrl()
        );
        downloadAndPlay(helper, detailItemBean.getUrl(), detailItemBean, false);

        notifyDataSetChanged();

    }


    /**
     * A per-clip flag in SpHelper, keyed by the clip id, records an earlier completed download.
     * When that flag is set, the blocking loading dialog is skipped, but the download task is
     * started either way. The target file name is built from the clip id inside the download
     * directory.
     */
    private void downloadAndPlay(BaseViewHolder helper, String url, VoiceTypeDetailItemBean detailItemBean, boolean isShare) {
        int dragId = detailItemBean.getId();
        LogUtils.logDebugChunked(StringFogHelper.encode("") + url + StringFogHelper.encode("") + dragId);
        boolean isDownload = SpHelper.getInstance(StringFogHelper.encode(""), AppContext.getInstance().getContext()).getBoolean(StringFogHelper.encode("") + dragId, false);
        if (!isDownload) {
            LoadingDialogManager.getInstance().showWithMessage(activity, StringFogHelper.encode(""));
        }
        FileDownloader.getImpl().create(url)
                .setPath(FileUtils.getDownloadDir() + File.separator + StringFogHelper.encode("") + dragId + StringFogHelper.encode(""))
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The loading dialog is dismissed on both completion and error. Only
                        // completion goes on to play or share.
                        LoadingDialogManager.getInstance().dismissDelayed();
                        startPlayback(helper, detailItemBean, task, isShare);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, final Throwable e) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + e.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }
                }).start();
    }

    /**
     * The downloaded flag is set first, so the next tap on this clip skips the loading dialog.
     * Sharing only hands the file path to the share screen and puts the row back to idle.
     */
    private void startPlayback(BaseViewHolder helper, VoiceTypeDetailItemBean detailItemBean, BaseDownloadTask task, boolean isShare) {
        SpHelper.getInstance(StringFogHelper.encode(""), AppContext.getInstance().getContext())
                .putBoolean(StringFogHelper.encode("") + detailItemBean.getId(), true);
        String path = task.getTargetFilePath();
        if (isShare) {
            LogUtils.logDebugChunked(StringFogHelper.encode("") + task.getTargetFilePath());
            SharePopupWindow.openShareActivity(activity, path, helper.itemView);
            detailItemBean.setClickState(1);
        } else {
            VoicePlayer.getInstance().stop();
            // remainTime starts at the full duration, so the row shows the whole length until the
            // first tick arrives.
            detailItemBean.setRemainTime(detailItemBean.getDuration());
            //点击播放倒计时
            LogUtils.logDebugChunked(StringFogHelper.encode("") + task.getTargetFilePath());
            VoicePlayer.getInstance().play(task.getTargetFilePath(), new VoicePlayer.PlayerCallback() {

                @Override
                public void onPrepared(int duration) {
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + duration);
                    // The playing state and the countdown begin only once the player has prepared
                    // the file. A slow prepare therefore keeps the timer in line with the audio.
                    detailItemBean.setClickState(2);
                    startCountDown(detailItemBean, helper.getAbsoluteAdapterPosition());
                }

                @Override
                public void onCompletion() {
                    // 播放结束，恢复按钮状态
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + String.valueOf(detailItemBean));
                    // At natural completion the row goes back to idle, the timer is cancelled, and
                    // nothing is marked as playing. The full refresh then redraws the row with its
                    // full duration.
                    detailItemBean.setRemainTime(0);
                    detailItemBean.setClickState(1);
                    resetPlayState(detailItemBean);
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
     * 停止语音倒计时
     */
    private void stopTimer() {
        LogUtils.logDebugChunked(StringFogHelper.encode(""));
        // The null check makes repeated calls harmless. Nulling the field tells later code that no
        // timer is active.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 语音播放结束重置语音状态
     */
    private void resetPlayState(VoiceTypeDetailItemBean detailItemBean) {
        //重置倒计时时间
        detailItemBean.setRemainTime(0);
        // The remaining time is cleared even when no timer is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 时间-- 并更新页面
     */

    private void startCountDown(VoiceTypeDetailItemBean detailItemBean, int absoluteAdapterPosition) {
        //播放一秒钟减一次;
        countDownTimer = new CountDownTimer(1000L * detailItemBean.getDuration(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + millisUntilFinished);
                detailItemBean.setRemainTime(millisUntilFinished / 1000);
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                //倒计时结束
                LogUtils.logDebugChunked(StringFogHelper.encode("") + String.valueOf(detailItemBean));
            }
        };
        countDownTimer.start();
    }

    /**
     * @param second 标准秒数
     */
    private String formatDuration(long second) {
        // The hour part is subtracted but never appended, so only minutes and seconds are written.
        // For 125 seconds: hour 0, minute 2, irr 5, and both parts get the extra prefix because
        // each is below 10. 3725 seconds formats the same as 125.
        int hour = (int) (second / 3600);
        long result = second - hour * 3600;
        int minute = (int) (result / 60);
        int irr = (int) (result - minute * 60);
        StringBuilder builder = new StringBuilder();

        if (minute < 10) {
            builder.append(StringFogHelper.encode("")).append(minute).append(StringFogHelper.encode(""));
        } else {
            builder.append(minute).append(StringFogHelper.encode(""));
        }

        if (irr < 10) {
            builder.append(StringFogHelper.encode("")).append(irr);
        } else {
            builder.append(irr);
        }

        return builder.toString();
    }

    /**
     * 停止播放并取消倒计时
     */
    public void stopPlaying() {
        // Stops audio and the countdown only. It leaves playingPosition and the item click states
        // unchanged and does not rebind the list.
        VoicePlayer.getInstance().stop();
        stopTimer();
    }

    /**
     * A full reset: stops audio, clears the playing item's remaining time, returns it to idle, and
     * cancels the timer. It then forgets the position and rebinds the list.
     */
    public void stopPlayingItem() {
        VoicePlayer.getInstance().stop();
        if (playingPosition != -1) {
            Object data = getData().get(playingPosition);
            if (data instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean oneItemBean = (VoiceTypeDetailItemBean) data;
                oneItemBean.setRemainTime(0);
                oneItemBean.setClickState(1);
                stopTimer();
            }
        }
        playingPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Only sets the flag. Rows keep their locked look until the caller triggers a rebind.
     */
    public void markUnlocked() {
        this.isUnlocked = true;
    }


}
