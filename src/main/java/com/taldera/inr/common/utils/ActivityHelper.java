/*
 * Registers a newly created activity on the shared ActivityStackManager stack.
 */
package com.taldera.inr.common.utils;

import android.app.Activity;

public class ActivityHelper {

    // 页面创建时入栈，销毁时由BaseMvpActivity移出
    public static void prepare(Activity activity) {
        ActivityStackManager.getInstance().pushActivity(activity);
    }
}
