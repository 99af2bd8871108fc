/* Stand-in for the Tencent COS (object storage) service, a small working replacement that talks plain HTTP to the
   backend stand-in server on this machine instead of Tencent Cloud. The server's base URL is endpoint(), the one
   place to re-point it. Uploads (transfer.TransferManager) PUT <endpoint><bucket>/<key>. getBucketAsync is minimal:
   it GETs <endpoint><bucket>?prefix=<prefix> and reads the answer as plain text, one key a line; delimiter and
   max-keys are not sent. Results come back on the main thread. */
package com.tencent.cos.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.bucket.GetBucketRequest;
import com.tencent.cos.xml.model.bucket.GetBucketResult;
import com.tencent.cos.xml.model.tag.ListBucket;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class CosXmlService {
    /** Own addition: the stand-in server's base URL, from the system property cos.endpoint. Ends with '/'. */
    public static String endpoint() {
        String e = System.getProperty("cos.endpoint", "http://127.0.0.1:8080/cos/");
        return e.endsWith("/") ? e : e + "/";
    }

    public CosXmlService(Context context, CosXmlServiceConfig config, ShortTimeCredentialProvider credentials) { }

    public void getBucketAsync(GetBucketRequest request, CosXmlResultListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String prefix = request.getPrefix() == null ? "" : request.getPrefix();
                URL url = new URL(endpoint() + request.getBucket() + "?prefix=" + URLEncoder.encode(prefix, "UTF-8"));
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                int code = c.getResponseCode();
                if (code / 100 != 2) {
                    c.disconnect();
                    throw new CosXmlClientException(code, "GET " + url + " answered HTTP " + code);
                }
                GetBucketResult result = new GetBucketResult();
                result.accessUrl = url.toString();
                result.listBucket = new ListBucket();
                try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        if (line.trim().isEmpty()) continue;
                        ListBucket.Contents item = new ListBucket.Contents();
                        item.key = line.trim();
                        result.listBucket.contentsList.add(item);
                    }
                }
                c.disconnect();
                main.post(() -> listener.onSuccess(request, result));
            } catch (CosXmlClientException e) {
                main.post(() -> listener.onFail(request, e, null));
            } catch (Exception e) {
                CosXmlClientException err = new CosXmlClientException(-1, e.toString());
                main.post(() -> listener.onFail(request, err, null));
            }
        }, "cos-get-bucket").start();
    }
}
