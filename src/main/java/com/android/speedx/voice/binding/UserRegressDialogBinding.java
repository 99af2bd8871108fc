/*
 * Binds the user-regress dialog layout. inflate creates the tree without attaching it, optionally
 * adds it to a parent, and delegates to bind. bind resolves four required children in order and
 * either builds the holder or throws a NullPointerException for the first child that is absent.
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

/**
 * The fields are final and filled only by bind, after every lookup has succeeded.
 */
public final class UserRegressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout sureLayout;

  @NonNull
  public final TextView titleText;

  private UserRegressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView topIcon, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout sureLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.closeIcon = closeIcon;
    this.sureLayout = sureLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent, while the
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.voice_dialog_layout_user_regress_for_free, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegressDialogBinding bind(@NonNull View rootView) {
    // Each missing view sets the message suffix and leaves the block.
    int id;
    String missingId;
    missingId: {
      // Lookups run in the order top icon, close icon, sure layout, title. The first null one
      // decides the reported suffix.
      id = R.id.voice_dialog_lucky_cat_top_icon;
      ImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_dialog_user_regress_tip_close_iv;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_dialog_user_regress_tip_sure_tv;
      // Typed as RelativeLayout, so the view under this id must be a RelativeLayout or subclass,
      // otherwise the assignment throws ClassCastException.
      RelativeLayout sureLayout = rootView.findViewById(id);
      if (sureLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_dialog_user_regress_tip_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new UserRegressDialogBinding((RelativeLayout) rootView, topIcon, closeIcon,
          sureLayout, titleText);
    }
    // Reached only after a break, and the message ends with the missing view's suffix.
    throw new NullPointerException(StringFogHelper.encode("")
        .concat(missingId));
  }
}
