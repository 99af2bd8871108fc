/*
 * Connects the fields of a VoiceTypeDetailActivity to the views of its layout and disconnects them
 * again. The constructor looks up fourteen views by resource id under a root view and casts each
 * one to its field's type. unbind clears the same fourteen fields and the stored target. The two
 * steps pair up: one binding can be unbound only once.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoiceTypeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private VoiceTypeDetailActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found; the
   * content view must already be set, or the required lookups fail.
   */
  public VoiceTypeDetailActivity_ViewBinding(VoiceTypeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses the ButterKnife helper, which throws IllegalStateException when the id is
   * missing under source or the view is not of the given class. A layout that lacks any of these
   * views therefore fails here, not later with a null field.
   */
  public VoiceTypeDetailActivity_ViewBinding(VoiceTypeDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_info_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_use_tv, StringFogHelper.encode(""), TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_back_iv, StringFogHelper.encode(""), ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_share_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.llFavorite = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_favorite_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.llMultiCollection = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_multi_collection_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_title_tv, StringFogHelper.encode(""), TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_count_tv, StringFogHelper.encode(""), TextView.class);
    target.ivTypeDesc = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_type_iv, StringFogHelper.encode(""), ImageView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_favorite_tv, StringFogHelper.encode(""), TextView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_favorite_iv, StringFogHelper.encode(""), ImageView.class);
    // The view at this id must be a LottieAnimationView or a subclass, or the cast in the lookup
    // fails.
    target.lvFavorite = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_favorite_lv, StringFogHelper.encode(""), LottieAnimationView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_info_ad_container, StringFogHelper.encode(""), RelativeLayout.class);
    target.ivGameView = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_type_detail_info_ad_game_iv, StringFogHelper.encode(""), ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceTypeDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the views can be
    // collected even while the activity object lives on.
    target.recyclerView = null;
    target.tvUse = null;
    target.ivBack = null;
    target.llShare = null;
    target.llFavorite = null;
    target.llMultiCollection = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.ivTypeDesc = null;
    target.tvFavorite = null;
    target.ivFavorite = null;
    target.lvFavorite = null;
    target.adContainer = null;
    target.ivGameView = null;
  }
}
