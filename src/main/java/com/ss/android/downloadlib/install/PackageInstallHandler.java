/*
 * Turns a finished download that settings and mime type mark as an APK into an ".apk" file beside
 * its target path, when a rename listener is registered. The listener receives the old name and
 * path, the new File and the model's extra. The DownloadInfo is then given the APK mime type and
 * the new name, and its md5 is cleared. shouldProcess decides whether process runs.
 */
package com.ss.android.downloadlib.install;

import com.ss.android.download.api.config.DownloadApkRenameListener;
import com.ss.android.download.api.util.DownloadFileUtils;
import com.ss.android.downloadad.api.model.NativeDownloadModel;
import com.ss.android.downloadlib.addownload.GlobalInfo;
import com.ss.android.downloadlib.addownload.model.ModelManager;
import com.ss.android.downloadlib.utils.JsonUtils;
import com.ss.android.socialbase.downloader.depend.DownloadCallback2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.task.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSettings;

import java.io.File;

public class PackageInstallHandler implements DownloadCallback2 {

    @Override
    public void process(DownloadInfo info) throws BaseException {
        DownloadApkRenameListener appInstalled = GlobalInfo.getApkRenameListener();
        if (info != null && appInstalled != null) {
            String downloadFileName = info.getName();
            String downloadFilepath = info.getTargetFilePath();
            File downloadFile = resolveApkFile(downloadFileName, downloadFilepath);
            NativeDownloadModel model = ModelManager.getInstance().getNativeModel(info);
            appInstalled.onRename(downloadFileName,
                    downloadFilepath,
                    downloadFile,
                    model != null ? JsonUtils.copyJson(model.getExtra()) : null);
            // These updates run only after onRename returns, so if it throws, the DownloadInfo
            // keeps its old name and mime type.
            info.setMimeType("application/vnd.android.package-archive");
            info.setName(downloadFile.getName());
            info.setMd5(null);
        }

    }

    // Builds an ".apk" file next to the target file, keeping its base name or
    // falling back to the given name when the file name has no usable prefix.
    private File resolveApkFile(String originFilename, String originFilepath) {
        File origin = new File(originFilepath);
        String originFilename1 = origin.getName();
        int originFilenameHead = originFilename1.lastIndexOf(".");
        // Only an index above zero counts as an extension: "game.bin" gives "game", while "noext"
        // (-1) and ".hidden" (0) fall back to the given download name.
        String downloadFilename1 = originFilenameHead > 0 ? originFilename1.substring(0, originFilenameHead) : originFilename;
        downloadFilename1 = downloadFilename1 + ".apk";
        // If the target path has no parent, java.io.File uses the child name alone, giving a
        // relative path.
        File downloadFilepath = new File(origin.getParent(), downloadFilename1);
        return downloadFilepath;
    }

    @Override
    public boolean shouldProcess(DownloadInfo info) {
        if (info != null) {
            return DownloadFileUtils.isApk(DownloadSettings.obtain(info.getId()), info.getMimeType());
        }
        return false;
    }
}
