/*
 * Previews a recorded voice with a chosen effect and an optional looping background sound, then
 * saves and mixes them into one file. That file is then handed back to the caller, thrown as a
 * drift bottle, or confirmed through a save dialog. refreshList reads the recording path and
 * duration from the launching intent, and dismiss builds the VoiceEffectController over that
 * recording. showSelection and restartPlayback start a worker thread that plays the effect and
 * background sound, while a main-thread CountDownTimer shows the remaining time and returns
 * adjustState to idle. playSound stops any preview, saves the effected voice on a ThreadManager
 * worker, waits the returned duration on the main handler, then mixes on another worker and
 * reports through VoiceMergeCallback or onMergeFinished. detachView stops and releases the
 * controller, timer and player.
 */
package com.android.speedx.voice.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.analytics.VoiceFileCache;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftBottleThrowInfo;
import com.android.speedx.voice.bean.DriftVoiceAdjustResult;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.listener.DriftBottleListener;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceAdjustContract;
import com.android.speedx.voice.ui.view.activity.MainDriftBottleActivity;
import com.android.speedx.voice.ui.view.widget.ActionDialog;
import com.android.speedx.voice.ui.view.widget.LoadingAdDialog;
import com.android.speedx.voice.ui.view.widget.SharePopupWindow;
import com.android.speedx.voice.utils.audio.AudioFile;
import com.android.speedx.voice.utils.audio.AudioMixer;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.BaseNamedTask;
import com.android.speedx.voice.utils.CommonUtils;
import com.android.speedx.voice.utils.DriftBottleThrower;
import com.android.speedx.voice.utils.DurationFormatter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.VoiceStorage;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.ThreadManager;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import io.microshow.aisound.VoiceEffectController;

import java.io.File;

// 语音微调 Presenter
public class VoiceAdjustPresenter
        extends BasePresenter<VoiceAdjustContract.View>
        implements VoiceAdjustContract.Presenter {

    /**
     * Tag for tagged debug logs; it is static so the static onPlayerError can use it without an
     * instance.
     */
    public static final String TAG = StringFogHelper.encode("");
    /**
     * The two preview states: showSelection toggles between them, while showEmptyList and the
     * countdown's onFinish put the presenter back to idle.
     */
    private static final int STATE_ADJUSTING = 1;
    private static final int STATE_IDLE = 0;
    private int adjustState = STATE_IDLE;
    /**
     * Set only by the first successful merge in showComparison; later showComparison calls submit
     * this file again without mixing.
     */
    private String cachedVoicePath;
    /**
     * Destination of the most recent merge; written on a worker thread and read later in posted
     * callbacks and dialog listeners.
     */
    private String mergedVoicePath;
    /**
     * One player serves every background-sound preview; created in configurePlayer and released
     * and nulled in detachView.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created only when a merge runs without a callback; onMergeFinished attaches its close and
     * share listener on success.
     */
    private LoadingAdDialog progressDialog;
    /**
     * Starts as the duration from the intent, then playVoice overwrites it with the effect's play
     * time; it sets the countdown length and the idle label.
     */
    private long voiceDurationMs;
    private String voicePath;
    /**
     * Stays null until dismiss finds an existing recording file.
     */
    private VoiceEffectController voiceController;
    /**
     * At most one countdown runs; every path that starts or stops preview cancels and nulls the
     * previous one first.
     */
    private CountDownTimer countDownTimer;
    /**
     * Lets worker threads hand back work that must run on the main thread, such as creating the
     * countdown, dialogs and callbacks.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    // 防止重复抛语音瓶的标志
    private boolean isThrowing = false;

    /**
     * Audio focus is requested and the player is built in the constructor, so the player exists
     * before any other method runs.
     */
    public VoiceAdjustPresenter(VoiceAdjustContract.View view) {
        super(view);
        AudioFocusHelper.getInstance().requestFocus(getActivity());
        configurePlayer();
    }

    private void configurePlayer() {
        mediaPlayer = new MediaPlayer();
        // Volume keys now adjust the music stream, which is the same stream the player uses.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The background sound plays at one fifth of full volume on both channels.
        mediaPlayer.setVolume(0.2f, 0.2f);
        mediaPlayer.setOnErrorListener(VoiceAdjustPresenter::onPlayerError);
        // Restarting on completion makes the background sound loop until stopPlayback,
        // showEmptyList, the countdown's onFinish or detachView stops it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener, which would restart playback.
     */
    private static boolean onPlayerError(MediaPlayer player, int what, int extra) {
        LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + what + StringFogHelper.encode("") + extra);
        return true;
    }

    @Override
    public void refreshList() {
        // Without a launching intent there is nothing to adjust, so the screen shows a toast and
        // closes.
        Intent intent = getActivity().getIntent();
        if (intent == null) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            getActivity().finish();
            return;
        }
        this.voicePath = intent.getStringExtra(StringFogHelper.encode(""));
        // A missing duration extra falls back to -1, which the next check treats as invalid and
        // closes the screen.
        this.voiceDurationMs = (int) intent.getLongExtra(StringFogHelper.encode(""), -1L);
        if (this.voiceDurationMs == -1L) {
            EventReporter.reportEventWithValue(StringFogHelper.encode(""), StringFogHelper.encode("") + voiceDurationMs);
            getActivity().finish();
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        // Only a non-empty path to an existing file shows the initial label; for example 12500 ms
        // becomes 12 seconds through integer division.
        if (!TextUtils.isEmpty(this.voicePath) && FileUtils.fileExists(this.voicePath)) {
            LogUtils.logDebugChunked(StringFogHelper.encode("") + voiceDurationMs);
            if (this.view != null) {
                ((VoiceAdjustContract.View) this.view).onSoundSelected(DurationFormatter.formatDuration(this.voiceDurationMs / 1000));
            }
            return;
        }
        // The path is empty or its file is gone: the event is reported with the path, then the
        // screen closes with a toast.
        EventReporter.reportEventWithValue(StringFogHelper.encode(""), StringFogHelper.encode("") + voicePath);
        getActivity().finish();
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        return;
    }

    @Override
    public void dismiss() {
        // Despite its name, this method sets up the effect controller when the recording is
        // usable.
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + voicePath + StringFogHelper.encode("") + this.voiceDurationMs);
        // An empty path closes the activity unless it is already finishing; in every other case
        // the screen stays open.
        if (TextUtils.isEmpty(voicePath)) {
            Activity currentActivity = getActivity();
            if (currentActivity != null && !currentActivity.isFinishing()) {
                currentActivity.finish();
                return;
            }
            return;
        } else if (!FileUtils.fileExists(voicePath)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            EventReporter.reportEventWithValue(StringFogHelper.encode(""), StringFogHelper.encode("") + voicePath);
            return;
        } else {
            // Later calls to playVoice, saveVoiceAndGetDuration and stopPlay all use this
            // controller.
            this.voiceController = new VoiceEffectController(getActivity(), voicePath, voiceDurationMs);
            return;
        }
    }

    @Override
    public void showSelection(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftBean, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightBean, boolean isLoop) {
        LogUtils.logDebugChunked(StringFogHelper.encode("") + leftBean + StringFogHelper.encode("") + rightBean + StringFogHelper.encode("") + adjustState);
        // isLoop always restarts the preview whatever the state; otherwise the call toggles,
        // starting from idle and stopping when adjusting.
        if (isLoop) {
            restartPlayback(leftBean, rightBean);
        } else if (adjustState == STATE_IDLE) {
            // State is set before the thread starts, so a second tap while the preview plays stops
            // it instead of starting another.
            adjustState = STATE_ADJUSTING;
            if (this.view != null) {
                ((VoiceAdjustContract.View) this.view).loadSoundList();
            }
            startPlayThread(leftBean, rightBean);
        } else if (adjustState == STATE_ADJUSTING) {
            adjustState = STATE_IDLE;
            stopPlayback();
        }
    }

    /**
     * Current playback and timer are stopped first, so the new preview does not overlap the old
     * countdown or background sound.
     */
    private void restartPlayback(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftBean, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightBean) {
        this.adjustState = STATE_ADJUSTING;
        stopPlayback();
        if (this.view != null) {
            ((VoiceAdjustContract.View) this.view).loadSoundList();
        }
        startPlayThread(leftBean, rightBean);
    }

    /**
     * Leaves adjustState unchanged; the caller decides the new state.
     */
    private void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        // The view saves its preset and the label goes back to the full duration in whole seconds.
        if (this.view != null) {
            ((VoiceAdjustContract.View) this.view).savePreset();
            ((VoiceAdjustContract.View) this.view).onSoundSelected(DurationFormatter.formatDuration(this.voiceDurationMs / 1000));
        }
        if (this.voiceController != null) {
            this.voiceController.stopPlay();
        }
    }

    @Override
    public void showEmptyList() {
        // When idle there is nothing to stop, so calls from playSound or from the share window's
        // onStop have no effect then.
        if (this.adjustState == STATE_IDLE) {
            return;
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        if (this.voiceController != null) {
            this.voiceController.stopPlay();
        }
        if (this.view != null) {
            ((VoiceAdjustContract.View) this.view).savePreset();
            ((VoiceAdjustContract.View) this.view).onSoundSelected(DurationFormatter.formatDuration(this.voiceDurationMs / 1000));
        }
        // The background sound stops last, after which the presenter is idle again.
        stopMediaPlayer();
        this.adjustState = STATE_IDLE;
    }

    @Override
    public void playSound(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean avatarBean, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean voiceBean, String type, float voiceVolume, float personVolume, VoiceMergeCallback callback) {
        // Preview is stopped before saving and mixing begin; processVoiceAsync then does that work
        // off the main thread.
        showEmptyList();
        stopMediaPlayer();
        processVoiceAsync(avatarBean, voiceBean, type, voiceVolume, personVolume, callback);
    }

    @Override
    public void showComparisonIn(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftBean, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightBean, LinearLayout container) {
        // Without a left selection no share window opens; only a toast is shown.
        if (leftBean == null) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        // The share window's listener stops preview on onStop and starts the playback thread on
        // onStart without changing adjustState.
        SharePopupWindow.showShareWindow(getActivity(), new AudioFocusHelper.AudioStateListener() {
            @Override
            public void onStop() {
                VoiceAdjustPresenter.this.showEmptyList();
            }

            @Override
            public void onStart() {
                VoiceAdjustPresenter.this.startPlayThread(leftBean, rightBean);
            }
        }, container);
    }

    @Override
    public void updateSelection(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftBean, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightBean, final boolean isOnline) {
        // The loading dialog stays up until onError below dismisses it, or throwDriftBottle's
        // callbacks do.
        LoadingDialogManager.getInstance().showCancelable(getActivity(), false);
        // A non-null callback makes the merge use a temporary file name and skip the progress
        // dialog.
        playSound(leftBean, rightBean, StringFogHelper.encode(""), 100.0f, 100.0f, new VoiceMergeCallback() {
            @Override
            public void onSuccess(String localPath) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + localPath + StringFogHelper.encode("") + voiceDurationMs);
                // Success continues straight into the drift bottle request, and that request's
                // callbacks dismiss the loading dialog.
                VoiceAdjustPresenter.this.throwDriftBottle(isOnline, localPath);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LoadingDialogManager.getInstance().dismissDelayed();
                ToastUtils.showToastThrottled(StringFogHelper.encode("") + errorMessage);
            }
        });
    }

    @Override
    public void showComparison(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftBean, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightBean) {
        LoadingDialogManager.getInstance().showCancelable(getActivity(), false);
        // A file cached by an earlier successful merge is submitted again without mixing.
        if (!TextUtils.isEmpty(this.cachedVoicePath)) {
            submitVoiceResult(this.cachedVoicePath);
        } else {
            playSound(leftBean, rightBean, StringFogHelper.encode(""), 100.0f, 100.0f, new VoiceMergeCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    LoadingDialogManager.getInstance().dismissDelayed();
                    ToastUtils.showToastThrottled(StringFogHelper.encode("") + errorMessage);
                }

                @Override
                public void onSuccess(String voicePath) {
                    // Cached here so a repeated comparison reuses this file.
                    VoiceAdjustPresenter.this.cachedVoicePath = voicePath;
                    LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + voicePath);
                    VoiceAdjustPresenter.this.submitVoiceResult(voicePath);
                }
            });
        }
    }

    private void submitVoiceResult(String voicePath) {
        // Result carries type 2, the local path, and a duration measured from the file itself.
        DriftVoiceAdjustResult result = new DriftVoiceAdjustResult();
        result.setType(2);
        result.setVoiceLocalPath(voicePath);
        result.setVoiceDuration(VoicePlayer.getAudioDuration(voicePath));
        // Registered in DataCache before dispatching the result; when run it closes this activity.
        // detachView clears these configs.
        BaseNamedTask task = new BaseNamedTask(StringFogHelper.encode("")) {
            @Override
            public void execute() {
                VoiceAdjustPresenter.this.getActivity().finish();
            }
        };
        DataCache.getInstance().putConfig(task);
        DataCache.getInstance().dispatchAllServices(StringFogHelper.encode(""), result);
    }

    // 抛出语音漂流瓶
    private void throwDriftBottle(boolean isOnline, String localPath) {
        // 防止重复抛语音瓶
        if (isThrowing) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        // Set before the request goes out and cleared by both callbacks, so a second tap while the
        // request is pending only shows a toast.
        isThrowing = true;

        DriftBottleThrowInfo throwInfo = new DriftBottleThrowInfo();
        throwInfo.setDriftBottleType(1);
        throwInfo.setDriftBottleId(CommonUtils.getAppVersion());
        throwInfo.setVoiceDuration(voiceDurationMs);
        throwInfo.setVoiceLocalPath(localPath);
        // Online maps to open state 1, otherwise 2.
        throwInfo.setOpenState(isOnline ? 1 : 2);
        DriftBottleThrower.throwBottle(throwInfo, new DriftBottleListener() {
            @Override
            public void onBottleReceived(DriftBottleServerInfo driftBottleServerInfo, long extra) {
                // 重置防重复标志
                isThrowing = false;
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + JsonUtils.toJsonString(driftBottleServerInfo));
                LoadingDialogManager.getInstance().dismissDelayed();
                // Static flag set for MainDriftBottleActivity to read.
                MainDriftBottleActivity.shouldRefresh = true;
                // The reply can arrive after detachView, so the activity is closed only while the
                // view is still attached.
                if (isViewAttached()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onBottleError(RequestException requestException) {
                // 重置防重复标志
                isThrowing = false;
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + requestException);
                // The user sees the exception's own text.
                ToastUtils.showToastThrottled(requestException.getText());
            }
        });
    }

    /**
     * Only stops playback; playVoice resets the player before reusing it.
     */
    private void stopMediaPlayer() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * 页面销毁时释放播放资源
     */
    @Override
    public void detachView() {
        super.detachView();
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
        // Playback is stopped before the controller is destroyed, then the field is nulled so
        // later null checks skip it.
        if (this.voiceController != null) {
            this.voiceController.stopPlay();
            this.voiceController.onDestroy();
        }
        this.voiceController = null;
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        // Releasing frees the native player; nulling it makes the null checks in stopPlayback and
        // the countdown skip it.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clears the configs registered by submitVoiceResult, so its close task does not outlive
        // this screen.
        DataCache.getInstance().clearConfigs(StringFogHelper.encode(""));
    }


    /**
     * A new thread is started for each call because playVoice blocks on prepare().
     */
    private void startPlayThread(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftBean, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightBean) {
        LogUtils.logDebugChunked(StringFogHelper.encode(""));
        new Thread(() -> playVoiceInBackground(leftBean, rightBean)).start();
    }

    private void playVoiceInBackground(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftBean, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightBean) {
        playVoice(leftBean, rightBean);
    }

    private void playVoice(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftBean, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightBean) {
        LogUtils.logDebugChunked(StringFogHelper.encode("") + leftBean + StringFogHelper.encode("") + rightBean);
        // Any earlier countdown is cancelled before a new one is posted at the end.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        if (this.voiceController != null) {
            // The effect preview is keyed by the left bean's id.
            this.voiceController.startPlay(leftBean.getId());
        }
        String personSoundPath;
        // With no right bean, or no cached file for its id, no background sound plays and only the
        // effect preview runs.
        if (rightBean == null) {
            personSoundPath = "";
        } else {
            personSoundPath = VoiceFileCache.getInstance().getPath(rightBean.getId());
        }
        if (!TextUtils.isEmpty(personSoundPath)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset returns the player to idle, which setDataSource needs after earlier use;
            // prepare is synchronous.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(personSoundPath);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                EventReporter.reportException(e);
                LogUtils.logDebugChunkedTagged(VoiceAdjustPresenter.class.getCanonicalName() + StringFogHelper.encode("") + e.getMessage() + StringFogHelper.encode("") + personSoundPath);
                e.printStackTrace();
            }
        }
        // The countdown length now comes from the effect's play time for the left id, replacing
        // the intent duration.
        this.voiceDurationMs = this.voiceController.getPlaySoundTime(leftBean.getId());
        LogUtils.logDebugChunked(StringFogHelper.encode("") + this.voiceDurationMs + StringFogHelper.encode("") + personSoundPath);
        // CountDownTimer delivers its callbacks on the thread that creates it, so it is created
        // through the main handler.
        this.mainHandler.post(() -> startCountdown());
    }

    private void startCountdown() {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + voiceDurationMs);
        // The extra 50 ms lets the last whole second show; for example 3000 ms runs 3050 ms, with
        // labels of roughly 3, 2 and 1 before onFinish.
        this.countDownTimer = new CountDownTimer(this.voiceDurationMs + 50, 1000) {
            @Override
            public void onFinish() {
                // At the end the label resets to the full duration, the background sound stops,
                // and the state becomes idle so the next tap starts again.
                if (VoiceAdjustPresenter.this.view != null) {
                    ((VoiceAdjustContract.View) VoiceAdjustPresenter.this.view).savePreset();
                    ((VoiceAdjustContract.View) VoiceAdjustPresenter.this.view).onSoundSelected(DurationFormatter.formatDuration(VoiceAdjustPresenter.this.voiceDurationMs / 1000));
                }
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                VoiceAdjustPresenter.this.adjustState = STATE_IDLE;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + millisUntilFinished);
                // Remaining time is truncated to whole seconds, so 2050 ms shows as 2.
                if (VoiceAdjustPresenter.this.view != null) {
                    ((VoiceAdjustContract.View) VoiceAdjustPresenter.this.view).onSoundSelected(DurationFormatter.formatDuration((long) ((((float) millisUntilFinished) * 1.0f) / 1000.0f)));
                }
            }
        };
        this.countDownTimer.start();
    }

    /**
     * isTemporary picks the temporary or the voice directory; the name joins type with the avatar
     * name, plus the sound name or a fixed string when there is no sound.
     */
    private String buildVoiceFileName(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean avatar, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound, String type, boolean isTemporary) {
        if (isTemporary) {
            if (sound == null) {
                return VoiceStorage.getTempFilePath(type + StringFogHelper.encode("") + avatar.getName(), StringFogHelper.encode(""));
            }
            return VoiceStorage.getTempFilePath(type + StringFogHelper.encode("") + avatar.getName(), sound.getName());
        } else if (sound == null) {
            return VoiceStorage.getVoiceFilePath(type + StringFogHelper.encode("") + avatar.getName(), StringFogHelper.encode(""));
        } else {
            return VoiceStorage.getVoiceFilePath(type + StringFogHelper.encode("") + avatar.getName(), sound.getName());
        }
    }

    private void processVoiceAsync(final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean avatar, final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound, final String type, final float voiceVolume, final float personVolume, final VoiceMergeCallback callback) {
        // Saving runs on a ThreadManager worker, since the controller may do file work.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + avatar + StringFogHelper.encode("") + sound);
                
                // 保存语音并获取时长
                long duration = VoiceAdjustPresenter.this.saveVoiceAndGetDuration(avatar, sound);
                
                LogUtils.logDebugChunked(StringFogHelper.encode("") + duration + StringFogHelper.encode("") + avatar + StringFogHelper.encode("") + sound);
                
                // With no callback, a progress dialog counts down: seconds = duration / 1000,
                // raised to at least 5, plus 2; 2000 ms gives 7 and 9500 ms gives 11.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            progressDialog = LoadingAdDialog.create(getActivity());
                            int seconds = (int) (duration / 1000);
                            if (seconds < 5) seconds = 5;
                            seconds += 2;
                            progressDialog.setCountDown(seconds);
                            progressDialog.showCentered();
                        }
                    }
                });
                
                // 等待语音保存完成后再执行合并
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Mixing starts duration milliseconds later, for example 2000 ms for the
                        // raw-recording path, and mergeVoiceFiles then moves to another worker.
                        mergeVoiceFiles(avatar, sound, type, voiceVolume, personVolume, callback);
                    }
                }, duration);
            }
        });
    }

    // 将语音与所选音效混合，生成新的声音文件
    private void mergeVoiceFiles(final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean avatar, 
                                 final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound, 
                                 final String type, 
                                 final float voiceVolume, 
                                 final float personVolume, 
                                 final VoiceMergeCallback ttsCallback) {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Input is the file at VoiceStorage.getSubFilePath(), the same place
                // saveVoiceAndGetDuration copies the raw recording into.
                String avatarVoicePath = VoiceStorage.getSubFilePath();
                LogUtils.logDebugChunked(StringFogHelper.encode("") + avatarVoicePath + StringFogHelper.encode("") + avatar + StringFogHelper.encode("") + sound);

                try {
                    AudioFile avatarAudio = AudioFile.fromFile(new File(avatarVoicePath));
                    if (sound != null) {
                        // 与所选音效混音
                        String personSoundPath = VoiceFileCache.getInstance().getPath(sound.getId());
                        AudioFile personAudio = AudioFile.fromFile(new File(personSoundPath));
                        AudioFile mergedAudio = new AudioFile();
                        // The mixed output is placed under the storage root path and then replaces
                        // avatarAudio for the rename below.
                        mergedAudio.setPath(VoiceStorage.getRootFilePath());
                        AudioMixer.mix(avatarAudio, personAudio, mergedAudio, 0.0f, 0.5f, 0.2f);
                        avatarAudio = mergedAudio;
                    }

                    // With no sound the saved voice file itself is renamed; otherwise the mixed
                    // file is.
                    String mixedPath = avatarAudio.getPath();
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + mixedPath + StringFogHelper.encode("") + voiceVolume + StringFogHelper.encode("") + personVolume);
                    // A callback selects a temporary name; the save-with-dialog flow gets a
                    // permanent voice path.
                    VoiceAdjustPresenter.this.mergedVoicePath = buildVoiceFileName(avatar, sound, type, ttsCallback != null);
                    // The rename result is only logged; the success path below runs whatever it
                    // returns.
                    boolean renameSuccess = new File(mixedPath).renameTo(new File(VoiceAdjustPresenter.this.mergedVoicePath));
                    // With a callback, onSuccess runs on the main thread; otherwise
                    // onMergeFinished handles the dialog.
                    if (ttsCallback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ttsCallback.onSuccess(VoiceAdjustPresenter.this.mergedVoicePath);
                            }
                        });
                    } else {
                        VoiceAdjustPresenter.this.onMergeFinished(true);
                    }
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + mixedPath + StringFogHelper.encode("") + renameSuccess + StringFogHelper.encode("") + VoiceAdjustPresenter.this.mergedVoicePath + StringFogHelper.encode("") + sound + StringFogHelper.encode("") + avatar);
                } catch (Exception e) {
                    LogUtils.logDebugChunkedTagged(VoiceAdjustPresenter.class.getCanonicalName() + StringFogHelper.encode("") + e.getMessage() + StringFogHelper.encode("") + avatarVoicePath + StringFogHelper.encode("") + avatar + StringFogHelper.encode("") + sound);
                    // The error is reported with code -1 and the exception message, through the
                    // callback or a failed onMergeFinished.
                    if (ttsCallback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ttsCallback.onError(-1, "" + e.getMessage());
                            }
                        });
                    } else {
                        VoiceAdjustPresenter.this.onMergeFinished(false);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dialog work is posted to the main thread, because this method is called from the merge
     * worker.
     */
    private void onMergeFinished(final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // Each successful save increments the retry counter.
                    AppStatsHolder.RetryCounter.incrementRetryCount();
                }
                // On success the existing progress dialog gets listeners and the method returns:
                // close finishes the activity and share passes the merged path to the view.
                if (success) {
                    progressDialog.setListener(new LoadingAdDialog.SaveDialogListener() {

                        @Override
                        public void onClose() {
                            if (isViewAttached()) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onShare() {
                            if (isViewAttached()) {
                                ((VoiceAdjustContract.View) VoiceAdjustPresenter.this.view).onSoundPlayed(mergedVoicePath);
                            }
                        }
                    });
                    return;
                }
                // On failure all dialogs are dismissed and an ActionDialog is shown with success
                // false.
                dismissAllDialogs();
                ActionDialog.show(getActivity(), success, new ActionDialog.Listener() {
                    @Override
                    public void onShare() {
                        if (isViewAttached()) {
                            ((VoiceAdjustContract.View) VoiceAdjustPresenter.this.view).onSoundPlayed(mergedVoicePath);
                        }
                    }

                    @Override
                    public void onClose() {
                        if (isViewAttached()) {
                            getActivity().finish();
                        }
                    }
                });
            }
        });
    }

    // 保存语音并获取时长；id 小于 1 时直接使用原始录音
    private long saveVoiceAndGetDuration(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean avatar, 
                                         VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound) {
        // An id below 1 means the original recording: it is copied into the sub file path with no
        // effect applied, and a fixed 2000 ms wait is returned.
        if (avatar.getId() < 1) {
            File file = new File(VoiceStorage.getSubFilePath());
            FileUtils.prepareFile(file);
            com.android.speedx.voice.utils.audio.FileUtils.copyFile(voicePath, file.getAbsolutePath());
            return 2000L;
        }
        String name = sound == null ? StringFogHelper.encode("") : sound.getName();
        // Otherwise the controller saves the effected voice for the avatar id, and the wait is its
        // play time plus 1000 ms; for example 4000 ms gives 5000.
        voiceController.saveVoice(avatar.getId(), null);
        return voiceController.getPlaySoundTime(avatar.getId()) + 1000L;
    }

    /**
     * mergeVoiceFiles posts both methods through mainHandler, so they run on the main thread.
     */
    public interface VoiceMergeCallback {
        void onError(int errorCode, String errorMessage);

        void onSuccess(String path);
    }

}
