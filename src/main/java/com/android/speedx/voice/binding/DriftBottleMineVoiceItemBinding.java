/*
 * Inflates one list-item layout and gathers its root LinearLayout and eleven child views into a
 * single holder, so callers reach those views through fields instead of repeated findViewById
 * calls. Both inflate overloads funnel into bind, which can also be called on its own with a view
 * inflated elsewhere. bind looks up each child in a fixed order and builds the holder only when
 * every lookup succeeds. The first missing id aborts with a NullPointerException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class DriftBottleMineVoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public child field is non-null on any instance, because bind returns only after all
   * eleven lookups have found a view.
   */
  @NonNull
  public final RelativeLayout countRootLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final LinearLayout textRoot;

  @NonNull
  public final ImageView auditionIcon;

  @NonNull
  public final LottieAnimationView auditionAnimation;

  @NonNull
  public final RelativeLayout auditionRoot;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private DriftBottleMineVoiceItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout countRootLayout, @NonNull TextView countText,
      @NonNull TextView numberText, @NonNull LinearLayout textRoot, @NonNull ImageView auditionIcon,
      @NonNull LottieAnimationView auditionAnimation, @NonNull RelativeLayout auditionRoot,
      @NonNull RelativeLayout commentLayout, @NonNull TextView durationText,
      @NonNull RelativeLayout messageLayout, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.countRootLayout = countRootLayout;
    this.countText = countText;
    this.numberText = numberText;
    this.textRoot = textRoot;
    this.auditionIcon = auditionIcon;
    this.auditionAnimation = auditionAnimation;
    this.auditionRoot = auditionRoot;
    this.commentLayout = commentLayout;
    this.durationText = durationText;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Satisfies ViewBinding by returning the same LinearLayout that getRootLayout gives, widened
    // to View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static DriftBottleMineVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The XML root's
    // parent-dependent layout attributes are dropped, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftBottleMineVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params of the
    // parent's type without adding the view. The addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.voice_item_layout_drift_bottle_mine_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriftBottleMineVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Labeled block: a null lookup records a label in missingView and breaks to the throw after
    // the block. When every check passes, the return at the end of the block exits the method
    // instead.
    missingId: {
      // Lookups run in this fixed order. When several ids are absent, only the first one met is
      // reported, starting here with the count root.
      id = R.id.voice_item_drift_mine_text_count_root_rl;
      RelativeLayout countRootLayout = rootView.findViewById(id);
      if (countRootLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_text_count_tv;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_text_number_tv;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_text_root;
      LinearLayout textRoot = rootView.findViewById(id);
      if (textRoot == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_voice_msg_audition_iv;
      ImageView auditionIcon = rootView.findViewById(id);
      if (auditionIcon == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_voice_msg_audition_lt;
      // findViewById is generic. A view of some other class under this id fails with
      // ClassCastException at this assignment instead of reaching the null check.
      LottieAnimationView auditionAnimation = rootView.findViewById(id);
      if (auditionAnimation == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_voice_msg_audition_root;
      RelativeLayout auditionRoot = rootView.findViewById(id);
      if (auditionRoot == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_voice_msg_comment_rl;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_voice_msg_duration_tv;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_voice_msg_rl;
      RelativeLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_mine_voice_msg_tv;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root class throws
      // ClassCastException here, even when all children were found.
      return new DriftBottleMineVoiceItemBinding((LinearLayout) rootView, countRootLayout,
          countText, numberText, textRoot, auditionIcon, auditionAnimation, auditionRoot,
          commentLayout, durationText, messageLayout, messageText);
    }
    // Reached only through a break, so missingView is always assigned. The message joins a prefix
    // from StringFogHelper.decrypt with that label.
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingView));
  }
}
