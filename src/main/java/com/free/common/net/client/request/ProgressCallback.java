package com.free.common.net.client.request;

/**
 * 带进度回调的文件下载回调
 */
public abstract class ProgressCallback<T> extends RequestCallback<T> {

    /**
     * 下载进度回调
     *
     * @param progress 进度百分比（0-100）
     */
    public abstract void onProgress(int progress);


}
