package com.taldera.earn.common.cache;

/**
 * 缓存记录: what CacheManager files under a group name and then a key.
 */
public class CacheRecord {
    public String group;
    public String key;

    public CacheRecord(String group, String key) {
        this.group = group;
        this.key = key;
    }
}
