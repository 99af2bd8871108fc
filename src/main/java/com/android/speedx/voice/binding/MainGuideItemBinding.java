/*
 * Binds the main-guide list item layout to typed references for its icon, title container and
 * title text. inflate builds the view tree from the layout resource and passes it to bind. bind
 * looks up the three ids in order and either returns a binding that never changes or throws
 * NullPointerException on the first missing one.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class MainGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView iconImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private MainGuideItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView iconImage, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent, when given, supplies layout params
    // while root stays the returned view.
    View root = inflater.inflate(R.layout.voice_item_layout_main_guide, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast at the end. findViewById also matches rootView
   * itself, so the title layout id may belong to the root.
   */
  @NonNull
  public static MainGuideItemBinding bind(@NonNull View rootView) {
    // Any missing view jumps straight to the shared failure path below.
    int id;
    missingId: {
      id = R.id.voice_item_main_guide_icon_iv;
      RoundRectImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.voice_item_main_guide_root;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_main_guide_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new MainGuideItemBinding((LinearLayout) rootView, iconImage, titleLayout, titleText);
    }
    // Only reached through a break; the exception message joins two StringFogHelper.encode
    // results.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("")
        .concat(s));
  }
}
