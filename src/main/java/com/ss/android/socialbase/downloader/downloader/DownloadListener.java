/*
 * Callback taking a download's info plus an old and a new int code.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.task.DownloadInfo;

public interface DownloadListener {
    void onUpdate(DownloadInfo info, int oldCode, int newCode);
}
