/*
 * Gives typed access to the image view and the container of the
 * voice_view_tomorrow_red_package_view layout. inflate builds the layout and passes its root to
 * bind. bind checks both children by id before calling the private constructor, and it can also
 * take a root inflated elsewhere, provided that root is a RelativeLayout.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class RedPackageViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout packageLayout;

    private RedPackageViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
                                  @NonNull RelativeLayout packageLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.packageLayout = packageLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPackageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent, but the view is added separately, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.voice_view_tomorrow_red_package_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every child view; the first missing one ends in a NullPointerException.
    @NonNull
    public static RedPackageViewBinding bind(@NonNull View rootView) {

        int id;
        String missingId;
        // The image view is looked up first, and the container is looked up only if the image view
        // was found.
        id = R.id.voice_view_tomorrow_red_package_iv;
        ImageView imageView = rootView.findViewById(id);
        if (imageView != null) {
            // findViewById also checks the root itself, so this id may resolve to rootView if the
            // layout's root carries it.
            id = R.id.voice_view_tomorrow_red_package_root;
            RelativeLayout packageLayout = rootView.findViewById(id);
            if (packageLayout != null) {
                return new RedPackageViewBinding((RelativeLayout) rootView, imageView,
                        packageLayout);
            }
            // Taken when the image view was found but the container lookup returned null.
            missingId = StringFogHelper.encode("");
        } else {
            // Taken when the image view lookup returns null; the container is never looked up.
            missingId = StringFogHelper.encode("");
        }
        // Thrown after either failure, with missingId appended to another StringFogHelper.encode
        // result.
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
