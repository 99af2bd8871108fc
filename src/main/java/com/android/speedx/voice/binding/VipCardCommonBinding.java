/*
 * Binds a VIP card item layout. inflate creates the tree and passes it to bind, which resolves
 * five required children: a ShimmerFrameLayout, two RelativeLayouts and two TextViews. It then
 * builds an immutable holder, or throws a NullPointerException naming, by its suffix, the first
 * child not found. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class VipCardCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library. Its lookup runs first, so if it is
   * absent, no other view is checked.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final RelativeLayout contentRootLayout;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout cardRootLayout;

  /**
   * Only bind calls this constructor, passing views in lookup order, so every argument is already
   * known to be non-null.
   */
  private VipCardCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull RelativeLayout contentRootLayout, @NonNull TextView openText,
      @NonNull TextView priceText, @NonNull RelativeLayout cardRootLayout) {
    this.rootView = rootView;
    this.shimmerContainer = shimmerContainer;
    this.contentRootLayout = contentRootLayout;
    this.openText = openText;
    this.priceText = priceText;
    this.cardRootLayout = cardRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation, so bind always receives the layout's root. The
    // parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.voice_item_layout_vip_card_common, parent, false);
    // When attachToParent is true, a non-null parent must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that is a RelativeLayout. Each child is searched within the subtree of
   * rootView.
   */
  @NonNull
  public static VipCardCommonBinding bind(@NonNull View rootView) {
    // Each missing view sets the message suffix and leaves the block.
    int id;
    String missingId;
    missingId: {
      // If a view under this id is not a ShimmerFrameLayout, the inferred cast throws
      // ClassCastException instead of taking the null branch.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerContainer = rootView.findViewById(id);
      if (shimmerContainer == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_item_vip_card_content_root_rl;
      RelativeLayout contentRootLayout = rootView.findViewById(id);
      if (contentRootLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_item_vip_card_open_tv;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_item_vip_card_price_tv;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_item_vip_card_root_ll;
      // Both this view and contentRootLayout are typed RelativeLayout, so the views with these ids
      // must be RelativeLayouts or subclasses.
      RelativeLayout cardRootLayout = rootView.findViewById(id);
      if (cardRootLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast fails if the root is not a
      // RelativeLayout.
      return new VipCardCommonBinding((RelativeLayout) rootView, shimmerContainer,
          contentRootLayout, openText, priceText, cardRootLayout);
    }
    // Reached only through a break, with the suffix of the first absent view appended to the
    // helper's prefix.
    throw new NullPointerException(StringFogHelper.encode("")
        .concat(missingId));
  }
}
