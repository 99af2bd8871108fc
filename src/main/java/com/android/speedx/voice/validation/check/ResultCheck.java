/*
 * Lets checks outside this package supply a CheckResult through createResult, while this class
 * implements the package-private performCheck.
 */
package com.android.speedx.voice.validation.check;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.EventReporter;

/**
 * 校验结果类，等同于 {@link #createResult()} 的返回结果。
 */

public abstract class ResultCheck extends BaseCheck {

    public ResultCheck(CheckConfig config) {
        super(config);
    }

    @Override
    boolean performCheck() {
        // createResult runs once per performCheck, and the reported event carries the result's
        // message, which may be null.
        CheckResult result = createResult();
        if (result.isPassed()) {
            String message = result.getMessage();
            EventReporter.reportEventWithKeyValue(getTitle(), StringFogHelper.encode(""), message);
        }
        return result.isPassed();
    }

    public abstract CheckResult createResult();
}
