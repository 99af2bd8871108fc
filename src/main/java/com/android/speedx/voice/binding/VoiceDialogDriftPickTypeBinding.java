/*
 * Gives typed access to seven views inside voice_dialog_layout_drift_pick_type: four text views, a
 * close icon and two container layouts. Every path to an instance ends in bind. bind looks up each
 * child by id in a fixed order and runs the private constructor only when all seven are present;
 * otherwise it throws. Every public field is therefore non-null for the binding's lifetime. The
 * inflate overloads only produce the root view and optionally attach it before delegating to bind.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceDialogDriftPickTypeBinding implements ViewBinding {
    /**
     * Private so the root is read only through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView boyText;
    @NonNull
    public final TextView girlText;
    @NonNull
    public final TextView randomText;
    @NonNull
    public final TextView sureText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout videoDescLayout;

    private VoiceDialogDriftPickTypeBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView boyText, @NonNull TextView girlText, @NonNull TextView randomText, @NonNull TextView sureText, @NonNull ImageView closeIcon, @NonNull LinearLayout contentLayout, @NonNull RelativeLayout videoDescLayout) {
        this.rootLayout = rootLayout;
        this.boyText = boyText;
        this.girlText = girlText;
        this.randomText = randomText;
        this.sureText = sureText;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.videoDescLayout = videoDescLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VoiceDialogDriftPickTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root has no parent and gets no
        // LayoutParams from a container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceDialogDriftPickTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root that bind expects,
        // not the parent; parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.voice_dialog_layout_drift_pick_type, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceDialogDriftPickTypeBinding bind(@NonNull View rootView) {
        String missingId;
        // Each findViewById searches rootView and its descendants, and the nesting makes the first
        // null decide missingId. Example: if the boy, girl and random views exist but the sure
        // view does not, the fourth branch sets missingId, and the close icon and both layouts are
        // never looked up.
        TextView boyText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_boy_tv);
        if (boyText == null) {
            missingId = StringFogHelper.encode("");
        } else {
            TextView girlText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_girl_tv);
            if (girlText == null) {
                missingId = StringFogHelper.encode("");
            } else {
                TextView randomText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_random_tv);
                if (randomText == null) {
                    missingId = StringFogHelper.encode("");
                } else {
                    TextView sureText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_sure_tv);
                    if (sureText == null) {
                        missingId = StringFogHelper.encode("");
                    } else {
                        // findViewById's generic result is cast on assignment, so a view of
                        // another class under this id throws ClassCastException instead of taking
                        // the null branch.
                        ImageView closeIcon = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_close);
                        if (closeIcon == null) {
                            missingId = StringFogHelper.encode("");
                        } else {
                            LinearLayout contentLayout = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_content);
                            if (contentLayout == null) {
                                missingId = StringFogHelper.encode("");
                            } else {
                                RelativeLayout videoDescLayout = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_video_desc);
                                if (videoDescLayout == null) {
                                    missingId = StringFogHelper.encode("");
                                } else {
                                    // Reached only with all seven children found; rootView must
                                    // itself be a RelativeLayout for this cast to succeed.
                                    return new VoiceDialogDriftPickTypeBinding((RelativeLayout) rootView, boyText,
                                            girlText, randomText, sureText, closeIcon, contentLayout,
                                            videoDescLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the branch that found a null reaches here, and its missingId is appended to a
        // separate StringFogHelper.encode result to form the message.
        throw new NullPointerException(StringFogHelper.encode("") + missingId);
    }
}
