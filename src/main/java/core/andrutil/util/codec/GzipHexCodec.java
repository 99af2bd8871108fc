/*
 * Converts text to and from a hex string that holds the gzip of its URL-encoded form. encode
 * URL-encodes the text, gzips it, renders the bytes as hex and appends "00". decode removes
 * characters at fixed positions, parses the hex, gunzips it and URL-decodes the result. The
 * one-argument URLEncoder and URLDecoder calls, getBytes and new String all use the platform
 * default charset. Every exception inside decode ends in an empty string.
 */
package core.andrutil.util.codec;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 二进制字节与字符串之间的编解码器
 */
public class GzipHexCodec {

    /**
     * 解码
     * 将加密后的字符串解码成为原始的字符串
     */
    public static String decode(String zippedhex) {
        try {
            // 检查输入参数是否有效
            if (TextUtils.isEmpty(zippedhex)) {
                // Null and empty input return an empty string without any further parsing.
                return "";
            }

            // 进行字符串置乱还原
            zippedhex = unshuffle(zippedhex);
            // 将十六进制字符串转换为字节数组
            byte[] buffer = hexToBytes(zippedhex);
            // 使用Gzip解压缩字节数组
            byte[] decode = gunzip(buffer);
            // 将解压缩后的字节数组转换为URL编码的字符串，再解码
            return URLDecoder.decode(new String(decode));
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 字符串置乱还原
     * 将置乱的字符串还原成原始的字符串
     */
    private static String unshuffle(String zippedhex) {
        // 去掉第100到104位的5个字符后拼接
        String section1 = zippedhex.substring(0, 100);
        // substring(105) needs at least 105 characters. Shorter input throws, and decode's catch
        // turns that into "".
        String section2 = zippedhex.substring(105);
        // For example, a 110-character input drops characters 100 to 104 and leaves 105. Trimming
        // two characters from each end leaves 101, and removing index 1 leaves 100 characters,
        // which is 50 bytes of hex.
        String section = section1 + section2;

        // 去掉首尾各2个字符
        String trimmedSection = section.substring(2, section.length() - 2);

        // 去掉第2个字符
        return trimmedSection.substring(0, 1) + trimmedSection.substring(2);
    }

    /**
     * 十六进制字符串转换为字节数组
     */
    private static byte[] hexToBytes(String hexStr) {
        if (hexStr == null || hexStr.trim().equals("")) {
            return new byte[0];
        }
        // Integer division drops the final character of an odd-length string. A non-hex pair makes
        // parseInt throw, and that exception reaches decode's catch.
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            String subStr = hexStr.substring(i * 2, i * 2 + 2);
            bytes[i] = (byte) Integer.parseInt(subStr, 16);
        }
        return bytes;
    }

    /**
     * 字节数组转换为十六进制字符串
     */
    private static String bytesToHex(byte[] buf) {
        if (null == buf) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (byte b : buf) {
            int ret;
            if (b < 0) {
                // For a negative byte, b + 255 + 1 equals b + 256, its unsigned value; for
                // example, -1 becomes 255 and prints as "ff".
                ret = (int) b + 255;
                builder.append(Integer.toHexString(ret + 1));
            } else {
                builder.append(Integer.toHexString(b));
            }
        }

        String ret = builder.toString();

        int len = ret.length();
        if (len == 1) {
            ret = "" + ret;
        }

        return ret;
    }

    /**
     * 对字节数组进行Gzip解压缩
     */
    private static byte[] gunzip(byte[] bytes) {
        // This stays null if decompression throws. In decode, new String(null) then throws, and
        // the result is "".
        byte[] unZippedBytes = null;
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(bytes);
            GZIPInputStream ungzip = new GZIPInputStream(in);

            byte[] buffer = new byte[1024];
            int n;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stream is read in 1024-byte chunks until read returns -1 at the end of the gzip
            // data.
            while ((n = ungzip.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, n);
            }
            unZippedBytes = out.toByteArray();
            out.flush();
            out.close();
            ungzip.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return unZippedBytes;
    }


    /**
     * gzip
     * 将字符串进行gzip压缩
     */
    public static byte[] gzip(String content) {
        // Null and empty input return null rather than an empty array.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            ByteArrayOutputStream originData = new ByteArrayOutputStream();
            GZIPOutputStream ungzip = new GZIPOutputStream(originData);
            byte[] bytes = content.getBytes();

            ungzip.write(bytes);

            ungzip.close();

            // 压缩后的二进制数组
            byte[] ungzip64 = originData.toByteArray();

            originData.flush();
            originData.close();

            return ungzip64;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String scrambleEncode(String text) {

        String zipHex = bytesToHex(gzip(URLEncoder.encode(text)));

        // 依次拼接首字符、中间部分和末字符
        String encodeHex = zipHex.substring(0, 1) + "";
        // The loop copies characters 1 through length minus 2 in order, so together with the first
        // and last characters encodeHex equals zipHex.
        for (int i = 1; i < zipHex.length() - 1; i++) {
            encodeHex += zipHex.substring(i, i + 1);
        }
        encodeHex += zipHex.substring(zipHex.length() - 1);
        // 最后补上末尾2个0字符
        encodeHex += "00";

        // 在第100个字符处重新拼接
        String section1 = encodeHex.substring(0, 100) + "";
        String section2 = encodeHex.substring(100);
        // Joining the two parts at index 100 gives back the same string.
        return section1 + section2;
    }

    /**
     * 编码
     * 将字符串编码
     */
    public static String encode(String text) {
        // Null and empty input return "" without compressing.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return scrambleEncode(text);
    }

}
