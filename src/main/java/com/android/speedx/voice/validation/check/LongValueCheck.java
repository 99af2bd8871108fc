/*
 * Validates a long value through the elapsed check that TimeCheckFactory builds for the config key
 * and an optional limit, reporting an event under the title when that check is not valid.
 */
package com.android.speedx.voice.validation.check;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.TimeCheckFactory;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

public class LongValueCheck extends BaseCheck {

    private long value;
    /**
     * Stays -1 when built with forValue; only forValueRange sets a caller-supplied limit, and the
     * value and limit are passed unchanged to createElapsedCheck.
     */
    private long limit = -1;

    private LongValueCheck(CheckConfig config) {
        super(config);
    }

    public static LongValueCheck forValue(long value, CheckConfig config) {
        LongValueCheck check = new LongValueCheck(config);
        check.value = value;
        return check;
    }

    public static LongValueCheck forValueRange(long value, CheckConfig config, long limit) {
        LongValueCheck check = new LongValueCheck(config);
        check.value = value;
        check.limit = limit;
        return check;
    }

    @Override
    boolean performCheck() {
        LogUtils.logDebugTagged(getKey(), StringFogHelper.encode("") + value);
        // A null or empty key throws NullPointerException before the elapsed check is built, and a
        // null config throws one on the getConfig call itself.
        if (TextUtils.isEmpty(getConfig().getKey())) {
            throw new NullPointerException(StringFogHelper.encode(""));
        }
        boolean elapsed = !TimeCheckFactory.createElapsedCheck(getConfig().getKey(), value, limit).isValid();
        if (elapsed) {
            EventReporter.reportEventWithKeyValue(getTitle(), StringFogHelper.encode(""), StringFogHelper.encode(""));
        }
        return elapsed;
    }
}
