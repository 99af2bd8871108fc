/*
 * Binds the lucky cat draw part item layout to final fields: a RelativeLayout root with an image
 * view, a text view and three RelativeLayouts found by id. inflate always inflates unattached and
 * then calls bind. bind checks the five ids in order and throws a NullPointerException at the
 * first one absent from the root's tree, so it never returns a partly filled binding.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class LuckyCatDrawPartBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRootLayout with its RelativeLayout type, and through
     * getRoot as a plain View for ViewBinding callers.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView voiceItemLuckyCatDrawPartIv;

    @NonNull
    public final TextView voiceItemLuckyCatDrawPartTv;

    @NonNull
    public final RelativeLayout voiceItemLuckyCatDrawRoot;

    @NonNull
    public final RelativeLayout voiceItemLuckyCatDrawScrollBg;

    @NonNull
    public final RelativeLayout voiceItemLuckyCatMainRoot;

    private LuckyCatDrawPartBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView voiceItemLuckyCatDrawPartIv,
        @NonNull TextView voiceItemLuckyCatDrawPartTv,
        @NonNull RelativeLayout voiceItemLuckyCatDrawRoot,
        @NonNull RelativeLayout voiceItemLuckyCatDrawScrollBg,
        @NonNull RelativeLayout voiceItemLuckyCatMainRoot) {
        this.rootView = rootView;
        this.voiceItemLuckyCatDrawPartIv = voiceItemLuckyCatDrawPartIv;
        this.voiceItemLuckyCatDrawPartTv = voiceItemLuckyCatDrawPartTv;
        this.voiceItemLuckyCatDrawRoot = voiceItemLuckyCatDrawRoot;
        this.voiceItemLuckyCatDrawScrollBg = voiceItemLuckyCatDrawScrollBg;
        this.voiceItemLuckyCatMainRoot = voiceItemLuckyCatMainRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LuckyCatDrawPartBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, nothing is attached and no
        // parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyCatDrawPartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root for bind, and parent
        // only supplies layout params. Attaching is done by hand, so a null parent with
        // attachToParent true is not allowed.
        View root = inflater.inflate(R.layout.voice_item_layout_lucky_cat_draw_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyCatDrawPartBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        // Each step sets id and then looks it up; the checks run one after another, so a layout
        // missing several of these ids fails at the earliest one in this order.
        missingId: {
            id = R.id.voice_item_lucky_cat_draw_part_iv;
            ImageView voiceItemLuckyCatDrawPartIv = rootView.findViewById(id);
            if (voiceItemLuckyCatDrawPartIv == null) {
                break missingId;
            }

            id = R.id.voice_item_lucky_cat_draw_part_tv;
            TextView voiceItemLuckyCatDrawPartTv = rootView.findViewById(id);
            if (voiceItemLuckyCatDrawPartTv == null) {
                break missingId;
            }

            id = R.id.voice_item_lucky_cat_draw_root;
            RelativeLayout voiceItemLuckyCatDrawRoot = rootView.findViewById(id);
            if (voiceItemLuckyCatDrawRoot == null) {
                break missingId;
            }

            id = R.id.voice_item_lucky_cat_draw_scroll_bg;
            RelativeLayout voiceItemLuckyCatDrawScrollBg = rootView.findViewById(id);
            if (voiceItemLuckyCatDrawScrollBg == null) {
                break missingId;
            }

            id = R.id.voice_item_lucky_cat_main_root;
            RelativeLayout voiceItemLuckyCatMainRoot = rootView.findViewById(id);
            if (voiceItemLuckyCatMainRoot == null) {
                break missingId;
            }

            // The cast requires the layout root itself to be a RelativeLayout; this is separate
            // from the three RelativeLayout children found above by id.
            return new LuckyCatDrawPartBinding((RelativeLayout) rootView, voiceItemLuckyCatDrawPartIv,
                voiceItemLuckyCatDrawPartTv, voiceItemLuckyCatDrawRoot,
                voiceItemLuckyCatDrawScrollBg, voiceItemLuckyCatMainRoot);
        }
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
