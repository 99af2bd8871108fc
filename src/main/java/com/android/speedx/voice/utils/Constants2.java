/*
 * Interface of twenty string constants, implicitly public static final and set when the interface
 * is initialised. The first two are null and each of the rest comes from one
 * StringFogHelper.decode call.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;

/**
 * 一些广在用常量
 */
public interface Constants2 {
    /**
     * Null, unlike the decoded values below, so readers must null-check it before use.
     */
    String constant01 = null;

    String constant02 = null;

    /**
     * Each decode call runs once at interface initialisation, not on every read of the field.
     */
    String constant03 = StringFogHelper.decode("");

    String constant04 = StringFogHelper.decode("");

    String constant05 = StringFogHelper.decode("");

    String constant06 = StringFogHelper.decode("");

    String constant07 = StringFogHelper.decode("");

    String constant08 = StringFogHelper.decode("");

    String constant09 = StringFogHelper.decode("");

    String constant10 = StringFogHelper.decode("");

    String constant11 = StringFogHelper.decode("");

    String constant12 = StringFogHelper.decode("");

    String constant13 = StringFogHelper.decode("");

    String constant14 = StringFogHelper.decode("");

    String constant15 = StringFogHelper.decode("");

    String constant16 = StringFogHelper.decode("");

    String constant17 = StringFogHelper.decode("");

    String constant18 = StringFogHelper.decode("");

    String constant19 = StringFogHelper.decode("");

    String constant20 = StringFogHelper.decode("");
}
