/*
 * Binds the web page layout: a custom ActivityWebView, a tip layout with its TextView, a
 * WebLoadingLayout and an inner root RelativeLayout. inflate creates the tree from
 * R.layout.voice_webview_network_good and bind resolves the five children by id, so other code
 * reaches the page, tip and loading views through fields without searching the tree. bind returns
 * only when every lookup succeeds and throws otherwise.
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
import com.android.speedx.voice.ui.view.widget.ActivityWebView;
import com.android.speedx.voice.ui.view.widget.WebLoadingLayout;

public final class VoiceWebviewNetworkGoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * webView and loadingLayout are app classes from ui.view.widget; the views under their ids must
   * be those classes or subclasses, or the assignment cast throws ClassCastException.
   */
  @NonNull
  public final ActivityWebView webView;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final WebLoadingLayout loadingLayout;

  @NonNull
  public final RelativeLayout webRoot;

  private VoiceWebviewNetworkGoodBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityWebView webView, @NonNull RelativeLayout tipLayout,
      @NonNull TextView tipText, @NonNull WebLoadingLayout loadingLayout,
      @NonNull RelativeLayout webRoot) {
    this.rootView = rootView;
    this.webView = webView;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
    this.loadingLayout = loadingLayout;
    this.webRoot = webRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceWebviewNetworkGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceWebviewNetworkGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root parent-based layout params; addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_webview_network_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceWebviewNetworkGoodBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.voice_default_wb;
      ActivityWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.voice_network_bad_tip_ll;
      RelativeLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.voice_network_bad_tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.voice_webview_loading_view;
      WebLoadingLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so webRoot would be rootView itself if
      // the root carried this id.
      id = R.id.voice_webview_root_rl;
      RelativeLayout webRoot = rootView.findViewById(id);
      if (webRoot == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot; another root class throws here.
      return new VoiceWebviewNetworkGoodBinding((RelativeLayout) rootView, webView, tipLayout,
          tipText, loadingLayout, webRoot);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
