/*
 * Cuts a time range out of the first track of an audio file and writes it as raw PCM, or
 * optionally as WAV. Each chunk is converted to two bytes per sample and to stereo where those
 * conversions apply, and the file is resampled to 44100 Hz when needed. The public cut methods
 * turn seconds into microseconds and call cutRange. cutRange opens a MediaExtractor, checks the
 * format, clamps the range and configures a MediaCodec decoder. decodeTrack then pumps samples
 * through the decoder, converts and writes each output chunk, resamples the file and releases the
 * decoder and extractor. Progress, and the async variant's result, are posted to the main thread
 * through the shared Handler.
 */
package com.android.speedx.voice.utils.audio;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.audio.resample.PcmResampler;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 裁剪器
 */
public class AudioCutter {

    private static final String LOG_TAG = StringFogHelper.encode("");
    /**
     * Byte width that each decoded sample is converted to before remixing; resampleFile passes the
     * same width to PcmResampler.
     */
    public static final int BYTES_PER_SAMPLE = 2;
    /**
     * decodeTrack reports progress at most once per this many milliseconds of wall time.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * Scale for progress values; decodeTrack's final report always sends this value.
     */
    public static final int MAX_PERCENT = 100;
    /**
     * Shared switch passed to every PcmUtils call in convertChannels and remixPcm; being static,
     * changing it affects all later cuts.
     */
    public static boolean useDither = false;

    /**
     * Channel count that every decoded chunk is remixed to, and the channel count cutRange writes
     * into WAV headers.
     */
    public static final int CHANNELS_STEREO = 2;

    /**
     * Fallback rate when the track format lacks one, and the rate decodeTrack resamples its output
     * to when the decoder reports a different rate.
     */
    public static final int SAMPLE_RATE_HZ = 44100;
    public static String outputSuffix = StringFogHelper.encode("");
    public static String cutSuffix = StringFogHelper.encode("");

    private static AudioCutter instance;

    /**
     * Lazily creates the shared instance with double-checked locking, so concurrent first calls
     * build only one.
     */
    public static AudioCutter getInstance() {
        if (instance == null) {
            synchronized (AudioCutter.class) {
                if (instance == null) {
                    instance = new AudioCutter();
                }
            }
        }
        return instance;
    }

    private Handler mainHandler;

    private AudioCutter() {
        // Binding to the main looper means every runnable posted through this Handler runs on the
        // main thread, whatever thread started the cut.
        mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * 裁剪（异步版本）
     * 格式 -> wav/CD
     */
    public void cutToWavAsync(final String sourcePath,
                              final String destPath,
                              final int startSeconds,
                              final int endSeconds,
                              final CutCallback callback) {
        // Whole seconds become the microseconds MediaExtractor uses, so 5 becomes 5,000,000. The
        // cut itself runs on the calling thread and only the result is posted, so callback must
        // not be null here.
        final boolean success = cutRange(sourcePath, destPath, true, startSeconds * 1000000L, endSeconds * 1000000L, callback);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success)
                    callback.onSuccess();
                else
                    callback.onFailure();
            }
        });
    }

    /**
     * 裁剪
     * 格式 -> wav
     */
    public boolean cutToWav(String sourcePath, String destPath, CutCallback callback) {
        // Passing -1 for both bounds makes cutRange keep the whole track. onSuccess or onFailure
        // runs synchronously on the caller's thread, while onProgress is posted to the main
        // thread.
        boolean success = cutRange(sourcePath, destPath, true, -1, -1, callback);
        if (callback != null) {
            if (success)
                callback.onSuccess();
            else
                callback.onFailure();
        }
        return success;
    }

    public boolean cutToWavSeconds(String sourcePath, String destPath, double startSec, double endSec, CutCallback callback) {
        // Fractional seconds are scaled to microseconds and truncated, so 1.5 becomes 1,500,000.
        boolean success = cutRange(sourcePath, destPath, true, (long) (startSec * 1000_000), (long) (endSec * 1000_000), callback);
        if (callback != null) {
            if (success)
                callback.onSuccess();
            else
                callback.onFailure();
        }
        return success;
    }

    /**
     * 裁剪
     * 格式 -> pcm
     */
    public boolean cutToPcm(String sourcePath, String destPath, CutCallback callback) {
        // With isTransToWav false, the decoded PCM stays at the path derived from destPath and no
        // WAV is produced.
        boolean success =  cutRange(sourcePath, destPath, false, -1, -1, callback);
        if (callback != null) {
            if (success)
                callback.onSuccess();
            else
                callback.onFailure();
        }
        return success;
    }


    public boolean cutToPcmSeconds(String sourcePath, String destPath, int startSeconds, int endSeconds, CutCallback callback) {
        boolean success = cutRange(sourcePath, destPath, false, startSeconds * 1000000L, endSeconds * 1000000L, callback);
        if (callback != null) {
            if (success)
                callback.onSuccess();
            else
                callback.onFailure();
        }
        return success;
    }


    /**
     * 裁剪
     */
    private boolean decodeRange(final String sourcePath,
                                final String destPath,
                                final long startSeconds,
                                final long endSeconds,
                                final CutCallback callback) {

        // Follows the same open, validate and clamp steps as cutRange, but without bit-width
        // detection or WAV wrapping; if both data-source attempts fail it only logs and still
        // reads the track format.
        MediaCodec decoder = null;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(sourcePath);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                extractor.setDataSource(new FileInputStream(sourcePath).getFD());
            } catch (Exception e2) {
                e2.printStackTrace();
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
            }
        }

        // Only track 0 is inspected, matching the track index decodeTrack selects.
        MediaFormat format = extractor.getTrackFormat(0);
        int sampleRate = format.containsKey(StringFogHelper.encode(""))
                ? format.getInteger(StringFogHelper.encode("")) : SAMPLE_RATE_HZ;
        int channels = format.containsKey(StringFogHelper.encode(""))
                ? format.getInteger(StringFogHelper.encode("")) : 1;
        long mDuration = format.containsKey(StringFogHelper.encode(""))
                ? format.getLong(StringFogHelper.encode("")) : 0;

        String mMime = format.containsKey(StringFogHelper.encode(""))
                ? format.getString(StringFogHelper.encode("")) : "";

        if (TextUtils.isEmpty(mMime)|| !mMime.startsWith(StringFogHelper.encode(""))) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                    + mMime);
            return false;
        }
        if (mMime.equals(StringFogHelper.encode(""))) {
            mMime = StringFogHelper.encode("");
            format.setString(StringFogHelper.encode(""), mMime);
        }


        if (mDuration <= 0) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                    + mDuration);
            return false;
        }
        long mStartTime = Math.max(startSeconds, 0L);
        long mEndTime = (endSeconds < 0) ? mDuration : endSeconds;
        mEndTime = Math.min(mEndTime, mDuration);
        if (mStartTime >= mEndTime) {
            return false;
        }

        try {
            decoder = MediaCodec.createDecoderByType(mMime);
            decoder.configure(format, null, null, 0);
        } catch (Exception e) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
            return false;
        }

        // Output goes to destPath cut at its last marker plus a suffix, not to destPath itself.
        String renameDestPath = destPath.substring(0, destPath.lastIndexOf(StringFogHelper.encode("")))
                + StringFogHelper.encode("");
        decodeTrack(extractor, decoder, renameDestPath, sampleRate, channels, mStartTime, mEndTime, callback);
        return true;
    }

    private boolean cutRange(final String sourcePath,
                             final String destPath,
                             final boolean isTransToWav,
                             final long startSeconds,
                             final long endSeconds,
                             final CutCallback callback) {

        // Returns false when nothing was decoded; true only means decoding ran, since decodeTrack
        // logs its own errors instead of reporting them.
        MediaCodec decoder = null;
        MediaExtractor extractor = new MediaExtractor();
        // A path-based data source is tried first; if it throws, the descriptor of a newly opened
        // FileInputStream is tried, and only a second failure aborts.
        try {
            extractor.setDataSource(sourcePath);
        } catch (Exception e) {
            EventReporter.reportException(e);
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + e);
            try {
                extractor.setDataSource(new FileInputStream(sourcePath).getFD());
            } catch (Exception e2) {
                EventReporter.reportException(e2);
                EventReporter.reportEventWithValue( StringFogHelper.encode(""), e2.getMessage());
                e2.printStackTrace();
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                        + e2);
                return false;
            }
        }

        MediaFormat format = extractor.getTrackFormat(0);
        int sampleRate = format.containsKey(StringFogHelper.encode(""))
                ? format.getInteger(StringFogHelper.encode("")) : SAMPLE_RATE_HZ;
        int channels = format.containsKey(StringFogHelper.encode(""))
                ? format.getInteger(StringFogHelper.encode("")) : 1;
        long mDuration = format.containsKey(StringFogHelper.encode(""))
                ? format.getLong(StringFogHelper.encode("")) : 0;

        String mMime = format.containsKey(StringFogHelper.encode(""))
                ? format.getString(StringFogHelper.encode("")) : "";

        // The PCM encoding constant, defaulting to 16-bit, is mapped to a bit count used only for
        // the WAV header: float gives 32, 8-bit gives 8, and anything else gives 16.
        int pcmBitWidth = format.containsKey(StringFogHelper.encode(""))
                ? format.getInteger(StringFogHelper.encode("")) : AudioFormat.ENCODING_PCM_16BIT;

        switch (pcmBitWidth) {
            case AudioFormat.ENCODING_PCM_8BIT:
                pcmBitWidth = 8;
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
                pcmBitWidth = 32;
                break;
            case AudioFormat.ENCODING_PCM_16BIT:
            default:
                pcmBitWidth = 16;
                break;
        }

        // The MIME type must be present and start with the expected prefix, or no decoder is
        // attempted.
        if (TextUtils.isEmpty(mMime)|| !mMime.startsWith(StringFogHelper.encode(""))) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                    + mMime);
            return false;
        }
        // One specific MIME type is replaced and written back into format, so the decoder is both
        // created and configured with the replacement.
        if (mMime.equals(StringFogHelper.encode(""))) {
            mMime = StringFogHelper.encode("");
            format.setString(StringFogHelper.encode(""), mMime);
        }


        // A missing or non-positive duration cannot bound the range, so the cut fails.
        if (mDuration <= 0) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                    + mDuration);
            return false;
        }
        // Negative start becomes 0, negative end means the full duration, and end is capped at the
        // duration. On a 20 s track, 5 s to 30 s gives 5,000,000 to 20,000,000 µs, while a start
        // of 20 s gives an empty range and false.
        long mStartTime = Math.max(startSeconds, 0L);
        long mEndTime = (endSeconds < 0) ? mDuration : endSeconds;
        mEndTime = Math.min(mEndTime, mDuration);
        if (mStartTime >= mEndTime) {
            return false;
        }

        // Failing to create or configure the decoder returns false before any output file is
        // opened.
        try {
            decoder = MediaCodec.createDecoderByType(mMime);
            decoder.configure(format, null, null, 0);
        } catch (Exception e) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
            return false;
        }

        // Both paths replace everything from destPath's last marker onward with a suffix; if the
        // marker is absent, lastIndexOf gives -1 and substring throws.
        String pcmDstPath = destPath.substring(0, destPath.lastIndexOf(StringFogHelper.encode("")))
                + StringFogHelper.encode("");
        String wavDstPath = destPath.substring(0, destPath.lastIndexOf(StringFogHelper.encode("")))
                + StringFogHelper.encode("");

        // decodeTrack starts the decoder, writes the PCM file and releases both decoder and
        // extractor, so they must not be used after this call.
        decodeTrack(extractor, decoder, pcmDstPath, sampleRate, channels, mStartTime, mEndTime, callback);

        // The header's bit width comes from the source encoding rather than BYTES_PER_SAMPLE; the
        // intermediate PCM file is deleted once the WAV has been written.
        if (isTransToWav) {
            // the pcm is remixed to stereo and resampled to 44100 while decoding
            convertFormat(pcmDstPath, wavDstPath, SAMPLE_RATE_HZ, CHANNELS_STEREO, pcmBitWidth);
            new File(pcmDstPath).delete();
        }

        return true;
    }

    private void convertFormat(final String pcmSrcPath, final String wavDstPath, int sampleRate, int channels, int bitWidth) {

        // All header fields are taken from the caller, not read back from the PCM data.
        WavConverter.pcmToWavWithFormat(pcmSrcPath, wavDstPath, sampleRate, channels, bitWidth);
    }

    /**
     * 裁剪过程实现
     */
    private void decodeTrack(MediaExtractor codecInputExtractor,
                             MediaCodec extractMpegFramesDecoder,
                             final String dstPath,
                             int mSampleRate,
                             int mChannelCount,
                             final long mStartTime,
                             final long mEndTime,
                             final CutCallback callback) {

        // mIsEOS ends the loop once the decoder flags end of stream; inputEOS stops feeding once
        // the extractor runs dry.
        boolean mIsEOS = false;
        boolean inputEOS = false;
        BufferedOutputStream outputStream = null;
        long time = System.currentTimeMillis();

        int channelCount = mChannelCount;
        int sampleRate = mSampleRate;

        int sampleSize = 0;

        // 每个采样的字节数
        MediaFormat decodeInputFormat = extractMpegFramesDecoder.getOutputFormat();
        // The decoder's output bit width, or 0 when absent; 16 gives a sampleSize of 2, and 0
        // makes convertChannels leave chunks unconverted.
        int bitWidth = decodeInputFormat.containsKey(StringFogHelper.encode(""))
                ? decodeInputFormat.getInteger(StringFogHelper.encode("")) : 0;
        sampleSize = bitWidth / 8;


        // start() must come before fetching the buffer arrays, and the extractor's track must be
        // selected before readSampleData.
        extractMpegFramesDecoder.start();
        ByteBuffer[] decoderInputBuffers = extractMpegFramesDecoder.getInputBuffers();
        ByteBuffer[] decoderOutputBuffers = extractMpegFramesDecoder.getOutputBuffers();

        long presentationTimeUs = 0;
        int trackIndex = 0;
        codecInputExtractor.selectTrack(trackIndex);

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The output file is opened before the loop; if this returns null, chunks are decoded but
        // not written.
        outputStream = FileUtils.openBufferedOutputStream(dstPath);
        while (!mIsEOS) {

            long time2 = System.currentTimeMillis();
            if (time2 - time > MILLIS_PER_SECOND) {

                // For example, start 1,000,000, end 5,000,000 and last fed time 3,000,000 give
                // (2,000,000×100)/4,000,000 = 50. Values of zero or below, as before the start
                // point, are not posted.
                int percent = (int) ((presentationTimeUs - mStartTime) * MAX_PERCENT / (mEndTime - mStartTime));
                if (percent > 0)
                    notifyProgress(callback, percent);
                time = time2;
            }

            // 输入出错时跳过本轮的输出处理
            try {
                // Each pass feeds at most one input buffer and polls at most one output buffer,
                // each waiting up to 100 µs; after input EOS only output is polled.
                int inputBufIndex = inputEOS ? -1 : extractMpegFramesDecoder.dequeueInputBuffer(100);
                if (inputBufIndex >= 0) {
                    ByteBuffer dstBuf = decoderInputBuffers[inputBufIndex];
                    int sampleSz = codecInputExtractor.readSampleData(dstBuf, 0);
                    // A negative size means no samples remain, so an empty buffer flagged
                    // END_OF_STREAM is queued for the decoder to flush; presentationTimeUs keeps
                    // the last real sample time.
                    if (sampleSz < 0) {
                        sampleSz = 0;
                        inputEOS = true;
                    } else {
                        // This is the time of the latest sample fed in; both the progress
                        // calculation and the range checks below use it.
                        presentationTimeUs = codecInputExtractor.getSampleTime();
                    }

                    int decoderFlag = inputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
                    extractMpegFramesDecoder.queueInputBuffer(inputBufIndex, 0, sampleSz, presentationTimeUs, decoderFlag);
                    if (!inputEOS) {
                        codecInputExtractor.advance();
                    }
                }
            } catch (Exception e) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                        + e);
                continue;
            }


            try {
                final int res = extractMpegFramesDecoder.dequeueOutputBuffer(info, 100);
                if (res >= 0) {

                    int outputBufIndex = res;
                    ByteBuffer outputBuf = decoderOutputBuffers[outputBufIndex];

                    // The chunk is copied out before releaseOutputBuffer, because the codec may
                    // reuse the buffer once it has been released.
                    byte[] bytes = new byte[info.size];
                    outputBuf.get(bytes);
                    ((Buffer) outputBuf).clear();

                    extractMpegFramesDecoder.releaseOutputBuffer(outputBufIndex, false);

                    // End of stream is recorded before the write, so the final chunk is still
                    // written and the loop then stops.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        mIsEOS = true;
                    }

                    if ((info.size > 0) && (outputStream != null)) {
                        // Chunks are dropped while the last fed input time is before the start
                        // point; continue also skips the end check for this pass.
                        if (presentationTimeUs < mStartTime) {
                            continue;
                        }

                        // First the sample width is converted from sampleSize to two bytes, then
                        // the channels are remixed from the decoder's count to stereo. For
                        // example, a 4-byte chunk of 16-bit mono becomes 8 bytes, with each sample
                        // duplicated.
                        byte[] chn = convertChannels(sampleSize, BYTES_PER_SAMPLE, bytes);
                        byte[] newbytes = remixPcm(channelCount, CHANNELS_STEREO, BYTES_PER_SAMPLE, chn);
                        try {
                            outputStream.write(newbytes);
                        } catch (Exception e) {
                            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                                    + e);

                        }
                    }

                    // Once the fed time passes the end point, the loop exits without waiting for
                    // the decoder to signal end of stream.
                    if (presentationTimeUs > mEndTime) {
                        break;
                    }

                } else if (res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

                    // A format change updates rate, channel count and sample width for later
                    // chunks; a missing width key sets sampleSize to 0.
                    MediaFormat newFormat = extractMpegFramesDecoder.getOutputFormat();
                    if (newFormat.containsKey(StringFogHelper.encode(""))) {
                        sampleRate = newFormat.getInteger(StringFogHelper.encode(""));
                    }
                    if (newFormat.containsKey(StringFogHelper.encode(""))) {
                        channelCount = newFormat.getInteger(StringFogHelper.encode(""));
                    }

                    bitWidth = newFormat.containsKey(StringFogHelper.encode(""))
                            ? newFormat.getInteger(StringFogHelper.encode("")) : 0;
                    sampleSize = bitWidth / 8;

                } else if (res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // The buffer array must be fetched again here, or later indexes would refer to
                    // stale buffers.
                    decoderOutputBuffers = extractMpegFramesDecoder.getOutputBuffers();
                }
            } catch (Exception e) {


                // Output-side errors are logged and the loop keeps going.
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                        + e);
            }
        }


        // The stream is closed before resampling, so all buffered bytes are on disk when
        // resampleFile reads the file.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                        + e);
            }
        }
        // Only the last rate seen is used, so the whole file is treated as having that rate.
        if (sampleRate != SAMPLE_RATE_HZ) {
            resampleFile(sampleRate, dstPath);
        }

        // 100 is posted even if decoding hit errors along the way.
        notifyProgress(callback, MAX_PERCENT);

        // The decoder is stopped before it is released, and the extractor passed in is released
        // here too.
        if (extractMpegFramesDecoder != null) {
            extractMpegFramesDecoder.stop();
            extractMpegFramesDecoder.release();
        }
        if (codecInputExtractor != null) {
            codecInputExtractor.release();
        }
    }


    private static void resampleFile(int inputSampleRate, String filePath) {


        // Resampled data goes to a temporary sibling file, which then replaces the original by
        // rename; on IOException the original is left in place.
        String dstPath = filePath + StringFogHelper.encode("");

        try {
            FileInputStream inputStream = new FileInputStream(new File(filePath));
            FileOutputStream outputStream = new FileOutputStream(new File(dstPath));

            // These settings match decodeTrack's output: stereo, two bytes per sample, with 44100
            // as the target rate.
            int targetSampleRate = SAMPLE_RATE_HZ;
            int numChannels = CHANNELS_STEREO;
            int pcmBytesPerSample = BYTES_PER_SAMPLE;
            int filterSize = 1;
            int filterCutoff = Integer.MAX_VALUE;

            double bitRateFactor = 0.0;
            int version = 0;

            boolean propagateEOF = true;

            // No method is called on the resampler after it is constructed; both streams are then
            // closed.
            new PcmResampler(inputStream, outputStream,
                    inputSampleRate, targetSampleRate, numChannels, pcmBytesPerSample,
                    filterSize, filterCutoff, bitRateFactor, version,
                    propagateEOF);

            inputStream.close();
            outputStream.close();

            FileUtils.renameFile(dstPath, filePath);
        } catch (IOException e) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                    + e);
        }
    }


    /**
     * 在每个采样 1 字节与 2 字节之间转换 PCM 数据
     */
    public static byte[] convertChannels(int srcChnCount, int destChnCount, byte[] bytes) {
        // Callers here pass bytes per sample as srcChnCount and destChnCount. Only 1→2 and 2→1
        // change the data; every other pair, including a source of 0, returns the input array.
        if (srcChnCount == destChnCount) {
            return bytes;
        }
        int len = bytes.length;
        switch (srcChnCount) {
            case 1: {
                switch (destChnCount) {
                    case 2: {
                        // Each byte is multiplied by 256 into a short and split into two bytes, so
                        // 3 becomes 768.
                        byte[] r = new byte[len * 2];
                        for (int idx = 0; idx < len; idx++) {
                            byte[] b = PcmUtils.sampleToBytes((short)
                                    (bytes[idx] * 256), useDither);
                            r[idx * 2] = b[0];
                            r[idx * 2 + 1] = b[1];
                        }
                        return r;
                    }
                    case 3:
                        return bytes;
                    case 4:
                        return bytes;
                }
                return bytes;
            }
            case 2: {
                switch (destChnCount) {
                    case 1: {
                        // Each byte pair is joined into a sample and divided by 256 to give one
                        // byte; an odd trailing byte is ignored.
                        byte[] r = new byte[len / 2];
                        for (int idx = 0; idx < len / 2; idx++) {
                            int b = PcmUtils
                                    .bytesToSample(bytes[idx * 2], bytes[idx * 2 + 1], useDither);
                            r[idx] = (byte) (b / 256);
                        }
                        return r;
                    }
                    case 3:
                    case 4:
                        return bytes;
                }
                break;
            }
            case 3:
            case 4:
                return bytes;
        }
        return bytes;
    }


    public static byte[] remixPcm(int numChannels, int remixChannels, int pcmBytesPerSample, byte[] pcmData) {

        // pcmData comes back unchanged when the counts match, when the width is not 1 or 2, or
        // when the pair is not mono↔stereo.
        if (numChannels == remixChannels)
            return pcmData;

        if (pcmBytesPerSample != 1 && pcmBytesPerSample != 2)
            return pcmData;

        int byteLen = pcmData.length;
        switch (numChannels) {
            case 1:
                switch (remixChannels) {
                    case 2: {
                        // Mono to stereo copies each sample into both left and right, doubling the
                        // length.
                        byte[] newData = new byte[byteLen * 2];
                        switch (pcmBytesPerSample) {
                            case 1: {
                                for (int i = 0; i < byteLen; i++) {
                                    newData[i * 2] = pcmData[i];
                                    newData[i * 2 + 1] = pcmData[i];
                                }
                                break;
                            }
                            case 2: {
                                // For 2-byte samples, i advances by 2 while the output index
                                // advances by 4, writing each pair twice.
                                for (int i = 0; i < byteLen; i += 2) {
                                    byte len = pcmData[i];
                                    byte re = pcmData[i + 1];

                                    newData[i * 2] = len;
                                    newData[i * 2 + 1] = re;

                                    newData[i * 2 + 2] = len;
                                    newData[i * 2 + 3] = re;
                                }
                            }
                            break;
                            default:
                        }
                        return newData;
                    }

                }
                break;
            case CHANNELS_STEREO:
                switch (remixChannels) {
                    case 1: {
                        // Stereo to mono halves the length.
                        byte[] newData = new byte[byteLen / CHANNELS_STEREO];
                        switch (pcmBytesPerSample) {
                            case 1: {
                                for(int i = 0; i < newData.length; i++) {
                                    // 8-bit frames are averaged, so 100 and 60 sum to 160 and
                                    // shift to 80; summing as a short keeps the total from
                                    // overflowing a byte.
                                    short sum = (short) ((short) pcmData[2 * i] + (short) pcmData[2 * i + 1]);
                                    newData[i] = (byte) (sum >> 1);
                                }
                                break;
                            }
                            case 2: {
                                for(int i = 0; i < newData.length; i += 2) {
                                    // Each 4-byte left/right frame is mixed by PcmUtils into one
                                    // 2-byte sample, written at index i.
                                    byte[] sample = PcmUtils.mixSamples(pcmData[2 * i],  pcmData[2 * i + 1],
                                            pcmData[2 * i + 2], pcmData[2 * i + 3],
                                            useDither);
                                    newData[i] = sample[0];
                                    newData[i + 1] = sample[1];
                                }
                                break;
                            }
                            default:
                        }

                        return newData;
                    }
                }
                break;
            default:
                break;
        }
        return pcmData;
    }

    private void notifyProgress(final CutCallback callback, final int percent) {
        // onProgress runs on the main thread, and a null callback is simply skipped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onProgress(percent);
            }
        });
    }


}
