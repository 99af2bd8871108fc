/*
 * Wraps an inflated unlock-tips dialog layout in a ViewBinding: a RelativeLayout root plus
 * thirteen required child views, each exposed as a public final field. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up each child by ID in a fixed order and constructs
 * the binding only once all of them are found, so a constructed instance never holds a null field.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * References are fixed at construction and never looked up again, so the fields stay tied to the
 * view tree that was passed to bind.
 */
public final class AdjustUnlockTipsBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and reached through getRootLayout or getRoot.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView desc1Image;

  @NonNull
  public final ImageView desc2Image;

  @NonNull
  public final TextView name1Text;

  @NonNull
  public final TextView name2Text;

  @NonNull
  public final TextView notRemindText;

  @NonNull
  public final RelativeLayout parent1Layout;

  @NonNull
  public final RelativeLayout parent2Layout;

  @NonNull
  public final RelativeLayout root1Layout;

  @NonNull
  public final RelativeLayout root2Layout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against the view tree.
   */
  private AdjustUnlockTipsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView closeButton, @NonNull TextView contentText, @NonNull ImageView desc1Image,
      @NonNull ImageView desc2Image, @NonNull TextView name1Text, @NonNull TextView name2Text,
      @NonNull TextView notRemindText, @NonNull RelativeLayout parent1Layout,
      @NonNull RelativeLayout parent2Layout, @NonNull RelativeLayout root1Layout,
      @NonNull RelativeLayout root2Layout, @NonNull TextView tipsText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.desc1Image = desc1Image;
    this.desc2Image = desc2Image;
    this.name1Text = name1Text;
    this.name2Text = name2Text;
    this.notRemindText = notRemindText;
    this.parent1Layout = parent1Layout;
    this.parent2Layout = parent2Layout;
    this.root1Layout = root1Layout;
    this.root2Layout = root2Layout;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Meets the ViewBinding contract by returning the same RelativeLayout as getRootLayout, typed
    // as a plain View.
    return getRootLayout();
  }

  @NonNull
  public static AdjustUnlockTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustUnlockTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params and attaching
    // happens separately below. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.voice_dialog_layout_adjust_unlock_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so both overloads return the same fully
    // checked binding.
    return bind(root);
  }

  @NonNull
  public static AdjustUnlockTipsBinding bind(@NonNull View rootView) {
    // Every child view is required; a missing one ends in a NullPointerException.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw below. The first missing child in this order ends the search, and later IDs are not
    // looked up.
    missingId: {
      id = R.id.voice_dialog_adjust_unlock_tips_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_desc1;
      ImageView desc1Image = rootView.findViewById(id);
      if (desc1Image == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_desc2;
      ImageView desc2Image = rootView.findViewById(id);
      if (desc2Image == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_name1;
      TextView name1Text = rootView.findViewById(id);
      if (name1Text == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_name2;
      TextView name2Text = rootView.findViewById(id);
      if (name2Text == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_not_remind;
      TextView notRemindText = rootView.findViewById(id);
      if (notRemindText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_parent1;
      RelativeLayout parent1Layout = rootView.findViewById(id);
      if (parent1Layout == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_parent2;
      RelativeLayout parent2Layout = rootView.findViewById(id);
      if (parent2Layout == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_root1;
      RelativeLayout root1Layout = rootView.findViewById(id);
      if (root1Layout == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_root2;
      RelativeLayout root2Layout = rootView.findViewById(id);
      if (root2Layout == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_adjust_unlock_tips_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException instead of the exception below.
      return new AdjustUnlockTipsBinding((RelativeLayout) rootView, closeButton, contentText,
          desc1Image, desc2Image, name1Text, name2Text, notRemindText, parent1Layout, parent2Layout,
          root1Layout, root2Layout, tipsText, titleText);
    }
    // This point is reached only through a break above, so it runs only when some child lookup
    // returned null.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(s));
  }
}
