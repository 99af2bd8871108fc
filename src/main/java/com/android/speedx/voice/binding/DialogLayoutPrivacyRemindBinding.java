/*
 * Builds a binding for the privacy-remind dialog layout. It holds app and user icon/text pairs
 * plus cancel and confirm text views. inflate creates the tree and delegates to bind. bind looks
 * up six views in a fixed order and throws a NullPointerException on the first absent one. The
 * root must be a RelativeLayout.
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

public final class DialogLayoutPrivacyRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userText;

  /**
   * Parameters come in lookup order (app pair, user pair, cancel, sure), which differs from the
   * order the fields are declared. Callers inside this class must keep that positional order,
   * since the four TextView parameters would swap silently if reordered.
   */
  private DialogLayoutPrivacyRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appText, @NonNull ImageView userIcon,
      @NonNull TextView userText, @NonNull TextView cancelText, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appText = appText;
    this.userIcon = userIcon;
    this.userText = userText;
    this.cancelText = cancelText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPrivacyRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPrivacyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. It is then added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_dialog_layout_privacy_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPrivacyRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById result is checked before the next lookup. A single null breaks out of the
    // block, so a partially bound object is never constructed.
    missingId: {
      id = R.id.voice_dialog_privacy_remind_app_iv;
      ImageView appIcon = (ImageView) rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_privacy_remind_app_tv;
      TextView appText = (TextView) rootView.findViewById(id);
      if (appText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_privacy_remind_user_iv;
      ImageView userIcon = (ImageView) rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_privacy_remind_user_tv;
      TextView userText = (TextView) rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_privacy_remind_cancel_tv;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_voice_privacy_remind_sure_tv;
      TextView sureText = (TextView) rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the inflated root has another
      // type.
      return new DialogLayoutPrivacyRemindBinding((RelativeLayout) rootView, appIcon, appText,
          userIcon, userText, cancelText, sureText);
    }
    // Failure path for any of the six lookups. The message is the concatenation of two
    // StringFogHelper.encode results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
