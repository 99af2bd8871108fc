/*
 * Holds one Activity reference and, after writing it to the debug log, treats a null reference as
 * the failing case in performCheck.
 */
package com.android.speedx.voice.validation.check;

import android.app.Activity;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

/**
 * 检测 Activity 实例类。<br>
 * 每次调用 {@link #performCheck()} 都会对 Activity 进行非空校验，若为空则返回 true。
 */
public class ActivityCheck extends BaseCheck {

    private Activity mActivity;

    public ActivityCheck(CheckConfig config) {
        super(config);
    }

    /**
     * The public constructor leaves the activity null and no setter exists, so a check built
     * without this factory always fails.
     */
    public static ActivityCheck forActivity(Activity activity, CheckConfig config) {
        ActivityCheck check = new ActivityCheck(config);
        check.mActivity = activity;
        return check;
    }

    @Override
    public boolean performCheck() {
        LogUtils.logDebugPlain(StringFogHelper.encode("") + mActivity);
        return mActivity == null;
    } 
}
