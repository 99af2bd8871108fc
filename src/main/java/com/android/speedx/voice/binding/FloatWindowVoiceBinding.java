/*
 * Binds an icon and two text views, for a duration and a voice text, from the layout
 * item_float_window_voice, whose root is a FrameLayout. inflate creates the layout and passes its
 * root to bind. bind finds the three children by id and either returns a new instance or throws.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FloatWindowVoiceBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView icon;

    public final TextView durationText;

    public final TextView voiceText;

    private FloatWindowVoiceBinding(
        FrameLayout rootView,
        ImageView icon,
        TextView durationText,
        TextView voiceText
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.durationText = durationText;
        this.voiceText = voiceText;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }

    public static FloatWindowVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FloatWindowVoiceBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only for layout params. Attaching is done by the addView below when
        // requested, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_float_window_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up icon, then duration, then voice. A missing view stops the search at that point and
     * falls through to the throw, and a view of the wrong class throws ClassCastException at its
     * cast.
     */
    public static FloatWindowVoiceBinding bind(View rootView) {
        // A missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.img_ic;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView durationText = (TextView) rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_voice;
            TextView voiceText = (TextView) rootView.findViewById(id);
            if (voiceText == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; a different root type throws ClassCastException.
            return new FloatWindowVoiceBinding((FrameLayout) rootView, icon, durationText, voiceText);
        }
        // Only a break reaches this, so a successful bind always returns a binding whose three
        // fields are non-null.
        String missingId = StringFogHelper.decode("");
        throw new NullPointerException(StringFogHelper.decode("").concat(missingId));
    }
}
