/*
 * Wraps the root RelativeLayout of the drift profile layout behind the ViewBinding interface;
 * inflate builds the view tree and passes it to bind, which checks it and casts it.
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

public final class DriftProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private DriftProfileBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriftProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriftProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_activity_drift_profile, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriftProfileBinding bind(@NonNull View rootView) {
        // No child views are looked up here, since the binding holds only the root, so the one
        // check is on the root itself.
        if (rootView == null) {
            throw new NullPointerException(StringFogHelper.encode(""));
        }

        // The cast throws ClassCastException if the root is not a RelativeLayout.
        return new DriftProfileBinding((RelativeLayout) rootView);
    }
}
