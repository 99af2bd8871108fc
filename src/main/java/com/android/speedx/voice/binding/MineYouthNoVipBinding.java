/*
 * Binds the views of the voice_fragment_layout_mine_youth_no_vip layout to typed fields so callers
 * can reach each child without their own lookups. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, then hands it to bind. bind looks up 53 child ids
 * under the root in a fixed order. Only if every lookup finds a view does it cast the root to
 * ScrollView and pass everything to the private constructor. The first id that finds nothing stops
 * the lookups and ends in a NullPointerException, so a binding exists only when all its views were
 * found, and its final fields never change afterwards.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LuckyDrawPhoneSignView;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;
import com.obrozo.active.ui.ToggleButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.seltalia.coin.view.RedBubbleView;

/**
 * The {@link ViewBinding} for {@code voice_fragment_layout_mine_youth_no_vip.xml}.
 */
public final class MineYouthNoVipBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot and getRootScrollView; it
     * is the same object that was passed to bind, cast to ScrollView there.
     */
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * This and every public field below is final and set once by the constructor; bind constructs
     * only after each lookup returned non-null, so a binding made through bind never holds null in
     * any of them.
     */
    @NonNull
    public final RedBubbleView earnRedBubbleView;
    @NonNull
    public final ImageView adGameIcon;
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final LuckyDrawPhoneSignView luckyCatSignView;
    @NonNull
    public final LinearLayout luckyDrawSignRoot;
    @NonNull
    public final TextView luckyDrawSignText;
    @NonNull
    public final RelativeLayout checkUpdateLayout;
    @NonNull
    public final ImageView collectionVoiceIcon;
    @NonNull
    public final RelativeLayout collectionVoiceLayout;
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final LinearLayout contactWxLayout;
    @NonNull
    public final ImageView delayPlayIcon;
    @NonNull
    public final RelativeLayout delayPlayLayout;
    @NonNull
    public final TextView floatWindowHelpText;
    /**
     * ToggleButton here is the imported type, not the framework's android.widget.ToggleButton; the
     * lookup in bind requires the view at its id to be that imported class or a subclass.
     */
    @NonNull
    public final ToggleButton floatWindowToggle;
    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final RelativeLayout gameLayout;
    @NonNull
    public final LinearLayout helpLayout;
    @NonNull
    public final ImageView mineVoiceIcon;
    @NonNull
    public final RelativeLayout mineVoiceLayout;
    @NonNull
    public final RelativeLayout moreSettingLayout;
    @NonNull
    public final ImageView msgAuthorIcon;
    @NonNull
    public final RelativeLayout msgAuthorLayout;
    @NonNull
    public final ImageView msgSettingIcon;
    @NonNull
    public final RoundRectImageView userIcon;
    @NonNull
    public final ImageView userIconDecoration;
    @NonNull
    public final RelativeLayout userIconDecorationShape;
    @NonNull
    public final TextView userIdText;
    @NonNull
    public final ImageView userAvatar;
    @NonNull
    public final TextView userNameText;
    /**
     * Declared as plain View, so bind accepts any view class at its id and checks only that the
     * view is present.
     */
    @NonNull
    public final View userRedDot;
    @NonNull
    public final RelativeLayout userLayout;
    @NonNull
    public final RelativeLayout userRootLayout;
    @NonNull
    public final TextView userUnlockChanceText;
    @NonNull
    public final LinearLayout qqHelpLayout;
    @NonNull
    public final TextView qqHelpText;
    @NonNull
    public final LinearLayout recordWayLayout;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final ToggleButton styleExchangeToggle;
    @NonNull
    public final TextView styleNameDescText;
    @NonNull
    public final ImageView updateIcon;
    @NonNull
    public final TextView vipStateText;
    @NonNull
    public final TextView vipExpireTimeText;
    @NonNull
    public final TextView vipTriggerText;
    @NonNull
    public final LinearLayout wxHelpLayout;
    @NonNull
    public final TextView wxHelpText;
    @NonNull
    public final TextView vipFunctionCountText;
    /**
     * bind only looks this list up and stores it as found; nothing in this class attaches an
     * adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView vipFunctionList;
    @NonNull
    public final LinearLayout vipFunctionListRoot;
    @NonNull
    public final ImageView voiceChangeVolumeIcon;
    @NonNull
    public final RelativeLayout voiceChangeVolumeLayout;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final ShimmerFrameLayout userInfoShimmer;

    /**
     * Private, so bind is the only path that creates a binding. Arguments are positional and many
     * share a type, such as ImageView and RelativeLayout, so swapping two same-typed arguments
     * here or in bind still compiles and silently wires a field to the wrong view. Keep the
     * parameter order, the assignments below and the argument list in bind aligned.
     */
    private MineYouthNoVipBinding(@NonNull ScrollView rootView,
            @NonNull RedBubbleView earnRedBubbleView, @NonNull ImageView adGameIcon,
            @NonNull RelativeLayout adContainer, @NonNull LuckyDrawPhoneSignView luckyCatSignView,
            @NonNull LinearLayout luckyDrawSignRoot, @NonNull TextView luckyDrawSignText,
            @NonNull RelativeLayout checkUpdateLayout, @NonNull ImageView collectionVoiceIcon,
            @NonNull RelativeLayout collectionVoiceLayout, @NonNull LinearLayout contactLayout,
            @NonNull LinearLayout contactWxLayout, @NonNull ImageView delayPlayIcon,
            @NonNull RelativeLayout delayPlayLayout, @NonNull TextView floatWindowHelpText,
            @NonNull ToggleButton floatWindowToggle, @NonNull ImageView gameIcon,
            @NonNull RelativeLayout gameLayout, @NonNull LinearLayout helpLayout,
            @NonNull ImageView mineVoiceIcon, @NonNull RelativeLayout mineVoiceLayout,
            @NonNull RelativeLayout moreSettingLayout, @NonNull ImageView msgAuthorIcon,
            @NonNull RelativeLayout msgAuthorLayout, @NonNull ImageView msgSettingIcon,
            @NonNull RoundRectImageView userIcon, @NonNull ImageView userIconDecoration,
            @NonNull RelativeLayout userIconDecorationShape, @NonNull TextView userIdText,
            @NonNull ImageView userAvatar, @NonNull TextView userNameText,
            @NonNull View userRedDot, @NonNull RelativeLayout userLayout,
            @NonNull RelativeLayout userRootLayout, @NonNull TextView userUnlockChanceText,
            @NonNull LinearLayout qqHelpLayout, @NonNull TextView qqHelpText,
            @NonNull LinearLayout recordWayLayout, @NonNull LinearLayout scoreLayout,
            @NonNull ToggleButton styleExchangeToggle, @NonNull TextView styleNameDescText,
            @NonNull ImageView updateIcon, @NonNull TextView vipStateText,
            @NonNull TextView vipExpireTimeText, @NonNull TextView vipTriggerText,
            @NonNull LinearLayout wxHelpLayout, @NonNull TextView wxHelpText,
            @NonNull TextView vipFunctionCountText, @NonNull RecyclerView vipFunctionList,
            @NonNull LinearLayout vipFunctionListRoot, @NonNull ImageView voiceChangeVolumeIcon,
            @NonNull RelativeLayout voiceChangeVolumeLayout,
            @NonNull RelativeLayout userInfoLayout,
            @NonNull ShimmerFrameLayout userInfoShimmer) {
        // The @NonNull annotations do no runtime check; the non-null guarantee for every field
        // comes from the null checks in bind that run before this constructor is called.
        this.rootScrollView = rootView;
        this.earnRedBubbleView = earnRedBubbleView;
        this.adGameIcon = adGameIcon;
        this.adContainer = adContainer;
        this.luckyCatSignView = luckyCatSignView;
        this.luckyDrawSignRoot = luckyDrawSignRoot;
        this.luckyDrawSignText = luckyDrawSignText;
        this.checkUpdateLayout = checkUpdateLayout;
        this.collectionVoiceIcon = collectionVoiceIcon;
        this.collectionVoiceLayout = collectionVoiceLayout;
        this.contactLayout = contactLayout;
        this.contactWxLayout = contactWxLayout;
        this.delayPlayIcon = delayPlayIcon;
        this.delayPlayLayout = delayPlayLayout;
        this.floatWindowHelpText = floatWindowHelpText;
        this.floatWindowToggle = floatWindowToggle;
        this.gameIcon = gameIcon;
        this.gameLayout = gameLayout;
        this.helpLayout = helpLayout;
        this.mineVoiceIcon = mineVoiceIcon;
        this.mineVoiceLayout = mineVoiceLayout;
        this.moreSettingLayout = moreSettingLayout;
        this.msgAuthorIcon = msgAuthorIcon;
        this.msgAuthorLayout = msgAuthorLayout;
        this.msgSettingIcon = msgSettingIcon;
        this.userIcon = userIcon;
        this.userIconDecoration = userIconDecoration;
        this.userIconDecorationShape = userIconDecorationShape;
        this.userIdText = userIdText;
        this.userAvatar = userAvatar;
        this.userNameText = userNameText;
        this.userRedDot = userRedDot;
        this.userLayout = userLayout;
        this.userRootLayout = userRootLayout;
        this.userUnlockChanceText = userUnlockChanceText;
        this.qqHelpLayout = qqHelpLayout;
        this.qqHelpText = qqHelpText;
        this.recordWayLayout = recordWayLayout;
        this.scoreLayout = scoreLayout;
        this.styleExchangeToggle = styleExchangeToggle;
        this.styleNameDescText = styleNameDescText;
        this.updateIcon = updateIcon;
        this.vipStateText = vipStateText;
        this.vipExpireTimeText = vipExpireTimeText;
        this.vipTriggerText = vipTriggerText;
        this.wxHelpLayout = wxHelpLayout;
        this.wxHelpText = wxHelpText;
        this.vipFunctionCountText = vipFunctionCountText;
        this.vipFunctionList = vipFunctionList;
        this.vipFunctionListRoot = vipFunctionListRoot;
        this.voiceChangeVolumeIcon = voiceChangeVolumeIcon;
        this.voiceChangeVolumeLayout = voiceChangeVolumeLayout;
        this.userInfoLayout = userInfoLayout;
        this.userInfoShimmer = userInfoShimmer;
    }

    /**
     * Satisfies ViewBinding by returning the same object as getRootScrollView, widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootScrollView;
    }

    /**
     * Typed accessor for callers that need ScrollView methods without casting the result of
     * getRoot.
     */
    @NonNull
    public ScrollView getRootScrollView() {
        return rootScrollView;
    }

    /**
     * Delegates with a null parent and no attach, so the inflater generates no parent layout
     * params for the root; a caller that adds the root to a container later supplies its own.
     */
    @NonNull
    public static MineYouthNoVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, it supplies the layout params for the root even if attachToParent
     * is false; passing attachToParent as true requires a non-null parent, because addView is
     * called on it.
     */
    @NonNull
    public static MineYouthNoVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the inflated root
        // itself rather than the parent; bind needs that root, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.voice_fragment_layout_mine_youth_no_vip, parent, false);
        if (attachToParent) {
            // Attachment happens before bind runs, so if bind throws, the inflated tree is left
            // attached to parent.
            parent.addView(root);
        }
        // Any missing child id surfaces here as the NullPointerException from bind, passed
        // unchanged to the caller.
        return bind(root);
    }

    /**
     * Checks the tree in the same order as the fields. Worked case: if voice_mime_tab_game_iv is
     * absent, the first fifteen lookups succeed and the sixteenth returns null. missingName is
     * then set, and the break leaves the labeled block. The remaining thirty-seven lookups never
     * run, and the method throws instead of returning.
     */
    @NonNull
    public static MineYouthNoVipBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so at a break it holds the resource id of the lookup
        // that failed.
        int id;
        // Java's definite-assignment rule accepts its use after the block because every break sets
        // it first, and the only other way out of the block is the return.
        String missingName;
        // A labeled block used as a forward jump: break missingId skips the rest of the lookups
        // and the constructor call, and lands at the exception code after the block.
        missingId: {
            id = R.id.voice_frag_mine_earn_red_bubble_view;
            // findViewById searches rootView and all its descendants, rootView included, and
            // returns the first match. The generic result is cast to the variable's type at this
            // assignment, so a view of another class throws ClassCastException here and never
            // reaches the null check.
            RedBubbleView earnRedBubbleView = rootView.findViewById(id);
            if (earnRedBubbleView == null) {
                // Each failure branch records a name through StringFogHelper.encode before
                // breaking; the value returned here becomes part of the exception message.
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_fragment_mine_ad_container_ad_game_iv;
            ImageView adGameIcon = rootView.findViewById(id);
            if (adGameIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_fragment_mine_ad_container_rl;
            RelativeLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_fragment_mine_lucky_cat_sign_view;
            LuckyDrawPhoneSignView luckyCatSignView = rootView.findViewById(id);
            if (luckyCatSignView == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            // Every lookup searches from rootView, not from a container found earlier. Moving a
            // view under a different parent in the layout does not change how bind finds it, and
            // if an id appears twice, the first match found in the search wins.
            id = R.id.voice_fragment_mine_lucky_draw_sign_root_ll;
            LinearLayout luckyDrawSignRoot = rootView.findViewById(id);
            if (luckyDrawSignRoot == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_fragment_mine_lucky_draw_sign_tv;
            TextView luckyDrawSignText = rootView.findViewById(id);
            if (luckyDrawSignText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_check_update_rl;
            RelativeLayout checkUpdateLayout = rootView.findViewById(id);
            if (checkUpdateLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_collection_voice_iv;
            ImageView collectionVoiceIcon = rootView.findViewById(id);
            if (collectionVoiceIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_collection_voice_rl;
            RelativeLayout collectionVoiceLayout = rootView.findViewById(id);
            if (collectionVoiceLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_contact_ll;
            LinearLayout contactLayout = rootView.findViewById(id);
            if (contactLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_contact_wx_ll;
            LinearLayout contactWxLayout = rootView.findViewById(id);
            if (contactWxLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_delay_play_iv;
            ImageView delayPlayIcon = rootView.findViewById(id);
            if (delayPlayIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_delay_play_rl;
            RelativeLayout delayPlayLayout = rootView.findViewById(id);
            if (delayPlayLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_float_window_help_tv;
            TextView floatWindowHelpText = rootView.findViewById(id);
            if (floatWindowHelpText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_float_window_iv;
            ToggleButton floatWindowToggle = rootView.findViewById(id);
            if (floatWindowToggle == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_game_iv;
            ImageView gameIcon = rootView.findViewById(id);
            if (gameIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            // The sequence of lookups here, not the order of views in the layout, decides which
            // missing view is reported when several are absent.
            id = R.id.voice_mime_tab_game_ll;
            RelativeLayout gameLayout = rootView.findViewById(id);
            if (gameLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_help_rl;
            LinearLayout helpLayout = rootView.findViewById(id);
            if (helpLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_mine_voice_iv;
            ImageView mineVoiceIcon = rootView.findViewById(id);
            if (mineVoiceIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_mine_voice_rl;
            RelativeLayout mineVoiceLayout = rootView.findViewById(id);
            if (mineVoiceLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_more_setting_rl;
            RelativeLayout moreSettingLayout = rootView.findViewById(id);
            if (moreSettingLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_author_iv;
            ImageView msgAuthorIcon = rootView.findViewById(id);
            if (msgAuthorIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_author_rl;
            RelativeLayout msgAuthorLayout = rootView.findViewById(id);
            if (msgAuthorLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_setting;
            ImageView msgSettingIcon = rootView.findViewById(id);
            if (msgSettingIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            // As with every typed lookup, the view at this id must be a RoundRectImageView or a
            // subclass, or the assignment throws ClassCastException.
            id = R.id.voice_mime_tab_msg_user_icon;
            RoundRectImageView userIcon = rootView.findViewById(id);
            if (userIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_icon_decoration;
            ImageView userIconDecoration = rootView.findViewById(id);
            if (userIconDecoration == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_icon_decoration_shape;
            RelativeLayout userIconDecorationShape = rootView.findViewById(id);
            if (userIconDecorationShape == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_id;
            TextView userIdText = rootView.findViewById(id);
            if (userIdText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_iv;
            ImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_name;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_red_dot;
            // Assigned to View, so no cast can fail here; only a null result stops the bind at
            // this step.
            View userRedDot = rootView.findViewById(id);
            if (userRedDot == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_rl;
            RelativeLayout userLayout = rootView.findViewById(id);
            if (userLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_root_iv;
            // Assigned to RelativeLayout, so whatever sits at this id must be a RelativeLayout or
            // a subclass.
            RelativeLayout userRootLayout = rootView.findViewById(id);
            if (userRootLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_unlock_chance;
            TextView userUnlockChanceText = rootView.findViewById(id);
            if (userUnlockChanceText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_qq_help_ll;
            LinearLayout qqHelpLayout = rootView.findViewById(id);
            if (qqHelpLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_qq_help_tv;
            TextView qqHelpText = rootView.findViewById(id);
            if (qqHelpText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_record_way_ll;
            LinearLayout recordWayLayout = rootView.findViewById(id);
            if (recordWayLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_score_ll;
            LinearLayout scoreLayout = rootView.findViewById(id);
            if (scoreLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            // Same imported ToggleButton type as the float window toggle; both lookups apply the
            // same class requirement.
            id = R.id.voice_mime_tab_style_exchange_iv;
            ToggleButton styleExchangeToggle = rootView.findViewById(id);
            if (styleExchangeToggle == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_style_name_desc_tv;
            TextView styleNameDescText = rootView.findViewById(id);
            if (styleNameDescText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_update_iv;
            ImageView updateIcon = rootView.findViewById(id);
            if (updateIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_user_vip_state_tv;
            TextView vipStateText = rootView.findViewById(id);
            if (vipStateText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_vip_expire_time_tv;
            TextView vipExpireTimeText = rootView.findViewById(id);
            if (vipExpireTimeText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_vip_trigger_tv;
            TextView vipTriggerText = rootView.findViewById(id);
            if (vipTriggerText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_wx_help_ll;
            LinearLayout wxHelpLayout = rootView.findViewById(id);
            if (wxHelpLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_tab_wx_help_tv;
            TextView wxHelpText = rootView.findViewById(id);
            if (wxHelpText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_vip_function_count_tv;
            TextView vipFunctionCountText = rootView.findViewById(id);
            if (vipFunctionCountText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_vip_function_list_rl;
            RecyclerView vipFunctionList = rootView.findViewById(id);
            if (vipFunctionList == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_vip_function_list_root_ll;
            LinearLayout vipFunctionListRoot = rootView.findViewById(id);
            if (vipFunctionListRoot == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_voice_change_volume_iv;
            ImageView voiceChangeVolumeIcon = rootView.findViewById(id);
            if (voiceChangeVolumeIcon == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mime_voice_change_volume_rl;
            RelativeLayout voiceChangeVolumeLayout = rootView.findViewById(id);
            if (voiceChangeVolumeLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mine_user_info_rl;
            RelativeLayout userInfoLayout = rootView.findViewById(id);
            if (userInfoLayout == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_mine_user_info_smer;
            // Last lookup; getting past this check means all fifty-three children were found.
            ShimmerFrameLayout userInfoShimmer = rootView.findViewById(id);
            if (userInfoShimmer == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            // The ScrollView cast happens only here, after every child was found, so a root of
            // another class throws ClassCastException rather than taking the NullPointerException
            // path. Arguments must stay in constructor parameter order.
            return new MineYouthNoVipBinding((ScrollView) rootView, earnRedBubbleView, adGameIcon,
                    adContainer, luckyCatSignView, luckyDrawSignRoot, luckyDrawSignText,
                    checkUpdateLayout, collectionVoiceIcon, collectionVoiceLayout, contactLayout,
                    contactWxLayout, delayPlayIcon, delayPlayLayout, floatWindowHelpText,
                    floatWindowToggle, gameIcon, gameLayout, helpLayout, mineVoiceIcon,
                    mineVoiceLayout, moreSettingLayout, msgAuthorIcon, msgAuthorLayout,
                    msgSettingIcon, userIcon, userIconDecoration, userIconDecorationShape,
                    userIdText, userAvatar, userNameText, userRedDot, userLayout, userRootLayout,
                    userUnlockChanceText, qqHelpLayout, qqHelpText, recordWayLayout, scoreLayout,
                    styleExchangeToggle, styleNameDescText, updateIcon, vipStateText,
                    vipExpireTimeText, vipTriggerText, wxHelpLayout, wxHelpText, vipFunctionCountText,
                    vipFunctionList, vipFunctionListRoot, voiceChangeVolumeIcon, voiceChangeVolumeLayout,
                    userInfoLayout, userInfoShimmer);
        }
        // Reached only through a break, with missingName set by the branch that failed; the
        // message joins what StringFogHelper.encode returns here with that recorded name, in that
        // order.
        String missingId = StringFogHelper.encode("").concat(missingName);
        // NullPointerException is unchecked, so neither bind nor inflate declares it; a caller
        // that wants to recover must catch it around the call to inflate or bind.
        throw new NullPointerException(missingId);
    }
}
