/*
 * Binds the views of a VipOpenActivity layout to the activity's fields and later clears them. One
 * constructor looks up each view by resource id under a root view, casts it to the field's
 * declared type and stores it straight into the target's package-visible field. The other
 * constructor uses the activity window's decor view as that root. unbind() may run once after
 * construction: it drops the stored target and sets all twenty-nine bound fields back to null, so
 * the activity no longer holds these view references.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public class VipOpenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind(),
   * which treats a null value as a sign that unbinding already happened.
   */
  private VipOpenActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is searched across the whole
   * activity hierarchy. The lookups fail if the layout has not been set on the window yet.
   */
  public VipOpenActivity_ViewBinding(VipOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's Utils.findRequiredViewAsType searches source for the id and casts the match to
   * the given class. It throws IllegalStateException when the view is absent or is of another
   * class, so a layout missing any of these ids makes construction fail.
   */
  public VipOpenActivity_ViewBinding(VipOpenActivity target, View source) {
    this.target = target;

    // Fields are assigned in this order, so an exception on one lookup leaves the earlier fields
    // set and the later ones unassigned. No adapter or layout manager is set on these
    // RecyclerViews or on the ViewPager2 here.
    target.rlSuperFunction = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_super_rl, StringFogHelper.decrypt(""), RecyclerView.class);
    target.rlCommonFunction = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_common_rl, StringFogHelper.decrypt(""), RecyclerView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.voice_vip_open_price_rl, StringFogHelper.decrypt(""), RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_vp, StringFogHelper.decrypt(""), ViewPager2.class);
    target.tvOpenTriggerBtn = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_trigger_tv, StringFogHelper.decrypt(""), TextView.class);
    target.tvOpenTriggerRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_trigger_root, StringFogHelper.decrypt(""), RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_user_name, StringFogHelper.decrypt(""), TextView.class);
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_state_tv, StringFogHelper.decrypt(""), TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_back_iv, StringFogHelper.decrypt(""), ImageView.class);
    // The cast succeeds only if the layout declares a RoundRectImageView, or a subclass of it,
    // under this id.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_user_icon, StringFogHelper.decrypt(""), RoundRectImageView.class);
    target.ivVipIconDecoration = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_user_icon_decoration, StringFogHelper.decrypt(""), ImageView.class);
    target.rlVipIconShape = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_user_icon_decoration_shape, StringFogHelper.decrypt(""), RelativeLayout.class);
    target.tvOpenContentDesc = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_content_desc_tv, StringFogHelper.decrypt(""), TextView.class);
    target.llUpdateSuperContent = Utils.findRequiredViewAsType(source, R.id.voice_open_vip_vip_price_root_content_ll, StringFogHelper.decrypt(""), LinearLayout.class);
    target.tvPriceSuperLeft = Utils.findRequiredViewAsType(source, R.id.voice_open_vip_vip_price_root_content_tv1, StringFogHelper.decrypt(""), TextView.class);
    target.tvPriceSuperRight = Utils.findRequiredViewAsType(source, R.id.voice_open_vip_vip_price_root_content_tv2, StringFogHelper.decrypt(""), TextView.class);
    target.tvTriggerDay = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_trigger_day_tv, StringFogHelper.decrypt(""), TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_question_iv, StringFogHelper.decrypt(""), ImageView.class);
    target.tvUpdateVipTips = Utils.findRequiredViewAsType(source, R.id.voice_open_vip_vip_price_root_content_tips_tv, StringFogHelper.decrypt(""), TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_vip_type_tv, StringFogHelper.decrypt(""), TextView.class);
    target.tvBottomCouponsDesc = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_trigger_coupons_tv, StringFogHelper.decrypt(""), TextView.class);
    target.tvOpenPrePrice = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_open_pre_price_tv, StringFogHelper.decrypt(""), TextView.class);
    target.rlVipUserComment = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_user_comment_rl, StringFogHelper.decrypt(""), RecyclerView.class);
    target.rootVipUserComment = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_user_comment_root, StringFogHelper.decrypt(""), LinearLayout.class);
    // These lookups work like the ones above: a missing id or a different view class stops binding
    // at this point.
    target.payWayWxRoot = Utils.findRequiredViewAsType(source, R.id.voice_vip_open_pay_way_wx_root, StringFogHelper.decrypt(""), RelativeLayout.class);
    target.payWayAliRoot = Utils.findRequiredViewAsType(source, R.id.voice_vip_open_pay_way_ali_root, StringFogHelper.decrypt(""), RelativeLayout.class);
    target.payWayRemainTime = Utils.findRequiredViewAsType(source, R.id.voice_activity_pay_count_down_time_tv, StringFogHelper.decrypt(""), TextView.class);
    target.payWayMoreRoot = Utils.findRequiredViewAsType(source, R.id.voice_vip_open_pay_way_more_root, StringFogHelper.decrypt(""), LinearLayout.class);
    target.payWayMoreRootDesc = Utils.findRequiredViewAsType(source, R.id.voice_vip_open_pay_way_more_root_desc, StringFogHelper.decrypt(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the views are
    // released.
    VipOpenActivity target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException(StringFogHelper.decrypt(""));
    this.target = null;

    // Nulling each field lets the views be garbage collected, as long as nothing else references
    // them. The list matches the constructor's assignments field for field.
    target.rlSuperFunction = null;
    target.rlCommonFunction = null;
    target.rlPrice = null;
    target.vp = null;
    target.tvOpenTriggerBtn = null;
    target.tvOpenTriggerRoot = null;
    target.tvUserName = null;
    target.tvVipState = null;
    target.ivBack = null;
    target.userIcon = null;
    target.ivVipIconDecoration = null;
    target.rlVipIconShape = null;
    target.tvOpenContentDesc = null;
    target.llUpdateSuperContent = null;
    target.tvPriceSuperLeft = null;
    target.tvPriceSuperRight = null;
    target.tvTriggerDay = null;
    target.ivQuestion = null;
    target.tvUpdateVipTips = null;
    target.tvVipType = null;
    target.tvBottomCouponsDesc = null;
    target.tvOpenPrePrice = null;
    target.rlVipUserComment = null;
    target.rootVipUserComment = null;
    target.payWayWxRoot = null;
    target.payWayAliRoot = null;
    target.payWayRemainTime = null;
    target.payWayMoreRoot = null;
    target.payWayMoreRootDesc = null;
  }
}
