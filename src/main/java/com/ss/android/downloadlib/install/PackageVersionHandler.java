/*
 * Reads package metadata from the saved file and records its versionCode on the DownloadInfo. This
 * runs only while version checking is enabled and the info has no cached package info.
 */
package com.ss.android.downloadlib.install;

import android.content.pm.PackageInfo;

import com.ss.android.downloadlib.addownload.GlobalInfo;
import com.ss.android.downloadlib.utils.VersionCheckUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadUtils;
import com.ss.android.socialbase.downloader.depend.DownloadCallback2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.task.DownloadInfo;

public class PackageVersionHandler implements DownloadCallback2 {

    @Override
    public void process(DownloadInfo info) throws BaseException {
        // info is dereferenced without a null check; shouldProcess rejecting null is what prevents
        // a crash here.
        PackageInfo packageInfo = AppDownloadUtils.getPackageInfo(GlobalInfo.getContext(), info, info.getSavePath(), info.getName());
        // If the file yields no package info, the existing version code stays as it was.
        if (packageInfo != null) {
            info.setAppVersionCode(packageInfo.versionCode);
        }
    }

    @Override
    public boolean shouldProcess(DownloadInfo info) {
        return info != null && VersionCheckUtils.isEnabled() && info.getCachedPackageInfo() == null;
    }
}
