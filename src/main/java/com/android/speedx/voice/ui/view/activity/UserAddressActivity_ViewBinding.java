/*
 * Binds and releases the eight views that UserAddressActivity uses through its annotated fields.
 * The constructor finds each by resource id under a root view and casts it to the field's type,
 * except the info root, which stays a plain View. unbind sets every field back to null.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class UserAddressActivity_ViewBinding implements Unbinder {
    private UserAddressActivity target;

    public UserAddressActivity_ViewBinding(UserAddressActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserAddressActivity_ViewBinding(UserAddressActivity target, View source) {
        this.target = target;

        target.rlEmptyRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_empty_root, StringFogHelper.decrypt(""), RelativeLayout.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_edit_tv, StringFogHelper.decrypt(""), TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_back_iv, StringFogHelper.decrypt(""), ImageView.class);
        target.viewInfoRoot = Utils.findRequiredView(source, R.id.voice_activity_user_address_info_root, StringFogHelper.decrypt(""));
        target.bntGoCreate = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_empty_btn, StringFogHelper.decrypt(""), Button.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_number, StringFogHelper.decrypt(""), TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_name, StringFogHelper.decrypt(""), TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_address, StringFogHelper.decrypt(""), TextView.class);
    }

    @Override
    public void unbind() {
        UserAddressActivity target = this.target;
        // The target is cleared just below, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException(StringFogHelper.decrypt(""));
        this.target = null;

        // Clearing the fields leaves the activity with no view references after unbind.
        target.rlEmptyRoot = null;
        target.tvEdit = null;
        target.ivBack = null;
        target.viewInfoRoot = null;
        target.bntGoCreate = null;
        target.tvNumber = null;
        target.tvName = null;
        target.tvAddress = null;
    }
}
