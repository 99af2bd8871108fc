package com.android.ad.slot;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceChecker {
    public Context context;
    public String key;
    public SharedPreferences prefs;
    public AesStringCipher keyConverter;

    /**
     * Create a new preference checker.
     *
     * @param context    the application context.
     * @param key        key whose digest names the preferences file.
     * @param aesCrypter cipher that converts names and keys.
     */
    public PreferenceChecker(Context context, String key, AesStringCipher aesCrypter) {
        this.context = context;
        this.key = key;
        this.keyConverter = aesCrypter;
        prefs = this.context.getSharedPreferences(aesCrypter.saltedDigest(key), Context.MODE_PRIVATE);
    }

    /**
     * Check whether a value has been stored in preferences under the converted key.
     *
     * @param bannerId key to look up.
     * @return true when a value is stored, false otherwise or on error
     */
    public boolean hasKey(String bannerId) {
        try {
            return prefs.contains(keyConverter.saltedHash(bannerId));
        } catch (Exception e) {
            return false;
        }
    }
}
