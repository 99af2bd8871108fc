/*
 * Wraps the drift-bottle open-tips layout. The static inflate methods build the view tree from
 * that layout and hand it to bind, which looks up seven child views by id and stores them with the
 * root in final fields. Callers get the root from getRoot and reach the children through the
 * public fields. Because bind throws when any child is absent, every field of a returned instance
 * is non-null.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class DriftBottleOpenTipsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView openBtn;

  public final LinearLayout openBtnRoot;

  public final ImageView closeIv;

  public final ImageView hyDescIv;

  public final RecyclerView commentRecycler;

  public final TextView boyOnlineNumber;

  public final TextView girlOnlineNumber;

  private DriftBottleOpenTipsBinding(RelativeLayout rootView, TextView openBtn,
      LinearLayout openBtnRoot, ImageView closeIv, ImageView hyDescIv,
      RecyclerView commentRecycler, TextView boyOnlineNumber, TextView girlOnlineNumber) {
    this.rootView = rootView;
    this.openBtn = openBtn;
    this.openBtnRoot = openBtnRoot;
    this.closeIv = closeIv;
    this.hyDescIv = hyDescIv;
    this.commentRecycler = commentRecycler;
    this.boyOnlineNumber = boyOnlineNumber;
    this.girlOnlineNumber = girlOnlineNumber;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so layout params set on the
   * layout's root element are ignored.
   */
  public static DriftBottleOpenTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  public static DriftBottleOpenTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view afterwards means the returned view is the inflated root
    // rather than the parent, which is the view bind needs. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.voice_activity_drift_bottle_open_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriftBottleOpenTipsBinding bind(View rootView) {
    // Any missing child view leaves this block and ends in the exception below.
    missingId: {
      TextView openBtn = rootView.findViewById(R.id.voice_activity_drift_bottle_open_btn);
      if (openBtn == null) {
        break missingId;
      }

      LinearLayout openBtnRoot = rootView.findViewById(R.id.voice_activity_drift_bottle_open_btn_root);
      if (openBtnRoot == null) {
        break missingId;
      }

      ImageView closeIv = rootView.findViewById(R.id.voice_activity_drift_bottle_open_tips_close_iv);
      if (closeIv == null) {
        break missingId;
      }

      ImageView hyDescIv = rootView.findViewById(R.id.voice_activity_drift_bottle_open_tips_hy_desc);
      if (hyDescIv == null) {
        break missingId;
      }

      RecyclerView commentRecycler = rootView.findViewById(R.id.voice_drift_bottle_open_tip_comment_rl);
      if (commentRecycler == null) {
        break missingId;
      }

      TextView boyOnlineNumber = rootView.findViewById(R.id.voice_view_drift_bottle_boy_online_number_tv);
      if (boyOnlineNumber == null) {
        break missingId;
      }

      TextView girlOnlineNumber = rootView.findViewById(R.id.voice_view_drift_bottle_girl_online_number_tv);
      if (girlOnlineNumber == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DriftBottleOpenTipsBinding((RelativeLayout) rootView, openBtn, openBtnRoot,
          closeIv, hyDescIv, commentRecycler, boyOnlineNumber, girlOnlineNumber);
    }
    // Reached only through a break, so this NullPointerException signals a layout that lacks one
    // of the expected children.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
