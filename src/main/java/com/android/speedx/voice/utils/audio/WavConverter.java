package com.android.speedx.voice.utils.audio;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * wav convertor
 * 
 */
public class WavConverter {

	/**
	 * strip wav header
	 * 
	 * @param wavPath
	 *            original path
	 * @param tempPath
	 *            dest path
	 */
	public static void stripWavHeader(String wavPath, String tempPath) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(wavPath);
			out = new FileOutputStream(tempPath);
			byte[] buffer = new byte[1024]; // 1K Buffer
			int len;
			in.read(new byte[44]); // skip wave header
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * pcm to wav only for 16bit
	 * 
	 * @param rawPath
	 *            pcm path
	 * @param wavPath
	 *            save path
	 */
	public static void pcmToWav(String rawPath, String wavPath) {
		pcmToWavWithFormat(rawPath, wavPath, 44100, 2, 16);
	}

	/**
	 * pcm to wav
	 * 
	 * @param rawPath
	 *            pcm path
	 * @param wavPath
	 *            save path
	 * @param frequency
	 *            frequency
	 * @param channels
	 *            channels
	 * @param bitsPerSample
	 *            bit
	 */
	public static void pcmToWavWithFormat(String rawPath, String wavPath, int frequency, int channels, int bitsPerSample) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(rawPath);
			out = new FileOutputStream(wavPath);
			byte[] buffer = new byte[1024]; // 1K Buffer
			int len;
			writeWavHeader(out, in.getChannel().size(), frequency, channels, bitsPerSample);
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void writeWavHeader(FileOutputStream out, long rawLength, int frequency, int channels, int bitsPerSample) throws IOException {
		byte[] header = buildWavHeader(rawLength, frequency, channels, bitsPerSample);
		out.write(header, 0, 44);
	}

	/**
	 * #1 RIFF Chunk Descriptor #2 Format Subchunk #3 Data Subchunk
	 */
	public static byte[] buildWavHeader(long rawLength, int frequency, int channels, int bitsPerSample) throws IOException {
		long totalDataLen = rawLength + 36;
		long bitrate = frequency * channels * bitsPerSample / 8;
		byte[] header = new byte[44];
		// RIFF chunk descriptor, 12 bytes
		header[0] = 'R'; // RIFF
		header[1] = 'I';
		header[2] = 'F';
		header[3] = 'F';
		header[4] = (byte) (totalDataLen & 0xff);// ChunkSize
		header[5] = (byte) ((totalDataLen >> 8) & 0xff);
		header[6] = (byte) ((totalDataLen >> 16) & 0xff);
		header[7] = (byte) ((totalDataLen >> 24) & 0xff);
		header[8] = 'W'; // WAVE
		header[9] = 'A';
		header[10] = 'V';
		header[11] = 'E';
		// 'fmt ' sub-chunk
		header[12] = 'f'; // 'fmt '
		header[13] = 'm';
		header[14] = 't';
		header[15] = ' ';
		header[16] = 16; // 4 bytes: size of 'fmt ' chunk
		header[17] = 0;
		header[18] = 0;
		header[19] = 0;

		header[20] = 1;  // format = 1
		header[21] = 0;

		header[22] = (byte) channels;
		header[23] = 0;
		header[24] = (byte) (frequency & 0xff);
		header[25] = (byte) ((frequency >> 8) & 0xff);
		header[26] = (byte) ((frequency >> 16) & 0xff);
		header[27] = (byte) ((frequency >> 24) & 0xff);
		header[28] = (byte) (bitrate & 0xff);
		header[29] = (byte) ((bitrate >> 8) & 0xff);
		header[30] = (byte) ((bitrate >> 16) & 0xff);
		header[31] = (byte) ((bitrate >> 24) & 0xff);
		header[32] = (byte) (channels * 16 / 8);  // block align
		header[33] = 0;
		
		header[34] = 16; // bits per sample
		header[35] = 0;
		// 'data' sub-chunk
		header[36] = 'd'; //data
		header[37] = 'a';
		header[38] = 't';
		header[39] = 'a';
		header[40] = (byte) (rawLength & 0xff);
		header[41] = (byte) ((rawLength >> 8) & 0xff);
		header[42] = (byte) ((rawLength >> 16) & 0xff);
		header[43] = (byte) ((rawLength >> 24) & 0xff);

		return header;
	}
}
