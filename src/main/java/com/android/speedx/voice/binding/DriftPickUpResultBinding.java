/*
 * Inflates the layout R.layout.voice_dialog_layout_drift_pick_up_result, or takes an already
 * inflated copy of it, and keeps a direct typed reference to each of its views, so callers do not
 * repeat lookups. Control enters through either inflate overload, which inflates the layout, may
 * add it to a parent, and hands the root to bind; bind can also be called alone on a view inflated
 * elsewhere. bind looks up 48 child ids in a fixed order and throws at the first one missing. Only
 * when every lookup succeeds does it call the private constructor, which stores the views in final
 * fields, so a finished binding never holds a null view or changes which views it refers to.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringDecoder;
import com.android.speedx.voice.ui.view.widget.LetterSpacingTextView;
import com.android.speedx.voice.ui.view.widget.LongClickButton;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;
import com.android.speedx.voice.ui.view.widget.VoiceVipGuideView;

/**
 * Immutable holder for one inflated copy of the layout. Each instance refers to exactly the view
 * tree passed to bind, so inflating the layout again gives new views that need a new binding;
 * nothing here refreshes the references.
 */
public final class DriftPickUpResultBinding implements ViewBinding {
    /**
     * Private, unlike the child fields, and exposed through getRootLayout and getRoot. It is the
     * same object bind received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Declared as plain View, so bind keeps whatever the id resolves to without a cast. Every
     * other child field has a narrower type and depends on a cast succeeding in bind.
     */
    @NonNull
    public final View commentRed;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final ImageView replyTypeIcon;

    @NonNull
    public final LinearLayout replyTypeRoot;

    @NonNull
    public final TextView replyTypeText;

    /**
     * RoundRectImageView is a project widget type, and bind casts to it, so the view at this id
     * must be of that class; a layout that declares an ordinary ImageView here fails the cast.
     */
    @NonNull
    public final RoundRectImageView replyUserHead;

    @NonNull
    public final LinearLayout replyUserInfo;

    @NonNull
    public final TextView replyUserName;

    @NonNull
    public final RelativeLayout replyUserReply;

    @NonNull
    public final ImageView resultClose;

    @NonNull
    public final TextView resultReplyText;

    @NonNull
    public final TextView resultReplyVoice;

    /**
     * resultReplyVoiceCountRoot, resultReplyVoiceRoot and resultReplyVoiceTips share the
     * result_reply_voice id prefix but are separate lookups in bind; none of them is reached
     * through another, and each must exist on its own.
     */
    @NonNull
    public final LinearLayout resultReplyVoiceCountRoot;

    /**
     * Typed as the project's LongClickButton rather than a framework button. If the layout puts
     * another widget class at this id, the cast in bind throws ClassCastException.
     */
    @NonNull
    public final LongClickButton resultReplyVoiceRoot;

    @NonNull
    public final TextView resultReplyVoiceTips;

    @NonNull
    public final LinearLayout resultReplyVoiceWayRoot;

    /**
     * Bound from its own id ending in root2, separate from resultReplyVoiceWayRoot. bind checks
     * the two independently, so the layout must contain both.
     */
    @NonNull
    public final LinearLayout resultReplyVoiceWayRoot2;

    @NonNull
    public final TextView resultTitle;

    @NonNull
    public final TextView resultUserAge;

    @NonNull
    public final ImageView resultUserHead;

    @NonNull
    public final TextView resultUserName;

    @NonNull
    public final LinearLayout resultUserProfile;

    /**
     * resultUserAge and this field come from different ids, pick_result_user_age and
     * reply_result_user_age, so text set on one does not show up in the other.
     */
    @NonNull
    public final TextView replyResultUserAge;

    @NonNull
    public final LinearLayout typeTextContent;

    /**
     * VoiceVipGuideView is a project widget type. Like the other custom types, the cast in bind
     * only succeeds if the layout declares that class at this id.
     */
    @NonNull
    public final VoiceVipGuideView flyBoxTipGuideView;

    @NonNull
    public final LinearLayout luckyCatCenterRoot;

    @NonNull
    public final TextView itemUserMsgText;

    /**
     * The msg, reply and user groups below each pair an ImageView with a LottieAnimationView, and
     * every one is bound from its own id, so the icon and the animation of a group can be changed
     * independently.
     */
    @NonNull
    public final ImageView itemVoiceMsgAuditionIcon;

    /**
     * LottieAnimationView comes from the Lottie library. bind requires this id to resolve to one,
     * so a plain ImageView at the same id would fail the cast.
     */
    @NonNull
    public final LottieAnimationView itemVoiceMsgAuditionAnim;

    @NonNull
    public final TextView itemVoiceMsgText;

    @NonNull
    public final ImageView itemVoiceReplyAuditionIcon;

    @NonNull
    public final LottieAnimationView itemVoiceReplyAuditionAnim;

    @NonNull
    public final TextView itemVoiceReplyTime;

    @NonNull
    public final ImageView itemVoiceUserAuditionIcon;

    @NonNull
    public final LottieAnimationView itemVoiceUserAuditionAnim;

    /**
     * These two fields use voice_mime_tab ids rather than the drift_bottle ids around them, yet
     * bind requires them in this layout just the same.
     */
    @NonNull
    public final ImageView mimeTabUserIconDecoration;

    @NonNull
    public final RelativeLayout mimeTabUserIconDecorationShape;

    /**
     * Pick result and reply result each have a boy and a girl RelativeLayout, four separate ids in
     * all, and bind requires every one of them.
     */
    @NonNull
    public final RelativeLayout pickResultBoyLayout;

    @NonNull
    public final RelativeLayout pickResultGirlLayout;

    @NonNull
    public final RelativeLayout pickResultReplyContentArea;

    /**
     * The only EditText in the binding. The field is a reference to the live widget, so its
     * current text is read from the widget itself and is not stored in this object.
     */
    @NonNull
    public final EditText pickResultReplyEdit;

    /**
     * LetterSpacingTextView is a project widget type; pickResultTextMsgText uses it as well, and
     * both casts in bind fail if the layout declares a plain TextView at those ids.
     */
    @NonNull
    public final LetterSpacingTextView pickResultReplyMsgText;

    @NonNull
    public final TextView pickResultReplyCountText;

    @NonNull
    public final RelativeLayout pickResultReplyVoiceLayout;

    @NonNull
    public final LetterSpacingTextView pickResultTextMsgText;

    @NonNull
    public final RelativeLayout pickResultUserVoiceRoot;

    @NonNull
    public final RelativeLayout replyResultBoyLayout;

    @NonNull
    public final RelativeLayout replyResultGirlLayout;

    /**
     * Satisfies the ViewBinding contract by delegating to getRootLayout, so both return the same
     * object. The return type stays View, so callers that need RelativeLayout methods use
     * getRootLayout instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so bind is the only way to create an instance, and bind passes only views it has
     * checked for null. The parameters are positional and many share a type, so swapping two
     * arguments of the same type in the call at the end of bind still compiles but wires the wrong
     * view to a field.
     */
    private DriftPickUpResultBinding(@NonNull RelativeLayout rootView, @NonNull View commentRed,
                                     @NonNull RelativeLayout commentLayout, @NonNull ImageView replyTypeIcon,
                                     @NonNull LinearLayout replyTypeRoot, @NonNull TextView replyTypeText,
                                     @NonNull RoundRectImageView replyUserHead, @NonNull LinearLayout replyUserInfo,
                                     @NonNull TextView replyUserName, @NonNull RelativeLayout replyUserReply,
                                     @NonNull ImageView resultClose, @NonNull TextView resultReplyText,
                                     @NonNull TextView resultReplyVoice, @NonNull LinearLayout resultReplyVoiceCountRoot,
                                     @NonNull LongClickButton resultReplyVoiceRoot, @NonNull TextView resultReplyVoiceTips,
                                     @NonNull LinearLayout resultReplyVoiceWayRoot, @NonNull LinearLayout resultReplyVoiceWayRoot2,
                                     @NonNull TextView resultTitle, @NonNull TextView resultUserAge,
                                     @NonNull ImageView resultUserHead, @NonNull TextView resultUserName,
                                     @NonNull LinearLayout resultUserProfile, @NonNull TextView replyResultUserAge,
                                     @NonNull LinearLayout typeTextContent, @NonNull VoiceVipGuideView flyBoxTipGuideView,
                                     @NonNull LinearLayout luckyCatCenterRoot, @NonNull TextView itemUserMsgText,
                                     @NonNull ImageView itemVoiceMsgAuditionIcon, @NonNull LottieAnimationView itemVoiceMsgAuditionAnim,
                                     @NonNull TextView itemVoiceMsgText, @NonNull ImageView itemVoiceReplyAuditionIcon,
                                     @NonNull LottieAnimationView itemVoiceReplyAuditionAnim, @NonNull TextView itemVoiceReplyTime,
                                     @NonNull ImageView itemVoiceUserAuditionIcon, @NonNull LottieAnimationView itemVoiceUserAuditionAnim,
                                     @NonNull ImageView mimeTabUserIconDecoration, @NonNull RelativeLayout mimeTabUserIconDecorationShape,
                                     @NonNull RelativeLayout pickResultBoyLayout, @NonNull RelativeLayout pickResultGirlLayout,
                                     @NonNull RelativeLayout pickResultReplyContentArea, @NonNull EditText pickResultReplyEdit,
                                     @NonNull LetterSpacingTextView pickResultReplyMsgText, @NonNull TextView pickResultReplyCountText,
                                     @NonNull RelativeLayout pickResultReplyVoiceLayout, @NonNull LetterSpacingTextView pickResultTextMsgText,
                                     @NonNull RelativeLayout pickResultUserVoiceRoot, @NonNull RelativeLayout replyResultBoyLayout,
                                     @NonNull RelativeLayout replyResultGirlLayout) {
        // Plain one-to-one assignments with no checks of their own; the non-null guarantee comes
        // from bind, not from here.
        this.rootLayout = rootView;
        this.commentRed = commentRed;
        this.commentLayout = commentLayout;
        this.replyTypeIcon = replyTypeIcon;
        this.replyTypeRoot = replyTypeRoot;
        this.replyTypeText = replyTypeText;
        this.replyUserHead = replyUserHead;
        this.replyUserInfo = replyUserInfo;
        this.replyUserName = replyUserName;
        this.replyUserReply = replyUserReply;
        this.resultClose = resultClose;
        this.resultReplyText = resultReplyText;
        this.resultReplyVoice = resultReplyVoice;
        this.resultReplyVoiceCountRoot = resultReplyVoiceCountRoot;
        this.resultReplyVoiceRoot = resultReplyVoiceRoot;
        this.resultReplyVoiceTips = resultReplyVoiceTips;
        this.resultReplyVoiceWayRoot = resultReplyVoiceWayRoot;
        this.resultReplyVoiceWayRoot2 = resultReplyVoiceWayRoot2;
        this.resultTitle = resultTitle;
        this.resultUserAge = resultUserAge;
        this.resultUserHead = resultUserHead;
        this.resultUserName = resultUserName;
        this.resultUserProfile = resultUserProfile;
        this.replyResultUserAge = replyResultUserAge;
        this.typeTextContent = typeTextContent;
        this.flyBoxTipGuideView = flyBoxTipGuideView;
        this.luckyCatCenterRoot = luckyCatCenterRoot;
        this.itemUserMsgText = itemUserMsgText;
        this.itemVoiceMsgAuditionIcon = itemVoiceMsgAuditionIcon;
        this.itemVoiceMsgAuditionAnim = itemVoiceMsgAuditionAnim;
        this.itemVoiceMsgText = itemVoiceMsgText;
        this.itemVoiceReplyAuditionIcon = itemVoiceReplyAuditionIcon;
        this.itemVoiceReplyAuditionAnim = itemVoiceReplyAuditionAnim;
        this.itemVoiceReplyTime = itemVoiceReplyTime;
        this.itemVoiceUserAuditionIcon = itemVoiceUserAuditionIcon;
        this.itemVoiceUserAuditionAnim = itemVoiceUserAuditionAnim;
        this.mimeTabUserIconDecoration = mimeTabUserIconDecoration;
        this.mimeTabUserIconDecorationShape = mimeTabUserIconDecorationShape;
        this.pickResultBoyLayout = pickResultBoyLayout;
        this.pickResultGirlLayout = pickResultGirlLayout;
        this.pickResultReplyContentArea = pickResultReplyContentArea;
        this.pickResultReplyEdit = pickResultReplyEdit;
        this.pickResultReplyMsgText = pickResultReplyMsgText;
        this.pickResultReplyCountText = pickResultReplyCountText;
        this.pickResultReplyVoiceLayout = pickResultReplyVoiceLayout;
        this.pickResultTextMsgText = pickResultTextMsgText;
        this.pickResultUserVoiceRoot = pickResultUserVoiceRoot;
        this.replyResultBoyLayout = replyResultBoyLayout;
        this.replyResultGirlLayout = replyResultGirlLayout;
    }

    /**
     * Returns the root with its concrete RelativeLayout type, so call sites need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Shortcut for a detached view: passes a null parent and false. The root then gets no layout
     * params from a parent and is not attached, so the caller must add it to a container itself.
     */
    @NonNull
    public static DriftPickUpResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to create layout params for the root even though
     * attaching is done separately. If attachToParent is true, parent must not be null, because
     * addView is called on it directly.
     */
    @NonNull
    public static DriftPickUpResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // False is passed even when attaching, because LayoutInflater returns the parent instead
        // of the inflated view when attachToRoot is true. Inflating detached keeps root pointing
        // at the layout's own top view, which is what bind expects.
        View root = inflater.inflate(R.layout.voice_dialog_layout_drift_pick_up_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains all 48 ids, whether it came from inflate or from
     * elsewhere. Lookups run in field order, and the first absent id ends the method with a
     * NullPointerException, leaving later ids unchecked. A view of the wrong class at an id throws
     * ClassCastException from its cast instead. rootView itself must be a RelativeLayout, but that
     * is checked only by the cast in the final constructor call.
     */
    @NonNull
    public static DriftPickUpResultBinding bind(@NonNull View rootView) {
        // Shared by all the checks. It is assigned only inside a failing branch, just before the
        // throw, so it never carries a value from one check to the next.
        String name;

        // findViewById searches rootView and all its descendants and returns the first match in
        // its depth-first walk, so if an id appears twice in the tree, only that first match is
        // bound.
        View commentRed = rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_comment_red);
        if (commentRed == null) {
            // The exception message is built from two StringDecoder.decode results, with the
            // second appended to the first by concat. The message is the only thing that reports
            // which lookup failed.
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // From here on, each lookup is cast to its field type before the null test. A null
        // reference passes a cast unchanged, so the null check after the cast still catches a
        // missing id.
        RelativeLayout commentLayout = (RelativeLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_comment_rl);
        if (commentLayout == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        ImageView replyTypeIcon = (ImageView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_type_iv);
        if (replyTypeIcon == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LinearLayout replyTypeRoot = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_type_root);
        if (replyTypeRoot == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        TextView replyTypeText = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_type_tv);
        if (replyTypeText == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        RoundRectImageView replyUserHead = (RoundRectImageView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_user_head);
        if (replyUserHead == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LinearLayout replyUserInfo = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_user_info);
        if (replyUserInfo == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        TextView replyUserName = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_user_name);
        if (replyUserName == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        RelativeLayout replyUserReply = (RelativeLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_user_reply);
        if (replyUserReply == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // Only the reference is taken here; bind attaches no click listener, so any click handling
        // must be added by whoever creates the binding.
        ImageView resultClose = (ImageView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_close);
        if (resultClose == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        TextView resultReplyText = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_text);
        if (resultReplyText == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        TextView resultReplyVoice = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice);
        if (resultReplyVoice == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LinearLayout resultReplyVoiceCountRoot = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_count_root);
        if (resultReplyVoiceCountRoot == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // If the layout uses another class at this id, the ClassCastException is thrown here,
        // before any later id is looked up.
        LongClickButton resultReplyVoiceRoot = (LongClickButton) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_root);
        if (resultReplyVoiceRoot == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        TextView resultReplyVoiceTips = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_tips);
        if (resultReplyVoiceTips == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LinearLayout resultReplyVoiceWayRoot = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_way_root);
        if (resultReplyVoiceWayRoot == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LinearLayout resultReplyVoiceWayRoot2 = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_way_root2);
        if (resultReplyVoiceWayRoot2 == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        TextView resultTitle = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_title_tv);
        if (resultTitle == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        TextView resultUserAge = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_user_age);
        if (resultUserAge == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        ImageView resultUserHead = (ImageView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_user_head);
        if (resultUserHead == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        TextView resultUserName = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_user_name);
        if (resultUserName == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LinearLayout resultUserProfile = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_user_profile);
        if (resultUserProfile == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // A different id family, reply_result instead of pick_result, but checked in the same
        // sequence. A missing id here stops bind after 22 successful lookups.
        TextView replyResultUserAge = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_reply_result_user_age);
        if (replyResultUserAge == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LinearLayout typeTextContent = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_content);
        if (typeTextContent == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // The cast succeeds only if the view at this id is a VoiceVipGuideView.
        VoiceVipGuideView flyBoxTipGuideView = (VoiceVipGuideView) rootView.findViewById(R.id.voice_dialog_fly_box_tip_guide_view);
        if (flyBoxTipGuideView == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LinearLayout luckyCatCenterRoot = (LinearLayout) rootView.findViewById(R.id.voice_dialog_lucky_cat_center_root);
        if (luckyCatCenterRoot == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // The voice_item ids start here. They are found by the same search of rootView, so those
        // views must be inside this inflated tree, not only in some other layout.
        TextView itemUserMsgText = (TextView) rootView.findViewById(R.id.voice_item_drift_comment_user_msg_tv);
        if (itemUserMsgText == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        ImageView itemVoiceMsgAuditionIcon = (ImageView) rootView.findViewById(R.id.voice_item_drift_comment_voice_msg_audition_iv);
        if (itemVoiceMsgAuditionIcon == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // Lottie lookup. As with the two other animation views below, a wrong class here ends bind
        // with ClassCastException rather than NullPointerException.
        LottieAnimationView itemVoiceMsgAuditionAnim = (LottieAnimationView) rootView.findViewById(R.id.voice_item_drift_comment_voice_msg_audition_lt);
        if (itemVoiceMsgAuditionAnim == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        TextView itemVoiceMsgText = (TextView) rootView.findViewById(R.id.voice_item_drift_comment_voice_msg_tv);
        if (itemVoiceMsgText == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        ImageView itemVoiceReplyAuditionIcon = (ImageView) rootView.findViewById(R.id.voice_item_drift_voice_reply_msg_audition_iv);
        if (itemVoiceReplyAuditionIcon == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LottieAnimationView itemVoiceReplyAuditionAnim = (LottieAnimationView) rootView.findViewById(R.id.voice_item_drift_voice_reply_msg_audition_lt);
        if (itemVoiceReplyAuditionAnim == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // Only the reference is stored; bind sets no text, so any content shown in this view comes
        // from the caller.
        TextView itemVoiceReplyTime = (TextView) rootView.findViewById(R.id.voice_item_drift_voice_reply_msg_record_tv_time);
        if (itemVoiceReplyTime == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        ImageView itemVoiceUserAuditionIcon = (ImageView) rootView.findViewById(R.id.voice_item_drift_voice_user_msg_audition_iv);
        if (itemVoiceUserAuditionIcon == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LottieAnimationView itemVoiceUserAuditionAnim = (LottieAnimationView) rootView.findViewById(R.id.voice_item_drift_voice_user_msg_audition_lt);
        if (itemVoiceUserAuditionAnim == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // The mime_tab decoration lookups run in the same chain, so a layout that leaves them out
        // stops bind here even though every drift_bottle id before them was found.
        ImageView mimeTabUserIconDecoration = (ImageView) rootView.findViewById(R.id.voice_mime_tab_msg_user_icon_decoration);
        if (mimeTabUserIconDecoration == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        RelativeLayout mimeTabUserIconDecorationShape = (RelativeLayout) rootView.findViewById(R.id.voice_mime_tab_msg_user_icon_decoration_shape);
        if (mimeTabUserIconDecorationShape == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // The boy and girl layouts are looked up one after the other; if the first is missing,
        // bind throws before it checks whether the second exists.
        RelativeLayout pickResultBoyLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_boy_rl);
        if (pickResultBoyLayout == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        RelativeLayout pickResultGirlLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_girl_rl);
        if (pickResultGirlLayout == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        RelativeLayout pickResultReplyContentArea = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_content_area_rl);
        if (pickResultReplyContentArea == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // The cast requires an EditText or a subclass, so replacing it in the layout with a plain
        // TextView breaks bind here.
        EditText pickResultReplyEdit = (EditText) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_et);
        if (pickResultReplyEdit == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LetterSpacingTextView pickResultReplyMsgText = (LetterSpacingTextView) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_msg_tv);
        if (pickResultReplyMsgText == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // Only stored, not updated; bind does not connect this count view to the EditText above,
        // so keeping the two in step is left to the caller.
        TextView pickResultReplyCountText = (TextView) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_tv_count);
        if (pickResultReplyCountText == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        RelativeLayout pickResultReplyVoiceLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_voice_rl);
        if (pickResultReplyVoiceLayout == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        LetterSpacingTextView pickResultTextMsgText = (LetterSpacingTextView) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_text_msg_tv);
        if (pickResultTextMsgText == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        RelativeLayout pickResultUserVoiceRoot = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_user_voice_root);
        if (pickResultUserVoiceRoot == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        RelativeLayout replyResultBoyLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_reply_result_boy_rl);
        if (replyResultBoyLayout == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // Last check: reaching the next statement means all 48 children were found and each passed
        // its cast.
        RelativeLayout replyResultGirlLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_reply_result_girl_rl);
        if (replyResultGirlLayout == null) {
            name = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(name));
        }
        // rootView is cast to RelativeLayout only here, after every child lookup has run, so a
        // root of another type fails with ClassCastException at the end rather than at the start.
        // The argument order must match the constructor's parameter list exactly.
        return new DriftPickUpResultBinding((RelativeLayout) rootView, commentRed, commentLayout, replyTypeIcon,
                replyTypeRoot, replyTypeText, replyUserHead, replyUserInfo, replyUserName, replyUserReply, resultClose,
                resultReplyText, resultReplyVoice, resultReplyVoiceCountRoot, resultReplyVoiceRoot, resultReplyVoiceTips,
                resultReplyVoiceWayRoot, resultReplyVoiceWayRoot2, resultTitle, resultUserAge, resultUserHead, resultUserName,
                resultUserProfile, replyResultUserAge, typeTextContent, flyBoxTipGuideView, luckyCatCenterRoot,
                itemUserMsgText, itemVoiceMsgAuditionIcon, itemVoiceMsgAuditionAnim, itemVoiceMsgText, itemVoiceReplyAuditionIcon,
                itemVoiceReplyAuditionAnim, itemVoiceReplyTime, itemVoiceUserAuditionIcon, itemVoiceUserAuditionAnim,
                mimeTabUserIconDecoration, mimeTabUserIconDecorationShape, pickResultBoyLayout, pickResultGirlLayout,
                pickResultReplyContentArea, pickResultReplyEdit, pickResultReplyMsgText, pickResultReplyCountText,
                pickResultReplyVoiceLayout, pickResultTextMsgText, pickResultUserVoiceRoot, replyResultBoyLayout,
                replyResultGirlLayout);
    }
}
