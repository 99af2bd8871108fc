/*
 * Stores values in SharedPreferences through one lazily created instance whose StringCipher
 * transforms every file name, key and value: names go through hash, keys through digest, and
 * values are turned into text and then encrypted. get converts the decrypted text to the type of
 * the default, so a value must be read with a default of the type it was written as. PrefsEditor
 * batches several writes on one editor and saves them only when commit or apply is called.
 */
package com.free.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.common.StringDecoder;

public class PrefsManager {

    public static PrefsManager getInstance() {
        // SingletonHolder is initialized on the first call, so class initialization creates the
        // instance once without explicit locking.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        private static final PrefsManager INSTANCE = new PrefsManager();
    }

    private StringCipher cipher;

    private PrefsManager() {
        cipher = new KeyedStringCipher(StringDecoder.decodeText(""));

    }

    public <T> T get(Context context, String name, String key, T def) {
        SharedPreferences prefs = getPrefs(context, name);
        key = cipher.digest(key);
        if (!prefs.contains(key)) {
            return def;
        }

        try {
            // A stored value that is not a String makes getString throw, and unparsable text makes
            // valueOf throw; both are caught and def is returned. Boolean.valueOf never throws and
            // reads anything but "true", in any case, as false.
            String value = cipher.decrypt(prefs.getString(key, ""));
            if (value == null) {
                return def;
            }
            if (def instanceof Long) {
                return (T) Long.valueOf(value);
            } else if (def instanceof String) {
                return (T) String.valueOf(value);
            } else if (def instanceof Integer) {
                return (T) Integer.valueOf(value);
            } else if (def instanceof Boolean) {
                return (T) Boolean.valueOf(value);
            } else if (def instanceof Float) {
                return (T) Float.valueOf(value);
            } else if (def instanceof Double) {
                return (T) Double.valueOf(value);
            }
        } catch (Exception e) {
            // ignored
        }
        // Also reached when def is null or of an unlisted type, since no branch above matches.
        return def;
    }

    public void put(Context context, String name, String key, Object val) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        key = cipher.digest(key);
        String value = null;
        if (val instanceof Long) {
            value = cipher.encrypt(Long.toString((Long) val));
        } else if (val instanceof String) {
            value = cipher.encrypt((String) val);
        } else if (val instanceof Integer) {
            value = cipher.encrypt(Integer.toString((Integer) val));
        } else if (val instanceof Boolean) {
            value = cipher.encrypt(Boolean.toString((Boolean) val));
        } else if (val instanceof Float) {
            value = cipher.encrypt(Float.toString((Float) val));
        } else if (val instanceof Double) {
            value = cipher.encrypt(Double.toString((Double) val));
        }

        // A null val or an unlisted type leaves value null, so nothing is written.
        if (value == null) {
            return;
        }

        editor.putString(key, value);
        editor.apply();
    }

    public static class PrefsEditor {
        private StringCipher cipher;
        private SharedPreferences.Editor editor;

        PrefsEditor(StringCipher cipher, SharedPreferences.Editor editor) {
            this.cipher = cipher;
            this.editor = editor;
        }

        public PrefsEditor put(String key, Object val) {
            key = cipher.digest(key);
            String value = null;
            // Unlike PrefsManager.put, Double values have no branch here and are skipped.
            if (val instanceof Long) {
                value = cipher.encrypt(Long.toString((Long) val));
            } else if (val instanceof String) {
                value = cipher.encrypt((String) val);
            } else if (val instanceof Integer) {
                value = cipher.encrypt(Integer.toString((Integer) val));
            } else if (val instanceof Boolean) {
                value = cipher.encrypt(Boolean.toString((Boolean) val));
            } else if (val instanceof Float) {
                value = cipher.encrypt(Float.toString((Float) val));
            }

            if (value != null) {
                editor.putString(key, value);
            }

            return this;
        }

        /**
         * Writes made through put reach storage only after commit, which writes synchronously, or
         * apply, which writes in the background.
         */
        public void commit() {
            editor.commit();
        }

        public void apply() {
            editor.apply();
        }
    }


    public PrefsEditor edit(Context context, String name) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        return new PrefsEditor(cipher, editor);
    }

    // 通过加密的name获取SharedPreferences对象
    private SharedPreferences getPrefs(Context context, String name) {
        // The same name always hashes to the same file name, so get and put with one name share
        // one file.
        name = cipher.hash(name);
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
