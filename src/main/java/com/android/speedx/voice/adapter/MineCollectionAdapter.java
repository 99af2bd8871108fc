/*
 * Shows the saved-voice list and lets each row play, delete or share its voice. A tap on play goes
 * through togglePlay, which marks the bean as playing and stores its row in playingPosition. It
 * then calls downloadVoice, which saves the audio to a local file and passes the path to playVoice
 * on the shared VoicePlayer. Once the player is prepared, a one-second CountDownTimer writes the
 * seconds left into the bean and redraws the list, and bindVoiceViews shows that count. Delete and
 * share first stop whatever is playing, because they share playingPosition, the single
 * countDownTimer field and the player.
 */
package com.android.speedx.voice.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.ui.view.widget.SharePopupWindow;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.SpHelper;
import com.android.speedx.voice.utils.VoiceTypeCache;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.List;

/**
 * 我的收藏-我的声音列表
 */
public class MineCollectionAdapter extends BaseMultiItemQuickAdapter {


    /**
     * Click states stored on each bean; bindVoiceViews picks the icon and the name's selected
     * state from them, and any other value leaves both views unchanged.
     */
    private static final int STATE_IDLE = 1;      // 就绪状态
    private static final int STATE_PLAYING = 2;   // 已点击状态（播放中）

    /**
     * Only item type registered, so only beans whose getItemType returns this value get views and
     * listeners bound.
     */
    public static final int VIEW_TYPE_MINE_VOICE = 1;

    // 当前播放的位置
    private int playingPosition = -1;
    // 定时器
    private CountDownTimer countDownTimer;

    /**
     * Needed by the loading dialog, the SharedPreferences helper and the share popup.
     */
    private Activity activity;

    /**
     * Reports how many items are left after a deletion has been applied to the list.
     */
    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

    private OnCountChangedListener listener;

    /**
     * The base adapter keeps the data list itself, and deleteVoice later removes entries from it
     * directly.
     */
    public MineCollectionAdapter(Activity activity, List<BaseItemBean> data) {
        super(data);
        this.activity = activity;
        addItemType(VIEW_TYPE_MINE_VOICE, R.layout.voice_item_layout_mine_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list entry must be a BaseItemBean or this cast throws.
        convertVoiceItem(helper, (BaseItemBean) item);
    }

    /**
     * Listeners are set again on every bind because holders are reused, so each closure captures
     * the holder and bean of the current bind.
     */
    protected void convertVoiceItem(final BaseViewHolder holder, BaseItemBean data) {
        if (VIEW_TYPE_MINE_VOICE == data.getItemType()) {
            final VoiceTypeDetailItemBean bean = (VoiceTypeDetailItemBean) data;
            bindVoiceViews(holder, bean);
            // 点击播放/暂停
            holder.getView(R.id.voice_item_mine_voice_play_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlay(holder, bean);
                }
            });
            holder.getView(R.id.voice_item_mine_voice_delete_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteVoice(holder, bean, v);
                }
            });
            holder.getView(R.id.voice_item_mine_voice_share_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareVoice(holder, bean);
                }
            });
        }
    }

    /**
     * The countdown text shows the full duration when the item is idle, and otherwise the
     * remainTime written by the timer's ticks.
     */
    private void bindVoiceViews(BaseViewHolder holder, VoiceTypeDetailItemBean item) {
        ImageView playIv = holder.getView(R.id.voice_item_mine_voice_play_iv);
        int state = item.getClickState();
        TextView voiceNameIv = holder.getView(R.id.voice_item_mine_voice_name_iv);

        LogUtils.logDebugChunked(StringFogHelper.encode("") + state);
        if (state == STATE_PLAYING) {
            playIv.setImageResource(R.drawable.voice_voice_record_pause);
            voiceNameIv.setSelected(true);
        } else if (state == STATE_IDLE) {
            playIv.setImageResource(R.drawable.voice_voice_type_detail_start);
            voiceNameIv.setSelected(false);
        }

        voiceNameIv.setText(item.getName());

        if (item.getClickState() == STATE_IDLE) {
            holder.setText(R.id.voice_item_mine_voice_count_down_tv, formatDuration(item.getDuration()));
            // A remainTime of 0 means no countdown has run since the last reset, so it is filled
            // with the full duration for the next playback.
            if (item.getRemainTime() == 0) {
                item.setRemainTime(item.getDuration());
            }
        } else {
            holder.setText(R.id.voice_item_mine_voice_count_down_tv, formatDuration(item.getRemainTime()));
        }
    }

    /**
     * 格式化时长（秒），只显示分钟和秒
     */
    private String formatDuration(long seconds) {
        // Whole hours are split off and dropped, so 3725 seconds gives hour 1, rest 125, min 2,
        // sec 5, and only minutes and seconds are shown; a value under 10 gets an extra piece
        // appended in front of it.
        int hour = (int) (seconds / 3600);
        long rest = seconds - hour * 3600;
        int min = (int) (rest / 60);
        int sec = (int) (rest - min * 60);
        StringBuilder sb = new StringBuilder();
        if (min < 10) {
            sb.append(StringFogHelper.encode(""));
            sb.append(min);
            sb.append(StringFogHelper.encode(""));
        } else {
            sb.append(min);
            sb.append(StringFogHelper.encode(""));
        }
        if (sec < 10) {
            sb.append(StringFogHelper.encode(""));
            sb.append(sec);
        } else {
            sb.append(sec);
        }
        return sb.toString();
    }

    /**
     * The field is set to null so the next startCountDown builds a new timer.
     */
    private void stopCountDown() {
        LogUtils.logDebugChunked(StringFogHelper.encode(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void resetCountDown(VoiceTypeDetailItemBean item) {
        // Setting remainTime to 0 lets the next idle bind refill it from the duration.
        item.setRemainTime(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }



    /**
     * Stops the shared player and any running countdown for whoever owns this adapter.
     */
    public void releasePlayer() {
        VoicePlayer.getInstance().stop();
        stopCountDown();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown(final VoiceTypeDetailItemBean item) {
        // The duration is in seconds and is converted with long math; ticks come every 1000 ms.
        final long totalMillis = item.getDuration() * 1000L;
        countDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + millisUntilFinished);
                // Integer division stores whole seconds, so 74,600 ms becomes 74.
                item.setRemainTime(millisUntilFinished / 1000);
                // Redraws the whole list so the playing row's count text updates.
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // Only logs; resetting the item to idle is done in onCompletion.
                LogUtils.logDebugChunked(StringFogHelper.encode("")+item);
            }
        };
        countDownTimer.start();
    }

    /**
     * 停止当前播放
     */
    private void stopCurrentPlaying() {
        // 停止上个正在播放的
        if (playingPosition==-1){
            // No row has been started.
            return;
        }
        // The stored position can point past the end after the list shrinks.
        if (playingPosition>=getData().size()){
            return;
        }
        BaseItemBean lastPosBaseItemBean = (BaseItemBean) getData().get(playingPosition);
        if (lastPosBaseItemBean instanceof VoiceTypeDetailItemBean) {
            VoiceTypeDetailItemBean lastItem = (VoiceTypeDetailItemBean) lastPosBaseItemBean;
            lastItem.setClickState(STATE_IDLE);
        }
        // Rebinds that row so it shows the idle icon.
        notifyItemChanged(playingPosition);
        // 停止播放器
        VoicePlayer.getInstance().stop();
    }

    /**
     * The preference flag keyed by bean id is set after a successful download, so the loading
     * dialog is shown only while that flag is unset; isShare chooses between sharing and playing
     * the file.
     */
    private void downloadVoice(final BaseViewHolder holder, final VoiceTypeDetailItemBean bean, final boolean isShare) {
        LogUtils.logDebugChunked(StringFogHelper.encode("") + bean);
        SpHelper spHelper = SpHelper.getInstance(StringFogHelper.encode(""), activity);
        boolean hasDown = spHelper.getBoolean(StringFogHelper.encode("") + bean.getId(), false);

        if (!hasDown){
            LoadingDialogManager.getInstance().showPlain(activity);
        }

        // The target path is built from the download directory and the bean id, so each voice is
        // saved to its own file.
        FileDownloader.getImpl().create(bean.getUrl())
                .setPath(FileUtils.getDownloadDir() + File.separator + StringFogHelper.encode("") + bean.getId() + StringFogHelper.encode(""))
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        SpHelper spHelper = SpHelper.getInstance(StringFogHelper.encode(""), activity);
                        spHelper.putBoolean(StringFogHelper.encode("") + bean.getId(), true);
                        LoadingDialogManager.getInstance().dismissDelayed();
                        String targetFilePath = task.getTargetFilePath();
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + task.getTargetFilePath());

                        if (isShare) {
                            SharePopupWindow.openShareActivity(activity, targetFilePath, holder.itemView);
                        } else {
                            playVoice(holder, bean, targetFilePath);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + e.getMessage());
                        // 下载失败，重置状态
                        bean.setClickState(STATE_IDLE);
                        // On failure the item goes back to idle and its row is redrawn at the
                        // holder's current position.
                        notifyItemChanged(holder.getAdapterPosition());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }
                }).start();
    }

    private void playVoice(final BaseViewHolder holder, final VoiceTypeDetailItemBean item, String path) {
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + duration);
                // Countdown starts only once the player is prepared, so download and preparation
                // time are not counted.
                item.setClickState(STATE_PLAYING);
                // 播放中：开始倒计时
                startCountDown(item);
            }

            @Override
            public void onCompletion() {
                // 播放结束：自动重置所有
                item.setClickState(STATE_IDLE);

                ((ImageView)holder.getView(R.id.voice_item_mine_voice_play_iv)).setImageResource(R.drawable.voice_voice_type_detail_start);


                // Clearing playingPosition means the next tap on this row starts playback again
                // instead of being treated as a stop.
                resetCountDown(item);
                playingPosition = -1;
                notifyDataSetChanged();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * The countdown is stopped before either branch so an old timer stops writing into the
     * previous item.
     */
    private void togglePlay(final BaseViewHolder holder, final VoiceTypeDetailItemBean item) {

        ImageView playIv = holder.getView(R.id.voice_item_mine_voice_play_iv);
        TextView voiceNameIv = holder.getView(R.id.voice_item_mine_voice_name_iv);

        voiceNameIv.setFocusable(true);
        voiceNameIv.setSelected(true);

        stopCountDown();

        // 情况1：点击【当前正在播放】的这个 → 停止，恢复初始状态
        if (playingPosition == holder.getAdapterPosition() && VoicePlayer.getInstance().isPlaying()) {
            // Case 1 needs both the same row and a player that reports playing; a finished or
            // still-downloading item falls through and is started again.
            item.setClickState(STATE_IDLE);
            playIv.setImageResource(R.drawable.voice_voice_type_detail_start);
            VoicePlayer.getInstance().stop();


            voiceNameIv.setSelected(false);

            notifyDataSetChanged();

            // 停止播放
            VoicePlayer.getInstance().stop();
            return;
        }

        // 重置上一个正在播放的条目的状态
        if (playingPosition != -1 && playingPosition < getData().size()) {
            // The previous item is reset only in the data; the notifyDataSetChanged at the end
            // redraws its row.
            BaseItemBean baseItemBean = (BaseItemBean) getData().get(playingPosition);
            if (baseItemBean instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean serviceBean = (VoiceTypeDetailItemBean) baseItemBean;
                serviceBean.setClickState(STATE_IDLE);
                LogUtils.logDebugChunked(StringFogHelper.encode("") + item);
            }
        }
        // 展示当前各种状态
        playIv.setImageResource(R.drawable.voice_voice_record_pause);
        item.setClickState(STATE_PLAYING);
        // The position is recorded before the download starts, so completion, delete and share can
        // find the active row.
        playingPosition = holder.getAdapterPosition();
        // 停止播放
        VoicePlayer.getInstance().stop();
        // 触发点击事件需要先行下载音频到本地
        downloadVoice(holder, item, false);
        notifyDataSetChanged();
    }

    /**
     * The cache is updated at once, while removal from the list is delayed 1000 ms on the clicked
     * view; remove(Object) drops the first entry equal to the bean, and then the listener gets the
     * new size.
     */
    private void deleteVoice(final BaseViewHolder holder, final VoiceTypeDetailItemBean bean, View view) {
        // 移除当前声音时，如果在播放，先停止播放
        stopCurrentPlaying();


        LoadingDialogManager.getInstance().showPlain(activity);
        VoiceTypeCache.updateVoiceType(bean.getVoiceOneId(), bean, false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData().remove(bean);
                notifyDataSetChanged();
                LoadingDialogManager.getInstance().dismissDelayed();
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                if (listener != null) {
                    listener.onCountChanged(getData().size());
                }
            }
        }, 1000);
    }

    /**
     * Stops playback, then downloads the file if needed and opens the share popup on the row once
     * it is ready.
     */
    private void shareVoice(final BaseViewHolder holder, final VoiceTypeDetailItemBean bean) {
        // 分享声音时，如果在播放，先停止播放
        stopCurrentPlaying();

        downloadVoice(holder, bean, true);
    }

    /**
     * May be left null; the callback is only called when it is set.
     */
    public void setListener(OnCountChangedListener listener) {
        this.listener = listener;

    }
}
