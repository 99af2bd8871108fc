/*
 * Wraps one inflated screen layout and gives callers typed references to its seven child views,
 * including a Button, a RecyclerView and several views with empty-prefixed ids. inflate inflates
 * R.layout.voice_activity_layout_mine_collection, attaches it if asked, and hands the root to
 * bind. bind checks each id in turn and builds the instance only when all of them are found.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class MineCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView voiceActivityMineVoiceBackIv;

  @NonNull
  public final RelativeLayout voiceActivityMineVoiceBackRl;

  @NonNull
  public final Button voiceActivityMineVoiceEmptyBtn;

  @NonNull
  public final ImageView voiceActivityMineVoiceEmptyIv;

  @NonNull
  public final RelativeLayout voiceActivityMineVoiceEmptyRoot;

  @NonNull
  public final TextView voiceActivityMineVoiceEmptyTv;

  @NonNull
  public final RecyclerView voiceActivityMineVoiceRl;

  /**
   * Private, so only bind creates instances. Three parameters share the RelativeLayout type, and
   * the argument order in bind must match this list.
   */
  private MineCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView voiceActivityMineVoiceBackIv,
      @NonNull RelativeLayout voiceActivityMineVoiceBackRl,
      @NonNull Button voiceActivityMineVoiceEmptyBtn,
      @NonNull ImageView voiceActivityMineVoiceEmptyIv,
      @NonNull RelativeLayout voiceActivityMineVoiceEmptyRoot,
      @NonNull TextView voiceActivityMineVoiceEmptyTv,
      @NonNull RecyclerView voiceActivityMineVoiceRl) {
    this.rootView = rootView;
    this.voiceActivityMineVoiceBackIv = voiceActivityMineVoiceBackIv;
    this.voiceActivityMineVoiceBackRl = voiceActivityMineVoiceBackRl;
    this.voiceActivityMineVoiceEmptyBtn = voiceActivityMineVoiceEmptyBtn;
    this.voiceActivityMineVoiceEmptyIv = voiceActivityMineVoiceEmptyIv;
    this.voiceActivityMineVoiceEmptyRoot = voiceActivityMineVoiceEmptyRoot;
    this.voiceActivityMineVoiceEmptyTv = voiceActivityMineVoiceEmptyTv;
    this.voiceActivityMineVoiceRl = voiceActivityMineVoiceRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root itself is returned and parent only supplies
    // layout params; attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voice_activity_layout_mine_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view containing all seven ids can be bound, but the root must be a RelativeLayout or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static MineCollectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.voice_activity_mine_voice_back_iv;
      ImageView voiceActivityMineVoiceBackIv = rootView.findViewById(id);
      if (voiceActivityMineVoiceBackIv == null) {
        break missingId;
      }

      id = R.id.voice_activity_mine_voice_back_rl;
      RelativeLayout voiceActivityMineVoiceBackRl = rootView.findViewById(id);
      if (voiceActivityMineVoiceBackRl == null) {
        break missingId;
      }

      id = R.id.voice_activity_mine_voice_empty_btn;
      // The generic findViewById result is cast to Button at this assignment, so another class
      // under this id throws instead of breaking out.
      Button voiceActivityMineVoiceEmptyBtn = rootView.findViewById(id);
      if (voiceActivityMineVoiceEmptyBtn == null) {
        break missingId;
      }

      id = R.id.voice_activity_mine_voice_empty_iv;
      ImageView voiceActivityMineVoiceEmptyIv = rootView.findViewById(id);
      if (voiceActivityMineVoiceEmptyIv == null) {
        break missingId;
      }

      id = R.id.voice_activity_mine_voice_empty_root;
      RelativeLayout voiceActivityMineVoiceEmptyRoot = rootView.findViewById(id);
      if (voiceActivityMineVoiceEmptyRoot == null) {
        break missingId;
      }

      id = R.id.voice_activity_mine_voice_empty_tv;
      TextView voiceActivityMineVoiceEmptyTv = rootView.findViewById(id);
      if (voiceActivityMineVoiceEmptyTv == null) {
        break missingId;
      }

      id = R.id.voice_activity_mine_voice_rl;
      RecyclerView voiceActivityMineVoiceRl = rootView.findViewById(id);
      if (voiceActivityMineVoiceRl == null) {
        break missingId;
      }

      return new MineCollectionBinding((RelativeLayout) rootView, voiceActivityMineVoiceBackIv,
          voiceActivityMineVoiceBackRl, voiceActivityMineVoiceEmptyBtn, voiceActivityMineVoiceEmptyIv,
          voiceActivityMineVoiceEmptyRoot, voiceActivityMineVoiceEmptyTv, voiceActivityMineVoiceRl);
    }
    // Reached only when a lookup returned null; the NullPointerException message is the
    // concatenation of two StringFogHelper.encode results.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(s));
  }
}
