package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FloatRoundUtils {

    public static float roundFloat(float f) {
        // Locale.US keeps '.' as decimal separator so Float.parseFloat can read the result
        DecimalFormat format = new DecimalFormat(StringFogHelper.decrypt(""), DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(format.format(f));
    }
}
