/*
 * Converts between 16-bit little-endian byte pairs and sample values, and averages two samples
 * into one byte pair.
 */
package com.android.speedx.voice.utils.audio;

import java.util.Random;

/**
 * 16-bit little-endian pcm sample helpers; with dither a random -1..1 is added before quantising
 */
public class PcmUtils {

    private static final Random random = new Random();

    public static byte[] sampleToBytes(short sample, boolean dither) {
        // nextInt(3) - 1 gives -1, 0 or 1. clip keeps a result such as 32767 + 1 at 32767.
        int value = dither ? clip(sample + random.nextInt(3) - 1) : sample;
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static int bytesToSample(byte low, byte high, boolean dither) {
        int value = (short) ((low & 0xff) | (high << 8));
        return dither ? clip(value + random.nextInt(3) - 1) : value;
    }

    public static byte[] mixSamples(byte low1, byte high1, byte low2, byte high2, boolean dither) {
        // Averaging instead of summing keeps the result in range: 30000 and 30000 give 30000.
        // Dither is applied only to the output.
        int mixed = (bytesToSample(low1, high1, false) + bytesToSample(low2, high2, false)) / 2;
        return sampleToBytes((short) mixed, dither);
    }

    private static int clip(int value) {
        return Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
    }
}
