/*
 * Binds the play-guide activity layout, whose only named child is a background image, to a typed
 * reference. inflate creates the tree from the layout resource and hands it to bind, which returns
 * the binding or throws NullPointerException when the image id is not found.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class PlayGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  private PlayGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so the inflated root is
    // always what bind receives.
    View root = inflater.inflate(R.layout.voice_activity_play_guide, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayGuideBinding bind(@NonNull View rootView) {
    // A missing view jumps straight to the failure path below.
    int id;
    missingId: {
      id = R.id.voice_activity_play_guide_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new PlayGuideBinding((RelativeLayout) rootView, backgroundImage);
    }
    // Reached only when the image lookup returned null; the message joins two
    // StringFogHelper.encode results.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("")
        .concat(s));
  }
}
