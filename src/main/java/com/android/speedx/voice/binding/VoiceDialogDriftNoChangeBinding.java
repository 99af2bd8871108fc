/*
 * Wraps the view tree of voice_dialog_layout_drift_no_change so callers reach four of its children
 * through typed final fields. Both inflate overloads build the tree and pass its root to bind.
 * bind finds each child by id and calls the private constructor only after all four are found, so
 * no binding exists with a null field. Code that already holds an inflated root can call bind
 * directly.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceDialogDriftNoChangeBinding implements ViewBinding {
    /**
     * Returned by getRoot, whose return type is narrowed to RelativeLayout so callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView noChanceText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout centerRoot;
    @NonNull
    public final TextView sureText;

    private VoiceDialogDriftNoChangeBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView noChanceText, @NonNull ImageView icon, @NonNull RelativeLayout centerRoot, @NonNull TextView sureText) {
        this.rootLayout = rootLayout;
        this.noChanceText = noChanceText;
        this.icon = icon;
        this.centerRoot = centerRoot;
        this.sureText = sureText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VoiceDialogDriftNoChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceDialogDriftNoChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because a true value would make inflate return the parent
        // instead of the layout root that bind casts. Attaching is done below with addView, while
        // parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.voice_dialog_layout_drift_no_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceDialogDriftNoChangeBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in a fixed order and stop at the first null: if noChanceText is found but
        // icon is not, centerRoot and sureText are never searched.
        TextView noChanceText = rootView.findViewById(R.id.voice_dialog_drift_no_chance_tv);
        if (noChanceText == null) {
            missingId = StringFogHelper.encode("");
        } else {
            ImageView icon = rootView.findViewById(R.id.voice_dialog_drift_no_change_icon);
            if (icon == null) {
                missingId = StringFogHelper.encode("");
            } else {
                RelativeLayout centerRoot = rootView.findViewById(R.id.voice_dialog_lucky_cat_center_root);
                if (centerRoot == null) {
                    missingId = StringFogHelper.encode("");
                } else {
                    TextView sureText = rootView.findViewById(R.id.voice_dialog_voice_drift_bottle_sure_tv);
                    if (sureText == null) {
                        missingId = StringFogHelper.encode("");
                    } else {
                        // Reached only with all four children found; rootView itself must be a
                        // RelativeLayout, or this cast throws ClassCastException.
                        return new VoiceDialogDriftNoChangeBinding((RelativeLayout) rootView, noChanceText,
                                icon, centerRoot, sureText);
                    }
                }
            }
        }
        // Reached only through a failed lookup; the message is one StringFogHelper.encode result
        // followed by the missingId set in the failing branch.
        throw new NullPointerException(StringFogHelper.encode("") + missingId);
    }
}
