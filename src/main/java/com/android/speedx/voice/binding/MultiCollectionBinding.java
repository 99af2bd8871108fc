/*
 * Binds the multi-collection screen layout: inflate turns the layout resource into a view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up five child views by
 * id and stores the root and those views in final fields. Callers then read the public fields
 * instead of calling findViewById themselves, and getRoot gives the view to hand to setContentView
 * or a container.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class MultiCollectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView voiceActivityMultiCollectionAllTv;

    @NonNull
    public final ImageView voiceActivityMultiCollectionBackIv;

    @NonNull
    public final RelativeLayout voiceActivityMultiCollectionNavRl;

    @NonNull
    public final TextView voiceActivityMultiCollectionQuickTv;

    @NonNull
    public final RecyclerView voiceActivityMultiCollectionRl;

    private MultiCollectionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView voiceActivityMultiCollectionAllTv,
            @NonNull ImageView voiceActivityMultiCollectionBackIv,
            @NonNull RelativeLayout voiceActivityMultiCollectionNavRl,
            @NonNull TextView voiceActivityMultiCollectionQuickTv,
            @NonNull RecyclerView voiceActivityMultiCollectionRl) {
        this.rootView = rootView;
        this.voiceActivityMultiCollectionAllTv = voiceActivityMultiCollectionAllTv;
        this.voiceActivityMultiCollectionBackIv = voiceActivityMultiCollectionBackIv;
        this.voiceActivityMultiCollectionNavRl = voiceActivityMultiCollectionNavRl;
        this.voiceActivityMultiCollectionQuickTv = voiceActivityMultiCollectionQuickTv;
        this.voiceActivityMultiCollectionRl = voiceActivityMultiCollectionRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it without adding the view; attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.voice_activity_layout_multi_collection, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiCollectionBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup; findViewById searches rootView and all its
        // descendants, and the checks run in order, so the first missing view ends the binding.
        int id;
        id = R.id.voice_activity_multi_collection_all_tv;
        TextView voiceActivityMultiCollectionAllTv = rootView.findViewById(id);
        // A missing view aborts with NullPointerException whose message is built from two
        // StringFogHelper.encode results rather than from the id value.
        if (voiceActivityMultiCollectionAllTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_activity_multi_collection_back_iv;
        ImageView voiceActivityMultiCollectionBackIv = rootView.findViewById(id);
        if (voiceActivityMultiCollectionBackIv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_activity_multi_collection_nav_rl;
        RelativeLayout voiceActivityMultiCollectionNavRl = rootView.findViewById(id);
        if (voiceActivityMultiCollectionNavRl == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_activity_multi_collection_quick_tv;
        TextView voiceActivityMultiCollectionQuickTv = rootView.findViewById(id);
        if (voiceActivityMultiCollectionQuickTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_activity_multi_collection_rl;
        RecyclerView voiceActivityMultiCollectionRl = rootView.findViewById(id);
        if (voiceActivityMultiCollectionRl == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        // The root is cast to RelativeLayout, so a layout whose top element is another type fails
        // here with ClassCastException even after all five lookups succeed.
        return new MultiCollectionBinding((RelativeLayout) rootView,
                voiceActivityMultiCollectionAllTv, voiceActivityMultiCollectionBackIv,
                voiceActivityMultiCollectionNavRl, voiceActivityMultiCollectionQuickTv,
                voiceActivityMultiCollectionRl);
    }
}
