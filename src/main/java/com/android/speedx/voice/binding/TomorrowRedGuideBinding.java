/*
 * Binds the tomorrow-red guide page layout, exposing its close icon and four text views as public
 * final fields. inflate creates the view tree from the layout resource, optionally attaches it to
 * a parent and delegates to bind, which finds each child by id under the root and throws
 * NullPointerException at the first missing one. Once bind returns, each field refers to a view
 * inside the RelativeLayout returned by getRoot.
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

public final class TomorrowRedGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView voiceGuideTomorrowRedCloseIv;

    @NonNull
    public final TextView voiceGuideTomorrowRedDescTv;

    @NonNull
    public final TextView voiceGuideTomorrowRedGoTv;

    @NonNull
    public final TextView voiceGuideTomorrowRedTipsTv;

    @NonNull
    public final TextView voiceGuideTomorrowRedValueTv;

    private TomorrowRedGuideBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView voiceGuideTomorrowRedCloseIv,
            @NonNull TextView voiceGuideTomorrowRedDescTv,
            @NonNull TextView voiceGuideTomorrowRedGoTv,
            @NonNull TextView voiceGuideTomorrowRedTipsTv,
            @NonNull TextView voiceGuideTomorrowRedValueTv) {
        // Only bind calls this private constructor, after every view has been checked for null,
        // which is what backs the @NonNull annotations on the fields.
        this.rootView = rootView;
        this.voiceGuideTomorrowRedCloseIv = voiceGuideTomorrowRedCloseIv;
        this.voiceGuideTomorrowRedDescTv = voiceGuideTomorrowRedDescTv;
        this.voiceGuideTomorrowRedGoTv = voiceGuideTomorrowRedGoTv;
        this.voiceGuideTomorrowRedTipsTv = voiceGuideTomorrowRedTipsTv;
        this.voiceGuideTomorrowRedValueTv = voiceGuideTomorrowRedValueTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TomorrowRedGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root has no parent and
        // no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TomorrowRedGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets layout params come from parent
        // while keeping the decision to attach in this method.
        View root = inflater.inflate(R.layout.voice_layout_guide_page_tomorrow_red, parent, false);
        // A null parent with attachToParent true fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TomorrowRedGuideBinding bind(@NonNull View rootView) {
        // Lookups run close, desc, go, tips, value; changing a view's id in the layout without
        // updating the matching R.id here makes bind throw at that step.
        int id;
        id = R.id.voice_guide_tomorrow_red_close_iv;
        ImageView voiceGuideTomorrowRedCloseIv = rootView.findViewById(id);
        // The exception message is concatenated from two StringFogHelper.encode calls; the missing
        // view's id is not part of it.
        if (voiceGuideTomorrowRedCloseIv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_guide_tomorrow_red_desc_tv;
        TextView voiceGuideTomorrowRedDescTv = rootView.findViewById(id);
        if (voiceGuideTomorrowRedDescTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_guide_tomorrow_red_go_tv;
        TextView voiceGuideTomorrowRedGoTv = rootView.findViewById(id);
        if (voiceGuideTomorrowRedGoTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_guide_tomorrow_red_tips_tv;
        TextView voiceGuideTomorrowRedTipsTv = rootView.findViewById(id);
        if (voiceGuideTomorrowRedTipsTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_guide_tomorrow_red_value_tv;
        TextView voiceGuideTomorrowRedValueTv = rootView.findViewById(id);
        if (voiceGuideTomorrowRedValueTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        // Arguments follow the constructor's parameter order; the cast requires the layout root to
        // be a RelativeLayout.
        return new TomorrowRedGuideBinding((RelativeLayout) rootView,
                voiceGuideTomorrowRedCloseIv, voiceGuideTomorrowRedDescTv,
                voiceGuideTomorrowRedGoTv, voiceGuideTomorrowRedTipsTv,
                voiceGuideTomorrowRedValueTv);
    }
}
