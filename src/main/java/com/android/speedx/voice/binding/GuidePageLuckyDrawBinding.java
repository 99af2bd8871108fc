/*
 * Wraps the voice_layout_guide_page_lucky_draw layout, whose RelativeLayout root holds a close
 * icon and three text views, as typed final fields. bind resolves each child by id from the given
 * root and either returns a complete binding or throws. inflate is a shortcut that creates the
 * tree first, optionally adds it to a parent, then calls bind.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class GuidePageLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView goText;

  @NonNull
  public final TextView titleText;

  private GuidePageLuckyDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView descText, @NonNull TextView goText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.descText = descText;
    this.goText = goText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePageLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePageLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout parameters from the parent while inflate
    // still returns the new root.
    View root = inflater.inflate(R.layout.voice_layout_guide_page_lucky_draw, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePageLuckyDrawBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and ends in the exception below.
    int id;
    // Children are checked one by one; the first null result breaks out of the block, so later
    // lookups do not run.
    missingId: {
      id = R.id.voice_layout_guide_page_lucky_draw_close_iv;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.voice_layout_guide_page_lucky_draw_desc1;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.voice_layout_guide_page_lucky_draw_go_tv;
      TextView goText = rootView.findViewById(id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.voice_layout_guide_page_lucky_draw_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Every child was found, so each field of the new binding is non-null; the root cast
      // requires a RelativeLayout.
      return new GuidePageLuckyDrawBinding((RelativeLayout) rootView, closeIcon, descText,
          goText, titleText);
    }
    // Reached only when a lookup above returned null.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
