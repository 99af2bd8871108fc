/*
 * Resolves the eleven child views of the layout_float_window_max layout once and keeps them in
 * final fields, so callers need no further lookups. The inflate overloads create the view tree and
 * pass its root to bind. bind looks the children up by id in a fixed order and constructs the
 * binding only when every one is found, throwing otherwise. The top-level LinearLayout is
 * reachable both through getRoot and through the public maxLayout field, which hold the same
 * object.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FloatWindowMaxBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /** The root of layout_float_window_max, holding every view of the large panel. */
    @NonNull
    public final LinearLayout maxLayout;

    @NonNull
    public final TextView countdown;

    @NonNull
    public final LinearLayout delayLayout;

    @NonNull
    public final TextView delayText;

    @NonNull
    public final Button enterAppButton;

    @NonNull
    public final LinearLayout finishWindowLayout;

    /**
     * Found by its own id in bind, unlike maxLayout. findViewById also matches the view it is
     * called on, so this is the root itself if the top-level view carries that id, and a
     * descendant otherwise.
     */
    @NonNull
    public final LinearLayout maxRoot;

    @NonNull
    public final LinearLayout mineCollectLayout;

    @NonNull
    public final TextView mineCollectNumber;

    @NonNull
    public final LinearLayout mineVoiceLayout;

    @NonNull
    public final TextView mineVoiceNumber;

    /**
     * Typed as a LinearLayout rather than a Button, so without a cast only LinearLayout and View
     * methods are available on it.
     */
    @NonNull
    public final LinearLayout packUpButton;

    /**
     * Takes rootView once and stores it in two fields. The remaining parameters follow bind's
     * lookup order, with maxRoot last, and bind passes its arguments in that same order.
     */
    private FloatWindowMaxBinding(@NonNull LinearLayout rootView, @NonNull TextView countdown,
            @NonNull LinearLayout delayLayout, @NonNull TextView delayText,
            @NonNull Button enterAppButton, @NonNull LinearLayout finishWindowLayout,
            @NonNull LinearLayout mineCollectLayout, @NonNull TextView mineCollectNumber,
            @NonNull LinearLayout mineVoiceLayout, @NonNull TextView mineVoiceNumber,
            @NonNull LinearLayout packUpButton, @NonNull LinearLayout maxRoot) {
        this.root = rootView;
        // Set from rootView rather than by an id lookup, so maxLayout and root are the same
        // instance and a change made through one is seen through the other.
        this.maxLayout = rootView;
        this.countdown = countdown;
        this.delayLayout = delayLayout;
        this.delayText = delayText;
        this.enterAppButton = enterAppButton;
        this.finishWindowLayout = finishWindowLayout;
        this.mineCollectLayout = mineCollectLayout;
        this.mineCollectNumber = mineCollectNumber;
        this.mineVoiceLayout = mineVoiceLayout;
        this.mineVoiceNumber = mineVoiceNumber;
        this.packUpButton = packUpButton;
        this.maxRoot = maxRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FloatWindowMaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatWindowMaxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; parent only supplies layout params. When
        // attachToParent is true, addView attaches the view afterwards, which requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.layout_float_window_max, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatWindowMaxBinding bind(@NonNull View rootView) {
        // Every child view must be present; a missing one ends in the NullPointerException below.
        int id;
        // One exit for all failed lookups: each failed null check breaks to the throw after the
        // block, and the return inside is the only normal way out. id is reassigned before every
        // lookup, so on a break it holds the resource id of the view that was not found.
        missingId: {
            id = R.id.float_window_countdown;
            TextView countdown = rootView.findViewById(id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.voice_float_max_delay_ll;
            LinearLayout delayLayout = rootView.findViewById(id);
            if (delayLayout == null) {
                break missingId;
            }

            id = R.id.voice_float_max_delay_tv;
            TextView delayText = rootView.findViewById(id);
            if (delayText == null) {
                break missingId;
            }

            id = R.id.voice_float_max_enter_app_btn;
            Button enterAppButton = rootView.findViewById(id);
            if (enterAppButton == null) {
                break missingId;
            }

            id = R.id.voice_float_max_finish_window_ll;
            LinearLayout finishWindowLayout = rootView.findViewById(id);
            if (finishWindowLayout == null) {
                break missingId;
            }

            id = R.id.voice_float_max_mine_collect_ll;
            LinearLayout mineCollectLayout = rootView.findViewById(id);
            if (mineCollectLayout == null) {
                break missingId;
            }

            id = R.id.voice_float_max_mine_collect_number_tv;
            TextView mineCollectNumber = rootView.findViewById(id);
            if (mineCollectNumber == null) {
                break missingId;
            }

            id = R.id.voice_float_max_mine_voice_ll;
            LinearLayout mineVoiceLayout = rootView.findViewById(id);
            if (mineVoiceLayout == null) {
                break missingId;
            }

            id = R.id.voice_float_max_mine_voice_number_tv;
            TextView mineVoiceNumber = rootView.findViewById(id);
            if (mineVoiceNumber == null) {
                break missingId;
            }

            id = R.id.voice_float_max_pack_up_window_btn;
            LinearLayout packUpButton = rootView.findViewById(id);
            if (packUpButton == null) {
                break missingId;
            }

            id = R.id.voice_float_max_root;
            LinearLayout maxRoot = rootView.findViewById(id);
            if (maxRoot == null) {
                break missingId;
            }

            // Reached only after all eleven lookups have returned non-null. The cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new FloatWindowMaxBinding((LinearLayout) rootView, countdown, delayLayout,
                    delayText, enterAppButton, finishWindowLayout, mineCollectLayout,
                    mineCollectNumber, mineVoiceLayout, mineVoiceNumber, packUpButton, maxRoot);
        }
        // Any view not found ends here; the message joins two StringFogHelper.encode results.
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(
                missingId));
    }
}
