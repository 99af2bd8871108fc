/*
 * Gated Android logging: every public method except the no-op logIgnored writes only when the
 * static enabled flag is true. That flag starts as the result of a one-time check, at class load,
 * for whether a fixed file exists in external storage. Short messages go straight to Log.d, Log.i,
 * Log.w or Log.e with a prefix. The Long variants route through logChunked, which splits the text
 * into 3000-character pieces. enabled is public and non-final, so other code can switch output on
 * or off at runtime.
 */
package com.free.common.log;

import android.os.Environment;
import android.util.Log;

import com.free.common.StringDecoder;
import com.free.common.utils.LogUtils;

import java.io.File;

public class DebugLog {

    private static final String debugTag = StringDecoder.decodeText("");
    private static final String errorTag = StringDecoder.decodeText("");
    private static final String warnTag = StringDecoder.decodeText("");
    private static final String infoTag = StringDecoder.decodeText("");
    /**
     * Evaluated once during class initialization; an exception inside the check leaves it false,
     * so logging stays off.
     */
    public static boolean enabled = checkExternalDebugFile();

    private static int maxChunkLength = 3000;

    public static void debug(String msg) {
        if (enabled) {
            Log.d(debugTag,
                  StringDecoder.decodeText("") + msg
            );
        }
    }

    /**
     * Unlike the other short-form methods, this one logs under the caller's tag instead of
     * debugTag.
     */
    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag,
                    StringDecoder.decodeText("") + msg
            );
        }
    }

    public static void debugWithPrefix(String msg) {
        if (enabled) {
            Log.d(debugTag,
                    StringDecoder.decodeText("") + msg
            );
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(debugTag,
                  StringDecoder.decodeText("") + msg
            );
        }
    }

    /**
     * The Long variants differ only in their tag. Each ends in Log.e inside logChunked, so logcat
     * shows error level whatever the method name.
     */
    public static void debugLong(String msg) {
        if (enabled) {
            logChunked(debugTag, StringDecoder.decodeText("") + msg);
        }
    }

    public static void warnLong(String msg) {
        if (enabled) {
            logChunked(warnTag, StringDecoder.decodeText("") + msg);
        }
    }


    public static void errorLong(String msg) {
        if (enabled) {
            logChunked(errorTag, StringDecoder.decodeText("") + msg);
        }
    }


    public static void logIgnored(String tag, String format, Object arg) {
    }


    public static void infoLong(String msg) {
        if (enabled) {
            logChunked(infoTag, StringDecoder.decodeText("") + msg);
        }
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(debugTag,
                    StringDecoder.decodeText("") + msg
            );
        }
    }

    /**
     * If the lookup throws, the message is logged through LogUtils and the method returns false.
     */
    private static boolean checkExternalDebugFile() {
        boolean result = false;
        try {
            File debugFile = new File(Environment.getExternalStorageDirectory(), StringDecoder.decodeText(""));
            result = debugFile.exists();
        } catch (Exception exception) {
            LogUtils.logDebugChunkedTagged(DebugLog.class.getCanonicalName() + StringDecoder.decodeText("") + exception.getMessage());
            exception.printStackTrace();
        }
        return result;
    }

    private static void logChunked(String tag, String message) {
        // Logs the message in pieces of maxChunkLength, at most 100 of them;
        // every piece but the last gets its index appended to the tag
        int len = message.length();
        int lastPointer = 0;
        int offset = maxChunkLength;
        // Example with 7000 characters: [0,3000) goes under tag+"0", [3000,6000) under tag+"1",
        // then [6000,7000) under the plain tag. A message of exactly 3000 characters goes out
        // whole, because len > offset is false. Beyond 300000 characters, the loop ends after 100
        // pieces and the rest is never logged.
        for (int i = 0; i < 100; i++) {
            if (len > offset) {
                Log.e(tag + i,
                        message.substring(lastPointer, offset)
                );
                lastPointer = offset;
                offset += maxChunkLength;
            } else {
                Log.e(tag,
                        message.substring(lastPointer, len)
                );
                break;
            }
        }
    }
}
