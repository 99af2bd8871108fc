/*
 * Date and time helpers: a two-stage remote clock lookup that falls back to the device clock,
 * per-thread date formatters, and converters that turn timestamps, second counts, millisecond
 * spans and integer periods into display strings. fetchServerTime and its fallback report
 * asynchronously through a TimeCallback, while the formatters are independent static calls. The
 * relative-time formatter prefers the server time held by AppContext and uses the device clock
 * only while that value is zero. Every fixed text and pattern comes from StringDecoder.
 */
package com.free.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.free.common.StringDecoder;
import com.free.common.callback.TimeCallback;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;

public class DateUtils {
	private static final long ONE_HOUR_MILLIS = 1000 * 60 * 60;
	/**
	 * Evaluates to 86,400,000 in int arithmetic, which fits well below Integer.MAX_VALUE before it
	 * is widened to long.
	 */
	private static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
	private static final long ONE_MINUTE_MILLIS = 1000 * 60;
	/**
	 * Each thread gets its own instance because SimpleDateFormat keeps mutable parse state and is
	 * not thread-safe.
	 */
	private static final ThreadLocal<SimpleDateFormat> defaultFormatHolder = new ThreadLocal<>();
	private static ThreadLocal<SimpleDateFormat> chinaFormatHolder = new ThreadLocal<>();
	/**
	 * Used by formatTimeAgo only for ages of a day or more.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decodeText(""), Locale.CHINA);

	/**
	 * Asks the first endpoint for a time nested inside an inner object. A network error, or
	 * malformed JSON including a missing inner object, hands over to fetchTimeOrLocal. A missing
	 * time key inside the inner object makes optLong return 0, and that 0 is passed to the
	 * callback.
	 */
	public static void fetchServerTime(final TimeCallback callback) {
		 HttpSender.getInstance().send(StringDecoder.decodeText(""), null, new RequestCallback<String>() {
	            @Override
	            public void onSuccess(String response) {
	                try {
	                    final JSONObject jsonObject = new JSONObject(response);
	                    JSONObject jsonObject2 = jsonObject.getJSONObject(StringDecoder.decodeText(""));
	                    long time = jsonObject2.optLong(StringDecoder.decodeText(""));
	                    callback.onTime(time);
	                } catch (JSONException e) {
	                    fetchTimeOrLocal(callback);
	                    e.printStackTrace();
	                }

	            }

	            @Override
	            public void onError(RequestException exception) {
	                fetchTimeOrLocal(callback);
	            }
	        }, null);
	}
	
    /**
     * Second lookup, which reads a top-level number. Any failure here reports
     * System.currentTimeMillis(), so failures on this path still produce a time value.
     */
    private static void fetchTimeOrLocal(final TimeCallback callback) {
    	 HttpSender.getInstance().send(StringDecoder.decodeText(""), null, new RequestCallback<String>() {
             @Override
             public void onSuccess(String response) {
                 try {
                     final JSONObject jsonObject = new JSONObject(response);
                     long time = jsonObject.optLong(StringDecoder.decodeText(""));
                     callback.onTime(time);
                 } catch (JSONException e) {
                     callback.onTime(System.currentTimeMillis());
                     e.printStackTrace();
                 }
             }

             @Override
             public void onError(RequestException exception) {
                 callback.onTime(System.currentTimeMillis());
             }
         }, null);
    }
	
	/**
	 * Creates one default-locale formatter per thread on first use and caches it, so later calls
	 * on that thread reuse the same object.
	 */
	private static SimpleDateFormat getDefaultFormat() {
		SimpleDateFormat defaultFormat = defaultFormatHolder.get();
		if (defaultFormat == null) {
			defaultFormat = new SimpleDateFormat(StringDecoder.decodeText(""), 
								Locale.getDefault());
			defaultFormatHolder.set(defaultFormat);
		}
		return defaultFormat;
	}
	
	public static String formatDate(long timestamp) {
		return formatDateWith(timestamp, getDefaultFormat());
	}

	public static String formatDateWith(long timestamp, DateFormat format) {
		return format.format(new Date(timestamp));
	}

	/**
	 * Parses dateStr with the China-locale format and compares year and day-of-year with the
	 * device clock in the default time zone. A string that cannot be parsed returns false instead
	 * of throwing.
	 */
	public static boolean isToday(String dateStr) {
		Calendar today = Calendar.getInstance();
		Date curDate = new Date(System.currentTimeMillis());
		today.setTime(curDate);

		Calendar targetDate = Calendar.getInstance();
		Date target = null;
		try {
			target = getChinaFormat().parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		targetDate.setTime(target);

		return targetDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
				&& targetDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0;
	}

	/**
	 * Uses the same per-thread caching as getDefaultFormat, but with Locale.CHINA.
	 */
	public static SimpleDateFormat getChinaFormat() {
		if (chinaFormatHolder.get() == null) {
			chinaFormatHolder.set(new SimpleDateFormat(StringDecoder.decodeText(""), 
						Locale.CHINA));
		}

		return chinaFormatHolder.get();
	}

	/**
	 * Takes a count of seconds, drops whole hours, and pads minutes and seconds below 10. Example:
	 * 3725 loses 3600, leaving 125, which gives minute 2 and second 5, and both are padded.
	 */
	public static String formatDuration(long duration) {
		duration = duration - ((int) (duration / 3600)) * 3600;
		int minute = (int) (duration / 60);
		int second = (int) (duration - minute * 60);
		
		StringBuilder time = new StringBuilder();
		
		if(minute < 10) {
			time.append(StringDecoder.decodeText(""));
			time.append(minute);
			time.append(StringDecoder.decodeText(""));
		} else {
			time.append(minute);
			time.append(StringDecoder.decodeText(""));
		}
		
		if(second < 10) {
			time.append(StringDecoder.decodeText(""));
			time.append(second);
		} else {
			time.append(second);
		}
		
		return time.toString();
	}
	
	/**
	 * Buckets the age of createTime in ms: under a minute gives a fixed text, under an hour the
	 * minute count, under a day the hour count, and otherwise the formatted date. Example: an age
	 * of 150,000 ms gives minute 2. A future createTime gives a negative distance and falls into
	 * the under-an-hour branch.
	 */
	public static String formatTimeAgo(long createTime) {
		long currentTime = System.currentTimeMillis();
		long serverTime = AppContext.getInstance().getServerTime();
		// A zero server time leaves the device clock in use.
		if(serverTime != 0) {
			currentTime = serverTime;
		}
		long distance = currentTime - createTime;
		
		if(distance < ONE_DAY_MILLIS) {
			if(distance < ONE_HOUR_MILLIS) {
				int minute = (int) (distance / ONE_MINUTE_MILLIS);
				if(minute == 0) {
					return StringDecoder.decodeText("");
				} else {
					return minute + StringDecoder.decodeText("");
				}
			} else {
				int hour = (int) (distance / ONE_HOUR_MILLIS);
				return hour + StringDecoder.decodeText("");
			}
		} else {
			Date date = new Date(createTime);
			return dateFormat.format(date);
		}
	}
	
	/**
	 * Uses the same minute and hour buckets as formatTimeAgo, but on a raw millisecond span, with
	 * whole days beyond that. For example, 7,200,000 gives hour 2 and 90,000,000 gives day 1.
	 */
	public static String formatElapsedShort(long duration) {
		if(duration < ONE_DAY_MILLIS) {
			if(duration < ONE_HOUR_MILLIS) {
				int minute = (int) (duration / ONE_MINUTE_MILLIS);
				return minute + StringDecoder.decodeText("");
			} else {
				int hour = (int) (duration / ONE_HOUR_MILLIS);
				return hour + StringDecoder.decodeText("");
			}
		} else {
			long day = duration / ONE_DAY_MILLIS;
			return day + StringDecoder.decodeText("");
		}
	}
	
	/**
	 * Values above 10000 get one fixed text, and the exact values 30, 365 and 180 each get their
	 * own. Any other value is wrapped between a prefix and a suffix. formatPeriod below uses the
	 * same branches without the prefix.
	 */
	public static String formatPeriodWithUnit(int period) {
		if(period > 10000) {
			return StringDecoder.decodeText("");
		} else if(period == 30) {
			return StringDecoder.decodeText("");
		} else if(period == 365) {
			return StringDecoder.decodeText("");
		} else if(period == 180) {
			return StringDecoder.decodeText("");
		} else {
			return StringDecoder.decodeText("") + period + StringDecoder.decodeText("");
		}
	}
	
	public static String formatPeriod(int period) {
		if(period > 10000) {
			return StringDecoder.decodeText("");
		} else if(period == 30) {
			return StringDecoder.decodeText("");
		} else if(period == 365) {
			return StringDecoder.decodeText("");
		} else if(period == 180) {
			return StringDecoder.decodeText("");
		} else {
			return period + StringDecoder.decodeText("");
		}
	}
}
