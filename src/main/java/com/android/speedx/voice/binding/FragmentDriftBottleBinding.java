/*
 * Binds the drift-bottle fragment layout, whose root is an UpDownSwipeRefreshLayout, to typed
 * fields: two plain views and two nested bindings for sub-layouts. inflate creates the layout and
 * defers to bind. bind looks up each view by id in order and wraps the two page views with
 * DriftBottleMainBinding.bind and ViewDriftProfileBinding.bind. The first null lookup ends bind
 * with a NullPointerException, so a returned instance has all four fields set.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.UpDownSwipeRefreshLayout;
import com.seltalia.coin.view.RedBubbleView;

public final class FragmentDriftBottleBinding implements ViewBinding {

  @NonNull
  private final UpDownSwipeRefreshLayout rootView;

  /**
   * Looked up by id apart from rootView; findViewById also tests the view it is called on, so this
   * lookup succeeds whether the id sits on the root or on a descendant.
   */
  @NonNull
  public final UpDownSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RedBubbleView earnRedBubble;

  @NonNull
  public final DriftBottleMainBinding mainPage;

  @NonNull
  public final ViewDriftProfileBinding profilePage;

  private FragmentDriftBottleBinding(@NonNull UpDownSwipeRefreshLayout rootView,
      @NonNull UpDownSwipeRefreshLayout swipeRefreshLayout,
      @NonNull RedBubbleView earnRedBubble, @NonNull DriftBottleMainBinding mainPage,
      @NonNull ViewDriftProfileBinding profilePage) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.earnRedBubble = earnRedBubble;
    this.mainPage = mainPage;
    this.profilePage = profilePage;
  }

  @Override
  @NonNull
  public UpDownSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; the root is added to parent below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_fragment_drift_bottle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriftBottleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      id = R.id.voice_drift_fragment_srl;
      UpDownSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.voice_frag_drift_earn_red_bubble_view;
      RedBubbleView earnRedBubble = rootView.findViewById(id);
      if (earnRedBubble == null) {
        break missingId;
      }

      id = R.id.voice_fragment_drift_main_page;
      View mainPage = rootView.findViewById(id);
      if (mainPage == null) {
        break missingId;
      }
      // Binding the page right after its null check means the nested bind runs before the profile
      // lookup; ViewDriftProfileBinding.bind throws its own NullPointerException when one of its
      // children is missing.
      DriftBottleMainBinding binding_mainPage = DriftBottleMainBinding.bind(mainPage);

      id = R.id.voice_fragment_drift_profile_view;
      View profilePage = rootView.findViewById(id);
      if (profilePage == null) {
        break missingId;
      }
      ViewDriftProfileBinding binding_profilePage = ViewDriftProfileBinding.bind(profilePage);

      // Requires rootView to be an UpDownSwipeRefreshLayout, or the cast throws
      // ClassCastException.
      return new FragmentDriftBottleBinding((UpDownSwipeRefreshLayout) rootView,
          swipeRefreshLayout, earnRedBubble, binding_mainPage, binding_profilePage);
    }
    // Only the four breaks above lead here, so callers never receive a binding with a null field.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
