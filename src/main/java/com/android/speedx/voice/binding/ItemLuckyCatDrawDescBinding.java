/*
 * Gives typed access to the description text and the three RelativeLayout containers of the
 * voice_item_layout_lucky_cat_draw_desc layout. Both inflate overloads end in bind, which searches
 * the root for four ids in a fixed order. bind builds the binding only when every id resolves.
 * Otherwise it throws NullPointerException.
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

public final class ItemLuckyCatDrawDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RelativeLayout drawRoot;

  /**
   * Filled from the id voice_item_lucky_cat_draw_root. drawRoot is filled from
   * voice_item_lucky_cat_draw_main_root, so the field names do not follow the id names one to one.
   */
  @NonNull
  public final RelativeLayout drawScrollBg;

  @NonNull
  public final RelativeLayout scrollBg;

  private ItemLuckyCatDrawDescBinding(@NonNull RelativeLayout rootView, @NonNull TextView descTv,
      @NonNull RelativeLayout drawRoot, @NonNull RelativeLayout drawScrollBg,
      @NonNull RelativeLayout scrollBg) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.drawRoot = drawRoot;
    this.drawScrollBg = drawScrollBg;
    this.scrollBg = scrollBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyCatDrawDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the item's root without parent layout params, as suits a
    // view that is added later by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyCatDrawDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params without attaching.
    // attachToParent true then relies on a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.voice_item_layout_lucky_cat_draw_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyCatDrawDescBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the throw below.
    int id;
    // Each lookup searches the whole subtree under rootView. For example, a layout lacking only
    // scroll_bg passes the first three checks and then breaks out at the fourth.
    missingId: {
      id = R.id.voice_item_lucky_cat_draw_desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_cat_draw_main_root;
      RelativeLayout drawRoot = rootView.findViewById(id);
      if (drawRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_cat_draw_root;
      RelativeLayout drawScrollBg = rootView.findViewById(id);
      if (drawScrollBg == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_cat_draw_scroll_bg;
      RelativeLayout scrollBg = rootView.findViewById(id);
      if (scrollBg == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a RelativeLayout, or
      // ClassCastException is thrown.
      return new ItemLuckyCatDrawDescBinding((RelativeLayout) rootView, descTv, drawRoot,
          drawScrollBg, scrollBg);
    }
    String missingId = StringFogHelper.decode("");
    throw new NullPointerException(StringFogHelper.decode("")
        .concat(missingId));
  }
}
