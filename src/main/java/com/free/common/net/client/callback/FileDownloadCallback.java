/*
 * Saves an OkHttp response body to the file path taken from the request options, then reports
 * percentage progress and finally a File or a RequestException to a ProgressCallback. The body is
 * written on the thread that calls onResponse. Every progress value and the final result are
 * posted through one main-looper Handler, so the callback sees them on the main thread in the
 * order they were sent. A failed save makes saveResponse return null, which is reported with
 * emptyCode.
 */
package com.free.common.net.client.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.ProgressCallback;
import com.free.common.net.client.request.HttpRequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 文件下载回调
 */
public class FileDownloadCallback implements Callback {

    private ProgressCallback callback;
    private String filePath;

    protected final int failureCode = -1;
    protected final int emptyCode = -2;
    protected final String defaultValue = "";

    private Handler handler;
    private static final int MSG_PROGRESS = 1;
    private int progressPercent;

    public FileDownloadCallback(HttpRequestOptions options) {
        // options.params is cast to ProgressCallback here, so any other callback type throws
        // during construction; options.tag is the destination path.
        this.callback = (ProgressCallback) options.params;
        this.filePath = options.tag;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_PROGRESS) {
                    callback.onProgress((Integer) msg.obj);
                }
            }
        };
    }

    @Override
    public void onFailure(Call call, final IOException exception) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.setResult(new RequestException(failureCode, exception));
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // saveResponse finishes before the post, so the whole file is written on the network
        // thread and the main thread only receives the completed result.
        final File file = saveResponse(response);

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    callback.setResult(file);
                } else {
                    callback.setResult(new RequestException(emptyCode, defaultValue));
                }
            }
        });
    }

    private File saveResponse(Response response) {
        if (response == null) {
            return null;
        }
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File file = null;
        try {
            prepareFile(filePath);
            file = new File(filePath);
            // FileOutputStream truncates any existing file at this path, so an earlier download
            // there is overwritten.
            fos = new FileOutputStream(file);

            is = response.body().byteStream();

            double total = response.body().contentLength();

            int sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Progress is cumulative bytes divided by contentLength as a double; for example,
                // 1024 of 4096 bytes gives 25.
                int progress = (int) (sum / total * 100);
                //下载进度
                progressPercent = progress;
                // Each chunk read sends one message, and the result is posted to the same Handler
                // later, so all progress updates run before setResult.
                handler.obtainMessage(MSG_PROGRESS, progress).sendToTarget();
            }
            fos.flush();
        } catch (Exception e) {
            // 下载失败时不返回文件
            file = null;
        } finally {
            try {
                if (fos != null)
                    fos.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    private void prepareFile(String path) {
        // The parent directory is the path up to and including the last occurrence of a decoded
        // separator text.
        File parentFile = new File(path.substring(0, path.lastIndexOf(com.free.common.StringDecoder.decodeText("")) + 1));
        File tempFile = new File(path);
        // Failures of mkdirs or createNewFile are not reported here; the FileOutputStream opened
        // next then throws, and saveResponse returns null.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
