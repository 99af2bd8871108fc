/*
 * Inflates or wraps the voice_dialog_layout_share_voice_tips layout, exposing its FrameLayout root
 * and three TextViews as fields. Each inflate call inflates the layout, attaches it to parent only
 * on request, and passes the root to bind. bind looks up the three ids in order and stops at the
 * first one it cannot find.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ShareVoiceTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView applyHelpText;

  @NonNull
  public final TextView notRemindText;

  @NonNull
  public final TextView sureText;

  private ShareVoiceTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView applyHelpText,
      @NonNull TextView notRemindText, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.applyHelpText = applyHelpText;
    this.notRemindText = notRemindText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareVoiceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVoiceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root even when parent is non-null, so bind
    // always searches the layout's own tree.
    View root = inflater.inflate(R.layout.voice_dialog_layout_share_voice_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVoiceTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The lookups run in field order; a null at any step skips the rest.
      id = R.id.voice_share_voice_tips_apply_help;
      TextView applyHelpText = rootView.findViewById(id);
      if (applyHelpText == null) {
        break missingId;
      }

      id = R.id.voice_share_voice_tips_not_remind;
      TextView notRemindText = rootView.findViewById(id);
      if (notRemindText == null) {
        break missingId;
      }

      id = R.id.voice_share_voice_tips_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new ShareVoiceTipsBinding((FrameLayout) rootView, applyHelpText, notRemindText,
          sureText);
    }
    // Throwing here ensures that no binding is ever returned with a missing TextView.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
