/*
 * Binds a floating-menu layout: a LinearLayout root plus six children found by id, namely two
 * ImageViews, one LottieAnimationView from the Lottie library and three LinearLayouts. The
 * no-parent inflate overload forwards to the three-argument one, which inflates the layout and
 * hands its root to bind. bind looks the children up in a fixed order and constructs the binding
 * only when all six lookups return a view, so every public field is non-null after construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * A view binding class for the layout {@code R.layout.voice_view_layout_float_menu_view.xml}.
 */
public final class VoiceFloatMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView voiceViewFloatMenuFabGame;

  @NonNull
  public final ImageView voiceViewFloatMenuFabLuckyDraw;

  /**
   * Declared as a LottieAnimationView, so the view found under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView voiceViewFloatMenuFabMenuIcon;

  @NonNull
  public final LinearLayout voiceViewFloatMenuGame;

  @NonNull
  public final LinearLayout voiceViewFloatMenuLuckyDraw;

  /**
   * View.findViewById also matches the view it is called on, so this lookup succeeds even if the
   * id belongs to the root itself.
   */
  @NonNull
  public final LinearLayout voiceViewFloatMenuRootRl;

  private VoiceFloatMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView voiceViewFloatMenuFabGame,
      @NonNull ImageView voiceViewFloatMenuFabLuckyDraw,
      @NonNull LottieAnimationView voiceViewFloatMenuFabMenuIcon,
      @NonNull LinearLayout voiceViewFloatMenuGame,
      @NonNull LinearLayout voiceViewFloatMenuLuckyDraw,
      @NonNull LinearLayout voiceViewFloatMenuRootRl) {
    this.rootView = rootView;
    this.voiceViewFloatMenuFabGame = voiceViewFloatMenuFabGame;
    this.voiceViewFloatMenuFabLuckyDraw = voiceViewFloatMenuFabLuckyDraw;
    this.voiceViewFloatMenuFabMenuIcon = voiceViewFloatMenuFabMenuIcon;
    this.voiceViewFloatMenuGame = voiceViewFloatMenuGame;
    this.voiceViewFloatMenuLuckyDraw = voiceViewFloatMenuLuckyDraw;
    this.voiceViewFloatMenuRootRl = voiceViewFloatMenuRootRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceFloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceFloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below does the attaching, and
    // calling it with a null parent and attachToParent true would throw there.
    View root = inflater.inflate(R.layout.voice_view_layout_float_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceFloatMenuBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise fail with a NullPointerException.
    int id;
    // Lookups run in declaration order and the first null breaks out of this labeled block,
    // skipping the constructor call; later ids are then not looked up at all.
    missingId: {
      id = R.id.voice_view_float_menu_fab_game;
      ImageView voiceViewFloatMenuFabGame = rootView.findViewById(id);
      if (voiceViewFloatMenuFabGame == null) {
        break missingId;
      }

      id = R.id.voice_view_float_menu_fab_lucky_draw;
      ImageView voiceViewFloatMenuFabLuckyDraw = rootView.findViewById(id);
      if (voiceViewFloatMenuFabLuckyDraw == null) {
        break missingId;
      }

      id = R.id.voice_view_float_menu_fab_menu_icon;
      LottieAnimationView voiceViewFloatMenuFabMenuIcon = rootView.findViewById(id);
      if (voiceViewFloatMenuFabMenuIcon == null) {
        break missingId;
      }

      id = R.id.voice_view_float_menu_game;
      LinearLayout voiceViewFloatMenuGame = rootView.findViewById(id);
      if (voiceViewFloatMenuGame == null) {
        break missingId;
      }

      id = R.id.voice_view_float_menu_lucky_draw;
      LinearLayout voiceViewFloatMenuLuckyDraw = rootView.findViewById(id);
      if (voiceViewFloatMenuLuckyDraw == null) {
        break missingId;
      }

      id = R.id.voice_view_float_menu_root_rl;
      LinearLayout voiceViewFloatMenuRootRl = rootView.findViewById(id);
      if (voiceViewFloatMenuRootRl == null) {
        break missingId;
      }

      return new VoiceFloatMenuBinding((LinearLayout) rootView, voiceViewFloatMenuFabGame,
          voiceViewFloatMenuFabLuckyDraw, voiceViewFloatMenuFabMenuIcon, voiceViewFloatMenuGame,
          voiceViewFloatMenuLuckyDraw, voiceViewFloatMenuRootRl);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
