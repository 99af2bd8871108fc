/*
 * Gives typed access to the views of the game center layout, so callers do not repeat id lookups.
 * Both inflate overloads build the view tree from the layout resource and pass it to bind. bind
 * looks up seven required views by id and returns a binding only when all of them are found;
 * otherwise it throws a NullPointerException. All fields are final and set once in the private
 * constructor, so each binding belongs to exactly one inflated tree.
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

public final class GameCenterBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is separate from the public root field,
   * which is looked up by its own id inside the tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gameLineFirst;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout plane;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout tetris;

  @NonNull
  public final LinearLayout ttfe;

  @NonNull
  public final LinearLayout wuziqi;

  private GameCenterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout gameLineFirst,
      @NonNull ImageView iv, @NonNull LinearLayout plane, @NonNull RelativeLayout root,
      @NonNull LinearLayout tetris, @NonNull LinearLayout ttfe, @NonNull LinearLayout wuziqi) {
    this.rootView = rootView;
    this.gameLineFirst = gameLineFirst;
    this.iv = iv;
    this.plane = plane;
    this.root = root;
    this.tetris = tetris;
    this.ttfe = ttfe;
    this.wuziqi = wuziqi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView below lets a parent supply layout parameters while
    // the caller's flag decides attachment. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.voice_activity_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.voice_activity_game_center_game_line_first;
      LinearLayout gameLineFirst = rootView.findViewById(id);
      if (gameLineFirst == null) {
        break missingId;
      }

      id = R.id.voice_activity_game_center_iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.voice_activity_game_center_plane;
      LinearLayout plane = rootView.findViewById(id);
      if (plane == null) {
        break missingId;
      }

      id = R.id.voice_activity_game_center_root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.voice_activity_game_center_tetris;
      LinearLayout tetris = rootView.findViewById(id);
      if (tetris == null) {
        break missingId;
      }

      id = R.id.voice_activity_game_center_ttfe;
      LinearLayout ttfe = rootView.findViewById(id);
      if (ttfe == null) {
        break missingId;
      }

      id = R.id.voice_activity_game_center_wuziqi;
      LinearLayout wuziqi = rootView.findViewById(id);
      if (wuziqi == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast expects the layout's top element to
      // be a RelativeLayout; any other type fails here with ClassCastException.
      return new GameCenterBinding((RelativeLayout) rootView, gameLineFirst, iv, plane, root,
          tetris, ttfe, wuziqi);
    }
    // Reached only through a break, so id holds the identifier of the first view that came back
    // null.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
