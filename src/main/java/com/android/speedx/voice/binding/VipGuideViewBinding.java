/*
 * Binds the VIP guide view layout, whose root is a LinearLayout holding three text views. inflate
 * builds the tree from the layout resource, adds it to the parent only when asked, and passes the
 * root to bind, which looks up each text view by id and throws NullPointerException at the first
 * missing one.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VipGuideViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView voiceViewLayoutVipGuideFunctionCountTv;

    @NonNull
    public final TextView voiceViewLayoutVipGuideOpenTv;

    @NonNull
    public final TextView voiceViewLayoutVipGuideTipsTv;

    /**
     * Private so that instances only come from bind, after every view has been found non-null.
     */
    private VipGuideViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView voiceViewLayoutVipGuideFunctionCountTv,
            @NonNull TextView voiceViewLayoutVipGuideOpenTv,
            @NonNull TextView voiceViewLayoutVipGuideTipsTv) {
        this.rootView = rootView;
        this.voiceViewLayoutVipGuideFunctionCountTv = voiceViewLayoutVipGuideFunctionCountTv;
        this.voiceViewLayoutVipGuideOpenTv = voiceViewLayoutVipGuideOpenTv;
        this.voiceViewLayoutVipGuideTipsTv = voiceViewLayoutVipGuideTipsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipGuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params suited to parent
        // without adding it.
        View root = inflater.inflate(R.layout.layout_vip_guide_view, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipGuideViewBinding bind(@NonNull View rootView) {
        // Checks run function count, open, tips; findViewById searches the whole subtree under
        // rootView, so these views may sit at any depth.
        int id;
        id = R.id.voice_view_layout_vip_guide_function_count_tv;
        TextView voiceViewLayoutVipGuideFunctionCountTv = rootView.findViewById(id);
        // The message is built by concatenating two StringFogHelper.encode results.
        if (voiceViewLayoutVipGuideFunctionCountTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_view_layout_vip_guide_open_tv;
        TextView voiceViewLayoutVipGuideOpenTv = rootView.findViewById(id);
        if (voiceViewLayoutVipGuideOpenTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_view_layout_vip_guide_tips_tv;
        TextView voiceViewLayoutVipGuideTipsTv = rootView.findViewById(id);
        if (voiceViewLayoutVipGuideTipsTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        // Casting to LinearLayout means the layout root must be a LinearLayout, unlike the
        // RelativeLayout-rooted bindings, or ClassCastException is thrown.
        return new VipGuideViewBinding((LinearLayout) rootView,
                voiceViewLayoutVipGuideFunctionCountTv, voiceViewLayoutVipGuideOpenTv,
                voiceViewLayoutVipGuideTipsTv);
    }
}
