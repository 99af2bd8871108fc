/*
 * Binds the sample native ad view layout to final fields: a RelativeLayout root holding icon,
 * resource, call-to-action, text, container and total RelativeLayouts, title, subtitle and
 * call-to-action text views, and choices, icon and mark images. Callers get an instance from one
 * of the inflate methods, which inflate unattached and optionally add the root to a parent before
 * calling bind, or from bind with a root they inflated themselves. bind resolves twelve ids in a
 * fixed order under the root and throws a NullPointerException on the first absent one, so every
 * returned field is non-null.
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

public final class NativeAdViewBinding implements ViewBinding {
    /**
     * Not one of the twelve looked-up children: it is the view given to bind, held so getRoot and
     * getRootLayout can return it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adIconLayout;

    @NonNull
    public final RelativeLayout adResourceLayout;

    @NonNull
    public final RelativeLayout calltoactionLayout;

    @NonNull
    public final RelativeLayout layoutText;

    @NonNull
    public final TextView nadNativeAdCallToActionText;

    @NonNull
    public final ImageView nadNativeAdChoicesImage;

    @NonNull
    public final ImageView nadNativeAdIconImage;

    @NonNull
    public final ImageView nadNativeAdMarkImage;

    @NonNull
    public final TextView nadNativeAdSubtitleText;

    @NonNull
    public final TextView nadNativeAdTitleText;

    @NonNull
    public final RelativeLayout rlViewContainer;

    @NonNull
    public final RelativeLayout totalLayout;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the constructor
     * just stores the references.
     */
    private NativeAdViewBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout adIconLayout, @NonNull RelativeLayout adResourceLayout,
        @NonNull RelativeLayout calltoactionLayout, @NonNull RelativeLayout layoutText,
        @NonNull TextView nadNativeAdCallToActionText,
        @NonNull ImageView nadNativeAdChoicesImage, @NonNull ImageView nadNativeAdIconImage,
        @NonNull ImageView nadNativeAdMarkImage, @NonNull TextView nadNativeAdSubtitleText,
        @NonNull TextView nadNativeAdTitleText, @NonNull RelativeLayout rlViewContainer,
        @NonNull RelativeLayout totalLayout) {
        this.rootView = rootView;
        this.adIconLayout = adIconLayout;
        this.adResourceLayout = adResourceLayout;
        this.calltoactionLayout = calltoactionLayout;
        this.layoutText = layoutText;
        this.nadNativeAdCallToActionText = nadNativeAdCallToActionText;
        this.nadNativeAdChoicesImage = nadNativeAdChoicesImage;
        this.nadNativeAdIconImage = nadNativeAdIconImage;
        this.nadNativeAdMarkImage = nadNativeAdMarkImage;
        this.nadNativeAdSubtitleText = nadNativeAdSubtitleText;
        this.nadNativeAdTitleText = nadNativeAdTitleText;
        this.rlViewContainer = rlViewContainer;
        this.totalLayout = totalLayout;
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
    public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes LayoutInflater return the inflated layout's own root rather
        // than parent, which bind needs; parent is still passed so the root gets layout params
        // suited to it. Adding to parent happens by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.voice_layout_native_ad_view_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdViewBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        // findViewById checks the root and its whole subtree; an id that exists only outside that
        // subtree counts as missing here.
        missingId: {
            id = R.id.ad_icon_layout;
            RelativeLayout adIconLayout = rootView.findViewById(id);
            if (adIconLayout == null) {
                break missingId;
            }

            id = R.id.ad_resource_layout;
            RelativeLayout adResourceLayout = rootView.findViewById(id);
            if (adResourceLayout == null) {
                break missingId;
            }

            id = R.id.calltoaction_layout;
            RelativeLayout calltoactionLayout = rootView.findViewById(id);
            if (calltoactionLayout == null) {
                break missingId;
            }

            id = R.id.layout_text;
            RelativeLayout layoutText = rootView.findViewById(id);
            if (layoutText == null) {
                break missingId;
            }

            id = R.id.nad_native_ad_call_to_action_text;
            TextView nadNativeAdCallToActionText = rootView.findViewById(id);
            if (nadNativeAdCallToActionText == null) {
                break missingId;
            }

            id = R.id.nad_native_ad_choices_image;
            ImageView nadNativeAdChoicesImage = rootView.findViewById(id);
            if (nadNativeAdChoicesImage == null) {
                break missingId;
            }

            id = R.id.nad_native_ad_icon_image;
            ImageView nadNativeAdIconImage = rootView.findViewById(id);
            if (nadNativeAdIconImage == null) {
                break missingId;
            }

            id = R.id.nad_native_ad_mark_image;
            ImageView nadNativeAdMarkImage = rootView.findViewById(id);
            if (nadNativeAdMarkImage == null) {
                break missingId;
            }

            id = R.id.nad_native_ad_subtitle_text;
            TextView nadNativeAdSubtitleText = rootView.findViewById(id);
            if (nadNativeAdSubtitleText == null) {
                break missingId;
            }

            id = R.id.nad_native_ad_title_text;
            TextView nadNativeAdTitleText = rootView.findViewById(id);
            if (nadNativeAdTitleText == null) {
                break missingId;
            }

            id = R.id.rl_view_container;
            RelativeLayout rlViewContainer = rootView.findViewById(id);
            if (rlViewContainer == null) {
                break missingId;
            }

            id = R.id.total_layout;
            RelativeLayout totalLayout = rootView.findViewById(id);
            if (totalLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views; the cast then requires the
            // layout root to be a RelativeLayout and otherwise throws ClassCastException rather
            // than the NullPointerException below.
            return new NativeAdViewBinding((RelativeLayout) rootView, adIconLayout,
                adResourceLayout, calltoactionLayout, layoutText, nadNativeAdCallToActionText,
                nadNativeAdChoicesImage, nadNativeAdIconImage, nadNativeAdMarkImage,
                nadNativeAdSubtitleText, nadNativeAdTitleText, rlViewContainer, totalLayout);
        }
        // The failure message is built from two StringFogHelper.encode results joined with concat.
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
