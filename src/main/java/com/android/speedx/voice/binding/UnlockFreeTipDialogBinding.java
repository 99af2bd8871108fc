/*
 * Binds the unlock free-tip dialog layout: two buttons, a centre RelativeLayout, two text views
 * and a close image are located under the root and held in public final fields. inflate produces
 * the view tree, attaches it to a parent only on request, and hands the root to bind, which checks
 * each lookup before building the binding.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class UnlockFreeTipDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button voiceDialogLuckyCatAgainBtn;

    @NonNull
    public final RelativeLayout voiceDialogLuckyCatCenterRoot;

    @NonNull
    public final TextView voiceDialogLuckyCatDescTv;

    @NonNull
    public final ImageView voiceDialogLuckyCatSuccessClose;

    @NonNull
    public final Button voiceDialogUnlockTipsCancelBtn;

    @NonNull
    public final TextView voiceDialogFreeTipsRemainTv;

    /**
     * The remain text view comes first in this parameter list although it is the last field
     * declared, so arguments must be passed by parameter order, as bind does; the two Buttons and
     * the two TextViews share types, so swapping either pair would still compile but wire the
     * wrong views.
     */
    private UnlockFreeTipDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView voiceDialogFreeTipsRemainTv,
            @NonNull Button voiceDialogLuckyCatAgainBtn,
            @NonNull RelativeLayout voiceDialogLuckyCatCenterRoot,
            @NonNull TextView voiceDialogLuckyCatDescTv,
            @NonNull ImageView voiceDialogLuckyCatSuccessClose,
            @NonNull Button voiceDialogUnlockTipsCancelBtn) {
        this.rootView = rootView;
        this.voiceDialogLuckyCatAgainBtn = voiceDialogLuckyCatAgainBtn;
        this.voiceDialogLuckyCatCenterRoot = voiceDialogLuckyCatCenterRoot;
        this.voiceDialogLuckyCatDescTv = voiceDialogLuckyCatDescTv;
        this.voiceDialogLuckyCatSuccessClose = voiceDialogLuckyCatSuccessClose;
        this.voiceDialogUnlockTipsCancelBtn = voiceDialogUnlockTipsCancelBtn;
        this.voiceDialogFreeTipsRemainTv = voiceDialogFreeTipsRemainTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnlockFreeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnlockFreeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params; the addView below does the attaching.
        View root = inflater.inflate(R.layout.voice_dialog_layout_unlock_consume_free_tip, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnlockFreeTipDialogBinding bind(@NonNull View rootView) {
        // The lookup order is remain, again, centre root, desc, close, cancel; because each check
        // throws immediately, a layout missing several ids reports only the first in this order.
        int id;
        id = R.id.voice_dialog_free_tips_remain_tv;
        TextView voiceDialogFreeTipsRemainTv = rootView.findViewById(id);
        // The message comes from StringFogHelper.encode output joined by concat, not from the id
        // being looked up.
        if (voiceDialogFreeTipsRemainTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_dialog_lucky_cat_again_btn;
        Button voiceDialogLuckyCatAgainBtn  = rootView.findViewById(id);
        if (voiceDialogLuckyCatAgainBtn  == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_dialog_lucky_cat_center_root;
        RelativeLayout voiceDialogLuckyCatCenterRoot  = rootView.findViewById(id);
        if (voiceDialogLuckyCatCenterRoot == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_dialog_lucky_cat_desc_tv;
        TextView voiceDialogLuckyCatDescTv = rootView.findViewById(id);
        if (voiceDialogLuckyCatDescTv  == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_dialog_lucky_cat_success_close;
        ImageView voiceDialogLuckyCatSuccessClose = rootView.findViewById(id);
        if (voiceDialogLuckyCatSuccessClose  == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_dialog_unlock_tips_cancel_btn;
        Button voiceDialogUnlockTipsCancelBtn  = rootView.findViewById(id);
        if (voiceDialogUnlockTipsCancelBtn  == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        // The RelativeLayout cast assumes the dialog layout's top element is a RelativeLayout;
        // otherwise ClassCastException is thrown.
        return new UnlockFreeTipDialogBinding((RelativeLayout) rootView,
                voiceDialogFreeTipsRemainTv, voiceDialogLuckyCatAgainBtn,
                voiceDialogLuckyCatCenterRoot, voiceDialogLuckyCatDescTv,
                voiceDialogLuckyCatSuccessClose, voiceDialogUnlockTipsCancelBtn);
    }
}
