/*
 * Converts text to and from a transport form. encode URL-encodes the text, gzips it, writes the
 * bytes as hex and inserts extra decoded strings at the start, after the first hex digit, at the
 * end and at offset STRIP_OFFSET. decode removes fixed counts of characters at those places and
 * then reverses the hex, gzip and URL steps. Any failure in decode yields an empty string, while
 * encode lets exceptions propagate.
 */
package com.free.common.utils;

import android.text.TextUtils;

import com.free.common.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class PayloadCodec {


    public static String decode(String payload) {
        try {
            if (TextUtils.isEmpty(payload)) {
                return "";
            }

            // A failed step surfaces as an exception caught below: a short payload fails in
            // substring, bad hex in parseInt, and a gunzip failure returns null so new String
            // throws; each case returns "".
            payload = stripNoise(payload);
            return URLDecoder.decode(new String(gunzip(hexToBytes(payload))));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Example with 120 characters: removing STRIP_COUNT characters at STRIP_OFFSET leaves 115,
     * dropping two from each end leaves 111, and cutting the character at index 1 leaves 110.
     * Input shorter than 105 characters throws StringIndexOutOfBoundsException.
     */
    private static String stripNoise(String payload) {
        payload = payload.substring(0, STRIP_OFFSET) + payload.substring(STRIP_OFFSET + STRIP_COUNT);
        payload = payload.substring(2, payload.length() - 2);
        payload = payload.substring(0, 1) + payload.substring(2);
        return payload;
    }

    // 16进制转化成bytes
    private static byte[] hexToBytes(String hex) {
        if (hex == null || hex.trim().equals("")) {
            return new byte[0];
        }
        byte[] bts = new byte[hex.length() / 2];
        for (int i = 0; i < bts.length; i++) {
            // Each pair of hex digits becomes one byte, so "ff" parses to 255 and the cast stores
            // -1; an odd trailing digit is ignored because the length is halved.
            bts[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bts;
    }

    // bytes转成16进制数
    private static String bytesToHex(byte[] bytes) {
        if(bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String st;
        for (int b : bytes) {
            if (b < 0) {// 负数与正数16进制表示不一样
                // Adding 0xFF and then 1 lifts a negative byte by 256, so -1 becomes 255 and
                // prints as "ff".
                b += 0xFF;
                st = Integer.toHexString(b + 0x01);
            } else {
                st = Integer.toHexString(b);
            }
            if (st.length() == 1) {
                st = StringDecoder.decodeText("") + st;
            }
            sb.append(st);
        }
        return sb.toString();
    }


    /**
     * 字节数组的解压
     * @param bytes
     * @return
     */
    private static byte[] gunzip(byte[] bytes){
        byte[] bb = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            GZIPInputStream gzin = new GZIPInputStream(bais);
            byte[] buf = new byte[1024];
            int num;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((num = gzin.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, num);
            }
            bb = baos.toByteArray();
            baos.flush();
            baos.close();
            gzin.close();
            bais.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return bb;
    }



    public static byte[] gzip(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(baos);
            gzipOutputStream.write(text.getBytes());
            // Closing the GZIP stream before toByteArray writes the remaining compressed data and
            // the trailer, without which gunzip cannot read the result.
            gzipOutputStream.close();
            byte[] bt = baos.toByteArray();
            baos.flush();
            baos.close();
            return bt;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String encodePayload(String value) {
        value = URLEncoder.encode(value);
        byte[] bytes = gzip(value);
        value = bytesToHex(bytes);
        String leadingStrip = value.substring(0, 1) + StringDecoder.decodeText("");
        String trailingStrip = value.substring(value.length() - 1);
        value = StringDecoder.decodeText("") + leadingStrip + value.substring(1, value.length() - 1) + trailingStrip + StringDecoder.decodeText("");
        // The value must have at least STRIP_OFFSET characters at this step, or substring throws
        // StringIndexOutOfBoundsException, which encode does not catch.
        value = value.substring(0, STRIP_OFFSET) + StringDecoder.decodeText("") + value.substring(STRIP_OFFSET);
        return value;
    }

    private static final int STRIP_OFFSET = 100;
    private static final int STRIP_COUNT = 5;

    public static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return encodePayload(value);
    }


}
