/*
 * Wraps a detail screen layout holding a back control, a scroll container, a list, a web view with
 * a loading layer, an ad container, two count texts and a like icon. The inflate overloads inflate
 * the layout and hand the root to bind, which is also public for roots inflated elsewhere. bind
 * resolves the nine children by id in a fixed order and stops at the first one that is missing,
 * throwing a NullPointerException whose message ends with that lookup's entry. The private
 * constructor runs only when all nine are found, so every public field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.ActivityWebView;
import com.android.speedx.voice.ui.view.widget.WebLoadingLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * The fields are public and final, so callers use the views directly, while the root stays private
 * behind getRoot.
 */
public final class FunContentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView liveCountText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final ActivityWebView webView;

  @NonNull
  public final WebLoadingLayout webLoadingLayout;

  private FunContentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull RelativeLayout backLayout,
      @NonNull TextView liveCountText, @NonNull ImageView likeIcon,
      @NonNull RecyclerView recyclerView, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull TextView readCountText, @NonNull ActivityWebView webView,
      @NonNull WebLoadingLayout webLoadingLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backLayout = backLayout;
    this.liveCountText = liveCountText;
    this.likeIcon = likeIcon;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.readCountText = readCountText;
    this.webView = webView;
    this.webLoadingLayout = webLoadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither gives a parent nor attaches, so layout params from a parent are not
    // applied and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root get layout params made for that parent without
    // being attached yet; attaching is then controlled only by the flag.
    View root = inflater.inflate(R.layout.voice_activity_layout_fun_content_detail, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunContentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name to report.
    String missingId;
    missingId: {
      // The order of lookups decides what is reported. For example, if both the list and the web
      // view are absent, the list's lookup fails first, the block breaks there, and the web view
      // is never checked.
      RelativeLayout backLayout = rootView.findViewById(R.id.voice_activity_fun_content_back_rl);
      if (backLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(R.id.voice_activity_layout_fun_detail_csl);
      if (scrollerLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.voice_activity_layout_fun_detail_rlv);
      if (recyclerView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ActivityWebView webView = rootView.findViewById(R.id.voice_activity_layout_fun_detail_wb);
      if (webView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      WebLoadingLayout webLoadingLayout = rootView.findViewById(R.id.voice_activity_layout_fun_detail_wb_loading);
      if (webLoadingLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout adContainer = rootView.findViewById(R.id.voice_fun_content_detail_ad_container);
      if (adContainer == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth; if an id occurs twice, the first match found is the one bound.
      TextView liveCountText = rootView.findViewById(R.id.voice_item_content_list_right_live_count_tv);
      if (liveCountText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView readCountText = rootView.findViewById(R.id.voice_item_content_list_three_read_count_tv);
      if (readCountText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView likeIcon = rootView.findViewById(R.id.voice_item_fun_content_three_like_iv);
      if (likeIcon == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order, so
      // adContainer comes before backLayout here. The cast needs a RelativeLayout root, or
      // ClassCastException is thrown.
      return new FunContentDetailBinding((RelativeLayout) rootView, adContainer, backLayout,
          liveCountText, likeIcon, recyclerView, scrollerLayout, readCountText, webView,
          webLoadingLayout);
    }
    // Only a failed lookup reaches this point, carrying in missingId the entry chosen by that
    // lookup.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
