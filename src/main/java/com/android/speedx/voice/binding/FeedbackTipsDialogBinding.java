/*
 * Binds the feedback tips dialog: a feed button, a close image and a score-guide LinearLayout.
 * Unlike the drift bindings, its root is a RelativeLayout. inflate passes the inflated root to
 * bind, which checks the three ids in order and throws a NullPointerException at the first one
 * missing.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FeedbackTipsDialogBinding implements ViewBinding {
    public final Button feedButton;
    public final ImageView closeImage;
    public final LinearLayout scoreGuideLayout;
    /**
     * bind casts the root to RelativeLayout, so swapping the layout's top-level element for
     * another type breaks this binding with a ClassCastException.
     */
    private final RelativeLayout rootLayout;

    private FeedbackTipsDialogBinding(RelativeLayout rootView, Button feedButton, ImageView closeImage, LinearLayout scoreGuideLayout) {
        this.rootLayout = rootView;
        this.feedButton = feedButton;
        this.closeImage = closeImage;
        this.scoreGuideLayout = scoreGuideLayout;
    }
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static FeedbackTipsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedbackTipsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_dialog_layout_feed_back_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three nested lookups with a single success point. Any missing view leaves missingId holding
     * one appended StringFogHelper.encode result, and the method throws instead of returning null.
     */
    public static FeedbackTipsDialogBinding bind(View rootView) {
        String missingId = "";
        int id = R.id.voice_dialog_feed_back_btn_feed;
        Button feedButton = rootView.findViewById(id);
        if (feedButton == null) {
            missingId = missingId.concat(StringFogHelper.encode(""));
        } else {
            id = R.id.voice_dialog_feed_back_close;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                missingId = missingId.concat(StringFogHelper.encode(""));
            } else {
                // This is a LinearLayout inside the dialog, distinct from the RelativeLayout root.
                id = R.id.voice_score_guide_root;
                LinearLayout scoreGuideLayout = rootView.findViewById(id);
                if (scoreGuideLayout == null) {
                    missingId = missingId.concat(StringFogHelper.encode(""));
                } else {
                    return new FeedbackTipsDialogBinding((RelativeLayout) rootView, feedButton, closeImage, scoreGuideLayout);
                }
            }
        }
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
