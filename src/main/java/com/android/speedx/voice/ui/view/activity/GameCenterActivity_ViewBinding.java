/*
 * Binds the five views of GameCenterActivity by resource id into its package-visible fields and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view,
 * while the two-argument constructor can search any root View. Each lookup uses Butter Knife's
 * findRequiredViewAsType, which fails at bind time if the id is absent or the view is of another
 * class.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class GameCenterActivity_ViewBinding implements Unbinder {
    private GameCenterActivity target;

    public GameCenterActivity_ViewBinding(GameCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GameCenterActivity_ViewBinding(GameCenterActivity target, View source) {
        this.target = target;

        target.wuziqiLl = Utils.findRequiredViewAsType(
                source, R.id.voice_activity_game_center_wuziqi, StringFogHelper.encode(""), LinearLayout.class);
        target.tetrisLl = Utils.findRequiredViewAsType(
                source, R.id.voice_activity_game_center_tetris, StringFogHelper.encode(""), LinearLayout.class);
        target.planeLl = Utils.findRequiredViewAsType(
                source, R.id.voice_activity_game_center_plane, StringFogHelper.encode(""), LinearLayout.class);
        target.ttfeLl = Utils.findRequiredViewAsType(
                source, R.id.voice_activity_game_center_ttfe, StringFogHelper.encode(""), LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(
                source, R.id.voice_activity_game_center_iv, StringFogHelper.encode(""), ImageView.class);
    }

    @Override
    public void unbind() {
        GameCenterActivity target = this.target;
        // Because target is set to null below, a second unbind call throws IllegalStateException
        // instead of passing silently.
        if (target == null) {
            throw new IllegalStateException(StringFogHelper.encode(""));
        }
        this.target = null;

        // Nulling each field drops the activity's references to its views once they are no longer
        // wanted.
        target.wuziqiLl = null;
        target.tetrisLl = null;
        target.planeLl = null;
        target.ttfeLl = null;
        target.ivBack = null;
    }
}
