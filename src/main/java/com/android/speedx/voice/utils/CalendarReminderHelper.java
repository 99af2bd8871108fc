/*
 * Writes daily calendar events, each with an attached reminder, through the ContentResolver, and
 * deletes events whose title matches exactly. addRemindersForDays calls insertEvent once per day.
 * insertEvent first resolves a calendar id through getOrCreateCalendarId, which queries
 * CALENDARS_URI and, when no row comes back, inserts a calendar with createCalendar and queries
 * again. Each new event row's id is then used to insert a reminder row at REMINDERS_URI. The URIs,
 * account values and column keys all come from static strings resolved through
 * StringFogHelper.decrypt.
 */
package com.android.speedx.voice.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.EventReporter;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarReminderHelper {

    private static String CALENDARS_URI = StringFogHelper.decrypt("");
    private static String EVENTS_URI = StringFogHelper.decrypt("");
    private static String REMINDERS_URI = StringFogHelper.decrypt("");

    /**
     * These account values go into the calendar row built by createCalendar; accountType and
     * ownerAccount are also appended as query parameters on the insert URI there.
     */
    private static String accountName = StringFogHelper.decrypt("");
    private static String accountType = StringFogHelper.decrypt("");

    private static String ownerAccount = StringFogHelper.decrypt("");
    private static String calendarDisplayName = StringFogHelper.decrypt("");

    /**
     * The day offset is computed in long because i is cast first, so 30 days gives 2,592,000,000
     * ms, which would overflow int. A count of zero or less inserts nothing. The first exception
     * is reported and ends the loop, so days already inserted stay and later days are skipped. A
     * silent return from insertEvent when no calendar is found does not stop the loop, so each
     * later day tries the lookup again.
     */
    public static void addRemindersForDays(Context context, String title, String description, long startMillis, int count) {
        for (int i = 0; i < count; i++) {
            long millisAfter = (long) i * 24 * 60 * 60 * 1000 + startMillis;
            try {
                insertEvent(context, title, description, millisAfter);
            } catch (Exception e) {
                EventReporter.reportException(e);
                break;
            }
        }
    }

    /**
     * Adds 24 hours and then truncates to 00:00:00.000 in the given zone. For example, 22:30 on
     * day D becomes 22:30 on D+1 and then midnight at the start of D+1. A null or empty tz falls
     * back to the default zone id from StringFogHelper.
     */
    public static long getNextDayStartMillis(long curMillis, String tz) {
        if (TextUtils.isEmpty(tz)) {
            tz = StringFogHelper.decrypt("");
        }
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(tz));
        c.setTimeInMillis(curMillis + 24 * 60 * 60 * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Returns without inserting when no calendar id can be found or created, or when the provider
     * returns no URI for the event.
     */
    private static void insertEvent(Context context, String title, String description, long startMillis) {
        int calId = getOrCreateCalendarId(context);
        if (calId < 0) {
            return;
        }

        // 事件
        ContentValues event = new ContentValues();
        event.put(StringFogHelper.decrypt(""), title);
        event.put(StringFogHelper.decrypt(""), description);
        event.put(StringFogHelper.decrypt(""), calId);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(startMillis);
        // Setting and reading back through Calendar leaves the value unchanged, so start equals
        // startMillis.
        long start = mCalendar.getTime().getTime();

        // The end is start + 86,400,000 − 60,000 = start + 86,340,000 ms, so each event lasts 23
        // hours 59 minutes and never reaches the next day's start.
        mCalendar.setTimeInMillis(startMillis + 24 * 60 * 60 * 1000 - 1 * 60 * 1000);
        long end = mCalendar.getTime().getTime();
        event.put(StringFogHelper.decrypt(""), start);
        event.put(StringFogHelper.decrypt(""), end);
        event.put(StringFogHelper.decrypt(""), 1);
        event.put(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
        // 插入事件
        Uri localUri = context.getContentResolver().insert(Uri.parse(EVENTS_URI), event);
        if (localUri == null) {
            return;
        }
        // 得到insert的事件的id信息
        ContentValues values = new ContentValues();
        // ContentUris.parseId reads the trailing id segment of the returned event URI, which links
        // the reminder row to this event.
        values.put(StringFogHelper.decrypt(""), ContentUris.parseId(localUri));
        values.put(StringFogHelper.decrypt(""), 2);
        values.put(StringFogHelper.decrypt(""), 1);
        context.getContentResolver().insert(Uri.parse(REMINDERS_URI), values);

    }

    /**
     * Queries every row of EVENTS_URI with no selection and deletes each row whose title equals
     * the given one, by appending its id to the events URI. A null or empty title matches nothing,
     * but the full scan still runs.
     */
    public static void deleteEvents(Context context, String title) {
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, null, null, null);
        if (eventCursor == null) {
            if (eventCursor != null) {
                eventCursor.close();
            }
            return;
        }
        try {
            if (eventCursor.getCount() > 0) {
                eventCursor.moveToFirst();
                for (; eventCursor.isAfterLast() == false; eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(StringFogHelper.decrypt("")));
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        //取得该事件的id
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(StringFogHelper.decrypt("")));
                        //再根据查询出来的事件id值取出该事件
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id);
                        //删除取出的事件
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // An early return still passes through the finally block, so the cursor is
                        // closed.
                        if (rows == -1) {
                            return;
                        }
                    }
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }

    }

    /**
     * Returns the id column of the first row the provider returns, in whatever order it gives.
     * Returns -1 when the query yields null or no rows.
     */
    private static int queryCalendarId(Context context) {
        Cursor userCursor = context.getContentResolver().query(Uri.parse(CALENDARS_URI), null, null, null, null);
        if (userCursor == null) {
            if (userCursor != null) {
                userCursor.close();
            }
            return -1;
        }
        try {
            if (userCursor.getCount() > 0) {
                userCursor.moveToFirst();
                return userCursor.getInt(userCursor.getColumnIndex(StringFogHelper.decrypt("")));
            } else {
                return -1;
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    /**
     * Returns an existing id if there is one. Otherwise it creates a calendar and re-queries,
     * returning -1 only if creation fails.
     */
    private static int getOrCreateCalendarId(Context context) {
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            return calId;
        }
        if (createCalendar(context) >= 0) {
            // The re-query returns whichever row comes first, not necessarily the calendar just
            // created, and the id comes back as an int.
            return queryCalendarId(context);
        }
        return -1;
    }

    /**
     * Builds a calendar row with the account fields, display name, Color.BLUE, owner access and
     * the device's current default time zone. It inserts the row at CALENDARS_URI with three query
     * parameters appended, and returns the parsed row id, or -1 when the insert returns null.
     */
    private static long createCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();

        value.put(StringFogHelper.decrypt(""), accountName);

        value.put(StringFogHelper.decrypt(""), accountType);
        value.put(StringFogHelper.decrypt(""), ownerAccount);
        value.put(StringFogHelper.decrypt(""), calendarDisplayName);
        value.put(StringFogHelper.decrypt(""), 1);
        value.put(StringFogHelper.decrypt(""), Color.BLUE);
        value.put(StringFogHelper.decrypt(""), Calendars.CAL_ACCESS_OWNER);
        value.put(StringFogHelper.decrypt(""), 1);
        value.put(StringFogHelper.decrypt(""), timeZone.getID());
        value.put(StringFogHelper.decrypt(""), accountType);
        value.put(StringFogHelper.decrypt(""), 0);

        Uri calendarUri = Uri.parse(CALENDARS_URI);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""))
                .appendQueryParameter(StringFogHelper.decrypt(""), accountType)
                .appendQueryParameter(StringFogHelper.decrypt(""), ownerAccount)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }
}
