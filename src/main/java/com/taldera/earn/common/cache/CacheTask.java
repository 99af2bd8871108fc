package com.taldera.earn.common.cache;

/**
 * 缓存任务: run by CacheManager.executeTask for its group (the function name) and key.
 */
public abstract class CacheTask extends CacheRecord {

    public CacheTask(String name, String tag) {
        super(name, tag);
    }

    public String getFunctionName() {
        return group;
    }

    public void setFunctionName(String functionName) {
        this.group = functionName;
    }

    public void execute() {
        onTaskUpdated();
    }

    public abstract void onTaskUpdated();
}
