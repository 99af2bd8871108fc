/*
 * Base of every check node: it holds an optional CheckConfig and exposes its key and title,
 * turning a missing config or an empty value into an empty string so subclasses can log and report
 * without null checks.
 */
package com.android.speedx.voice.validation.check;

import android.text.TextUtils;

/**
 * Base Check 提供检测节点基类行为，提供 {@link CheckConfig} 持有者数据源
 */
public abstract class BaseCheck {

    private CheckConfig config;

    public BaseCheck(CheckConfig config) {
        this.config = config;
    }

    public CheckConfig getConfig() {
        return config;
    }

    /**
     * 获取检测信息的 key。
     */
    public String getKey() {
        if (config == null) {
            return "";
        }
        String key = config.getKey();
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public String getTitle() {
        if (config == null) {
            return "";
        }
        String title = config.getTitle();
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * 校验结果类
     *
     * @return 若 {@code true}，则属于异常状态；
     */
    /* default */
    abstract boolean performCheck();

}
