/*
 * Probes whether the microphone can record by opening an AudioRecord with the static settings,
 * starting it and checking its recording state, then releasing it.
 */
package com.android.speedx.voice.utils.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 麦克风
 * 
 * 
 */
public class MicrophoneChecker {
	public static int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
	public static int CHANNEL_CONFIGURATION = AudioFormat.CHANNEL_IN_STEREO;
	public static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
	/**
	 * Set by checkMicrophone to the minimum buffer size for the current settings.
	 */
	public static int BUFFER_SIZE;
	public static int SAMPLE_RATE = 44100;

	/**
	 * 检查麦克风
	 */
	public static boolean checkMicrophone() {
		int bufferSize = 0;

		BUFFER_SIZE = 0;

		BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE,
				CHANNEL_CONFIGURATION, AUDIO_FORMAT);
		bufferSize = BUFFER_SIZE;
		AudioRecord recordInstance = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE,
				CHANNEL_CONFIGURATION, AUDIO_FORMAT, bufferSize);
		try {
			recordInstance.startRecording();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// A failed start is caught above, so this state check alone decides the result; the
		// recorder is released on both paths.
		if (recordInstance.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			recordInstance.release();
			return false;
		}
		recordInstance.stop();
		recordInstance.release();
		return true;
	}
}
