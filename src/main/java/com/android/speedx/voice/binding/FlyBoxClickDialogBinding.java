/*
 * Wraps the fly-box click dialog layout. inflate produces the view tree, and bind fetches four
 * children by id, building an instance only when all of them exist. Callers reach the title text,
 * close icon, sureLayout and top icon through final fields, and the RelativeLayout root through
 * getRoot. A missing child ends in a NullPointerException rather than a partly filled binding.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FlyBoxClickDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView titleText;

  public final ImageView closeIv;

  public final RelativeLayout sureLayout;

  public final ImageView luckyCatIv;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FlyBoxClickDialogBinding(RelativeLayout rootView, TextView titleText, ImageView closeIv,
      RelativeLayout sureLayout, ImageView luckyCatIv) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeIv = closeIv;
    this.sureLayout = sureLayout;
    this.luckyCatIv = luckyCatIv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FlyBoxClickDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params during inflation even when attachToParent is false.
   * parent must be non-null when attachToParent is true.
   */
  public static FlyBoxClickDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_dialog_layout_fly_box_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlyBoxClickDialogBinding bind(View rootView) {
    // Any missing child view leaves this block and ends in the exception below.
    missingId: {
      TextView titleText = rootView.findViewById(R.id.text_title_voice_save);
      if (titleText == null) {
        break missingId;
      }

      ImageView closeIv = rootView.findViewById(R.id.voice_dialog_fly_box_tip_close_iv);
      if (closeIv == null) {
        break missingId;
      }

      // The generic findViewById result is cast on assignment, so a view of another type under
      // this id throws ClassCastException before the null check is reached.
      RelativeLayout sureLayout = rootView.findViewById(R.id.voice_dialog_fly_box_tip_sure_tv);
      if (sureLayout == null) {
        break missingId;
      }

      ImageView luckyCatIv = rootView.findViewById(R.id.voice_dialog_lucky_cat_top_icon);
      if (luckyCatIv == null) {
        break missingId;
      }

      return new FlyBoxClickDialogBinding((RelativeLayout) rootView, titleText, closeIv,
          sureLayout, luckyCatIv);
    }
    // Reached only through a break from the block above.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
