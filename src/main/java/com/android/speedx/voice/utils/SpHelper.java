/*
 * Wraps one SharedPreferences file per tag and caches one wrapper per tag in a static map, so
 * repeated getInstance calls with the same tag reuse one object. Each put, remove and clear goes
 * through apply(), which updates memory at once and writes to disk asynchronously. Getters without
 * a default fall back to an empty string, -1, false or an empty set. A null or whitespace-only tag
 * is replaced by a decoded default file name.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.SimpleArrayMap;

import com.android.speedx.voice.StringFogHelper;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences管理工具类
 */
public class SpHelper {
    /**
     * Raw-typed cache from tag to instance, hence the cast on lookup; entries are only ever added,
     * never removed.
     */
    private static  SimpleArrayMap instances = new SimpleArrayMap<>();

    /**
     * Pattern is decoded once and formatted in the device's default locale.
     */
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat(StringFogHelper.decode(""), Locale.getDefault());

    private SharedPreferences prefs;

    public static SpHelper getInstance(Context context) {
        // An empty tag is blank, so this resolves to the default file name.
        return getInstance("",context);
    }

    public static SpHelper getInstance(String tag, Context context) {
        // Covers null, empty and whitespace-only tags; for example "  " maps to the default name.
        if (isBlank(tag)) {
            tag = StringFogHelper.decode("");
        }
        SpHelper instance = (SpHelper) instances.get(tag);
        // Only the first call for a tag uses its context to open the file; later calls ignore the
        // context argument.
        if (instance == null) {
            instance = new SpHelper(tag, context);
            try {
                // A failed put is swallowed; the new instance is still returned but not cached, so
                // the next call builds another.
                instances.put(tag, instance);
            } catch (Exception e) {
            }
        }
        return instance;
    }

    private SpHelper(String tag, Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
    }

    
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    
    public String getString(String key) {
        return getString(key, "");
    }

    
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    
    public int getInt(String key) {
        // -1 marks a missing key, so a stored -1 cannot be told apart from an absent one.
        return getInt(key, -1);
    }

    
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    
    public long getLong(String key) {
        return getLong(key, -1L);
    }

    
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    
    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    
    public float getFloat(String key) {
        return getFloat(key, -1f);
    }

    
    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    
    public void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    
    public Set<String> getStringSet(String key) {
        // The default is an immutable empty set, and sets returned by SharedPreferences must not
        // be modified either.
        return getStringSet(key, Collections.<String>emptySet());
    }

    
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    
    public void clear() {
        prefs.edit().clear().apply();
    }

    private static boolean isBlank(String s) {
        // Walks every char rather than trimming, so any Character.isWhitespace char counts; "\t "
        // is blank, " a" is not.
        if (s == null) {
            return true;
        }
        final int l = s.length();
        for (int i = 0; i < l; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String formatNow() {
        // Formats the current time with the shared static formatter.
        return dateFormat.format(new Date());
    }
}
