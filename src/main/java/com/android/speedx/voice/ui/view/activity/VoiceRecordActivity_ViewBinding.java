/*
 * Connects VoiceRecordActivity's fourteen annotated view fields to views found by id, and later
 * releases them. The one-argument constructor searches the activity's window decor view, so it
 * must run after the layout is set. Each lookup requires the view to exist with the stated type.
 * unbind nulls the target and all fourteen fields, so a second unbind throws. After unbind,
 * activity code that reaches these fields, such as late callbacks, sees null.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LongClickButton;
import com.seltalia.coin.view.RedBubbleView;

public class VoiceRecordActivity_ViewBinding implements Unbinder {
  private VoiceRecordActivity target;

  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target) {
    // Delegates to the two-argument constructor with the decor view as the root to search, which
    // covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails during binding if any id is absent or its view is not the given
    // class, so a layout edit that drops or retypes a view breaks this screen on open.
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_lottie_view, StringFogHelper.encode(""), LottieAnimationView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_back_iv, StringFogHelper.encode(""), ImageView.class);
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_control_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_tv_time, StringFogHelper.encode(""), TextView.class);
    target.ivControlState = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_control_iv_state, StringFogHelper.encode(""), ImageView.class);
    target.ivControlBg = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_control_iv_bg, StringFogHelper.encode(""), ImageView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_control_rl_refresh, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_control_rl_save, StringFogHelper.encode(""), RelativeLayout.class);
    target.longClickRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_control_long_click_root, StringFogHelper.encode(""), LongClickButton.class);
    target.longClickTv = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_control_long_click_tv, StringFogHelper.encode(""), TextView.class);
    target.rootRecordControl = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_control_root, StringFogHelper.encode(""), LinearLayout.class);
    target.redBubbleView = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_record_earn_red_bubble_view, StringFogHelper.encode(""), RedBubbleView.class);
    target.guideBannerNormal = Utils.findRequiredViewAsType(source, R.id.dialog_close_guide_banner_normal, StringFogHelper.encode(""), RelativeLayout.class);
    target.guideBannerYod = Utils.findRequiredViewAsType(source, R.id.dialog_close_guide_banner_youdao, StringFogHelper.encode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoiceRecordActivity target = this.target;
    // Clearing the target first makes this method run at most once; the null check turns a
    // repeated call into an IllegalStateException.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    // Nulling every field drops the activity's references to its views; it is why onPressed,
    // onDestroy and onResume in the activity check for null.
    target.lottieView = null;
    target.ivBack = null;
    target.rlControl = null;
    target.tvCountDownTime = null;
    target.ivControlState = null;
    target.ivControlBg = null;
    target.rlRefresh = null;
    target.rlSave = null;
    target.longClickRoot = null;
    target.longClickTv = null;
    target.rootRecordControl = null;
    target.redBubbleView = null;
    target.guideBannerNormal = null;
    target.guideBannerYod = null;
  }
}
