/*
 * Fills the activity's annotated view fields by looking up each id under a root view, and clears
 * them all again on unbind.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
    private UserFeedBackActivity target;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * layout.
     */
    public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target, View source) {
        this.target = target;

        // Each required lookup finds the view by id and casts it to the given class; a missing
        // view or a wrong type raises an exception instead of leaving the field null.
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_iv, StringFogHelper.encode(""), ImageView.class);
        target.tvCountAdvice = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_advice_count_tv, StringFogHelper.encode(""), TextView.class);
        target.etAdvice = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_advice_et, StringFogHelper.encode(""), EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_phone_et, StringFogHelper.encode(""), EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_wechat_et, StringFogHelper.encode(""), EditText.class);
        target.llPlaceFirst = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_place_first, StringFogHelper.encode(""), LinearLayout.class);
        target.llPlaceSecond = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_place_second, StringFogHelper.encode(""), LinearLayout.class);
        target.llPlaceThird = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_place_third, StringFogHelper.encode(""), LinearLayout.class);
        target.rlPicFirst = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_first_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.ivPicFirst = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_first_iv, StringFogHelper.encode(""), ImageView.class);
        target.ivPicDeleteFirst = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_delete_first, StringFogHelper.encode(""), ImageView.class);
        target.rlPicSecond = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_second_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.ivPicSecond = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_second_iv, StringFogHelper.encode(""), ImageView.class);
        target.ivPicDeleteSecond = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_delete_second, StringFogHelper.encode(""), ImageView.class);
        target.rlPicThird = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_third_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.ivPicThird = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_third_iv, StringFogHelper.encode(""), ImageView.class);
        target.ivPicDeleteThird = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_add_pic_delete_third, StringFogHelper.encode(""), ImageView.class);
        target.mRlAdvice = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_advice_rl, StringFogHelper.encode(""), RelativeLayout.class);
        // mView is declared as a plain View, so the lookup needs no cast.
        target.mView = Utils.findRequiredView(source, R.id.voice_activity_feed_back_view, StringFogHelper.encode(""));
        target.nBtnCommit = Utils.findRequiredViewAsType(source, R.id.voice_activity_feed_back_commit_btn, StringFogHelper.encode(""), Button.class);
    }

    @Override
    public void unbind() {
        UserFeedBackActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
        this.target = null;

        // Nulling every field drops the activity's references to its views; none of these fields
        // may be used after unbinding.
        target.ivFinish = null;
        target.tvCountAdvice = null;
        target.etAdvice = null;
        target.etPhone = null;
        target.etWechat = null;
        target.llPlaceFirst = null;
        target.llPlaceSecond = null;
        target.llPlaceThird = null;
        target.rlPicFirst = null;
        target.ivPicFirst = null;
        target.ivPicDeleteFirst = null;
        target.rlPicSecond = null;
        target.ivPicSecond = null;
        target.ivPicDeleteSecond = null;
        target.rlPicThird = null;
        target.ivPicThird = null;
        target.ivPicDeleteThird = null;
        target.mRlAdvice = null;
        target.mView = null;
        target.nBtnCommit = null;
    }
}
