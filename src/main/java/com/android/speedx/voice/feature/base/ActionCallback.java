/*
 * Two hooks each module implements: construction-time reset, then handling of gated results.
 */
package com.android.speedx.voice.feature.base;

public interface ActionCallback {

    // 模块构造时调用
    void onReset();

    // 校验链通过后处理分发的数据
    void onResult(String json);
}
