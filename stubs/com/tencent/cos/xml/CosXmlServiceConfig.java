/* Stand-in for the Tencent COS service configuration: region and https are not used (see CosXmlService.endpoint). */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public static class Builder {
        public Builder setRegion(String region) { return this; }

        public Builder isHttps(boolean https) { return this; }

        public CosXmlServiceConfig builder() { return new CosXmlServiceConfig(); }
    }
}
