/*
 * Shows the usage tutorial layout through the shared base activity, with a static start helper and
 * no presenter.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;

import com.android.speedx.voice.R;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;

public class VoiceUseTutorialActivity extends BaseActivity {
    /**
     * Builds an explicit intent for this activity and starts it from any Context; setFlags
     * replaces any flags already on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VoiceUseTutorialActivity.class);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_use_tutorial;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied, because the screen only shows a static layout.
        return null;
    }
}
