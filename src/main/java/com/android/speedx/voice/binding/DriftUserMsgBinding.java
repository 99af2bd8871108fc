/*
 * Binds the drift user-message layout. inflate builds the tree and passes it to bind, which finds
 * seven child views by id and keeps them in final public fields beside the RelativeLayout root. A
 * successful bind guarantees that every field is non-null. Otherwise bind throws before
 * construction, so callers never see a partly filled binding.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DriftUserMsgBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final ImageView backIv;

  public final Button replyButton;

  public final RelativeLayout emptyReplyLayout;

  public final RecyclerView messageRecycler;

  public final ImageView normalDriftIv;

  public final TextView normalDriftText;

  private DriftUserMsgBinding(RelativeLayout rootView, SmartRefreshLayout refreshLayout,
      ImageView backIv, Button replyButton, RelativeLayout emptyReplyLayout,
      RecyclerView messageRecycler, ImageView normalDriftIv, TextView normalDriftText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.backIv = backIv;
    this.replyButton = replyButton;
    this.emptyReplyLayout = emptyReplyLayout;
    this.messageRecycler = messageRecycler;
    this.normalDriftIv = normalDriftIv;
    this.normalDriftText = normalDriftText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent, so root-level layout params in the layout
   * file are not applied.
   */
  public static DriftUserMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call fails.
   */
  public static DriftUserMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand makes the returned root the inflated
    // layout rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.voice_activity_drift_user_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. The order only decides which missing child
   * stops the checks first.
   */
  public static DriftUserMsgBinding bind(View rootView) {
    // Any missing child view leaves this block and ends in the exception below.
    missingId: {
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      ImageView backIv = rootView.findViewById(R.id.voice_activity_drift_comment_back_iv);
      if (backIv == null) {
        break missingId;
      }

      Button replyButton = rootView.findViewById(R.id.voice_activity_drift_comment_reply_btn);
      if (replyButton == null) {
        break missingId;
      }

      RelativeLayout emptyReplyLayout = rootView.findViewById(R.id.voice_activity_drift_empty_reply_root);
      if (emptyReplyLayout == null) {
        break missingId;
      }

      RecyclerView messageRecycler = rootView.findViewById(R.id.voice_activity_drift_user_msg_rl);
      if (messageRecycler == null) {
        break missingId;
      }

      ImageView normalDriftIv = rootView.findViewById(R.id.voice_activity_normal_drift_iv);
      if (normalDriftIv == null) {
        break missingId;
      }

      TextView normalDriftText = rootView.findViewById(R.id.voice_activity_normal_drift_tv);
      if (normalDriftText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with a different root type fails with
      // ClassCastException instead of the missing-child exception.
      return new DriftUserMsgBinding((RelativeLayout) rootView, refreshLayout, backIv, replyButton,
          emptyReplyLayout, messageRecycler, normalDriftIv, normalDriftText);
    }
    // Only reached when a lookup returned null.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
