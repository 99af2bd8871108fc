/*
 * Converts between plain text and a hex transport form. decode strips filler characters, turns the
 * hex into bytes, gunzips them and URL-decodes the result, and returns "" for empty input or any
 * failure along that chain. pack runs the other direction: it URL-encodes, gzips and hex-encodes
 * the text, then appends "00". Both conversions use the platform default charset.
 */
package com.taldera.earn.codec;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class PayloadCodec {

    /**
     * Any exception from the helpers, such as a short string, bad hex or corrupt gzip data, is
     * caught here and becomes "", so callers cannot tell an empty payload from a broken one.
     */
    public static String decode(String response) {
        try {
            if (TextUtils.isEmpty(response))
                return "";
            String unscrambled = unscramble(response);
            byte[] gzip = hexToBytes(unscrambled);
            byte[] unGzip = gunzip(gzip);
            // If gunzip failed it returned null, so new String throws here and the catch above
            // turns that into "".
            String urlDecode = URLDecoder.decode(new String(unGzip));
            return urlDecode;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * removes the filler characters around the hex payload
     */
    private static String unscramble(String s) {
        // Needs at least 105 characters or substring throws. It drops the five characters at
        // indexes 100 to 104, then the first two and last two characters, then the character at
        // index 1; a 120-character input leaves 110 characters.
        String first = s.substring(0, 100);
        String second = s.substring(105);
        String joined = first + second;
        String mid = joined.substring(2, joined.length() - 2);
        return mid.substring(0, 1) + mid.substring(2);
    }
    /**
     * convert hex string to byte array
     */
    private static byte[] hexToBytes(String hexString) {

        if (hexString == null || hexString.trim().equals("")) {
            return new byte[0];
        }

        // An odd-length string ignores its last character, since length / 2 rounds down.
        byte[] bytes = new byte[hexString.length() / 2];
        String hexStr;

        for (int i = 0; i < hexString.length() / 2; i++) {
            hexStr = hexString.substring(i * 2, i * 2 + 2);
            // Each pair is read as base 16, so "8b" gives 139, which the byte cast stores as -117;
            // a non-hex pair throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hexStr, 16);
        }

        return bytes;
    }

    /**
     * convert byte array to hex string
     */
    private static String bytesToHex(byte[] bytes) {

        if (bytes == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int temp : bytes) {
            String str = null;
            // A negative byte is mapped back to 0 to 255 by adding 256 in total: -117 becomes 138,
            // then 139, printed as "8b".
            if (temp < 0) {
                temp += 255;
                str = Integer.toHexString(temp + 1);
            } else {
                str = Integer.toHexString(temp);
            }
            // Values below 16 give one digit, so 5 is padded to "05" to keep two characters per
            // byte.
            if (str.length() == 1) {
                str = "0" + str;
            }
            sb.append(str);
        }

        return sb.toString();
    }

    /**
     * Reads the decompressed stream in 1024-byte chunks until -1; returns null if the data is not
     * valid gzip or reading fails.
     */
    private static byte[] gunzip(byte[] bytes) {
        byte[] result = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            GZIPInputStream gzis = new GZIPInputStream(bais);
            int count;
            byte data[] = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            while ((count = gzis.read(data, 0, 1024)) != -1) {
                baos.write(data, 0, count);
            }
            result = baos.toByteArray();
            baos.flush();
            baos.close();
            gzis.close();
            bais.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null for empty input or an IOException; the text is turned into bytes with the
     * default charset.
     */
    public static byte[] gzip(String primStr) {
        if (TextUtils.isEmpty(primStr)) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(primStr.getBytes());
            gzip.close();
            byte[] bytes = out.toByteArray();
            out.flush();
            out.close();
            return bytes;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * hex-encodes the gzipped, url-encoded payload
     */
    private static String packPayload(String payload) {
        // Single-argument URLEncoder.encode uses the default charset; the hex string is lowercase.
        String tempStr = bytesToHex(gzip(URLEncoder.encode(payload)));
        String tempStr2 = "";
        String start = tempStr.substring(0, 1);
        String end = tempStr.substring(tempStr.length() - 1);
        String mid = tempStr.substring(1, tempStr.length() - 1);

        // Start, middle and end are appended back in their original order, so tempStr2 equals
        // tempStr before "00" is added.
        tempStr2 += start;
        tempStr2 += mid;
        tempStr2 += end;
        tempStr2 += "00";
        String resultStr = "";

        // Needs at least 100 characters here or substring throws. Splitting at 100 and joining
        // with "" leaves the string unchanged, so the result is the hex string followed by "00".
        String first = tempStr2.substring(0, 100);
        String second = tempStr2.substring(100);
        resultStr += first;
        resultStr += "";
        resultStr += second;

        return resultStr;
    }

    /**
     * Empty or null text gives "" without touching the gzip path.
     */
    public static String pack(String text) {
        if (TextUtils.isEmpty(text))
            return "";
        return packPayload(text);
    }
}
