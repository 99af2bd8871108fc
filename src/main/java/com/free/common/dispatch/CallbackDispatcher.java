/*
 * Static pass-through that forwards a key and a ResultCallback to UpdateConfigHelper, either to
 * checkUpdateNormal or, with an extra flag, to checkUpdate.
 */
package com.free.common.dispatch;

import com.free.common.callback.ResultCallback;
import com.free.common.utils.UpdateConfigHelper;

public class CallbackDispatcher {


    public static void dispatch(String key, ResultCallback callback) {
        UpdateConfigHelper.checkUpdateNormal(key, callback);
    }

    public static void dispatchWithOption(String key, ResultCallback callback, boolean flag) {
        UpdateConfigHelper.checkUpdate(key, callback, flag);
    }
}
