/*
 * Provides static logging that writes to the Android log only while the enabled flag is set, and
 * that flag is first set once at class load. Each log method formats its text through
 * buildMessage, which adds a timestamp and a per-caller tag. It finds that tag by walking the call
 * stack for a DevLocalLogTag annotation. Because enabled is a public static field, other code can
 * turn logging on or off at runtime.
 */
package com.android.ad.slot;

import android.os.Environment;
import com.free.common.utils.DevLocalLogTag;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

@SuppressWarnings({"Java8CollectionRemoveIf", "SimplifyStreamApiCallChains", "unused", "SameParameterValue", "ConstantConditions"})
public class AdLog {
    public static String tag = FogStrings.decode("");

    public static boolean enabled;

    static {
        // Any failure while reading external storage, such as a SecurityException, leaves logging
        // off instead of breaking class initialization.
        try {
            // Logging is only enabled when a marker file exists on external storage
            File enabledFlag = new File(Environment.getExternalStorageDirectory(), FogStrings.decode(""));
            enabled = enabledFlag.exists();
        } catch (Exception e) {
            enabled = false;
        }
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void debug(final String msg) {
        if (enabled) {
            Log.d(tag, buildMessage(msg));
        }
    }

    public static void warnFormat(final String pattern, final Object... args) {
        if (enabled) {
            // String.format runs only when logging is on, so disabled logging pays no formatting
            // cost.
            Log.w(tag, buildMessage(String.format(pattern, args)));
        }
    }

    public static void warn(final String msg) {
        if (enabled) {


            Log.w(tag, buildMessage(msg));
        }
    }

    public static void info(final String msg) {
        if (enabled) {
            Log.i(tag, buildMessage(msg));
        }
    }


    public static void error(final String msg) {
        if (enabled) {
            Log.e(tag, buildMessage(msg));
        }
    }

    // Walks from the innermost frame, which is buildMessage itself, then the AdLog method, then
    // its caller, and stops at the first DevLocalLogTag found, so the nearest annotated method or
    // class wins.
    public static String buildMessage(Object msg) {
        String localTag = null;
        try {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            int i = 0;
            loop:
            for (StackTraceElement el : stackTrace) {
                // At most 64 frames are examined: i is 0 to 63 for the frames checked, and the
                // 65th frame breaks out.
                if (i++ >= 64) {
                    break;
                }
                // A class that cannot be loaded throws out of the whole loop, which ends the
                // search with no tag set.
                Class<?> declaringClass = Class.forName(el.getClassName());
                try {
                    // getDeclaredMethod with no parameter types finds only a parameterless method
                    // of that name; methods with parameters throw NoSuchMethodException and fall
                    // through to the class-level check.
                    Method declaredMethod = declaringClass.getDeclaredMethod(el.getMethodName());
                    Annotation[] annotations = declaredMethod.getDeclaredAnnotations();
                    if (annotations != null && annotations.length > 0) {
                        for (Annotation annotation : annotations) {
                            if (annotation instanceof DevLocalLogTag) {
                                DevLocalLogTag lt = (DevLocalLogTag) annotation;
                                localTag = lt.value();
                                break loop;
                            }
                        }
                    }
                } catch (NoSuchMethodException ignored) {
                }
                // Checked after the method, so within one frame a method's tag overrides its
                // class's tag.
                if (declaringClass.isAnnotationPresent(DevLocalLogTag.class)) {
                    DevLocalLogTag lt = declaringClass.getAnnotation(DevLocalLogTag.class);
                    localTag = lt.value();
                    break;
                }

            }
        } catch (ClassNotFoundException ignored) {
        }


        // Falls back to a fixed default tag when no annotation was found.
        if (localTag == null) {
            localTag = FogStrings.decode("");
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat fmt = new SimpleDateFormat(FogStrings.decode(""));
        String message;
        // An empty tag leaves out the tag segment and the separator after it, so the message holds
        // only the timestamp and the text.
        if (localTag != null && !TextUtils.isEmpty(localTag)) {
            message = new StringBuilder(FogStrings.decode("")).append(fmt.format(currentTimeMillis)).append(FogStrings.decode("")).append(localTag).append(FogStrings.decode("")).append(msg).toString();
        } else {
            message = new StringBuilder(FogStrings.decode("")).append(fmt.format(currentTimeMillis)).append(FogStrings.decode("")).append(msg).toString();
        }
        return message;
    }

}
