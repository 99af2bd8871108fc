package com.taldera.earn.common.cache;

/**
 * 缓存消费者: receives what CacheManager.dispatch hands to its group.
 */
public abstract class CacheConsumer<P> extends CacheRecord {

    public CacheConsumer(String group, String key) {
        super(group, key);
    }

    public abstract void consume(P p);
}
