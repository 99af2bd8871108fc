/*
 * Binds ivPreview of ImagePreviewActivity by id and clears it in unbind. The lookup fails at bind
 * time when the id is missing or the view is not an ImageView.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    private ImagePreviewActivity target;

    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
        this.target = target;

        target.ivPreview = Utils.findRequiredViewAsType(
                source, R.id.voice_image_pre_view_iv, StringFogHelper.encode(""), ImageView.class);
    }

    @Override
    public void unbind() {
        ImagePreviewActivity target = this.target;
        if (target == null) {
            // Because target is nulled after the first call, a second unbind throws
            // IllegalStateException.
            throw new IllegalStateException(StringFogHelper.encode(""));
        }
        this.target = null;

        target.ivPreview = null;
    }
}
