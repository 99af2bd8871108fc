/*
 * Runs a lucky-draw screen with nine reward cells in a 3x3 grid around a blank center. A draw
 * request first passes a re-entry guard and a network guard. It then picks a scripted outcome from
 * counters and a reward pool, and schedules ring-walk messages on one Handler that move the
 * highlight around the grid until the chosen cell lights. After that the reward is granted, a
 * dialog is shown and the grid is rebuilt. With no draw chances left, a reward ad is shown, and a
 * finished video starts the draw again; music, volume and timed danmaku posts follow lifecycle
 * callbacks.
 */
package com.obrozo.active.base.draw;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrozo.active.ui.RewardPartDialog;
import com.ad.sdk.AdLoad;
import com.ad.sdk.listener.RewardListener;
import com.ad.sdk.callback.ReleaseCallback;
import com.taldera.earn.presenter.BasePresenter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.view.widget.LuckyCatFailDialog;
import com.android.speedx.voice.ui.view.widget.LuckyCatRewardDialog;
import com.taldera.earn.app.model.CenterConfig;
import com.taldera.earn.app.task.TaskManager;
import com.taldera.earn.common.log.AppLogger;
import com.taldera.inr.common.utils.AppInfoUtils;
import com.taldera.earn.common.util.TextFileReader;
import com.taldera.earn.main.EarnSdk;
import com.taldera.earn.main.bean.TaskResult;
import com.taldera.earn.main.callback.TaskListener;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.gd.coin.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LuckyDrawPresenter extends BasePresenter<DrawCallbacks.DrawViewCallback> implements DrawCallbacks.DrawStateListener {
    /**
     * The nine grid cells in row order, with index 4 as the center. Draw indices, handler message
     * arguments and view calls all address this list, so it must be filled by onCancel before any
     * draw starts.
     */
    private final List<BaseItemBean> rewardItems = new ArrayList<>();
    /**
     * Set by onLoadStart and cleared on each early exit there and in beginDraw, or 100 ms after a
     * result by finishDrawing.
     */
    private boolean drawing = false;
    /**
     * Stays -1 until the first result; after that, each spin starts by finishing the lap from this
     * cell.
     */
    private int lastDrawIndex = -1;
    private AudioManager audioManager;
    /**
     * Handles step messages in which arg1 is the cell to switch off and arg2 the cell to light.
     * The same Handler also carries every posted spin, result and danmaku runnable, so a single
     * removeCallbacksAndMessages(null) cancels all of them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int oldIndex = msg.arg1;
            int newIndex = msg.arg2;
            if (oldIndex == -1) {
                ((RewardItem) rewardItems.get(newIndex)).setActive(true);
                view.showStatus(newIndex);
            } else {
                ((RewardItem) rewardItems.get(oldIndex)).setActive(false);
                ((RewardItem) rewardItems.get(newIndex)).setActive(true);
                view.showProgress(oldIndex, newIndex);
            }
        }
    };
    /**
     * Music-stream volume saved by lowerSystemVolume and written back in detach.
     */
    private int originalVolume;

    public LuckyDrawPresenter(DrawCallbacks.DrawViewCallback callback) {
        super(callback);
    }

    @Override
    public void detach() {
        if (handler != null) {
            // Drops pending spin steps, the posted result and any queued danmaku. A presenter
            // detached mid-spin therefore never reaches onDrawResult.
            handler.removeCallbacksAndMessages(null);
        }
        // Read by the completion listener so that the loop stops restarting the track after
        // detach.
        released = true; // 标记已释放
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // audioManager is only set once lowerSystemVolume has run with an attached view; until
        // then there is nothing to restore.
        if (audioManager == null) return;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    public void onRetry() {
        preloadAd();
    }

    public static final String LOG_TAG = "LuckyPhoneDrawLog";

    @Override
    public void onPause() {
        // Shows a toast telling the user their fragments are not enough yet.
        ToastUtils.showShort("你的碎片还不够哦,相信好运一定属于你~");
    }

    private MediaPlayer mediaPlayer;

    private boolean released = false; // 是否已释放资源

    @Override
    public void onResume() {
        // The player is built only once, so later onResume calls do nothing while it exists.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.ot_n_draw_bg);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setFlags(2)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            // The volume is lowered before playback starts, so the track never plays at the user's
            // full volume.
            lowerSystemVolume();
            mediaPlayer.setAudioAttributes(audioAttributes);
            // 设置循环播放
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 如果已经释放，不再重播
                    if (released) {
                        return;
                    }
                    mp.start();
                }
            });
            mediaPlayer.start();
        }
    }

    // 降低系统音量设置
    private void lowerSystemVolume() {
        // getContext needs an attached view, so without one the volume is left alone.
        if (!isViewAttached()) return;
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A muted stream stays muted instead of being raised to the 10% level.
        if (originalVolume == 0) return;
        // Sets the stream to 10% of its maximum, truncated; for example, a maximum of 25 gives
        // (int) 2.5 = 2. The flag value 0 means no volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume * 0.1), 0);
    }

    @Override
    public void onLoadFinish() {
        // Pauses the background music while loading is finished, and onError below resumes it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onError() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onReset() {
        try {
            // Reads the danmaku asset as UTF-8 and parses it with Gson. An IOException only prints
            // a stack trace, and no danmaku are scheduled.
            MaxViewBinding bean = GsonUtils.fromJson(TextFileReader.INSTANCE.readStreamToString(getActivity().getAssets().open("earn_lucky_draw_danmu.json"), "utf-8"), MaxViewBinding.class);
            parseDanmu(bean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void parseDanmu(MaxViewBinding bean) {
        List<MaxViewBinding.DanmuItem> items = bean.getItems();
        // Shuffles the parsed list in place, so each reset shows the entries in a new order.
        Collections.shuffle(items);
        List<DanmakuData> datas = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MaxViewBinding.DanmuItem danmuItem = items.get(i);
            DanmakuData data = new DanmakuData();
            data.setDisplayMode(0);
            // The amount, turned into a string, is shown in the nickname slot.
            data.setNickname(danmuItem.getAmount() + "");
            data.setContent(danmuItem.getText());
            data.setIconResId(R.drawable.ot_n_lucky_cat_icon_mw_all_table);
            datas.add(data);
        }

        // Checked after the list is built, so work done on a detached view is thrown away here.
        if (!isViewAttached()) return;

        scheduleDanmu(datas);
    }

    private void scheduleDanmu(List<DanmakuData> datas) {
        for (int i = 0; i < datas.size(); i++) {
            DanmakuData data = datas.get(i);
            // Entry i is posted 17000*i ms from now: entry 0 at once, entry 1 after 17 s, entry 2
            // after 34 s.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Attachment is checked again at run time, because the view may detach during
                    // the long delays.
                    if (isViewAttached())
                        view.showDrawPage(data);
                }
            }, 17000 * i);
        }
    }

    @Override
    public void onDismiss() {
        view.showSignPage(TaskManager.Companion.getInstance().getAssetsDraw());
    }

    public boolean isDrawing() {
        return drawing;
    }

    @Override
    public void onLoadStart() {
        // Blocks a second draw while a spin or its 100 ms cool-down is still running.
        if (drawing) {
            ToastUtils.showShort("");
            return;
        }
        // 开始抽奖
        drawing = true;
        // With no network, the flag is cleared again so the user can retry.
        if (!AppInfoUtils.isNetworkAvailable(getActivity())) {
            AppLogger.INSTANCE.info("startLuckyDraw net work error");
            ToastUtils.showShort("");
            drawing = false;
            return;
        }
        beginDraw();
    }

    private void beginDraw() {
        // With no chances left, it asks for an ad with realLoad true, so the ad is loaded on the
        // spot if none is cached.
        if (LuckyDrawCounter.INSTANCE.getChanceCount() <= 0) {
            drawing = false;
            tryShowAd(2, true);
            return;
        }
        int index = calcDrawIndex();
        AppLogger.INSTANCE.info("startLuckyDraw drawIndex= " + index);
        // The -1 guard only clears the flag; the index lookups in calcDrawIndex throw rather than
        // return -1.
        if (index == -1) {
            drawing = false;
            return;
        }
        DrawStatistics.recordStart("startLuckyDraw");
        resetRewardStates();
        // Highlights are cleared and the loading state is shown first; the spin starts 100 ms
        // later.
        handler.postDelayed(() -> delayedSpin(index), 100);
    }

    private void delayedSpin(int drawIndex) {
        spinTo(drawIndex);
    }

    /**
     * Builds the whole spin as delayed posts from one running delayTime. Optionally it finishes
     * the previous lap, then either runs a direct last lap or a full 1600 ms ring followed by a
     * last lap, and finally posts the result at the sum of all delays.
     */
    private void spinTo(int drawIndex) {
        if (!isViewAttached()) return;
        view.refreshView();
        int[] intervals = {};
        int velocity = 200;
        int delayTime = 0;
        // After an earlier draw, the highlight rests on lastDrawIndex, so the rest of that lap
        // runs first and its duration shifts every later post.
        if (lastDrawIndex != -1) {
            intervals = new int[]{};
            int i = animateToPosition(lastDrawIndex);
            delayTime += i;
        }
        for (int interval : intervals) {
            handler.postDelayed(() -> animateRingStep(interval), delayTime);
            delayTime += interval;
        }
        AppLogger.INSTANCE.debug(LOG_TAG,"startLuckyDraw delayTime = " + delayTime + ",drawIndex = " + drawIndex);
        // nextPosition gives how many ring steps it takes to reach the target. Targets more than 4
        // steps away get only a last lap; nearer ones get a full ring first, so that the spin does
        // not look too short.
        if (nextPosition(drawIndex) > 4) {
            // Each step costs 200 ms here: target cell 6 needs 7 steps, so delay = 7 * 200 = 1400.
            int delay = (int) (1.0F * nextPosition(drawIndex) * velocity);
            AppLogger.INSTANCE.debug(LOG_TAG,"最后一圈耗时1 ： " + delay);
            handler.postDelayed(() -> spinLastLap(drawIndex, delay), delayTime);
            delayTime += delay;
        } else {
            // Runs one full ring of 8 steps at 200 ms apart, which is why 8 * 200 = 1600 ms is
            // added.
            handler.postDelayed(() -> animateRingSpeed(velocity), delayTime);
            delayTime += velocity * 8;
            // For cells 0 to 2, drawIndex + 1 equals the step count, so cell 1 gives 2 * 200 = 400
            // ms. For cell 5 the value is 6 * 200 = 1200 ms over 4 steps.
            int delay = (drawIndex + 1) * 200;
            AppLogger.INSTANCE.debug(LOG_TAG,"最后一圈耗时2 ： " + delay);
            handler.postDelayed(() -> spinLastLapDelayed(drawIndex, delay), delayTime);
            delayTime += delay;
        }
        // The result lands after the last step message, since each lap's steps fall within its own
        // delay.
        postDrawResult(delayTime, drawIndex);
    }

    private void animateRingStep(int value) {
        animateRing(value);
    }

    private void spinLastLap(int drawIndex, int delay) {
        animateLastLap(drawIndex, delay);
    }

    private void animateRingSpeed(int velo) {
        animateRing(velo * 8);
    }

    private void spinLastLapDelayed(int drawIndex, int delay) {
        animateLastLap(drawIndex, delay);
    }

    /**
     * Returns the first cell with the given type. It throws if none exists, for example when
     * rewardItems is still empty.
     */
    private int getCurrentRewardIndex(int rewardType) {
        for (int i = 0; i < rewardItems.size(); i++) {
            RewardItem item = (RewardItem) rewardItems.get(i);
            if (item.getType() == rewardType)
                return i;
        }

        throw new IllegalStateException("getCurrentRewardIndex error");
    }

    /**
     * Returns the first cell whose value matches. The cash, blank and try-again cells all have
     * value 0, so a value of 0 resolves to index 0.
     */
    private int getRewardIndexByValue(final int drawValue) {
        for (int i = 0; i < rewardItems.size(); i++) {
            RewardItem item = (RewardItem) rewardItems.get(i);
            if (item.getValue() == drawValue)
                return i;
        }

        throw new IllegalStateException("getCurrentRewardIndex error");
    }

    /**
     * Sends steps 0 up to nextPosition - 1, each delay/8 ms apart, so the lap stops on drawIndex.
     * For cell 6 with a delay of 1400, steps 0 to 6 run at 0, 175, …, 1050 ms, and step 6 lights
     * cell 6.
     */
    private void animateLastLap(final int drawIndex, final int delay) {
        final int nextPosition = nextPosition(drawIndex);
        AppLogger.INSTANCE.info("startLastCircle position = " + nextPosition);
        for (int j = 0; j < nextPosition; j++) {
            if (j == 0) {
                sendStepMessage(3, j, j, delay);
            } else if (j <= 2) {
                sendStepMessage(j - 1, j, j, delay);
            } else if (j == 3) {
                sendStepMessage(2, 5, j, delay);
            } else if (j == 4) {
                sendStepMessage(5, 8, j, delay);
            } else if (j == 5) {
                sendStepMessage(8, 7, j, delay);
            } else if (j == 6) {
                sendStepMessage(7, 6, j, delay);
            } else if (j == 7) {
                sendStepMessage(6, 3, j, delay);
            }
        }
    }

    private void onDrawResultDelayed(int drawIndex) {
        onDrawResult(drawIndex);
    }

    private void postDrawResult(int delay, int drawIndex) {
        handler.postDelayed(() -> onDrawResultDelayed(drawIndex), delay);
    }

    private void onDrawResult(int drawIndex) {
        // Saved before anything else so that the next spin continues from this cell.
        lastDrawIndex = drawIndex;
        RewardItem itemBean = (RewardItem) rewardItems.get(drawIndex);
        // Shard and cash rewards are granted before the attachment check, so they still count when
        // the view has gone.
        if (itemBean.getType() == 104) {
            RewardPool.grantFragment(itemBean.getValue());
        } else if (itemBean.getType() == 102) {
            EarnSdk.setTaskStateCallback("", new TaskListener() {
                @Override
                public void onTaskResult(TaskResult taskResult) {
                }

                @Override
                public void onTaskProgress(int taskId, String taskTitle) {
                }
            });
            LuckyDrawCounter.INSTANCE.addOtherDrawCount(1);
        }
        AppLogger.INSTANCE.debug(LOG_TAG,"luckyDrawEnd itemBean = " + itemBean + ",drawIndex = " + drawIndex);

        if (!isViewAttached()) return;
        view.hideView();
        // The try-again cell (type 101) shows the guide dialog, while every other cell shows a
        // reward dialog.
        if (itemBean.getType() == 101) {
            showRewardGuide();
        } else {
            showRewardDialog(drawIndex, itemBean);
        }
        ((RewardItem) rewardItems.get(lastDrawIndex)).setActive(false);
        view.showStatus(lastDrawIndex);
        // Rebuilds the grid and frees the drawing flag 100 ms later, which is why a dialog closed
        // very quickly can still meet the re-entry guard.
        finishDrawing();
    }

    private void showRewardDialog(int drawIndex, RewardItem itemBean) {
        RewardDescription data = new RewardDescription();
        if (itemBean.getType() == 104) {
            data.setTitle("iphone12手机" + itemBean.getLabel());
            data.setDesc(itemBean.getDesc());
        } else {
            data.setTitle(itemBean.getLabel());
        }

        // The 1-yuan cash cell gets its own dialog, whose guide click goes to continueDraw.
        if (itemBean.getType() == 102) {
            LuckyCatRewardDialog.create(getActivity(), itemBean)
                    .setClickGuideListener(this::continueDraw)
                    .setEventParam("lucky_phone")
                    .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> onPhoneRewardDismiss(itemBean, drawIndex, dialog));
        } else {
            // The label is set to itself and the style is set to 1003 on the shared cell object;
            // onCancel then replaces these objects right after this call returns.
            itemBean.setLabel("" + itemBean.getLabel());
            itemBean.setStyle(1003);
            RewardPartDialog dialog = RewardPartDialog.createForActivity(getActivity(), itemBean)
                    .setCloseListener(new RewardPartDialog.CloseListener() {
                        @Override
                        public void onClose() {
                            // Closing the dialog either asks for an ad when no chances remain or
                            // starts the next draw.
                            if (LuckyDrawCounter.INSTANCE.getChanceCount() <= 0) {
                                tryShowAd(1, false);
                            } else {
                                onLoadStart();
                            }
                        }
                    });
            if (dialog != null) {
                // The dialog may be null, and in that case no dismiss listener is set, so the
                // count is not updated.
                dialog.setSceneTag("lucky_phone").setOnDismissListener((DialogInterface.OnDismissListener) dialog1 -> onRewardDismissed(drawIndex, itemBean, dialog1));
            }
        }
    }

    private void continueDraw() {
        // Same decision as the close listener: with no chances an ad is requested, otherwise a new
        // draw starts.
        if (LuckyDrawCounter.INSTANCE.getChanceCount() <= 0) {
            tryShowAd(1, false);
        } else {
            onLoadStart();
        }
    }

    private void onPhoneRewardDismiss(RewardItem itemBean, int drawIndex, DialogInterface dialog1) {
        // Only shard cells update the count, so for the cash dialog that calls this, the dismiss
        // changes nothing.
        if (itemBean.getType() == 104) {
            view.updateCount(drawIndex, itemBean.getValue());
        }
    }

    private void onRewardDismissed(int drawIndex, RewardItem itemBean, DialogInterface dialog) {
        view.updateCount(drawIndex, itemBean.getValue());
    }

    private void showRewardGuide() {
        LuckyCatFailDialog.create(getActivity())
                .setListener(this::continueDrawAfterGuide);
    }

    private void continueDrawAfterGuide() {
        if (LuckyDrawCounter.INSTANCE.getChanceCount() <= 0) {
            tryShowAd(1, false);
        } else {
            onLoadStart();
        }
    }

    private void resetRewardStates() {
        for (BaseItemBean rewardItem : rewardItems) {
            final RewardItem one = (RewardItem) rewardItem;
            // The cells are cleared so that the first step message, which turns cell 3 off, starts
            // from a grid with no highlight.
            one.setActive(false);
        }
        view.showLoading();
    }

    /**
     * A cached ad is shown at once. Otherwise realLoad decides between loading with a spinner and
     * a background request plus a toast. eventType only ends up in logs.
     */
    private void tryShowAd(int eventType, boolean realLoad) {
        boolean ready = AdLoad.isReady("");
        AppLogger.INSTANCE.info("eventType " + eventType + ",realLoad = " + realLoad + ",ready = " + ready);
        if (ready) {
            showCachedAd(eventType);
        } else {
            if (realLoad) {
                loadAndShowAd(eventType);
            } else {
                preloadAd();
                ToastUtils.showShort("");
            }
        }
    }

    private void showWatchVideoHint() {
        // Fires when the ad closes, and shows the watch-video hint only while chances are still at
        // zero.
        if (LuckyDrawCounter.INSTANCE.getChanceCount() <= 0) {
            ToastUtils.showShort("观看完视频就可以抽奖了哦~");
        }
    }

    private void showCachedAd(final int eventType) {
        AdLoad.loadReward(getActivity(), "", new RewardListener() {
            @Override
            public void onError(String s) {
                AppLogger.INSTANCE.info("showAdFromCache onError eventType " + eventType + ",errCode = " + s);
            }

            @Override
            public void onLoaded(ReleaseCallback rewardAd) {
                AppLogger.INSTANCE.info("showAdFromCache onLoaded eventType " + eventType);
                rewardAd.release();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onClosed() {
                showWatchVideoHint();
            }

            @Override
            public void onResult(boolean noMoreReward) {
                //视频是否播放完成，
                AppLogger.INSTANCE.debug(LOG_TAG,"showAdFromCache video play finish isReward = " + noMoreReward);
                // A fresh background request follows each result so that the next isReady check
                // may find an ad.
                onVideoReward(noMoreReward, eventType);
                preloadAd();
            }
        });
    }

    private void loadAndShowAd(final int eventType) {
        // A loading dialog covers the on-demand load and is dismissed on both onLoaded and
        // onError.
        LoadingDialogManager.getInstance().showPlain(getActivity());
        AdLoad.loadReward(getActivity(), "", new RewardListener() {
            @Override
            public void onLoaded(ReleaseCallback rewardAd) {
                AppLogger.INSTANCE.verbose(LOG_TAG + "requestAdForRealTime video play onLoaded");
                LoadingDialogManager.getInstance().dismissDelayed();
                rewardAd.release();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onError(String s) {
                LoadingDialogManager.getInstance().dismissDelayed();
                AppLogger.INSTANCE.verbose(LOG_TAG + "requestAdForRealTime video play onError = " + s);
                ToastUtils.showShort("");
            }

            @Override
            public void onResult(boolean noMoreReward) {
                //视频是否播放完成，
                AppLogger.INSTANCE.verbose(LOG_TAG + "requestAdForRealTime video play finish isReward = " + noMoreReward);
                onVideoReward(noMoreReward, eventType);
                preloadAd();
            }
        });
    }

    private void onVideoReward(boolean noMoreReward, int eventType) {
        AppLogger.INSTANCE.info("videoReward isReward = " + noMoreReward + ",eventType = " + eventType);
        // A true flag records the reward and calls onLoadStart. beginDraw then checks the chance
        // count again, so with still zero chances it requests another ad instead of spinning.
        if (noMoreReward) {
            DrawStatistics.recordReward("videoReward");
            onLoadStart();
        } else {
            ToastUtils.showShort("");
        }
    }

    private void preloadAd() {
        // All callbacks are empty, so nothing in this class reacts to the outcome of this request.
        AdLoad.loadReward(getActivity(), "", new RewardListener() {
            @Override
            public void onError(String s) {
            }

            @Override
            public void onLoaded(ReleaseCallback rewardAd) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onResult(boolean finished) {
            }
        });
    }

    /**
     * Finishes the current lap from the cell after position, with time scaled by the steps left
     * out of 1500 ms per full lap. From cell 0: from = 1, delay = (int)(7/8*1500) = 1312, and
     * steps 1 to 7 are sent at 164*i ms.
     */
    private int animateToPosition(int position) {
        int delayTime;
        int total = 8;
        int from = nextPosition(position) % total;
        // For cell 3, nextPosition is 8, so from = 8 % 8 = 0 and a full 1500 ms lap runs, because
        // step 0 moves on from cell 3.
        delayTime = (int) ((total - from) * 1.0F / total * 1500);
        for (int i = from; i < total; i++) {
            if (i == 0) {
                sendStepMessage(3, i, i, delayTime);
            } else if (i <= 2) {
                sendStepMessage(i - 1, i, i, delayTime);
            } else if (i == 3) {
                sendStepMessage(2, 5, i, delayTime);
            } else if (i == 4) {
                sendStepMessage(5, 8, i, delayTime);
            } else if (i == 5) {
                sendStepMessage(8, 7, i, delayTime);
            } else if (i == 6) {
                sendStepMessage(7, 6, i, delayTime);
            } else {
                sendStepMessage(6, 3, i, delayTime);
            }
        }

        return delayTime;
    }

    private void animateRing(final int delay) {
        // Walks the outer ring clockwise once; step i lights cells 0, 1, 2, 5, 8, 7, 6, 3 in turn,
        // and step 0 turns cell 3 off.
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                sendStepMessage(3, i, i, delay);
            } else if (i <= 2) {
                sendStepMessage(i - 1, i, i, delay);
            } else if (i == 3) {
                sendStepMessage(2, 5, i, delay);
            } else if (i == 4) {
                sendStepMessage(5, 8, i, delay);
            } else if (i == 5) {
                sendStepMessage(8, 7, i, delay);
            } else if (i == 6) {
                sendStepMessage(7, 6, i, delay);
            } else if (i == 7) {
                sendStepMessage(6, 3, i, delay);
            }
        }
    }

    private void sendStepMessage(final int left, final int right, final int progress, final int delay) {
        final Message message = Message.obtain();
        message.arg1 = left;
        message.arg2 = right;
        // Integer division spaces the steps evenly: a delay of 1400 gives 175 ms per step, so
        // progress 3 fires at 525 ms. A delay of 1312 truncates to 164.
        long start = delay / 8;
        handler.sendMessageDelayed(message, start * progress);
    }

    private void finishDrawing() {
        // Rebuilding replaces every cell object, which also undoes the label and style changes
        // made for the reward dialog.
        onCancel();
        handler.postDelayed(() -> resetDrawingFlag(), 100);
    }

    private void resetDrawingFlag() {
        drawing = false;
    }

    @Override
    public void onCancel() {
        // Refills the nine cells in grid order: 1-yuan cash, shard x2, phone, shard x1, blank
        // center, shard x0.5, try again, shard x0.1, cash up to 100. Type codes: 101 try again,
        // 102 and 103 cash, 104 shard, 105 phone, -1 blank.
        rewardItems.clear();
        final List<BaseItemBean> phoneRewardItems = createPhoneShardRewards();
        RewardItem cashEarn1 = new RewardItem(102, 0, -1, "大吉1元(可提现)", 1);
        RewardItem space = new RewardItem(-1, 0, -1, "", 3);
        RewardItem tryAgain = new RewardItem(101, 0, -1, "", 4);
        RewardItem bigPhoneReward = new RewardItem(105, 0, R.drawable.ot_n_lucky_cat_icon_mw_all_table, R.drawable.ot_n_lucky_cat_icon_mw_all_table, "iphone12手机", 2);
        RewardItem cashEarn100 = new RewardItem(103, 0, -1, "现金最高100元(可提现)", 1);
        rewardItems.add(cashEarn1);
        rewardItems.add(phoneRewardItems.get(0));
        rewardItems.add(bigPhoneReward);
        rewardItems.add(phoneRewardItems.get(1));
        rewardItems.add(space);
        rewardItems.add(phoneRewardItems.get(2));
        rewardItems.add(tryAgain);
        rewardItems.add(phoneRewardItems.get(3));
        rewardItems.add(cashEarn100);
        if (!isViewAttached()) return;
        view.showRecords(rewardItems);
    }

    private List<BaseItemBean> createPhoneShardRewards() {
        final List<BaseItemBean> rewardItems = new ArrayList<>();
        // The four shard cells carry value codes 2001 to 2004, which calcDrawIndex maps to shard
        // amounts.
        RewardItem two = new RewardItem(104, 2001, R.drawable.ot_n_lucky_draw_phone_debris, "iphone12碎片*2", 2);
        RewardItem one = new RewardItem(104, 2002, R.drawable.ot_n_lucky_draw_phone_debris, "iphone12碎片*1", 2);
        RewardItem half = new RewardItem(104, 2003, R.drawable.ot_n_lucky_draw_phone_debris, "iphone12碎片*0.5", 2);
        RewardItem one1 = new RewardItem(104, 2004, R.drawable.ot_n_lucky_draw_phone_debris, "iphone12碎片*0.1", 2);
        rewardItems.add(two);
        rewardItems.add(one);
        rewardItems.add(half);
        rewardItems.add(one1);
        return rewardItems;
    }

    /**
     * Picks the outcome from a script: the number of draws so far selects an entry in
     * RewardPool.items. It falls back to try-again when canWatchAd is true, or to the 1-yuan cash
     * cell otherwise, whenever the player holds at least 9.9 parts, the script is used up or a
     * shard was consumed.
     */
    private int calcDrawIndex() {
        final double phonePartCount = LuckyDrawCounter.INSTANCE.getPhonePartCount();
        final int other = LuckyDrawCounter.INSTANCE.getOtherDrawCount();
        final int shard = LuckyDrawCounter.INSTANCE.getRewardCount();
        // Draws so far is other wins plus shard wins, so after 3 draws the next entry is
        // RewardPool.items[3].
        int drawIndex = other + shard;
        AppLogger.INSTANCE.debug(LOG_TAG,"获取当前抽奖索引，当前总次数= " + drawIndex + "" + other + ",中碎片得次数 = " + shard);
        if (phonePartCount >= 9.9) {
            if (canWatchAd())
                return getCurrentRewardIndex(101);
            else
                return getCurrentRewardIndex(102);
        }
        if (drawIndex >= RewardPool.items.size()) {
            if (canWatchAd()) return getCurrentRewardIndex(101);
            else return getCurrentRewardIndex(102);
        }

        final RewardItem item = RewardPool.items.get(drawIndex);
        if (item.getType() == 104) {
            double value = 0;
            // Maps the code to a shard amount, for example 2003 to 0.5. Any other code keeps the
            // value 0.
            switch (item.getValue()) {
                case 2001:
                    value = 2;
                    break;
                case 2002:
                    value = 1;
                    break;
                case 2003:
                    value = 0.5;
                    break;
                case 2004:
                    value = 0.1;
                    break;
            }
            // If tryConsume returns true, the shard cell is not landed on and the fallback cell is
            // used instead.
            boolean isConsume = RewardPool.tryConsume(value,"lucky_phone");
            if (isConsume) {
                if (canWatchAd()) return getCurrentRewardIndex(101);
                else return getCurrentRewardIndex(102);
            }
        }
        // When canWatchAd is true, every scripted entry that reaches this point lands on the
        // try-again cell.
        if (canWatchAd()) return getCurrentRewardIndex(101);
        if (item.getType() == 102) {
            return getCurrentRewardIndex(102);
        }
        // Any other entry is matched by value, for example code 2002 resolves to index 3, the x1
        // shard cell. A value that no cell carries throws.
        return getRewardIndexByValue(item.getValue());
    }

    private boolean canWatchAd() {
        final CenterConfig config = TaskManager.Companion.getInstance().getConfig();
        // True only when both the money-limit check with 100 and the config switch are true.
        return EarnSdk.reachesMoneyLimit(100) && config.isOpen();
    }

    /**
     * Turns a grid cell into the number of ring steps needed to light it: 0→1, 1→2, 2→3, 5→4, 8→5,
     * 7→6, 6→7, 3→8. The center 4 is returned unchanged.
     */
    private int nextPosition(int position) {
        if (position <= 2) position++;
        else if (position == 3) position = 8;
        else if (position == 5) position = 4;
        else if (position == 6) position = 7;
        else if (position == 7) position = 6;
        else if (position == 8) position = 5;

        return position;
    }
}
