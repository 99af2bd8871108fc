/*
 * Binds the voice_activity_wallpaper layout into nine typed view fields under a ConstraintLayout
 * root. Field names do not mirror the ids: closeIv comes from monsdk_clean_result_img_close, okTv
 * from voice_wall_paper_tips_ok and appIconIv from iv_app_icon. Both inflate overloads inflate the
 * layout and call bind. bind resolves every id and builds a binding only when all are present,
 * throwing NullPointerException otherwise.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class WallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconIv;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView closeIv;

  /**
   * A second ConstraintLayout nested in the root, distinct from rootView even though they share a
   * type.
   */
  @NonNull
  public final ConstraintLayout imgContainer;

  /**
   * adRoot (rl_ad_root) and adContainer (monsdk_clean_result_ad_container) are separate
   * RelativeLayouts found by different ids.
   */
  @NonNull
  public final RelativeLayout adRoot;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView typeImg;

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootView, so both accessors return the same ConstraintLayout instance.
    return getRootView();
  }

  private WallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIconIv,
      @NonNull RelativeLayout adContainer, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout imgContainer, @NonNull RelativeLayout adRoot,
      @NonNull TextView subtitleTv, @NonNull TextView titleTv, @NonNull TextView okTv,
      @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.appIconIv = appIconIv;
    this.adContainer = adContainer;
    this.closeIv = closeIv;
    this.imgContainer = imgContainer;
    this.adRoot = adRoot;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.okTv = okTv;
    this.typeImg = typeImg;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the ConstraintLayout root that bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.voice_activity_wallpaper, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperBinding bind(@NonNull View rootView) {
    // Lookups follow field order, and the first null breaks out; if subtitleTv is missing, the
    // five lookups before it succeed and titleTv, okTv and typeImg are skipped.
    missingId: {
      ImageView appIconIv = rootView.findViewById(R.id.iv_app_icon);
      if (appIconIv == null) {
        break missingId;
      }

      // Ids here come from several naming schemes, so renaming one in the layout means changing
      // the matching lookup.
      RelativeLayout adContainer = rootView.findViewById(R.id.monsdk_clean_result_ad_container);
      if (adContainer == null) {
        break missingId;
      }

      ImageView closeIv = rootView.findViewById(R.id.monsdk_clean_result_img_close);
      if (closeIv == null) {
        break missingId;
      }

      ConstraintLayout imgContainer = rootView.findViewById(R.id.monsdk_clean_result_img_container);
      if (imgContainer == null) {
        break missingId;
      }

      RelativeLayout adRoot = rootView.findViewById(R.id.rl_ad_root);
      if (adRoot == null) {
        break missingId;
      }

      TextView subtitleTv = rootView.findViewById(R.id.subtitle_tv);
      if (subtitleTv == null) {
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      TextView okTv = rootView.findViewById(R.id.voice_wall_paper_tips_ok);
      if (okTv == null) {
        break missingId;
      }

      ImageView typeImg = rootView.findViewById(R.id.wallpaper_type_img);
      if (typeImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all nine views are found.
      return new WallpaperBinding((ConstraintLayout) rootView, appIconIv, adContainer, closeIv,
          imgContainer, adRoot, subtitleTv, titleTv, okTv, typeImg);
    }
    // Reached only through a break; the message is built the same way for any absent view.
    String missingId = StringFogHelper.decrypt("");
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingId));
  }
}
