/*
 * Wires the view fields of DriftBottleFragment to views found in its inflated layout, and releases
 * them again. The constructor does every lookup at once, so a missing id or a view of the wrong
 * class fails the whole binding. unbind sets the same fields back to null and works only once per
 * binding, because it clears its own reference to the fragment first.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.seltalia.coin.view.RedBubbleView;

public class DriftBottleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private DriftBottleFragment target;

  /**
   * source is the root view searched by id; each assignment writes straight into a field of the
   * fragment from this class, so those fields cannot be private.
   */
  public DriftBottleFragment_ViewBinding(DriftBottleFragment target, View source) {
    this.target = target;

    // Profile section bindings; name and age are bound as EditText, so the layout must hold
    // editable text fields at those ids.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_user_icon, StringFogHelper.encode(""), ImageView.class);
    target.profileUserName = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_user_name, StringFogHelper.encode(""), EditText.class);
    target.profileUserAge = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_user_age, StringFogHelper.encode(""), EditText.class);
    target.tvProfileOpen = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_open, StringFogHelper.encode(""), TextView.class);
    target.rlProfileBoy = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_boy_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlProfileGirl = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_girl_rl, StringFogHelper.encode(""), RelativeLayout.class);
    // These two are looked up without a class check and kept as plain View, so any view type at
    // these ids is accepted.
    target.viewProfile = Utils.findRequiredView(source, R.id.voice_fragment_drift_profile_view, StringFogHelper.encode(""));
    target.viewMainPage = Utils.findRequiredView(source, R.id.voice_fragment_drift_main_page, StringFogHelper.encode(""));
    // The four main-page rows must each be a LinearLayout in the layout.
    target.mainPageMineBoxLl = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_mine_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.mainPagePickUpLl = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_pick_up_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.mainPageThrowLl = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_throw_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.mainPageSelectGenderLl = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_select_gender_ll, StringFogHelper.encode(""), LinearLayout.class);
    // Center box group: one ImageView and two RelativeLayouts.
    target.centerBoxLightIv = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_center_box_light_iv, StringFogHelper.encode(""), ImageView.class);
    target.centerBoxRl = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_center_box_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.centerBoxRoot = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_center_box_root, StringFogHelper.encode(""), RelativeLayout.class);
    // Both back targets are checked as RelativeLayout even though their ids end in iv, so the
    // layout must use a RelativeLayout at each.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_back_iv, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlProfileBack = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_profile_back_iv, StringFogHelper.encode(""), RelativeLayout.class);
    // Pick-up and throw image views.
    target.ivPickUpAnim = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_pick_up_iv, StringFogHelper.encode(""), ImageView.class);
    target.ivThrowUpAnim = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_throw_up_iv, StringFogHelper.encode(""), ImageView.class);
    // Throw and pick text counters, both TextView.
    target.tvThrowTextCount = Utils.findRequiredViewAsType(source, R.id.voice_fragment_drift_main_throw_text_count_tv, StringFogHelper.encode(""), TextView.class);
    target.tvPickTextCount = Utils.findRequiredViewAsType(source, R.id.voice_fragment_drift_main_pick_text_count_tv, StringFogHelper.encode(""), TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.voice_drift_fragment_srl, StringFogHelper.encode(""), SwipeRefreshLayout.class);
    // Message counter text and its two RelativeLayout containers.
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_user_msg_count_tv, StringFogHelper.encode(""), TextView.class);
    target.rlUserMsg = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_user_msg_root_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlUserMsgNumberRoot = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_user_msg_count_number_root, StringFogHelper.encode(""), RelativeLayout.class);
    // Separate TextViews for the boy and girl online numbers.
    target.tvOnlineBoyNumber = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_boy_online_number_tv, StringFogHelper.encode(""), TextView.class);
    target.tvOnlineGirlNumber = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_girl_online_number_tv, StringFogHelper.encode(""), TextView.class);
    // RedBubbleView comes from the com.seltalia.coin package, so the layout must declare that
    // custom view class at this id.
    target.redBubbleView = Utils.findRequiredViewAsType(source, R.id.voice_frag_drift_earn_red_bubble_view, StringFogHelper.encode(""), RedBubbleView.class);
  }

  /**
   * Drops every reference the constructor set, so the fragment no longer holds these views.
   */
  @Override
  public void unbind() {
    DriftBottleFragment target = this.target;
    // A second call throws here, since the first call nulled target just below.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    // Each field nulled here mirrors one assignment in the constructor; add or remove both
    // together when the fragment's bindings change.
    target.ivUserIcon = null;
    target.profileUserName = null;
    target.profileUserAge = null;
    target.tvProfileOpen = null;
    target.rlProfileBoy = null;
    target.rlProfileGirl = null;
    target.viewProfile = null;
    target.viewMainPage = null;
    target.mainPageMineBoxLl = null;
    target.mainPagePickUpLl = null;
    target.mainPageThrowLl = null;
    target.mainPageSelectGenderLl = null;
    target.centerBoxLightIv = null;
    target.centerBoxRl = null;
    target.centerBoxRoot = null;
    target.rlBack = null;
    target.rlProfileBack = null;
    target.ivPickUpAnim = null;
    target.ivThrowUpAnim = null;
    target.tvThrowTextCount = null;
    target.tvPickTextCount = null;
    target.srl = null;
    target.tvMsgCount = null;
    target.rlUserMsg = null;
    target.rlUserMsgNumberRoot = null;
    target.tvOnlineBoyNumber = null;
    target.tvOnlineGirlNumber = null;
    target.redBubbleView = null;
  }
}
