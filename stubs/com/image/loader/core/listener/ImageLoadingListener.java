/* Stand-in for the image loader library's (a repackaged Universal Image Loader) loading listener: only the interface
   that ImageLoadListener implements. */
package com.image.loader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.image.loader.core.assist.FailReason;

public interface ImageLoadingListener {
    void onLoadingStarted(String uri, View view);

    void onLoadingFailed(String uri, View view, FailReason reason);

    void onLoadingComplete(String uri, View view, Bitmap bitmap);

    void onLoadingCancelled(String uri, View view);
}
