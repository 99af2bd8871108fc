/*
 * Connects the twelve view fields of ActiveLuckyPhoneDrawActivity to views in its layout by id,
 * and disconnects them again. Each lookup uses findRequiredViewAsType, which throws when a view is
 * absent or has the wrong type, so the layout must contain every listed id. unbind clears the same
 * fields and may run only once per binding.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LuckyDrawPhoneSignView;
import com.android.speedx.voice.ui.view.widget.VoiceTaskListLayout;

public class ActiveLuckyPhoneDrawActivity_ViewBinding implements Unbinder {
  private ActiveLuckyPhoneDrawActivity target;

  public ActiveLuckyPhoneDrawActivity_ViewBinding(ActiveLuckyPhoneDrawActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveLuckyPhoneDrawActivity_ViewBinding(ActiveLuckyPhoneDrawActivity target,
      View source) {
    this.target = target;

    // Each id here matches the @BindView id on the same field, so renaming an id in the layout
    // means changing both places.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_cat_back_iv, StringFogHelper.encode(""), ImageView.class);
    target.rlDraw = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_cat_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_cat_address_tv, StringFogHelper.encode(""), TextView.class);
    target.tvActiveRule = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_cat_active_rule_iv, StringFogHelper.encode(""), TextView.class);
    target.rlTaskList = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_cat_task_list, StringFogHelper.encode(""), VoiceTaskListLayout.class);
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_cat_feed_back, StringFogHelper.encode(""), RelativeLayout.class);
    target.mRlTableRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_cat_table_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.tvPartCount = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_phone_part_count_tv, StringFogHelper.encode(""), TextView.class);
    target.pbPart = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_phone_part_pb, StringFogHelper.encode(""), ProgressBar.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_cat_sign_view, StringFogHelper.encode(""), LuckyDrawPhoneSignView.class);
    target.danMuGlobalView = Utils.findRequiredViewAsType(source, R.id.voice_activity_lucky_cat_danmu_global, StringFogHelper.encode(""), DanMuView.class);
    target.rlLuckyPhone = Utils.findRequiredViewAsType(source, R.id.voice_activity_layout_lucky_phone_rl, StringFogHelper.encode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActiveLuckyPhoneDrawActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    // After this, activity code that reads these fields sees null; the background handler's null
    // check on mRlTableRoot stops its loop at this point.
    target.ivBack = null;
    target.rlDraw = null;
    target.tvAddress = null;
    target.tvActiveRule = null;
    target.rlTaskList = null;
    target.rlFeedBack = null;
    target.mRlTableRoot = null;
    target.tvPartCount = null;
    target.pbPart = null;
    target.signView = null;
    target.danMuGlobalView = null;
    target.rlLuckyPhone = null;
  }
}
