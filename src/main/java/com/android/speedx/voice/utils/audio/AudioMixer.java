/*
 * Builds a WAV file from two WAV inputs. The first input's PCM is copied up to a start offset.
 * Then both inputs are read block by block, each scaled by its own gain and handed to a
 * ChannelInterleaver. Any rest of the first input is appended. All of this goes into a temporary
 * raw file, which WavConverter wraps in a header using the first input's rate, channels and bit
 * depth before the temporary file is deleted.
 */
package com.android.speedx.voice.utils.audio;

import com.android.speedx.voice.StringFogHelper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * mixer for dual tracks: the first track is copied up to a start offset, then
 * both tracks are mixed, each with its own gain, and the rest of the first
 * track is appended
 * 
 */
public class AudioMixer {

	private static final int WAV_HEADER_SIZE = 44;

	public static void mix(AudioFile input1, AudioFile input2, AudioFile output, float startTime, float gain1,
                           float gain2) {
		String str1Path = input1.getPath();
		String str2Path = input2.getPath();
		int rate = input1.getSampleRate();
		int numChannels = input1.getChannels();
		int bit = input1.getBitsPerSample();

		String outPath = output.getPath();
		// Raw PCM is staged here and removed once the header-wrapped output has been written.
		String tmpPath = outPath + StringFogHelper.encode("");

		RandomAccessFile s1Dis = null;
		RandomAccessFile s2Dis = null;
		RandomAccessFile tmpDos = null;

		try {
			s1Dis = new RandomAccessFile(str1Path, StringFogHelper.encode(""));
			s2Dis = new RandomAccessFile(str2Path, StringFogHelper.encode(""));
			tmpDos = new RandomAccessFile(tmpPath, StringFogHelper.encode(""));

			// Byte offset of the start time, rounded down to a whole frame.
			int s1Len = alignedLength(startTime, rate, numChannels, bit);

			// The second input's own format is never read; its bytes after the 44-byte header are
			// treated as PCM in the first input's format.
			int s2Len = (int) s2Dis.length() - WAV_HEADER_SIZE;

			s1Dis.seek(44);
			copyBytes(s1Dis, tmpDos, s1Len);

			s2Dis.seek(44);

			int combinedLength = s1Len + s2Len;

			// The first input's position now sits just past s1Len, so mixing begins at the start
			// offset and runs for the length of the second input.
			mixTracks(s1Dis, s2Dis, tmpDos, s2Len, gain1, gain2);

			int remaining = (int) (s1Dis.getChannel().size() - combinedLength);
			if (remaining > 0) {
				s1Dis.seek(44 + combinedLength);
				copyBytes(s1Dis, tmpDos, remaining);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			if (s1Dis != null) {
				try {
					s1Dis.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (s2Dis != null) {
				try {
					s2Dis.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (tmpDos != null) {
				try {
					tmpDos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}

		WavConverter.pcmToWavWithFormat(tmpPath, output.getPath(), rate, numChannels, bit);
		new File(tmpPath).delete();
	}

	/**
	 * Multiplies seconds by bytes per second, truncates, then drops any partial frame: 0.0001 s at
	 * 44100 Hz, stereo, 16-bit gives 17 bytes, and with a 4-byte frame that becomes 16.
	 */
	private static int alignedLength(float cutTime, int sampleRate, int channelNum, int bitFormat) {
		int bytes = bitFormat / 8;
		int align = channelNum * bytes;
		int length = (int) (cutTime * sampleRate * channelNum * bytes);
		length = length / align * align;
		return length;
	}

	private static void writeHeader(byte[] header, RandomAccessFile input) {
		try {
			input.seek(0);
			input.write(header);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * copy byte stream of length
	 * 
	 * @param input
	 *            input stream
	 * @param output
	 *            output stream
	 * @param length
	 *            byte length
	 */
	private static void copyBytes(RandomAccessFile input, RandomAccessFile output, int length) {
		// Copies until length bytes are written or the input ends. Once fewer than 2048 remain,
		// the buffer shrinks so the last read stops on the limit. For 5000 bytes the reads are
		// 2048, 2048, then a 904-byte buffer. Errors are printed and swallowed.
		int BUFFER_SIZE = 2048;
		byte[] buffer = new byte[BUFFER_SIZE];
		int bytesRead = 0;
		try {
			while ((bytesRead = input.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
				length -= bytesRead;
				if (length <= 0) {
					return;
				} else if (length < buffer.length) {
					buffer = new byte[length];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * copy byte stream of length, with gain
	 * 
	 * @param input
	 *            input stream
	 * @param output
	 *            output stream
	 * @param length
	 *            length
	 * @param gain
	 *            gain value
	 */
	private static void copyWithGain(RandomAccessFile input, RandomAccessFile output, int length, float gain) {
		byte[] buffer = new byte[2048];
		int bytesRead = 0;
		try {
			while ((bytesRead = input.read(buffer)) != -1) {
				buffer = applyGain(buffer, gain);
				output.write(buffer, 0, bytesRead);
				length -= bytesRead;
				if (length <= 0) {
					return;
				} else if (length < buffer.length) {
					buffer = new byte[length];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * mixes both inputs over the given length of the second one, each with its
	 * own gain
	 */
	private static void mixTracks(RandomAccessFile input1, RandomAccessFile input2, RandomAccessFile output,
                                  int length, float gain1, float gain2) {
		ChannelInterleaver interleaver = ChannelInterleaver.getInstance();

		byte[] buffer1 = new byte[2048];
		byte[] buffer2 = new byte[2048];

		int bytesRead = 0;
		try {
			while ((bytesRead = input2.read(buffer2)) != -1) {

				// Each pass reads up to one buffer from each input; read1 is -1 once the first
				// input is exhausted.
				int read1 = input1.read(buffer1);
				// past the end of the first track only the second one is heard
				java.util.Arrays.fill(buffer1, Math.max(read1, 0), buffer1.length, (byte) 0);
				buffer1 = applyGain(buffer1, gain1);
				buffer2 = applyGain(buffer2, gain2);

				byte[] muxed = interleaver.interleave(new byte[][] { buffer1, buffer2 });
				output.write(muxed);
				length -= bytesRead;
				if (length <= 0) {
					return;
				} else if (length < buffer2.length) {
					buffer2 = new byte[length];
					buffer1 = new byte[length];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scales each 16-bit little-endian sample in place, low byte first, and clamps it to the short
	 * range: 20000 with gain 2 becomes 32767. Expects an even-length buffer and returns the same
	 * array.
	 */
	private static byte[] applyGain(byte[] source, float gain) {
		int len = source.length;
		int value;
		for (int i = 0; i < len; i += 2) {
			value = (int) (ByteUtils.bytesToShort(source[i + 1], source[i]) * gain);
			if (value > Short.MAX_VALUE) {
				value = Short.MAX_VALUE;
			}
			if (value < Short.MIN_VALUE) {
				value = Short.MIN_VALUE;
			}
			byte[] valueBytes = ByteUtils.shortToBytes((short) value);
			source[i + 1] = valueBytes[0];
			source[i] = valueBytes[1];
		}
		return source;
	}
}
