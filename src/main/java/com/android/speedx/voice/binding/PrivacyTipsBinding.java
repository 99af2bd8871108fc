/*
 * Holds typed references to the cancelTv, descTv and sureTv text views of the
 * voice_dialog_layout_privacy_tips layout under a RelativeLayout root. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves the three ids in order and either
 * returns a binding or throws NullPointerException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * @Description: 隐私政策提示
 */
public final class PrivacyTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView sureTv;

  @Override
  @NonNull
  public View getRoot() {
    // Same object as getRootView, but typed as View to satisfy ViewBinding.
    return getRootView();
  }

  private PrivacyTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView descTv, @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.descTv = descTv;
    this.sureTv = sureTv;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PrivacyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind; the parent only shapes
    // layout params here.
    View root = inflater.inflate(R.layout.voice_dialog_layout_privacy_tips, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyTipsBinding bind(@NonNull View rootView) {
    // Any null lookup breaks to the throw below and skips the rest; a missing cancelTv means
    // descTv and sureTv are never searched.
    missingId: {
      TextView cancelTv = rootView.findViewById(R.id.voice_dialog_voice_privacy_tips_cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      TextView descTv = rootView.findViewById(R.id.voice_dialog_voice_privacy_tips_desc_tv);
      if (descTv == null) {
        break missingId;
      }

      TextView sureTv = rootView.findViewById(R.id.voice_dialog_voice_privacy_tips_sure_tv);
      if (sureTv == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root and happens only after all three lookups succeed.
      return new PrivacyTipsBinding((RelativeLayout) rootView, cancelTv, descTv, sureTv);
    }
    String missingId = StringFogHelper.decrypt("");
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingId));
  }
}
