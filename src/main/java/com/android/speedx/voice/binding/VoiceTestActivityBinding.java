/*
 * Inflates the voice test layout and collects its RelativeLayout root and thirteen child views
 * into a holder of final fields. The children include one LongClickButton and two
 * RoundRectImageView widgets. Both inflate overloads lead to bind, which looks up the children in
 * a fixed order. It returns the holder only when all thirteen exist, and otherwise throws
 * NullPointerException naming the first missing one.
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
import com.android.speedx.voice.ui.view.widget.LongClickButton;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class VoiceTestActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout identityResultLayout;

  @NonNull
  public final RelativeLayout identityRootLayout;

  /**
   * Custom widget: bind accepts only a view of this class or a subclass under its id.
   */
  @NonNull
  public final LongClickButton longClickButton;

  @NonNull
  public final RoundRectImageView mainIcon;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView resultAgainText;

  @NonNull
  public final TextView resultDescText;

  @NonNull
  public final RoundRectImageView resultIcon;

  @NonNull
  public final TextView resultRateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView longClickText;

  /**
   * Reached only from bind, so every argument has already been found and checked for null.
   */
  private VoiceTestActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout identityResultLayout,
      @NonNull RelativeLayout identityRootLayout, @NonNull LongClickButton longClickButton,
      @NonNull RoundRectImageView mainIcon, @NonNull RelativeLayout recordLayout,
      @NonNull TextView resultAgainText, @NonNull TextView resultDescText,
      @NonNull RoundRectImageView resultIcon, @NonNull TextView resultRateText,
      @NonNull TextView timeText, @NonNull TextView longClickText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.identityResultLayout = identityResultLayout;
    this.identityRootLayout = identityRootLayout;
    this.longClickButton = longClickButton;
    this.mainIcon = mainIcon;
    this.recordLayout = recordLayout;
    this.resultAgainText = resultAgainText;
    this.resultDescText = resultDescText;
    this.resultIcon = resultIcon;
    this.resultRateText = resultRateText;
    this.timeText = timeText;
    this.longClickText = longClickText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootView, so both accessors return one and the same RelativeLayout.
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static VoiceTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent. Layout attributes on the XML root that need a
    // parent are ignored, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attach is always false, so the inflater only uses it to build
    // matching layout params. Attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.voice_activity_layout_voice_test, parent, false);
    if (attachToParent) {
      // Added before bind runs. Because bind searches inside root, attaching does not change which
      // views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceTestActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Labeled block: on the first null lookup, missingView gets a label and control breaks to the
    // throw after the block. If all checks pass, the return inside the block ends the method.
    missingId: {
      // Checks run top to bottom. With several ids absent, the exception names the earliest,
      // starting with the back icon.
      id = R.id.voice_activity_voice_test_back_iv;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_back_rl;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_identity_result_root_view;
      RelativeLayout identityResultLayout = rootView.findViewById(id);
      if (identityResultLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_identity_root_view;
      RelativeLayout identityRootLayout = rootView.findViewById(id);
      if (identityRootLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_long_click_root;
      // findViewById infers the target type from this assignment. A view of another class under
      // this id throws ClassCastException rather than failing the null check.
      LongClickButton longClickButton = rootView.findViewById(id);
      if (longClickButton == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_main_icon_iv;
      RoundRectImageView mainIcon = rootView.findViewById(id);
      if (mainIcon == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_record_root_view;
      RelativeLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_result_again_tv;
      TextView resultAgainText = rootView.findViewById(id);
      if (resultAgainText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_result_desc_tv;
      TextView resultDescText = rootView.findViewById(id);
      if (resultDescText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_result_icon_iv;
      RoundRectImageView resultIcon = rootView.findViewById(id);
      if (resultIcon == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_result_rate_tv;
      TextView resultRateText = rootView.findViewById(id);
      if (resultRateText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_test_tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_voice_voice_test_long_click_tv;
      TextView longClickText = rootView.findViewById(id);
      if (longClickText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      // The root must itself be a RelativeLayout. A root of another class causes
      // ClassCastException here, after all child lookups have succeeded.
      return new VoiceTestActivityBinding((RelativeLayout) rootView, backIcon, backLayout,
          identityResultLayout, identityRootLayout, longClickButton, mainIcon, recordLayout,
          resultAgainText, resultDescText, resultIcon, resultRateText, timeText, longClickText);
    }
    // Only reachable by break, so missingView is always assigned here. It is concatenated after a
    // prefix from StringFogHelper.decrypt to form the message.
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingView));
  }
}
