/*
 * Glide target that puts a loaded drawable into its ImageView and then shows the
 * NativeInsertAdView's dialog, so the dialog appears only once its image is ready.
 */
package com.android.ad.slot;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableImageTarget extends ImageViewTarget<Drawable> {
    public final NativeInsertAdView loader;
    public DrawableImageTarget(final NativeInsertAdView loader, final ImageView imageView) {
        super(imageView);
        this.loader = loader;
    }

    @Override
    public void setResource(final Drawable imageDrawable) {
        if (this.view != null) {
            ((ImageView)this.view).setImageDrawable(imageDrawable);
            AdLog.debug(FogStrings.decode(""));
            // The dialog is shown only while its activity is alive, and only from the main thread
            if (!this.loader.activity.isFinishing()) {
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    // A call from a background thread throws here instead of showing the dialog,
                    // after the image has already been set.
                    throw new IllegalStateException(FogStrings.decode(""));
                }
                this.loader.dialog.show();
            }
        }
    }
}
