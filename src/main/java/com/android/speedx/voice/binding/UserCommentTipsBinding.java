/*
 * Binds either of two layouts to one binding type: a clip row that contains a view with the id
 * voice_item_voice_type_detail_root, and a user comment tip. inflate loads the clip row and
 * inflateCommentTips loads the comment tip, and both pass the root to bind. bind chooses a path by
 * whether that id is found under the root. The clip path fills the first eleven constructor
 * arguments and passes null for the other ten, and bindCommentTips does the reverse. Callers must
 * therefore null-check the fields of the set they did not expect, or know which factory built the
 * binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

/**
 * A view binding class for the layouts {@code R.layout.voice_item_layout_voice_type_detail.xml} (a clip row) and
 * {@code R.layout.layout_user_comment_tips.xml} (a VIP user comment); the fields of the layout that was not bound
 * are null.
 */
public final class UserCommentTipsBinding implements ViewBinding {

    /**
     * Root of whichever layout was bound; both paths cast it to LinearLayout, so either layout
     * must have a LinearLayout root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields from collectionImageView down to unlockImageView are set only by the clip-row
     * path of bind.
     */
    @Nullable
    public final ImageView collectionImageView;

    @Nullable
    public final LottieAnimationView collectionLottieView;

    @Nullable
    public final TextView countTextView;

    @Nullable
    public final TextView descTextView;

    @Nullable
    public final ImageView editImageView;

    @Nullable
    public final LinearLayout detailLayout;

    @Nullable
    public final ImageView playImageView;

    @Nullable
    public final RelativeLayout playLayout;

    @Nullable
    public final ImageView shareImageView;

    @Nullable
    public final TextView timeTextView;

    @Nullable
    public final ImageView unlockImageView;

    /**
     * The fields from boyLayout down to vipNameTextView are set only by bindCommentTips and are
     * null after the clip-row path.
     */
    @Nullable
    public final RelativeLayout boyLayout;

    @Nullable
    public final RelativeLayout girlLayout;

    @Nullable
    public final RoundRectImageView avatarImageView;

    @Nullable
    public final TextView ageTextView;

    @Nullable
    public final TextView nameTextView;

    @Nullable
    public final ImageView decorationImageView;

    @Nullable
    public final RelativeLayout decorationShapeLayout;

    @Nullable
    public final LinearLayout commentLayout;

    @Nullable
    public final TextView commentTextView;

    @Nullable
    public final TextView vipNameTextView;


    /**
     * Arguments are positional: eleven clip-row views, then ten comment-tip views. The parameter
     * list puts detailLayout after playLayout, unlike the field declarations, so check any call
     * against the parameter order rather than the field order.
     */
    private UserCommentTipsBinding(@NonNull LinearLayout rootView,
            ImageView collectionImageView, LottieAnimationView collectionLottieView,
            TextView countTextView, TextView descTextView,
            ImageView editImageView, ImageView playImageView,
            RelativeLayout playLayout, LinearLayout detailLayout,
            ImageView shareImageView, TextView timeTextView,
            ImageView unlockImageView,
                                   RelativeLayout boyLayout,
                                   RelativeLayout girlLayout,
                                   RoundRectImageView avatarImageView,
                                   TextView ageTextView, TextView nameTextView,
                                   ImageView decorationImageView,
                                   RelativeLayout decorationShapeLayout,
                                   LinearLayout commentLayout,
                                   TextView commentTextView,
                                   TextView vipNameTextView) {
        this.rootView = rootView;
        this.collectionImageView = collectionImageView;
        this.collectionLottieView = collectionLottieView;
        this.countTextView = countTextView;
        this.descTextView = descTextView;
        this.editImageView = editImageView;
        this.playImageView = playImageView;
        this.playLayout = playLayout;
        this.detailLayout = detailLayout;
        this.shareImageView = shareImageView;
        this.timeTextView = timeTextView;
        this.unlockImageView = unlockImageView;

        this.boyLayout = boyLayout;
        this.girlLayout = girlLayout;
        this.avatarImageView = avatarImageView;
        this.ageTextView = ageTextView;
        this.nameTextView = nameTextView;
        this.decorationImageView = decorationImageView;
        this.decorationShapeLayout = decorationShapeLayout;
        this.commentLayout = commentLayout;
        this.commentTextView = commentTextView;
        this.vipNameTextView = vipNameTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
    
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static UserCommentTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCommentTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the clip row is inflated here, and the comment tip needs inflateCommentTips.
        // Passing the parent without attaching lets the root get that parent's layout params, and
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.voice_item_layout_voice_type_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCommentTipsBinding inflateCommentTips(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // This also goes through bind, so this layout must not contain a view with the clip-row
        // root id, or bind would take the clip path and throw at the first clip view it cannot
        // find.
        View root = inflater.inflate(R.layout.layout_user_comment_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCommentTipsBinding bind(@NonNull View rootView) {
        // The path is chosen by probing a single id. View.findViewById checks the view itself and
        // its descendants, so a match on the root or on any child sends binding down the clip-row
        // path. Every other view, including an unrelated layout, goes to bindCommentTips and fails
        // there if the comment views are absent.
        if (rootView.findViewById(R.id.voice_item_voice_type_detail_root) == null) {
            return bindCommentTips(rootView);
        }

        // each missing view fails with a message naming that view
        int id = R.id.voice_item_voice_type_detail_collection_iv;
        // The lookups run in a fixed order and throw at the first absent view, leaving later ones
        // unchecked. A view found with the right id but the wrong class fails with a
        // ClassCastException at the assignment, because findViewById's result is cast to the
        // variable's type.
        ImageView collectionImageView = rootView.findViewById(id);
        if (collectionImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_collection_lv;
        LottieAnimationView collectionLottieView = rootView.findViewById(id);
        if (collectionLottieView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_count_tv;
        TextView countTextView = rootView.findViewById(id);
        if (countTextView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_desc_tv;
        TextView descTextView = rootView.findViewById(id);
        if (descTextView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_edit_tv;
        ImageView editImageView = rootView.findViewById(id);
        if (editImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_play_iv;
        ImageView playImageView = rootView.findViewById(id);
        if (playImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_play_rl;
        RelativeLayout playLayout = rootView.findViewById(id);
        if (playLayout == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_root;
        // This is the id probed at the top of bind, so the lookup cannot return null on this path.
        // detailLayout may be the root view itself when the root carries the id.
        LinearLayout detailLayout = rootView.findViewById(id);
        if (detailLayout == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_share_tv;
        ImageView shareImageView = rootView.findViewById(id);
        if (shareImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_time_tv;
        TextView timeTextView = rootView.findViewById(id);
        if (timeTextView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_unlock_icon;
        ImageView unlockImageView = rootView.findViewById(id);
        if (unlockImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        // Eleven clip-row views, followed by ten nulls for the comment-tip fields; the root cast
        // needs a LinearLayout root.
        return new UserCommentTipsBinding((LinearLayout) rootView, collectionImageView, collectionLottieView, countTextView, descTextView, editImageView, playImageView, playLayout, detailLayout, shareImageView, timeTextView, unlockImageView,
                null, null, null, null, null, null, null, null, null, null);
    }

    // Looks up every child view; the first missing one ends in a NullPointerException.
    @NonNull
    private static UserCommentTipsBinding bindCommentTips(@NonNull View rootView) {

        // id and missingId are shared by all the nested branches; each failing branch sets
        // missingId and falls through to the one throw at the end.
        int id;
        String missingId;
        // Each lookup is nested in the success branch of the one before, so a view is searched for
        // only after all earlier ones were found. The order is boy layout, girl layout, avatar,
        // age, name, decoration image, decoration shape, comment layout, comment text, then VIP
        // name.
        id = R.id.voice_item_layout_vip_user_comment_boy_rl;
        RelativeLayout boyLayout = rootView.findViewById(id);
        if (boyLayout != null) {
            id = R.id.voice_item_layout_vip_user_comment_girl_rl;
            RelativeLayout girlLayout = rootView.findViewById(id);
            if (girlLayout != null) {
                id = R.id.voice_item_layout_vip_user_comment_iv_head;
                RoundRectImageView avatarImageView = rootView.findViewById(id);
                if (avatarImageView != null) {
                    id = R.id.voice_item_layout_vip_user_comment_user_age;
                    TextView ageTextView = rootView.findViewById(id);
                    if (ageTextView != null) {
                        id = R.id.voice_item_layout_vip_user_comment_user_name;
                        TextView nameTextView = rootView.findViewById(id);
                        if (nameTextView != null) {
                            id = R.id.voice_mime_tab_msg_user_icon_decoration;
                            ImageView decorationImageView = rootView.findViewById(id);
                            if (decorationImageView != null) {
                                id = R.id.voice_mime_tab_msg_user_icon_decoration_shape;
                                RelativeLayout decorationShapeLayout = rootView.findViewById(id);
                                if (decorationShapeLayout != null) {
                                    id = R.id.voice_vip_guide_user_comment_root_view;
                                    LinearLayout commentLayout = rootView.findViewById(id);
                                    if (commentLayout != null) {
                                        id = R.id.voice_vip_guide_user_comment_user_comment_tv;
                                        TextView commentTextView = rootView.findViewById(id);
                                        if (commentTextView != null) {
                                            id = R.id.voice_vip_guide_user_comment_user_name;
                                            TextView vipNameTextView = rootView.findViewById(id);
                                            if (vipNameTextView != null) {
                                                // Reached only when all ten lookups succeed: eleven
                                                // nulls fill the clip-row slots, then come the ten
                                                // found views in parameter order, and the root must
                                                // be a LinearLayout for the cast.
                                                return new UserCommentTipsBinding((LinearLayout) rootView, null, null, null, null, null, null, null, null, null, null, null, boyLayout, girlLayout, avatarImageView, ageTextView, nameTextView, decorationImageView, decorationShapeLayout, commentLayout, commentTextView, vipNameTextView);
                                            }
                                            // Reached when vipNameTextView is missing. Each else
                                            // below pairs with the lookup at its own nesting
                                            // depth, working outward to boyLayout at the outermost
                                            // level.
                                            missingId = StringFogHelper.encode("");
                                        } else {
                                            missingId = StringFogHelper.encode("");
                                        }
                                    } else {
                                        missingId = StringFogHelper.encode("");
                                    }
                                } else {
                                    missingId = StringFogHelper.encode("");
                                }
                            } else {
                                missingId = StringFogHelper.encode("");
                            }
                        } else {
                            missingId = StringFogHelper.encode("");
                        }
                    } else {
                        missingId = StringFogHelper.encode("");
                    }
                } else {
                    missingId = StringFogHelper.encode("");
                }
            } else {
                missingId = StringFogHelper.encode("");
            }
        } else {
            missingId = StringFogHelper.encode("");
        }
        // Every failing branch arrives here with missingId set, so one NullPointerException is
        // thrown and no partly filled binding is returned.
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
