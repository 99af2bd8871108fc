/*
 * Wraps a screen layout with a back image, two title texts with their description views, a user
 * title text, two linear containers and a ViewPager. Callers get an instance from an inflate
 * overload or by passing an already inflated root to bind. bind checks the nine views one by one
 * and throws a NullPointerException for the first one missing, so a returned object never has a
 * null field. The root must be a LinearLayout because bind casts it before building the object.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class MineDriftBottleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgRoot;

  @NonNull
  public final TextView bottleTitleText;

  /**
   * This field is typed as a plain View, so callers get only View methods on it and must cast it
   * if they need more.
   */
  @NonNull
  public final View bottleTitleDesc;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout personRoot;

  /**
   * This is also a plain View, found by id the same way as the typed fields.
   */
  @NonNull
  public final View titleDesc;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userTitleText;

  @NonNull
  public final ViewPager viewPager;

  private MineDriftBottleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgRoot,
      @NonNull TextView bottleTitleText, @NonNull View bottleTitleDesc,
      @NonNull ImageView backImage, @NonNull LinearLayout personRoot, @NonNull View titleDesc,
      @NonNull TextView titleText, @NonNull TextView userTitleText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bgRoot = bgRoot;
    this.bottleTitleText = bottleTitleText;
    this.bottleTitleDesc = bottleTitleDesc;
    this.backImage = backImage;
    this.personRoot = personRoot;
    this.titleDesc = titleDesc;
    this.titleText = titleText;
    this.userTitleText = userTitleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attaching off; the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the root is never added twice; when
    // attaching is wanted, the explicit addView below does it.
    View root = inflater.inflate(R.layout.voice_activity_layout_mine_drift_bottle, parent, false);
    if (attachToParent) {
      // A null parent here, together with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDriftBottleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name to report.
    String missingId;
    missingId: {
      // The lookups run top to bottom. If the back image and the ViewPager were both absent, only
      // the back image's entry would be reported, because the first failure breaks out.
      ImageView backImage = rootView.findViewById(R.id.voice_activity_mine_drift_back_iv);
      if (backImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      View titleDesc = rootView.findViewById(R.id.voice_activity_mine_drift_title_desc);
      if (titleDesc == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.voice_activity_mine_drift_title_tv);
      if (titleText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView userTitleText = rootView.findViewById(R.id.voice_activity_mine_drift_user_title_tv);
      if (userTitleText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.voice_activity_mine_drift_vp);
      if (viewPager == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // These two containers are checked after the ViewPager, so a missing container is reported
      // only if every view above was found.
      LinearLayout bgRoot = rootView.findViewById(R.id.voice_activity_voice_adjust_bg_root_ll);
      if (bgRoot == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      LinearLayout personRoot = rootView.findViewById(R.id.voice_activity_voice_adjust_person_root_ll);
      if (personRoot == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      View bottleTitleDesc = rootView.findViewById(R.id.voice_activity_voice__mine_drift_title_desc);
      if (bottleTitleDesc == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView bottleTitleText = rootView.findViewById(R.id.voice_activity_voice__mine_drift_title_tv);
      if (bottleTitleText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The constructor takes bgRoot and bottleTitleText first, which differs from the lookup
      // order, so a change to either list must keep the arguments matched to the parameters.
      return new MineDriftBottleBinding((LinearLayout) rootView, bgRoot, bottleTitleText,
          bottleTitleDesc, backImage, personRoot, titleDesc, titleText, userTitleText, viewPager);
    }
    // This line is reached only by a break, so missingId is set, and the thrown message is the
    // helper's output with that entry appended.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
