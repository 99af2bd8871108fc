package com.android.speedx.voice.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class DownloadListenerAdapter2 extends FileDownloadListener {

    @Override
    protected void O8〇oO8〇88(BaseDownloadTask task) {

    }

    @Override
    protected void O8〇oO8〇88(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {

    }

    @Override
    protected void 〇O8(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void 〇Ooo(BaseDownloadTask task) {

    }

    @Override
    protected void 〇Ooo(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }
}
