package com.taldera.earn.common.cache;

/**
 * 缓存处理者: turns what CacheManager.process hands it into a result.
 */
public abstract class CacheProcessor<P> extends CacheRecord {

    public CacheProcessor(String group, String key) {
        super(group, key);
    }

    public abstract Object process(P p);
}
