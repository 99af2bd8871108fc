/*
 * Stores a ByteSource in SharedPreferences under this cache's key. Both the key and the value pass
 * through the PreferenceChecker's keyConverter.
 */
package com.android.ad.slot;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置缓存器
 */
public class PrefsCache<T extends ByteSource> {
    public PreferenceChecker prefs;
    public String key;

    public PrefsCache(Context context, String pwd, String key) {
        super();
        prefs = new PreferenceChecker(context, pwd, new AesStringCipher(""));
        context.getAssets();
        this.key = key;
    }

    public void save(ByteSource source) {
        // A null source is ignored, which leaves any stored value unchanged.
        if (source == null) {
            return;
        }
        try {
            SharedPreferences.Editor edit = prefs.prefs.edit();
            // The bytes are read as UTF-8 text, encrypted, and stored under a salted hash of the
            // key rather than the key itself; apply writes to disk asynchronously.
            edit.putString(prefs.keyConverter.saltedHash(key), prefs.keyConverter.encrypt(new String(source.getBytes(), "utf-8")));
            edit.apply();
        } catch (Exception e) {
            // Encoding or encryption failures are printed and dropped, so the caller is never told
            // that the save failed.
            e.printStackTrace();
        }
    }
}
