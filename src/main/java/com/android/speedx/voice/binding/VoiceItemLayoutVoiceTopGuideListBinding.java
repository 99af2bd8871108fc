/*
 * Binds the top guide variant of the voice list row. Its LinearLayout root carries the same eleven
 * children as the plain list row, plus a collection count label, a package state label and an
 * unlock root container. inflate builds the row from its own layout resource and passes it to
 * bind. bind checks all fourteen IDs in order under the root, leaves the labelled block at the
 * first null and throws NullPointerException. When every lookup succeeds, bind passes the views to
 * the private constructor, which fills the final fields that callers read directly.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class VoiceItemLayoutVoiceTopGuideListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This label is checked first in bind, so a layout missing it fails before any of the shared
   * child IDs are looked up.
   */
  @NonNull
  public final TextView collectionCountText;

  /**
   * The cover view must be a RoundRectImageView or a subclass; the typed local in bind throws
   * ClassCastException when the inflated view is a plain ImageView.
   */
  @NonNull
  public final RoundRectImageView coverImage;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final ImageView topHotIcon;

  @NonNull
  public final ImageView packageStateIcon;

  @NonNull
  public final TextView packageStateText;

  @NonNull
  public final TextView playCountText;

  @NonNull
  public final LinearLayout contentRootLayout;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RelativeLayout unlockLayout;

  @NonNull
  public final LinearLayout unlockRootLayout;

  /**
   * Typed as a bare View: bind only requires that some view with this ID exists.
   */
  @NonNull
  public final View divider;

  private VoiceItemLayoutVoiceTopGuideListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectionCountText, @NonNull RoundRectImageView coverImage,
      @NonNull ImageView countIcon, @NonNull ImageView topHotIcon,
      @NonNull ImageView packageStateIcon, @NonNull TextView packageStateText,
      @NonNull TextView playCountText, @NonNull LinearLayout contentRootLayout,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull TextView countText,
      @NonNull TextView descText, @NonNull RelativeLayout unlockLayout,
      @NonNull LinearLayout unlockRootLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.collectionCountText = collectionCountText;
    this.coverImage = coverImage;
    this.countIcon = countIcon;
    this.topHotIcon = topHotIcon;
    this.packageStateIcon = packageStateIcon;
    this.packageStateText = packageStateText;
    this.playCountText = playCountText;
    this.contentRootLayout = contentRootLayout;
    this.rootRelativeLayout = rootRelativeLayout;
    this.countText = countText;
    this.descText = descText;
    this.unlockLayout = unlockLayout;
    this.unlockRootLayout = unlockRootLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemLayoutVoiceTopGuideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemLayoutVoiceTopGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters during inflation but does not receive the root here.
    // The addView below attaches the root when attachToParent is true, and it needs a non-null
    // parent to do so.
    View root = inflater.inflate(R.layout.voice_item_layout_voice_top_guide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemLayoutVoiceTopGuideListBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so at a break it holds the ID of the child whose lookup
    // returned null. The statements after the block then build and throw the NullPointerException.
    missingId: {
      id = R.id.voice_item_voice_list_collection_count_tv;
      TextView collectionCountText = rootView.findViewById(id);
      if (collectionCountText == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_iv;
      RoundRectImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_iv_count;
      ImageView countIcon = rootView.findViewById(id);
      if (countIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_iv_top_hot;
      ImageView topHotIcon = rootView.findViewById(id);
      if (topHotIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_package_state_iv;
      ImageView packageStateIcon = rootView.findViewById(id);
      if (packageStateIcon == null) {
        break missingId;
      }

      // This label is required alongside packageStateIcon, so a layout that provides only the icon
      // fails here. The plain list row's binding never looks up this ID and would accept such a
      // layout.
      id = R.id.voice_item_voice_list_package_state_tv;
      TextView packageStateText = rootView.findViewById(id);
      if (packageStateText == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_play_count_tv;
      TextView playCountText = rootView.findViewById(id);
      if (playCountText == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_root;
      LinearLayout contentRootLayout = rootView.findViewById(id);
      if (contentRootLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_root_rl;
      RelativeLayout rootRelativeLayout = rootView.findViewById(id);
      if (rootRelativeLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_unlock_rl;
      RelativeLayout unlockLayout = rootView.findViewById(id);
      if (unlockLayout == null) {
        break missingId;
      }

      // unlockRootLayout is looked up separately from unlockLayout, so the layout must define both
      // IDs for bind to succeed.
      id = R.id.voice_item_voice_list_unlock_root;
      LinearLayout unlockRootLayout = rootView.findViewById(id);
      if (unlockRootLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_list_view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The fourteen children are passed to the constructor in field order. The root itself must
      // be a LinearLayout, or this cast throws ClassCastException.
      return new VoiceItemLayoutVoiceTopGuideListBinding((LinearLayout) rootView, collectionCountText, coverImage,
          countIcon, topHotIcon, packageStateIcon, packageStateText, playCountText, contentRootLayout,
          rootRelativeLayout, countText, descText, unlockLayout, unlockRootLayout, divider);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
