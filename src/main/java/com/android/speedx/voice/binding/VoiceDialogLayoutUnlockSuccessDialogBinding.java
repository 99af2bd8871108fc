/*
 * Holds the views of the unlock-success dialog layout: a FrameLayout root plus one ImageView, four
 * TextViews and a LinearLayout container. inflate inflates the layout without attaching,
 * optionally adds it to the parent, and passes the root to bind. bind looks the six children up by
 * id one at a time, going one level deeper in the if/else nesting for each view it finds. It
 * constructs the binding only when all six exist; otherwise it throws a NullPointerException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceDialogLayoutUnlockSuccessDialogBinding implements ViewBinding {
    public final ImageView saveTypeImage;
    public final TextView saveTitle;
    public final TextView unlockSuccessTitle;
    public final LinearLayout saveSuccessRoot;
    public final TextView mineVoiceText;
    public final TextView shareText;
    private final FrameLayout rootLayout;

    private VoiceDialogLayoutUnlockSuccessDialogBinding(FrameLayout rootView, ImageView saveTypeImage, TextView saveTitle, TextView unlockSuccessTitle, LinearLayout saveSuccessRoot, TextView mineVoiceText, TextView shareText) {
        this.rootLayout = rootView;
        this.saveTypeImage = saveTypeImage;
        this.saveTitle = saveTitle;
        this.unlockSuccessTitle = unlockSuccessTitle;
        this.saveSuccessRoot = saveSuccessRoot;
        this.mineVoiceText = mineVoiceText;
        this.shareText = shareText;
    }
    /**
     * Returns the root with its concrete FrameLayout type; getRoot returns the same object typed
     * as View to satisfy ViewBinding.
     */
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static VoiceDialogLayoutUnlockSuccessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceDialogLayoutUnlockSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives the layout's own root rather than
        // the parent. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.voice_dialog_layout_unlock_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceDialogLayoutUnlockSuccessDialogBinding bind(View rootView) {
        // Collects helper-produced text for the first view found missing. The search stops there,
        // so exactly one piece has been appended by the time the throw below is reached.
        String missingId = "";
        int id = R.id.image_type_voice_save;
        ImageView saveTypeImage = rootView.findViewById(id);
        // Lookups run in a fixed order: image, save title, unlock title, container, mine-voice
        // text, share text. Each later lookup happens only when every earlier one succeeded.
        if (saveTypeImage == null) {
            missingId = missingId.concat(StringFogHelper.encode(""));
        } else {
            id = R.id.text_title_voice_save;
            TextView saveTitle = rootView.findViewById(id);
            if (saveTitle == null) {
                missingId = missingId.concat(StringFogHelper.encode(""));
            } else {
                id = R.id.text_title_voice_unlock_success_title;
                TextView unlockSuccessTitle = rootView.findViewById(id);
                if (unlockSuccessTitle == null) {
                    missingId = missingId.concat(StringFogHelper.encode(""));
                } else {
                    id = R.id.voice_dialog_save_dialog_success_root;
                    LinearLayout saveSuccessRoot = rootView.findViewById(id);
                    if (saveSuccessRoot == null) {
                        missingId = missingId.concat(StringFogHelper.encode(""));
                    } else {
                        id = R.id.voice_dialog_voice_save_mine_voice_tv;
                        TextView mineVoiceText = rootView.findViewById(id);
                        if (mineVoiceText == null) {
                            missingId = missingId.concat(StringFogHelper.encode(""));
                        } else {
                            id = R.id.voice_dialog_voice_save_share_tv;
                            TextView shareText = rootView.findViewById(id);
                            if (shareText == null) {
                                missingId = missingId.concat(StringFogHelper.encode(""));
                            } else {
                                // All six children were found. The cast requires the root view to
                                // be a FrameLayout; otherwise a ClassCastException is thrown.
                                return new VoiceDialogLayoutUnlockSuccessDialogBinding((FrameLayout) rootView, saveTypeImage, saveTitle, unlockSuccessTitle, saveSuccessRoot, mineVoiceText, shareText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
