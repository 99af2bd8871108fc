/*
 * Binds one row of the person adjustment list to typed fields for its icon, name, select frame and
 * unlock icon. inflate creates the row from its layout and delegates to bind. bind checks the five
 * child views in a fixed order and builds the binding only when every one exists. A missing view
 * ends the lookup with a NullPointerException instead of returning a partial binding.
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

public final class PersonAdjustItemBinding implements ViewBinding {
  /**
   * Row container returned through getRoot. It is held privately so the ViewBinding contract is
   * the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView soundDescIcon;

  @NonNull
  public final TextView soundName;

  @NonNull
  public final RelativeLayout soundRoot;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final ImageView unlockIcon;

  private PersonAdjustItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView soundDescIcon, @NonNull TextView soundName,
      @NonNull RelativeLayout soundRoot, @NonNull FrameLayout selectLayout,
      @NonNull ImageView unlockIcon) {
    this.rootView = rootView;
    this.soundDescIcon = soundDescIcon;
    this.soundName = soundName;
    this.soundRoot = soundRoot;
    this.selectLayout = selectLayout;
    this.unlockIcon = unlockIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: it inflates detached and gives the row no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters here; attaching is done separately
    // below. That manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.voice_item_layout_voice_person_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonAdjustItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    // Because the checks run in this order, id ends on the first absent view, and views listed
    // after it are never searched.
    missingId: {
      id = R.id.voice_item_adjust_person_sound_desc_iv;
      ImageView soundDescIcon = rootView.findViewById(id);
      if (soundDescIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_adjust_person_sound_name_tv;
      TextView soundName = rootView.findViewById(id);
      if (soundName == null) {
        break missingId;
      }

      id = R.id.voice_item_adjust_person_sound_root;
      RelativeLayout soundRoot = rootView.findViewById(id);
      if (soundRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_adjust_person_sound_select_fl;
      FrameLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_adjust_person_sound_unlock_iv;
      ImageView unlockIcon = rootView.findViewById(id);
      if (unlockIcon == null) {
        break missingId;
      }

      // The cast needs the row's top element to be a RelativeLayout, or it throws
      // ClassCastException even though every child was found.
      return new PersonAdjustItemBinding((RelativeLayout) rootView, soundDescIcon, soundName,
          soundRoot, selectLayout, unlockIcon);
    }
    // Only a failed lookup leads here; a successful bind always returns from inside the block
    // above.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
