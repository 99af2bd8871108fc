/* Stand-in for the Tencent Cloud credential provider: the backend stand-in server needs no signature, so the
   keys are not used. */
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider {
    public ShortTimeCredentialProvider(String secretId, String secretKey, long durationSeconds) { }
}
