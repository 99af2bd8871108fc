/*
 * Gives typed access to the views of the voice_view_float_window_mine_collection layout. These are
 * a countdown area, a back control, a RecyclerView, a collect container and a pack-up button. Both
 * inflate overloads end in bind, which looks up seven ids in order and builds the binding only
 * when all are found. The RelativeLayout root is stored twice, once in the private rootView used
 * by getRoot and once in the public collectionLayout field. Both therefore name one object, and a
 * change made through either is seen through the other.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ViewFloatWindowMineCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** The root of the collection panel, holding every view of it. */
  @NonNull
  public final RelativeLayout collectionLayout;

  /**
   * Filled from the id voice_float_count_down_root. countDownRootBg comes from
   * voice_float_count_down_root_bg, a separate view.
   */
  @NonNull
  public final RelativeLayout countDownRoot;

  @NonNull
  public final RelativeLayout countDownRootBg;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final RelativeLayout maxDelayBack;

  /**
   * RecyclerView found at voice_float_max_delay_rl. Its adapter and layout manager are not set by
   * this binding.
   */
  @NonNull
  public final RecyclerView maxDelayRl;

  @NonNull
  public final RelativeLayout maxMineCollect;

  @NonNull
  public final LinearLayout packUpWindowBtn;

  private ViewFloatWindowMineCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countDownRoot, @NonNull RelativeLayout countDownRootBg,
      @NonNull TextView countDownTv, @NonNull RelativeLayout maxDelayBack,
      @NonNull RecyclerView maxDelayRl, @NonNull RelativeLayout maxMineCollect,
      @NonNull LinearLayout packUpWindowBtn) {
    this.rootView = rootView;
    // collectionLayout is not looked up by id. It takes the same root object, so it is never a
    // separate child view and bind has no lookup for it.
    this.collectionLayout = rootView;
    this.countDownRoot = countDownRoot;
    this.countDownRootBg = countDownRootBg;
    this.countDownTv = countDownTv;
    this.maxDelayBack = maxDelayBack;
    this.maxDelayRl = maxDelayRl;
    this.maxMineCollect = maxMineCollect;
    this.packUpWindowBtn = packUpWindowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatWindowMineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the panel's root has no layout params from a parent, which leaves them to
    // the code that places the panel.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatWindowMineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params. If attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.voice_view_float_window_mine_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatWindowMineCollectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the throw below.
    int id;
    // Lookups run from the countdown views through to the pack-up button and stop at the first id
    // not found. For example, a layout lacking only voice_float_max_delay_rl fails after four
    // successful lookups, and the last two ids are never tried.
    missingId: {
      id = R.id.voice_float_count_down_root;
      RelativeLayout countDownRoot = rootView.findViewById(id);
      if (countDownRoot == null) {
        break missingId;
      }

      id = R.id.voice_float_count_down_root_bg;
      RelativeLayout countDownRootBg = rootView.findViewById(id);
      if (countDownRootBg == null) {
        break missingId;
      }

      id = R.id.voice_float_count_down_tv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.voice_float_max_delay_back;
      RelativeLayout maxDelayBack = rootView.findViewById(id);
      if (maxDelayBack == null) {
        break missingId;
      }

      id = R.id.voice_float_max_delay_rl;
      RecyclerView maxDelayRl = rootView.findViewById(id);
      if (maxDelayRl == null) {
        break missingId;
      }

      id = R.id.voice_float_max_mine_collect;
      RelativeLayout maxMineCollect = rootView.findViewById(id);
      if (maxMineCollect == null) {
        break missingId;
      }

      id = R.id.voice_float_max_pack_up_window_btn;
      LinearLayout packUpWindowBtn = rootView.findViewById(id);
      if (packUpWindowBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and that one reference fills both rootView and
      // collectionLayout in the constructor. A root of another type throws ClassCastException.
      return new ViewFloatWindowMineCollectionBinding((RelativeLayout) rootView, countDownRoot,
          countDownRootBg, countDownTv, maxDelayBack, maxDelayRl, maxMineCollect, packUpWindowBtn);
    }
    String missingId = StringFogHelper.decode("");
    throw new NullPointerException(StringFogHelper.decode("")
        .concat(missingId));
  }
}
