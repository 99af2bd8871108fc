/*
 * Wraps a layout whose only referenced view is its RelativeLayout root, so binding does no child
 * lookups. inflate creates the tree and bind simply checks and casts the root.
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

public final class GuideItemContainerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    private GuideItemContainerBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideItemContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_item_layout_guide_item_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideItemContainerBinding bind(@NonNull View rootView) {
        // With no children to find, a null root is the only failure bind checks for, and it throws
        // before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException(StringFogHelper.encode(""));
        }

        // Throws ClassCastException if rootView is not a RelativeLayout.
        return new GuideItemContainerBinding((RelativeLayout) rootView);
    }
}
