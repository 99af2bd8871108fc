/*
 * Binds the voice package guide page layout, giving typed access to its close icon, title, go text
 * and two description text views. inflate inflates the layout resource, attaches the root to
 * parent only when attachToParent is true and then calls bind. bind looks up each view by id under
 * the root and builds an instance whose fields are all non-null, or throws NullPointerException
 * when a view is absent.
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

public final class VoicePackageGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView voiceLayoutGuidePageVoicePackageCloseIv;

    @NonNull
    public final TextView voiceLayoutGuidePageVoicePackageDesc1;

    @NonNull
    public final TextView voiceLayoutGuidePageVoicePackageDesc2;

    @NonNull
    public final TextView voiceLayoutGuidePageVoicePackageGoTv;

    @NonNull
    public final TextView voiceLayoutGuidePageVoicePackageTitle;

    /**
     * Reached only through bind, which has already checked every argument for null.
     */
    private VoicePackageGuideBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView voiceLayoutGuidePageVoicePackageCloseIv,
            @NonNull TextView voiceLayoutGuidePageVoicePackageDesc1,
            @NonNull TextView voiceLayoutGuidePageVoicePackageDesc2,
            @NonNull TextView voiceLayoutGuidePageVoicePackageGoTv,
            @NonNull TextView voiceLayoutGuidePageVoicePackageTitle) {
        this.rootView = rootView;
        this.voiceLayoutGuidePageVoicePackageCloseIv = voiceLayoutGuidePageVoicePackageCloseIv;
        this.voiceLayoutGuidePageVoicePackageDesc1 = voiceLayoutGuidePageVoicePackageDesc1;
        this.voiceLayoutGuidePageVoicePackageDesc2 = voiceLayoutGuidePageVoicePackageDesc2;
        this.voiceLayoutGuidePageVoicePackageGoTv = voiceLayoutGuidePageVoicePackageGoTv;
        this.voiceLayoutGuidePageVoicePackageTitle = voiceLayoutGuidePageVoicePackageTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout passed to bind, typed narrower than the interface's
        // View.
        return rootView;
    }

    @NonNull
    public static VoicePackageGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoicePackageGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only serves to derive layout params here, since attachToRoot is
        // false; attaching happens in the next step.
        View root = inflater.inflate(R.layout.voice_layout_guide_page_voice_package, parent, false);
        // A null parent together with attachToParent true makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoicePackageGuideBinding bind(@NonNull View rootView) {
        // Lookups go close, desc1, desc2, go, title; the first failure stops binding, so later ids
        // are not checked.
        int id;
        id = R.id.voice_layout_guide_page_voice_package_close_iv;
        ImageView voiceLayoutGuidePageVoicePackageCloseIv = rootView.findViewById(id);
        // The exception message concatenates two StringFogHelper.encode results and does not
        // include the id value.
        if (voiceLayoutGuidePageVoicePackageCloseIv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_layout_guide_page_voice_package_desc1;
        TextView voiceLayoutGuidePageVoicePackageDesc1 = rootView.findViewById(id);
        if (voiceLayoutGuidePageVoicePackageDesc1 == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_layout_guide_page_voice_package_desc2;
        TextView voiceLayoutGuidePageVoicePackageDesc2 = rootView.findViewById(id);
        if (voiceLayoutGuidePageVoicePackageDesc2 == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_layout_guide_page_voice_package_go_tv;
        TextView voiceLayoutGuidePageVoicePackageGoTv = rootView.findViewById(id);
        if (voiceLayoutGuidePageVoicePackageGoTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_layout_guide_page_voice_package_title;
        TextView voiceLayoutGuidePageVoicePackageTitle = rootView.findViewById(id);
        if (voiceLayoutGuidePageVoicePackageTitle == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        // Desc1 and Desc2 are both TextViews, so their argument order must match the constructor's
        // or the fields would silently refer to each other's views; the cast requires a
        // RelativeLayout root.
        return new VoicePackageGuideBinding((RelativeLayout) rootView,
                voiceLayoutGuidePageVoicePackageCloseIv, voiceLayoutGuidePageVoicePackageDesc1,
                voiceLayoutGuidePageVoicePackageDesc2, voiceLayoutGuidePageVoicePackageGoTv,
                voiceLayoutGuidePageVoicePackageTitle);
    }
}
