/*
 * Lists the objects stored under each prefix with one asynchronous bucket request per prefix, then
 * hands the combined list to the callback once every request has finished. A shared list and a
 * one-element counter, both changed only under a lock on the list, let the listeners count down,
 * and whichever reply brings the counter to zero delivers the result.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.CosServiceManager;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.bucket.GetBucketRequest;
import com.tencent.cos.xml.model.bucket.GetBucketResult;
import com.tencent.cos.xml.model.tag.ListBucket;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored objects under several prefixes of the app's bucket and hands back all of them
 * together (a prefix whose listing fails adds nothing).
 */
public class BucketListFetcher {

    public interface ContentsCallback {
        void onResult(List<ListBucket.Contents> contentsList);
    }

    public static void fetchAll(String[] prefixes, final ContentsCallback callback) {
        final List<ListBucket.Contents> all = new ArrayList<>();
        final int[] pending = {prefixes.length};
        // With no prefixes no reply would ever arrive, so the empty list is delivered immediately.
        if (prefixes.length == 0) {
            callback.onResult(all);
            return;
        }
        for (String prefix : prefixes) {
            GetBucketRequest request = new GetBucketRequest(AppDataManager.getInstance().getTag());
            request.setPrefix(prefix);
            request.setDelimiter(StringFogHelper.encode(""));
            // Each prefix gets a single request of at most 5000 keys.
            request.setMaxKeys(5000);
            CosServiceManager.getInstance().getCosXmlService().getBucketAsync(request, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result) {
                    List<ListBucket.Contents> list = ((GetBucketResult) result).listBucket.contentsList;
                    done(list);
                }

                @Override
                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException,
                                   CosXmlServiceException serviceException) {
                    done(null);
                }

                private void done(List<ListBucket.Contents> list) {
                    boolean last;
                    // Replies may arrive on different threads, so appending and counting share one
                    // lock, and the callback runs once, outside it. Items appear in completion
                    // order, and a failed prefix still counts down so the result is not held back.
                    synchronized (all) {
                        if (list != null) {
                            all.addAll(list);
                        }
                        last = --pending[0] == 0;
                    }
                    if (last) {
                        callback.onResult(all);
                    }
                }
            });
        }
    }
}
