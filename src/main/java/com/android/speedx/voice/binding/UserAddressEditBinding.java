/*
 * Wraps the voice_activity_user_address_edit layout in a typed holder exposing its back controls,
 * a delete row, three EditText fields, a tip layout and a save TextView. inflate passes the
 * inflated root to bind. bind resolves each id in a fixed order under that root and builds the
 * holder only when all eight lookups succeed. The first id not found sends control out of the
 * labelled block to a NullPointerException, so a partially filled holder is never created.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class UserAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final EditText voiceActivityUserAddressEditEtAddress;

  @NonNull
  public final EditText voiceActivityUserAddressEditEtName;

  @NonNull
  public final EditText voiceActivityUserAddressEditEtPhone;

  @NonNull
  public final RelativeLayout voiceActivityUserAddressEditEtPhoneTip;

  @NonNull
  public final TextView voiceActivityUserAddressEditSave;

  /**
   * Private, so instances come only from bind, which ensures every argument was found under the
   * same root.
   */
  private UserAddressEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull RelativeLayout backLayout, @NonNull LinearLayout deleteLayout,
      @NonNull EditText voiceActivityUserAddressEditEtAddress,
      @NonNull EditText voiceActivityUserAddressEditEtName,
      @NonNull EditText voiceActivityUserAddressEditEtPhone,
      @NonNull RelativeLayout voiceActivityUserAddressEditEtPhoneTip,
      @NonNull TextView voiceActivityUserAddressEditSave) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.deleteLayout = deleteLayout;
    this.voiceActivityUserAddressEditEtAddress = voiceActivityUserAddressEditEtAddress;
    this.voiceActivityUserAddressEditEtName = voiceActivityUserAddressEditEtName;
    this.voiceActivityUserAddressEditEtPhone = voiceActivityUserAddressEditEtPhone;
    this.voiceActivityUserAddressEditEtPhoneTip = voiceActivityUserAddressEditEtPhoneTip;
    this.voiceActivityUserAddressEditSave = voiceActivityUserAddressEditSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, which bind requires. parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.voice_activity_user_address_edit, parent, false);
    // Attaching manually afterwards keeps that return value; passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddressEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id being looked up, then breaks out of this block on null. The block
    // ends in a return, so leaving it any other way means a lookup failed.
    missingId: {
      id = R.id.voice_activity_user_address_back_iv;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.voice_activity_user_address_back_rl;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_user_address_edit_delete;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_user_address_edit_et_address;
      EditText voiceActivityUserAddressEditEtAddress = rootView.findViewById(id);
      if (voiceActivityUserAddressEditEtAddress == null) {
        break missingId;
      }

      id = R.id.voice_activity_user_address_edit_et_name;
      EditText voiceActivityUserAddressEditEtName = rootView.findViewById(id);
      if (voiceActivityUserAddressEditEtName == null) {
        break missingId;
      }

      id = R.id.voice_activity_user_address_edit_et_phone;
      EditText voiceActivityUserAddressEditEtPhone = rootView.findViewById(id);
      if (voiceActivityUserAddressEditEtPhone == null) {
        break missingId;
      }

      id = R.id.voice_activity_user_address_edit_et_phone_tip;
      RelativeLayout voiceActivityUserAddressEditEtPhoneTip = rootView.findViewById(id);
      if (voiceActivityUserAddressEditEtPhoneTip == null) {
        break missingId;
      }

      id = R.id.voice_activity_user_address_edit_save;
      TextView voiceActivityUserAddressEditSave = rootView.findViewById(id);
      if (voiceActivityUserAddressEditSave == null) {
        break missingId;
      }

      // Reached only when all eight views were found; rootView must itself be a LinearLayout or
      // the cast throws ClassCastException.
      return new UserAddressEditBinding((LinearLayout) rootView, backImage, backLayout,
          deleteLayout, voiceActivityUserAddressEditEtAddress, voiceActivityUserAddressEditEtName,
          voiceActivityUserAddressEditEtPhone, voiceActivityUserAddressEditEtPhoneTip,
          voiceActivityUserAddressEditSave);
    }
    // Reachable only through a break, so any missing id surfaces here as a NullPointerException
    // rather than as a null field later.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
