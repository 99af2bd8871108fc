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

public final class DelayVoicePlayBinding implements ViewBinding {

  @NonNull private final LinearLayout rootLayout;

  @NonNull public final RelativeLayout defaultLayout;

  @NonNull public final RelativeLayout voicePlayLayout;

  @NonNull public final LinearLayout voicePlayRootLayout;

  @NonNull public final TextView voicePlayTextView;

  private DelayVoicePlayBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout defaultLayout,
      @NonNull RelativeLayout voicePlayLayout,
      @NonNull LinearLayout voicePlayRootLayout,
      @NonNull TextView voicePlayTextView) {
    this.rootLayout = rootLayout;
    this.defaultLayout = defaultLayout;
    this.voicePlayLayout = voicePlayLayout;
    this.voicePlayRootLayout = voicePlayRootLayout;
    this.voicePlayTextView = voicePlayTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static DelayVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayVoicePlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_item_layout_delay_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayVoicePlayBinding bind(@NonNull View rootView) {
    missingId:
    {
      RelativeLayout defaultLayout = rootView.findViewById(R.id.voice_item_layout_delay_voice_play_default_rl);
      if (defaultLayout == null) {
        break missingId;
      }

      RelativeLayout voicePlayLayout = rootView.findViewById(R.id.voice_item_layout_delay_voice_play_rl);
      if (voicePlayLayout == null) {
        break missingId;
      }

      LinearLayout voicePlayRootLayout = rootView.findViewById(R.id.voice_item_layout_delay_voice_play_root);
      if (voicePlayRootLayout == null) {
        break missingId;
      }

      TextView voicePlayTextView = rootView.findViewById(R.id.voice_item_layout_delay_voice_play_tv);
      if (voicePlayTextView == null) {
        break missingId;
      }

      return new DelayVoicePlayBinding(
          (LinearLayout) rootView,
          defaultLayout,
          voicePlayLayout,
          voicePlayRootLayout,
          voicePlayTextView);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
