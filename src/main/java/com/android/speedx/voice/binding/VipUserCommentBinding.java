/*
 * Inflates or wraps the voice_item_layout_vip_user_comment layout and exposes its LinearLayout
 * root and eight child views as typed fields, one of them the app's RoundRectImageView. Both
 * inflate overloads inflate the layout and then hand the root to bind. bind is the only way to
 * create an instance, since the constructor is private. It looks the eight ids up in a fixed order
 * and returns a binding only if every one is found; otherwise it throws NullPointerException.
 * Fields are final, so a binding keeps pointing at the same views.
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

public final class VipUserCommentBinding implements ViewBinding {
  /**
   * Kept private, with getRoot returning it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boyLayout;

  @NonNull
  public final RelativeLayout girlLayout;

  @NonNull
  public final RoundRectImageView headImage;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView decorationIcon;

  @NonNull
  public final RelativeLayout decorationShape;

  private VipUserCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boyLayout, @NonNull RelativeLayout girlLayout,
      @NonNull RoundRectImageView headImage, @NonNull TextView tipsText, @NonNull TextView ageText,
      @NonNull TextView nameText, @NonNull ImageView decorationIcon,
      @NonNull RelativeLayout decorationShape) {
    this.rootView = rootView;
    this.boyLayout = boyLayout;
    this.girlLayout = girlLayout;
    this.headImage = headImage;
    this.tipsText = tipsText;
    this.ageText = ageText;
    this.nameText = nameText;
    this.decorationIcon = decorationIcon;
    this.decorationShape = decorationShape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's return value the layout root; parent only shapes its LayoutParams
    // until it is added just below.
    View root = inflater.inflate(R.layout.voice_item_layout_vip_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUserCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants. A null at any step skips every later
      // lookup.
      id = R.id.voice_item_layout_vip_user_comment_boy_rl;
      RelativeLayout boyLayout = rootView.findViewById(id);
      if (boyLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_layout_vip_user_comment_girl_rl;
      RelativeLayout girlLayout = rootView.findViewById(id);
      if (girlLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_layout_vip_user_comment_iv_head;
      // The lookup result is cast to RoundRectImageView at assignment, so a plain ImageView under
      // this id would throw ClassCastException rather than break.
      RoundRectImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.voice_item_layout_vip_user_comment_tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.voice_item_layout_vip_user_comment_user_age;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.voice_item_layout_vip_user_comment_user_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The last two ids use a different prefix from the rest but are resolved in the same tree
      // and checked the same way.
      id = R.id.voice_mime_tab_msg_user_icon_decoration;
      ImageView decorationIcon = rootView.findViewById(id);
      if (decorationIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_icon_decoration_shape;
      RelativeLayout decorationShape = rootView.findViewById(id);
      if (decorationShape == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The arguments follow the constructor's
      // parameter order, and several share a type, so a swap would compile but would bind the
      // wrong views.
      return new VipUserCommentBinding((LinearLayout) rootView, boyLayout, girlLayout, headImage,
          tipsText, ageText, nameText, decorationIcon, decorationShape);
    }
    // Reached only through a break; the message is the concatenation of two StringFogHelper.encode
    // results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
