/*
 * Wraps an inflated list-item layout and holds direct references to its four child views, so
 * callers read fields instead of repeating lookups. Either inflate overload builds the view
 * hierarchy and hands it to bind, which looks up each child by id in a fixed order. bind builds
 * the binding only when every lookup succeeds. The root given to bind must be a LinearLayout,
 * since bind casts it.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * A view binding class for the layout {@code R.layout.voice_item_layout_float_mine_voice.xml}.
 */
public final class FloatMineVoiceItemBinding implements ViewBinding {
  /**
   * Root view of the binding, returned by getRoot; it is the very view passed to bind, cast to
   * LinearLayout, not one of the children found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voiceItemFloatMineVoiceCountDownTv;

  @NonNull
  public final LinearLayout voiceItemFloatMineVoiceListRoot;

  @NonNull
  public final TextView voiceItemFloatMineVoiceNameIv;

  @NonNull
  public final ImageView voiceItemFloatMineVoicePlayIv;

  private FloatMineVoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voiceItemFloatMineVoiceCountDownTv,
      @NonNull LinearLayout voiceItemFloatMineVoiceListRoot,
      @NonNull TextView voiceItemFloatMineVoiceNameIv,
      @NonNull ImageView voiceItemFloatMineVoicePlayIv) {
    this.rootView = rootView;
    this.voiceItemFloatMineVoiceCountDownTv = voiceItemFloatMineVoiceCountDownTv;
    this.voiceItemFloatMineVoiceListRoot = voiceItemFloatMineVoiceListRoot;
    this.voiceItemFloatMineVoiceNameIv = voiceItemFloatMineVoiceNameIv;
    this.voiceItemFloatMineVoicePlayIv = voiceItemFloatMineVoicePlayIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMineVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMineVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the root's layout
    // parameters; attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voice_item_layout_float_mine_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMineVoiceItemBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise fail with a NullPointerException.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw; the four ids are checked in the order written, and checking stops at the first
    // one missing.
    missingId: {
      id = R.id.voice_item_float_mine_voice_count_down_tv;
      TextView voiceItemFloatMineVoiceCountDownTv = rootView.findViewById(id);
      if (voiceItemFloatMineVoiceCountDownTv == null) {
        break missingId;
      }

      id = R.id.voice_item_float_mine_voice_list_root;
      LinearLayout voiceItemFloatMineVoiceListRoot = rootView.findViewById(id);
      if (voiceItemFloatMineVoiceListRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_float_mine_voice_name_iv;
      TextView voiceItemFloatMineVoiceNameIv = rootView.findViewById(id);
      if (voiceItemFloatMineVoiceNameIv == null) {
        break missingId;
      }

      id = R.id.voice_item_float_mine_voice_play_iv;
      ImageView voiceItemFloatMineVoicePlayIv = rootView.findViewById(id);
      if (voiceItemFloatMineVoicePlayIv == null) {
        break missingId;
      }

      return new FloatMineVoiceItemBinding((LinearLayout) rootView,
          voiceItemFloatMineVoiceCountDownTv, voiceItemFloatMineVoiceListRoot,
          voiceItemFloatMineVoiceNameIv, voiceItemFloatMineVoicePlayIv);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
