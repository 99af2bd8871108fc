/*
 * Binds the views of MineFragment's layout into its fields by id when constructed, and sets those
 * fields back to null in unbind, following the ButterKnife binding pattern. The constructor must
 * run with the inflated layout as source before the fragment touches any of these fields, and
 * unbind may be called only once per instance. The constructor and unbind cover the same field
 * set, so adding a bound view to the fragment means adding a line to both methods.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LuckyDrawPhoneSignView;
import com.obrozo.active.ui.ToggleButton;
import com.seltalia.coin.view.RedBubbleView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null afterwards marks the binding as
     * released.
     */
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call looks up the id under source and casts to the given
        // class, throwing an exception if the view is absent or of another type; the constructor
        // therefore stops at the first missing id and leaves later fields unset.
        target.rlMsgUser = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.rlMsgAuthor = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_author_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.rlMineVoice = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_mine_voice_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.rlCollectionVoice = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_collection_voice_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.rlDelayPlay = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_delay_play_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.rlVoiceChangeVolume = Utils.findRequiredViewAsType(source, R.id.voice_mime_voice_change_volume_rl, StringFogHelper.encode(""), RelativeLayout.class);
        // Bound as the ToggleButton from com.obrozo.active.ui, not an Android framework class, so
        // the layout must inflate that class or a subclass for this id.
        target.ivFloatWindowToggle = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_float_window_iv, StringFogHelper.encode(""), ToggleButton.class);
        target.rlCheckUpdate = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_check_update_rl, StringFogHelper.encode(""), RelativeLayout.class);
        // The class argument, not the id or field name, fixes the type: this id ends in rl yet is
        // cast to LinearLayout.
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_help_rl, StringFogHelper.encode(""), LinearLayout.class);
        target.mRlSetting = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_more_setting_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_icon, StringFogHelper.encode(""), ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_name, StringFogHelper.encode(""), TextView.class);
        target.userId = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_id, StringFogHelper.encode(""), TextView.class);
        target.mTvUserUnlockChance = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_unlock_chance, StringFogHelper.encode(""), TextView.class);
        // Uses findRequiredView without a class argument, so mViewRedDot accepts any View and no
        // cast can fail here.
        target.mViewRedDot = Utils.findRequiredView(source, R.id.voice_mime_tab_msg_user_red_dot, StringFogHelper.encode(""));
        target.iStyleEToggle = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_style_exchange_iv, StringFogHelper.encode(""), ToggleButton.class);
        target.mTvStyleNameDesc = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_style_name_desc_tv, StringFogHelper.encode(""), TextView.class);
        // gameLl is cast to RelativeLayout, so the field in MineFragment must be declared as
        // RelativeLayout or a supertype for this assignment to compile; scoreLl below is a
        // LinearLayout.
        target.gameLl = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_game_ll, StringFogHelper.encode(""), RelativeLayout.class);
        target.scoreLl = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_score_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.llRecordWay = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_record_way_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.ivVipIconDecoration = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_icon_decoration, StringFogHelper.encode(""), ImageView.class);
        target.rlVipIconShape = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_icon_decoration_shape, StringFogHelper.encode(""), RelativeLayout.class);
        target.tvVipState = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_user_vip_state_tv, StringFogHelper.encode(""), TextView.class);
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.voice_mine_user_info_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.tvVipFunctionCount = Utils.findRequiredViewAsType(source, R.id.voice_mime_vip_function_count_tv, StringFogHelper.encode(""), TextView.class);
        target.tvVipTrigger = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_vip_trigger_tv, StringFogHelper.encode(""), TextView.class);
        target.tvVipExpireTime = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_vip_expire_time_tv, StringFogHelper.encode(""), TextView.class);
        // Bound as a RecyclerView, while the root id on the next line is cast to LinearLayout.
        target.rlVipFunctionList = Utils.findRequiredViewAsType(source, R.id.voice_mime_vip_function_list_rl, StringFogHelper.encode(""), RecyclerView.class);
        target.llVipFunctionRoot = Utils.findRequiredViewAsType(source, R.id.voice_mime_vip_function_list_root_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.tvFloatWindowHelp = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_float_window_help_tv, StringFogHelper.encode(""), TextView.class);
        target.tvQQHelp = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_qq_help_tv, StringFogHelper.encode(""), TextView.class);
        target.tvWxHelp = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_wx_help_tv, StringFogHelper.encode(""), TextView.class);
        target.llQQHelp = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_qq_help_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.llWxHelp = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_wx_help_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.llQQContact = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_contact_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.llWXContact = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_contact_wx_ll, StringFogHelper.encode(""), LinearLayout.class);
        target.tvLuckyDrawSign = Utils.findRequiredViewAsType(source, R.id.voice_fragment_mine_lucky_draw_sign_tv, StringFogHelper.encode(""), TextView.class);
        target.llLuckyDrawSignRoot = Utils.findRequiredViewAsType(source, R.id.voice_fragment_mine_lucky_draw_sign_root_ll, StringFogHelper.encode(""), LinearLayout.class);
        // Custom views from this app's widget package and, at the end, from com.seltalia.coin.view
        // are cast like the framework views, so the layout must inflate those exact classes or
        // subclasses.
        target.phoneSignView = Utils.findRequiredViewAsType(source, R.id.voice_fragment_mine_lucky_cat_sign_view, StringFogHelper.encode(""), LuckyDrawPhoneSignView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.voice_fragment_mine_ad_container_rl, StringFogHelper.encode(""), RelativeLayout.class);
        target.ivGameView = Utils.findRequiredViewAsType(source, R.id.voice_fragment_mine_ad_container_ad_game_iv, StringFogHelper.encode(""), ImageView.class);
        target.redBubbleView = Utils.findRequiredViewAsType(source, R.id.voice_frag_mine_earn_red_bubble_view, StringFogHelper.encode(""), RedBubbleView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
        // Cleared before the fields so the guard above trips on any later call, while the local
        // copy is still used below.
        this.target = null;

        // Nulling every field drops the fragment's hold on views from the old layout; code in
        // MineFragment that runs after unbind sees null in each of them.
        target.rlMsgUser = null;
        target.rlMsgAuthor = null;
        target.rlMineVoice = null;
        target.rlCollectionVoice = null;
        target.rlDelayPlay = null;
        target.rlVoiceChangeVolume = null;
        target.ivFloatWindowToggle = null;
        target.rlCheckUpdate = null;
        target.llHelp = null;
        target.mRlSetting = null;
        target.userIcon = null;
        target.userName = null;
        target.userId = null;
        target.mTvUserUnlockChance = null;
        target.mViewRedDot = null;
        target.iStyleEToggle = null;
        target.mTvStyleNameDesc = null;
        target.gameLl = null;
        target.scoreLl = null;
        target.llRecordWay = null;
        target.ivVipIconDecoration = null;
        target.rlVipIconShape = null;
        target.tvVipState = null;
        target.rlUserInfo = null;
        target.tvVipFunctionCount = null;
        target.tvVipTrigger = null;
        target.tvVipExpireTime = null;
        target.rlVipFunctionList = null;
        target.llVipFunctionRoot = null;
        target.tvFloatWindowHelp = null;
        target.tvQQHelp = null;
        target.tvWxHelp = null;
        target.llQQHelp = null;
        target.llWxHelp = null;
        target.llQQContact = null;
        target.llWXContact = null;
        target.tvLuckyDrawSign = null;
        target.llLuckyDrawSignRoot = null;
        target.phoneSignView = null;
        target.adContainer = null;
        target.ivGameView = null;
        target.redBubbleView = null;
    }
}
