/*
 * Wraps the voice_dialog_layout_vip_save_coupons layout in nine typed view fields under a
 * FrameLayout root: an auto-open container and its text, a close icon, two count-down texts, three
 * price texts and a tips text. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves every id in declaration order and builds the binding only if all nine are
 * found; otherwise it throws NullPointerException. Fields are final, so a binding always refers to
 * the views of the root it was built from.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * @Description: vip优惠减免弹窗
 */
public final class VipSaveCouponsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout autoOpenRoot;

  @NonNull
  public final TextView autoOpenTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countDownDescTv;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView currentPriceTv;

  @NonNull
  public final TextView prePriceTv;

  @NonNull
  public final TextView reducePriceTv;

  @NonNull
  public final TextView tipsTv;

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout root widened to View, as ViewBinding requires.
    return getRootView();
  }

  private VipSaveCouponsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout autoOpenRoot, @NonNull TextView autoOpenTv,
      @NonNull ImageView closeIv, @NonNull TextView countDownDescTv, @NonNull TextView countDownTv,
      @NonNull TextView currentPriceTv, @NonNull TextView prePriceTv, @NonNull TextView reducePriceTv,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.autoOpenRoot = autoOpenRoot;
    this.autoOpenTv = autoOpenTv;
    this.closeIv = closeIv;
    this.countDownDescTv = countDownDescTv;
    this.countDownTv = countDownTv;
    this.currentPriceTv = currentPriceTv;
    this.prePriceTv = prePriceTv;
    this.reducePriceTv = reducePriceTv;
    this.tipsTv = tipsTv;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static VipSaveCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSaveCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the FrameLayout root that bind casts; the parent, if
    // any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.voice_dialog_layout_vip_save_coupons, parent, false);
    // Attaching is done by hand so bind still receives the root, not the parent; a null parent
    // with a true flag fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSaveCouponsBinding bind(@NonNull View rootView) {
    // Nine lookups run in order, and the first null breaks out of this block. For example, if
    // countDownTv (fifth) is missing, four lookups have succeeded, the last four are skipped and
    // the throw follows.
    missingId: {
      RelativeLayout autoOpenRoot = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_auto_open_root);
      if (autoOpenRoot == null) {
        break missingId;
      }

      TextView autoOpenTv = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_auto_open_tv);
      if (autoOpenTv == null) {
        break missingId;
      }

      ImageView closeIv = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_close_iv);
      if (closeIv == null) {
        break missingId;
      }

      // countDownDescTv and countDownTv are two separate text views, each checked on its own.
      TextView countDownDescTv = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_count_down_desc_tv);
      if (countDownDescTv == null) {
        break missingId;
      }

      TextView countDownTv = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_count_down_tv);
      if (countDownTv == null) {
        break missingId;
      }

      // Three price texts, current, previous and reduced, are each looked up and null-checked
      // separately.
      TextView currentPriceTv = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_current_price_tv);
      if (currentPriceTv == null) {
        break missingId;
      }

      TextView prePriceTv = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_pre_price_tv);
      if (prePriceTv == null) {
        break missingId;
      }

      TextView reducePriceTv = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_reduce_price_tv);
      if (reducePriceTv == null) {
        break missingId;
      }

      TextView tipsTv = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_tips_tv);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and is reached only after all nine views are found.
      return new VipSaveCouponsBinding((FrameLayout) rootView, autoOpenRoot, autoOpenTv, closeIv,
          countDownDescTv, countDownTv, currentPriceTv, prePriceTv, reducePriceTv, tipsTv);
    }
    // Both helper arguments are constant, so the exception text is the same for any absent view.
    String missingId = StringFogHelper.decrypt("");
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingId));
  }
}
