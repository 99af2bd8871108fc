/*
 * Binds the floating dialog shown when an experience period ends, with a close image, a time text
 * and two text views used as continue and VIP buttons. Either inflate overload creates the view
 * and hands it to bind, which resolves the four children by id and wraps them with the
 * RelativeLayout root. The fields are final and public, so callers read the views directly after
 * construction.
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

public final class ExperienceEndFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView vipButton;

  private ExperienceEndFloatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView continueButton, @NonNull TextView timeText, @NonNull TextView vipButton) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.continueButton = continueButton;
    this.timeText = timeText;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceEndFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceEndFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the add under this method's control. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.voice_dialog_layout_float_window_experience_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceEndFloatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: close, continue, time, VIP. The first missing view stops the
    // search, so for example a layout without the continue id never reaches the time or VIP
    // lookups.
    missingId: {
      id = R.id.voice_dialog_function_exp_end_float_close_iv;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.voice_dialog_function_exp_end_float_continue_btn;
      TextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // The time field is typed TextView, so the view with this id must be a TextView or the
      // assignment fails with ClassCastException.
      id = R.id.voice_dialog_function_exp_end_float_time_iv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_function_exp_end_float_vip_btn;
      TextView vipButton = rootView.findViewById(id);
      if (vipButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, because the cast here is unchecked.
      return new ExperienceEndFloatBinding((RelativeLayout) rootView, closeImage, continueButton,
          timeText, vipButton);
    }
    // Reached only through a break. Bind throws NullPointerException rather than returning a
    // binding with missing views.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
