/*
 * Converts ints, longs and shorts to and from big-endian byte arrays, most significant byte first.
 * The At and write variants work at an index in an existing array.
 */
package com.android.speedx.voice.utils.audio;

public class ByteUtils {

   

    /**
     * The casts to byte keep only the low eight bits of each shift, so -1 gives four 0xFF bytes.
     */
    public static byte[] intToBytes(int a) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (a >> 24);
        bytes[1] = (byte) (a >> 16);
        bytes[2] = (byte) (a >> 8);
        bytes[3] = (byte) a;
        return bytes;
    }

    /**
     * Each byte is masked with 0xff before shifting so a negative byte does not sign-extend over
     * the higher bytes: {0x00, 0x00, 0x01, 0x80} gives 384.
     */
    public static int readInt(byte[] buffer) {
        return (buffer[0] & 0xff) << 24 |
                (buffer[1] & 0xff) << 16 |
                (buffer[2] & 0xff) << 8 |
                (buffer[3] & 0xff);
    }

    public static int readIntAt(byte[] buffer, int index) {
        return (buffer[index++] & 0xff) << 24 |
                (buffer[index++] & 0xff) << 16 |
                (buffer[index++] & 0xff) << 8 |
                (buffer[index] & 0xff);
    }

    public static void writeInt(int val, byte[] buffer, int index) {
        buffer[index++] = (byte) (val >> 24);
        buffer[index++] = (byte) (val >> 16);
        buffer[index++] = (byte) (val >> 8);
        buffer[index] = (byte) val;
    }

    /**
     * 将long转为byte[]
     */
    public static byte[] longToBytes(long x) {
        byte[] bytes = new byte[8];
        writeLong(x, bytes, 0);
        return bytes;
    }

    /**
     * 将byte[]转为long
     */
    public static long readLong(byte[] bytes) {
        // The masks are long literals, so shifts of 32 and more act on a long; an int shift would
        // use only the low five bits of the count.
        return (bytes[0] & 0xffl) << 56 |
                (bytes[1] & 0xffl) << 48 |
                (bytes[2] & 0xffl) << 40 |
                (bytes[3] & 0xffl) << 32 |
                (bytes[4] & 0xffl) << 24 |
                (bytes[5] & 0xffl) << 16 |
                (bytes[6] & 0xffl) << 8 |
                (bytes[7] & 0xffl);
    }

    /**
     * 将byte[]转为long
     */
    public static long readLongAt(byte[] bytes, int index) {
        return (bytes[index + 0] & 0xffl) << 56 |
                (bytes[index + 1] & 0xffl) << 48 |
                (bytes[index + 2] & 0xffl) << 40 |
                (bytes[index + 3] & 0xffl) << 32 |
                (bytes[index + 4] & 0xffl) << 24 |
                (bytes[index + 5] & 0xffl) << 16 |
                (bytes[index + 6] & 0xffl) << 8 |
                (bytes[index + 7] & 0xffl);
    }


    /**
     * Writes eight bytes from index, highest first, so readLongAt at the same index returns a.
     */
    public static void writeLong(long a, byte[] buffer, int index) {
	    buffer[index + 0] = (byte) (a >> 56);
	    buffer[index + 1] = (byte) (a >> 48);
	    buffer[index + 2] = (byte) (a >> 40);
	    buffer[index + 3] = (byte) (a >> 32);
	    buffer[index + 4] = (byte) (a >> 24);
	    buffer[index + 5] = (byte) (a >> 16);
	    buffer[index + 6] = (byte) (a >> 8);
	    buffer[index + 7] = (byte) a;
	}
    
    public static byte[] shortToBytes(short a) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (a >> 8);
        bytes[1] = (byte) a;
        return bytes;
    }

    /**
     * a is the high byte and b the low one: bytesToShort(0x12, 0x34) is 0x1234, and (0xFF, 0xFF)
     * is -1.
     */
    public static short bytesToShort(byte a, byte b) {
        return (short) ((short) (a & 0xff) << 8 | (short) (b & 0xff));
    }

    /**
     * Same byte order as shortToBytes, so readShortAt at index reads the value back.
     */
    public static void writeShort(short val, byte[] buffer, int index) {
        buffer[index] = (byte) (val >> 8);
        buffer[index + 1] = (byte) val;
    }

    public static short readShort(byte[] bytes) {
        return (short) ((int) ((bytes[0] & 0xff) << 8) | (int) (bytes[1] & 0xff));
    }

    public static short readShortAt(byte[] buffer, int index) {
        return (short) ((int) ((buffer[index] & 0xff) << 8) | (int) (buffer[index + 1] & 0xff));
    }

}
