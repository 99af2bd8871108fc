/*
 * Inflates or wraps the voice_activity_cm_game layout and keeps typed references to its
 * LinearLayout root and its two child views, so callers avoid repeated findViewById calls. Both
 * inflate overloads end in bind, which looks the children up by id and either builds the binding
 * or throws. The constructor is private, so bind is the only way to get an instance.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class CmGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gameCenterIv;

  @NonNull
  public final RelativeLayout gameCenterRoot;

  private CmGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameCenterIv,
      @NonNull RelativeLayout gameCenterRoot) {
    this.rootView = rootView;
    this.gameCenterIv = gameCenterIv;
    this.gameCenterRoot = gameCenterRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached anywhere and has no parent to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply the root's LayoutParams, and it makes the
    // inflater return the layout root rather than parent. That is why bind gets the right view;
    // the root is added by hand only when asked.
    View root = inflater.inflate(R.layout.voice_activity_cm_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.voice_activity_game_center_iv;
      ImageView gameCenterIv = rootView.findViewById(id);
      if (gameCenterIv == null) {
        break missingId;
      }

      id = R.id.voice_activity_game_center_root;
      RelativeLayout gameCenterRoot = rootView.findViewById(id);
      if (gameCenterRoot == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException even
      // after both lookups succeed.
      return new CmGameBinding((LinearLayout) rootView, gameCenterIv, gameCenterRoot);
    }
    // Reached only through a break; the message joins two StringFogHelper.encode results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
