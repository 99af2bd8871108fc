/* Stand-in for the Tencent COS bucket listing request; only the prefix is sent (see CosXmlService). */
package com.tencent.cos.xml.model.bucket;

import com.tencent.cos.xml.model.CosXmlRequest;

public class GetBucketRequest extends CosXmlRequest {
    private final String bucket;
    private String prefix;

    public GetBucketRequest(String bucket) { this.bucket = bucket; }

    /** Own addition: read by CosXmlService.getBucketAsync. */
    public String getBucket() { return bucket; }

    public void setPrefix(String prefix) { this.prefix = prefix; }

    public String getPrefix() { return prefix; }

    public void setDelimiter(String delimiter) { }

    public void setMaxKeys(long maxKeys) { }
}
