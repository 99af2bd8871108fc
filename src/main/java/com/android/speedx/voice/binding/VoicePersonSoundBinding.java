/*
 * Binds a layout whose only child of interest is a RecyclerView. The inflate overloads build the
 * tree and pass its root to bind, which finds that one view by id and wraps it together with the
 * LinearLayout root. If the RecyclerView cannot be found, bind throws rather than returning a
 * binding.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoicePersonSoundBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private VoicePersonSoundBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoicePersonSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoicePersonSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_fragment_layout_voice_person_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoicePersonSoundBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is used even for a single lookup. A null result breaks to the throw
        // after it, and the return inside is the only normal exit.
        missingId: {
            id = R.id.voice_activity_voice_person_sound_rl;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new VoicePersonSoundBinding((LinearLayout) rootView, recyclerView);
        }
        // Only reached when the RecyclerView lookup returned null.
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(
                missingId));
    }
}
