/*
 * Wraps one inflated fragment layout holding a RecyclerView and a LinearLayout, and exposes them
 * as typed fields. inflate inflates R.layout.voice_fragment_layout_voice_search_list and passes
 * its root to bind, which looks up both ids and builds the instance only when both are present.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView voiceFragmentVoiceSearchListRl;

  @NonNull
  public final LinearLayout voiceFragmentVoiceSearchResultEmpty;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private VoiceSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView voiceFragmentVoiceSearchListRl,
      @NonNull LinearLayout voiceFragmentVoiceSearchResultEmpty) {
    this.rootView = rootView;
    this.voiceFragmentVoiceSearchListRl = voiceFragmentVoiceSearchListRl;
    this.voiceFragmentVoiceSearchResultEmpty = voiceFragmentVoiceSearchResultEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned, and it is attached separately when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_fragment_layout_voice_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.voice_fragment_voice_search_list_rl;
      RecyclerView voiceFragmentVoiceSearchListRl = rootView.findViewById(id);
      if (voiceFragmentVoiceSearchListRl == null) {
        break missingId;
      }

      id = R.id.voice_fragment_voice_search_result_empty;
      LinearLayout voiceFragmentVoiceSearchResultEmpty = rootView.findViewById(id);
      if (voiceFragmentVoiceSearchResultEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VoiceSearchListBinding((RelativeLayout) rootView, voiceFragmentVoiceSearchListRl,
          voiceFragmentVoiceSearchResultEmpty);
    }
    // Reached only after a null lookup; the thrown NullPointerException carries the concatenation
    // of two StringFogHelper.encode results.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(s));
  }
}
