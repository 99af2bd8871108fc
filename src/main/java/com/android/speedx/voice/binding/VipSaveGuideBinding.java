/*
 * Gives typed access to the voice_dialog_layout_vip_save_guide layout, whose root is a FrameLayout
 * holding a RecyclerView, a RelativeLayout and two text views. inflate creates the tree and passes
 * the root to bind; bind fetches the four views by id, stores them with the root and throws when
 * any is absent, so a returned binding never holds a null view.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * VIP挽留的引导弹窗
 */
public final class VipSaveGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view reference is bound; its adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView interestRecyerview;

  @NonNull
  public final RelativeLayout interestRl;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final TextView refuseTv;

  private VipSaveGuideBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView interestRecyerview, @NonNull RelativeLayout interestRl,
      @NonNull TextView openTv, @NonNull TextView refuseTv) {
    this.rootView = rootView;
    this.interestRecyerview = interestRecyerview;
    this.interestRl = interestRl;
    this.openTv = openTv;
    this.refuseTv = refuseTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSaveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSaveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_dialog_layout_vip_save_guide, parent, false);
    if (attachToParent) {
      // Runs after inflation so root stays the FrameLayout from the layout; a null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSaveGuideBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException if a required view is missing.
    String missingId;
    // A failed lookup assigns missingId and breaks to the throw below; e.g. if only openTv is
    // missing, the recycler and container are found first, then the break skips refuseTv.
    missingId: {
      RecyclerView interestRecyerview = rootView.findViewById(R.id.voice_dialog_vip_save_guide_interest_recyerview);
      if (interestRecyerview == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      RelativeLayout interestRl = rootView.findViewById(R.id.voice_dialog_vip_save_guide_interest_rl);
      if (interestRl == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      TextView openTv = rootView.findViewById(R.id.voice_dialog_vip_save_guide_open_tv);
      if (openTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      TextView refuseTv = rootView.findViewById(R.id.voice_dialog_vip_save_guide_refuse_tv);
      if (refuseTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      return new VipSaveGuideBinding((FrameLayout) rootView, interestRecyerview, interestRl, openTv,
          refuseTv);
    }
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
