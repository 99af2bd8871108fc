/*
 * Binds either of two layouts into one holder type: a single row, or the dialog that holds the
 * rows. inflate uses the row layout and inflateDialog uses the dialog layout. Both pass the root
 * to bind, which picks the kind by whether the dialog RecyclerView id is found. The dialog case
 * needs only that one view. The row case needs four and throws a NullPointerException if any is
 * absent. Which @Nullable fields are filled therefore depends on the layout bound, so check them
 * for null before use.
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

/**
 * A view binding class for the layouts {@code R.layout.voice_item_layout_delay_voice_play.xml} (one delay row)
 * and {@code R.layout.voice_dialog_layout_delay_voice_play.xml} (the dialog holding the rows); the fields of the
 * layout that was not bound are null.
 */
public final class DelayVoicePlayBinding implements ViewBinding {

  /**
   * This field is set in both branches of bind by casting rootView to LinearLayout, so both
   * layouts need a LinearLayout root.
   */
  @NonNull private final LinearLayout rootLayout;

  @Nullable public final RelativeLayout defaultLayout;

  @Nullable public final RelativeLayout voicePlayLayout;

  @Nullable public final LinearLayout voicePlayRootLayout;

  @Nullable public final TextView voicePlayTextView;

  /**
   * This is set only for a dialog binding. The four row fields are set only when this one is null,
   * so exactly one of the two groups is filled.
   */
  @Nullable public final RecyclerView voiceDialogDelayVoicePlayRl;

  private DelayVoicePlayBinding(
      @NonNull LinearLayout rootLayout,
      RelativeLayout defaultLayout,
      RelativeLayout voicePlayLayout,
      LinearLayout voicePlayRootLayout,
      TextView voicePlayTextView,
      RecyclerView voiceDialogDelayVoicePlayRl) {
    this.rootLayout = rootLayout;
    this.defaultLayout = defaultLayout;
    this.voicePlayLayout = voicePlayLayout;
    this.voicePlayRootLayout = voicePlayRootLayout;
    this.voicePlayTextView = voicePlayTextView;
    this.voiceDialogDelayVoicePlayRl = voiceDialogDelayVoicePlayRl;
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
    // This is the row layout. parent only supplies layout params here, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.voice_item_layout_delay_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayVoicePlayBinding inflateDialog(@NonNull LayoutInflater inflater) {
    return inflateDialog(inflater, null, false);
  }

  @NonNull
  public static DelayVoicePlayBinding inflateDialog(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same steps as inflate, but with the dialog layout, so bind finds the RecyclerView and
    // returns early.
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
    missingId:
    {
      // The dialog check runs first. If this id appears anywhere under rootView, the row lookups
      // are skipped, even when the row ids are present too.
      id = R.id.voice_dialog_delay_voice_play_rl;
      RecyclerView voiceDialogDelayVoicePlayRl = rootView.findViewById(id);
      if (voiceDialogDelayVoicePlayRl != null) {
        return new DelayVoicePlayBinding((LinearLayout) rootView, null, null, null, null, voiceDialogDelayVoicePlayRl);
      }

      // This is reached only when no dialog RecyclerView was found. From here on, any missing row
      // view jumps to the throw.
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

      // The trailing null marks this as a row binding.
      return new DelayVoicePlayBinding(
          (LinearLayout) rootView,
          defaultLayout,
          voicePlayLayout,
          voicePlayRootLayout,
          voicePlayTextView,
          null);
    }
    // The message comes from StringFogHelper.encode. Only the row branch can break to this point,
    // because the dialog branch returns without breaking.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
