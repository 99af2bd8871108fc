/*
 * Wraps the inflated voice_activity_layout_fun_content layout: it holds its RelativeLayout root
 * and two child views, each found once by id, so callers can reach them without calling
 * findViewById themselves. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each child in turn and either builds the instance or throws
 * NullPointerException when a child is absent. The object holds no other state.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FunContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout voiceActivityFunContentBackRl;

    @NonNull
    public final FrameLayout voiceActivityFunContentFl;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null;
     * the constructor just stores them.
     */
    private FunContentBinding(@NonNull RelativeLayout rootView,
                              @NonNull RelativeLayout voiceActivityFunContentBackRl,
                              @NonNull FrameLayout voiceActivityFunContentFl) {
        this.rootView = rootView;
        this.voiceActivityFunContentBackRl = voiceActivityFunContentBackRl;
        this.voiceActivityFunContentFl = voiceActivityFunContentFl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // parent without adding the view, so root is the layout's own top view and not parent.
        View root = inflater.inflate(R.layout.voice_activity_layout_fun_content, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunContentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first view that is missing from the layout.
        int id;
        missingId: {
            id = R.id.voice_activity_fun_content_back_rl;
            RelativeLayout voiceActivityFunContentBackRl = rootView.findViewById(id);
            if (voiceActivityFunContentBackRl == null) {
                break missingId;
            }

            id = R.id.voice_activity_fun_content_fl;
            FrameLayout voiceActivityFunContentFl = rootView.findViewById(id);
            if (voiceActivityFunContentFl == null) {
                break missingId;
            }

            // Reached only when both lookups found a view. The cast needs the layout's top view to
            // be a RelativeLayout; any other class throws ClassCastException instead of the
            // NullPointerException below.
            return new FunContentBinding((RelativeLayout) rootView, voiceActivityFunContentBackRl,
                    voiceActivityFunContentFl);
        }
        String missingId = StringFogHelper.encode("");
        // Reached only through a break. The thrown message joins two StringFogHelper.encode
        // results, so a missing view always ends in an exception and never in a null binding.
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
