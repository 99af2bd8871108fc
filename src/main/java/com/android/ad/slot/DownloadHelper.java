package com.android.ad.slot;

import android.content.Context;

import java.io.File;

import mobi.melvono.ads.AdManager;
import okhttp3.Request;

/** Downloads the promoted app of a house ad into the app's files dir, reporting progress on the calling thread. */
public class DownloadHelper {

    public static void download(String url, RequestDispatcher.Listener listener) {
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.listener = listener;
        RequestDispatcher.instance = dispatcher;
        Context context = AdManager.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dispatcher.httpClient.newCall(new Request.Builder().url(url).build())
                .enqueue(new FileDownloadCallback(dispatcher, new File(dir, "nnad_download").getAbsolutePath(), url));
    }
}
