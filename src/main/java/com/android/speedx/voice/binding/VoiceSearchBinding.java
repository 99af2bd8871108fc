/*
 * Binds the voice search screen layout, whose LinearLayout root contains a cancel text, a close
 * area, a container FrameLayout, a search EditText and a glass icon. inflate creates the tree from
 * the layout resource, optionally adds it to parent and delegates to bind. bind finds each view by
 * id beneath the root and returns an instance holding the root and all five views, throwing
 * NullPointerException at the first absent one.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView voiceActivityVoiceSearchCancelTv;

    @NonNull
    public final RelativeLayout voiceActivityVoiceSearchCloseRl;

    @NonNull
    public final FrameLayout voiceActivityVoiceSearchContainer;

    @NonNull
    public final EditText voiceActivityVoiceSearchEt;

    @NonNull
    public final ImageView voiceActivityVoiceSearchGlassIv;

    /**
     * Only bind constructs instances, after confirming each view exists, so every public field is
     * non-null afterward.
     */
    private VoiceSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView voiceActivityVoiceSearchCancelTv,
            @NonNull RelativeLayout voiceActivityVoiceSearchCloseRl,
            @NonNull FrameLayout voiceActivityVoiceSearchContainer,
            @NonNull EditText voiceActivityVoiceSearchEt,
            @NonNull ImageView voiceActivityVoiceSearchGlassIv) {
        this.rootView = rootView;
        this.voiceActivityVoiceSearchCancelTv = voiceActivityVoiceSearchCancelTv;
        this.voiceActivityVoiceSearchCloseRl = voiceActivityVoiceSearchCloseRl;
        this.voiceActivityVoiceSearchContainer = voiceActivityVoiceSearchContainer;
        this.voiceActivityVoiceSearchEt = voiceActivityVoiceSearchEt;
        this.voiceActivityVoiceSearchGlassIv = voiceActivityVoiceSearchGlassIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root stands alone until the caller places it, for
        // example via setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only shapes the root's layout params; adding it is
        // handled separately.
        View root = inflater.inflate(R.layout.voice_activity_layout_voice_search, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceSearchBinding bind(@NonNull View rootView) {
        // Lookup order is cancel, close, container, edit text, glass; a layout missing more than
        // one of these reports only the first.
        int id;
        id = R.id.voice_activity_voice_search_cancel_tv;
        TextView voiceActivityVoiceSearchCancelTv = rootView.findViewById(id);
        // The message passed to NullPointerException is built by concatenating two
        // StringFogHelper.encode results, not from id.
        if (voiceActivityVoiceSearchCancelTv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_activity_voice_search_close_rl;
        RelativeLayout voiceActivityVoiceSearchCloseRl = rootView.findViewById(id);
        if (voiceActivityVoiceSearchCloseRl == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_activity_voice_search_container;
        FrameLayout voiceActivityVoiceSearchContainer = rootView.findViewById(id);
        if (voiceActivityVoiceSearchContainer == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_activity_voice_search_et;
        EditText voiceActivityVoiceSearchEt = rootView.findViewById(id);
        if (voiceActivityVoiceSearchEt == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_activity_voice_search_glass_iv;
        ImageView voiceActivityVoiceSearchGlassIv = rootView.findViewById(id);
        if (voiceActivityVoiceSearchGlassIv == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        // The cast to LinearLayout requires the layout's top element to be a LinearLayout, or
        // ClassCastException is thrown after all lookups succeed.
        return new VoiceSearchBinding((LinearLayout) rootView, voiceActivityVoiceSearchCancelTv,
                voiceActivityVoiceSearchCloseRl, voiceActivityVoiceSearchContainer,
                voiceActivityVoiceSearchEt, voiceActivityVoiceSearchGlassIv);
    }
}
