/*
 * Exposes two constant strings, each produced by StringDecoder.decodeText when the interface is
 * first initialized.
 */
package com.free.common.http;

import com.free.common.StringDecoder;

/**
 * HTTP相关配置信息
 */
public interface HttpConfig {
    public static final String primaryKey = StringDecoder.decodeText("");
    public static final String secondaryKey = StringDecoder.decodeText("");
}
