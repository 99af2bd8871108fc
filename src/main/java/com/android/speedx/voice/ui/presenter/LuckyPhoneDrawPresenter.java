/*
 * Runs a nine-cell lucky draw in which a handler-driven highlight travels clockwise around the
 * eight outer cells of a 3x3 grid. It stops on a cell chosen in advance from a fixed draw table
 * and the user's lucky-cat counters. onStart blocks overlapping draws with the requesting flag,
 * checks the network and waits for a server-time request to succeed. drawLucky then picks the
 * target, spends a chance and chains the spin phases. onItemSelected applies the reward, shows a
 * dialog and rebuilds the grid. Without chances, handleDrawResult goes to a rewarded ad whose
 * completion grants a chance and restarts the draw.
 */
package com.android.speedx.voice.ui.presenter;

import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DanMuEntity;
import com.android.speedx.voice.bean.DanMuServerInfo;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.bean.LuckResultInfo;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ChatRoomContract;
import com.android.speedx.voice.ui.view.widget.LuckyCatFailDialog;
import com.android.speedx.voice.ui.view.widget.LuckyCatRewardDialog;
import com.android.speedx.voice.ui.view.widget.RewardPartDialog;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.LuckCatDrawTable;
import com.android.speedx.voice.utils.LuckyCatHelper;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.builder.RequestParams;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LuckyPhoneDrawPresenter extends BasePresenter<ChatRoomContract.ChatRoomPresenter> implements ChatRoomContract.ChatRoomView {
    /**
     * Log tag shared by the spin-timing debug lines.
     */
    public static final String TAG = StringFogHelper.encode("");
    /**
     * Looping background music, created once in onStop. detachView releases it only if it is still
     * playing at that moment.
     */
    private MediaPlayer bgmPlayer;
    /**
     * Handler bound to the constructing thread's looper. It carries the highlight-move messages
     * (arg1/arg2) and every delayed runnable of the spin, danmu and draw-finish sequences, so
     * clearing it cancels all of them at once.
     */
    private Handler handler;
    /**
     * The nine grid cells in row-major 3x3 order, rebuilt by hideEmpty. Ring messages and
     * selectedIndex refer to indices 0-8 of this list.
     */
    private List<BaseItemBean> items;
    /**
     * Cell where the previous draw stopped, or -1 before the first draw. startSpin resumes the lap
     * from here.
     */
    private int selectedIndex = -1;
    /**
     * Music-stream volume read in lowerVolume and written back on detach.
     */
    private int savedVolume = 0;
    private AudioManager audioManager = null;
    /**
     * Set on detach so the completion listener stops restarting the music.
     */
    private boolean released = false;

    /**
     * Cancels every queued message and runnable first, so no pending highlight step, danmu or
     * delayed select can reach the view afterwards. It then stops the music and restores the
     * volume saved by lowerVolume.
     */
    @Override
    public void detachView() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
        }
        this.released = true;
        MediaPlayer mediaPlayer = this.bgmPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.bgmPlayer.stop();
            this.bgmPlayer.release();
            this.bgmPlayer = null;
        }
        if (this.audioManager == null) {
            return;
        }
        // Stream 3 is AudioManager.STREAM_MUSIC. If the saved volume was 0, lowerVolume left the
        // stream untouched and this simply writes 0 back.
        this.audioManager.setStreamVolume(3, this.savedVolume, 0);
    }

    @Override
    public void onPause() {
        // Leaving the screen prefetches an interstitial, so one may be ready when handleDrawResult
        // checks.
        loadInterstitialAd();
    }

    @Override
    public void onResume() {
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    /**
     * Starts the background track only the first time. Later calls find bgmPlayer set and do
     * nothing; pausing and resuming are handled by onDestroy and clearView.
     */
    @Override
    public void onStop() {
        if (this.bgmPlayer == null) {
            this.bgmPlayer = MediaPlayer.create(getActivity(), R.raw.voice_draw_bg);
            AudioAttributes build = new AudioAttributes.Builder().setContentType(2).setFlags(2).setUsage(1).build();
            // The volume is lowered before start() is called, so playback begins at the reduced
            // level.
            lowerVolume();
            this.bgmPlayer.setAudioAttributes(build);
            // Restarting from the completion callback loops the track by hand. The released check
            // stops the loop once detachView has run.
            this.bgmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (LuckyPhoneDrawPresenter.this.released) {
                        return;
                    }
                    mediaPlayer.start();
                }
            });
            this.bgmPlayer.start();
        }
    }

    /**
     * Saves the current music-stream volume and drops it to 20% of the maximum, truncated. A
     * maximum of 15 gives 3; a maximum of 7 gives 1 (7*0.2 = 1.4). A stream already at 0 is left
     * at 0.
     */
    private void lowerVolume() {
        if (!isViewAttached()) {
            return;
        }
        // The audio manager is kept in the field because detachView needs it to restore the
        // volume.
        this.audioManager = (AudioManager) getContext().getSystemService(StringFogHelper.encode(""));
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return;
        }
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        this.savedVolume = this.audioManager.getStreamVolume(3);
        if (this.savedVolume == 0) {
            return;
        }
        this.audioManager.setStreamVolume(3, (int) (streamMaxVolume * 0.2d), 0);
    }

    /**
     * The handler built here applies each ring step. It turns off the highlight on the arg1 cell,
     * turns it on for the arg2 cell and tells the view which two indices changed.
     */
    public LuckyPhoneDrawPresenter(ChatRoomContract.ChatRoomPresenter chatRoomPresenter) {
        super(chatRoomPresenter);
        this.items = new ArrayList();
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                int fromIndex = message.arg1;
                int toIndex = message.arg2;
                // arg1 == -1: only highlight arg2; otherwise move the highlight from arg1 to arg2
                if (fromIndex == -1) {
                    ((LuckCatDrawItemBean) LuckyPhoneDrawPresenter.this.items.get(toIndex)).setScroll(true);
                    ((ChatRoomContract.ChatRoomPresenter) LuckyPhoneDrawPresenter.this.view).onTabSelected(toIndex);
                    return;
                }
                ((LuckCatDrawItemBean) LuckyPhoneDrawPresenter.this.items.get(fromIndex)).setScroll(false);
                ((LuckCatDrawItemBean) LuckyPhoneDrawPresenter.this.items.get(toIndex)).setScroll(true);
                ((ChatRoomContract.ChatRoomPresenter) LuckyPhoneDrawPresenter.this.view).onRangeChanged(fromIndex, toIndex);
            }
        };
    }

    /**
     * Pauses the music without releasing it, so clearView can resume the same player.
     */
    @Override
    public void onDestroy() {
        MediaPlayer mediaPlayer = this.bgmPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.bgmPlayer.pause();
        }
    }

    /**
     * Resumes the track paused by onDestroy. Does nothing before onStop has created the player.
     */
    @Override
    public void clearView() {
        MediaPlayer mediaPlayer = this.bgmPlayer;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            this.bgmPlayer.start();
        }
    }

    /**
     * Requests danmu entries with empty params. Errors are ignored, so nothing is shown in that
     * case.
     */
    @Override
    public void clearAll() {
        HttpSender.getInstance().sendWithFlag(StringFogHelper.encode(""), new RequestParams(), new RequestCallback<DanMuServerInfo>() {
            @Override
            public void onError(RequestException requestException) {
            }

            @Override
            public void onSuccess(DanMuServerInfo danMuServerInfo) {
                LuckyPhoneDrawPresenter.this.showDanMu(danMuServerInfo);
            }
        }, DanMuServerInfo.class, true);
    }

    /**
     * Turns each server entry into a type-0 danmu with a fixed avatar, whose name is the user id
     * appended to an encoded prefix.
     */
    private void showDanMu(DanMuServerInfo danMuServerInfo) {
        List<DanMuServerInfo.DataBean> data = danMuServerInfo.getData();
        // Shuffles the server's list in place, so entries come out in a different order each time.
        Collections.shuffle(data);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            DanMuServerInfo.DataBean dataBean = data.get(i);
            DanMuEntity danMuEntity = new DanMuEntity();
            danMuEntity.setType(0);
            danMuEntity.setName(StringFogHelper.encode("") + dataBean.getUserId());
            danMuEntity.setText(dataBean.getText());
            danMuEntity.setAvatarImageId(R.drawable.voice_lucky_cat_icon_mw_all_table);
            arrayList.add(danMuEntity);
        }
        // Attachment is checked after the conversion, just before anything is scheduled.
        if (!isViewAttached()) {
            return;
        }
        postDanMu(arrayList);
    }

    /**
     * Schedules one entry every 17 seconds: the first at once, the second at 17000 ms, the third
     * at 34000 ms. Each runnable checks attachment again because the view may go away while it
     * waits.
     */
    private void postDanMu(List<DanMuEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            final DanMuEntity danMuEntity = list.get(i);
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (LuckyPhoneDrawPresenter.this.isViewAttached()) {
                        ((ChatRoomContract.ChatRoomPresenter) LuckyPhoneDrawPresenter.this.view).addDanMu(danMuEntity);
                    }
                }
            }, i * 17000);
        }
    }

    /**
     * Shows a plain loading dialog and loads the remote activity config. onFinish dismisses the
     * dialog for both outcomes; only success passes the config to the view.
     */
    @Override
    public void showEmpty() {
        LoadingDialogManager.getInstance().showPlain(getActivity());
        ConfigLoader.loadActiveConfig(new RequestCallback<ActiveRemoteConfig>() {
            @Override
            public void onError(RequestException requestException) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + requestException);
            }

            @Override
            public void onFinish() {
                if (!LuckyPhoneDrawPresenter.this.isViewAttached()) {
                    return;
                }
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onSuccess(ActiveRemoteConfig activeRemoteConfig) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + activeRemoteConfig);
                if (!LuckyPhoneDrawPresenter.this.isViewAttached()) {
                    return;
                }
                ((ChatRoomContract.ChatRoomPresenter) LuckyPhoneDrawPresenter.this.view).applyRemoteConfig(activeRemoteConfig);
            }
        });
    }

    /**
     * Set from the accepted tap until 100 ms after a result is shown. While it is set, taps during
     * a spin or a pending request get a toast instead of starting a second draw.
     */
    private boolean requesting = false;

    public boolean isRequesting() {
        return this.requesting;
    }

    @Override
    public void onStart() {
        if (this.requesting) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        } else {
            this.requesting = true;
            // Without a network the flag is cleared again at once, so the next tap can retry.
            if (!AppUtils.isNetworkAvailable()) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                this.requesting = false;
                return;
            }
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            LoadingDialogManager.getInstance().showPlain(getActivity());
            // The draw goes ahead only after the server-time request succeeds. On error the flag
            // is reset, the dialog closed and a toast shown.
            ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
                @Override
                public void onError(RequestException requestException) {
                    LuckyPhoneDrawPresenter.this.requesting = false;
                    LoadingDialogManager.getInstance().dismissDelayed();
                    LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + requestException.getText());
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                }

                @Override
                public void onSuccess(ServerTimeDataBean serverTimeDataBean) {
                    LoadingDialogManager.getInstance().dismissDelayed();
                    LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + serverTimeDataBean);
                    LuckyPhoneDrawPresenter.this.drawLucky();
                }
            });
        }
    }

    /**
     * Decides the outcome before any animation runs. With no chances it goes to the ad flow.
     * Otherwise it picks the target cell, spends one chance, clears every highlight and starts the
     * spin 100 ms later.
     */
    private void drawLucky() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        if (userInfo.getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
            this.requesting = false;
            // Passing true lets handleDrawResult load a rewarded ad on the spot when none is
            // ready.
            handleDrawResult(2, true);
            return;
        }
        final int pickRewardIndex = pickRewardIndex(userInfo);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + pickRewardIndex);
        if (pickRewardIndex == -1) {
            this.requesting = false;
            return;
        }
        // The chance is spent before the spin starts, not when the result is shown.
        LuckyCatHelper.consumeLuckChance(StringFogHelper.encode(""));
        clearScrolls();
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LuckyPhoneDrawPresenter.this.spinTo(pickRewardIndex);
            }
        }, 100L);
    }

    private void spinTo(int targetIndex) {
        startSpin(targetIndex);
    }

    /**
     * Chains the spin phases on the handler, adding each phase's length to delay. First comes the
     * rest of the lap from the previous stop. Then either a direct run to the target (lap position
     * above 4) or a 1600 ms full lap plus a short run. Finally the select fires at the summed
     * delay.
     */
    private void startSpin(final int targetIndex) {
        if (!isViewAttached()) {
            return;
        }
        this.view.refresh();
        int[] iArr = {};
        int previousIndex = this.selectedIndex;
        int delay = 0;
        // The partial lap runs only after an earlier draw. On the first draw delay stays 0.
        if (previousIndex != -1) {
            delay = 0 + spinRingFrom(previousIndex);
        } else {
            iArr = new int[]{};
        }
        for (final int roundDuration : iArr) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LuckyPhoneDrawPresenter.this.spinRingAll(roundDuration);
                }
            }, delay);
            delay += roundDuration;
        }
        LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + delay + StringFogHelper.encode("") + targetIndex);
        // Target 3 (lap position 8) takes this branch. animateRing gets 8*200 = 1600 ms, so steps
        // fall every 200 ms, and the select follows 1600 ms after the phase start.
        if (mapRingCell(targetIndex) > 4) {
            final int mapRingCell = (int) (mapRingCell(targetIndex) * 1.0f * 200);
            LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + mapRingCell);
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LuckyPhoneDrawPresenter.this.animateRing(targetIndex, mapRingCell);
                }
            }, delay);
            delay += mapRingCell;
        } else {
            // Near targets get an extra full lap first. For target 0: the lap starts at delay, a
            // 200 ms run starts at delay+1600, and the select comes at delay+1800.
            int finalRoundDelay = 1600 + delay;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LuckyPhoneDrawPresenter.this.spinRingAll(1600);
                }
            }, delay);
            // For targets 0-2 this equals lap position * 200. Target 5 has position 4 but gets
            // 6*200 = 1200 ms, so its four steps fall 150 ms apart.
            final int finalRoundDuration = (targetIndex + 1) * 200;
            LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + finalRoundDuration);
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LuckyPhoneDrawPresenter.this.animateRing(targetIndex, finalRoundDuration);
                }
            }, finalRoundDelay);
            delay = finalRoundDelay + finalRoundDuration;
        }
        // delay now holds the end of the last queued phase, so the result is handled once the
        // highlight has reached the target.
        postDelayedSelect(delay, targetIndex);
    }

    /**
     * Returns the grid index the spin must stop on. The sum of the other-gift and part counters
     * picks the next entry of the fixed primary draw table, so results follow the table in order.
     * The 102 cell is the fallback whenever the table cannot be used.
     */
    private int pickRewardIndex(UserInfo userInfo) {
        UserInfo.LuckyCatInfo luckyCatInfo = userInfo.getLuckyCatInfo();
        double partPhoneCount = luckyCatInfo.getPartPhoneCount();
        int rewardOtherGiftChance = luckyCatInfo.getRewardOtherGiftChance();
        int rewardPartChance = luckyCatInfo.getRewardPartChance();
        // For example, 2 other-gift results and 3 part results so far select table entry 5.
        int drawIndex = rewardOtherGiftChance + rewardPartChance;
        LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + drawIndex + StringFogHelper.encode("") + rewardOtherGiftChance + StringFogHelper.encode("") + rewardPartChance);
        // Enough phone parts collected or draw table exhausted: land on the 102 cell
        if (partPhoneCount >= 9.9d) {
            return indexOfReward(102);
        }
        // Once the counters pass the end of the table, every further draw lands on the 102 cell.
        if (drawIndex >= LuckCatDrawTable.primaryDrawItems.size()) {
            return indexOfReward(102);
        }
        LuckCatDrawItemBean luckCatDrawItemBean = LuckCatDrawTable.primaryDrawItems.get(drawIndex);
        // For a part entry, the part type maps to the amount it would add: 2001 gives 2.0, 2002
        // gives 1.0, 2003 gives 0.5, 2004 gives 0.1, and any other type gives 0.
        if (luckCatDrawItemBean.getRewardId() == 104) {
            int drawPartType = luckCatDrawItemBean.getDrawPartType();
            double addPart = 0.0d;
            if (drawPartType == 2001) {
                addPart = 2.0d;
            } else if (drawPartType == 2002) {
                addPart = 1.0d;
            } else if (drawPartType == 2003) {
                addPart = 0.5d;
            } else if (drawPartType == 2004) {
                addPart = 0.1d;
            }
            // If adding that amount exceeds the part limit, the draw is redirected to the 102 cell
            // instead of the part.
            if (LuckCatDrawTable.exceedsPartLimit(addPart, StringFogHelper.encode(""))) {
                return indexOfReward(102);
            }
        }
        if (luckCatDrawItemBean.getRewardId() == 102) {
            return indexOfReward(102);
        }
        // Any other entry lands on the grid cell whose part type matches the entry's.
        return indexOfPart(luckCatDrawItemBean.getDrawPartType());
    }

    /**
     * Linear search over the current grid for the first cell with this part type. Throws
     * IllegalStateException when no cell matches.
     */
    private int indexOfPart(int drawPartType) {
        for (int i = 0; i < this.items.size(); i++) {
            if (((LuckCatDrawItemBean) this.items.get(i)).getDrawPartType() == drawPartType) {
                return i;
            }
        }
        throw new IllegalStateException(StringFogHelper.encode(""));
    }

    /**
     * Index of the first cell with this reward id; in the grid built by hideEmpty, 102 is cell 0.
     * Throws IllegalStateException when absent.
     */
    private int indexOfReward(int rewardId) {
        for (int i = 0; i < this.items.size(); i++) {
            if (((LuckCatDrawItemBean) this.items.get(i)).getRewardId() == rewardId) {
                return i;
            }
        }
        throw new IllegalStateException(StringFogHelper.encode(""));
    }

    /**
     * One full clockwise lap of the outer cells, 0→1→2→5→8→7→6→3→0, that never lights the center
     * cell 4. Step i is queued at (duration/8)*i, so 1600 ms gives a step every 200 ms.
     */
    private void spinRingAll(int duration) {
        for (int step = 0; step < 8; step++) {
            if (step == 0) {
                sendRingMessage(3, step, step, duration);
            } else if (step <= 2) {
                sendRingMessage(step - 1, step, step, duration);
            } else if (step == 3) {
                sendRingMessage(2, 5, step, duration);
            } else if (step == 4) {
                sendRingMessage(5, 8, step, duration);
            } else if (step == 5) {
                sendRingMessage(8, 7, step, duration);
            } else if (step == 6) {
                sendRingMessage(7, 6, step, duration);
            } else if (step == 7) {
                sendRingMessage(6, 3, step, duration);
            }
        }
    }

    /**
     * Converts a grid index to its 1-based position along the lap from cell 0: 0→1, 1→2, 2→3, 5→4,
     * 8→5, 7→6, 6→7, 3→8. Index 4 falls through and returns 4.
     */
    private int mapRingCell(int itemIndex) {
        if (itemIndex <= 2) {
            return itemIndex + 1;
        }
        if (itemIndex == 3) {
            return 8;
        }
        if (itemIndex == 5) {
            return 4;
        }
        if (itemIndex == 6) {
            return 7;
        }
        if (itemIndex == 7) {
            return 6;
        }
        if (itemIndex == 8) {
            return 5;
        }
        return itemIndex;
    }

    /**
     * Finishes the lap from the previous stop around to cell 3, scaling 1500 ms by the share of
     * the lap that is left. Returns that duration so the next phase starts after it.
     */
    private int spinRingFrom(int fromIndex) {
        // Cell 3 is position 8, which becomes 0 here. Stopping on it last time therefore replays a
        // whole 1500 ms lap.
        int indexOfCell = mapRingCell(fromIndex) % 8;
        // Example, from cell 2 (position 3): (8-3)/8*1500 = 937 ms, with steps 3-7 queued 117 ms
        // apart.
        int duration = (int) ((8 - indexOfCell) * 1.0f / 8.0f * 1500.0f);
        for (int step = indexOfCell; step < 8; step++) {
            if (step == 0) {
                sendRingMessage(3, step, step, duration);
            } else if (step <= 2) {
                sendRingMessage(step - 1, step, step, duration);
            } else if (step == 3) {
                sendRingMessage(2, 5, step, duration);
            } else if (step == 4) {
                sendRingMessage(5, 8, step, duration);
            } else if (step == 5) {
                sendRingMessage(8, 7, step, duration);
            } else if (step == 6) {
                sendRingMessage(7, 6, step, duration);
            } else {
                sendRingMessage(6, 3, step, duration);
            }
        }
        return duration;
    }

    /**
     * Walks the lap from its start up to the target's position, so the last queued step moves the
     * highlight onto the target. Target 8 has position 5: steps 0-4 run, and the last is 5→8.
     */
    private void animateRing(int targetIndex, int duration) {
        int mapRingCell = mapRingCell(targetIndex);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + mapRingCell);
        for (int step = 0; step < mapRingCell; step++) {
            if (step == 0) {
                sendRingMessage(3, step, step, duration);
            } else if (step <= 2) {
                sendRingMessage(step - 1, step, step, duration);
            } else if (step == 3) {
                sendRingMessage(2, 5, step, duration);
            } else if (step == 4) {
                sendRingMessage(5, 8, step, duration);
            } else if (step == 5) {
                sendRingMessage(8, 7, step, duration);
            } else if (step == 6) {
                sendRingMessage(7, 6, step, duration);
            } else if (step == 7) {
                sendRingMessage(6, 3, step, duration);
            }
        }
    }

    /**
     * Step offsets use integer division: duration 937 gives 117 ms per step, so step 4 is queued
     * at 468 ms. Offsets count from the moment of this call, which is why later phases call it
     * from runnables posted at their start delay.
     */
    private void sendRingMessage(int fromIndex, int toIndex, int step, int duration) {
        Message obtain = Message.obtain();
        obtain.arg1 = fromIndex;
        obtain.arg2 = toIndex;
        this.handler.sendMessageDelayed(obtain, (duration / 8) * step);
    }

    /**
     * Hands the stopped cell to the result handling once the whole spin has played out.
     */
    private void postDelayedSelect(int delay, final int index) {
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LuckyPhoneDrawPresenter.this.onItemSelectedDelayed(index);
            }
        }, delay);
    }

    private void onItemSelectedDelayed(int index) {
        onItemSelected(index);
    }

    /**
     * Applies the reward for the cell where the spin stopped, shows its dialog, clears the
     * highlight and rebuilds the grid. selectedIndex is stored first because the next spin resumes
     * the lap from it.
     */
    private void onItemSelected(final int index) {
        this.selectedIndex = index;
        final LuckCatDrawItemBean luckCatDrawItemBean = (LuckCatDrawItemBean) this.items.get(index);
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(luckCatDrawItemBean.getRewardId()));
        // Reward 104 adds to the phone-part count by part type. Reward 102 increments both the
        // other-gift counter, which moves the draw-table position, and the free-unlock count, then
        // saves the user info.
        if (luckCatDrawItemBean.getRewardId() == 104) {
            LuckCatDrawTable.addPartPhoneCount(luckCatDrawItemBean.getDrawPartType());
        } else if (luckCatDrawItemBean.getRewardId() == 102) {
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            UserInfo.LuckyCatInfo luckyCatInfo = userInfo.getLuckyCatInfo();
            int freeUnLockChance = userInfo.getFreeUnLockChance();
            luckyCatInfo.setRewardOtherGiftChance(luckyCatInfo.getRewardOtherGiftChance() + 1);
            userInfo.setFreeUnLockChance(freeUnLockChance + 1);
            AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
        }
        LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + luckCatDrawItemBean + StringFogHelper.encode("") + index);
        // The counters above are updated even when the view is gone; only the UI work is skipped.
        if (!isViewAttached()) {
            return;
        }
        this.view.checkNetwork();
        // Reward 101 opens its own dialog and 102 gets the reward dialog. Every other cell, parts
        // included, gets the part dialog.
        if (luckCatDrawItemBean.getRewardId() == 101) {
            showBigPrize();
        } else {
            LuckResultInfo luckResultInfo = new LuckResultInfo();
            if (luckCatDrawItemBean.getRewardId() == 104) {
                luckResultInfo.setDesc(StringFogHelper.encode("") + luckCatDrawItemBean.getDesc());
                luckResultInfo.setImageId(luckCatDrawItemBean.getSmallImageId());
            } else {
                luckResultInfo.setDesc(luckCatDrawItemBean.getDesc());
            }
            if (luckCatDrawItemBean.getRewardId() == 102) {
                LuckyCatRewardDialog.create(getActivity(), luckCatDrawItemBean).setClickGuideListener(new LuckyCatRewardDialog.OnClickGuideListener() {
                    @Override
                    public final void onClickGuide() {
                        LuckyPhoneDrawPresenter.this.onUnlockGuide();
                    }
                }).setEventParam(StringFogHelper.encode("")).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        LuckyPhoneDrawPresenter.this.onRewardDialogDismiss(luckCatDrawItemBean, index, dialogInterface);
                    }
                });
            } else {
                // The tip text and scene 1003 are set on the shared bean before the dialog is
                // built from it.
                luckCatDrawItemBean.setTipDesc(StringFogHelper.encode("") + luckCatDrawItemBean.getDesc());
                luckCatDrawItemBean.setSceneType(1003);
                RewardPartDialog create = RewardPartDialog.create(getActivity(), luckCatDrawItemBean).setGuideListener(new RewardPartDialog.GuideClickListener() {
                    @Override
                    public void onClickGuide() {
                        // The guide button draws again when a chance remains. Otherwise it goes to
                        // the ad flow without loading a new ad.
                        if (AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
                            LuckyPhoneDrawPresenter.this.handleDrawResult(1, false);
                        } else {
                            LuckyPhoneDrawPresenter.this.onStart();
                        }
                    }
                });
                // The dismiss listener is attached only when a dialog was actually created.
                if (create != null) {
                    create.setSourceTag(StringFogHelper.encode("")).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialogInterface) {
                            LuckyPhoneDrawPresenter.this.onDrawDialogDismiss(index, luckCatDrawItemBean, dialogInterface);
                        }
                    });
                }
            }
        }
        ((LuckCatDrawItemBean) this.items.get(this.selectedIndex)).setScroll(false);
        // selectedIndex still names the stopped cell here, because it was assigned at the top of
        // this method.
        this.view.onTabSelected(this.selectedIndex);
        finishDraw();
    }

    /**
     * Same rule as the part dialog's guide: draw again if a chance is left, otherwise take the ad
     * flow with event type 1.
     */
    private void onUnlockGuide() {
        if (AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
            handleDrawResult(1, false);
        } else {
            onStart();
        }
    }

    /**
     * On dismissal, only a part reward asks the view to remove its range.
     */
    private void onRewardDialogDismiss(LuckCatDrawItemBean luckCatDrawItemBean, int index, DialogInterface dialogInterface) {
        if (luckCatDrawItemBean.getRewardId() == 104) {
            this.view.removeRange(index, luckCatDrawItemBean.getDrawPartType());
        }
    }

    /**
     * Every part-dialog dismissal asks the view to remove the cell's range, passing its part type.
     */
    private void onDrawDialogDismiss(int index, LuckCatDrawItemBean luckCatDrawItemBean, DialogInterface dialogInterface) {
        this.view.removeRange(index, luckCatDrawItemBean.getDrawPartType());
    }

    /**
     * Dialog for reward 101. Its again button leads to the same draw-or-ad choice as the other
     * guides.
     */
    private void showBigPrize() {
        LuckyCatFailDialog.create(getActivity()).setListener(new LuckyCatFailDialog.AgainClickListener() {
            @Override
            public final void onClickAgain() {
                LuckyPhoneDrawPresenter.this.showUnlockDialog();
            }
        });
    }

    /**
     * Draws again when a chance remains, otherwise takes the ad flow without loading a new ad.
     */
    private void showUnlockDialog() {
        if (AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
            handleDrawResult(1, false);
        } else {
            onStart();
        }
    }

    /**
     * Turns off every highlight before a spin, so only cells lit by ring messages show, then
     * re-initialises the view.
     */
    private void clearScrolls() {
        for (BaseItemBean baseItemBean : this.items) {
            ((LuckCatDrawItemBean) baseItemBean).setScroll(false);
        }
        this.view.init();
    }

    /**
     * Chooses the ad path when a draw is wanted without chances. A ready ad goes through
     * startDrawAd. Otherwise loadIfNotReady decides: true (from drawLucky) loads a rewarded ad
     * now, false (from the dialog buttons) only prefetches an interstitial and shows a toast.
     * eventType only reaches the log in handleAdResult.
     */
    private void handleDrawResult(int eventType, boolean loadIfNotReady) {
        if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
            startDrawAd(eventType);
        } else if (loadIfNotReady) {
            startDrawVideo(eventType);
        } else {
            loadInterstitialAd();
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }
    }

    /**
     * Shown when an ad is clicked, as a hint while the user still has no chances.
     */
    private void checkChanceAndHint() {
        if (AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }
    }

    /**
     * Registers a callback for the ready ad, then calls preload. When the ad finishes, the result
     * goes to handleAdResult and another interstitial is requested for the next time.
     */
    private void startDrawAd(final int eventType) {
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onClicked() {
                LuckyPhoneDrawPresenter.this.checkChanceAndHint();
            }

            @Override
            public void onFinished(boolean rewarded) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + rewarded + StringFogHelper.encode("") + StringFogHelper.encode(""));
                LuckyPhoneDrawPresenter.this.handleAdResult(rewarded, eventType);
                LuckyPhoneDrawPresenter.this.loadInterstitialAd();
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onReady(AdStateHolder adStateHolder) {
            }

            @Override
            public void onExposed() {
            }
        });
        AdHelper.preload(StringFogHelper.encode(""));
    }

    /**
     * Loads a rewarded ad behind a plain loading dialog. The dialog closes on ready or error, and
     * the finish callback feeds handleAdResult just as in startDrawAd.
     */
    private void startDrawVideo(final int eventType) {
        LoadingDialogManager.getInstance().showPlain(getActivity());
        AdHelper.AdLoadListener adLoadListener2 = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adStateHolder) {
                LogUtils.logErrorTagged(TAG, StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                adStateHolder.release();
            }

            @Override
            public void onError(String message) {
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + message + StringFogHelper.encode("") + StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }

            @Override
            public void onClicked() {
                LuckyPhoneDrawPresenter.this.checkChanceAndHint();
            }

            @Override
            public void onFinished(boolean rewarded) {
                LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + rewarded + StringFogHelper.encode("") + StringFogHelper.encode(""));
                LuckyPhoneDrawPresenter.this.handleAdResult(rewarded, eventType);
                LuckyPhoneDrawPresenter.this.loadInterstitialAd();
            }

            @Override
            public void onExposed() {
            }
        };
        // The ad is loaded with the application context, not the activity.
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.encode(""), adLoadListener2);
    }

    /**
     * A rewarded view grants one chance and calls onStart at once, so the draw restarts without
     * another tap. An unrewarded view only shows a toast.
     */
    private void handleAdResult(boolean rewarded, int eventType) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + rewarded + StringFogHelper.encode("") + eventType);
        if (rewarded) {
            LuckyCatHelper.grantLuckChance(StringFogHelper.encode(""));
            onStart();
            return;
        }
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    /**
     * Prefetch only; nothing is shown here.
     */
    private void loadInterstitialAd() {
        InterstitialAdManager.getInstance().loadAd(StringFogHelper.encode(""));
    }

    /**
     * Rebuilds the grid at once but keeps requesting set for another 100 ms before a new draw is
     * accepted.
     */
    private void finishDraw() {
        hideEmpty();
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LuckyPhoneDrawPresenter.this.clearRequesting();
            }
        }, 100L);
    }

    private void clearRequesting() {
        this.requesting = false;
    }

    /**
     * Replaces the grid with fresh beans, all highlights off, in row-major order: 102, part 2001,
     * 105 / part 2002, center -1, part 2003 / 101, part 2004, 103. The corners hold the prize
     * cells and the edges the four parts. The center cell is never on the lap.
     */
    @Override
    public void hideEmpty() {
        // Clearing and refilling the same list keeps the index lookups in pickRewardIndex and the
        // handler pointing at the current beans.
        this.items.clear();
        List<BaseItemBean> buildDebrisItems = buildDebrisItems();
        LuckCatDrawItemBean luckCatDrawItemBean = new LuckCatDrawItemBean(102, 0, -1, StringFogHelper.encode(""), 1);
        LuckCatDrawItemBean luckCatDrawItemBean2 = new LuckCatDrawItemBean(-1, 0, -1, StringFogHelper.encode(""), 3);
        LuckCatDrawItemBean luckCatDrawItemBean3 = new LuckCatDrawItemBean(101, 0, -1, StringFogHelper.encode(""), 4);
        LuckCatDrawItemBean luckCatDrawItemBean4 = new LuckCatDrawItemBean(105, 0, R.drawable.voice_lucky_cat_icon_mw_all_table, R.drawable.voice_lucky_cat_icon_mw_all_table, StringFogHelper.encode(""), 2);
        LuckCatDrawItemBean luckCatDrawItemBean5 = new LuckCatDrawItemBean(103, 0, -1, StringFogHelper.encode(""), 1);
        this.items.add(luckCatDrawItemBean);
        this.items.add(buildDebrisItems.get(0));
        this.items.add(luckCatDrawItemBean4);
        this.items.add(buildDebrisItems.get(1));
        this.items.add(luckCatDrawItemBean2);
        this.items.add(buildDebrisItems.get(2));
        this.items.add(luckCatDrawItemBean3);
        this.items.add(buildDebrisItems.get(3));
        this.items.add(luckCatDrawItemBean5);
        // The list is rebuilt even when detached, so the next draw's index lookups still find
        // every reward.
        if (!isViewAttached()) {
            return;
        }
        ((ChatRoomContract.ChatRoomPresenter) this.view).showItems(this.items);
    }

    /**
     * One part cell per part type, 2001 through 2004, all with the same debris image. hideEmpty
     * places them at indices 1, 3, 5 and 7.
     */
    private List<BaseItemBean> buildDebrisItems() {
        ArrayList arrayList = new ArrayList();
        LuckCatDrawItemBean luckCatDrawItemBean = new LuckCatDrawItemBean(104, 2001, R.drawable.voice_lucky_draw_phone_debris, StringFogHelper.encode(""), 2);
        LuckCatDrawItemBean luckCatDrawItemBean2 = new LuckCatDrawItemBean(104, 2002, R.drawable.voice_lucky_draw_phone_debris, StringFogHelper.encode(""), 2);
        LuckCatDrawItemBean luckCatDrawItemBean3 = new LuckCatDrawItemBean(104, 2003, R.drawable.voice_lucky_draw_phone_debris, StringFogHelper.encode(""), 2);
        LuckCatDrawItemBean luckCatDrawItemBean4 = new LuckCatDrawItemBean(104, 2004, R.drawable.voice_lucky_draw_phone_debris, StringFogHelper.encode(""), 2);
        arrayList.add(luckCatDrawItemBean);
        arrayList.add(luckCatDrawItemBean2);
        arrayList.add(luckCatDrawItemBean3);
        arrayList.add(luckCatDrawItemBean4);
        return arrayList;
    }
}
