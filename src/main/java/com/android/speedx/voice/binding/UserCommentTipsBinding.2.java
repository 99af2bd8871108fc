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

public final class UserCommentTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout boyLayout;

    @NonNull
    public final RelativeLayout girlLayout;

    @NonNull
    public final RoundRectImageView avatarImageView;

    @NonNull
    public final TextView ageTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView decorationImageView;

    @NonNull
    public final RelativeLayout decorationShapeLayout;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final TextView commentTextView;

    @NonNull
    public final TextView vipNameTextView;

    private UserCommentTipsBinding(@NonNull LinearLayout rootView,
                                   @NonNull RelativeLayout boyLayout,
                                   @NonNull RelativeLayout girlLayout,
                                   @NonNull RoundRectImageView avatarImageView,
                                   @NonNull TextView ageTextView, @NonNull TextView nameTextView,
                                   @NonNull ImageView decorationImageView,
                                   @NonNull RelativeLayout decorationShapeLayout,
                                   @NonNull LinearLayout commentLayout,
                                   @NonNull TextView commentTextView,
                                   @NonNull TextView vipNameTextView) {
        this.rootView = rootView;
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
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCommentTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCommentTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_user_comment_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every child view; the first missing one ends in a NullPointerException.
    @NonNull
    public static UserCommentTipsBinding bind(@NonNull View rootView) {

        int id;
        String missingId;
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
                                                return new UserCommentTipsBinding((LinearLayout) rootView, boyLayout, girlLayout, avatarImageView, ageTextView, nameTextView, decorationImageView, decorationShapeLayout, commentLayout, commentTextView, vipNameTextView);
                                            }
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
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
