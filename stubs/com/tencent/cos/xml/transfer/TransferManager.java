/* Stand-in for the Tencent COS transfer manager: each upload is one HTTP PUT of the whole file or stream to
   CosXmlService.endpoint() + bucket + "/" + cosPath, on a background thread (see COSXMLUploadTask). */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

import java.io.InputStream;

public class TransferManager {
    public TransferManager(CosXmlService service, TransferConfig config) { }

    /** uploadId (a multipart resume id) is not used. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(url(bucket, cosPath), srcPath, null);
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, InputStream in) {
        return new COSXMLUploadTask(url(bucket, cosPath), null, in);
    }

    private static String url(String bucket, String cosPath) {
        String key = cosPath == null ? "" : cosPath;
        while (key.startsWith("/")) key = key.substring(1);
        return CosXmlService.endpoint() + bucket + "/" + key;
    }
}
