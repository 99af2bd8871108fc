/*
 * Binds and releases the three views that SplashActivity uses through its annotated fields. The
 * constructor looks each one up by resource id under a root view, and unbind clears them.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the root, so it must run after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.splashAdContainer = Utils.findRequiredViewAsType(source, R.id.voice_activity_splash_ad_container, StringFogHelper.decrypt(""), RelativeLayout.class);
        target.splashAppBg = Utils.findRequiredViewAsType(source, R.id.voice_activity_splash_app_bg, StringFogHelper.decrypt(""), RelativeLayout.class);
        target.mainPermissionView = Utils.findRequiredView(source, R.id.new_main_permission_guide_view, StringFogHelper.decrypt(""));
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // The target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException(StringFogHelper.decrypt(""));
        this.target = null;

        target.splashAdContainer = null;
        target.splashAppBg = null;
        target.mainPermissionView = null;
    }
}
