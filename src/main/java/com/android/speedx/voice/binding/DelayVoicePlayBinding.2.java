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
 * A view binding class for the layout {@code R.layout.voice_dialog_layout_delay_voice_play.xml}.
 */
public final class DelayVoicePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView voiceDialogDelayVoicePlayRl;

  private DelayVoicePlayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView voiceDialogDelayVoicePlayRl) {
    this.rootView = rootView;
    this.voiceDialogDelayVoicePlayRl = voiceDialogDelayVoicePlayRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_dialog_layout_delay_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayVoicePlayBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise fail with a NullPointerException.
    int id;
    missingId: {
      id = R.id.voice_dialog_delay_voice_play_rl;
      RecyclerView voiceDialogDelayVoicePlayRl = rootView.findViewById(id);
      if (voiceDialogDelayVoicePlayRl == null) {
        break missingId;
      }

      return new DelayVoicePlayBinding((LinearLayout) rootView, voiceDialogDelayVoicePlayRl);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
