/*
 * Wraps the record-button layout, whose RelativeLayout root holds a single TextView. inflate
 * creates the tree, and bind looks up the text by ID and stores it. If the text is missing, bind
 * throws a NullPointerException instead of returning.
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

public final class RecordButtonViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordText;

  private RecordButtonViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView recordText) {
    this.rootView = rootView;
    this.recordText = recordText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root is returned. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_view_layout_record_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordButtonViewBinding bind(@NonNull View rootView) {
    // A failed lookup sets its message part before leaving the block.
    String missingId;
    missingId: {
      TextView recordText = rootView.findViewById(R.id.voice_view_layout_record_tv);
      if (recordText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new RecordButtonViewBinding((RelativeLayout) rootView, recordText);
    }
    // This line is reached only when the text lookup broke out of the block.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
