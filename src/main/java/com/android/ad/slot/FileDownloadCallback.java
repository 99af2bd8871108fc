/*
 * Saves an HTTP response body as a file inside a given directory and reports the outcome to the
 * owner's handler as Message objects. Message code 1 carries an integer percentage after each
 * chunk, code 0 carries the saved file's absolute path, and code 2 carries the error text. A
 * non-success HTTP status and any exception thrown while writing both go through onFailure, so the
 * handler gets a single failure code for every error path.
 */
package com.android.ad.slot;

import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FileDownloadCallback implements Callback {
    public final String fileUrl;
    public final String savePath;
    /**
     * Its handler receives every progress, completion and failure message.
     */
    public final RequestDispatcher owner;

    @Override
    public void onFailure(Call call, IOException e) {
        Message message = Message.obtain();
        message.what = 2;
        // Throwable.getMessage can return null, so the handler must accept a null obj for code 2.
        message.obj = e.getMessage();
        owner.handler.sendMessage(message);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // The body is never read on this path, so it is closed here before the failure is
            // reported.
            response.close();
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        File saveDir = new File(savePath);
        // mkdirs returns false when the directory already exists; createNewFile then returns false
        // without changing anything, and any IOException it throws leaves onResponse uncaught.
        if (!saveDir.mkdirs()) {
            saveDir.createNewFile();
        }
        String saveDirPath = saveDir.getAbsolutePath();
        try {
            is = response.body().byteStream();
            long total = response.body().contentLength();
            // File name is the part of the URL after the last separator
            String fileName = fileUrl.substring(fileUrl.lastIndexOf(FogStrings.decode("")) + 1);
            File file = new File(saveDirPath, fileName);
            fos = new FileOutputStream(file);
            long sum = 0;
            // A progress message is posted after every read of up to 2048 bytes, so a 1 MB body
            // posts about 512 of them.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                Message message = Message.obtain();
                message.what = 1;
                //计算当前下载进度
                message.obj = (int) (sum * 1.0f / total * 100);
                owner.handler.sendMessage(message);
            }
            // Completion is sent only after the whole stream is copied and flushed.
            fos.flush();
            Message message = Message.obtain();
            message.what = 0;
            message.obj = file.getAbsolutePath();
            owner.handler.sendMessage(message);
        } catch (Exception e) {
            String format = FogStrings.decode("");
            if (AdLog.enabled) {
                Log.e(AdLog.tag, AdLog.buildMessage(String.format(format, e.getMessage())));
            }
            // Any exception is wrapped with its cause and reported as code 2.
            onFailure(call, new IOException(e.getMessage(), e));
        } finally {
            // Each stream is closed separately and errors from close are ignored, so one failed
            // close does not skip the other.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public FileDownloadCallback(RequestDispatcher owner, String saveDir, String fileUrl) {
        this.owner = owner;
        this.savePath = saveDir;
        this.fileUrl = fileUrl;
    }
}
