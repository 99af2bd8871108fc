/*
 * Gives typed, final references to the root and eight child views of the
 * voice_item_layout_drift_comment layout, so callers reach each view without repeated lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks each child up
 * by id in a fixed order and hands them to the private constructor only when all are found. A
 * failed lookup throws instead of returning a partial object, so once an instance exists none of
 * its fields is null.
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
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class DriftCommentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout boyLayout;

    @NonNull
    public final ImageView decoration;

    @NonNull
    public final RelativeLayout decorationShape;

    @NonNull
    public final RelativeLayout girlLayout;

    @NonNull
    public final RoundRectImageView headImage;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView userAge;

    @NonNull
    public final TextView userName;

    /**
     * Called only from bind, once every lookup has succeeded. The parameters follow bind's lookup
     * order rather than the field declaration order, with decoration and decorationShape last. A
     * new view therefore needs its parameter, assignment and argument in bind kept in line.
     */
    private DriftCommentBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout boyLayout, @NonNull RelativeLayout girlLayout,
            @NonNull RoundRectImageView headImage, @NonNull TextView tipsText,
            @NonNull TextView userAge, @NonNull TextView userName, @NonNull ImageView decoration,
            @NonNull RelativeLayout decorationShape) {
        this.root = rootView;
        this.boyLayout = boyLayout;
        this.girlLayout = girlLayout;
        this.headImage = headImage;
        this.tipsText = tipsText;
        this.userAge = userAge;
        this.userName = userName;
        this.decoration = decoration;
        this.decorationShape = decorationShape;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DriftCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriftCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only lets the inflater create layout
        // params that suit it. Attachment happens afterwards through addView, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.voice_item_layout_drift_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriftCommentBinding bind(@NonNull View rootView) {
        // Every child view must be present; a missing one ends in the NullPointerException below.
        int id;
        // The labeled block gives every lookup one shared exit. A failed check breaks out to the
        // throw, while success returns from inside, so the code after the block runs only when
        // some view was not found. id is reassigned before each lookup, so on exit it holds the id
        // of the view that was not found.
        missingId: {
            id = R.id.voice_item_layout_vip_user_comment_boy_rl;
            // findViewById searches rootView and all its descendants. When several views are
            // absent, the earliest check in this sequence is the one that leaves the block.
            RelativeLayout boyLayout = rootView.findViewById(id);
            if (boyLayout == null) {
                break missingId;
            }

            id = R.id.voice_item_layout_vip_user_comment_girl_rl;
            RelativeLayout girlLayout = rootView.findViewById(id);
            if (girlLayout == null) {
                break missingId;
            }

            id = R.id.voice_item_layout_vip_user_comment_iv_head;
            RoundRectImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.voice_item_layout_vip_user_comment_tv_tips;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.voice_item_layout_vip_user_comment_user_age;
            TextView userAge = rootView.findViewById(id);
            if (userAge == null) {
                break missingId;
            }

            id = R.id.voice_item_layout_vip_user_comment_user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_icon_decoration;
            ImageView decoration = rootView.findViewById(id);
            if (decoration == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_icon_decoration_shape;
            RelativeLayout decorationShape = rootView.findViewById(id);
            if (decorationShape == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, for example
            // when bind is called on the root of a different layout.
            return new DriftCommentBinding((LinearLayout) rootView, boyLayout, girlLayout,
                    headImage, tipsText, userAge, userName, decoration, decorationShape);
        }
        // Reached for any failed lookup; the message is built by concatenating two
        // StringFogHelper.encode results.
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(
                missingId));
    }
}
