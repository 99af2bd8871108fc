/*
 * Holds typed references to the views of the unlock dialog layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * can attach it to a parent, or from bind, when a view tree already exists; inflate ends by
 * calling bind. bind looks up eleven child views by id in a fixed order. It builds the binding
 * only if every one is found, and otherwise throws NullPointerException for the first view that is
 * missing. All fields are final and set once in the private constructor, so a binding never
 * changes after it is created.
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

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class UnlockDialogBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; it is typed
   * LinearLayout because bind casts the root it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView auditionImage;

  @NonNull
  public final LottieAnimationView auditionAnimation;

  @NonNull
  public final TextView auditionText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RoundRectImageView descImage;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final RelativeLayout preVoiceBackground;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unlockButton;

  private UnlockDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adContainer,
      @NonNull ImageView auditionImage, @NonNull LottieAnimationView auditionAnimation,
      @NonNull TextView auditionText, @NonNull TextView cancelButton,
      @NonNull RoundRectImageView descImage, @NonNull TextView descTitle,
      @NonNull RelativeLayout preVoiceBackground, @NonNull TextView subTitle,
      @NonNull TextView titleText, @NonNull TextView unlockButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.auditionImage = auditionImage;
    this.auditionAnimation = auditionAnimation;
    this.auditionText = auditionText;
    this.cancelButton = cancelButton;
    this.descImage = descImage;
    this.descTitle = descTitle;
    this.preVoiceBackground = preVoiceBackground;
    this.subTitle = subTitle;
    this.titleText = titleText;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate with attachToRoot true returns the parent rather than the inflated
    // layout. Passing false keeps the returned view as the layout's own root for bind, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.voice_view_layout_unlock_dialog, parent, false);
    // Attaching is done by hand after inflating, so a caller passing true must also supply a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is overwritten before each findViewById.
    int id;
    // Describes the first view that could not be found.
    String missingName;
    // Each failed lookup records a name and breaks out of this labeled block to the throw below.
    // The return inside the block is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.voice_view_unlock_dialog_ad_container;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. The assignment also checks the view's type, so a view of another class fails with
      // ClassCastException rather than reaching the null check.
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_audition_iv;
      ImageView auditionImage = rootView.findViewById(id);
      if (auditionImage == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_audition_lv;
      LottieAnimationView auditionAnimation = rootView.findViewById(id);
      if (auditionAnimation == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_audition_tv;
      TextView auditionText = rootView.findViewById(id);
      if (auditionText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_cancel_btn;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_desc_iv;
      RoundRectImageView descImage = rootView.findViewById(id);
      if (descImage == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_desc_title;
      TextView descTitle = rootView.findViewById(id);
      if (descTitle == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_pre_voice_bg;
      RelativeLayout preVoiceBackground = rootView.findViewById(id);
      if (preVoiceBackground == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_unlock_dialog_unlock_btn;
      TextView unlockButton = rootView.findViewById(id);
      if (unlockButton == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; bind on any other root fails
      // here with ClassCastException, even after every child is found.
      return new UnlockDialogBinding((LinearLayout) rootView, adContainer, auditionImage,
          auditionAnimation, auditionText, cancelButton, descImage, descTitle, preVoiceBackground,
          subTitle, titleText, unlockButton);
    }
    // Reached only through a break, so missingName always holds the entry for the first missing
    // view; the exception message is a decrypted prefix followed by that name.
    String missingId = StringFogHelper.decrypt("");
    throw new NullPointerException(missingId.concat(missingName));
  }
}
