/*
 * Debug-only logging to Logcat, gated by debugEnabled, which is computed once at class load from
 * whether a marker file exists in external storage. Every method that writes output checks this
 * flag first. Short messages go straight to Log with a decoded prefix. Long ones go through three
 * chunking helpers that split the text into 3000-character pieces, which keeps each entry under
 * Logcat's per-entry size limit.
 */
package com.free.common.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.free.common.StringDecoder;

import java.io.File;
import java.util.Random;

public class LogUtils {
	private static final String TAG = StringDecoder.decodeText("");
	private static final String TAG_INFO = StringDecoder.decodeText("");
	private static final String TAG_ERROR = StringDecoder.decodeText("");
	private static final String TAG_DEBUG = StringDecoder.decodeText("");
	/**
	 * Evaluated once at class load, so a marker file created later has no effect until the class
	 * is loaded again. The public field can still be reassigned.
	 */
	public static boolean debugEnabled = isDebug();
	public static int randomValue = new Random().nextInt(100);
	/**
	 * Chunk size, in characters, for the logChunked helpers.
	 */
	private static int maxChunkLength = 3000;
	
	public static void logDebug(String msg) {
		if (debugEnabled) {
			Log.d(TAG, StringDecoder.decodeText("") + msg);
		}
	}

	/**
	 * Skips empty tags and messages, then routes the message through the debug chunker.
	 */
	public static void logDebugTagged(String tag, String msg) {
		if (debugEnabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
			logChunkedDebug(tag, StringDecoder.decodeText("") + msg);
		}
	}

	public static void logErrorTagged(String tag, String msg) {
		if (debugEnabled) {
			logChunkedError(tag, StringDecoder.decodeText("") + msg);
		}
	}

	public static void logDebugPlain(String msg) {
		if (debugEnabled) {
			Log.d(TAG, StringDecoder.decodeText("") + msg);
		}
	}

	public static void logInfo(String msg) {
		if (debugEnabled) {
			Log.i(TAG, StringDecoder.decodeText("") + msg);
		}
	}

	/**
	 * Goes through logDebugTagged, so the message passes its non-empty checks and picks up two
	 * decoded prefixes.
	 */
	public static void logDebugChunkedTagged(String msg) {
		if (debugEnabled) {
			logDebugTagged(TAG, StringDecoder.decodeText("") + msg);
		}
	}

	public static void logDebugChunked(String msg) {
		if (debugEnabled) {
			logChunkedDebug(TAG, StringDecoder.decodeText("") + msg);
		}
	}

	public static void logErrorSecondary(String msg) {
		if (debugEnabled) {
			logChunkedError(TAG_ERROR, StringDecoder.decodeText("") + msg);
		}
	}

	public static void logInfoChunked(String msg) {
		if (debugEnabled) {
			logChunkedInfo(TAG_INFO, StringDecoder.decodeText("") + msg);
		}
	}

	public static void logDebugChunkedAlt(String msg) {
		if (debugEnabled) {
			logChunkedDebug(TAG_DEBUG, StringDecoder.decodeText("") + msg);
		}
	}

	public static void logWarn(String msg) {
		if (debugEnabled) {
			Log.w(TAG, StringDecoder.decodeText("") + msg);
		}
	}
	
	public static void logObject(String tag, String msg, Object object) {
		
	}

	/**
	 * True only when the marker file exists under external storage. Any exception while resolving
	 * the path yields false.
	 */
	public static boolean isDebug() {
		try {
			File file = new File(Environment.getExternalStorageDirectory(), StringDecoder.decodeText(""));
			return file.exists();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Logs msg in maxChunkLength slices: each full slice is tagged with tag plus its index, and
	 * the final slice uses the plain tag. For a 7000-character message, tag0 gets 0–3000, tag1
	 * gets 3000–6000, and tag gets 6000–7000. After 100 full slices (300,000 characters) the loop
	 * stops and the rest is not logged. The variable remaining holds the full length and serves as
	 * the end index of the last slice.
	 */
	private static void logChunkedError(String tag, String msg) {
		int remaining = msg.length();
		int chunk = maxChunkLength;
		int chunkNum = 0;
		int currentPos = 0;
		while (chunkNum < 100) {
			if (remaining <= chunk) {
				Log.e(tag, msg.substring(currentPos, remaining));
				break;
			}
			
			Log.e(tag + chunkNum, msg.substring(currentPos, chunk));
			chunkNum++;
			currentPos = chunk;
			chunk += maxChunkLength;
		}
	}

	/**
	 * Slices the message the same way as logChunkedError, but writes with Log.i.
	 */
	private static void logChunkedInfo(String tag, String msg) {
		int remaining = msg.length();
		int chunk = maxChunkLength;
		int chunkNum = 0;
		int currentPos = 0;
		while (chunkNum < 100) {
			if (remaining <= chunk) {
				Log.i(tag, msg.substring(currentPos, remaining));
				break;
			}

			Log.i(tag + chunkNum, msg.substring(currentPos, chunk));
			chunkNum++;
			currentPos = chunk;
			chunk += maxChunkLength;
		}
	}

	/**
	 * Slices the message the same way, but writes with Log.d.
	 */
	private static void logChunkedDebug(String tag, String msg) {
		int remaining = msg.length();
		int chunk = maxChunkLength;
		int chunkNum = 0;
		int currentPos = 0;
		while (chunkNum < 100) {
			if (remaining <= chunk) {
				Log.d(tag, msg.substring(currentPos, remaining));
				break;
			}

			Log.d(tag + chunkNum, msg.substring(currentPos, chunk));
			chunkNum++;
			currentPos = chunk;
			chunk += maxChunkLength;
		}
	}
}
