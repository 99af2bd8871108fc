/*
 * Binds the views of the voice_activity_drift_bottle_mine_detail layout to typed fields so callers
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind resolves each child by resource id in a fixed order and calls the private constructor
 * only after all of them are found, so every binding object holds a full set of non-null views.
 * The root must be a RelativeLayout because bind casts it without a check.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class DriftBottleMineDetailBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which narrows the ViewBinding return type
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public child field below is final, is set once in the constructor, and never receives
     * null from bind.
     */
    @NonNull
    public final RelativeLayout backChildLayout;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout contentTextLayout;

    @NonNull
    public final TextView contentTextView;

    /**
     * bind sets no adapter or layout manager on this RecyclerView, so the caller must supply them
     * before it can show items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView auditionImageView;

    /**
     * Lottie animation view; the binding only holds the reference and starts no animation.
     */
    @NonNull
    public final LottieAnimationView auditionAnimationView;

    @NonNull
    public final RelativeLayout voiceMsgLayout;

    @NonNull
    public final TextView voiceMsgTextView;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every
     * argument for null.
     */
    private DriftBottleMineDetailBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RelativeLayout backChildLayout,
                                         @NonNull RelativeLayout backLayout,
                                         @NonNull LinearLayout contentLayout,
                                         @NonNull LinearLayout contentTextLayout,
                                         @NonNull TextView contentTextView,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull TextView titleTextView,
                                         @NonNull ImageView auditionImageView,
                                         @NonNull LottieAnimationView auditionAnimationView,
                                         @NonNull RelativeLayout voiceMsgLayout,
                                         @NonNull TextView voiceMsgTextView) {
        this.rootView = rootView;
        this.backChildLayout = backChildLayout;
        this.backLayout = backLayout;
        this.contentLayout = contentLayout;
        this.contentTextLayout = contentTextLayout;
        this.contentTextView = contentTextView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.auditionImageView = auditionImageView;
        this.auditionAnimationView = auditionAnimationView;
        this.voiceMsgLayout = voiceMsgLayout;
        this.voiceMsgTextView = voiceMsgTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriftBottleMineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriftBottleMineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout parameters are built for it, but attaches with false
        // and adds the view afterwards; when attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.voice_activity_drift_bottle_mine_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a missing id fails after the view has
        // already been added to parent.
        return bind(root);
    }

    // Looks up every child view; the first missing one ends in a NullPointerException.
    @NonNull
    public static DriftBottleMineDetailBinding bind(@NonNull View rootView) {

        // id holds the resource being looked up at each step; missingId is set only in a failure
        // branch and is read once, at the throw.
        int id;
        String missingId;
        // Each lookup runs only when the previous one found its view, so the first null decides
        // which branch sets missingId; findViewById searches the root itself as well as all its
        // descendants.
        id = R.id.voice_activity_drift_bottle_mine_back_child_rl;
        RelativeLayout backChildLayout = rootView.findViewById(id);
        if (backChildLayout != null) {
            id = R.id.voice_activity_drift_bottle_mine_back_rl;
            RelativeLayout backLayout = rootView.findViewById(id);
            if (backLayout != null) {
                id = R.id.voice_activity_drift_bottle_mine_content;
                LinearLayout contentLayout = rootView.findViewById(id);
                if (contentLayout != null) {
                    id = R.id.voice_activity_drift_bottle_mine_content_text;
                    LinearLayout contentTextLayout = rootView.findViewById(id);
                    if (contentTextLayout != null) {
                        id = R.id.voice_activity_drift_bottle_mine_content_text_tv;
                        TextView contentTextView = rootView.findViewById(id);
                        if (contentTextView != null) {
                            id = R.id.voice_activity_drift_bottle_mine_rl;
                            RecyclerView recyclerView = rootView.findViewById(id);
                            if (recyclerView != null) {
                                id = R.id.voice_activity_drift_bottle_mine_title_tv;
                                TextView titleTextView = rootView.findViewById(id);
                                if (titleTextView != null) {
                                    id = R.id.voice_activity_drift_comment_voice_msg_audition_iv;
                                    ImageView auditionImageView = rootView.findViewById(id);
                                    if (auditionImageView != null) {
                                        id = R.id.voice_activity_drift_comment_voice_msg_audition_lt;
                                        LottieAnimationView auditionAnimationView = rootView.findViewById(id);
                                        if (auditionAnimationView != null) {
                                            id = R.id.voice_activity_drift_comment_voice_msg_rl;
                                            RelativeLayout voiceMsgLayout = rootView.findViewById(id);
                                            if (voiceMsgLayout != null) {
                                                id = R.id.voice_activity_drift_comment_voice_msg_tv;
                                                TextView voiceMsgTextView = rootView.findViewById(id);
                                                if (voiceMsgTextView != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the cast throws ClassCastException if the inflated
                                                    // root is not a RelativeLayout.
                                                    return new DriftBottleMineDetailBinding((RelativeLayout) rootView, backChildLayout, backLayout, contentLayout, contentTextLayout, contentTextView, recyclerView, titleTextView, auditionImageView, auditionAnimationView, voiceMsgLayout, voiceMsgTextView);
                                                }
                                                // Taken when the voice message text view, the last
                                                // of the eleven lookups, returns null.
                                                missingId = StringFogHelper.encode("");
                                            } else {
                                                // Taken when the voice message layout is missing;
                                                // the text view lookup after it never runs.
                                                missingId = StringFogHelper.encode("");
                                            }
                                        } else {
                                            // Taken when the audition animation view is missing;
                                            // the two voice message lookups are skipped.
                                            missingId = StringFogHelper.encode("");
                                        }
                                    } else {
                                        // Taken when the audition image view is missing.
                                        missingId = StringFogHelper.encode("");
                                    }
                                } else {
                                    // Taken when the title text view is missing: the first six
                                    // lookups ran, the seventh returned null, and the four after
                                    // it are skipped.
                                    missingId = StringFogHelper.encode("");
                                }
                            } else {
                                // Taken when the recycler view lookup returns null.
                                missingId = StringFogHelper.encode("");
                            }
                        } else {
                            // Taken when the content text view is missing.
                            missingId = StringFogHelper.encode("");
                        }
                    } else {
                        // Taken when the content text layout is missing.
                        missingId = StringFogHelper.encode("");
                    }
                } else {
                    // Taken when the content layout is missing.
                    missingId = StringFogHelper.encode("");
                }
            } else {
                // Taken when the back layout is missing; only the first lookup ran.
                missingId = StringFogHelper.encode("");
            }
        } else {
            // Taken when the very first lookup, the back child layout, returns null; no other view
            // is looked up.
            missingId = StringFogHelper.encode("");
        }
        // Thrown after any failed lookup, with missingId appended to another
        // StringFogHelper.encode result; bind catches nothing, so the exception reaches whoever
        // called bind or inflate.
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
