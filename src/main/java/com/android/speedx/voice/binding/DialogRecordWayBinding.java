/*
 * Holds typed references to the views of the record-way selection dialog layout, so callers don't
 * look them up again. inflate builds the layout and passes the root to bind. bind looks up six
 * child views by id in a fixed order and hands them, with the root, to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException instead of returning a partial
 * binding, so every public field is non-null once an instance exists.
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

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * 选择录音模式
 */
public final class DialogRecordWayBinding implements ViewBinding {

  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout typeTextContent;

  @NonNull
  public final TextView clickWayText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tapWayText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what backs the
   * NonNull marks on the fields.
   */
  private DialogRecordWayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout typeTextContent, @NonNull TextView clickWayText,
      @NonNull TextView helpText, @NonNull ImageView closeIcon, @NonNull TextView sureText,
      @NonNull TextView tapWayText) {
    this.rootView = rootView;
    this.typeTextContent = typeTextContent;
    this.clickWayText = clickWayText;
    this.helpText = helpText;
    this.closeIcon = closeIcon;
    this.sureText = sureText;
    this.tapWayText = tapWayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params suited
    // to the parent while the root stays detached; attaching happens below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_dialog_layout_select_record_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordWayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    // id is reassigned before each lookup, so at the break it holds the resource id of the view
    // that was not found.
    missingId: {
      id = R.id.voice_dialog_drift_bottle_type_text_content;
      LinearLayout typeTextContent = rootView.findViewById(id);
      if (typeTextContent == null) {
        break missingId;
      }

      id = R.id.voice_dialog_record_way_click_way_tv;
      TextView clickWayText = rootView.findViewById(id);
      if (clickWayText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_record_way_help_tv;
      TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_record_way_iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_record_way_sure_tv;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_record_way_tap_way_tv;
      TextView tapWayText = rootView.findViewById(id);
      if (tapWayText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all six
      // children were found.
      return new DialogRecordWayBinding((RelativeLayout) rootView, typeTextContent, clickWayText,
          helpText, closeIcon, sureText, tapWayText);
    }
    // Reached only through a break; throwing here ends bind so no binding with a null field is
    // ever returned.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
