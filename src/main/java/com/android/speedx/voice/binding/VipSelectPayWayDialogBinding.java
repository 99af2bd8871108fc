/*
 * Wraps the VIP pay-way dialog layout. Both inflate overloads inflate it and pass the root to
 * bind. bind looks up eight child views by id: close button, pay text, ali icon and root, wx icon
 * and root, price text and time text. It stops at the first one that is missing and throws. Only
 * when all are found does it build the binding, with the root cast to RelativeLayout and every
 * field set once as final.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VipSelectPayWayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView payText;

  @NonNull
  public final ImageView aliIcon;

  /**
   * A RelativeLayout holding the ali option, separate from the aliIcon image inside the same
   * layout.
   */
  @NonNull
  public final RelativeLayout aliRoot;

  @NonNull
  public final ImageView wxIcon;

  /**
   * The wx counterpart of aliRoot, a RelativeLayout separate from wxIcon.
   */
  @NonNull
  public final RelativeLayout wxRoot;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  private VipSelectPayWayDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView payText, @NonNull ImageView aliIcon, @NonNull RelativeLayout aliRoot,
      @NonNull ImageView wxIcon, @NonNull RelativeLayout wxRoot, @NonNull TextView priceText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.payText = payText;
    this.aliIcon = aliIcon;
    this.aliRoot = aliRoot;
    this.wxIcon = wxIcon;
    this.wxRoot = wxRoot;
    this.priceText = priceText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSelectPayWayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSelectPayWayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply, then added below if asked. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.voice_dialog_layout_vip_select_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSelectPayWayDialogBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.voice_dialog_vip_select_close_iv;
      // Lookups run in field order. For example, if both the pay text and the price text are
      // missing, the search stops at the pay text and id holds the pay text's id.
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.voice_dialog_vip_select_pay_tv;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_vip_select_pay_way_ali_iv;
      ImageView aliIcon = rootView.findViewById(id);
      if (aliIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_vip_select_pay_way_ali_root;
      RelativeLayout aliRoot = rootView.findViewById(id);
      if (aliRoot == null) {
        break missingId;
      }

      id = R.id.voice_dialog_vip_select_pay_way_wx_iv;
      ImageView wxIcon = rootView.findViewById(id);
      if (wxIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_vip_select_pay_way_wx_root;
      RelativeLayout wxRoot = rootView.findViewById(id);
      if (wxRoot == null) {
        break missingId;
      }

      id = R.id.voice_dialog_vip_select_price_tv;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_vip_select_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new VipSelectPayWayDialogBinding((RelativeLayout) rootView, closeButton, payText,
          aliIcon, aliRoot, wxIcon, wxRoot, priceText, timeText);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }

}
