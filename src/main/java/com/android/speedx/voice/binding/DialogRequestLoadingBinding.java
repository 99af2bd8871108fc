/*
 * Gives typed access to the close icon, the loading row and the loading text of the
 * voice_dialog_layout_request_loading layout. Both inflate overloads end in bind, which checks the
 * three ids in order and throws NullPointerException at the first one that is absent. A returned
 * binding therefore always holds all three views, under a RelativeLayout root.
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

public final class DialogRequestLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final TextView loadingTv;

  private DialogRequestLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout loadingLl, @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.loadingLl = loadingLl;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog content carries no parent layout params until whoever
    // shows it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than to the inflater. That check calls
    // parent.addView, so it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.voice_dialog_layout_request_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestLoadingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the throw below.
    int id;
    // The close icon is checked first. If it is missing, neither loadingLl nor loadingTv is looked
    // up.
    missingId: {
      id = R.id.voice_dialog_request_loading_close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.voice_dialog_request_loading_ll;
      LinearLayout loadingLl = rootView.findViewById(id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.voice_dialog_request_loading_tv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the three
      // lookups have passed.
      return new DialogRequestLoadingBinding((RelativeLayout) rootView, closeIv, loadingLl,
          loadingTv);
    }
    String missingId = StringFogHelper.decode("");
    throw new NullPointerException(StringFogHelper.decode("")
        .concat(missingId));
  }
}
