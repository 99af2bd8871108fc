/*
 * Shows a tappable banner whose image URL comes from the remote config and which opens
 * TomorrowRedPackageActivity when clicked. Construction inflates the layout, starts the icon load
 * and binds the click, but never sets visibility. Owners must call refreshVisibility, which
 * re-reads the current remote config each time, to show or hide it.
 */
package com.android.speedx.voice.ui.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.module.guide.ui.activity.TomorrowRedPackageActivity;
import com.android.speedx.voice.utils.VipUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ImageLoader;
import com.free.common.utils.LogUtils;

public class TomorrowRedPackageView extends RelativeLayout {
    public static final String LOG_TAG = StringFogHelper.encode("");

    private View rootView;

    public TomorrowRedPackageView(Context context) {
        super(context);
        initView(context);
    }

    public TomorrowRedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TomorrowRedPackageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false so the child itself is returned; it is added explicitly
        // below and also serves as the click target.
        rootView = LayoutInflater.from(context)
                .inflate(
                        R.layout.voice_view_tomorrow_red_package_view,
                        this, false);

        ImageView tomorrowInstallIv =
                rootView.findViewById(R.id.voice_view_tomorrow_red_package_iv);
        String url = ActiveRemoteConfig.TomorrowRedPackageHelper.getIconUrl(
                AppDataManager.getInstance().getRemoteConfig()
        );

        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("") + url);

        // A null or empty URL skips loading, so the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load5(getContext(), url, tomorrowInstallIv);
        }

        addView(rootView);

        bindClick();
    }

    /**
     * Safe to call repeatedly; each call re-evaluates the config and VIP state, so later changes
     * to either take effect on the next call.
     */
    public void refreshVisibility() {
        if (!shouldShow(AppDataManager.getInstance().getRemoteConfig())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * The remote switch is checked first; when it is on, VIP users are still excluded, so the
     * banner shows only for an enabled config and a non-VIP user.
     */
    private boolean shouldShow(ActiveRemoteConfig remoteConfig) {
        if (!ActiveRemoteConfig.TomorrowRedPackageHelper.open(remoteConfig)) {
            return false;
        }
        return !VipUtils.isVip();
    }

    private void bindClick() {
        // The listener sits on the inflated child rather than on this layout, so taps reach it
        // through the child.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity();
            }
        });
    }

    /**
     * The analytics event is reported before the activity starts, using this view's context.
     */
    private void openActivity() {
        EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));

        TomorrowRedPackageActivity.Companion.start(getContext());
    }
}
