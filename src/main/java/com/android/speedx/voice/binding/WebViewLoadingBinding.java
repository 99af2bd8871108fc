/*
 * Wraps a layout whose RelativeLayout root holds one WebView. inflate builds the layout and passes
 * it to bind, and bind throws a NullPointerException when the WebView id is not found.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class WebViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  private WebViewLoadingBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_webview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name to report.
    String missingId;
    missingId: {
      // This is the only lookup, so any NullPointerException thrown from bind refers to this view.
      WebView webView = rootView.findViewById(R.id.voice_webview_loading_wv);
      if (webView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new WebViewLoadingBinding((RelativeLayout) rootView, webView);
    }
    // The break above is the only way here, so missingId is assigned before it is appended.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
