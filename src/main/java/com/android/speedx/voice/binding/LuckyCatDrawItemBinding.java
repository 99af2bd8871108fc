/*
 * Holds the root RelativeLayout of an inflated layout together with four child views found by id:
 * three RelativeLayouts and one TextView. Callers get an instance from an inflate overload, which
 * inflates the layout and passes the result to bind, or by calling bind on a hierarchy they
 * already have. bind resolves the children one by one and returns a binding only once all four
 * exist.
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

/**
 * A view binding class for the layout {@code R.layout.voice_item_layout_lucky_cat_draw_main.xml}.
 */
public final class LuckyCatDrawItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout voiceItemLuckyCatDrawMainRoot;

  @NonNull
  public final TextView voiceItemLuckyCatDrawMainTvChance;

  @NonNull
  public final RelativeLayout voiceItemLuckyCatDrawRoot;

  @NonNull
  public final RelativeLayout voiceItemLuckyCatDrawScrollBg;

  private LuckyCatDrawItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout voiceItemLuckyCatDrawMainRoot,
      @NonNull TextView voiceItemLuckyCatDrawMainTvChance,
      @NonNull RelativeLayout voiceItemLuckyCatDrawRoot,
      @NonNull RelativeLayout voiceItemLuckyCatDrawScrollBg) {
    this.rootView = rootView;
    this.voiceItemLuckyCatDrawMainRoot = voiceItemLuckyCatDrawMainRoot;
    this.voiceItemLuckyCatDrawMainTvChance = voiceItemLuckyCatDrawMainTvChance;
    this.voiceItemLuckyCatDrawRoot = voiceItemLuckyCatDrawRoot;
    this.voiceItemLuckyCatDrawScrollBg = voiceItemLuckyCatDrawScrollBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyCatDrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyCatDrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so parent serves first for layout parameters and then as the container.
    View root = inflater.inflate(R.layout.voice_item_layout_lucky_cat_draw_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyCatDrawItemBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise fail with a NullPointerException.
    int id;
    // The id variable is reassigned before each lookup, so on a break it holds the id of the first
    // child not found; a missing child makes bind throw rather than return a binding with a null
    // field.
    missingId: {
      id = R.id.voice_item_lucky_cat_draw_main_root;
      RelativeLayout voiceItemLuckyCatDrawMainRoot = rootView.findViewById(id);
      if (voiceItemLuckyCatDrawMainRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_cat_draw_main_tv_chance;
      TextView voiceItemLuckyCatDrawMainTvChance = rootView.findViewById(id);
      if (voiceItemLuckyCatDrawMainTvChance == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_cat_draw_root;
      RelativeLayout voiceItemLuckyCatDrawRoot = rootView.findViewById(id);
      if (voiceItemLuckyCatDrawRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_cat_draw_scroll_bg;
      RelativeLayout voiceItemLuckyCatDrawScrollBg = rootView.findViewById(id);
      if (voiceItemLuckyCatDrawScrollBg == null) {
        break missingId;
      }

      // If every child is found but the root is not a RelativeLayout, this cast throws
      // ClassCastException instead of the NullPointerException below.
      return new LuckyCatDrawItemBinding((RelativeLayout) rootView, voiceItemLuckyCatDrawMainRoot,
          voiceItemLuckyCatDrawMainTvChance, voiceItemLuckyCatDrawRoot,
          voiceItemLuckyCatDrawScrollBg);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
