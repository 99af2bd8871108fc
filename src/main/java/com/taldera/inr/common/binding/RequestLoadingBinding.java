/*
 * Holds typed references to the views of the request-loading dialog layout: a root RelativeLayout
 * with a close ImageView, a LinearLayout and a TextView. inflate builds the layout and hands it to
 * bind, which looks up each child by ID and fails at once with the missing view's name.
 */
package com.taldera.inr.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldera.inr.common.R;

/**
 * 响应加载
 *
 */
public final class RequestLoadingBinding implements ViewBinding{

  private final RelativeLayout rootView;

  public final ImageView closeImageView;

  public final LinearLayout loadingLayout;

  public final TextView loadingText;

  public View getRoot() {
    return getRootView();
  }

  private RequestLoadingBinding(RelativeLayout rootView, ImageView closeIv,
      LinearLayout loadingLl, TextView loadingTv) {
    this.rootView = rootView;
    this.closeImageView = closeIv;
    this.loadingLayout = loadingLl;
    this.loadingText = loadingTv;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static RequestLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RequestLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params still come from parent, then adds the view
    // by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sprint_dialog_layout_request_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RequestLoadingBinding bind(View rootView) {

    String missingName;
    // Each failed lookup records a name and breaks out of this labeled block to the single throw
    // below; the block returns only when all three views are found.
    missingId: {
      ImageView closeIv = rootView.findViewById(R.id.voice_dialog_request_loading_close_iv);
      if (closeIv == null) {
        missingName = "voiceDialogRequestLoadingCloseIv";
        break missingId;
      }

      LinearLayout loadingLl = rootView.findViewById(R.id.voice_dialog_request_loading_ll);
      if (loadingLl == null) {
        missingName = "voiceDialogRequestLoadingLl";
        break missingId;
      }

      TextView loadingTv = rootView.findViewById(R.id.voice_dialog_request_loading_tv);
      if (loadingTv == null) {
        missingName = "voiceDialogRequestLoadingTv";
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new RequestLoadingBinding((RelativeLayout) rootView, closeIv, loadingLl, loadingTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

}
