/*
 * Binds the VIP price item layout, rooted in a LinearLayout, to typed references for eight child
 * views. The inflate overloads inflate the layout with the parent used only for layout params and
 * attach it by hand on request. Both hand the root to bind, which looks up each id in turn and
 * builds the binding or throws NullPointerException. Instances exist only through bind, so none
 * holds a null view and the final fields never change.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VipPriceItemBinding implements ViewBinding {
  /**
   * getRootView returns this as LinearLayout, and getRoot returns the same object as View.
   */
  private final LinearLayout rootView;

  public final RelativeLayout firstChargeLayout;

  public final ImageView hotImage;

  public final TextView preText;

  public final RelativeLayout contentLayout;

  public final TextView descText;

  public final LinearLayout priceLayout;

  public final TextView priceText;

  public final TextView secondPriceText;

  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private VipPriceItemBinding(LinearLayout rootView,
      RelativeLayout firstChargeLayout, ImageView hotImage,
      TextView preText, RelativeLayout contentLayout,
      TextView descText, LinearLayout priceLayout,
      TextView priceText, TextView secondPriceText) {
    this.rootView = rootView;
    this.firstChargeLayout = firstChargeLayout;
    this.hotImage = hotImage;
    this.preText = preText;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.secondPriceText = secondPriceText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static VipPriceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VipPriceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the returned View is always the item root, whether or not it is
    // then added to parent.
    View root = inflater.inflate(R.layout.voice_item_vip_price, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  public static VipPriceItemBinding bind(View rootView) {
    // Stops at the first missing view and reports it.
    String missingId;
    // The labelled block sends each failed lookup to the throw after it, with missingId already
    // set; success returns from inside the block.
    missingView: {
      // Lookups run in this order, so when several views are absent only the first is reported;
      // with hotImage and priceText both missing, hotImage is named.
      RelativeLayout firstChargeLayout = rootView.findViewById(R.id.voice_item_vip_price_first_charge_rl);
      if (firstChargeLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      ImageView hotImage = rootView.findViewById(R.id.voice_item_vip_price_hot_iv);
      if (hotImage == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView preText = rootView.findViewById(R.id.voice_item_vip_price_pre_tv);
      if (preText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      RelativeLayout contentLayout = rootView.findViewById(R.id.voice_item_vip_price_root_content_ll);
      if (contentLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView descText = rootView.findViewById(R.id.voice_item_vip_price_root_desc_tv);
      if (descText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      LinearLayout priceLayout = rootView.findViewById(R.id.voice_item_vip_price_root_ll);
      if (priceLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView priceText = rootView.findViewById(R.id.voice_item_vip_price_tv);
      if (priceText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView secondPriceText = rootView.findViewById(R.id.voice_item_vip_price_tv2);
      if (secondPriceText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      // Requires the item's root to be a LinearLayout; another root type throws ClassCastException
      // here.
      return new VipPriceItemBinding((LinearLayout) rootView, firstChargeLayout, hotImage, preText,
          contentLayout, descText, priceLayout, priceText, secondPriceText);
    }
    // The message joins a fixed StringFogHelper string with the string assigned for the missing
    // view.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
