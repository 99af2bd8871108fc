/*
 * Binds one row of the voice list: a LinearLayout root with a rounded cover image, three state
 * icons, three text labels, two nested containers, an unlock container and a plain View. inflate
 * builds the row from its layout resource and hands the root to bind. bind resolves the eleven
 * children by ID one after another inside a labelled block. The first lookup that returns null
 * breaks out of the block and ends in a NullPointerException, so a partly built binding is never
 * returned. The resulting object stores every view in a final field, so the row can be updated
 * without further lookups.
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

public final class VoiceItemLayoutVoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundRectImageView, so the view under this ID must be that class or a subclass.
   * The typed local in bind relies on findViewById's generic return type and throws
   * ClassCastException for any other class.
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

  /**
   * Typed as a bare View because bind needs nothing beyond its presence; a view of any class under
   * this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private VoiceItemLayoutVoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView coverImage, @NonNull ImageView countIcon,
      @NonNull ImageView topHotIcon, @NonNull ImageView packageStateIcon,
      @NonNull TextView playCountText, @NonNull LinearLayout contentRootLayout,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull TextView countText,
      @NonNull TextView descText, @NonNull RelativeLayout unlockLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.countIcon = countIcon;
    this.topHotIcon = topHotIcon;
    this.packageStateIcon = packageStateIcon;
    this.playCountText = playCountText;
    this.contentRootLayout = contentRootLayout;
    this.rootRelativeLayout = rootRelativeLayout;
    this.countText = countText;
    this.descText = descText;
    this.unlockLayout = unlockLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemLayoutVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemLayoutVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. If attachToParent is true, the root is then added with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.voice_item_layout_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemLayoutVoiceListBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to the exception below.
    int id;
    missingId: {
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

      id = R.id.voice_item_voice_list_play_count_tv;
      TextView playCountText = rootView.findViewById(id);
      if (playCountText == null) {
        break missingId;
      }

      // findViewById checks rootView before its descendants, so if the root carries this ID, this
      // field and rootView refer to the same LinearLayout.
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

      id = R.id.voice_item_voice_list_view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The eleven non-null children reach the constructor in the same order as the fields. The
      // root cast requires a LinearLayout and throws ClassCastException for any other class.
      return new VoiceItemLayoutVoiceListBinding((LinearLayout) rootView, coverImage, countIcon,
          topHotIcon, packageStateIcon, playCountText, contentRootLayout, rootRelativeLayout,
          countText, descText, unlockLayout, divider);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
