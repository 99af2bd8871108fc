/*
 * Wraps the phone-test-result layout, whose root is a RelativeLayout, and exposes five child views
 * as typed final fields. The inflate overloads inflate the layout and pass its root to bind, and
 * bind also accepts a view inflated elsewhere. bind finds each child by id in a fixed order. When
 * all five are present it returns an instance; the first missing one leaves the labelled block and
 * raises a NullPointerException with that view's name.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class PhoneTestResultBinding implements ViewBinding {
  /**
   * Private and final, handed out by getRootLayout as a RelativeLayout and by getRoot as a View.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView acquireText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView partCountDescText;

  @NonNull
  public final TextView partCountText;

  @NonNull
  public final TextView priceText;

  /**
   * Only bind calls this, after each child has passed its null check, so no field is ever null.
   */
  private PhoneTestResultBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView acquireText, @NonNull ImageView closeIcon,
      @NonNull TextView partCountDescText, @NonNull TextView partCountText,
      @NonNull TextView priceText) {
    this.rootLayout = rootLayout;
    this.acquireText = acquireText;
    this.closeIcon = closeIcon;
    this.partCountDescText = partCountDescText;
    this.partCountText = partCountText;
    this.priceText = priceText;
  }

  /**
   * Returns the same RelativeLayout as getRootLayout, typed as View for ViewBinding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }
  /**
   * With no parent, the inflater builds no container layout parameters for the root and attaches
   * nothing.
   */
  @NonNull
  public static PhoneTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's own root, which bind needs; attaching is
    // done separately.
    final var root = inflater.inflate(R.layout.voice_view_phone_test_result, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static PhoneTestResultBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it is the id of the view that was not found.
    int id;
    String missingName;
    // Leaves the block with the name of the first view that is not found.
    missingId: {
      // Order matters for the report: if the close icon and price text are both absent, the
      // acquire text is found, the close icon triggers the break, and the price text is never
      // searched for.
      id = R.id.voice_view_phone_test_result_acquire_tv;
      // A match of another view class under this id throws a ClassCastException at the cast,
      // before the null check.
      final TextView acquireText = (TextView) rootView.findViewById(id);
      if (acquireText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_phone_test_result_close_iv;
      final ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_phone_test_result_part_count_desc_tv;
      final TextView partCountDescText = (TextView) rootView.findViewById(id);
      if (partCountDescText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_phone_test_result_part_count_tv;
      final TextView partCountText = (TextView) rootView.findViewById(id);
      if (partCountText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_phone_test_result_price_tv;
      final TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // Casting requires the layout's top-level element to be a RelativeLayout; any other type
      // throws a ClassCastException.
      return new PhoneTestResultBinding((RelativeLayout) rootView, acquireText, closeIcon,
          partCountDescText, partCountText, priceText);
    }
    // Runs only after a break, so missingName is assigned; the message is
    // StringFogHelper.decrypt's result with the missing view's name appended.
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingName));
  }
}
