/*
 * Wraps the hot-search item layout, whose root is a TextView. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds the count text by id and throws if it is missing.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceSearchHotItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * A TextView cannot have children, so findViewById in bind matches only the root's own id. This
   * field is therefore the same object as rootView.
   */
  @NonNull
  public final TextView countText;

  private VoiceSearchHotItemBinding(@NonNull TextView rootView, @NonNull TextView countText) {
    this.rootView = rootView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added below if asked. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.voice_item_layout_voice_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchHotItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.voice_item_voice_search_hot_tv_count;
      // Returns the root itself when the root carries this id, and null otherwise.
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a TextView.
      return new VoiceSearchHotItemBinding((TextView) rootView, countText);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }

}
