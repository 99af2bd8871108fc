/*
 * Binds a list-item layout for the user's own text entries. The LinearLayout root contains a
 * separate inner LinearLayout text container, a RelativeLayout count container with its own count
 * text, a number text and a content text. Bind resolves all five children by id before it
 * constructs anything, and both inflate overloads route through bind. The result is therefore
 * all-or-nothing.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * Both rootView and textRoot are LinearLayouts but are different views; textRoot is a descendant
 * found by id, while rootView is the inflated root itself.
 */
public final class MineTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RelativeLayout countRoot;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final LinearLayout textRoot;

  private MineTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull RelativeLayout countRoot, @NonNull TextView countText,
      @NonNull TextView numberText, @NonNull LinearLayout textRoot) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.countRoot = countRoot;
    this.countText = countText;
    this.numberText = numberText;
    this.textRoot = textRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used for layout params only; adding to it is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.voice_item_layout_drift_bottle_mine_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for failure only. If the count text id is missing, the number and text-root
    // lookups never run and the exception follows at once.
    missingId: {
      id = R.id.voice_item_drift_mine_text_content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // countRoot and countText are looked up separately from the root rather than from each
      // other, so neither lookup depends on the two being nested.
      id = R.id.voice_item_drift_mine_text_count_root_rl;
      RelativeLayout countRoot = rootView.findViewById(id);
      if (countRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_mine_text_count_tv;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_mine_text_number_tv;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_mine_text_root;
      LinearLayout textRoot = rootView.findViewById(id);
      if (textRoot == null) {
        break missingId;
      }

      // The unchecked LinearLayout cast requires the root of the inflated layout to be a
      // LinearLayout.
      return new MineTextItemBinding((LinearLayout) rootView, contentText, countRoot, countText,
          numberText, textRoot);
    }
    // Only breaks reach here; every successful path has already returned.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
