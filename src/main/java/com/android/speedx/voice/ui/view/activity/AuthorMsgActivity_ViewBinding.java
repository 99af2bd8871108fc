/*
 * Binds AuthorMsgActivity's back image and message list from a source view, the decor view by
 * default, and nulls them on unbind. A second unbind throws IllegalStateException because the
 * target has already been cleared.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class AuthorMsgActivity_ViewBinding implements Unbinder {
  private AuthorMsgActivity target;

  public AuthorMsgActivity_ViewBinding(AuthorMsgActivity target) {
    // Uses the decor view so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorMsgActivity_ViewBinding(AuthorMsgActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_author_msg_back_iv, StringFogHelper.encode(""), ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_activity_author_msg_rl, StringFogHelper.encode(""), RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
  }
}
