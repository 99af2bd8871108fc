/*
 * Holds one set of request settings, namely URL parts, credentials, headers, body, signing values
 * and two flags, and produces them through a nested fluent builder. Callers chain the builder's
 * setters in any order and finish with build(), which passes the builder to the private
 * constructor. That constructor copies every field and then runs Preconditions checks on seven of
 * them. No method of the class writes a field after construction, so a built instance keeps the
 * values it was given and exposes them only through plain getters.
 */
package com.free.common.config;

import com.free.common.StringDecoder;
import com.free.common.utils.Preconditions;

/**
 * Instances can only come from ApiConfigBuilder.build(), because the sole constructor is private.
 */
public class ApiConfig {

    /**
     * Each field mirrors the builder field of the same name, and the getters return it as stored,
     * including null for any string the builder never set.
     */
    private String baseUrl;
    private String appKey;
    private String userAgent;
    private String token;
    private String deviceId;
    private String channel;
    private String version;
    private String sign;
    private String timestamp;
    private String nonce;
    private String language;
    private boolean debug;
    private String host;
    private String path;
    private String method;
    private String contentType;
    private String body;
    private String cookie;
    private String referer;
    private boolean secure;
    private String apiKey;

    private String tag;

    private String secret;


    /**
     * Copies all twenty-three builder fields before validating, so the checks below see exactly
     * what build() keeps. The order of the assignments does not matter, because no assignment
     * reads another field.
     */
    private ApiConfig(ApiConfigBuilder builder) {
        this.apiKey = builder.apiKey;
        this.secure = builder.secure;
        this.cookie = builder.cookie;
        this.referer = builder.referer;
        this.host = builder.host;
        this.path = builder.path;
        this.method = builder.method;
        this.contentType = builder.contentType;
        this.body = builder.body;
        this.channel = builder.channel;
        this.version = builder.version;
        this.sign = builder.sign;
        this.timestamp = builder.timestamp;
        this.nonce = builder.nonce;
        this.language = builder.language;
        this.debug = builder.debug;
        this.userAgent = builder.userAgent;
        this.token = builder.token;
        this.deviceId = builder.deviceId;
        this.baseUrl = builder.baseUrl;
        this.appKey = builder.appKey;
        this.secret = builder.secret;
        this.tag = builder.tag;

        // Only channel, version, debug, body, apiKey, referer and cookie go through Preconditions.
        // The other sixteen fields, including baseUrl, token and secret, are accepted as given,
        // even when null. Whatever a check does on a bad value happens inside build(), since the
        // setters perform no checks.
        Preconditions.checkNotEmpty(this.channel,
                StringDecoder.decodeText("")
        );
        Preconditions.checkNotEmpty(this.version,
                StringDecoder.decodeText("")
        );
        // debug is a primitive boolean, so it is boxed for this call and arrives as Boolean.TRUE
        // or Boolean.FALSE.
        Preconditions.checkNotNull(this.debug,
                StringDecoder.decodeText("")
        );
        Preconditions.checkNotEmpty(this.body,
                StringDecoder.decodeText("")
        );
        Preconditions.checkNotEmpty(this.apiKey,
                StringDecoder.decodeText("")
        );
        Preconditions.checkNotEmpty(this.referer,
                StringDecoder.decodeText("")
        );
        Preconditions.checkNotEmpty(this.cookie,
                StringDecoder.decodeText("")
        );

    }

    public String getBaseUrl() {
        return baseUrl;
    }


    public String getAppKey() {
        return appKey;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getNonce() {
        return nonce;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getMethod() {
        return method;
    }

    public String getContentType() {
        return contentType;
    }

    public String getBody() {
        return body;
    }

    public String getCookie() {
        return cookie;
    }

    public String getReferer() {
        return referer;
    }

    public boolean isSecure() {
        return secure;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getTag() {
        return tag;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * Mutable collector for ApiConfig values. Each setter only stores its argument and returns
     * this, so calls chain as new ApiConfigBuilder().setChannel(a).setVersion(b).build(). Calling
     * the same setter twice keeps the last value.
     */
    public static class ApiConfigBuilder {

        private String baseUrl;
        private String appKey;
        private String userAgent;
        private String token;
        private String deviceId;
        private String channel;
        private String version;
        private String sign;
        private String timestamp;
        private String nonce;
        private String language;
        /**
         * The two booleans start false, so a builder that never calls setDebug or setSecure yields
         * false for both; every string field starts null.
         */
        private boolean debug = false;
        private String host;
        private String path;
        private String method;
        private String contentType;
        private String body;
        private String cookie;
        private String referer;
        private boolean secure = false;
        private String apiKey;

        private String tag;

        private String secret;

        /**
         * No setter validates its argument. An empty or null value is stored as is, and for the
         * seven checked fields it is judged only when build() runs.
         */
        public ApiConfigBuilder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public ApiConfigBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ApiConfigBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }
        public ApiConfigBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public ApiConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public ApiConfigBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }


        public ApiConfigBuilder setToken(String token) {
            this.token = token;
            return this;
        }


        public ApiConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public ApiConfigBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        public ApiConfigBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public ApiConfigBuilder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ApiConfigBuilder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public ApiConfigBuilder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public ApiConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ApiConfigBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public ApiConfigBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public ApiConfigBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public ApiConfigBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public ApiConfigBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public ApiConfigBuilder setCookie(String cookie) {
            this.cookie = cookie;
            return this;
        }

        public ApiConfigBuilder setReferer(String referer) {
            this.referer = referer;
            return this;
        }

        public ApiConfigBuilder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public ApiConfigBuilder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Each call creates a new ApiConfig from the builder's current values. One builder can
         * therefore produce several configs, and setter calls made afterwards do not reach configs
         * already built.
         */
        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }
}
