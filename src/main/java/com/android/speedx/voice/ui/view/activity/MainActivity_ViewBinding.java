/*
 * Binds the views of MainActivity's layout to its fields and releases them again, following the
 * ButterKnife Unbinder pattern. A constructor looks up each view by its resource id under a root
 * view and assigns it straight to the matching field of the activity. unbind later sets all those
 * fields to null and detaches the activity. Binding must come before unbinding, and each binding
 * can be unbound only once.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.DragFloatActionButton;
import com.android.speedx.voice.ui.view.widget.DragFloatActionMenuButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; held until unbind clears it, which also marks the
   * binding as used up.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's whole window hierarchy, and the window must already exist when this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is not found under source or the view is not of the
   * given class. A layout missing any of these ids therefore stops binding at that field instead
   * of leaving a null behind. Fields are set in the order written, so on failure the earlier ones
   * are already assigned.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainIvVoiceList = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_voice_list_iv, StringFogHelper.encode(""), ImageView.class);
    target.mainTvVoiceList = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_voice_list_tv, StringFogHelper.encode(""), TextView.class);
    target.mainLlVoiceList = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_voice_list_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.mainLlVoiceRecord = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_voice_record_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.mainIvMine = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_mine_iv, StringFogHelper.encode(""), ImageView.class);
    target.mainTvMine = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_mine_tv, StringFogHelper.encode(""), TextView.class);
    target.mainLlMine = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_mine_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.mainIvDrift = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_drift_iv, StringFogHelper.encode(""), ImageView.class);
    target.mainTvDrift = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_voice_drift_tv, StringFogHelper.encode(""), TextView.class);
    target.mainLlDrift = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_drift_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.mDelayShowContent = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_delay_show_content, StringFogHelper.encode(""), FrameLayout.class);
    target.mRlGuideBg = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_guide_bg, StringFogHelper.encode(""), ImageView.class);
    target.mRlFloatBtn = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_drag_float_btn, StringFogHelper.encode(""), DragFloatActionButton.class);
    target.mRlFloatMenu = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_drag_float_menu, StringFogHelper.encode(""), DragFloatActionMenuButton.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_voice_record_iv, StringFogHelper.encode(""), ImageView.class);
    // findRequiredView only checks that the id exists, so the red dot is bound as a plain View
    // with no class check.
    target.driftRedDotView = Utils.findRequiredView(source, R.id.voice_activity_main_fragment_drift_red_dot_view, StringFogHelper.encode(""));
    target.mainLucky = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_lucky_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.mainLuckyIv = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_lucky_iv, StringFogHelper.encode(""), ImageView.class);
    target.mainLuckyTv = Utils.findRequiredViewAsType(source, R.id.voice_activity_main_fragment_lucky_tv, StringFogHelper.encode(""), TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled after the binding lets go of it.
    MainActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    // Nulling every field drops the activity's references to the views of its old hierarchy, so
    // none are used or kept alive after unbinding.
    target.mainIvVoiceList = null;
    target.mainTvVoiceList = null;
    target.mainLlVoiceList = null;
    target.mainLlVoiceRecord = null;
    target.mainIvMine = null;
    target.mainTvMine = null;
    target.mainLlMine = null;
    target.mainIvDrift = null;
    target.mainTvDrift = null;
    target.mainLlDrift = null;
    target.mDelayShowContent = null;
    target.mRlGuideBg = null;
    target.mRlFloatBtn = null;
    target.mRlFloatMenu = null;
    target.ivRecord = null;
    target.driftRedDotView = null;
    target.mainLucky = null;
    target.mainLuckyIv = null;
    target.mainLuckyTv = null;
  }
}
