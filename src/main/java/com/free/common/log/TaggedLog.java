/*
 * Android logging at five levels under one shared, settable tag, with each message prefixed by a
 * formatted time and a per-caller label. Output happens when either the runtime switch enabled
 * (initially true) or the one-time external file check is true, so the file keeps logging on even
 * after setEnabled(false). Every public method, plain or String.format variant, passes its text
 * through buildMessage, which walks the current stack to find a DevLocalLogTag annotation to use
 * as the label.
 */
package com.free.common.log;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.free.common.StringDecoder;
import com.free.common.utils.DevLocalLogTag;
import com.free.common.utils.LogUtils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

public class TaggedLog {

    private static boolean enabled = true;
    private static String tag = StringDecoder.decodeText("");

    /**
     * Computed once at class load and has no setter, so it cannot be turned off while the process
     * runs.
     */
    private static boolean externalDebugEnabled = checkExternalDebugFile();


    public static void setTag(String tagName) {
        tag = tagName;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void verbose(String msg) {
        if (enabled || externalDebugEnabled) {
            Log.v(tag,
                    buildMessage(msg)
            );
        }
    }

    /**
     * String.format runs only inside the check, so disabled calls skip formatting; a mismatched
     * format throws from String.format when logging is on.
     */
    public static void verboseFormat(String format, Object... args) {
        if (enabled || externalDebugEnabled) {
            Log.v(tag,
                    buildMessage(String.format(format, args))
            );
        }
    }

    public static void debug(String msg) {
        if (enabled || externalDebugEnabled) {
            Log.d(tag,
                    buildMessage(msg)
            );
        }
    }

    public static void debugFormat(String format, Object... args) {
        if (enabled || externalDebugEnabled) {
            Log.d(tag,
                    buildMessage(String.format(format, args))
            );
        }
    }

    public static void info(String msg) {
        if (enabled || externalDebugEnabled) {
            Log.i(tag,
                    buildMessage(msg)
            );
        }
    }

    public static void infoFormat(String format, Object... args) {
        if (enabled || externalDebugEnabled) {
            Log.i(tag,
                    buildMessage(String.format(format, args))
            );
        }
    }

    public static void warn(String msg) {
        if (enabled || externalDebugEnabled) {
            Log.w(tag,
                    buildMessage(msg)
            );
        }
    }

    public static void warnFormat(String format, Object... args) {
        if (enabled || externalDebugEnabled) {
            Log.w(tag,
                    buildMessage(String.format(format, args))
            );
        }
    }

    public static void error(String msg) {
        if (enabled || externalDebugEnabled) {
            Log.e(tag,
                    buildMessage(msg)
            );
        }
    }

    public static void errorFormat(String format, Object... args) {
        if (enabled || externalDebugEnabled) {
            Log.e(tag,
                    buildMessage(String.format(format, args))
            );
        }
    }

    /**
     * If the file lookup throws, the message is logged through LogUtils and the method returns
     * false.
     */
    private static boolean checkExternalDebugFile() {
        boolean result = false;
        try {
            File debugFile = new File(Environment.getExternalStorageDirectory(), StringDecoder.decodeText(""));
            result = debugFile.exists();
        } catch (Exception exception) {
            LogUtils.logDebugChunkedTagged(TaggedLog.class.getCanonicalName() + StringDecoder.decodeText("") + exception.getMessage());
        }
        return result;
    }

    // Prefixes the message with a timestamp and the DevLocalLogTag found on the calling method or class
    private static String buildMessage(Object message) {
        String annotationTag = null;
        try {
            // Frames run from buildMessage outward, so the annotated frame nearest the log call
            // wins; only the first 64 frames are inspected.
            final StackTraceElement[] elements = new Throwable().getStackTrace();
            int elementCount = 0;
            for (StackTraceElement element : elements) {
                if (elementCount++ < 64) {
                    // A Class.forName failure is caught outside the loop, so it ends the whole
                    // search with no label rather than skipping one frame.
                    Class<?> clazz = Class.forName(element.getClassName());
                    try {
                        // The lookup passes no parameter types, so only zero-argument methods
                        // match. For example, the frames for debug(String) and
                        // buildMessage(Object) throw NoSuchMethodException and fall through to the
                        // class check.
                        Method method = clazz.getDeclaredMethod(element.getMethodName());
                        Annotation[] annotations = method.getDeclaredAnnotations();
                        for (Annotation annotation : annotations) {
                            if (annotation instanceof DevLocalLogTag) {
                                DevLocalLogTag annotatedTag = (DevLocalLogTag)annotation;
                                annotationTag = annotatedTag.value();
                                break;
                            }
                        }
                        if (annotationTag != null) {
                            break;
                        }
                    } catch(NoSuchMethodException ignored) {
                    }
                    // Because the class check runs for each frame, an annotated class labels all
                    // its methods, and it beats a method annotation on a deeper frame.
                    if (clazz.isAnnotationPresent(DevLocalLogTag.class)) {
                        DevLocalLogTag annotatedTag = clazz.getAnnotation(DevLocalLogTag.class);
                        annotationTag = annotatedTag.value();
                        break;
                    }
                } else {
                    break;
                }
            }
        } catch (ClassNotFoundException ignored) {
        }
        if (annotationTag == null) {
           annotationTag = StringDecoder.decodeText("");
        }
        long timestamp = System.currentTimeMillis();
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(
                StringDecoder.decodeText("")
        );
        String formattedDate = format.format(timestamp);
        // An annotation whose value is an empty string takes the branch that omits the label.
        if (annotationTag != null && (! TextUtils.isEmpty(annotationTag))) {
            return StringDecoder.decodeText("")
                    + formattedDate
                    + StringDecoder.decodeText("")
                    + annotationTag
                    + StringDecoder.decodeText("")
                    + message;
        } else {
            return StringDecoder.decodeText("")
                    + formattedDate
                    + StringDecoder.decodeText("")
                    + message;
        }
    }


}
