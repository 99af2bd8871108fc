/*
 * Binds the VIP function item layout, whose root is a LinearLayout holding one required ImageView.
 * inflate delegates to bind, which either wraps both views or throws a NullPointerException when
 * the icon id is not found.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * Unlike the other bindings here, the root type is LinearLayout, so getRoot and the cast in bind
 * both use that class.
 */
public final class VipFunctionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vipFunctionIcon;

  private VipFunctionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vipFunctionIcon) {
    this.rootView = rootView;
    this.vipFunctionIcon = vipFunctionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind gets the layout's root. A caller that asks to attach
    // must also pass a parent.
    View root = inflater.inflate(R.layout.voice_item_layout_mine_vip_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFunctionItemBinding bind(@NonNull View rootView) {
    // A missing view sets the message suffix and leaves the block.
    int id;
    String missingId;
    missingId: {
      // This is the single required lookup. A null result goes straight to the throw.
      id = R.id.voice_item_mine_vip_function_iv;
      ImageView vipFunctionIcon = rootView.findViewById(id);
      if (vipFunctionIcon == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new VipFunctionItemBinding((LinearLayout) rootView, vipFunctionIcon);
    }
    // Reached only when the icon is missing.
    throw new NullPointerException(StringFogHelper.encode("")
        .concat(missingId));
  }
}
