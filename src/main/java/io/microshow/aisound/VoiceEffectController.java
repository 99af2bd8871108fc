/*
 * Wraps the static AiSound engine for one recorded file. The constructor starts engine init on a
 * ThreadManager worker. Playback and saving are queued there too, and save results are posted back
 * to the main handler. onDestroy stops any sound and closes the engine.
 */
package io.microshow.aisound;

import android.content.Context;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.VoiceStorage;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ThreadManager;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 音频控制类，一个实例持有一份音频资源，通过startPlay()方法播放，通过saveVoice()保存处理后的音频文件；
 * 使用完毕之后调用onDestroy()方法释放资源
 */
public class VoiceEffectController {
    /**
     * Path of the source recording, passed to every play and save call.
     */
    private String mRecordFile;
    /**
     * Recording length as given by the caller; getPlaySoundTime doubles it.
     */
    private long mRecordTime;


    public VoiceEffectController(Context appContext, String recordFile, long recordTime) {
        init(appContext, recordFile, recordTime);
    }

    private void init(final Context context, String recordFile, long recordTime) {
        LogUtils.logDebugChunked(StringFogHelper.encode("") + recordFile + StringFogHelper.encode("") + recordTime);
        mRecordFile = recordFile;
        mRecordTime = recordTime;

        //在非主线程初始化语音处理引擎
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The engine is initialized off the main thread, and the constructor returns
                // before that finishes.
                AiSound.init(context);
            }
        });

    }

    /**
     * 开始播放声音
     *
     * @param toneType 音色类型
     */
    public void startPlay(final int toneType) {
        LogUtils.logDebugChunked(StringFogHelper.encode("") + toneType);
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A playing sound is stopped before the new tone starts. Any Throwable is reported
                // through CrashReport and swallowed, so it never reaches the worker.
                try {
                    //如果正在播放停止
                    if (AiSound.isPlay())
                        AiSound.stopSound();

                    //播放
                    AiSound.playSound(mRecordFile, toneType);

                } catch (Throwable throwable) {
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + toneType);
                    CrashReport.postCatchedException(throwable);
                    throwable.printStackTrace();

                }
            }
        });

    }

    public void stopPlay() {
        LogUtils.logDebugChunked(StringFogHelper.encode(""));
        // Stopping goes through startPlay with tone type -1 on the same worker path, so a playing
        // sound is stopped first.
        startPlay(-1);
    }


    public void saveVoice(final int toneType, final AiSound.IAiSoundListener saveListener) {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The save call itself runs on a worker, not on the caller's thread.
                doSaveVoice(toneType, saveListener);
            }
        });
    }

    private void doSaveVoice(final int toneType, final AiSound.IAiSoundListener saveListener) {
        // Output goes to the directory from VoiceStorage.getSubFilePath(). Both outcomes are
        // re-posted to the main handler, and a null saveListener simply drops them.
        AiSound.saveSoundAsync(mRecordFile, VoiceStorage.getSubFilePath(), toneType, new AiSound.IAiSoundListener() {
            @Override
            public void onFinish(final String inputSoundPath, final String outputSoundPath, final int toneType) {
                LogUtils.logDebugChunked(StringFogHelper.encode(""));
                AppContext.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (saveListener != null)
                            saveListener.onFinish(inputSoundPath, outputSoundPath, toneType);
                    }
                });
            }

            @Override
            public void onError(final String errorInfo) {
                AppContext.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (saveListener != null)
                            saveListener.onError(errorInfo);
                    }
                });
            }
        });
    }


    public void onDestroy() {
        LogUtils.logDebugChunked(StringFogHelper.encode(""));
        // Failures while stopping or closing are printed and logged instead of thrown.
        try {
            if (AiSound.isPlay())
                AiSound.stopSound();

            AiSound.close();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logDebugChunked(StringFogHelper.encode("") + e.getMessage());
        }

    }

    /**
     * 获取音频播放时间
     */
    public long getPlaySoundTime(int toneType) {
        // toneType is not used; the result is always twice the recording time, so 3000 gives 6000.
        return mRecordTime * 2;
    }
}
