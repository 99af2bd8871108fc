/*
 * Binds voice_dialog_layout_game_unlock_center, whose root is a LinearLayout, and exposes five of
 * its children, including a VoiceVipGuideView. inflate creates the tree and hands the root to
 * bind. bind resolves the children one by one and builds the object only when none is null,
 * throwing otherwise. Callers get a root plus fixed references they can use without further
 * lookups.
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
import com.android.speedx.voice.ui.view.widget.VoiceVipGuideView;

public final class VoiceDialogGameUnlockCenterBinding implements ViewBinding {
    /**
     * Typed LinearLayout here and in getRoot, matching the cast done in bind.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final VoiceVipGuideView guideView;
    @NonNull
    public final RelativeLayout sureLayout;
    @NonNull
    public final ImageView topIcon;

    private VoiceDialogGameUnlockCenterBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeIcon, @NonNull TextView contentText, @NonNull VoiceVipGuideView guideView, @NonNull RelativeLayout sureLayout, @NonNull ImageView topIcon) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.contentText = contentText;
        this.guideView = guideView;
        this.sureLayout = sureLayout;
        this.topIcon = topIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VoiceDialogGameUnlockCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceDialogGameUnlockCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root for bind; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.voice_dialog_layout_game_unlock_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceDialogGameUnlockCenterBinding bind(@NonNull View rootView) {
        String missingId;
        // First of five lookups; a null here skips the other four and goes straight to the throw
        // with this branch's missingId.
        ImageView closeIcon = rootView.findViewById(R.id.voice_dialog_fly_box_tip_close_iv);
        if (closeIcon == null) {
            missingId = StringFogHelper.encode("");
        } else {
            TextView contentText = rootView.findViewById(R.id.voice_dialog_fly_box_tip_content_tv);
            if (contentText == null) {
                missingId = StringFogHelper.encode("");
            } else {
                // The declared type is VoiceVipGuideView, so the view under this id must be that
                // class or a subclass for the assignment's cast to pass.
                VoiceVipGuideView guideView = rootView.findViewById(R.id.voice_dialog_fly_box_tip_guide_view);
                if (guideView == null) {
                    missingId = StringFogHelper.encode("");
                } else {
                    // Typed as RelativeLayout; the view under this id has to be one for the lookup
                    // to succeed.
                    RelativeLayout sureLayout = rootView.findViewById(R.id.voice_dialog_fly_box_tip_sure_tv);
                    if (sureLayout == null) {
                        missingId = StringFogHelper.encode("");
                    } else {
                        ImageView topIcon = rootView.findViewById(R.id.voice_dialog_lucky_cat_top_icon);
                        if (topIcon == null) {
                            missingId = StringFogHelper.encode("");
                        } else {
                            // Runs only when all five children were found; rootView must be a
                            // LinearLayout, or this cast throws ClassCastException.
                            return new VoiceDialogGameUnlockCenterBinding((LinearLayout) rootView, closeIcon,
                                    contentText, guideView, sureLayout, topIcon);
                        }
                    }
                }
            }
        }
        // The exception message is the concatenation of a StringFogHelper.encode result with the
        // missingId from whichever branch failed.
        throw new NullPointerException(StringFogHelper.encode("") + missingId);
    }
}
