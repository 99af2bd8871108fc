/*
 * Shows a list of voice items where tapping a row starts or stops its playback and the row shows a
 * countdown of remaining seconds. convert passes each item to bindMineVoice, which sets the icon,
 * colours, marquee and countdown text from the item's click state: 1 means idle and 2 means
 * playing. togglePlay and playVoice drive the shared VoicePlayer singleton. Its callbacks write
 * duration, remaining time and state into the bean, and a single CountDownTimer updates the
 * remaining time each second and refreshes the list. playingPosition records the playing row, with
 * -1 for none, and stopPlayback and release reset playback from outside.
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
import com.android.speedx.voice.bean.MineVoiceInfoBean;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.SpHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;

import java.util.List;

public class FloatMineVoiceAdapter extends BaseMultiItemQuickAdapter {

    /**
     * View type registered in the constructor; bindMineVoice binds only items that report this
     * type.
     */
    public static final int TYPE_MINE_VOICE = 1;

    private static final int TYPE_DEFAULT = 1;
    private static final int TYPE_OTHER = 2;
    /**
     * Adapter position of the row marked as playing, or -1 when none; togglePlay and stopPlayback
     * index getData() with it, so while set it must be a valid index into the data list.
     */
    private int playingPosition = -1;
    /**
     * The single timer driving the remaining-time display; startCountDown replaces it and
     * cancelCountDown and resetCountDown set it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * While true, row taps are ignored; it is changed only through setInteractionLocked.
     */
    private boolean interactionLocked = false;
    /**
     * Receives the play request in place of the local player when the stored lookup in togglePlay
     * returns something other than -1.
     */
    private FloatMineVoiceAdapter.OnVoiceItemActionListener playListener;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast assumes every item in the data list is a BaseItemBean.
        BaseItemBean bean = (BaseItemBean) item;
        bindMineVoice(holder, bean);
    }


    public FloatMineVoiceAdapter(List data) {
        super(data);
        // Only one view type gets a layout here.
        addItemType(TYPE_MINE_VOICE, R.layout.voice_item_layout_float_mine_voice);
    }

    protected void bindMineVoice(final BaseViewHolder holder, BaseItemBean baseItemBean) {
        if (TYPE_MINE_VOICE == baseItemBean.getItemType()) {
            ImageView playIv = holder.getView(R.id.voice_item_float_mine_voice_play_iv);
            MineVoiceInfoBean voice = (MineVoiceInfoBean) baseItemBean;
            // State 2 (playing) shows the pause icon and state 1 (idle) shows the start icon; any
            // other value keeps whatever icon the recycled view already had.
            switch (voice.getClickState()) {
                case 2:
                    playIv.setImageResource(R.drawable.voice_float_mine_voice_pause);
                    break;
                case 1:
                    playIv.setImageResource(R.drawable.voice_float_mine_voice_start);
                    break;
                default:
                    break;
            }
            TextView textView = holder.getView(R.id.voice_item_float_mine_voice_name_iv);
            textView.setText(voice.getTitle());
            // The listener is reattached on every bind so that it captures the current holder and
            // bean.
            holder.getView(R.id.voice_item_float_mine_voice_list_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionLocked) {
                        return;
                    }
                    togglePlay(holder, voice);
                }
            });

            // Idle rows stop the marquee, clear the background and show the full duration; any
            // other state gets a scrolling title, a coloured background and the remaining time.
            if (voice.getClickState() == 1) {
                textView.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                textView.setEllipsize(null);
                textView.setSelected(false);
                holder.getView(R.id.voice_item_float_mine_voice_list_root).setBackground(null);
                holder.setText(R.id.voice_item_float_mine_voice_count_down_tv, formatCountDown(voice.getDuration()));
            } else {
                // Marquee setup runs once per view, because the selected flag stays set until an
                // idle bind clears it.
                if (!textView.isSelected()) {
                    textView.setSelected(true);
                    textView.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                    textView.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                    textView.setFocusable(true);
                    textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    textView.setSingleLine();
                    textView.setFocusableInTouchMode(true);
                    textView.setHorizontallyScrolling(true);
                }
                holder.getView(R.id.voice_item_float_mine_voice_list_root).setBackgroundColor(Color.parseColor(StringFogHelper.encode("")));
                holder.setText(R.id.voice_item_float_mine_voice_count_down_tv,
                        formatCountDown(voice.getRemainTime()));
            }
        }
    }

    /**
     * Either stops the tapped row or switches playback to it. Any running countdown is cancelled
     * first, so at most one timer ticks at a time.
     */
    private void togglePlay(BaseViewHolder holder, MineVoiceInfoBean voice) {
        ImageView playIv = holder.getView(R.id.voice_item_float_mine_voice_play_iv);
        LogUtils.logDebugPlain(StringFogHelper.encode("") + playingPosition + StringFogHelper.encode("")
                + holder.getAdapterPosition());
        cancelCountDown();

        // A tap on the row that is already playing stops it: its state returns to 1, the row is
        // redrawn and the player stops, while playingPosition keeps its value.
        if (playingPosition == holder.getAdapterPosition()
                && voice.getClickState() == 2) {
            LogUtils.logDebugPlain(StringFogHelper.encode(""));
            voice.setClickState(1);
            playIv.setImageResource(R.drawable.voice_float_mine_voice_pause);
            playIv.setImageResource(R.drawable.voice_float_mine_voice_start);

            this.notifyItemChanged(playingPosition);
            VoicePlayer.getInstance().stop();

            return;
        }

        // When switching rows, the previous row's bean goes back to idle, but that row is not
        // notified here.
        if (playingPosition != -1) {
            BaseItemBean bean = (BaseItemBean) getData().get(playingPosition);
            if (bean instanceof MineVoiceInfoBean) {
                ((MineVoiceInfoBean) bean).setClickState(1);
                LogUtils.logDebugChunked(StringFogHelper.encode("") + voice);

            }
        }

        playIv.setImageResource(R.drawable.voice_float_mine_voice_start);
        voice.setClickState(2);
        // The new position is recorded before playback begins, so completion and stopPlayback see
        // it.
        playingPosition = holder.getAdapterPosition();
        // Any earlier playback is stopped before the request goes to the listener or the new path
        // is played.
        VoicePlayer.getInstance().stop();
        // A stored value hands playback over to the listener instead of playing locally
        int id = SpHelper.getInstance(AppContext.getInstance().getContext()).getInt(StringFogHelper.encode(""), -1);
        if (id != -1) {
            // The stored value is passed as the listener's second argument.
            playListener.onItemPlay(voice, id);
        } else {
            VoicePlayer.getInstance().play(voice.getPath(), new VoicePlayer.PlayerCallback() {
                @Override
                public void onPrepared(int duration) {
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + duration);

                    voice.setDuration(duration);
                    voice.setRemainTime(duration);
                    voice.setClickState(2);
                    startCountDown(voice);
                }

                @Override
                public void onCompletion() {
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + voice);

                    AppStatsHolder.FloatWindowState.incrementFloatCount();
                    voice.setRemainTime(0);
                    voice.setClickState(1);
                    resetCountDown(voice);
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
     * Plays a bean directly without setting playingPosition or cancelling a running timer; a null
     * bean is logged and ignored. Its callbacks match those in togglePlay.
     */
    public void playVoice(MineVoiceInfoBean voice) {
        if (voice == null) {
            LogUtils.logDebugChunked(StringFogHelper.encode("") + voice);
            return;
        }
        VoicePlayer.getInstance().play(voice.getPath(), new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + duration);
                voice.setDuration(duration);
                voice.setRemainTime((long) duration);
                voice.setClickState(2);
                startCountDown(voice);
            }

            @Override
            public void onCompletion() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + voice);

                AppStatsHolder.FloatWindowState.incrementFloatCount();
                voice.setRemainTime(0);
                voice.setClickState(1);
                resetCountDown(voice);
                playingPosition = -1;
                notifyDataSetChanged();
            }


            @Override
            public void onError() {

            }
        });
    }

    private void cancelCountDown() {
        LogUtils.logDebugChunked(StringFogHelper.encode(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Differs from cancelCountDown only by also setting the bean's remaining time to zero.
     */
    private void resetCountDown(MineVoiceInfoBean voiceInfoBean) {

        voiceInfoBean.setRemainTime(0);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startCountDown(MineVoiceInfoBean voiceInfoBean) {
        // One second is added to the duration; for example, a duration of 5 gives a 6000 ms timer
        // with 1000 ms ticks, and onTick truncates the milliseconds left, so a value just under
        // 6000 is written as 5.
        long totalSeconds = voiceInfoBean.getDuration() + 1;
        countDownTimer = new CountDownTimer(1000 * totalSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + millisUntilFinished);
                voiceInfoBean.setRemainTime(millisUntilFinished / 1000);

                // Each tick redraws the whole list, not only the playing row.
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + voiceInfoBean);

            }
        };
        countDownTimer.start();
    }

    // Formats seconds as minutes and seconds, dropping whole hours
    private String formatCountDown(long remainTime) {
        // Example: 3725 seconds gives hour 1, leaving 125, so minute is 2 and seconds is 5;
        // minutes and seconds below 10 each get a padding prefix.
        long hour = remainTime / 3600;
        remainTime = remainTime - (int) hour * 3600;
        int minute = (int) (remainTime / 60);
        int seconds = (int) (remainTime - minute * 60);
        StringBuilder stringBuilder = new StringBuilder();
        if (minute < 10) {
            stringBuilder.append(StringFogHelper.encode(""));
            stringBuilder.append(minute);
            stringBuilder.append(StringFogHelper.encode(""));
        } else {
            stringBuilder.append(minute);
            stringBuilder.append(StringFogHelper.encode(""));
        }
        if (seconds < 10) {
            stringBuilder.append(StringFogHelper.encode(""));
            stringBuilder.append(seconds);
        } else {
            stringBuilder.append(seconds);
        }
        return stringBuilder.toString();
    }

    /**
     * Stops the shared player and the timer, but leaves bean states and playingPosition unchanged.
     */
    public void release() {
        VoicePlayer.getInstance().stop();
        cancelCountDown();
    }


    /**
     * Resets the playing row to idle with zero remaining time, clears playingPosition and redraws
     * every row; the timer is cancelled only when that row holds a MineVoiceInfoBean.
     */
    public void stopPlayback() {
        VoicePlayer.getInstance().stop();
        if (playingPosition != -1) {
            BaseItemBean bean = (BaseItemBean) getData().get(playingPosition);
            if (bean instanceof MineVoiceInfoBean) {
                ((MineVoiceInfoBean) bean).setRemainTime(0);
                ((MineVoiceInfoBean) bean).setClickState(1);
                cancelCountDown();
            }
        }
        playingPosition = -1;
        notifyDataSetChanged();
    }


    /**
     * Used by togglePlay; pos receives the stored value read there, not an adapter position.
     */
    public interface OnVoiceItemActionListener {
        void onItemPlay(MineVoiceInfoBean bean, int pos);
    }

    public void setPlayListener(OnVoiceItemActionListener listener) {
        this.playListener = listener;
    }


    public void setInteractionLocked(boolean locked) {
        this.interactionLocked = locked;
    }
}
