/*
 * Writes one PCM recording as a WAV file at the default voice path. open deletes any existing
 * file, creates the parent directories and writes a 44-byte header for mono 16-bit audio with both
 * size fields set to zero. write appends raw chunks, and close shuts the stream and patches the
 * two size fields from the final file length. The sample rate must be set before open, since it
 * goes into the header.
 */
package com.android.speedx.voice.utils.recorder;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.VoiceStorage;
import com.android.speedx.voice.utils.FileUtils;
import com.free.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class WavFileWriter {
    private static final String LOG_TAG = StringFogHelper.encode("");

    private int sampleRate;
    private File file;
    /**
     * Null when open failed, in which case write and close do nothing.
     */
    private FileOutputStream stream;
    public WavFileWriter() {
    }

    public void open() {
        LogUtils .logInfo(StringFogHelper.encode(""));
        this.file = new File(VoiceStorage.getDefaultFilePath());
        if (this.file.exists()) {
            FileUtils.deleteFile(this.file);
        }
        FileUtils.createParentDirs(this.file);
        try {
            this.stream = new FileOutputStream(this.file);
            // The arguments 16 and 2 select one channel and 16-bit samples through writeHeader's
            // switches.
            this.writeHeader(this.stream, 16, this.sampleRate, 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void write(byte[] data) {
        try {
            if (this.stream != null) {
                this.stream.write(data, 0, data.length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void close(AudioRecorder.ElapsedTime elapsedTime) {
        try {
            if (this.stream != null) {
                this.stream.close();
                this.patchSizes(this.file);
                LogUtils.logDebugChunked(StringFogHelper.encode("") );
            }
        } catch (IOException e) {
            // If closing or patching fails, the file is scheduled for deletion when the VM exits.
            this.file.deleteOnExit();
            e.printStackTrace();
        }
    }

    private void writeHeader(OutputStream out, int channelMask, int sampleRate, int encoding) throws IOException {
        short channels;
        // An unsupported mask or encoding throws IllegalArgumentException, which open's
        // IOException handler does not catch.
        switch (channelMask) {
            case 12:
                channels = 2;
                break;
            case 16:
                channels = 1;
                break;
            default:
                throw new IllegalArgumentException(StringFogHelper.encode(""));
        }

        short bitDepth;
        switch (encoding) {
            case 2:
                bitDepth = 16;
                break;
            case 3:
                bitDepth = 8;
                break;
            case 4:
                bitDepth = 32;
                break;
            default:
                throw new IllegalArgumentException(StringFogHelper.encode(""));
        }

        this.writeWavHeader(out, channels, sampleRate, bitDepth);
    }

    private void writeWavHeader(OutputStream out, short channels, int sampleRate, short bitDepth) throws IOException {
        // For mono 16-bit at 44100 Hz, blockAlign is 2 bytes and byteRate is 88200; these 14 bytes
        // follow the format tag 1 in the fmt chunk.
        short blockAlign = (short) (channels * (bitDepth / 8));
        int byteRate = sampleRate * blockAlign;
        byte[] format = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(channels)
                .putInt(sampleRate)
                .putInt(byteRate)
                .putShort(blockAlign)
                .putShort(bitDepth)
                .array();

        // RIFF and data sizes stay 0 here and are filled in by patchSizes
        out.write(new byte[]{
                'R', 'I', 'F', 'F', 0, 0, 0, 0,
                'W', 'A', 'V', 'E',
                'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0,
                format[0], format[1], format[2], format[3], format[4], format[5], format[6],
                format[7], format[8], format[9], format[10], format[11], format[12], format[13],
                'd', 'a', 't', 'a', 0, 0, 0, 0});
    }

    private void patchSizes(File file) throws IOException {
        // The RIFF size excludes the 8-byte RIFF preamble and the data size excludes the 44-byte
        // header; for example, an 88244-byte file gives 88236 and 88200.
        byte[] sizes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt((int) (file.length() - 8L)).putInt((int) (file.length() - 44L)).array();
        RandomAccessFile writer = null;

        try {
            writer = new RandomAccessFile(file, StringFogHelper.encode(""));
            // Offsets 4 and 40 are the two zero placeholders that writeWavHeader left for these
            // sizes.
            writer.seek(4L);
            writer.write(sizes, 0, 4);
            writer.seek(40L);
            writer.write(sizes, 4, 4);
        } catch (IOException e) {
            throw e;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }

        }

    }

    public void setSampleRate(int sampleRate){
        this.sampleRate=sampleRate;
    }
}
