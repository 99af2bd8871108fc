/*
 * Binds a list-item layout whose LinearLayout root holds seven required children and exposes them
 * as public final fields: a bottom view, live and read count texts, content and title texts, and
 * two icons. The inflate overloads build the view tree and hand it to bind. bind resolves each
 * child by ID and throws if any lookup fails, so every field of a returned binding is set.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ContentListRightImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as a plain View, because bind accepts whatever view class is found under this ID.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView liveCountText;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView descIcon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView titleText;

  private ContentListRightImgBinding(@NonNull LinearLayout rootLayout, @NonNull View bottomView,
      @NonNull TextView liveCountText, @NonNull TextView readCountText,
      @NonNull TextView contentText, @NonNull ImageView descIcon, @NonNull ImageView likeIcon,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.bottomView = bottomView;
    this.liveCountText = liveCountText;
    this.readCountText = readCountText;
    this.contentText = contentText;
    this.descIcon = descIcon;
    this.likeIcon = likeIcon;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ContentListRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below; passing parent here only lets it supply layout params.
    // If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.voice_item_layout_content_list_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListRightImgBinding bind(@NonNull View rootView) {
    // Every child view is required; a missing one ends in a NullPointerException.
    int id;
    // Lookups run in field order, and the first null breaks out to the throw, so no later IDs are
    // searched once one is missing.
    missingId: {
      id = R.id.voice_item_content_list_bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.voice_item_content_list_right_live_count_tv;
      TextView liveCountText = rootView.findViewById(id);
      if (liveCountText == null) {
        break missingId;
      }

      id = R.id.voice_item_content_list_right_read_count_tv;
      TextView readCountText = rootView.findViewById(id);
      if (readCountText == null) {
        break missingId;
      }

      id = R.id.voice_item_fun_content_right_content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.voice_item_fun_content_right_desc_iv;
      ImageView descIcon = rootView.findViewById(id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_fun_content_right_like_iv;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_fun_content_right_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ContentListRightImgBinding((LinearLayout) rootView, bottomView, liveCountText,
          readCountText, contentText, descIcon, likeIcon, titleText);
    }
    // Only reached after a break, which means one child could not be found.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(s));
  }
}
