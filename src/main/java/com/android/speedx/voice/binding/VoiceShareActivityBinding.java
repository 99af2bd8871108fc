/*
 * Binds the share screen layout to its RelativeLayout root, a cancel TextView and a RecyclerView.
 * inflate builds the layout and passes it to bind, which checks both ids in order and returns the
 * binding or throws NullPointerException for the first one missing.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * 功能描述:分享界面
 */
public final class VoiceShareActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView cancelText;

  public final RecyclerView shareList;

  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Private, so only bind creates instances, and only after both views were found.
   */
  private VoiceShareActivityBinding(RelativeLayout rootView, TextView cancelText,
      RecyclerView shareList) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.shareList = shareList;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static VoiceShareActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VoiceShareActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the share layout's own root is returned; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.voice_activity_voice_share, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoiceShareActivityBinding bind(View rootView) {
    // Stops at the first missing view and reports it.
    String missingId;
    missingView: {
      // cancelText is checked before shareList, so if both are missing only cancelText is
      // reported.
      TextView cancelText = rootView.findViewById(R.id.voice_view_layout_share_cancel_tv);
      if (cancelText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      RecyclerView shareList = rootView.findViewById(R.id.voice_view_layout_share_rl);
      if (shareList == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      // The cast requires the share layout's root to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new VoiceShareActivityBinding((RelativeLayout) rootView, cancelText, shareList);
    }
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
