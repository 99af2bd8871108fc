/*
 * Holds the text view and three RelativeLayout containers of the
 * voice_item_layout_lucky_cat_draw_empty layout, whose root is also a RelativeLayout. Use inflate
 * to create and bind in one call, or bind to wrap a tree that already exists. bind succeeds only
 * when all four ids resolve at or beneath the root.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class LuckyCatDrawEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout mainRoot;

  @NonNull
  public final RelativeLayout drawRoot;

  @NonNull
  public final RelativeLayout scrollBg;

  private LuckyCatDrawEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull RelativeLayout mainRoot, @NonNull RelativeLayout drawRoot,
      @NonNull RelativeLayout scrollBg) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.mainRoot = mainRoot;
    this.drawRoot = drawRoot;
    this.scrollBg = scrollBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyCatDrawEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyCatDrawEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because inflate with attach true
    // returns the parent, not this layout's root.
    View root = inflater.inflate(R.layout.voice_item_layout_lucky_cat_draw_empty, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyCatDrawEmptyBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and ends in the exception below.
    int id;
    // The four lookups go in a fixed order, each ending the block on a null result.
    missingId: {
      id = R.id.voice_item_lucky_cat_draw_empty_tv;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_cat_draw_main_root;
      RelativeLayout mainRoot = rootView.findViewById(id);
      if (mainRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_cat_draw_root;
      RelativeLayout drawRoot = rootView.findViewById(id);
      if (drawRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_cat_draw_scroll_bg;
      RelativeLayout scrollBg = rootView.findViewById(id);
      if (scrollBg == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top view is a
      // RelativeLayout.
      return new LuckyCatDrawEmptyBinding((RelativeLayout) rootView, emptyText, mainRoot, drawRoot,
          scrollBg);
    }
    // Only a break from the block above reaches here, so no binding escapes with a missing view.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
