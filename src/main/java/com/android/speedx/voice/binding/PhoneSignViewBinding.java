/*
 * Binds a view that combines acquire and description texts, a RecyclerView and a ToggleButton from
 * an external UI library under a LinearLayout root. Inflate builds the hierarchy and delegates to
 * bind, which looks up the four children in order. All lookups must succeed before any binding is
 * built.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.obrozo.active.ui.ToggleButton;

public final class PhoneSignViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acquireText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The toggle's type comes from the imported ToggleButton class, so the view with this id must be
   * of that class for the lookup to assign.
   */
  @NonNull
  public final ToggleButton toggle;

  private PhoneSignViewBinding(@NonNull LinearLayout rootView, @NonNull TextView acquireText,
      @NonNull TextView descText, @NonNull RecyclerView recyclerView,
      @NonNull ToggleButton toggle) {
    this.rootView = rootView;
    this.acquireText = acquireText;
    this.descText = descText;
    this.recyclerView = recyclerView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it is dereferenced at once.
    View root = inflater.inflate(R.layout.voice_view_lucky_draw_phone_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneSignViewBinding bind(@NonNull View rootView) {
    int id;
    // Failure stops at the first missing id. For example, a layout without the RecyclerView id
    // never looks up the toggle.
    missingId: {
      id = R.id.voice_view_lucky_draw_phone_acquire_tv;
      TextView acquireText = rootView.findViewById(id);
      if (acquireText == null) {
        break missingId;
      }

      id = R.id.voice_view_phone_sign_desc_tv;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.voice_view_phone_sign_rl;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.voice_view_phone_sign_toggle;
      ToggleButton toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without an instanceof check.
      return new PhoneSignViewBinding((LinearLayout) rootView, acquireText, descText, recyclerView,
          toggle);
    }
    // Reached only after a break from the labeled block above.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
