/*
 * Forwards download-monitor events to the ad event handler, but only when the download id resolves
 * to a DownloadInfo and that info resolves to a NativeDownloadModel; otherwise the event is
 * dropped silently. Plain events pass their properties through unchanged, except
 * "install_view_result", which gets download details and the model id added first. Extra events
 * take the same two lookups and go out without any additions.
 */
package com.ss.android.downloadlib.install;

import com.ss.android.downloadad.api.model.NativeDownloadModel;
import com.ss.android.downloadlib.DownloadEventHelper;
import com.ss.android.downloadlib.addownload.GlobalInfo;
import com.ss.android.downloadlib.addownload.model.ModelManager;
import com.ss.android.downloadlib.event.AdEventHandler;
import com.ss.android.downloadlib.utils.JsonUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadBuilderHelper;
import com.ss.android.socialbase.downloader.task.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadEventListener;

import org.json.JSONObject;

public class AppDownloadEventListener implements DownloadEventListener {

    @Override
    public void onEvent(int downloadId, String event, JSONObject properties) {
        DownloadInfo downloadInfo = DownloadBuilderHelper.getInstance(GlobalInfo.getContext())
                .getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }
        NativeDownloadModel model = ModelManager.getInstance().getNativeModel(downloadInfo);
        if (model == null) {
            return;
        }
        if ("install_view_result".equals(event)) {
            // Keys are added to what copyJson returns, not to the caller's properties object, and
            // the reassignment makes that result the one sent.
            properties = JsonUtils.copyJson(properties);
            DownloadEventHelper.putDownloadInfo(properties, downloadInfo);
            // The model id is put after the download info, so it replaces any "model_id" value
            // putDownloadInfo may have written.
            JsonUtils.safePut(properties, "model_id", (model.getId()));
        }
        AdEventHandler.getInstance().sendEvent(event, properties, model);
    }

    @Override
    public void onExtraEvent(int downloadId, String event, JSONObject extra) {
        DownloadInfo downloadInfo = DownloadBuilderHelper.getInstance(GlobalInfo.getContext())
                .getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }

        NativeDownloadModel model = ModelManager.getInstance().getNativeModel(downloadInfo);
        if (model == null) {
            return;
        }
        AdEventHandler.getInstance().sendExtraEvent(event, extra, model);
    }
}
