/*
 * Wraps the voice_fragment_layout_voice_page_list layout, whose only bound child is a RecyclerView
 * under a RelativeLayout root. inflate builds the tree and bind checks for that one view, throwing
 * if it is absent.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 *语音面板
 */
public final class VoicePageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only references this list; setting its adapter and layout manager is left to
   * callers.
   */
  @NonNull
  public final RecyclerView voiceFragmentVoicePageListRl;

  private VoicePageListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView voiceFragmentVoicePageListRl) {
    this.rootView = rootView;
    this.voiceFragmentVoicePageListRl = voiceFragmentVoicePageListRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.voice_fragment_layout_voice_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePageListBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException if the required view is missing.
    RecyclerView voiceFragmentVoicePageListRl = rootView.findViewById(R.id.voice_fragment_voice_page_list_rl);
    // With one view there is no labelled block; the throw sits directly inside the null check.
    if (voiceFragmentVoicePageListRl == null) {
      String missingId = StringFogHelper.encode("");
      throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
    // Casts the root to RelativeLayout, so a layout with a different root type fails here with
    // ClassCastException.
    return new VoicePageListBinding((RelativeLayout) rootView, voiceFragmentVoicePageListRl);
  }
}
