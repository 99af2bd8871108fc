/*
 * Binds the ot_voice_lock_body layout, a LinearLayout root holding six LinearLayout sections:
 * clean, drift bottle, fun test, guess songs, lucky draw and play game. Both inflate overloads end
 * in bind. bind looks up the six sections by id in a fixed order and builds the binding through
 * the private constructor only when every one is present. One absent id makes bind throw instead
 * of returning.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceLockBodyBinding implements ViewBinding {
    /**
     * Kept private and returned from getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout cleanLayout;
    @NonNull
    public final LinearLayout driftBottleLayout;
    @NonNull
    public final LinearLayout funTestLayout;
    @NonNull
    public final LinearLayout guessSongsLayout;
    @NonNull
    public final LinearLayout luckyDrawLayout;
    @NonNull
    public final LinearLayout playGameLayout;

    private VoiceLockBodyBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout cleanLayout, @NonNull LinearLayout driftBottleLayout, @NonNull LinearLayout funTestLayout, @NonNull LinearLayout guessSongsLayout, @NonNull LinearLayout luckyDrawLayout, @NonNull LinearLayout playGameLayout) {
        this.rootLayout = rootLayout;
        this.cleanLayout = cleanLayout;
        this.driftBottleLayout = driftBottleLayout;
        this.funTestLayout = funTestLayout;
        this.guessSongsLayout = guessSongsLayout;
        this.luckyDrawLayout = luckyDrawLayout;
        this.playGameLayout = playGameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VoiceLockBodyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given a container's
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceLockBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the LinearLayout root that bind casts;
        // attaching, when requested, is done by addView on a parent that must then be non-null.
        View root = inflater.inflate(R.layout.ot_voice_lock_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceLockBodyBinding bind(@NonNull View rootView) {
        String missingId;
        // findViewById searches rootView and its descendants and returns null when the id is
        // absent, which sends control to the throw with this branch's missingId and skips the
        // remaining five lookups.
        LinearLayout cleanLayout = rootView.findViewById(R.id.voice_lock_body_clean);
        if (cleanLayout == null) {
            missingId = StringFogHelper.encode("");
        } else {
            LinearLayout driftBottleLayout = rootView.findViewById(R.id.voice_lock_body_drift_bottle);
            if (driftBottleLayout == null) {
                missingId = StringFogHelper.encode("");
            } else {
                LinearLayout funTestLayout = rootView.findViewById(R.id.voice_lock_body_fun_test);
                if (funTestLayout == null) {
                    missingId = StringFogHelper.encode("");
                } else {
                    LinearLayout guessSongsLayout = rootView.findViewById(R.id.voice_lock_body_guess_songs);
                    if (guessSongsLayout == null) {
                        missingId = StringFogHelper.encode("");
                    } else {
                        LinearLayout luckyDrawLayout = rootView.findViewById(R.id.voice_lock_body_lucky_draw);
                        if (luckyDrawLayout == null) {
                            missingId = StringFogHelper.encode("");
                        } else {
                            // The last of six checks; a null here means the first five sections
                            // were all found.
                            LinearLayout playGameLayout = rootView.findViewById(R.id.voice_lock_body_play_game);
                            if (playGameLayout == null) {
                                missingId = StringFogHelper.encode("");
                            } else {
                                // Reached only with all six sections found; rootView must itself
                                // be a LinearLayout for this cast.
                                return new VoiceLockBodyBinding((LinearLayout) rootView, cleanLayout,
                                        driftBottleLayout, funTestLayout, guessSongsLayout, luckyDrawLayout,
                                        playGameLayout);
                            }
                        }
                    }
                }
            }
        }
        // Only failed lookups lead here; the message joins a StringFogHelper.encode result with
        // the missingId from the failing branch.
        throw new NullPointerException(StringFogHelper.encode("") + missingId);
    }
}
