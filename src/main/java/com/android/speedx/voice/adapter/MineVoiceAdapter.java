/*
 * Shows the user's saved recordings, one row each, with a title, a play/pause icon, a countdown of
 * seconds left, and delete and share actions. convert routes each row to convertVoiceItem, which
 * draws it from the item's click state and remaining time and wires the row's buttons. togglePlay
 * drives the shared VoicePlayer singleton and a CountDownTimer whose ticks write the seconds left
 * into the playing item and redraw the list. playingPosition records which row started playback.
 * Deleting and sharing both stop the player and report back through the OnVoiceActionListener
 * given to setListener.
 */
package com.android.speedx.voice.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.MineVoiceInfoBean;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class MineVoiceAdapter extends BaseMultiItemQuickAdapter {
    public static final int ITEM_TYPE_MINE_VOICE = 1;

    /**
     * Click-state values stored on each item through setClickState; updatePlayView picks the icon
     * and the countdown text from them.
     */
    private static final int STATE_STOPPED = 1;

    private static final int STATE_PLAYING = 2;
    /**
     * togglePlay cancels this timer before it starts another playback, so this field refers to at
     * most one running countdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Adapter position of the row that last started playback, or -1 when none; it is compared with
     * holder.getAdapterPosition() to tell a second tap on the same row from a tap on another row.
     */
    private int playingPosition = -1;
    /**
     * Used only as the host for the loading dialog in deleteVoice.
     */
    private Activity activity;
    private OnVoiceActionListener listener;

    /**
     * Callbacks to the hosting screen; onCountChanged receives the list size left after a
     * deletion.
     */
    public interface OnVoiceActionListener {
        void onVoiceShare(MineVoiceInfoBean item);

        void onCountChanged(int count);
    }

    public MineVoiceAdapter(Activity activity, List<BaseItemBean> data) {
        super(data);
        this.activity = activity;
        // Only type 1 has a layout, and convertVoiceItem draws nothing for other types.
        addItemType(ITEM_TYPE_MINE_VOICE, R.layout.voice_item_layout_mine_voice);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // The cast assumes every data element is a BaseItemBean.
        convertVoiceItem(holder, (BaseItemBean) o);
    }

    protected void convertVoiceItem(BaseViewHolder holder, BaseItemBean item) {
        if (ITEM_TYPE_MINE_VOICE == item.getItemType()) {
            MineVoiceInfoBean data = (MineVoiceInfoBean) item;
            updatePlayView(holder, data);
            holder.setText(R.id.voice_item_mine_voice_name_iv, data.getTitle());
            // Listeners are attached again on every bind because holders are recycled, and each
            // lambda captures the item currently bound.
            holder.getView(R.id.voice_item_mine_voice_play_iv).setOnClickListener(v -> {
                togglePlay(holder, data);
            });
            holder.getView(R.id.voice_item_mine_voice_delete_root).setOnClickListener(v -> {
                deleteVoice(holder, data, v);
            });
            holder.getView(R.id.voice_item_mine_voice_share_root).setOnClickListener(v -> {
                // Sharing first marks every row stopped and stops the player, then hands the item
                // to the listener.
                resetAllStates();
                shareVoice(data);
            });
        }
    }

    private void updatePlayView(BaseViewHolder holder, MineVoiceInfoBean data) {
        ImageView playIconImg = holder.getView(R.id.voice_item_mine_voice_play_iv);
        // A state other than 1 or 2 leaves whatever icon the recycled view already showed.
        if (data.getClickState() == STATE_PLAYING) {
            playIconImg.setImageResource(R.drawable.voice_voice_record_pause);
        } else if (data.getClickState() == STATE_STOPPED) {
            playIconImg.setImageResource(R.drawable.voice_voice_type_detail_start);
        }
        // A stopped row shows its full duration. A remainTime of zero is refilled with the
        // duration, so when the row switches to playing its countdown text shows the full length
        // until the first timer tick arrives.
        if (data.getClickState() == STATE_STOPPED) {
            holder.setText(R.id.voice_item_mine_voice_count_down_tv, formatDuration(data.getDuration()));
            if (data.getRemainTime() == 0) {
                data.setRemainTime(data.getDuration());
            }
        } else {
            holder.setText(R.id.voice_item_mine_voice_count_down_tv, formatDuration(data.getRemainTime()));
        }
    }

    // Formats the minutes and seconds left after whole hours are dropped.
    private String formatDuration(long durationSeconds) {
        // Despite its name, this holds seconds, not minutes. For example, 3725 gives 3725 - 1*3600
        // = 125, then minutes = 2 and seconds = 5.
        long remainingMinutes = durationSeconds - ((int)(durationSeconds / 3600)) * 3600;

        int minutes = (int)(remainingMinutes / 60);
        int seconds = (int)(remainingMinutes - minutes * 60);

        StringBuilder sb = new StringBuilder();
        // Values below 10 get an extra encoded piece before the number, and the piece after the
        // minutes is appended in both branches.
        if (minutes < 10) {
            sb.append(StringFogHelper.encode(""));
            sb.append(minutes);
            sb.append(StringFogHelper.encode(""));
        } else {
            sb.append(minutes);
            sb.append(StringFogHelper.encode(""));
        }
        if (seconds < 10) {
            sb.append(StringFogHelper.encode(""));
            sb.append(seconds);
        } else {
            sb.append(seconds);
        }
        return sb.toString();
    }

    private void startCountDown(MineVoiceInfoBean item) {
        // The timer runs for the item's full duration, not its remaining time, and ticks every
        // second; a 30-second clip gives 30000 ms.
        countDownTimer = new CountDownTimer(item.getDuration() * 1000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + millisUntilFinished);
                // Integer division rounds down, so 29400 ms becomes 29. Each tick redraws every
                // row.
                long remainingSeconds = millisUntilFinished / 1000;
                item.setRemainTime(remainingSeconds);
                notifyDataSetChanged();
            }

            // onFinish changes no state; the player's onCompletion callback resets the row.
            public void onFinish() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + item);
            }
        }.start();
    }

    /**
     * Zeroing remainTime makes the next stopped bind refill it from the duration.
     */
    private void resetRemainTime(MineVoiceInfoBean item) {
        item.setRemainTime(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void cancelCountDown() {
        LogUtils.logDebugChunked(StringFogHelper.encode("") );
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Casts every element to MineVoiceInfoBean. It leaves playingPosition and the timer untouched.
     */
    private void resetAllStates() {
        for (Object item : getData()) {
            ((MineVoiceInfoBean)item).setClickState(STATE_STOPPED);
        }
        notifyDataSetChanged();
        VoicePlayer.getInstance().stop();
    }

    public void stopAll() {
        VoicePlayer.getInstance().stop();
        cancelCountDown();
    }

    private void togglePlay(BaseViewHolder holder, MineVoiceInfoBean item) {
        ImageView playIconImg = holder.getView(R.id.voice_item_mine_voice_play_iv);
        // Every tap cancels the running countdown first, so a restart begins a fresh one.
        cancelCountDown();
        // A second tap on the row that is currently playing stops it and resets its countdown to
        // the full duration.
        if (playingPosition == holder.getAdapterPosition() && VoicePlayer.getInstance().isPlaying()) {
            playingPosition = -1;
            item.setClickState(STATE_STOPPED);
            item.setRemainTime(item.getDuration());
            playIconImg.setImageResource(R.drawable.voice_voice_type_detail_start);
            notifyDataSetChanged();
            VoicePlayer.getInstance().stop();
            return;
        }
        // When a different row was playing, it is marked stopped. The bounds check covers a list
        // that has shrunk since that position was stored.
        if (playingPosition != -1 && playingPosition < getData().size()) {
            Object preplayItem = getData().get(playingPosition);
            if (preplayItem instanceof MineVoiceInfoBean) {
                ((MineVoiceInfoBean)preplayItem).setClickState(STATE_STOPPED);
                LogUtils.logDebugChunked(StringFogHelper.encode("") + item);
            }
        }
        playIconImg.setImageResource(R.drawable.voice_voice_record_pause);
        item.setClickState(STATE_PLAYING);
        playingPosition = holder.getAdapterPosition();
        VoicePlayer.getInstance().play(item.getPath(), new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + duration);
                item.setClickState(STATE_PLAYING);
                startCountDown(item);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onCompletion() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + item);
                item.setClickState(STATE_STOPPED);
                playIconImg.setImageResource(R.drawable.voice_voice_type_detail_start);
                resetRemainTime(item);
                playingPosition = -1;
                notifyDataSetChanged();
            }
        });
        // The redraw makes the previously playing row show its stopped icon.
        notifyDataSetChanged();
    }

    private void deleteVoice(BaseViewHolder holder, MineVoiceInfoBean item, View v) {
        // The loading dialog is shown and the file is deleted at once, while removing the row from
        // the list waits 1000 ms on the view's handler.
        LoadingDialogManager.getInstance().showPlain(activity);
        VoicePlayer.getInstance().stop();
        File file = new File(item.getPath());
        if (file.exists()) {
            file.delete();
        }

        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The row is removed by object rather than by position, so rows that shift during
                // the delay do not change which one goes.
                getData().remove(item);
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
     * Only the player is stopped here; the share click handler has already reset the row states.
     */
    private void shareVoice(MineVoiceInfoBean item) {
        VoicePlayer.getInstance().stop();
        if (listener != null) {
            listener.onVoiceShare(item);
        }
    }

    public void setListener(OnVoiceActionListener listener) {
        this.listener = listener;
    }
}
