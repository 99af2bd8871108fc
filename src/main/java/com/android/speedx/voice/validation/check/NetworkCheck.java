/*
 * Fails when AppUtils reports that no network is available, and reports an event under the config
 * title in that case; it holds no state, so every call asks AppUtils afresh.
 */
package com.android.speedx.voice.validation.check;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;

public class NetworkCheck extends BaseCheck {

    private NetworkCheck(CheckConfig config) {
        super(config);
    }

    public static NetworkCheck forConfig(CheckConfig config) {
        return new NetworkCheck(config);
    }

    @Override
    public boolean performCheck() {
        boolean networkUnavailable = !AppUtils.isNetworkAvailable();
        if (networkUnavailable) {
            EventReporter.reportEventWithKeyValue(getTitle(), StringFogHelper.encode(""), StringFogHelper.encode(""));
        }
        return networkUnavailable;
    }
}
