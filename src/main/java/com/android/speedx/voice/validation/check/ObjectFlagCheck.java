/*
 * Decides its result from a held object and two flags, without logging or reporting.
 */
package com.android.speedx.voice.validation.check;

/**
 * 检测对象是否为空，并通过两个布尔标记决定检测结果。
 */
public class ObjectFlagCheck extends BaseCheck {

    private Object mObject;
    private boolean mForbidden;
    private boolean mRequired;

    /**
     * The annotated argument is stored as mRequired.
     */
    public static ObjectFlagCheck forObject(Object object, boolean annotated, boolean forbidden, CheckConfig config) {
        ObjectFlagCheck check = new ObjectFlagCheck(config);
        check.mObject = object;
        check.mForbidden = forbidden;
        check.mRequired = annotated;
        return check;
    }

    private ObjectFlagCheck(CheckConfig config) {
        super(config);
    }

    @Override
    boolean performCheck() {
        // A null object or a false mRequired gives true; otherwise the result is the negation of
        // mForbidden, so false comes only from a non-null object with both flags true.
        if (mObject == null) {
            return true;
        } else if (!mRequired) {
            return true;
        }
        return !mForbidden;
    }
}
