/*
 * Wraps the task-acquire-success dialog layout and exposes its eight child views as typed final
 * fields. It looks up the same ids as DialogRegressRewardSuccessBinding, plus one more for the
 * count-down text. The inflate overloads inflate the layout and pass its root to bind, which finds
 * each child by id in a fixed order. bind returns an instance only when all eight are present;
 * otherwise it throws a NullPointerException that names the first missing view.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class DialogTaskAcquireSuccessBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRootLayout and getRoot, so it stays the view whose
   * children were bound.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button againButton;

  @NonNull
  public final RelativeLayout centerRoot;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout countDownRoot;

  /**
   * This is the one view that DialogRegressRewardSuccessBinding does not bind; it is looked up
   * right after the count-down root.
   */
  @NonNull
  public final TextView countDownText;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Private, so instances come only from bind once every view has been found non-null.
   */
  private DialogTaskAcquireSuccessBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button againButton, @NonNull RelativeLayout centerRoot,
      @NonNull TextView descText, @NonNull ImageView topIcon, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout countDownRoot, @NonNull TextView countDownText,
      @NonNull RelativeLayout adContainer) {
    this.rootLayout = rootLayout;
    this.againButton = againButton;
    this.centerRoot = centerRoot;
    this.descText = descText;
    this.topIcon = topIcon;
    this.closeIcon = closeIcon;
    this.countDownRoot = countDownRoot;
    this.countDownText = countDownText;
    this.adContainer = adContainer;
  }

  /**
   * Returns the LinearLayout from getRootLayout, widened to View as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }
  /**
   * Parent-less shortcut: the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static DialogTaskAcquireSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskAcquireSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout's root and not the parent; the
    // parent, when given, only shapes layout parameters.
    final var root = inflater.inflate(R.layout.voice_dialog_layout_task_acquire_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static DialogTaskAcquireSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and, after a break, the id of the missing view.
    int id;
    String missingName;
    // Leaves the block with the name of the first view that is not found.
    missingId: {
      // Lookup order decides which view is reported: if both the close icon and the count-down
      // text are missing, only the close icon is named, because the block is left at the first
      // miss.
      id = R.id.voice_dialog_lucky_cat_again_btn;
      // A view found under this id but of a different class throws a ClassCastException at the
      // cast, before the null check.
      final Button againButton = (Button) rootView.findViewById(id);
      if (againButton == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_lucky_cat_center_root;
      final RelativeLayout centerRoot = (RelativeLayout) rootView.findViewById(id);
      if (centerRoot == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_lucky_cat_desc_tv;
      final TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_lucky_cat_top_icon;
      final ImageView topIcon = (ImageView) rootView.findViewById(id);
      if (topIcon == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_task_acquire_close;
      final ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_task_acquire_count_down_root;
      final RelativeLayout countDownRoot = (RelativeLayout) rootView.findViewById(id);
      if (countDownRoot == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_task_acquire_count_down_tv;
      final TextView countDownText = (TextView) rootView.findViewById(id);
      if (countDownText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_task_ad_container_rl;
      final RelativeLayout adContainer = (RelativeLayout) rootView.findViewById(id);
      if (adContainer == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // The root must be a LinearLayout at the top of the layout, or this cast throws a
      // ClassCastException.
      return new DialogTaskAcquireSuccessBinding((LinearLayout) rootView, againButton, centerRoot,
          descText, topIcon, closeIcon, countDownRoot, countDownText, adContainer);
    }
    // Runs only after a break, so missingName is assigned; the message is
    // StringFogHelper.decrypt's result followed by that name.
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingName));
  }
}
