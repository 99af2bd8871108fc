/* Stand-in for the Tencent COS upload task: PUTs the bytes with java.net.HttpURLConnection on a background thread,
   then on the main thread reports progress (size, size), the state, and success (CosXmlResult.accessUrl = the URL
   put to) or failure (CosXmlClientException, null service exception). Listeners set after the upload ended still
   get the outcome, once. */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class COSXMLUploadTask {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CosXmlRequest request = new CosXmlRequest();
    private volatile CosXmlProgressListener progressListener;
    private volatile TransferStateListener stateListener;
    private CosXmlResultListener resultListener;
    private CosXmlResult result;
    private CosXmlClientException error;
    private long size;
    private boolean done;
    private boolean reported;

    COSXMLUploadTask(String url, String srcPath, InputStream src) {
        new Thread(() -> run(url, srcPath, src), "cos-upload").start();
    }

    private void run(String url, String srcPath, InputStream src) {
        CosXmlResult ok = null;
        CosXmlClientException err = null;
        byte[] data = new byte[0];
        try (InputStream in = src != null ? src : new FileInputStream(srcPath)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            data = buf.toByteArray();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(data);
            }
            int code = c.getResponseCode();
            c.disconnect();
            if (code / 100 == 2) {
                ok = new CosXmlResult();
                ok.accessUrl = url;
            } else {
                err = new CosXmlClientException(code, "PUT " + url + " answered HTTP " + code);
            }
        } catch (Exception e) {
            err = new CosXmlClientException(-1, e.toString());
        }
        synchronized (this) {
            result = ok;
            error = err;
            size = data.length;
            done = true;
        }
        main.post(this::report);
    }

    private void report() {
        CosXmlResultListener l;
        synchronized (this) {
            if (!done || reported || resultListener == null) return;
            reported = true;
            l = resultListener;
        }
        CosXmlProgressListener p = progressListener;
        TransferStateListener s = stateListener;
        if (result != null) {
            if (p != null) p.onProgress(size, size);
            if (s != null) s.onStateChanged(TransferState.COMPLETED);
            l.onSuccess(request, result);
        } else {
            if (s != null) s.onStateChanged(TransferState.FAILED);
            l.onFail(request, error, null);
        }
    }

    public void setCosXmlProgressListener(CosXmlProgressListener l) { progressListener = l; }

    public void setCosXmlResultListener(CosXmlResultListener l) {
        synchronized (this) {
            resultListener = l;
        }
        main.post(this::report);
    }

    public void setTransferStateListener(TransferStateListener l) { stateListener = l; }
}
