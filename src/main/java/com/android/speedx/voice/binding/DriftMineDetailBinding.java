/*
 * Binds the drift-bottle "mine detail" item layout. It exposes the user's age and name text, a
 * head image, separate boy and girl RelativeLayouts, and detail and time text views. inflate
 * builds the view tree and hands its root to bind. bind resolves the seven children in order and
 * either returns a binding holding all of them or throws a NullPointerException. The binding only
 * holds references; filling in text or images, or choosing which of the boy and girl layouts to
 * show, is left to the caller.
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

public final class DriftMineDetailBinding implements ViewBinding {
    public final TextView userAgeText;
    public final ImageView userHeadImage;
    public final TextView userNameText;
    public final RelativeLayout boyLayout;
    public final RelativeLayout girlLayout;
    public final TextView detailText;
    public final TextView timeText;
    /**
     * Kept private and returned by both getRootLayout and getRoot, so the two accessors always
     * give the same view.
     */
    private final LinearLayout rootLayout;

    /**
     * Private, so bind is the only way to create an instance. Every public field is therefore
     * non-null once a binding exists.
     */
    private DriftMineDetailBinding(LinearLayout rootView, TextView userAgeText, ImageView userHeadImage, TextView userNameText, RelativeLayout boyLayout, RelativeLayout girlLayout, TextView detailText, TextView timeText) {
        this.rootLayout = rootView;
        this.userAgeText = userAgeText;
        this.userHeadImage = userHeadImage;
        this.userNameText = userNameText;
        this.boyLayout = boyLayout;
        this.girlLayout = girlLayout;
        this.detailText = detailText;
        this.timeText = timeText;
    }
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static DriftMineDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Even with attachToParent false, a non-null parent lets LayoutInflater build the root's
     * layout params from that parent without adding the view to it.
     */
    public static DriftMineDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_item_layout_drift_mine_detail_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are nested, so a failure skips every later id. For example, if the user-name id
     * is absent, the age and head lookups have already succeeded, the four layout and text lookups
     * never run, and the method falls through to the throw.
     */
    public static DriftMineDetailBinding bind(View rootView) {
        String missingId = "";
        int id = R.id.voice_dialog_drift_bottle_mine_detail_user_age;
        TextView userAgeText = rootView.findViewById(id);
        if (userAgeText == null) {
            missingId = missingId.concat(StringFogHelper.encode(""));
        } else {
            id = R.id.voice_dialog_drift_bottle_mine_detail_user_head;
            ImageView userHeadImage = rootView.findViewById(id);
            if (userHeadImage == null) {
                missingId = missingId.concat(StringFogHelper.encode(""));
            } else {
                id = R.id.voice_dialog_drift_bottle_mine_detail_user_name;
                TextView userNameText = rootView.findViewById(id);
                if (userNameText == null) {
                    missingId = missingId.concat(StringFogHelper.encode(""));
                } else {
                    // The boy and girl layouts are both required here. A layout that contained
                    // only one of them could not be bound.
                    id = R.id.voice_view_drift_bottle_mine_detail_boy_rl;
                    RelativeLayout boyLayout = rootView.findViewById(id);
                    if (boyLayout == null) {
                        missingId = missingId.concat(StringFogHelper.encode(""));
                    } else {
                        id = R.id.voice_view_drift_bottle_mine_detail_girl_rl;
                        RelativeLayout girlLayout = rootView.findViewById(id);
                        if (girlLayout == null) {
                            missingId = missingId.concat(StringFogHelper.encode(""));
                        } else {
                            id = R.id.voice_view_drift_bottle_mine_detail_text_tv;
                            TextView detailText = rootView.findViewById(id);
                            if (detailText == null) {
                                missingId = missingId.concat(StringFogHelper.encode(""));
                            } else {
                                id = R.id.voice_view_drift_bottle_mine_detail_time_tv;
                                TextView timeText = rootView.findViewById(id);
                                if (timeText == null) {
                                    missingId = missingId.concat(StringFogHelper.encode(""));
                                } else {
                                    // The cast assumes the item's top-level element is a
                                    // LinearLayout. Any other root type throws a
                                    // ClassCastException here, after all seven children were
                                    // found.
                                    return new DriftMineDetailBinding((LinearLayout) rootView, userAgeText, userHeadImage, userNameText, boyLayout, girlLayout, detailText, timeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
