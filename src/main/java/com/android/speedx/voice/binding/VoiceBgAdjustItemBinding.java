/*
 * Wraps the layout voice_item_layout_voice_bg_adjust in a typed holder for its RelativeLayout root
 * and five child views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order and builds the instance only when every lookup succeeds;
 * otherwise it throws NullPointerException. Callers then read the public final fields directly.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * Instances come only from bind, so every field below is non-null once an instance exists.
 */
public final class VoiceBgAdjustItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView voiceItemAdjustBgSoundDescIv;

  @NonNull
  public final TextView voiceItemAdjustBgSoundNameTv;

  @NonNull
  public final RelativeLayout voiceItemAdjustBgSoundRoot;

  @NonNull
  public final FrameLayout voiceItemAdjustBgSoundSelectFl;

  @NonNull
  public final ImageView voiceItemAdjustBgSoundUnlockIv;

  /**
   * Private so that bind, after checking every lookup, is the only way to create an instance.
   */
  private VoiceBgAdjustItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView voiceItemAdjustBgSoundDescIv,
      @NonNull TextView voiceItemAdjustBgSoundNameTv,
      @NonNull RelativeLayout voiceItemAdjustBgSoundRoot,
      @NonNull FrameLayout voiceItemAdjustBgSoundSelectFl,
      @NonNull ImageView voiceItemAdjustBgSoundUnlockIv) {
    this.rootView = rootView;
    this.voiceItemAdjustBgSoundDescIv = voiceItemAdjustBgSoundDescIv;
    this.voiceItemAdjustBgSoundNameTv = voiceItemAdjustBgSoundNameTv;
    this.voiceItemAdjustBgSoundRoot = voiceItemAdjustBgSoundRoot;
    this.voiceItemAdjustBgSoundSelectFl = voiceItemAdjustBgSoundSelectFl;
    this.voiceItemAdjustBgSoundUnlockIv = voiceItemAdjustBgSoundUnlockIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceBgAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent-generated layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceBgAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent; a non-null parent only supplies layout params, and any attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.voice_item_layout_voice_bg_adjust, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceBgAdjustItemBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported.
    String missingId;
    // Each failed lookup sets missingId and breaks to the throw after this block. The return
    // inside the block is the only other way out, so missingId is always assigned when the throw
    // is reached.
    missingId: {
      ImageView voiceItemAdjustBgSoundDescIv = rootView.findViewById(R.id.voice_item_adjust_bg_sound_desc_iv);
      if (voiceItemAdjustBgSoundDescIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView voiceItemAdjustBgSoundNameTv = rootView.findViewById(R.id.voice_item_adjust_bg_sound_name_tv);
      if (voiceItemAdjustBgSoundNameTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout voiceItemAdjustBgSoundRoot = rootView.findViewById(R.id.voice_item_adjust_bg_sound_root);
      if (voiceItemAdjustBgSoundRoot == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      FrameLayout voiceItemAdjustBgSoundSelectFl = rootView.findViewById(R.id.voice_item_adjust_bg_sound_select_fl);
      if (voiceItemAdjustBgSoundSelectFl == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView voiceItemAdjustBgSoundUnlockIv = rootView.findViewById(R.id.voice_item_adjust_bg_sound_unlock_iv);
      if (voiceItemAdjustBgSoundUnlockIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new VoiceBgAdjustItemBinding((RelativeLayout) rootView,
          voiceItemAdjustBgSoundDescIv, voiceItemAdjustBgSoundNameTv,
          voiceItemAdjustBgSoundRoot, voiceItemAdjustBgSoundSelectFl,
          voiceItemAdjustBgSoundUnlockIv);
    }
    // The message joins two results of StringFogHelper.encode, the second being the value set by
    // the lookup that failed.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
