/*
 * Immutable holder of three strings, filled only through Builder. Each Builder setter stores one
 * value and returns the builder for chaining. The private constructor copies the values, so any
 * value left unset stays null.
 */
package com.gd.paymentx.params;

/**
 * 支付配置：商户号、微信AppId（注册IWXAPI用）、用户标识
 */
public class PayConfig {

    private final String mchId;
    private final String notifyUrl;
    private final String apiKey;

    private PayConfig(Builder builder) {
        this.mchId = builder.mchId;
        this.notifyUrl = builder.notifyUrl;
        this.apiKey = builder.apiKey;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getApiKey() {
        return apiKey;
    }

    public static class Builder {
        private String mchId;
        private String notifyUrl;
        private String apiKey;

        public Builder setMchId(String mchId) {
            this.mchId = mchId;
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Each call makes a new PayConfig from the builder's current values; later setter calls do
         * not change configs already built.
         */
        public PayConfig build() {
            return new PayConfig(this);
        }
    }
}
