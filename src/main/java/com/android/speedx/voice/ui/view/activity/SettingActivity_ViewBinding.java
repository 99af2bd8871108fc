/*
 * Binds SettingActivity's view fields by looking each one up by resource id in a source view, and
 * nulls them again on unbind. Utils.findRequiredViewAsType throws when a view is missing or has
 * another type, and the description string names the field in that error. unbind works once,
 * because it clears the stored target before releasing the fields.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class SettingActivity_ViewBinding implements Unbinder {

    private SettingActivity target;


    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set as
        // content view or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;
        target.mLlAppPrivacy = Utils.findRequiredViewAsType(source, R.id.voice_activity_setting_app_privacy_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.mLlUserPrivacy = Utils.findRequiredViewAsType(source, R.id.voice_activity_setting_user_privacy_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.mTvCache = Utils.findRequiredViewAsType(source, R.id.voice_activity_setting_cache_tv, StringFogHelper.encode(""), TextView.class);
        target.mLlCache = Utils.findRequiredViewAsType(source, R.id.voice_activity_setting_cache_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_setting_back_iv, StringFogHelper.encode(""), ImageView.class);
        target.mRlTest = Utils.findRequiredViewAsType(source, R.id.voice_activity_setting_test_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.voice_activity_setting_version_tv, StringFogHelper.encode(""), TextView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.voice_activity_setting_ad_container_rl, StringFogHelper.encode(""), RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind call finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException(StringFogHelper.encode(""));
        }
        // Clearing the stored target first is what makes a repeated unbind detectable.
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so any access to them
        // after unbind sees null.
        target.mLlAppPrivacy = null;
        target.mLlUserPrivacy = null;
        target.mTvCache = null;
        target.mLlCache = null;
        target.mIvBack = null;
        target.mRlTest = null;
        target.tvVersion = null;
        target.adContainer = null;
    }
}
