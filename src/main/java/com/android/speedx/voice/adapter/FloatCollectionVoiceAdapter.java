/*
 * Shows a list of voice items in a floating window and plays one at a time through the shared
 * VoicePlayer. Each row shows a name, a play or pause icon and a time label. Tapping a row starts
 * or stops playback. Playback state is split between each VoiceTypeDetailItemBean (click state,
 * duration, remaining time) and two adapter fields: playingPosition for the active row and
 * countDownTimer for the once-a-second refresh. A tap either hands the item to OnPlayListener,
 * when SpHelper holds a stored file id, or streams the item's URL. Preparing the audio starts the
 * countdown, and completion resets the item and redraws the list.
 */
package com.android.speedx.voice.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.SpHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.config.AppContext;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.LogUtils;

import java.util.List;

public class FloatCollectionVoiceAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Adapter position of the row whose playback was last started, or -1 when none is active;
     * togglePlay and resetPlayback use it to find the previous item.
     */
    private int playingPosition = -1;
    /**
     * The adapter keeps at most one timer, so it can be cancelled before a new play starts or when
     * playback stops.
     */
    private CountDownTimer countDownTimer;
    public static final int TYPE_MINE_VOICE = 0x1;
    /**
     * Click states stored in each bean; a value that is neither leaves the play icon as the
     * recycled view had it.
     */
    private static final int STATE_IDLE = 0x1;
    private static final int STATE_PLAYING = 0x2;

    /**
     * When true, row taps are ignored; only setClickLocked changes it.
     */
    private boolean clickLocked = false;

    private OnPlayListener listener;

    public FloatCollectionVoiceAdapter(List data) {
        super(data);

        // Only items whose getItemType returns TYPE_MINE_VOICE get a layout, and bindView draws
        // only that type.
        addItemType(TYPE_MINE_VOICE, R.layout.voice_item_layout_float_mine_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a BaseItemBean, or this cast throws ClassCastException.
        bindView(helper, (BaseItemBean) item);
    }

    protected void bindView(BaseViewHolder helper, BaseItemBean item) {
        int type = item.getItemType();
        if (TYPE_MINE_VOICE == type) {
            ImageView playIv = (ImageView) helper.getView(R.id.voice_item_float_mine_voice_play_iv);

            // Items of TYPE_MINE_VOICE must be VoiceTypeDetailItemBean instances for this cast to
            // hold.
            VoiceTypeDetailItemBean voiceTypeDetailItemBean = (VoiceTypeDetailItemBean) item;
            int clickState = voiceTypeDetailItemBean.getClickState();

            if (clickState == STATE_PLAYING) {
                // 当前是播放状态，按钮显示为暂停
                playIv.setImageResource(R.drawable.voice_float_mine_voice_pause);

            } else if (clickState == STATE_IDLE) {
                // 当前为停止
                playIv.setImageResource(R.drawable.voice_float_mine_voice_start);

            }
            TextView name = (TextView) helper.getView(R.id.voice_item_float_mine_voice_name_iv);
            name.setText(voiceTypeDetailItemBean.getName());

            // The listener is set again on each bind because holders are recycled, so it always
            // captures the bean currently shown.
            helper.getView(R.id.voice_item_float_mine_voice_list_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!clickLocked) {
                        togglePlay(helper, voiceTypeDetailItemBean);
                    }
                }
            });

            // An idle row shows the full duration; a playing row shows the remaining time and is
            // redrawn each timer tick.
            if (voiceTypeDetailItemBean.getClickState() == STATE_IDLE) {
                name.setTextColor(Color.parseColor(StringFogHelper.decode("")));
                name.setEllipsize(null);
                name.setSelected(false);
                helper.setText(R.id.voice_item_float_mine_voice_count_down_tv, formatTime(voiceTypeDetailItemBean.getDuration()));
                helper.getView(R.id.voice_item_float_mine_voice_list_root).setBackground(null);
            } else {
                // The marquee is set up only when the name is not yet selected, so the per-second
                // rebinds do not restart the scroll.
                if (name.isSelected() == false) {
                    name.setSelected(true);
                    name.setTextColor(Color.parseColor(StringFogHelper.decode("")));
                    name.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                    name.setFocusable(true);
                    name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    name.setSingleLine();
                    name.setFocusableInTouchMode(true);
                    name.setHorizontallyScrolling(true);
                }
                helper.getView(R.id.voice_item_float_mine_voice_list_root).setBackgroundColor(Color.parseColor(StringFogHelper.decode("")));
                helper.setText(R.id.voice_item_float_mine_voice_count_down_tv, formatTime(voiceTypeDetailItemBean.getRemainTime()));
            }
        }
    }


    private void togglePlay(BaseViewHolder helper, final VoiceTypeDetailItemBean item) {
        ImageView playIv = (ImageView) helper.getView(R.id.voice_item_float_mine_voice_play_iv);

        LogUtils.logDebugPlain(StringFogHelper.decode("") + playingPosition + StringFogHelper.decode("") + helper.getAdapterPosition());


        // Any running countdown stops first, whichever branch follows.
        cancelTimer();

        // 点击当前正在播放的停止
        if (playingPosition == helper.getAdapterPosition() && item.getClickState() == STATE_PLAYING) {
            LogUtils.logDebugPlain(StringFogHelper.decode(""));
            item.setClickState(STATE_IDLE);
            item.setRemainTime(0);
            playIv.setImageResource(R.drawable.voice_float_mine_voice_start);

            // Rebinding this row switches it to idle styling and shows its duration again.
            notifyItemChanged(playingPosition);
            VoicePlayer.getInstance().stop();

            return;
        }
        // 点击其他
        if (playingPosition != -1) {
            // playingPosition must still be a valid index into the data list. The old item is only
            // marked idle here; its row changes on the next list refresh.
            BaseItemBean playingPositionItem = (BaseItemBean) getData().get(playingPosition);
            if (playingPositionItem instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean voiceTypeDetailItemBean = (VoiceTypeDetailItemBean) playingPositionItem;
                voiceTypeDetailItemBean.setClickState(STATE_IDLE);
                LogUtils.logDebugChunked(StringFogHelper.decode("") + item);
            }

        }

        playIv.setImageResource(R.drawable.voice_float_mine_voice_start);
        item.setClickState(STATE_PLAYING);
        // Records the new row so a second tap on it takes the stop branch.
        playingPosition = helper.getAdapterPosition();

        // Stops any current audio before the new source starts.
        VoicePlayer.getInstance().stop();


        int fileId = -1;

        SpHelper store = SpHelper.getInstance(AppContext.getInstance().getContext());

        // A default of -1 means no stored file id, which selects URL playback.
        fileId = store.getInt(StringFogHelper.decode(""), -1);
        // 有id交给监听处理，否则按url播放
        if (fileId != -1) {
            // setListener must have been called before this path runs.
            listener.onPlayFile(item, fileId);
        } else {
            VoicePlayer.getInstance().play(item.getUrl(), new VoicePlayer.PlayerCallback() {
                @Override
                public void onPrepared(int mediaDuration) {
                    LogUtils.logDebugChunked(StringFogHelper.decode("") + mediaDuration);
                    // 获取音频里时间
                    item.setDuration(mediaDuration);

                    // Duration is in seconds, as startCountDown and formatTime read it. For
                    // example, 65 gives a 66000 ms timer and a label built from 1 minute and 5
                    // seconds.
                    item.setRemainTime(mediaDuration);
                    // 缓冲完成，标记播放状态
                    item.setClickState(STATE_PLAYING);
                    // 开始倒计时
                    // 开启倒计时
                    startCountDown(item);
                }

                @Override
                public void onCompletion() {
                    // 更新此条数据
                    LogUtils.logDebugChunked(StringFogHelper.decode("") + item);
                    // Completion counts the play, zeroes the time and cancels the timer through
                    // resetItem.
                    AppStatsHolder.FloatWindowState.incrementFloatCount();
                    item.setRemainTime(0);
                    item.setClickState(STATE_IDLE);
                    resetItem(item);
                    // 播放完成，清除position=-1即可标志当前停止播放状态
                    playingPosition = -1;
                    // A full refresh is used because the finished row and any earlier row may both
                    // need redrawing.
                    notifyDataSetChanged();

                }

                @Override
                public void onError() {
                    // On error a toast is shown, and the item's click state and playingPosition
                    // stay as they were.
                    ToastUtils.showToastThrottled(StringFogHelper.decode(""));
                }
            });
        }

    }



    /**
     * Plays the given item by URL through the same prepare, countdown and completion steps, but
     * unlike togglePlay it does not set playingPosition, stop the player first or change icons.
     */
    public void playVoice(final VoiceTypeDetailItemBean item) {
        // A null item is only logged and ignored.
        if (null == item) {
            LogUtils.logDebugChunked(StringFogHelper.decode("") + item);
            return;
        }
        VoicePlayer.getInstance().play(item.getUrl(), new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int mediaDuration) {
                LogUtils.logDebugChunked(StringFogHelper.decode("") + mediaDuration);
                // 获取音频里时间
                item.setDuration(mediaDuration);

                item.setRemainTime(mediaDuration);
                // 缓冲完成，标记播放状态
                item.setClickState(STATE_PLAYING);
                // 开始倒计时
                // 开启倒计时
                startCountDown(item);
            }

            @Override
            public void onCompletion() {
                LogUtils.logDebugChunked(StringFogHelper.decode("") + item);
                // 更新此条数据
                AppStatsHolder.FloatWindowState.incrementFloatCount();
                item.setRemainTime(0);
                item.setClickState(STATE_IDLE);
                resetItem(item);
                // 播放完成，清除position=-1即可标志当前停止播放状态
                playingPosition = -1;
                notifyDataSetChanged();

            }

            @Override
            public void onError() {

            }
        });
    }



    /**
     * Safe to call repeatedly; clearing the field makes later calls skip the cancel.
     */
    private void cancelTimer() {
        LogUtils.logDebugChunked(StringFogHelper.decode(""));
        // 停止当前的倒计时
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Does the same cancel as cancelTimer, without logging, and also zeroes the item's remaining
     * time.
     */
    private void resetItem(VoiceTypeDetailItemBean item) {
        // 项复位
        item.setRemainTime(0);
        // 停止定时器
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startCountDown(final VoiceTypeDetailItemBean item) {
        // The timer runs one second longer than the audio and ticks every second. With duration 3
        // the timer lasts 4000 ms; a first tick just under 4000 truncates to 3, so the label
        // starts at the full duration.
        countDownTimer = new CountDownTimer((item.getDuration() + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.decode("") + millisUntilFinished);
                item.setRemainTime(millisUntilFinished / 1000);
                // Every tick rebinds the whole list, which redraws the playing row with its new
                // remaining time.
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // onFinish only logs; the item is reset by the player's onCompletion.
                LogUtils.logDebugChunked(StringFogHelper.decode("") + item);
            }
        };
        countDownTimer.start();
    }

    /**
     * Hours are computed only to subtract them from the minutes, so the text holds just minutes
     * then seconds. For example, 3725 gives hh 1, mm 2, ss 5, and both parts below 10 get a
     * decoded prefix.
     */
    private String formatTime(long second) {
        int hh = (int) (second / 3600);
        int mm = (int) ((second - hh * 3600) / 60);
        int ss = (int) (second - hh * 3600 - mm * 60);
        StringBuilder sb = new StringBuilder();

        // A decoded separator follows the minutes in both branches.
        if (mm < 10) {
            sb.append(StringFogHelper.decode(""));
            sb.append(mm);
            sb.append(StringFogHelper.decode(""));
        } else {
            sb.append(mm);
            sb.append(StringFogHelper.decode(""));
        }

        if (ss < 10) {
            sb.append(StringFogHelper.decode(""));
            sb.append(ss);
        } else {
            sb.append(ss);
        }

        return sb.toString();
    }

    /**
     * 停止所有音频播放
     */
    public void stopPlaying() {
        // Stops audio and ticking but leaves item states and playingPosition as they are;
        // resetPlayback also clears those.
        VoicePlayer.getInstance().stop();
        // 停止tick
        cancelTimer();
    }

    /**
     * 重置当前音频播放状态
     */
    public void resetPlayback() {
        VoicePlayer.getInstance().stop();
        if (playingPosition != -1) {
            // The same valid-index rule applies here as in togglePlay.
            BaseItemBean baseItemBean = (BaseItemBean) getData().get(playingPosition);
            if (baseItemBean instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean voiceItem = (VoiceTypeDetailItemBean) baseItemBean;
                voiceItem.setRemainTime(0);
                voiceItem.setClickState(STATE_IDLE);
                // The timer is cancelled only when the recorded entry is a voice bean.
                cancelTimer();
            }
        }
        // The position is cleared even when no voice item was found.
        playingPosition = -1;
        notifyDataSetChanged();  // 刷新UI
    }



    /**
     * Must be set before a tap reaches the stored-file-id path.
     */
    public void setListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void setClickLocked(boolean locked) {
        this.clickLocked = locked;
    }


    /**
     * Receives the tapped item and its stored file id after the adapter has marked the item
     * playing and recorded its position.
     */
    public interface OnPlayListener {
        void onPlayFile(VoiceTypeDetailItemBean item, int fileId);
    }
}
