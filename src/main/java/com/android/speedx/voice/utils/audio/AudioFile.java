/*
 * Reads the channel count, sample rate and bits per sample from fixed offsets of a WAV file's
 * 44-byte header into a plain holder. A default-constructed instance keeps 44100 Hz, 2 channels,
 * 16 bits and no path.
 */
package com.android.speedx.voice.utils.audio;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * a wav file on disk and the format read from its 44-byte header
 */
public class AudioFile {

	private String path;
	private int sampleRate = 44100;
	private int channels = 2;
	private int bitsPerSample = 16;

	public AudioFile() {
	}

	public static AudioFile fromFile(File file) throws IOException {
		AudioFile audioFile = new AudioFile();
		audioFile.path = file.getAbsolutePath();
		byte[] header = new byte[44];
		try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
			// readFully throws for a file shorter than 44 bytes, so fromFile fails instead of
			// reading zeros.
			in.readFully(header);
		}
		// Header fields are little-endian: channels at bytes 22–23, rate at 24–27, bits at 34–35.
		// For example, bytes 44 AC 00 00 give 0xAC44 = 44100.
		audioFile.channels = (header[22] & 0xff) | (header[23] & 0xff) << 8;
		audioFile.sampleRate = (header[24] & 0xff) | (header[25] & 0xff) << 8
				| (header[26] & 0xff) << 16 | (header[27] & 0xff) << 24;
		audioFile.bitsPerSample = (header[34] & 0xff) | (header[35] & 0xff) << 8;
		return audioFile;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public int getChannels() {
		return channels;
	}

	public int getBitsPerSample() {
		return bitsPerSample;
	}
}
