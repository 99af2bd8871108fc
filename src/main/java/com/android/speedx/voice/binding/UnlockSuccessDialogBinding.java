/*
 * Binds the dialog shown after a successful unlock, exposing its save icon, titles, content
 * container and two text actions as typed fields. inflate builds the dialog view from its layout
 * resource and passes it to bind. bind resolves six required views in a fixed order. It constructs
 * the binding only if all of them are present and throws a NullPointerException on the first one
 * missing, so callers never receive a binding with null fields.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class UnlockSuccessDialogBinding implements ViewBinding {
  /**
   * Top-level FrameLayout of the dialog, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView saveTitle;

  @NonNull
  public final TextView unlockTitle;

  @NonNull
  public final LinearLayout successRoot;

  @NonNull
  public final TextView mineVoiceText;

  @NonNull
  public final TextView shareText;

  private UnlockSuccessDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView saveIcon,
      @NonNull TextView saveTitle, @NonNull TextView unlockTitle,
      @NonNull LinearLayout successRoot, @NonNull TextView mineVoiceText,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.saveIcon = saveIcon;
    this.saveTitle = saveTitle;
    this.unlockTitle = unlockTitle;
    this.successRoot = successRoot;
    this.mineVoiceText = mineVoiceText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately false here and handled by the addView below. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.voice_dialog_layout_adjust_unlock_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    // For example, if the save title is absent, the save icon is found first, id is then set to
    // the save title's identifier, and the break skips the remaining four lookups.
    missingId: {
      id = R.id.image_type_voice_save;
      ImageView saveIcon = rootView.findViewById(id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.text_title_voice_save;
      TextView saveTitle = rootView.findViewById(id);
      if (saveTitle == null) {
        break missingId;
      }

      id = R.id.text_title_voice_unlock_success_title;
      TextView unlockTitle = rootView.findViewById(id);
      if (unlockTitle == null) {
        break missingId;
      }

      id = R.id.voice_dialog_save_dialog_success_root;
      LinearLayout successRoot = rootView.findViewById(id);
      if (successRoot == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_save_mine_voice_tv;
      TextView mineVoiceText = rootView.findViewById(id);
      if (mineVoiceText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_save_share_tv;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's top element is a FrameLayout; any other root type
      // throws ClassCastException here.
      return new UnlockSuccessDialogBinding((FrameLayout) rootView, saveIcon, saveTitle,
          unlockTitle, successRoot, mineVoiceText, shareText);
    }
    // Reached only when a lookup above returned null; id still names that missing view.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
