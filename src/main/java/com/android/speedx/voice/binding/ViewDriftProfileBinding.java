/*
 * Binds the drift-bottle user profile layout, rooted in a LinearLayout, to seven typed child
 * views: three RelativeLayouts, a TextView, two EditTexts and a RoundRectImageView. inflate builds
 * the layout and passes its root to bind. bind looks up the children one by one and throws a
 * NullPointerException at the first missing id. FragmentDriftBottleBinding.bind calls this bind on
 * its included profile view, so a missing child here also makes that outer bind fail.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class ViewDriftProfileBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout boyLayout;

  @NonNull
  public final RelativeLayout girlLayout;

  @NonNull
  public final TextView openText;

  @NonNull
  public final EditText ageEdit;

  @NonNull
  public final RoundRectImageView userIcon;

  @NonNull
  public final EditText nameEdit;

  /**
   * Private so that instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private ViewDriftProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout boyLayout,
      @NonNull RelativeLayout girlLayout, @NonNull TextView openText, @NonNull EditText ageEdit,
      @NonNull RoundRectImageView userIcon, @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.boyLayout = boyLayout;
    this.girlLayout = girlLayout;
    this.openText = openText;
    this.ageEdit = ageEdit;
    this.userIcon = userIcon;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriftProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDriftProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_view_drift_bottle_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDriftProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    // Seven lookups run in field order; the first null one ends the block and skips the rest, so
    // later views are not searched for.
    missingId: {
      id = R.id.voice_view_drift_bottle_main_profile_back_iv;
      // findViewById takes its return type from this assignment, so the view at this id must be a
      // RelativeLayout or the assignment throws ClassCastException.
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_profile_boy_rl;
      RelativeLayout boyLayout = rootView.findViewById(id);
      if (boyLayout == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_profile_girl_rl;
      RelativeLayout girlLayout = rootView.findViewById(id);
      if (girlLayout == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_profile_open;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_profile_user_age;
      EditText ageEdit = rootView.findViewById(id);
      if (ageEdit == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_profile_user_icon;
      RoundRectImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_profile_user_name;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all children
      // were found.
      return new ViewDriftProfileBinding((LinearLayout) rootView, backLayout, boyLayout, girlLayout,
          openText, ageEdit, userIcon, nameEdit);
    }
    // Reached only through a break, so neither direct callers nor FragmentDriftBottleBinding ever
    // get a profile binding with a null field.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
