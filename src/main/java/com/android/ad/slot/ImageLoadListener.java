/*
 * Image loading callback tied to one URL and one ImageView. When loading completes with a bitmap,
 * it shows the bitmap stretched to fill the view. When the bitmap is null or loading fails, it
 * only writes a debug log that includes the stored URL. Start and cancel events are ignored.
 */
package com.android.ad.slot;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.image.loader.core.assist.FailReason;
import com.image.loader.core.listener.ImageLoadingListener;

public final class ImageLoadListener implements ImageLoadingListener {
    public final String imageUrl;
    public final ImageView imageView;

    public ImageLoadListener(String imageUrl, ImageView imageView) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        // A completed load with a null bitmap is handled like a failure: it is logged and the view
        // is left unchanged.
        if (bitmap != null) {
            AdLog.debug(FogStrings.decode("") + this.imageUrl);
            // FIT_XY scales width and height independently, so the image's aspect ratio is not
            // kept.
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.imageView.setImageBitmap(bitmap);
        } else {
            AdLog.debug(FogStrings.decode("") + this.imageUrl + FogStrings.decode(""));
        }
    }

    @Override
    public void onLoadingStarted(String uri, View view) {
    }

    @Override
    public void onLoadingFailed(String uri, View view, FailReason reason) {
        // Logs the URL given at construction, not the uri argument passed in by the loader.
        AdLog.debug(FogStrings.decode("") + this.imageUrl);
    }

    @Override
    public void onLoadingCancelled(String uri, View view) {
    }
}
