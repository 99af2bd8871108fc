/*
 * Gives typed access to the views of the voice_view_float_window_mine_voice layout, among them a
 * count-down area, a RecyclerView list and a pack-up button. inflate creates the layout and passes
 * its root to bind, which looks up six children by id in a fixed order and throws if any is
 * missing. All fields are final and set once in the private constructor, so a binding stays tied
 * to the tree it was made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FloatWindowMineVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** The root of the "my voices" panel, holding every view of it. */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout countDownRoot;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final RelativeLayout maxDelayBack;

  @NonNull
  public final RelativeLayout maxMineVoice;

  @NonNull
  public final RecyclerView maxMineVoiceList;

  @NonNull
  public final LinearLayout packUpButton;

  private FloatWindowMineVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countDownRoot, @NonNull TextView countDownText,
      @NonNull RelativeLayout maxDelayBack, @NonNull RelativeLayout maxMineVoice,
      @NonNull RecyclerView maxMineVoiceList, @NonNull LinearLayout packUpButton) {
    this.rootView = rootView;
    // contentLayout is the root itself, not a child found by id. That is why the constructor takes
    // no separate argument for it and bind does only six lookups for eight fields.
    this.contentLayout = rootView;
    this.countDownRoot = countDownRoot;
    this.countDownText = countDownText;
    this.maxDelayBack = maxDelayBack;
    this.maxMineVoice = maxMineVoice;
    this.maxMineVoiceList = maxMineVoiceList;
    this.packUpButton = packUpButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowMineVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowMineVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the
    // inflated layout. With attach true, inflate would return the parent, and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.voice_view_float_window_mine_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowMineVoiceBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and ends in the exception below.
    int id;
    // On a miss the break skips straight to the throw; id then holds the id that failed.
    missingId: {
      id = R.id.voice_float_count_down_root;
      RelativeLayout countDownRoot = rootView.findViewById(id);
      if (countDownRoot == null) {
        break missingId;
      }

      id = R.id.voice_float_count_down_tv;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.voice_float_max_delay_back;
      RelativeLayout maxDelayBack = rootView.findViewById(id);
      if (maxDelayBack == null) {
        break missingId;
      }

      id = R.id.voice_float_max_mine_voice;
      RelativeLayout maxMineVoice = rootView.findViewById(id);
      if (maxMineVoice == null) {
        break missingId;
      }

      id = R.id.voice_float_max_mine_voice_rl;
      // findViewById is generic, so the result is cast on assignment. A view of some other class
      // under this id throws ClassCastException here instead of breaking out.
      RecyclerView maxMineVoiceList = rootView.findViewById(id);
      if (maxMineVoiceList == null) {
        break missingId;
      }

      id = R.id.voice_float_mine_pack_up_window_btn;
      LinearLayout packUpButton = rootView.findViewById(id);
      if (packUpButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast.
      return new FloatWindowMineVoiceBinding((RelativeLayout) rootView, countDownRoot,
          countDownText, maxDelayBack, maxMineVoice, maxMineVoiceList, packUpButton);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
