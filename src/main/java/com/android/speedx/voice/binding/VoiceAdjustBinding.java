/*
 * Binds the voice adjustment screen, exposing nineteen child views: back and help controls,
 * background and person title areas, two seek bars with their text views, play control, save and
 * share rows, and a ViewPager. inflate builds the screen from its layout and delegates to bind.
 * bind resolves every child by id in a fixed order and builds the binding only when all are found;
 * the first missing view triggers a NullPointerException. The private constructor stores each
 * reference once in a final field, so the binding is fixed to a single inflated tree and cannot be
 * repointed later.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout bgRoot;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the binding.
   */
  @NonNull
  public final View bgTitleDesc;

  @NonNull
  public final TextView bgTitle;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final ImageView controlStateIcon;

  @NonNull
  public final TextView countTime;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final LinearLayout personRoot;

  /**
   * Also held as plain View; like bgTitleDesc, it places no constraint on the widget class.
   */
  @NonNull
  public final View personTitleDesc;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final SeekBar bgSeekBar;

  @NonNull
  public final TextView bgSeekText;

  @NonNull
  public final SeekBar personSeekBar;

  @NonNull
  public final TextView personSeekText;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Typed as the androidx ViewPager, so the layout must use that class under this id.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private VoiceAdjustBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull RelativeLayout backLayout, @NonNull LinearLayout bgRoot, @NonNull View bgTitleDesc,
      @NonNull TextView bgTitle, @NonNull LinearLayout control,
      @NonNull ImageView controlStateIcon, @NonNull TextView countTime,
      @NonNull ImageView helpIcon, @NonNull LinearLayout personRoot, @NonNull View personTitleDesc,
      @NonNull TextView personTitle, @NonNull LinearLayout saveLayout,
      @NonNull SeekBar bgSeekBar, @NonNull TextView bgSeekText, @NonNull SeekBar personSeekBar,
      @NonNull TextView personSeekText, @NonNull LinearLayout shareLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.bgRoot = bgRoot;
    this.bgTitleDesc = bgTitleDesc;
    this.bgTitle = bgTitle;
    this.control = control;
    this.controlStateIcon = controlStateIcon;
    this.countTime = countTime;
    this.helpIcon = helpIcon;
    this.personRoot = personRoot;
    this.personTitleDesc = personTitleDesc;
    this.personTitle = personTitle;
    this.saveLayout = saveLayout;
    this.bgSeekBar = bgSeekBar;
    this.bgSeekText = bgSeekText;
    this.personSeekBar = personSeekBar;
    this.personSeekText = personSeekText;
    this.shareLayout = shareLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout parameters applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attachment happens below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.voice_activity_layout_voice_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceAdjustBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    // Lookups run in the order below. For example, a layout missing both the help icon (ninth
    // check) and the view pager (nineteenth) stops at the help icon, leaves id on it, and never
    // searches for the view pager.
    missingId: {
      id = R.id.voice_activity_voice_adjust_back_iv;
      // Each typed local receives findViewById's generic result, so a view with the right id but
      // an incompatible class throws ClassCastException at the assignment instead of taking the
      // break.
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_back_rl;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_bg_root_ll;
      LinearLayout bgRoot = rootView.findViewById(id);
      if (bgRoot == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_bg_title_desc;
      // Requested as View, so this check only tests that the id is present, not which widget type
      // it is.
      View bgTitleDesc = rootView.findViewById(id);
      if (bgTitleDesc == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_bg_title_tv;
      TextView bgTitle = rootView.findViewById(id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_control;
      LinearLayout control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_control_state_iv;
      ImageView controlStateIcon = rootView.findViewById(id);
      if (controlStateIcon == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_count_time_tv;
      TextView countTime = rootView.findViewById(id);
      if (countTime == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_help_iv;
      ImageView helpIcon = rootView.findViewById(id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_person_root_ll;
      LinearLayout personRoot = rootView.findViewById(id);
      if (personRoot == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_person_title_desc;
      View personTitleDesc = rootView.findViewById(id);
      if (personTitleDesc == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_person_title_tv;
      TextView personTitle = rootView.findViewById(id);
      if (personTitle == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_save_ll;
      LinearLayout saveLayout = rootView.findViewById(id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_seek_bg;
      SeekBar bgSeekBar = rootView.findViewById(id);
      if (bgSeekBar == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_seek_bg_tv;
      TextView bgSeekText = rootView.findViewById(id);
      if (bgSeekText == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_seek_pl;
      SeekBar personSeekBar = rootView.findViewById(id);
      if (personSeekBar == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_seek_pl_tv;
      TextView personSeekText = rootView.findViewById(id);
      if (personSeekText == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_share_ll;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_voice_adjust_vp;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. The cast requires the screen's top element
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new VoiceAdjustBinding((LinearLayout) rootView, backIcon, backLayout, bgRoot,
          bgTitleDesc, bgTitle, control, controlStateIcon, countTime, helpIcon, personRoot,
          personTitleDesc, personTitle, saveLayout, bgSeekBar, bgSeekText, personSeekBar,
          personSeekText, shareLayout, viewPager);
    }
    // Only a break leads here, so id holds the identifier of the first view that was not found.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
