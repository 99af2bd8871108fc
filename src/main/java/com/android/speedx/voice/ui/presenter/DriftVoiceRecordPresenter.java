/*
 * Drives a voice recorder through start, pause, resume and stop, then hands the finished file to
 * an adjust screen. openSettings is the entry point: once both required permissions are held, it
 * creates the recorder lazily and starts, pauses or resumes it by state, telling the view each
 * time. onGranted subscribes to the elapsed-time stream, which updates the display and calls
 * onPermissionChecked(true) once past the limit. onPermissionChecked stops the recorder and, when
 * the file is valid, opens the screen chosen by adjustType. Permission results re-enter
 * openSettings, and showRationale fills static sound-list caches that detachView clears.
 */
package com.android.speedx.voice.ui.presenter;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PermissionContract;
import com.android.speedx.voice.ui.view.activity.VoiceAdjustActivity;
import com.android.speedx.voice.ui.view.activity.VoiceDriftAdjustActivity;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.VoiceStorage;
import com.android.speedx.voice.utils.recorder.AudioRecorder;
import com.android.speedx.voice.utils.recorder.RecorderController;
import com.android.speedx.voice.utils.recorder.RecorderState;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PermissionUtils;
import com.free.common.utils.ToastUtils;

import java.util.Locale;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DriftVoiceRecordPresenter extends BasePresenter<PermissionContract.PermissionPresenter> implements PermissionContract.PermissionView {

    public static final String LOG_TAG = StringFogHelper.encode("");
    /**
     * Compared with strict greater-than, so a tick reporting exactly 30000 ms keeps recording and
     * the first later tick stops it.
     */
    private static final long RECORD_LIMIT_MS = 30_000;
    public static final int VOICE_ADJUST_TYPE = 1;
    /**
     * Last elapsed milliseconds from the timer; reset to 0 on each fresh start and passed on to
     * the adjust screen.
     */
    private long recordDuration = 0;
    private Disposable disposable;
    /**
     * Created on demand in openSettings and set to null when recording stops, so the next start
     * gets a new instance.
     */
    private RecorderController recorder;
    /**
     * Set by onPermissionResult. A value of 1 opens VoiceAdjustActivity, and 2 opens
     * VoiceDriftAdjustActivity and finishes this activity. Any other value opens
     * VoiceDriftAdjustActivity without finishing.
     */
    private int adjustType = VOICE_ADJUST_TYPE;

    public DriftVoiceRecordPresenter(PermissionContract.PermissionPresenter view) {
        super(view);
    }

    @Override
    public void onPermissionChecked(boolean granted) {
        // Acts as the stop handler; the null check turns any call after a stop into a no-op.
        if (recorder == null) return;
        // With granted true and nothing recorded yet, the recorder keeps running and only a toast
        // is shown. Granted false always stops the recorder and launches no screen, discarding the
        // take.
        if (granted && recordDuration <= 0) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + recordDuration);
            return;
        }
        recorder.stop();
        recorder = null;
        disposable.dispose();

        // A screen is launched only when the default path holds a valid file, granted is true and
        // a view is attached.
        String filePath = VoiceStorage.getDefaultFilePath();
        boolean checkFlag = FileUtils.isValidFile(filePath);
        LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + checkFlag + StringFogHelper.encode("") + filePath);
        if (checkFlag && granted && isViewAttached()) {
            if (adjustType == VOICE_ADJUST_TYPE) {
                VoiceAdjustActivity.start(getContext(), filePath, recordDuration);
            } else {
                VoiceDriftAdjustActivity.start(getContext(), filePath, recordDuration, adjustType);
                if (adjustType == 2) {
                    getActivity().finish();
                }
            }
        }
        // The time display is reset and the view notified whether or not a screen was launched.
        showRecordTime(new AudioRecorder.ElapsedTime());
        if (view != null) {
            view.checkPermission();
        }
    }

    @Override
    public void onGranted() {
        // Called from openSettings for an idle or stopped recorder; each tick stores
        // recordDuration before the limit check reads it.
        recorder.start();
        disposable = recorder.subscribeTime(new Consumer<AudioRecorder.ElapsedTime>() {
            @Override
            public void accept(AudioRecorder.ElapsedTime elapsedTime) throws Exception {
                recordDuration = elapsedTime.millis;
                showRecordTime(elapsedTime);
                // Stop automatically once the recording limit is reached
                if (recordDuration > RECORD_LIMIT_MS) {
                    onPermissionChecked(true);
                }
            }
        });
    }

    @Override
    public void openSettings() {
        // hasPermissions requests anything missing and returns false, so this call ends here and
        // onRequestPermissionsResult calls back in once permission is granted.
        if (!hasPermissions(getActivity())) return;
        if (recorder == null) {
            recorder = new RecorderController();
        }
        RecorderState recordState = recorder.getState();
        // A stopped recorder is restarted from zero just like an idle one.
        if (recordState == RecorderState.IDLE || recordState == RecorderState.STOPPED) {
            recordDuration = 0L;
            onGranted();
            if (view != null) {
                view.requestPermission();
            }
        } else if (recordState == RecorderState.RECORDING) {
            recorder.pause();
            if (view != null) {
                view.release();
            }
        } else if (recordState == RecorderState.PAUSED) {
            recorder.resume();
            if (view != null) {
                view.onRationaleShown();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the code hasPermissions uses, is handled, and only the first
        // permission and its result are examined.
        if (grantResults == null || grantResults.length == 0) return;
        if (requestCode == 1) {
            String permission = permissions[0];
            if (permission.equals(StringFogHelper.encode(""))) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        PermissionUtils.hasPermission(getActivity(), StringFogHelper.encode(""))) {
                    openSettings();
                }
            } else if (permission.equals(StringFogHelper.encode(""))) {
                // If this permission is granted but its companion is still missing, the companion
                // is requested again with code 1, which leads back into this method.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.hasPermission(getActivity(), StringFogHelper.encode(""))) {
                        openSettings();
                    } else {
                        PermissionUtils.requestPermission(getActivity(), StringFogHelper.encode(""), 1);
                    }
                }
            }
        }
    }

    @Override
    public void showRationale() {
        // Preloads two sound lists into static caches of other presenters; failures are ignored
        // and leave each cache as it was.
        ConfigLoader.loadPersonSoundListCached(new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                VoiceEffectPresenter.cachedJson = data;
            }

            @Override
            public void onError(RequestException error) {

            }
        });
        ConfigLoader.loadPersonSoundList(new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                AdjustSoundPresenter.cachedJson = data;
            }

            @Override
            public void onError(RequestException error) {

            }
        });
    }

    @Override
    public void onPermissionResult(int result) {
        adjustType = result;
    }

    /**
     * Returns true only when both permissions are held. Otherwise it requests them with code 1 and
     * returns false at once, without waiting for the user.
     */
    public static boolean hasPermissions(Activity context) {
        String[] permissions = new String[]{StringFogHelper.encode(""), StringFogHelper.encode("")};
        if (PermissionUtils.hasPermission(context, permissions[0]) && PermissionUtils.hasPermission(context, permissions[1])) {
            return true;
        }
        PermissionUtils.requestPermissionsIfNeeded(context, permissions, 1);
        return false;
    }

    private void showRecordTime(AudioRecorder.ElapsedTime elapsedTime) {
        if (!isViewAttached()) return;
        // Formats hours, minutes and seconds with the default locale; it is skipped while no view
        // is attached, so ticks after detach show nothing.
        String text = String.format(Locale.getDefault(),
                getContext().getString(R.string.voice_string_voice_record_time_format),
                elapsedTime.hours, elapsedTime.minutes, elapsedTime.seconds);
        view.onPermissionNeeded(text);
    }

    @Override
    public void detachView() {
        // The static caches filled by showRationale are cleared so they do not outlive this
        // presenter.
        super.detachView();
        AdjustSoundPresenter.cachedJson = null;
        VoiceEffectPresenter.cachedJson = null;
    }
}
