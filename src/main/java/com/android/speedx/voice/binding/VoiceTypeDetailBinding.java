/*
 * Binds the activity layout voice_activity_layout_voice_type_detail to a holder for its
 * RelativeLayout root and fourteen child views. Views of several kinds are exposed, among them a
 * RecyclerView and a LottieAnimationView. The two inflate overloads funnel into bind, which checks
 * each id in the order the fields are declared. bind builds the instance only after all fourteen
 * checks pass; otherwise it throws NullPointerException for the earliest missing id. The holder
 * keeps no other state, and callers use its public final fields after a single bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * Every public field is final and non-null, because bind rejects the tree before construction if
 * any lookup returns null.
 */
public final class VoiceTypeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the supplied root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView voiceActivityVoiceTypeDetailBackIv;

  @NonNull
  public final TextView voiceActivityVoiceTypeDetailCountTv;

  @NonNull
  public final ImageView voiceActivityVoiceTypeDetailFavoriteIv;

  @NonNull
  public final LinearLayout voiceActivityVoiceTypeDetailFavoriteLl;

  /**
   * Typed as the Lottie library's LottieAnimationView, so callers can drive its animation without
   * casting.
   */
  @NonNull
  public final LottieAnimationView voiceActivityVoiceTypeDetailFavoriteLv;

  @NonNull
  public final TextView voiceActivityVoiceTypeDetailFavoriteTv;

  @NonNull
  public final RelativeLayout voiceActivityVoiceTypeDetailInfoAdContainer;

  @NonNull
  public final ImageView voiceActivityVoiceTypeDetailInfoAdGameIv;

  /**
   * Typed as RecyclerView, so callers can attach an adapter and layout manager directly without
   * casting.
   */
  @NonNull
  public final RecyclerView voiceActivityVoiceTypeDetailInfoRl;

  @NonNull
  public final LinearLayout voiceActivityVoiceTypeDetailMultiCollectionLl;

  @NonNull
  public final LinearLayout voiceActivityVoiceTypeDetailShareLl;

  @NonNull
  public final TextView voiceActivityVoiceTypeDetailTitleTv;

  @NonNull
  public final ImageView voiceActivityVoiceTypeDetailTypeIv;

  @NonNull
  public final TextView voiceActivityVoiceTypeDetailUseTv;

  /**
   * Private, and takes the views in the same order that bind looks them up; bind is the only
   * caller.
   */
  private VoiceTypeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView voiceActivityVoiceTypeDetailBackIv,
      @NonNull TextView voiceActivityVoiceTypeDetailCountTv,
      @NonNull ImageView voiceActivityVoiceTypeDetailFavoriteIv,
      @NonNull LinearLayout voiceActivityVoiceTypeDetailFavoriteLl,
      @NonNull LottieAnimationView voiceActivityVoiceTypeDetailFavoriteLv,
      @NonNull TextView voiceActivityVoiceTypeDetailFavoriteTv,
      @NonNull RelativeLayout voiceActivityVoiceTypeDetailInfoAdContainer,
      @NonNull ImageView voiceActivityVoiceTypeDetailInfoAdGameIv,
      @NonNull RecyclerView voiceActivityVoiceTypeDetailInfoRl,
      @NonNull LinearLayout voiceActivityVoiceTypeDetailMultiCollectionLl,
      @NonNull LinearLayout voiceActivityVoiceTypeDetailShareLl,
      @NonNull TextView voiceActivityVoiceTypeDetailTitleTv,
      @NonNull ImageView voiceActivityVoiceTypeDetailTypeIv,
      @NonNull TextView voiceActivityVoiceTypeDetailUseTv) {
    this.rootView = rootView;
    this.voiceActivityVoiceTypeDetailBackIv = voiceActivityVoiceTypeDetailBackIv;
    this.voiceActivityVoiceTypeDetailCountTv = voiceActivityVoiceTypeDetailCountTv;
    this.voiceActivityVoiceTypeDetailFavoriteIv = voiceActivityVoiceTypeDetailFavoriteIv;
    this.voiceActivityVoiceTypeDetailFavoriteLl = voiceActivityVoiceTypeDetailFavoriteLl;
    this.voiceActivityVoiceTypeDetailFavoriteLv = voiceActivityVoiceTypeDetailFavoriteLv;
    this.voiceActivityVoiceTypeDetailFavoriteTv = voiceActivityVoiceTypeDetailFavoriteTv;
    this.voiceActivityVoiceTypeDetailInfoAdContainer = voiceActivityVoiceTypeDetailInfoAdContainer;
    this.voiceActivityVoiceTypeDetailInfoAdGameIv = voiceActivityVoiceTypeDetailInfoAdGameIv;
    this.voiceActivityVoiceTypeDetailInfoRl = voiceActivityVoiceTypeDetailInfoRl;
    this.voiceActivityVoiceTypeDetailMultiCollectionLl = voiceActivityVoiceTypeDetailMultiCollectionLl;
    this.voiceActivityVoiceTypeDetailShareLl = voiceActivityVoiceTypeDetailShareLl;
    this.voiceActivityVoiceTypeDetailTitleTv = voiceActivityVoiceTypeDetailTitleTv;
    this.voiceActivityVoiceTypeDetailTypeIv = voiceActivityVoiceTypeDetailTypeIv;
    this.voiceActivityVoiceTypeDetailUseTv = voiceActivityVoiceTypeDetailUseTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned. The parent, when non-null, only
    // provides layout params.
    View root = inflater.inflate(R.layout.voice_activity_layout_voice_type_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceTypeDetailBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported.
    String missingId;
    // Each lookup is followed by a null check that sets missingId and breaks to the throw. Java's
    // definite-assignment rules accept the throw because every break is preceded by an assignment.
    missingId: {
      // First lookup; if it fails, none of the other thirteen ids are checked.
      ImageView voiceActivityVoiceTypeDetailBackIv = rootView.findViewById(R.id.voice_activity_voice_type_detail_back_iv);
      if (voiceActivityVoiceTypeDetailBackIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView voiceActivityVoiceTypeDetailCountTv = rootView.findViewById(R.id.voice_activity_voice_type_detail_count_tv);
      if (voiceActivityVoiceTypeDetailCountTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // Order decides which id is reported. For example, with both this view and the share view
      // missing, this third check fires first and the eleventh is never reached.
      ImageView voiceActivityVoiceTypeDetailFavoriteIv = rootView.findViewById(R.id.voice_activity_voice_type_detail_favorite_iv);
      if (voiceActivityVoiceTypeDetailFavoriteIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      LinearLayout voiceActivityVoiceTypeDetailFavoriteLl = rootView.findViewById(R.id.voice_activity_voice_type_detail_favorite_ll);
      if (voiceActivityVoiceTypeDetailFavoriteLl == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // findViewById is generic, so the assignment casts the result. A view with this id but of
      // another class throws ClassCastException here rather than failing the null check.
      LottieAnimationView voiceActivityVoiceTypeDetailFavoriteLv = rootView.findViewById(R.id.voice_activity_voice_type_detail_favorite_lv);
      if (voiceActivityVoiceTypeDetailFavoriteLv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView voiceActivityVoiceTypeDetailFavoriteTv = rootView.findViewById(R.id.voice_activity_voice_type_detail_favorite_tv);
      if (voiceActivityVoiceTypeDetailFavoriteTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The same null check and break pattern applies; only the value stored in missingId differs
      // per lookup.
      RelativeLayout voiceActivityVoiceTypeDetailInfoAdContainer = rootView.findViewById(R.id.voice_activity_voice_type_detail_info_ad_container);
      if (voiceActivityVoiceTypeDetailInfoAdContainer == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView voiceActivityVoiceTypeDetailInfoAdGameIv = rootView.findViewById(R.id.voice_activity_voice_type_detail_info_ad_game_iv);
      if (voiceActivityVoiceTypeDetailInfoAdGameIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The RecyclerView lookup follows the same rule: a missing id stops the chain here, and the
      // later views are never looked up.
      RecyclerView voiceActivityVoiceTypeDetailInfoRl = rootView.findViewById(R.id.voice_activity_voice_type_detail_info_rl);
      if (voiceActivityVoiceTypeDetailInfoRl == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      LinearLayout voiceActivityVoiceTypeDetailMultiCollectionLl = rootView.findViewById(R.id.voice_activity_voice_type_detail_multi_collection_ll);
      if (voiceActivityVoiceTypeDetailMultiCollectionLl == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      LinearLayout voiceActivityVoiceTypeDetailShareLl = rootView.findViewById(R.id.voice_activity_voice_type_detail_share_ll);
      if (voiceActivityVoiceTypeDetailShareLl == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView voiceActivityVoiceTypeDetailTitleTv = rootView.findViewById(R.id.voice_activity_voice_type_detail_title_tv);
      if (voiceActivityVoiceTypeDetailTitleTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView voiceActivityVoiceTypeDetailTypeIv = rootView.findViewById(R.id.voice_activity_voice_type_detail_type_iv);
      if (voiceActivityVoiceTypeDetailTypeIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // Fourteenth and final lookup; passing it guarantees that every constructor argument is
      // non-null.
      TextView voiceActivityVoiceTypeDetailUseTv = rootView.findViewById(R.id.voice_activity_voice_type_detail_use_tv);
      if (voiceActivityVoiceTypeDetailUseTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type throws ClassCastException even
      // after all fourteen lookups have succeeded.
      return new VoiceTypeDetailBinding((RelativeLayout) rootView,
          voiceActivityVoiceTypeDetailBackIv, voiceActivityVoiceTypeDetailCountTv,
          voiceActivityVoiceTypeDetailFavoriteIv, voiceActivityVoiceTypeDetailFavoriteLl,
          voiceActivityVoiceTypeDetailFavoriteLv, voiceActivityVoiceTypeDetailFavoriteTv,
          voiceActivityVoiceTypeDetailInfoAdContainer, voiceActivityVoiceTypeDetailInfoAdGameIv,
          voiceActivityVoiceTypeDetailInfoRl, voiceActivityVoiceTypeDetailMultiCollectionLl,
          voiceActivityVoiceTypeDetailShareLl, voiceActivityVoiceTypeDetailTitleTv,
          voiceActivityVoiceTypeDetailTypeIv, voiceActivityVoiceTypeDetailUseTv);
    }
    // Reached only through a break. The message is two StringFogHelper.encode results joined, with
    // the failed lookup's value appended last.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
