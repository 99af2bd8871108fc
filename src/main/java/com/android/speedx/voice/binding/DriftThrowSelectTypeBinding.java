/*
 * Binds the dialog for choosing how to throw a drift bottle. It holds cancel and confirm text
 * views plus voice-type, word-type and lucky-cat RelativeLayout containers. Either inflate
 * overload inflates the layout and then calls bind. bind finds the five children in order and
 * returns a binding only when all are present; a missing one ends in a NullPointerException. The
 * root is a LinearLayout reached through getRoot or getRootLayout.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class DriftThrowSelectTypeBinding implements ViewBinding {
    public final TextView cancelText;
    public final RelativeLayout voiceTypeLayout;
    public final RelativeLayout wordTypeLayout;
    public final RelativeLayout luckyCatLayout;
    public final TextView sureText;
    /**
     * getRootLayout returns this as its declared LinearLayout type, while getRoot returns it as a
     * plain View to satisfy ViewBinding.
     */
    private final LinearLayout rootLayout;

    private DriftThrowSelectTypeBinding(LinearLayout rootView, TextView cancelText, RelativeLayout voiceTypeLayout, RelativeLayout wordTypeLayout, RelativeLayout luckyCatLayout, TextView sureText) {
        this.rootLayout = rootView;
        this.cancelText = cancelText;
        this.voiceTypeLayout = voiceTypeLayout;
        this.wordTypeLayout = wordTypeLayout;
        this.luckyCatLayout = luckyCatLayout;
        this.sureText = sureText;
    }
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static DriftThrowSelectTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriftThrowSelectTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens only through the explicit addView
        // below, so the returned binding's root is the inflated layout itself and never the
        // parent.
        View root = inflater.inflate(R.layout.voice_dialog_layout_drift_throw_select_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order runs cancel, voice, word, lucky cat, then confirm. A missing id appends one
     * StringFogHelper.encode result to missingId and stops the lookups, and the method then
     * throws.
     */
    public static DriftThrowSelectTypeBinding bind(View rootView) {
        String missingId = "";
        int id = R.id.voice_dialog_drift_bottle_cancel_tv;
        TextView cancelText = rootView.findViewById(id);
        if (cancelText == null) {
            missingId = missingId.concat(StringFogHelper.encode(""));
        } else {
            id = R.id.voice_dialog_drift_bottle_type_voice_rl;
            RelativeLayout voiceTypeLayout = rootView.findViewById(id);
            if (voiceTypeLayout == null) {
                missingId = missingId.concat(StringFogHelper.encode(""));
            } else {
                id = R.id.voice_dialog_drift_bottle_type_word_rl;
                RelativeLayout wordTypeLayout = rootView.findViewById(id);
                if (wordTypeLayout == null) {
                    missingId = missingId.concat(StringFogHelper.encode(""));
                } else {
                    // The lucky-cat container uses the same id as in CheckUserDriftDialogBinding,
                    // so a change to that id affects both bindings.
                    id = R.id.voice_dialog_lucky_cat_center_root;
                    RelativeLayout luckyCatLayout = rootView.findViewById(id);
                    if (luckyCatLayout == null) {
                        missingId = missingId.concat(StringFogHelper.encode(""));
                    } else {
                        id = R.id.voice_dialog_voice_drift_bottle_sure_tv;
                        TextView sureText = rootView.findViewById(id);
                        if (sureText == null) {
                            missingId = missingId.concat(StringFogHelper.encode(""));
                        } else {
                            return new DriftThrowSelectTypeBinding((LinearLayout) rootView, cancelText, voiceTypeLayout, wordTypeLayout, luckyCatLayout, sureText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
