/*
 * Inflates or wraps the voice_activity_vip_guide layout, whose root is a RelativeLayout, and keeps
 * seven child views as typed fields, including a VideoView. The inflate overloads share one path:
 * inflate with attach false, optionally add the root to parent, then call bind. bind resolves the
 * seven ids one after another and stops at the first missing view. A returned instance therefore
 * always has every field set, and fields are final, so they keep pointing at the same views for
 * the binding's lifetime.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VipGuideBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playGuideBg;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout topDesc;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  private VipGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playGuideBg,
      @NonNull ImageView closeButton, @NonNull LinearLayout topDesc, @NonNull TextView tvUse,
      @NonNull VideoView videoView, @NonNull ImageView leftArrow, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.playGuideBg = playGuideBg;
    this.closeButton = closeButton;
    this.topDesc = topDesc;
    this.tvUse = tvUse;
    this.videoView = videoView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means the inflater returns the layout root rather than parent. bind relies
    // on that, because it casts its argument to the root's type.
    View root = inflater.inflate(R.layout.voice_activity_vip_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Seven lookups follow in this order. The first one that returns null ends the block, and
      // the later ids are never searched.
      id = R.id.voice_activity_play_guide_bg;
      ImageView playGuideBg = rootView.findViewById(id);
      if (playGuideBg == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_guide_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_guide_top_desc;
      LinearLayout topDesc = rootView.findViewById(id);
      if (topDesc == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_guide_tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_guide_video_view;
      // The generic findViewById result is cast to the declared type at assignment. A view with
      // this id that is not a VideoView would throw ClassCastException instead of breaking out.
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.voice_vip_guide_left_arrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.voice_vip_guide_right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments are
      // ImageViews, so a swap would still compile but bind the wrong views.
      return new VipGuideBinding((RelativeLayout) rootView, playGuideBg, closeButton, topDesc,
          tvUse, videoView, leftArrow, rightArrow);
    }
    // Reached only when a lookup returned null; the message joins two StringFogHelper.encode
    // results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
