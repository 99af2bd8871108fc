/*
 * Wraps the voice_activity_author_msg layout in typed view fields so callers need not look views
 * up by id. Both inflate overloads inflate the layout and pass its root to bind. bind finds the
 * back icon, back container and RecyclerView, and builds the binding only when all three exist;
 * otherwise it throws NullPointerException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class AuthorMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout backRl;

  @NonNull
  public final RecyclerView msgRl;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private AuthorMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout backRl, @NonNull RecyclerView msgRl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backRl = backRl;
    this.msgRl = msgRl;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AuthorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than the parent, and bind must receive
    // that root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.voice_activity_author_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorMsgBinding bind(@NonNull View rootView) {
    // A null lookup breaks straight to the throw, skipping later lookups; e.g. if backRl is
    // absent, msgRl is never searched and no binding is built.
    missingId: {
      ImageView backIv = rootView.findViewById(R.id.voice_activity_author_msg_back_iv);
      if (backIv == null) {
        break missingId;
      }

      RelativeLayout backRl = rootView.findViewById(R.id.voice_activity_author_msg_back_rl);
      if (backRl == null) {
        break missingId;
      }

      RecyclerView msgRl = rootView.findViewById(R.id.voice_activity_author_msg_rl);
      if (msgRl == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, and this cast runs only after all three lookups
      // succeed.
      return new AuthorMsgBinding((RelativeLayout) rootView, backIv, backRl, msgRl);
    }
    // Both helper arguments are constant, so the exception message is the same whichever view was
    // absent.
    String missingId = StringFogHelper.decrypt("");
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingId));
  }
}
