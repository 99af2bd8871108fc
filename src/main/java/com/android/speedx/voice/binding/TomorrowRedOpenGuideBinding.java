/*
 * Gives typed access to the two images of the voice_layout_guide_page_tomorrow_red_no_open layout:
 * a close image and an open image. inflate creates the view and passes its root to bind, which
 * finds both images and wraps them with the root, throwing instead of returning a partial binding.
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

public final class TomorrowRedOpenGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tomorrowRedPackageOpenCloseIv;

  @NonNull
  public final ImageView tomorrowRedPackageOpenIv;

  private TomorrowRedOpenGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tomorrowRedPackageOpenCloseIv,
      @NonNull ImageView tomorrowRedPackageOpenIv) {
    this.rootView = rootView;
    this.tomorrowRedPackageOpenCloseIv = tomorrowRedPackageOpenCloseIv;
    this.tomorrowRedPackageOpenIv = tomorrowRedPackageOpenIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the inflated layout root when the
    // binding was created through inflate.
    return rootView;
  }

  @NonNull
  public static TomorrowRedOpenGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TomorrowRedOpenGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it is still passed so the root's layout params are resolved for it,
    // while attaching waits for the check below.
    View root = inflater.inflate(R.layout.voice_layout_guide_page_tomorrow_red_no_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TomorrowRedOpenGuideBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException if a required view is missing.
    String missingId;
    // With two lookups the block exits early on the first null: a missing close image leaves the
    // open image unsearched and its missingId branch never taken.
    missingId: {
      ImageView tomorrowRedPackageOpenCloseIv;
      tomorrowRedPackageOpenCloseIv = rootView.findViewById(R.id.voice_guide_tomorrow_red_package_open_close_iv);
      if (tomorrowRedPackageOpenCloseIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      ImageView tomorrowRedPackageOpenIv = rootView.findViewById(R.id.voice_guide_tomorrow_red_package_open_iv);
      if (tomorrowRedPackageOpenIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      // Requires the root to be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new TomorrowRedOpenGuideBinding((RelativeLayout) rootView,
          tomorrowRedPackageOpenCloseIv, tomorrowRedPackageOpenIv);
    }
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
