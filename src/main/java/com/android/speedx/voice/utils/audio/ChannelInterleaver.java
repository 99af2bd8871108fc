/*
 * Mixes tracks by summing each 16-bit sample across them and clamping the sum, using one shared
 * instance that holds no state.
 */
package com.android.speedx.voice.utils.audio;

/**
 * adds several 16-bit little-endian pcm buffers sample by sample, clipping to the short range
 */
public class ChannelInterleaver {

	private static final ChannelInterleaver INSTANCE = new ChannelInterleaver();

	public static ChannelInterleaver getInstance() {
		return INSTANCE;
	}

	public byte[] interleave(byte[][] tracks) {
		// The output length follows the first track: a shorter track adds nothing past its end,
		// and a longer one is cut. A trailing odd byte stays 0.
		byte[] mixed = new byte[tracks[0].length];
		for (int i = 0; i + 1 < mixed.length; i += 2) {
			int sum = 0;
			for (byte[] track : tracks) {
				if (i + 1 < track.length) {
					sum += (short) ((track[i] & 0xff) | (track[i + 1] << 8));
				}
			}
			// For example, 20000 + 20000 = 40000 is clamped to 32767.
			sum = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
			mixed[i] = (byte) sum;
			mixed[i + 1] = (byte) (sum >> 8);
		}
		return mixed;
	}
}
