/*
 * Finds each of the activity's bound view fields by id under a root view, and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup passes an encoded description and the field's expected class to
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type.
 * unbind works only once: it drops the target reference first, then nulls all thirteen fields.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.EditText;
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

public class DriftReplyInputActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell a first call from a repeated
     * one.
     */
    private com.android.speedx.voice.ui.view.activity.DriftReplyInputActivity target;

    public DriftReplyInputActivity_ViewBinding(com.android.speedx.voice.ui.view.activity.DriftReplyInputActivity target) {
        // Delegates using the decor view, so all thirteen ids must be present in the layout that
        // getLayoutId inflates.
        this(target, target.getWindow().getDecorView());
    }

    public DriftReplyInputActivity_ViewBinding(com.android.speedx.voice.ui.view.activity.DriftReplyInputActivity target, View source) {
        this.target = target;

        // Assigns the package-private fields directly, so this binding must stay in the activity's
        // package.
        target.editText = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_et,
                StringFogHelper.encode(""),
                EditText.class);
        target.rlPageRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_reply_input_root,
                StringFogHelper.encode(""),
                RelativeLayout.class);
        target.llVoiceTimeRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_reply_input_time_root,
                StringFogHelper.encode(""),
                LinearLayout.class);
        target.llBottomRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_reply_input_bottom_root,
                StringFogHelper.encode(""),
                LinearLayout.class);
        target.ivTimeAudition = Utils.findRequiredViewAsType(source, R.id.voice_activity_reply_input_voice_time_audition_iv,
                StringFogHelper.encode(""),
                ImageView.class);
        target.llTimeAudition = Utils.findRequiredViewAsType(source, R.id.voice_activity_reply_input_voice_time_audition_lt,
                StringFogHelper.encode(""),
                LottieAnimationView.class);
        target.tvTimeRecord = Utils.findRequiredViewAsType(source, R.id.voice_activity_reply_input_voice_time_record_tv_time,
                StringFogHelper.encode(""),
                TextView.class);
        target.longClickButton = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_input_lk_btn,
                StringFogHelper.encode(""),
                LongClickButton.class);
        target.llInputVoiceRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_input_voice_ll,
                StringFogHelper.encode(""),
                LinearLayout.class);
        target.tvInputLk = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_input_lk_tv,
                StringFogHelper.encode(""),
                TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_input_send_tv,
                StringFogHelper.encode(""),
                TextView.class);
        target.llInputChange = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_input_change_ll,
                StringFogHelper.encode(""),
                LinearLayout.class);
        target.llInputSend = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_input_send_et_root_ll,
                StringFogHelper.encode(""),
                LinearLayout.class);
    }


    @Override
    public void unbind() {
        com.android.speedx.voice.ui.view.activity.DriftReplyInputActivity target = this.target;
        // A second call to unbind finds the target already cleared and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
        // The reference is cleared before the fields, so even a call cut short partway counts as
        // already unbound.
        this.target = null;

        // Once these are null, a pending focusEditText runnable sees the null field and returns
        // early.
        target.editText = null;
        target.rlPageRoot = null;
        target.llVoiceTimeRoot = null;
        target.llBottomRoot = null;
        target.ivTimeAudition = null;
        target.llTimeAudition = null;
        target.tvTimeRecord = null;
        target.longClickButton = null;
        target.llInputVoiceRoot = null;
        target.tvInputLk = null;
        target.tvSend = null;
        target.llInputChange = null;
        target.llInputSend = null;
    }
}
