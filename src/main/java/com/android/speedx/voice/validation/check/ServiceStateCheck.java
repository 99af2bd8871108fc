/*
 * Wraps the login query in AppUtils as a check node and reads the Context from the AppContext
 * singleton on every call, so the answer reflects the state at the moment the chain runs.
 */
package com.android.speedx.voice.validation.check;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.config.AppContext;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;

/**
 * 登录状态校验。<br>
 * 当 {@link AppUtils#isLoggedIn} 返回 true 时进入异常处理流程。
 */
public class ServiceStateCheck extends BaseCheck {

    public static ServiceStateCheck forConfig(CheckConfig config) {
        return new ServiceStateCheck(config);
    }

    /**
     * The private constructor makes forConfig the only way to create this node.
     */
    private ServiceStateCheck(CheckConfig config) {
        super(config);
    }

    /**
     * 校验登录状态，{@link AppUtils#isLoggedIn} 返回 true 时上报并返回 true。
     */
    @Override
    public boolean performCheck() {
        boolean login = AppUtils.isLoggedIn(AppContext.getInstance().getContext());

        if (login) {
            EventReporter.reportEventWithKeyValue(getTitle(), StringFogHelper.encode(""), StringFogHelper.encode(""));
            return true;
        }
        return false;
    }
}
