/*
 * Supplies one shared X509TrustManager whose check methods have empty bodies, and a TLS socket
 * factory built on it. As a result, the trust manager rejects no certificate chain.
 * getTrustManager returns the same instance the factory uses, so callers can pass both together.
 */
package com.free.common.utils;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 调试模式下使用：信任所有证书，便于抓包
 */
public class SslUtils {

    private static final X509TrustManager trustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns an empty array rather than null, so callers listing accepted issuers get no
            // entries.
            return new X509Certificate[0];
        }
    };

    public static X509TrustManager getTrustManager() {
        return trustManager;
    }

    public static SSLSocketFactory getSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and the random source is a
            // fresh SecureRandom.
            context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            // Checked exceptions from getInstance or init are rethrown unchecked, so callers need
            // no try block.
            throw new RuntimeException(e);
        }
    }
}
