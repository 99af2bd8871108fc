/*
 * Collects the views of the voice_dialog_layout_user_regress_for_mystery dialog layout: a top
 * icon, a close icon, a confirm container and a title text. Inflating runs through bind, which
 * resolves each view by id in that order and either returns a binding holding all four plus the
 * root or throws a NullPointerException whose message depends on the first one missing.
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
 * 玄学用户回流弹窗
 */
public final class UserRegressTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView luckyCatIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as RelativeLayout even though its id ends in _tv, so it has no setText; bind requires
   * the view under that id to be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout sureLayout;

  @NonNull
  public final TextView titleText;

  private UserRegressTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView luckyCatIcon, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout sureLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.luckyCatIcon = luckyCatIcon;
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
  public static UserRegressTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller decides where the dialog content is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegressTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.voice_dialog_layout_user_regress_for_mystery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegressTipBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException if a required view is missing.
    String missingId;
    // Each null check records its own missingId value and leaves the block at once, so at most one
    // value is ever set before the throw.
    missingId: {
      ImageView luckyCatIcon = rootView.findViewById(R.id.voice_dialog_lucky_cat_top_icon);
      if (luckyCatIcon == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      ImageView closeIcon = rootView.findViewById(R.id.voice_dialog_user_regress_tip_close_iv);
      if (closeIcon == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      RelativeLayout sureLayout = rootView.findViewById(R.id.voice_dialog_user_regress_tip_sure_tv);
      if (sureLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.voice_dialog_user_regress_tip_title_tv);
      if (titleText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      return new UserRegressTipBinding((RelativeLayout) rootView, luckyCatIcon, closeIcon,
          sureLayout, titleText);
    }
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
