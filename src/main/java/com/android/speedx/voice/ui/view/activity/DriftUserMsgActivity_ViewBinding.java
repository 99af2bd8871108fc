/*
 * Binds the four view fields of DriftUserMsgActivity from the window's decor view or a given root,
 * and nulls them in unbind. Each lookup throws if its id is missing or has the wrong type. A
 * second unbind throws because the stored target is cleared first.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DriftUserMsgActivity_ViewBinding implements Unbinder {
  private DriftUserMsgActivity target;

  public DriftUserMsgActivity_ViewBinding(DriftUserMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriftUserMsgActivity_ViewBinding(DriftUserMsgActivity target, View source) {
    this.target = target;

    // The list, back button, empty view and refresh layout must all exist in the layout, or
    // binding fails before initListeners uses ivBack.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_user_msg_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_back_iv, StringFogHelper.encode(""), ImageView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_empty_reply_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, StringFogHelper.encode(""), RefreshLayout.class);
  }

  @Override
  public void unbind() {
    DriftUserMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    // Nulls the same four fields the constructor set. A newly bound field needs a matching line
    // here.
    target.mRecyclerView = null;
    target.ivBack = null;
    target.rlEmptyView = null;
    target.refreshLayout = null;
  }
}
