/*
 * Holds typed references to the views of the fly-box unlock-success dialog layout, so callers do
 * not have to look them up repeatedly. Either inflate method inflates
 * R.layout.voice_dialog_layout_fly_box_unlock_success_dialog and passes the root to bind. bind
 * finds seven child views by id and builds the holder only when all of them are present. The root
 * must be a LinearLayout, and getRoot returns it through getRootLayout.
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

public final class FlyBoxUnlockSuccessBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot and
     * getRootLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView saveTypeIcon;

    @NonNull
    public final TextView saveTitleText;

    @NonNull
    public final TextView unlockSuccessTitle;

    /**
     * Like every public view field here, never null once constructed, because bind will not build
     * the holder while any lookup returns null.
     */
    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final LinearLayout successRoot;

    @NonNull
    public final TextView mineVoiceText;

    @NonNull
    public final TextView shareText;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null.
     */
    private FlyBoxUnlockSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView saveTypeIcon,
                                       @NonNull TextView saveTitleText, @NonNull TextView unlockSuccessTitle, @NonNull RelativeLayout adContainer,
                                       @NonNull LinearLayout successRoot, @NonNull TextView mineVoiceText, @NonNull TextView shareText) {
        this.rootView = rootView;
        this.saveTypeIcon = saveTypeIcon;
        this.saveTitleText = saveTitleText;
        this.unlockSuccessTitle = unlockSuccessTitle;
        this.adContainer = adContainer;
        this.successRoot = successRoot;
        this.mineVoiceText = mineVoiceText;
        this.shareText = shareText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static FlyBoxUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so the parent only supplies layout
     * parameters, and addView does the attaching afterwards. When attachToParent is true, parent
     * must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static FlyBoxUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_dialog_layout_fly_box_unlock_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the seven children in a fixed order inside the labeled block, setting id before
     * each lookup; the first null result breaks out past the return to the throw. For example, if
     * text_title_voice_save is absent, the remaining five lookups are skipped and nothing is
     * constructed.
     */
    @NonNull
    public static FlyBoxUnlockSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image_type_voice_save;
            ImageView saveTypeIcon = rootView.findViewById(id);
            if (saveTypeIcon == null) {
                break missingId;
            }

            id = R.id.text_title_voice_save;
            TextView saveTitleText = rootView.findViewById(id);
            if (saveTitleText == null) {
                break missingId;
            }

            id = R.id.text_title_voice_unlock_success_title;
            TextView unlockSuccessTitle = rootView.findViewById(id);
            if (unlockSuccessTitle == null) {
                break missingId;
            }

            id = R.id.voice_dialog_fly_box_random_ad_container_rl;
            RelativeLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.voice_dialog_save_dialog_success_root;
            LinearLayout successRoot = rootView.findViewById(id);
            if (successRoot == null) {
                break missingId;
            }

            id = R.id.voice_dialog_voice_save_mine_voice_tv;
            TextView mineVoiceText = rootView.findViewById(id);
            if (mineVoiceText == null) {
                break missingId;
            }

            id = R.id.voice_dialog_voice_save_share_tv;
            TextView shareText = rootView.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a LinearLayout; any other view type fails
            // here with ClassCastException, even when every child was found.
            return new FlyBoxUnlockSuccessBinding((LinearLayout) rootView, saveTypeIcon, saveTitleText,
                    unlockSuccessTitle, adContainer, successRoot, mineVoiceText, shareText);
        }
        // Reached only through a break; the NullPointerException message joins two
        // StringFogHelper.encode results.
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }
}
