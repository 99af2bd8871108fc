/*
 * Inflates or wraps the voice_activity_layout_image_preview layout and keeps its LinearLayout root
 * plus three child views as typed fields. The inflate overloads inflate the layout and then
 * delegate to bind. bind is the single point that resolves ids and decides between returning a
 * complete binding and throwing NullPointerException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final ImageView preImageView;

  @NonNull
  public final ImageView previewImage;

  private ImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedbackLayout, @NonNull ImageView preImageView,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.feedbackLayout = feedbackLayout;
    this.preImageView = preImageView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens separately so that root is
    // always the layout root handed to bind.
    View root = inflater.inflate(R.layout.voice_activity_layout_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // feedbackLayout and the root are both LinearLayouts, so only this id tells them apart; if
      // the root itself had this id, findViewById would return the root.
      id = R.id.voice_activity_feed_back_sl;
      LinearLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_pre_imag_iv;
      ImageView preImageView = rootView.findViewById(id);
      if (preImageView == null) {
        break missingId;
      }

      id = R.id.voice_image_pre_view_iv;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ImagePreviewBinding((LinearLayout) rootView, feedbackLayout, preImageView,
          previewImage);
    }
    // The thrown message is built by concatenating two StringFogHelper.encode results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
