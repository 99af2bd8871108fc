/*
 * Wraps the voice_dialog_layout_score_guide_tips layout: a RelativeLayout root plus a Button, six
 * ImageViews and a LinearLayout, each found once by id and kept in a final public field. inflate
 * builds the tree, can attach it to a parent, and hands the root to bind. bind either returns an
 * instance with every field filled or throws NullPointerException at the first missing id. No
 * state lives outside the fields.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ScoreGuideTipsBinding implements ViewBinding {
    /**
     * getRoot returns this RelativeLayout, not the LinearLayout in voiceScoreGuideRoot, which is a
     * child view found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button voiceDialogScoreGuideBtnCommit;

    @NonNull
    public final ImageView voiceDialogScoreGuideClose;

    /**
     * The star fields are declared in alphabetical order of their names, not in order one to five.
     * bind fills each one from the id with the matching name, so refer to them by name, not by
     * position.
     */
    @NonNull
    public final ImageView voiceDialogStarFive;

    @NonNull
    public final ImageView voiceDialogStarFour;

    @NonNull
    public final ImageView voiceDialogStarOne;

    @NonNull
    public final ImageView voiceDialogStarThree;

    @NonNull
    public final ImageView voiceDialogStarTwo;

    /**
     * Filled from id voice_score_guide_root. It is an inner view, distinct from the RelativeLayout
     * returned by getRoot.
     */
    @NonNull
    public final LinearLayout voiceScoreGuideRoot;

    /**
     * Private, so instances come only from bind, whose argument order must match this parameter
     * list.
     */
    private ScoreGuideTipsBinding(@NonNull RelativeLayout rootView, @NonNull Button voiceDialogScoreGuideBtnCommit,
                                  @NonNull ImageView voiceDialogScoreGuideClose,
                                  @NonNull ImageView voiceDialogStarFive,
                                  @NonNull ImageView voiceDialogStarFour,
                                  @NonNull ImageView voiceDialogStarOne,
                                  @NonNull ImageView voiceDialogStarThree,
                                  @NonNull ImageView voiceDialogStarTwo,
                                  @NonNull LinearLayout voiceScoreGuideRoot) {
        this.rootView = rootView;
        this.voiceDialogScoreGuideBtnCommit = voiceDialogScoreGuideBtnCommit;
        this.voiceDialogScoreGuideClose = voiceDialogScoreGuideClose;
        this.voiceDialogStarFive = voiceDialogStarFive;
        this.voiceDialogStarFour = voiceDialogStarFour;
        this.voiceDialogStarOne = voiceDialogStarOne;
        this.voiceDialogStarThree = voiceDialogStarThree;
        this.voiceDialogStarTwo = voiceDialogStarTwo;
        this.voiceScoreGuideRoot = voiceScoreGuideRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreGuideTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent with attachToRoot false gives root layout parameters from parent without
        // adding it, so bind receives the layout's own top view.
        View root = inflater.inflate(R.layout.voice_dialog_layout_score_guide_tips, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreGuideTipsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first view that is missing from the layout.
        int id;
        missingId: {
            // Checks run in alphabetical order of id name, so when several views are missing,
            // voice_dialog_score_guide_btn_commit is reported as absent before any star is
            // checked.
            id = R.id.voice_dialog_score_guide_btn_commit;
            // The found view is assigned as a Button; an element of another class under this id
            // throws ClassCastException instead of reaching the break.
            Button voiceDialogScoreGuideBtnCommit = rootView.findViewById(id);
            if (voiceDialogScoreGuideBtnCommit == null) {
                break missingId;
            }

            id = R.id.voice_dialog_score_guide_close;
            ImageView voiceDialogScoreGuideClose = rootView.findViewById(id);
            if (voiceDialogScoreGuideClose == null) {
                break missingId;
            }

            // The five star lookups follow the alphabetical order of their ids, five, four, one,
            // three and two, not their numeric order.
            id = R.id.voice_dialog_star_five;
            ImageView voiceDialogStarFive = rootView.findViewById(id);
            if (voiceDialogStarFive == null) {
                break missingId;
            }

            id = R.id.voice_dialog_star_four;
            ImageView voiceDialogStarFour = rootView.findViewById(id);
            if (voiceDialogStarFour == null) {
                break missingId;
            }

            id = R.id.voice_dialog_star_one;
            ImageView voiceDialogStarOne = rootView.findViewById(id);
            if (voiceDialogStarOne == null) {
                break missingId;
            }

            id = R.id.voice_dialog_star_three;
            ImageView voiceDialogStarThree = rootView.findViewById(id);
            if (voiceDialogStarThree == null) {
                break missingId;
            }

            id = R.id.voice_dialog_star_two;
            ImageView voiceDialogStarTwo = rootView.findViewById(id);
            if (voiceDialogStarTwo == null) {
                break missingId;
            }

            id = R.id.voice_score_guide_root;
            // The last check. Passing it means every argument to the constructor is non-null.
            LinearLayout voiceScoreGuideRoot = rootView.findViewById(id);
            if (voiceScoreGuideRoot == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a RelativeLayout; any other class throws
            // ClassCastException.
            return new ScoreGuideTipsBinding((RelativeLayout) rootView, voiceDialogScoreGuideBtnCommit,
                    voiceDialogScoreGuideClose, voiceDialogStarFive, voiceDialogStarFour,
                    voiceDialogStarOne, voiceDialogStarThree, voiceDialogStarTwo,
                    voiceScoreGuideRoot);
        }
        String missingId = StringFogHelper.encode("");
        // Reached only through a break. The message joins two StringFogHelper.encode results, so a
        // missing view always ends in an exception and never in a null binding.
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
