/*
 * Gives typed access to the views of R.layout.voice_view_drift_bottle_main_page and checks up
 * front that each one exists. A caller either uses one of the two inflate overloads, which pass
 * the new root to bind, or calls bind on a view it has already inflated. bind searches the root's
 * subtree for seventeen ids in a fixed order and stops at the first one it can't find. It then
 * throws a NullPointerException whose message is built from strings passed through
 * StringFogHelper.encode. The private constructor runs only after every lookup has succeeded, so a
 * built binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * Holds the root plus seventeen child views, each filled exactly once by bind and never
 * reassigned, since every field is final.
 */
public final class DriftBottleMainBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, the same view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView pickTextCount;

    @NonNull
    public final TextView throwTextCount;

    @NonNull
    public final TextView boyOnlineNumber;

    @NonNull
    public final TextView girlOnlineNumber;

    /**
     * Held as a RelativeLayout, and bind's assignment casts whatever view carries this id to that
     * type, so the layout must declare it as one or binding fails with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout mainBack;

    @NonNull
    public final ImageView centerBoxLight;

    @NonNull
    public final RelativeLayout centerBoxRl;

    @NonNull
    public final RelativeLayout centerBoxRoot;

    @NonNull
    public final LinearLayout mineLayout;

    @NonNull
    public final ImageView pickUpImage;

    @NonNull
    public final LinearLayout pickUpLayout;

    @NonNull
    public final LinearLayout selectGenderLayout;

    @NonNull
    public final LinearLayout throwLayout;

    @NonNull
    public final ImageView throwUpImage;

    @NonNull
    public final RelativeLayout userMsgCountRoot;

    @NonNull
    public final TextView userMsgCountText;

    @NonNull
    public final RelativeLayout userMsgRoot;

    /**
     * Parameter order must match the argument order at the call in bind exactly. Several
     * neighbouring parameters share a type, such as the four TextViews at the start, so swapping
     * two of them would still compile but would wire each field to the wrong view.
     */
    private DriftBottleMainBinding(@NonNull RelativeLayout root, @NonNull TextView pickTextCount,
            @NonNull TextView throwTextCount, @NonNull TextView boyOnlineNumber,
            @NonNull TextView girlOnlineNumber, @NonNull RelativeLayout mainBack,
            @NonNull ImageView centerBoxLight, @NonNull RelativeLayout centerBoxRl,
            @NonNull RelativeLayout centerBoxRoot, @NonNull LinearLayout mineLayout,
            @NonNull ImageView pickUpImage, @NonNull LinearLayout pickUpLayout,
            @NonNull LinearLayout selectGenderLayout, @NonNull LinearLayout throwLayout,
            @NonNull ImageView throwUpImage, @NonNull RelativeLayout userMsgCountRoot,
            @NonNull TextView userMsgCountText, @NonNull RelativeLayout userMsgRoot) {
        this.root = root;
        this.pickTextCount = pickTextCount;
        this.throwTextCount = throwTextCount;
        this.boyOnlineNumber = boyOnlineNumber;
        this.girlOnlineNumber = girlOnlineNumber;
        this.mainBack = mainBack;
        this.centerBoxLight = centerBoxLight;
        this.centerBoxRl = centerBoxRl;
        this.centerBoxRoot = centerBoxRoot;
        this.mineLayout = mineLayout;
        this.pickUpImage = pickUpImage;
        this.pickUpLayout = pickUpLayout;
        this.selectGenderLayout = selectGenderLayout;
        this.throwLayout = throwLayout;
        this.throwUpImage = throwUpImage;
        this.userMsgCountRoot = userMsgCountRoot;
        this.userMsgCountText = userMsgCountText;
        this.userMsgRoot = userMsgRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DriftBottleMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached and gives it no parent for resolving layout params, for callers
        // that add it to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriftBottleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the view joins it through the explicit addView below. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.voice_view_drift_bottle_main_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriftBottleMainBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its name set for the exception message.
        int id;
        String missingName;
        // Each findViewById searches every descendant of rootView, not only its direct children,
        // so the ids must be unique within the inflated layout for the right view to be picked.
        missingId: {
            // Only the first missing view is reported. If both this view and the one at the end of
            // the block were absent, the exception would carry only this view's name, because the
            // break skips every later check.
            id = R.id.voice_fragment_drift_main_pick_text_count_tv;
            // findViewById returns its result already typed to the variable, so a view of another
            // class under this id throws a ClassCastException here rather than reaching the null
            // check.
            TextView pickTextCount = rootView.findViewById(id);
            if (pickTextCount == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_fragment_drift_main_throw_text_count_tv;
            TextView throwTextCount = rootView.findViewById(id);
            if (throwTextCount == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_boy_online_number_tv;
            TextView boyOnlineNumber = rootView.findViewById(id);
            if (boyOnlineNumber == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_girl_online_number_tv;
            TextView girlOnlineNumber = rootView.findViewById(id);
            if (girlOnlineNumber == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_back_iv;
            // Another view typed as a RelativeLayout, like the other layout-typed lookups, so the
            // cast rule above applies to it as well.
            RelativeLayout mainBack = rootView.findViewById(id);
            if (mainBack == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_center_box_light_iv;
            ImageView centerBoxLight = rootView.findViewById(id);
            if (centerBoxLight == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_center_box_rl;
            RelativeLayout centerBoxRl = rootView.findViewById(id);
            if (centerBoxRl == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_center_box_root;
            RelativeLayout centerBoxRoot = rootView.findViewById(id);
            if (centerBoxRoot == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_mine_ll;
            LinearLayout mineLayout = rootView.findViewById(id);
            if (mineLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_pick_up_iv;
            ImageView pickUpImage = rootView.findViewById(id);
            if (pickUpImage == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_pick_up_ll;
            LinearLayout pickUpLayout = rootView.findViewById(id);
            if (pickUpLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_select_gender_ll;
            LinearLayout selectGenderLayout = rootView.findViewById(id);
            if (selectGenderLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_throw_ll;
            LinearLayout throwLayout = rootView.findViewById(id);
            if (throwLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_throw_up_iv;
            ImageView throwUpImage = rootView.findViewById(id);
            if (throwUpImage == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_user_msg_count_number_root;
            RelativeLayout userMsgCountRoot = rootView.findViewById(id);
            if (userMsgCountRoot == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_view_drift_bottle_main_user_msg_count_tv;
            TextView userMsgCountText = rootView.findViewById(id);
            if (userMsgCountText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            // The last check, and passing it means all seventeen lookups have found their views
            // and control falls through to the constructor call.
            id = R.id.voice_view_drift_bottle_main_user_msg_root_rl;
            RelativeLayout userMsgRoot = rootView.findViewById(id);
            if (userMsgRoot == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            // The cast requires the inflated layout's root to be a RelativeLayout. The arguments
            // follow the constructor's parameter order one for one.
            return new DriftBottleMainBinding((RelativeLayout) rootView, pickTextCount,
                    throwTextCount, boyOnlineNumber, girlOnlineNumber, mainBack, centerBoxLight,
                    centerBoxRl, centerBoxRoot, mineLayout, pickUpImage, pickUpLayout,
                    selectGenderLayout, throwLayout, throwUpImage, userMsgCountRoot, userMsgCountText,
                    userMsgRoot);
        }
        // Reached only through a break, and the message is this encoded prefix joined with the
        // missingName set by the lookup that failed.
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(missingId.concat(missingName));
    }
}
