/*
 * Compares an int value with a bound through the range check that TimeCheckFactory builds for the
 * config key, and reports an event under the title when that check is not valid.
 */
package com.android.speedx.voice.validation.check;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.TimeCheckFactory;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

/**
 * 通过 {@code int} 参数 value 与 bound 进行本地校验，校验不通过时上报并返回 true。
 */
public class IntRangeCheck extends BaseCheck {

    private int value;
    private int bound;

    private IntRangeCheck(CheckConfig config) {
        super(config);
    }

    public static IntRangeCheck forRange(int value, int bound, CheckConfig config) {
        IntRangeCheck check = new IntRangeCheck(config);
        check.value = value;
        check.bound = bound;
        return check;
    }

    @Override
    boolean performCheck() {
        LogUtils.logDebugTagged(getTitle(), StringFogHelper.encode("") + value + StringFogHelper.encode("") + bound);
        // getConfig is used directly, unlike getKey, so a null config throws NullPointerException
        // here; true, the negated isValid, means failure.
        boolean intRange = !TimeCheckFactory.createRangeCheck(getConfig().getKey(), value, bound).isValid();
        if (intRange) {
            EventReporter.reportEventWithKeyValue(getTitle(), StringFogHelper.encode(""), StringFogHelper.encode(""));
        }
        return intRange;
    }
}
