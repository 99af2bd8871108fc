/*
 * Wraps the views of the voice_view_float_window_delay layout in typed fields. Either inflate
 * overload inflates that layout and passes the root to bind. bind looks up four child views by id,
 * casts the root to RelativeLayout and builds an immutable holder, or throws a
 * NullPointerException if any child is missing.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class DelayViewBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootLayout;

  /** The root of the delay panel, holding every view of it. */
  @NonNull public final RelativeLayout delayLayout;

  @NonNull public final LinearLayout maxDelayLayout;

  @NonNull public final RelativeLayout maxDelayBackLayout;

  @NonNull public final RecyclerView maxDelayRecyclerView;

  @NonNull public final LinearLayout packUpWindowButton;

  private DelayViewBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout maxDelayLayout,
      @NonNull RelativeLayout maxDelayBackLayout,
      @NonNull RecyclerView maxDelayRecyclerView,
      @NonNull LinearLayout packUpWindowButton) {
    this.rootLayout = rootLayout;
    // delayLayout and rootLayout hold the same view object, so changes made through either field
    // show in the other.
    this.delayLayout = rootLayout;
    this.maxDelayLayout = maxDelayLayout;
    this.maxDelayBackLayout = maxDelayBackLayout;
    this.maxDelayRecyclerView = maxDelayRecyclerView;
    this.packUpWindowButton = packUpWindowButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static DelayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view; the add happens below, and only on request. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.voice_view_float_window_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayViewBinding bind(@NonNull View rootView) {
    // A null lookup breaks out of this labeled block straight to the throw, which skips the later
    // lookups; only a full set of views reaches the constructor.
    missingId:
    {
      LinearLayout maxDelayLayout = rootView.findViewById(R.id.voice_float_max_delay);
      if (maxDelayLayout == null) {
        break missingId;
      }

      RelativeLayout maxDelayBackLayout = rootView.findViewById(R.id.voice_float_max_delay_back);
      if (maxDelayBackLayout == null) {
        break missingId;
      }

      RecyclerView maxDelayRecyclerView = rootView.findViewById(R.id.voice_float_max_delay_rl);
      if (maxDelayRecyclerView == null) {
        break missingId;
      }

      LinearLayout packUpWindowButton = rootView.findViewById(R.id.voice_float_max_pack_up_window_btn);
      if (packUpWindowButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DelayViewBinding(
          (RelativeLayout) rootView,
          maxDelayLayout,
          maxDelayBackLayout,
          maxDelayRecyclerView,
          packUpWindowButton);
    }
    // The message joins two StringFogHelper.encode results; this point is reached only through a
    // break above.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
