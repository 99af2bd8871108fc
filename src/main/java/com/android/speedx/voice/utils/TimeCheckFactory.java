/*
 * Builds Validatable checks that are evaluated lazily: a threshold check on an integer, and an
 * elapsed-time check against a given or stored timestamp. When the application context is not yet
 * set, both factories return one shared check that always answers false, so callers get false
 * rather than an error.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;

public class TimeCheckFactory {

    private static final Validatable FALSE_CHECK = new Validatable() {
        @Override
        public boolean isValid() {
            return false;
        }
    };

    public static Validatable createRangeCheck(final String key, final int value, final int max) {
        if (AppContext.getInstance().getContext() == null) {
            LogUtils.logDebugTagged(key, StringFogHelper.decode(""));
            return FALSE_CHECK;
        }
        return new Validatable() {
            @Override
            public boolean isValid() {
                // Negative values fail first, and otherwise the check passes only above max; e.g.
                // with max 3, value 5 gives true, while 3 or -1 give false.
                if (value < 0) return false;
                return value > max;
            }
        };
    }

    public static Validatable createElapsedCheck(final String key, final long interval, final long previous) {
        if (AppContext.getInstance().getContext() == null) {
            LogUtils.logDebugTagged(key, StringFogHelper.decode(""));
            return FALSE_CHECK;
        }
        return new Validatable() {
            @Override
            public boolean isValid() {
                // The clock is read at each isValid call, so one check object gives fresh results
                // over time.
                long now = System.currentTimeMillis();
                LogUtils.logDebugTagged(key, StringFogHelper.decode("") + previous);
                long last = previous;
                // -1 means the last time is read from the stored timestamp for this key
                if (previous == -1) {
                    last = AppStatsHolder.TimestampStore.getTimestamp(key);
                }
                // The difference is absolute, so a stored time in the future also counts as
                // elapsed; e.g. now 10000, last 4000 and interval 5000 give 6000 > 5000, which is
                // true.
                long diff = Math.abs(now - last);
                LogUtils.logDebugTagged(key, StringFogHelper.decode("") + now + StringFogHelper.decode("") + last + StringFogHelper.decode("") + interval + StringFogHelper.decode("") + key + StringFogHelper.decode("") + diff);
                return diff > interval;
            }
        };
    }
}
