/*
 * Sets UserAddressEditActivity's bound view fields by looking each id up under a root view, and
 * sets them back to null on unbind. The one-argument constructor searches the activity's decor
 * view, so it must run after the layout is inflated. findRequiredView and findRequiredViewAsType
 * throw when an id is missing or has the wrong type, so the activity never sees a null bound view.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class UserAddressEditActivity_ViewBinding implements Unbinder {
    private UserAddressEditActivity target;

    public UserAddressEditActivity_ViewBinding(UserAddressEditActivity target) {
        // Uses the window's decor view as the root, which covers the whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public UserAddressEditActivity_ViewBinding(UserAddressEditActivity target,
            View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_back_iv, StringFogHelper.encode(""), ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_edit_save, StringFogHelper.encode(""), TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_edit_et_name, StringFogHelper.encode(""), EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_edit_et_phone, StringFogHelper.encode(""), EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_edit_et_address, StringFogHelper.encode(""), EditText.class);
        // tvDelete is declared as a plain View, so the lookup needs no type check.
        target.tvDelete = Utils.findRequiredView(source, R.id.voice_activity_user_address_edit_delete, StringFogHelper.encode(""));
        target.viewGetPhoneTip = Utils.findRequiredViewAsType(source, R.id.voice_activity_user_address_edit_et_phone_tip, StringFogHelper.encode(""), RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserAddressEditActivity target = this.target;
        // target is set to null after the first call, so calling unbind a second time throws here
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
        this.target = null;

        target.ivBack = null;
        target.tvSave = null;
        target.etName = null;
        target.etPhone = null;
        target.etAddress = null;
        target.tvDelete = null;
        target.viewGetPhoneTip = null;
    }
}
