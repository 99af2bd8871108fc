/*
 * Gives every FileDownloadListener callback here an empty body, so a subclass overrides only the
 * events it needs; being abstract, it is used only through subclasses, and untouched callbacks do
 * nothing.
 */
package com.android.speedx.voice.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class AbstractDownloadListenerAdapter extends FileDownloadListener {

    @Override
    protected void completed(BaseDownloadTask task) {

    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {

    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }
}
