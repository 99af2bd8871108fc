/*
 * Adds a calendar event with one reminder through the Android calendar content provider.
 * addReminder checks its inputs and gets a calendar id from findCalendarId. That method queries
 * the calendars URI and, if no row comes back, inserts a calendar and queries again. addReminder
 * then inserts the event, and uses the new event id to insert a reminder row. Provider URIs,
 * column keys and account fields all come from StringFogHelper.encode. Failures end quietly: bad
 * input or no calendar returns early, and exceptions during insertion are printed.
 */
package com.android.speedx.voice.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarReminder {

    /**
     * These URI strings are parsed again on each call; calendarUri serves both the query in
     * queryCalendarId and the insert in insertCalendar.
     */
    private static String calendarUri = StringFogHelper.encode("");
    private static String eventsUri = StringFogHelper.encode("");
    private static String remindersUri = StringFogHelper.encode("");
    /**
     * insertCalendar writes these account fields into the new calendar row; accountName and
     * accountType are also appended as query parameters of its insert URI.
     */
    private static String calendarName = StringFogHelper.encode("");
    private static String accountName = StringFogHelper.encode("");
    private static String accountType = StringFogHelper.encode("");
    private static String ownerAccount = StringFogHelper.encode("");

    /**
     * 添加日历事件
     *
     * @param act         Context
     * @param title       提醒的标题
     * @param description 提醒的描述
     * @param reminderTime   提醒的时间，为0时使用当天20点
     */
    public static void addReminder(Context act, String title, String description,
                                   long reminderTime, long previousDate, int methodType) {
        // A null context or an empty title or description returns before any provider access, so
        // nothing is written.
        if (null == act || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(description)) {
            return;
        }
        int calId = findCalendarId(act);
        // A negative id means neither the query nor the insert-and-requery produced a calendar, so
        // no event can be attached.
        if (calId < 0) {
            return;
        }
        // Zero means today at 20:00 local time. Calendar.getInstance keeps today's date and the
        // other fields are overwritten, so a call at 09:15 starts at 20:00:00.000 the same day,
        // even when that hour has already passed.
        if (0 == reminderTime) {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, 20);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            reminderTime = mCalendar.getTimeInMillis();
        }
        final long startDate = reminderTime;
        // A fixed two-hour event: 2*60*60*1000 = 7,200,000 ms, so a 20:00 start ends at 22:00.
        final long duration = 2 * 60 * 60 * 1000;
        final long endDate = startDate + duration;
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(StringFogHelper.encode(""), startDate);
            event.put(StringFogHelper.encode(""), endDate);
            event.put(StringFogHelper.encode(""), title);
            event.put(StringFogHelper.encode(""), description);
            event.put(StringFogHelper.encode(""), 1);
            event.put(StringFogHelper.encode(""), StringFogHelper.encode(""));
            event.put(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // The device's default zone id is stored alongside the millisecond start and end
            // times.
            TimeZone tz = TimeZone.getDefault();
            event.put(StringFogHelper.encode(""), tz.getID());

            Uri newEvent = act.getContentResolver().insert(
                    Uri.parse(eventsUri), event);
            // If insert returned null, parseId throws, and the catch below absorbs it before any
            // reminder is written.
            long eventId = ContentUris.parseId(newEvent);
            if (0 == eventId)
                return;
            ContentValues values = new ContentValues();
            // The reminder row points at the event id just returned, so it can only be inserted
            // after the event.
            values.put(StringFogHelper.encode(""), eventId);
            values.put(StringFogHelper.encode(""), 0);
            values.put(StringFogHelper.encode(""), 1);
            act.getContentResolver().insert(Uri.parse(remindersUri), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用于存储我们的提醒日历事件的日历账户ID，如果不存在，则插入一个
     */
    @Deprecated
    private static int findCalendarId(Context act) {
        // The query comes first and insertion happens only when no calendar exists. After
        // inserting, the id is read by querying again rather than taken from the insert result, so
        // both paths return the id the same way. It returns -1 when the insert fails.
        int id = queryCalendarId(act);
        if (id >= 0) {
            return id;
        }

        if (insertCalendar(act) >= 0) {
            return queryCalendarId(act);
        }
        return -1;
    }

    /**
     * 获取日历账户ID
     *
     * @return 如果账户存在返回账户id，否则返回-1
     */
    @Deprecated
    private static int queryCalendarId(Context act) {
        // The query has no projection, selection or sort order, so every calendar row visible to
        // the app is returned.
        Cursor userCursor = act.getContentResolver().query(
                Uri.parse(calendarUri), null, null, null, null);
        if (null == userCursor) { // 查询返回空值
            if (null != userCursor) {
                userCursor.close();
            }
            return -1;
        }
        try {
            int count = userCursor.getCount();
            // Only the first row is used; with several calendars the choice follows the provider's
            // default order.
            if (count > 0) { // 存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                return userCursor.getInt(userCursor
                        .getColumnIndex(StringFogHelper.encode("")));
            } else {
                return -1;
            }
        } finally {
            // The finally block closes the cursor on both return paths, including the -1 for zero
            // rows.
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    /**
     * 添加日历账户
     *
     * @return 新账户id，失败返回-1
     */
    @Deprecated
    private static long insertCalendar(Context act) {
        // Builds one ContentValues row from the account fields, Color.BLUE, the default zone id
        // and fixed flags. It inserts that row through the calendar URI extended with three query
        // parameters and returns the parsed id, or -1 when the provider returns null.
        final TimeZone tz = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(StringFogHelper.encode(""), calendarName);
        value.put(StringFogHelper.encode(""), accountName);
        value.put(StringFogHelper.encode(""), accountType);
        value.put(StringFogHelper.encode(""), ownerAccount);
        value.put(StringFogHelper.encode(""), 1);
        value.put(StringFogHelper.encode(""), Color.BLUE);
        value.put(StringFogHelper.encode(""), 700);
        value.put(StringFogHelper.encode(""), 1);
        value.put(StringFogHelper.encode(""), tz.getID());
        value.put(StringFogHelper.encode(""), accountName);
        value.put(StringFogHelper.encode(""), 0);
        // This local variable shadows the static field; each call parses and extends a fresh Uri,
        // and the field string itself is unchanged.
        Uri calendarUri = Uri.parse(CalendarReminder.calendarUri);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(StringFogHelper.encode(""),
                        StringFogHelper.encode(""))
                .appendQueryParameter(StringFogHelper.encode(""), accountName)
                .appendQueryParameter(StringFogHelper.encode(""), accountType)
                .build();
        Uri result = act.getContentResolver().insert(calendarUri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

}
