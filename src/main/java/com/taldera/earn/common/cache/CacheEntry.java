/*
 * Base for cache records that hand back a typed value from getValue.
 */
package com.taldera.earn.common.cache;

/**
 * 缓存
 */
public abstract class CacheEntry<T> extends CacheRecord {

    public CacheEntry(String group, String key) {
        super(group, key);
    }

    public abstract T getValue();

}
