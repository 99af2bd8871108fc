/*
 * Holds typed references to the root view of the voice_activity_drift_second_comment layout and
 * forty views found inside it, so callers read them as fields instead of searching by id. Control
 * runs from inflate, which inflates the layout and may attach it to a parent, to bind, which looks
 * up each child by its R.id and throws a NullPointerException at the first one it cannot find.
 * Only when all forty lookups succeed does bind cast the root to RelativeLayout and hand every
 * view to the private constructor, which just stores them. After creation an instance holds no
 * other state and needs no particular order of calls.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LetterSpacingTextView;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;
import com.android.speedx.voice.ui.view.widget.SwipFoldLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The annotation turns off unused-member warnings for the whole class; the class is final and
 * implements the AndroidX ViewBinding interface, whose only method is getRoot.
 */
@SuppressWarnings("unused")
public final class DriftSecondCommentBinding implements ViewBinding {
    /**
     * The inflated view itself rather than a child found by id; bind casts it to RelativeLayout,
     * so a layout whose top element is another type fails there with a ClassCastException. It
     * stays private and is read through getRoot or getRootLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Each public field is final and assigned once in the constructor, so it points at the same
     * view for the binding's whole life; callers read it directly with no getter.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Found under R.id.swipableLayout, not under a name matching the field, so search for that id
     * when tracing this view in the layout XML.
     */
    @NonNull
    public final SwipFoldLayout swipFoldLayout;
    @NonNull
    public final Button replyButton;
    @NonNull
    public final LetterSpacingTextView textMsgText;
    @NonNull
    public final ImageView voiceMsgAuditionIcon;
    @NonNull
    public final LottieAnimationView voiceMsgAuditionAnim;
    @NonNull
    public final TextView voiceMsgText;
    @NonNull
    public final RelativeLayout emptyReplyRoot;
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout backTitleBar;
    @NonNull
    public final LinearLayout commentRoot;
    @NonNull
    public final TextView readCountText;
    /**
     * Taken from the id ending reply_rl; this class only looks the RecyclerView up and sets no
     * adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView replyRecycler;
    @NonNull
    public final TextView replyText;
    /**
     * Also a RecyclerView, taken from the id ending second_comment_rl; like replyRecycler it is
     * bound here with no adapter.
     */
    @NonNull
    public final RecyclerView secondCommentRecycler;
    @NonNull
    public final LinearLayout rootLinearLayout;
    @NonNull
    public final LinearLayout rootScrollLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView sendTimeText;
    @NonNull
    public final TextView userAgeText;
    /**
     * Typed as the app's RoundRectImageView, so the element under that id must be that widget or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final RoundRectImageView userHeadImage;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final LinearLayout userProfileLayout;
    @NonNull
    public final TextView userReplyText;
    /**
     * Declared only as View, so callers must cast it before using any subclass methods.
     */
    @NonNull
    public final View userReplyView;
    @NonNull
    public final RelativeLayout voiceMsgLayout;
    @NonNull
    public final LinearLayout secondRootLayout;
    @NonNull
    public final ImageView normalDriftIcon;
    @NonNull
    public final TextView normalDriftText;
    @NonNull
    public final TextView voiceDurationText;
    /**
     * Taken from the id ending user_icon_decoration; the next field, mimeUserIconShape, is the
     * RelativeLayout under the matching id with the _shape suffix.
     */
    @NonNull
    public final ImageView mimeUserIcon;
    @NonNull
    public final RelativeLayout mimeUserIconShape;
    @NonNull
    public final LottieAnimationView likeCountAnim;
    @NonNull
    public final LinearLayout likeCountLayout;
    @NonNull
    public final TextView replyCountText;
    @NonNull
    public final ImageView userLikeIcon;
    @NonNull
    public final TextView userLikeText;
    /**
     * Together with girlResultLayout these two fields come from ids under
     * voice_view_drift_bottle_pick_result, and both must exist in this layout for bind to succeed.
     */
    @NonNull
    public final RelativeLayout boyResultLayout;
    @NonNull
    public final RelativeLayout girlResultLayout;

    @NonNull
    @Override
    public View getRoot() {
        // Satisfies the ViewBinding contract, which returns a plain View; getRootLayout returns
        // the same object typed as RelativeLayout.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Private, so bind is the only way to get an instance, and every instance therefore holds
     * forty-one views that were all checked non-null.
     */
    private DriftSecondCommentBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull SwipFoldLayout swipFoldLayout,
            @NonNull Button replyButton,
            @NonNull LetterSpacingTextView textMsgText,
            @NonNull ImageView voiceMsgAuditionIcon,
            @NonNull LottieAnimationView voiceMsgAuditionAnim,
            @NonNull TextView voiceMsgText,
            @NonNull RelativeLayout emptyReplyRoot,
            @NonNull RelativeLayout adContainer,
            @NonNull ImageView backIcon,
            @NonNull LinearLayout backTitleBar,
            @NonNull LinearLayout commentRoot,
            @NonNull TextView readCountText,
            @NonNull RecyclerView replyRecycler,
            @NonNull TextView replyText,
            @NonNull RecyclerView secondCommentRecycler,
            @NonNull LinearLayout rootLinearLayout,
            @NonNull LinearLayout rootScrollLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView sendTimeText,
            @NonNull TextView userAgeText,
            @NonNull RoundRectImageView userHeadImage,
            @NonNull TextView userNameText,
            @NonNull LinearLayout userProfileLayout,
            @NonNull TextView userReplyText,
            @NonNull View userReplyView,
            @NonNull RelativeLayout voiceMsgLayout,
            @NonNull LinearLayout secondRootLayout,
            @NonNull ImageView normalDriftIcon,
            @NonNull TextView normalDriftText,
            @NonNull TextView voiceDurationText,
            @NonNull ImageView mimeUserIcon,
            @NonNull RelativeLayout mimeUserIconShape,
            @NonNull LottieAnimationView likeCountAnim,
            @NonNull LinearLayout likeCountLayout,
            @NonNull TextView replyCountText,
            @NonNull ImageView userLikeIcon,
            @NonNull TextView userLikeText,
            @NonNull RelativeLayout boyResultLayout,
            @NonNull RelativeLayout girlResultLayout
    ) {
        // bind passes its arguments by position, and many parameters share a type, such as the
        // many TextView and LinearLayout ones. Reordering parameters or assignments still compiles
        // but silently puts views into the wrong fields.
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.swipFoldLayout = swipFoldLayout;
        this.replyButton = replyButton;
        this.textMsgText = textMsgText;
        this.voiceMsgAuditionIcon = voiceMsgAuditionIcon;
        this.voiceMsgAuditionAnim = voiceMsgAuditionAnim;
        this.voiceMsgText = voiceMsgText;
        this.emptyReplyRoot = emptyReplyRoot;
        this.adContainer = adContainer;
        this.backIcon = backIcon;
        this.backTitleBar = backTitleBar;
        this.commentRoot = commentRoot;
        this.readCountText = readCountText;
        this.replyRecycler = replyRecycler;
        this.replyText = replyText;
        this.secondCommentRecycler = secondCommentRecycler;
        this.rootLinearLayout = rootLinearLayout;
        this.rootScrollLayout = rootScrollLayout;
        this.scrollView = scrollView;
        this.sendTimeText = sendTimeText;
        this.userAgeText = userAgeText;
        this.userHeadImage = userHeadImage;
        this.userNameText = userNameText;
        this.userProfileLayout = userProfileLayout;
        this.userReplyText = userReplyText;
        this.userReplyView = userReplyView;
        this.voiceMsgLayout = voiceMsgLayout;
        this.secondRootLayout = secondRootLayout;
        this.normalDriftIcon = normalDriftIcon;
        this.normalDriftText = normalDriftText;
        this.voiceDurationText = voiceDurationText;
        this.mimeUserIcon = mimeUserIcon;
        this.mimeUserIconShape = mimeUserIconShape;
        this.likeCountAnim = likeCountAnim;
        this.likeCountLayout = likeCountLayout;
        this.replyCountText = replyCountText;
        this.userLikeIcon = userLikeIcon;
        this.userLikeText = userLikeText;
        this.boyResultLayout = boyResultLayout;
        this.girlResultLayout = girlResultLayout;
    }

    /**
     * Inflates with no parent, so the returned root is detached and its XML layout_* attributes
     * are not resolved against any parent's LayoutParams.
     */
    @NonNull
    public static DriftSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false with a null parent keeps the overload below from calling addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or the call to parent.addView throws a
     * NullPointerException. With false, parent may be null.
     */
    @NonNull
    public static DriftSecondCommentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater always gets false here even when attaching. Passing parent still lets the
        // root's layout_* attributes be turned into that parent's LayoutParams, and the addView
        // below then does the attaching.
        View root = inflater.inflate(R.layout.voice_activity_drift_second_comment, parent, false);
        if (attachToParent) {
            // Runs before bind, so the view is already in the parent when any lookup fails; an
            // exception from bind leaves it attached.
            parent.addView(root);
        }
        // bind does the lookups on the fresh root, so a layout missing any expected id makes
        // inflate throw instead of returning.
        return bind(root);
    }

    @NonNull
    public static DriftSecondCommentBinding bind(@NonNull View rootView) {
        // A single id variable is reassigned before each lookup; it carries nothing from one step
        // to the next.
        int id;
        id = R.id.refreshLayout;
        // findViewById checks the view itself and then its descendants and returns the first
        // match, so a duplicate id in the layout binds whichever copy is found first.
        SmartRefreshLayout refreshLayout = rootView.findViewById(id);
        // Each null check throws at once with a message built by missingId, so no partially filled
        // binding is ever returned. Lookups run in field order, so the first missing id reached is
        // the one that fails.
        if (refreshLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        // The assignment to SwipFoldLayout fails with a ClassCastException if the element with
        // this id is some other View type. The same holds for every typed lookup below.
        id = R.id.swipableLayout;
        SwipFoldLayout swipFoldLayout = rootView.findViewById(id);
        if (swipFoldLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_comment_reply_btn;
        Button replyButton = rootView.findViewById(id);
        if (replyButton == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_comment_text_msg_tv;
        LetterSpacingTextView textMsgText = rootView.findViewById(id);
        if (textMsgText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_comment_voice_msg_audition_iv;
        ImageView voiceMsgAuditionIcon = rootView.findViewById(id);
        if (voiceMsgAuditionIcon == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_comment_voice_msg_audition_lt;
        LottieAnimationView voiceMsgAuditionAnim = rootView.findViewById(id);
        if (voiceMsgAuditionAnim == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_comment_voice_msg_tv;
        TextView voiceMsgText = rootView.findViewById(id);
        if (voiceMsgText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_empty_reply_root;
        RelativeLayout emptyReplyRoot = rootView.findViewById(id);
        if (emptyReplyRoot == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_ad_container;
        RelativeLayout adContainer = rootView.findViewById(id);
        if (adContainer == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_back_iv;
        ImageView backIcon = rootView.findViewById(id);
        if (backIcon == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_back_title_bar_ll;
        LinearLayout backTitleBar = rootView.findViewById(id);
        if (backTitleBar == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_input_root;
        LinearLayout commentRoot = rootView.findViewById(id);
        if (commentRoot == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_read_count_tv;
        TextView readCountText = rootView.findViewById(id);
        if (readCountText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_reply_rl;
        RecyclerView replyRecycler = rootView.findViewById(id);
        if (replyRecycler == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_reply_tv;
        TextView replyText = rootView.findViewById(id);
        if (replyText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_rl;
        RecyclerView secondCommentRecycler = rootView.findViewById(id);
        if (secondCommentRecycler == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_root;
        LinearLayout rootLinearLayout = rootView.findViewById(id);
        if (rootLinearLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_root_ll;
        LinearLayout rootScrollLayout = rootView.findViewById(id);
        if (rootScrollLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_scrollview;
        NestedScrollView scrollView = rootView.findViewById(id);
        if (scrollView == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_send_time_tv;
        TextView sendTimeText = rootView.findViewById(id);
        if (sendTimeText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_user_age;
        TextView userAgeText = rootView.findViewById(id);
        if (userAgeText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_user_head;
        RoundRectImageView userHeadImage = rootView.findViewById(id);
        if (userHeadImage == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_user_name;
        TextView userNameText = rootView.findViewById(id);
        if (userNameText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_user_profile;
        LinearLayout userProfileLayout = rootView.findViewById(id);
        if (userProfileLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_user_reply_tv;
        TextView userReplyText = rootView.findViewById(id);
        if (userReplyText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        // Because this local is a plain View, any element type under this id is accepted.
        id = R.id.voice_activity_drift_second_comment_user_reply_view;
        View userReplyView = rootView.findViewById(id);
        if (userReplyView == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_comment_voice_msg_rl;
        RelativeLayout voiceMsgLayout = rootView.findViewById(id);
        if (voiceMsgLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_drift_second_root_layout;
        LinearLayout secondRootLayout = rootView.findViewById(id);
        if (secondRootLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_normal_drift_iv;
        ImageView normalDriftIcon = rootView.findViewById(id);
        if (normalDriftIcon == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_activity_normal_drift_tv;
        TextView normalDriftText = rootView.findViewById(id);
        if (normalDriftText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_item_drift_comment_voice_duration_tv;
        TextView voiceDurationText = rootView.findViewById(id);
        if (voiceDurationText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_mime_tab_msg_user_icon_decoration;
        ImageView mimeUserIcon = rootView.findViewById(id);
        if (mimeUserIcon == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_mime_tab_msg_user_icon_decoration_shape;
        RelativeLayout mimeUserIconShape = rootView.findViewById(id);
        if (mimeUserIconShape == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_second_comment_item_give_like_count_lt;
        LottieAnimationView likeCountAnim = rootView.findViewById(id);
        if (likeCountAnim == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_second_comment_item_give_like_count_root_ll;
        LinearLayout likeCountLayout = rootView.findViewById(id);
        if (likeCountLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_second_comment_reply_count_tv;
        TextView replyCountText = rootView.findViewById(id);
        if (replyCountText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_second_comment_user_give_like_count_iv;
        ImageView userLikeIcon = rootView.findViewById(id);
        if (userLikeIcon == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_second_comment_user_give_like_count_tv;
        TextView userLikeText = rootView.findViewById(id);
        if (userLikeText == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        id = R.id.voice_view_drift_bottle_pick_result_boy_rl;
        RelativeLayout boyResultLayout = rootView.findViewById(id);
        if (boyResultLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        // The last of the forty lookups; getting past this check means every child view was found.
        id = R.id.voice_view_drift_bottle_pick_result_girl_rl;
        RelativeLayout girlResultLayout = rootView.findViewById(id);
        if (girlResultLayout == null) {
            throw new NullPointerException(missingId(StringFogHelper.encode("")));
        }

        // The cast runs only after all lookups succeed, so a missing child is reported as a
        // NullPointerException before a wrong root type is reported as a ClassCastException.
        // Argument order must match the constructor's parameter order exactly.
        return new DriftSecondCommentBinding(
                (RelativeLayout) rootView,
                refreshLayout,
                swipFoldLayout,
                replyButton,
                textMsgText,
                voiceMsgAuditionIcon,
                voiceMsgAuditionAnim,
                voiceMsgText,
                emptyReplyRoot,
                adContainer,
                backIcon,
                backTitleBar,
                commentRoot,
                readCountText,
                replyRecycler,
                replyText,
                secondCommentRecycler,
                rootLinearLayout,
                rootScrollLayout,
                scrollView,
                sendTimeText,
                userAgeText,
                userHeadImage,
                userNameText,
                userProfileLayout,
                userReplyText,
                userReplyView,
                voiceMsgLayout,
                secondRootLayout,
                normalDriftIcon,
                normalDriftText,
                voiceDurationText,
                mimeUserIcon,
                mimeUserIconShape,
                likeCountAnim,
                likeCountLayout,
                replyCountText,
                userLikeIcon,
                userLikeText,
                boyResultLayout,
                girlResultLayout
        );
    }

    // Builds the error message for a view that is missing from the inflated layout.
    @NonNull
    private static String missingId(@NonNull String idName) {
        // String.concat returns a new string made of the result of StringFogHelper.encode followed
        // by idName, and throws a NullPointerException if idName is null.
        return StringFogHelper.encode("").concat(idName);
    }
}
