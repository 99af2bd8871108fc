/*
 * Binds the layout inflated from voice_activity_layout_mine_voice. inflate builds the tree, and
 * bind finds seven children by ID, among them a back control, an empty-state group and a
 * RecyclerView, and passes them to the private constructor. Any missing child aborts binding with
 * a NullPointerException, so a returned holder has every field set.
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

/**
 * The root is kept private and exposed through getRoot, while callers use the children directly as
 * public final fields.
 */
public final class MineVoiceActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  private MineVoiceActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull RelativeLayout backLayout, @NonNull Button emptyButton,
      @NonNull ImageView emptyImage, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptyText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.emptyButton = emptyButton;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineVoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are generated from a container, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach always false keeps the return value as the layout root. With
    // attachToParent true, addView does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.voice_activity_layout_mine_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineVoiceActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup sets its own message part before leaving the block.
    String missingId;
    // Every exit from this block other than the return goes through a break that has set
    // missingId, which lets the compiler accept its use in the throw below.
    missingId: {
      ImageView backImage = rootView.findViewById(R.id.voice_activity_mine_voice_back_iv);
      if (backImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout backLayout = rootView.findViewById(R.id.voice_activity_mine_voice_back_rl);
      if (backLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      Button emptyButton = rootView.findViewById(R.id.voice_activity_mine_voice_empty_btn);
      if (emptyButton == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView emptyImage = rootView.findViewById(R.id.voice_activity_mine_voice_empty_iv);
      if (emptyImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout emptyLayout = rootView.findViewById(R.id.voice_activity_mine_voice_empty_root);
      if (emptyLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView emptyText = rootView.findViewById(R.id.voice_activity_mine_voice_empty_tv);
      if (emptyText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The RecyclerView is looked up last, so it is checked only after all six earlier IDs were
      // found.
      RecyclerView recyclerView = rootView.findViewById(R.id.voice_activity_mine_voice_rl);
      if (recyclerView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when all
      // children exist.
      return new MineVoiceActivityBinding((RelativeLayout) rootView, backImage, backLayout,
          emptyButton, emptyImage, emptyLayout, emptyText, recyclerView);
    }
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
