/*
 * Wraps one guide item layout and exposes its icon, inner root and title as typed final fields.
 * Both inflate overloads inflate the layout and hand its root to bind. bind finds the three
 * children by id in a fixed order and builds the instance only if all are present. Otherwise it
 * throws a NullPointerException that names the first view it could not find.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class ItemMainGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as the app's RoundRectImageView, so the layout must declare that class under the icon id
   * or the cast in bind fails.
   */
  @NonNull
  public final RoundRectImageView iconImage;

  /**
   * A LinearLayout found by id beneath the root, distinct from rootLayout itself.
   */
  @NonNull
  public final LinearLayout guideRoot;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind supplies all four views after null-checking the three children.
   */
  private ItemMainGuideBinding(@NonNull LinearLayout rootLayout,
      @NonNull RoundRectImageView iconImage, @NonNull LinearLayout guideRoot,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.guideRoot = guideRoot;
    this.titleText = titleText;
  }

  /**
   * Returns getRootLayout's LinearLayout as a View for the ViewBinding contract.
   */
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
  public static ItemMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root rather than the parent; a parent given here only
    // provides layout parameters.
    final var root = inflater.inflate(R.layout.voice_item_layout_ot_main_guide, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemMainGuideBinding bind(@NonNull View rootView) {
    // On a break this still holds the id of the child that was not found.
    int id;
    String missingName;
    // Leaves the block with the name of the first view that is not found.
    missingId: {
      // findViewById searches the root and its descendants; a view of another class under this id
      // throws a ClassCastException at the cast.
      id = R.id.voice_item_main_guide_icon_iv;
      final RoundRectImageView iconImage = (RoundRectImageView) rootView.findViewById(id);
      if (iconImage == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // Checked after the icon, so a layout missing both reports only the icon.
      id = R.id.voice_item_main_guide_root;
      final LinearLayout guideRoot = (LinearLayout) rootView.findViewById(id);
      if (guideRoot == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_main_guide_title_tv;
      final TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemMainGuideBinding((LinearLayout) rootView, iconImage, guideRoot, titleText);
    }
    // Reached only via a break, so missingName is set; the message is StringFogHelper.decrypt's
    // output with that name appended.
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingName));
  }
}
