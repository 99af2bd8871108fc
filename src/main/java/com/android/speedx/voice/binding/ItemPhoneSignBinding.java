/*
 * Gives typed access to the seven views of the voice_item_layout_phone_sign layout. These are an
 * icon, two divider views, two text views and two inner containers under a LinearLayout root. Both
 * inflate overloads hand the inflated tree to bind. bind resolves each id in turn and either
 * builds the binding or throws NullPointerException at the first missing one. No view is ever left
 * null in a returned binding.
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

public final class ItemPhoneSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView descIv;

  /**
   * Typed as a plain View, so any view class placed at voice_item_phone_sign_line_left or
   * line_right satisfies the lookup.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView notSignTvDesc;

  @NonNull
  public final LinearLayout rootLl;

  /**
   * Filled from the id voice_item_phone_sign_root_view. rootLl comes from
   * voice_item_phone_sign_root_ll, and neither is the binding's own root.
   */
  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final TextView startTv;

  private ItemPhoneSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView descIv,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull TextView notSignTvDesc,
      @NonNull LinearLayout rootLl, @NonNull RelativeLayout rootRl, @NonNull TextView startTv) {
    this.rootView = rootView;
    this.descIv = descIv;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.notSignTvDesc = notSignTvDesc;
    this.rootLl = rootLl;
    this.rootRl = rootRl;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so it carries no parent layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching happens below, where a true
    // attachToParent with a null parent would fail in addView.
    View root = inflater.inflate(R.layout.voice_item_layout_phone_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneSignBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the throw below.
    int id;
    // The seven ids are checked in the same order as the constructor's parameters. The first one
    // that is not found ends the search before any later id is tried.
    missingId: {
      id = R.id.voice_item_phone_sign_iv_desc;
      ImageView descIv = rootView.findViewById(id);
      if (descIv == null) {
        break missingId;
      }

      id = R.id.voice_item_phone_sign_line_left;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.voice_item_phone_sign_line_right;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.voice_item_phone_sign_not_sign_tv_desc;
      TextView notSignTvDesc = rootView.findViewById(id);
      if (notSignTvDesc == null) {
        break missingId;
      }

      id = R.id.voice_item_phone_sign_root_ll;
      LinearLayout rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.voice_item_phone_sign_root_view;
      RelativeLayout rootRl = rootView.findViewById(id);
      if (rootRl == null) {
        break missingId;
      }

      id = R.id.voice_item_phone_sign_start_tv;
      TextView startTv = rootView.findViewById(id);
      if (startTv == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout. A different root type throws
      // ClassCastException even though all seven views were found.
      return new ItemPhoneSignBinding((LinearLayout) rootView, descIv, lineLeft, lineRight,
          notSignTvDesc, rootLl, rootRl, startTv);
    }
    String missingId = StringFogHelper.decode("");
    throw new NullPointerException(StringFogHelper.decode("")
        .concat(missingId));
  }
}
