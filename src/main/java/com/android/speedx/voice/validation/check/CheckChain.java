/*
 * Runs check nodes in the order they were added and answers whether any of them fails.
 */
package com.android.speedx.voice.validation.check;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测链的实现。
 * <p>
 * 通过 {@link #forConfig(CheckConfig)} 方法，设置检测链的配置。<br>
 * 使用 {@link #add(BaseCheck)} 方法，添加检测节点。<br>
 * 使用 {@link #hasFailure()} 方法，执行检测。<br>
 * </p>
 */
public class CheckChain {

    private CheckConfig config;

    private List<BaseCheck> checks;

    public static CheckChain forConfig(CheckConfig config) {
        CheckChain chain = new CheckChain();
        chain.config = config;
        return chain;
    }

    public static CheckChain create() {
        return new CheckChain();
    }

    /**
     * An empty chain gives false; evaluation stops at the first node that returns true, so for
     * nodes A, B, C where B fails, C never runs and does none of its reporting.
     */
    public boolean hasFailure() {
        if (checks == null) {
            return false;
        }
        boolean failed = false;
        for (BaseCheck check : checks) {
            if (check.performCheck()) {
                failed = true;
                break;
            }
        }
        return failed;
    }

    /**
     * Null nodes are dropped, the list is created on first use, and returning this lets calls be
     * chained.
     */
    public CheckChain add(BaseCheck check) {
        if (check == null) {
            return this;
        }
        if (checks == null) {
            checks = new ArrayList<>();
        }
        checks.add(check);
        return this;
    }
}
