package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FieldUnlocker {

    // Gets an instance through a static method of a class looked up by name and sets one of its boolean fields to true.
    public static void unlockFlag() {
        try {
            Class<?> aClass = Class.forName(StringFogHelper.encode(""));
            Method getInstance = aClass.getDeclaredMethod(StringFogHelper.encode(""));
            getInstance.setAccessible(true);
            Object invoke = getInstance.invoke(null);
            Field field = aClass.getDeclaredField(StringFogHelper.encode(""));
            field.setAccessible(true);
            field.setBoolean(invoke, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
