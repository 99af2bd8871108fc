/*
 * Base for feature modules: construction logs the tag and calls onReset, and each dispatch builds
 * a fresh gate from createGate, forwarding the JSON to onResult only if that gate reports no
 * failure.
 */
package com.android.speedx.voice.feature.base;

import android.content.Context;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.validation.check.CheckChain;
import com.free.common.utils.LogUtils;

public abstract class BaseModule implements ActionCallback {

    private Context context;
    private String tag;

    public BaseModule(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        // onReset runs inside this constructor, before any subclass field initializers.
        setup();
    }

    private void setup() {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + tag);
        onReset();
    }

    public void dispatch(String json) {
        CheckChain checkChain = createGate();
        // 校验链未通过时不处理
        if (checkChain != null && checkChain.hasFailure()) {
            return;
        }
        onResult(json);
    }

    public String getTag() {
        return tag;
    }

    public Context getContext() {
        return context;
    }

    /**
     * CheckChain 验证链 在 BaseModule 内部调用，
     */
    public CheckChain createGate() {
        // Null means dispatch forwards every call to onResult.
        return null;
    }
}
