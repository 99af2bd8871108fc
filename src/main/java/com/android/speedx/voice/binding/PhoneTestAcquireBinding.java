/*
 * Binds the voice_view_phone_test_acquire layout: inflate builds the tree and hands its root to
 * bind, which fetches an ad container, a close view, a content root and two text views by id and
 * stores them with the root. The close view is kept as a plain View, so callers get no ImageView
 * methods on it without a cast.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class PhoneTestAcquireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Typed as View, not ImageView, so any widget under that id satisfies the lookup in bind.
   */
  @NonNull
  public final View closeIv;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView partCountTv;

  @NonNull
  public final TextView triggerTv;

  private PhoneTestAcquireBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull View closeIv,
      @NonNull RelativeLayout contentRoot, @NonNull TextView partCountTv,
      @NonNull TextView triggerTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeIv = closeIv;
    this.contentRoot = contentRoot;
    this.partCountTv = partCountTv;
    this.triggerTv = triggerTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneTestAcquireBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneTestAcquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_view_phone_test_acquire, parent, false);
    if (attachToParent) {
      // Adding after inflation, rather than letting the inflater attach, keeps root pointing at
      // the layout's own top view, which is what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneTestAcquireBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException if a required view is missing.
    String missingId;
    // Lookups run in field order; the first null sets missingId and jumps past the return, e.g. a
    // missing content root means partCountTv and triggerTv are never searched.
    missingId: {
      RelativeLayout adContainer = rootView.findViewById(R.id.voice_activity_phone_test_acquire_ad_container);
      if (adContainer == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      View closeIv = rootView.findViewById(R.id.voice_view_phone_test_acquire_close_iv);
      if (closeIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      RelativeLayout contentRoot = rootView.findViewById(R.id.voice_view_phone_test_acquire_content_root);
      if (contentRoot == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      TextView partCountTv = rootView.findViewById(R.id.voice_view_phone_test_acquire_part_count_tv);
      if (partCountTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      TextView triggerTv = rootView.findViewById(R.id.voice_view_phone_test_acquire_trigger_tv);
      if (triggerTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      return new PhoneTestAcquireBinding((RelativeLayout) rootView, adContainer, closeIv,
          contentRoot, partCountTv, triggerTv);
    }
    // Reached only through a break; the message is the StringFogHelper result followed by the
    // missingId value set for the view that was not found.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
