/*
 * Stores and reads single values in the private SharedPreferences file PREFS_NAME, with one static
 * method per type. Most methods reach the file through the static EarnState.context, which must be
 * set before any call; the overloads that take a Context use that one instead. Writes go through
 * apply, except remove, which uses commit. Doubles are kept as their long bit pattern, and
 * serializable objects as Base64 text saved through putString.
 */
package com.taldera.earn.main.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.taldera.earn.app.EarnState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PrefUtils {

	/**
	 * 存储sp名
	 */
	public static final String PREFS_NAME = "pref_utils";

	/**
	 * Private so the class is used only through its static methods.
	 */
	private PrefUtils() {}

	/**
	 * apply updates the in-memory map at once and writes to disk later, so a get right after this
	 * already sees the new value.
	 */
	public static void putString(String key, String value) {
		SharedPreferences.Editor sp = EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		sp.putString(key, value);
		sp.apply();
	}

	public static String getString(String key) {
		return getString(key, null);
	}
	public static String getString(String key, String defaultValue) {
		return EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
	}
	public static String getString(Context act, String key, String defaultValue) {
		return act.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static void putInt(String key, int value) {
		SharedPreferences.Editor sp = EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		sp.putInt(key, value);
		sp.apply();
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences.Editor sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		sp.putInt(key, value);
		sp.apply();
	}

	public static int getInt(String key) {
		// An absent key gives -1, which cannot be told apart from a stored -1.
		return getInt(key, -1);
	}
	public static int getInt(String key, int defaultValue) {
		return EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
	}
	public static int getInt(Context context, String key, int defaultValue) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
	}

	public static void putLong(String key, long value) {
		SharedPreferences.Editor sp = EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		sp.putLong(key, value);
		sp.apply();
	}
	public static long getLong(String key) {
		return getLong(key, -1L);
	}
	public static long getLong(String key, long defaultValue) {
		return EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
	}

	public static void putFloat(String key, float value) {
		SharedPreferences.Editor sp = EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		sp.putFloat(key, value);
		sp.apply();
	}
	public static float getFloat(String key) {
		// The int -1 widens to -1.0f when the key is absent.
		return getFloat(key, -1);
	}
	public static float getFloat(String key, float defaultValue) {
		return EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getFloat(key, defaultValue);
	}

	public static void putBoolean(String key, boolean value) {
		SharedPreferences.Editor sp = EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		sp.putBoolean(key, value);
		sp.apply();
	}

	public static boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public static boolean getBoolean(Context act, String key, boolean defaultValue) {
		return act.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return getBoolean(EarnState.context, key, defaultValue);
	}

	public static void putDouble(String key, double value) {
		SharedPreferences.Editor sp = EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		// Saved as the raw 64-bit pattern so getDouble reads the same number back; reading this
		// key with getLong gives the bit pattern, not the value.
		sp.putLong(key, Double.doubleToLongBits(value));
		sp.apply();
	}

	public static double getDouble(String key) {
		// The default 0 becomes doubleToLongBits(0.0), which is 0L, so an absent key reads back as
		// 0.0.
		return getDouble(key, 0);
	}

	public static double getDouble(String key, double defaultValue) {
		// The default is converted to bits as well, so an absent key returns defaultValue
		// unchanged.
		return Double.longBitsToDouble(EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, Double.doubleToLongBits(defaultValue)));
	}

	/**
	 * Serializes value with Java object serialization, Base64-encodes the bytes and saves the text
	 * under key; a value that is not Serializable, null included, only logs an error and stores
	 * nothing.
	 */
	public static void putBean(String key, Object value) {
		if (value instanceof Serializable) {
			ByteArrayOutputStream baos = null;
			ObjectOutputStream out = null;
			try {
				baos = new ByteArrayOutputStream();
				out = new ObjectOutputStream(baos);
				out.writeObject(value);
				String desString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
				putString(key, desString);
			} catch (IOException e) {
				// On a write failure nothing is saved and any earlier value under key stays.
				e.printStackTrace();
			}
		} else {
			Log.e("PrefUtils", "putBean erro");
		}
	}
	public static Object getBean(String key) {
		// An absent key yields "" here, so decoding is skipped and null is returned.
		String desString = getString(key, "");
		if (!"".equals(desString)) {
			ByteArrayInputStream bais = null;
			ObjectInputStream dis = null;
			try {
				byte[] buffer = Base64.decode(desString.getBytes(), Base64.NO_PADDING);
				bais = new ByteArrayInputStream(buffer);
				dis = new ObjectInputStream(bais);
				// The result is untyped, so the caller must cast it to the class that putBean
				// wrote.
				return dis.readObject();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Null covers an absent key, empty text, and any decode or deserialize failure, which only
		// prints a stack trace.
		return null;
	}
	public static void remove(String key) {
		SharedPreferences.Editor sp = EarnState.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		sp.remove(key);
		// commit writes synchronously, and its boolean result is ignored.
		sp.commit();
	}

}
