/*
 * Binds the dialog layout voice_dialog_layout_exchange_style_loading_ad to a holder for its
 * RelativeLayout root and five child views. inflate creates the view tree, attaches it to the
 * parent if asked, and then hands it to bind. bind resolves the ids in declaration order and
 * returns a new, fully populated instance. If any lookup fails, it instead throws
 * NullPointerException for the first id that was not found. Instances share no state, and every
 * call yields a separate holder.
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
 * All fields are final and set once by the private constructor, so a holder always reflects the
 * view tree it was bound to.
 */
public final class VoiceExchangeStyleLoadingAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout voiceCommonDialogAdContainerRl;

  @NonNull
  public final RelativeLayout voiceCommonDialogLoadingRl;

  @NonNull
  public final TextView voiceCommonDialogTvCountDown;

  @NonNull
  public final TextView voiceCommonDialogTvText;

  @NonNull
  public final RelativeLayout voiceDialogSaveDialogCloseView;

  /**
   * Reachable only from bind, which passes values already checked for null.
   */
  private VoiceExchangeStyleLoadingAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout voiceCommonDialogAdContainerRl,
      @NonNull RelativeLayout voiceCommonDialogLoadingRl,
      @NonNull TextView voiceCommonDialogTvCountDown, @NonNull TextView voiceCommonDialogTvText,
      @NonNull RelativeLayout voiceDialogSaveDialogCloseView) {
    this.rootView = rootView;
    this.voiceCommonDialogAdContainerRl = voiceCommonDialogAdContainerRl;
    this.voiceCommonDialogLoadingRl = voiceCommonDialogLoadingRl;
    this.voiceCommonDialogTvCountDown = voiceCommonDialogTvCountDown;
    this.voiceCommonDialogTvText = voiceCommonDialogTvText;
    this.voiceDialogSaveDialogCloseView = voiceDialogSaveDialogCloseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceExchangeStyleLoadingAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which suits a tree that is set as dialog content
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceExchangeStyleLoadingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToRoot stays false so that the returned
    // view is the inflated root itself.
    View root = inflater.inflate(R.layout.voice_dialog_layout_exchange_style_loading_ad, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceExchangeStyleLoadingAdBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported.
    String missingId;
    // A failed check stores its label and jumps past the block to the throw. The first missing id
    // wins: if both the countdown text and the close view are absent, only the countdown check
    // fires, because it runs earlier.
    missingId: {
      RelativeLayout voiceCommonDialogAdContainerRl = rootView.findViewById(R.id.voice_common_dialog_ad_container_rl);
      if (voiceCommonDialogAdContainerRl == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout voiceCommonDialogLoadingRl = rootView.findViewById(R.id.voice_common_dialog_loading_rl);
      if (voiceCommonDialogLoadingRl == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView voiceCommonDialogTvCountDown = rootView.findViewById(R.id.voice_common_dialog_tv_count_down);
      if (voiceCommonDialogTvCountDown == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView voiceCommonDialogTvText = rootView.findViewById(R.id.voice_common_dialog_tv_text);
      if (voiceCommonDialogTvText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // Last check; reaching the return below means all five lookups found a view.
      RelativeLayout voiceDialogSaveDialogCloseView = rootView.findViewById(R.id.voice_dialog_save_dialog_close_view);
      if (voiceDialogSaveDialogCloseView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails with ClassCastException.
      return new VoiceExchangeStyleLoadingAdBinding((RelativeLayout) rootView,
          voiceCommonDialogAdContainerRl, voiceCommonDialogLoadingRl,
          voiceCommonDialogTvCountDown, voiceCommonDialogTvText,
          voiceDialogSaveDialogCloseView);
    }
    // The exception text is made by concatenating two StringFogHelper.encode results, the failed
    // lookup's value last.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
