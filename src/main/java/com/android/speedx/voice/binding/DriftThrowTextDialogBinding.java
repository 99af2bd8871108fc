/*
 * Binds the text drift-bottle throw dialog layout to typed references for seven child views and a
 * RelativeLayout root. An inflate overload builds the layout and passes its root to bind, or a
 * caller hands bind a view it already has. bind checks each id in order and returns a fully
 * populated binding or throws NullPointerException. The public fields are final, so they keep
 * pointing at the views found during that single bind call.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * 功能描述:文字漂流瓶投放弹窗
 */
public final class DriftThrowTextDialogBinding implements ViewBinding {
  /**
   * Returned as RelativeLayout by getRootView and as View by getRoot; both give the same instance.
   */
  private final RelativeLayout rootView;

  public final ImageView closeImage;

  public final LinearLayout contentLayout;

  public final TextView countText;

  public final EditText inputText;

  public final ImageView helpImage;

  public final ImageView selectImage;

  public final TextView throwText;

  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Reached only from bind once all seven lookups return non-null views.
   */
  private DriftThrowTextDialogBinding(RelativeLayout rootView,
      ImageView closeImage, LinearLayout contentLayout,
      TextView countText, EditText inputText, ImageView helpImage,
      ImageView selectImage, TextView throwText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.inputText = inputText;
    this.helpImage = helpImage;
    this.selectImage = selectImage;
    this.throwText = throwText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static DriftThrowTextDialogBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  public static DriftThrowTextDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below, so this call always returns the
    // dialog's own root rather than the parent.
    View root = inflater.inflate(R.layout.voice_dialog_layout_drift_throw_text_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriftThrowTextDialogBinding bind(View rootView) {
    // Stops at the first missing view and reports it.
    String missingId;
    // A failed lookup breaks out of this block, skipping the return. The code after the block is
    // reached only in that case, with missingId already assigned.
    missingView: {
      // Lookups run in declaration order, so only the first missing view is named; if closeImage
      // and inputText are both absent, the error concerns closeImage.
      ImageView closeImage = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_close);
      if (closeImage == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      LinearLayout contentLayout = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_content);
      if (contentLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView countText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_count_tv);
      if (countText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      // Typed as EditText: a view with this id that is not an EditText fails with
      // ClassCastException rather than the NullPointerException below.
      EditText inputText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_et);
      if (inputText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      ImageView helpImage = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_open_help_iv);
      if (helpImage == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      ImageView selectImage = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_open_select_iv);
      if (selectImage == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView throwText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_throw_tv);
      if (throwText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      // Casts rootView to RelativeLayout, so the layout root must be of that type.
      return new DriftThrowTextDialogBinding((RelativeLayout) rootView, closeImage, contentLayout,
          countText, inputText, helpImage, selectImage, throwText);
    }
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
