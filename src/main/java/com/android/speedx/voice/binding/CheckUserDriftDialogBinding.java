/*
 * Wraps the check-user-drift dialog layout with typed references to a close image, two text views,
 * a rounded user icon and two RelativeLayout containers. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks each view up by id in a fixed order and builds the binding
 * only when all six are found; otherwise it throws a NullPointerException. Callers take the
 * LinearLayout from getRoot or getRootLayout to show in a dialog, then work through the public
 * fields.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class CheckUserDriftDialogBinding implements ViewBinding {
    public final ImageView closeImage;
    public final TextView tipsText;
    public final TextView unlockText;
    public final RoundRectImageView userIcon;
    public final RelativeLayout rewardLayout;
    public final RelativeLayout luckyCatLayout;
    /**
     * Private and reached through getRootLayout. bind casts the inflated root to LinearLayout, so
     * the layout's top-level element must be one, or bind fails with a ClassCastException.
     */
    private final LinearLayout rootLayout;

    private CheckUserDriftDialogBinding(LinearLayout rootView, ImageView closeImage, TextView tipsText, TextView unlockText, RoundRectImageView userIcon, RelativeLayout rewardLayout, RelativeLayout luckyCatLayout) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.tipsText = tipsText;
        this.unlockText = unlockText;
        this.userIcon = userIcon;
        this.rewardLayout = rewardLayout;
        this.luckyCatLayout = luckyCatLayout;
    }
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Passes a null parent, so the root is neither attached nor given layout params derived from a
     * parent.
     */
    public static CheckUserDriftDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand afterwards. Passing
     * attachToParent true with a null parent therefore fails at addView with a
     * NullPointerException.
     */
    public static CheckUserDriftDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_dialog_layout_check_user_drift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the one before it succeeded, so the first absent id ends the
     * search. missingId then gets one StringFogHelper.encode result appended, and that value
     * becomes part of the thrown exception's message.
     */
    public static CheckUserDriftDialogBinding bind(View rootView) {
        String missingId = "";
        int id = R.id.voice_dialog_check_user_drift_close_iv;
        ImageView closeImage = rootView.findViewById(id);
        if (closeImage == null) {
            missingId = missingId.concat(StringFogHelper.encode(""));
        } else {
            id = R.id.voice_dialog_check_user_drift_tips_tv;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                missingId = missingId.concat(StringFogHelper.encode(""));
            } else {
                id = R.id.voice_dialog_check_user_drift_unlock_tv;
                TextView unlockText = rootView.findViewById(id);
                if (unlockText == null) {
                    missingId = missingId.concat(StringFogHelper.encode(""));
                } else {
                    id = R.id.voice_dialog_check_user_drift_user_icon_iv;
                    RoundRectImageView userIcon = rootView.findViewById(id);
                    if (userIcon == null) {
                        missingId = missingId.concat(StringFogHelper.encode(""));
                    } else {
                        id = R.id.voice_dialog_drift_limit_reward_btn;
                        RelativeLayout rewardLayout = rootView.findViewById(id);
                        if (rewardLayout == null) {
                            missingId = missingId.concat(StringFogHelper.encode(""));
                        } else {
                            // DriftThrowSelectTypeBinding also looks up this id, so both layouts
                            // hold a container under the same id.
                            id = R.id.voice_dialog_lucky_cat_center_root;
                            RelativeLayout luckyCatLayout = rootView.findViewById(id);
                            if (luckyCatLayout == null) {
                                missingId = missingId.concat(StringFogHelper.encode(""));
                            } else {
                                return new CheckUserDriftDialogBinding((LinearLayout) rootView, closeImage, tipsText, unlockText, userIcon, rewardLayout, luckyCatLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
