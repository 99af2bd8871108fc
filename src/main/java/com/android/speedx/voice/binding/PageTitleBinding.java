/*
 * Binds the page-title item layout. inflate builds the tree, and bind looks up three children by
 * id and keeps them with the RelativeLayout root, throwing when any of them is absent.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class PageTitleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout pageRootLayout;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  public final View selectView;

  public final TextView titleText;

  private PageTitleBinding(RelativeLayout rootView, RelativeLayout pageRootLayout, View selectView,
      TextView titleText) {
    this.rootView = rootView;
    this.pageRootLayout = pageRootLayout;
    this.selectView = selectView;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params on the item layout's root element are ignored.
   */
  public static PageTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PageTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root
    // while returning the root itself for bind.
    View root = inflater.inflate(R.layout.voice_item_layout_voice_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageTitleBinding bind(View rootView) {
    // Any missing child view leaves this block and ends in the exception below.
    missingId: {
      RelativeLayout pageRootLayout = rootView.findViewById(R.id.voice_item_layout_voice_page_root_view);
      if (pageRootLayout == null) {
        break missingId;
      }

      View selectView = rootView.findViewById(R.id.voice_item_layout_voice_page_select_view);
      if (selectView == null) {
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.voice_item_layout_voice_page_title_tv);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PageTitleBinding((RelativeLayout) rootView, pageRootLayout, selectView, titleText);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
