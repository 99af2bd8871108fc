/*
 * Binds the list title header: a LinearLayout root holding an inner LinearLayout, a title TextView
 * and a plain View. inflate creates it from R.layout.voice_view_layout_voice_list_title and bind
 * resolves the three children by id, throwing if any is absent, so a returned binding always has
 * all fields set.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listRoot;

  @NonNull
  public final TextView title;

  /**
   * scroll is typed View, so any view class under its id satisfies the lookup; code that needs a
   * specific widget must cast it.
   */
  @NonNull
  public final View scroll;

  private VoiceListTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listRoot,
      @NonNull TextView title, @NonNull View scroll) {
    this.rootView = rootView;
    this.listRoot = listRoot;
    this.title = title;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done through addView rather than by the inflater, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.voice_view_layout_voice_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceListTitleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.voice_view_layout_voice_list_root_ll;
      LinearLayout listRoot = rootView.findViewById(id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.voice_view_layout_voice_list_tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice_view_layout_voice_list_view_scroll;
      View scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new VoiceListTitleBinding((LinearLayout) rootView, listRoot, title, scroll);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
