/*
 * Binds the dialog layout shown after a voice is saved, capturing its image, title, remind row and
 * action views in final fields. inflate loads the layout with a parent only for LayoutParams,
 * attaches it if asked, and calls bind. bind checks the eight child ids in turn and either builds
 * the binding or throws NullPointerException when one is missing. The root is a FrameLayout,
 * returned by getRootLayout and getRoot.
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

public final class VoiceSaveSuccessDialogBinding implements ViewBinding {

  /**
   * The dialog's root view. It is named differently from the other fields but is exposed the same
   * way through getRootLayout.
   */
  private final FrameLayout rootFrame;

  public final ImageView saveImage;

  public final TextView saveTitleTv;

  public final LinearLayout saveSuccessLayout;

  public final ImageView closeIcon;

  public final TextView cancelTv;

  public final ImageView remindIcon;

  public final LinearLayout remindLayout;

  public final TextView sureTv;

  @Override
  public @NonNull View getRoot() {
    return getRootLayout();
  }

  /**
   * Private, so every instance has passed bind's null checks, and each field is therefore
   * non-null.
   */
  private VoiceSaveSuccessDialogBinding(FrameLayout rootFrame, ImageView saveImage,
      TextView saveTitleTv, LinearLayout saveSuccessLayout, ImageView closeIcon, TextView cancelTv,
      ImageView remindIcon, LinearLayout remindLayout, TextView sureTv) {
    this.rootFrame = rootFrame;
    this.saveImage = saveImage;
    this.saveTitleTv = saveTitleTv;
    this.saveSuccessLayout = saveSuccessLayout;
    this.closeIcon = closeIcon;
    this.cancelTv = cancelTv;
    this.remindIcon = remindIcon;
    this.remindLayout = remindLayout;
    this.sureTv = sureTv;
  }

  public FrameLayout getRootLayout() {
    return rootFrame;
  }

  /**
   * Inflate a new instance of layout from the given LayoutInflater without a parent.
   */
  @NonNull
  public static VoiceSaveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout from the given LayoutInflater as child of root.
   * <p>
   * If {@code attachToRoot} is {@code true}, root is not {@code null} and the inflated layout will
   * be automatically added to root; If {@code attachToRoot} is {@code false}, root is only used to
   * create the correct subclass of LayoutParams for the root view in the XML.
   */
  @NonNull
  public static VoiceSaveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is inflated without attaching so that root is the dialog's own FrameLayout. A
    // true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.voice_dialog_layout_voice_setting_success, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSaveSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // Eight ids are checked in order, and the first null result breaks to the throw below.
    missingId: {
      id = R.id.image_type_voice_save;
      ImageView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.text_title_voice_save;
      TextView saveTitleTv = rootView.findViewById(id);
      if (saveTitleTv == null) {
        break missingId;
      }

      id = R.id.voice_dialog_save_dialog_success_root;
      LinearLayout saveSuccessLayout = rootView.findViewById(id);
      if (saveSuccessLayout == null) {
        break missingId;
      }

      id = R.id.voice_dialog_setting_close_iv;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_setting_cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_setting_remind_iv;
      ImageView remindIcon = rootView.findViewById(id);
      if (remindIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_setting_remind_ll;
      LinearLayout remindLayout = rootView.findViewById(id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_setting_sure_tv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new VoiceSaveSuccessDialogBinding((FrameLayout) rootView, saveImage, saveTitleTv,
          saveSuccessLayout, closeIcon, cancelTv, remindIcon, remindLayout, sureTv);
    }
    // Reached only when a lookup returned null, so no partly filled binding is ever returned.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
