/*
 * Produces a typed view holder for voice_dialog_layout_lucky_cat_fail: a RelativeLayout root plus
 * a Button, an inner layout, two image views and a text view. Creation runs from inflate into
 * bind. bind checks each child by id in order and throws as soon as one is null, so a returned
 * binding always has all five references set.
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

/**
 * 招财猫失败弹框
 */
public final class VoiceDialogLuckyCatFailBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button againButton;
    @NonNull
    public final RelativeLayout centerRoot;
    @NonNull
    public final ImageView descIcon;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView closeIcon;

    private VoiceDialogLuckyCatFailBinding(@NonNull RelativeLayout rootLayout, @NonNull Button againButton, @NonNull RelativeLayout centerRoot, @NonNull ImageView descIcon, @NonNull TextView descText, @NonNull ImageView closeIcon) {
        this.rootLayout = rootLayout;
        this.againButton = againButton;
        this.centerRoot = centerRoot;
        this.descIcon = descIcon;
        this.descText = descText;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VoiceDialogLuckyCatFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceDialogLuckyCatFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return this layout's root rather than parent,
        // which bind depends on for its cast; addView below handles attaching.
        View root = inflater.inflate(R.layout.voice_dialog_layout_lucky_cat_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceDialogLuckyCatFailBinding bind(@NonNull View rootView) {
        String missingId;
        // The view under this id must be a Button (or subclass); the generic findViewById result
        // is cast on assignment.
        Button againButton = rootView.findViewById(R.id.voice_dialog_lucky_cat_again_btn);
        if (againButton == null) {
            missingId = StringFogHelper.encode("");
        } else {
            // VoiceDialogDriftNoChangeBinding looks up the same id name; each lookup searches only
            // the given rootView's tree, so each binding gets the view inside its own layout.
            RelativeLayout centerRoot = rootView.findViewById(R.id.voice_dialog_lucky_cat_center_root);
            if (centerRoot == null) {
                missingId = StringFogHelper.encode("");
            } else {
                ImageView descIcon = rootView.findViewById(R.id.voice_dialog_lucky_cat_desc_iv);
                if (descIcon == null) {
                    missingId = StringFogHelper.encode("");
                } else {
                    TextView descText = rootView.findViewById(R.id.voice_dialog_lucky_cat_desc_tv);
                    if (descText == null) {
                        missingId = StringFogHelper.encode("");
                    } else {
                        ImageView closeIcon = rootView.findViewById(R.id.voice_dialog_lucky_cat_fail_close);
                        if (closeIcon == null) {
                            missingId = StringFogHelper.encode("");
                        } else {
                            // Reached only after all five lookups succeed; rootView must be a
                            // RelativeLayout for the cast.
                            return new VoiceDialogLuckyCatFailBinding((RelativeLayout) rootView, againButton,
                                    centerRoot, descIcon, descText, closeIcon);
                        }
                    }
                }
            }
        }
        // One StringFogHelper.encode result is prepended to the missingId chosen by the failing
        // branch.
        throw new NullPointerException(StringFogHelper.encode("") + missingId);
    }
}
