/*
 * Binds a save-dialog layout whose root is a FrameLayout, keeping seven child views found by id:
 * two ImageViews, four TextViews and one LinearLayout. inflate builds the hierarchy, optionally
 * adds it to a parent, and passes the root to bind, which resolves each id in order and builds the
 * binding only when none is missing. Children are held as public final fields, so the references
 * stay fixed for the binding's lifetime while the views themselves remain mutable.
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

/**
 * A view binding class for the layout {@code R.layout.voice_dialog_layout_voice_save_dialog.xml}.
 */
public final class VoiceSaveDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageTypeVoiceSave;

  @NonNull
  public final TextView textTitleVoiceSave;

  @NonNull
  public final ImageView voiceDialogSaveDialogCloseIv;

  @NonNull
  public final TextView voiceDialogSaveDialogFailTv;

  @NonNull
  public final LinearLayout voiceDialogSaveDialogSuccessRoot;

  @NonNull
  public final TextView voiceDialogVoiceSaveMineVoiceTv;

  @NonNull
  public final TextView voiceDialogVoiceSaveShareTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private VoiceSaveDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageTypeVoiceSave,
      @NonNull TextView textTitleVoiceSave, @NonNull ImageView voiceDialogSaveDialogCloseIv,
      @NonNull TextView voiceDialogSaveDialogFailTv,
      @NonNull LinearLayout voiceDialogSaveDialogSuccessRoot,
      @NonNull TextView voiceDialogVoiceSaveMineVoiceTv,
      @NonNull TextView voiceDialogVoiceSaveShareTv) {
    this.rootView = rootView;
    this.imageTypeVoiceSave = imageTypeVoiceSave;
    this.textTitleVoiceSave = textTitleVoiceSave;
    this.voiceDialogSaveDialogCloseIv = voiceDialogSaveDialogCloseIv;
    this.voiceDialogSaveDialogFailTv = voiceDialogSaveDialogFailTv;
    this.voiceDialogSaveDialogSuccessRoot = voiceDialogSaveDialogSuccessRoot;
    this.voiceDialogVoiceSaveMineVoiceTv = voiceDialogVoiceSaveMineVoiceTv;
    this.voiceDialogVoiceSaveShareTv = voiceDialogVoiceSaveShareTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to inflate is fixed at false; parent only supplies layout parameters
    // there, and the optional attach is the addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_dialog_layout_voice_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSaveDialogBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise fail with a NullPointerException.
    int id;
    // Each of the seven lookups must succeed in turn; a null result breaks out of this labeled
    // block so the return is skipped and the throw after it runs.
    missingId: {
      id = R.id.image_type_voice_save;
      ImageView imageTypeVoiceSave = rootView.findViewById(id);
      if (imageTypeVoiceSave == null) {
        break missingId;
      }

      id = R.id.text_title_voice_save;
      TextView textTitleVoiceSave = rootView.findViewById(id);
      if (textTitleVoiceSave == null) {
        break missingId;
      }

      id = R.id.voice_dialog_save_dialog_close_iv;
      ImageView voiceDialogSaveDialogCloseIv = rootView.findViewById(id);
      if (voiceDialogSaveDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.voice_dialog_save_dialog_fail_tv;
      TextView voiceDialogSaveDialogFailTv = rootView.findViewById(id);
      if (voiceDialogSaveDialogFailTv == null) {
        break missingId;
      }

      id = R.id.voice_dialog_save_dialog_success_root;
      LinearLayout voiceDialogSaveDialogSuccessRoot = rootView.findViewById(id);
      if (voiceDialogSaveDialogSuccessRoot == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_save_mine_voice_tv;
      TextView voiceDialogVoiceSaveMineVoiceTv = rootView.findViewById(id);
      if (voiceDialogVoiceSaveMineVoiceTv == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_save_share_tv;
      TextView voiceDialogVoiceSaveShareTv = rootView.findViewById(id);
      if (voiceDialogVoiceSaveShareTv == null) {
        break missingId;
      }

      // All seven children exist at this point, but the cast still throws ClassCastException if
      // the root view is not a FrameLayout.
      return new VoiceSaveDialogBinding((FrameLayout) rootView, imageTypeVoiceSave,
          textTitleVoiceSave, voiceDialogSaveDialogCloseIv, voiceDialogSaveDialogFailTv,
          voiceDialogSaveDialogSuccessRoot, voiceDialogVoiceSaveMineVoiceTv,
          voiceDialogVoiceSaveShareTv);
    }
    String missingId = StringFogHelper.encode("");
    // Reached only by a break from the block above, so it runs exactly when some required child
    // was not found.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
