/*
 * Binds a layout whose LinearLayout root holds one RecyclerView, looked up by id; inflate builds
 * the hierarchy and delegates to bind, which throws unless that RecyclerView is present.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * A view binding class for the layout {@code R.layout.voice_fragment_layout_voice_adjust_bg_sound.xml}.
 */
public final class VoiceAdjustBgSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind never constructs the binding with it null.
   */
  @NonNull
  public final RecyclerView voiceActivityVoiceBgSoundRl;

  private VoiceAdjustBgSoundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView voiceActivityVoiceBgSoundRl) {
    this.rootView = rootView;
    this.voiceActivityVoiceBgSoundRl = voiceActivityVoiceBgSoundRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAdjustBgSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceAdjustBgSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps parent as a source of layout parameters only; the
    // explicit addView then attaches when asked, so attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.voice_fragment_layout_voice_adjust_bg_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceAdjustBgSoundBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise fail with a NullPointerException.
    int id;
    // With a single lookup, the labeled block either returns the new binding or breaks straight to
    // the throw.
    missingId: {
      id = R.id.voice_activity_voice_bg_sound_rl;
      RecyclerView voiceActivityVoiceBgSoundRl = rootView.findViewById(id);
      if (voiceActivityVoiceBgSoundRl == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new VoiceAdjustBgSoundBinding((LinearLayout) rootView, voiceActivityVoiceBgSoundRl);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
