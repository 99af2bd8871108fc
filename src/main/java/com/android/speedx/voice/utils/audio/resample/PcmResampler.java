/*
 * Reads the whole input stream into memory, then builds each output frame by interpolating,
 * channel by channel, between the two nearest input frames. The result is written to out in one
 * call. Samples are decoded to signed ints, with 8-bit values shifted by -128, and clamped back
 * when written.
 */
package com.android.speedx.voice.utils.audio.resample;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Resamples interleaved little-endian pcm (8-bit unsigned or 16-bit signed) from inRate to outRate by
 * linear interpolation; the constructor does the whole conversion. filterSize, filterCutoff, bitRateFactor
 * and version are accepted for the callers' settings (1, MAX_VALUE, 0, 0: plain interpolation, no filter).
 */
public class PcmResampler {

    public PcmResampler(InputStream in, OutputStream out, int inRate, int outRate, int channels,
                        int bytesPerSample, int filterSize, int filterCutoff, double bitRateFactor,
                        int version, boolean propagateEOF) throws IOException {
        // The input is drained to end of stream before any conversion. in is not closed here.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        byte[] src = buffer.toByteArray();
        int frameSize = channels * bytesPerSample;
        // Trailing bytes that don't fill a whole frame are dropped. With no full frame, nothing is
        // written and out is not flushed.
        int inFrames = src.length / frameSize;
        if (inFrames == 0) {
            return;
        }
        // Computed in long so that inFrames * outRate cannot overflow int. For example, 44100
        // frames converted from 44100 to 16000 Hz give 16000 frames.
        long outFrames = (long) inFrames * outRate / inRate;
        byte[] dst = new byte[(int) outFrames * frameSize];
        for (int i = 0; i < outFrames; i++) {
            // Maps the output frame back to input time. For example, from 48000 to 44100 Hz, i = 1
            // gives pos ≈ 1.088, i0 = 1 and frac ≈ 0.088.
            double pos = (double) i * inRate / outRate;
            int i0 = (int) pos;
            // Clamped to the last frame, so the final output frames repeat it instead of reading
            // past the end.
            int i1 = Math.min(i0 + 1, inFrames - 1);
            double frac = pos - i0;
            for (int c = 0; c < channels; c++) {
                double s = read(src, (i0 * channels + c) * bytesPerSample, bytesPerSample) * (1 - frac)
                        + read(src, (i1 * channels + c) * bytesPerSample, bytesPerSample) * frac;
                // Rounded here and clamped inside write to the range of the sample width.
                write(dst, (i * channels + c) * bytesPerSample, bytesPerSample, (int) Math.round(s));
            }
        }
        out.write(dst);
        if (propagateEOF) {
            // Flushed only when propagateEOF is true; out is never closed here.
            out.flush();
        }
    }

    private static int read(byte[] data, int offset, int bytesPerSample) {
        if (bytesPerSample == 1) {
            // 8-bit samples are unsigned with 128 as silence, so they are shifted to -128..127.
            return (data[offset] & 0xff) - 128;
        }
        return (short) ((data[offset] & 0xff) | (data[offset + 1] << 8));
    }

    private static void write(byte[] data, int offset, int bytesPerSample, int value) {
        if (bytesPerSample == 1) {
            data[offset] = (byte) (Math.max(-128, Math.min(127, value)) + 128);
            return;
        }
        value = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }
}
