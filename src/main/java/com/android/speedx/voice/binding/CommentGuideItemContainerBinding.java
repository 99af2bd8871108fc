/*
 * Binds a layout whose root is a RelativeLayout holding one VoiceVipGuideView. Both inflate
 * overloads load voice_item_layout_comment_guide_item_container and pass its root to bind, which
 * finds the guide view by id and builds the binding. bind can also be called directly on a view
 * that is already inflated, and if the guide view is absent the binding ends with a
 * NullPointerException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.VoiceVipGuideView;

public final class CommentGuideItemContainerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final VoiceVipGuideView guideView;



    private CommentGuideItemContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull VoiceVipGuideView guideView) {
        this.rootView = rootView;
        this.guideView = guideView;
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
    public static CommentGuideItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentGuideItemContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params made for that parent, but attaching
        // is left false and done by addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.voice_item_layout_comment_guide_item_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentGuideItemContainerBinding bind(@NonNull View rootView) {

        int id = R.id.voice_vip_guide_layout_guide_view;
        VoiceVipGuideView guideView = rootView.findViewById(id);
        if (guideView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        // The cast needs the root to be a RelativeLayout, or a ClassCastException is thrown.
        return new CommentGuideItemContainerBinding((RelativeLayout) rootView, guideView);
    }
}
