/*
 * Holds the views of the voice_fragment_layout_mine_jianyue layout: a ScrollView root plus many
 * child views, each found once by id and kept in a final public field. inflate builds the view
 * tree, can add it to a parent, and then passes the root to bind. bind can also be called on a
 * tree inflated elsewhere. It checks each id in sequence and either returns an instance with every
 * field filled or throws NullPointerException, so a binding that is returned never has a null
 * field. Nothing is cached or shared; each call builds a new object.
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
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.obrozo.active.ui.ToggleButton;

public final class MineTabBinding implements ViewBinding {
    /**
     * Top view of the layout. bind stores it after casting it to ScrollView, and getRoot returns
     * it, so this is the view a caller adds to a window or a parent.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Filled by bind from id voice_mime_tab_check_update_iv. Because bind assigns the found view
     * straight to this field's type, the layout element under that id must be an ImageView or a
     * subclass of it.
     */
    @NonNull
    public final ImageView voiceMimeTabCheckUpdateIv;

    /**
     * Filled from id voice_mime_tab_check_update_rl. Changing that element's class in the layout
     * requires changing this field's type too, or bind fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout voiceMimeTabCheckUpdateRl;

    @NonNull
    public final ImageView voiceMimeTabCollectionVoiceIv;

    @NonNull
    public final RelativeLayout voiceMimeTabCollectionVoiceRl;

    @NonNull
    public final ImageView voiceMimeTabDelayPlayIv;

    @NonNull
    public final RelativeLayout voiceMimeTabDelayPlayRl;

    /**
     * Typed as ToggleButton from com.obrozo.active.ui, so the element with id
     * voice_mime_tab_float_window_iv must be that class or a subclass of it; an ImageView there
     * would make bind throw ClassCastException.
     */
    @NonNull
    public final ToggleButton voiceMimeTabFloatWindowIv;

    /**
     * Declared as LinearLayout and filled from id voice_mime_tab_game_ll.
     */
    @NonNull
    public final LinearLayout voiceMimeTabGameLl;

    /**
     * Declared as LinearLayout and filled from id voice_mime_tab_help_rl, so the element under
     * that id must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout voiceMimeTabHelpRl;

    @NonNull
    public final ImageView voiceMimeTabMineVoiceIv;

    @NonNull
    public final RelativeLayout voiceMimeTabMineVoiceRl;

    @NonNull
    public final ImageView voiceMimeTabMoreSettingIv;

    @NonNull
    public final RelativeLayout voiceMimeTabMoreSettingRl;

    @NonNull
    public final ImageView voiceMimeTabMsgAuthorIv;

    @NonNull
    public final RelativeLayout voiceMimeTabMsgAuthorRl;

    /**
     * Filled from id voice_mime_tab_msg_user_icon. That id does not follow the field name, so
     * search for it by this id rather than by the field name.
     */
    @NonNull
    public final ImageView voiceMimeTabMsgUserIconIv;

    /**
     * Filled from id voice_mime_tab_msg_user_id. Any TextView subclass placed under that id also
     * satisfies bind.
     */
    @NonNull
    public final TextView voiceMimeTabMsgUserIdTv;

    @NonNull
    public final ImageView voiceMimeTabMsgUserIv;

    /**
     * Filled from id voice_mime_tab_msg_user_name, which is another id that differs from its field
     * name.
     */
    @NonNull
    public final TextView voiceMimeTabMsgUserNameTv;

    /**
     * Kept as a plain View, so any view class under id voice_mime_tab_msg_user_red_dot satisfies
     * bind; callers get only View methods unless they cast.
     */
    @NonNull
    public final View voiceMimeTabMsgUserRedDot;

    @NonNull
    public final RelativeLayout voiceMimeTabMsgUserRl;

    /**
     * A TextView filled from id voice_mime_tab_msg_user_unlock_chance.
     */
    @NonNull
    public final TextView voiceMimeTabMsgUserUnlockChance;

    @NonNull
    public final ImageView voiceMimeTabRecordVoiceWayIv;

    @NonNull
    public final RelativeLayout voiceMimeTabRecordVoiceWayRl;

    /**
     * Filled from id voice_mime_tab_record_way_ll. This is a separate view from the RelativeLayout
     * found under voice_mime_tab_record_voice_way_rl.
     */
    @NonNull
    public final LinearLayout voiceMimeTabRecordWayLl;

    @NonNull
    public final LinearLayout voiceMimeTabScoreLl;

    @NonNull
    public final ImageView voiceMimeTabShareIv;

    @NonNull
    public final RelativeLayout voiceMimeTabShareRl;

    /**
     * Another ToggleButton from com.obrozo.active.ui, filled from id
     * voice_mime_tab_style_exchange_iv; the same class rule applies as for the other toggle.
     */
    @NonNull
    public final ToggleButton voiceMimeTabStyleExchangeIv;

    @NonNull
    public final TextView voiceMimeTabStyleNameDescTv;

    @NonNull
    public final ImageView voiceMimeVoiceChangeVolumeIv;

    /**
     * The last view bind looks up, because bind checks ids in alphabetical order and
     * voice_mime_voice sorts after every voice_mime_tab id.
     */
    @NonNull
    public final RelativeLayout voiceMimeVoiceChangeVolumeRl;

    /**
     * Private, so instances come only from bind, which has already rejected every null lookup. The
     * constructor just assigns, and its parameter order must match the argument order in bind's
     * return statement.
     */
    private MineTabBinding(@NonNull ScrollView rootView, @NonNull ImageView voiceMimeTabCheckUpdateIv,
                           @NonNull RelativeLayout voiceMimeTabCheckUpdateRl,
                           @NonNull ImageView voiceMimeTabCollectionVoiceIv,
                           @NonNull RelativeLayout voiceMimeTabCollectionVoiceRl,
                           @NonNull ImageView voiceMimeTabDelayPlayIv,
                           @NonNull RelativeLayout voiceMimeTabDelayPlayRl,
                           @NonNull ToggleButton voiceMimeTabFloatWindowIv, @NonNull LinearLayout voiceMimeTabGameLl,
                           @NonNull LinearLayout voiceMimeTabHelpRl,
                           @NonNull ImageView voiceMimeTabMineVoiceIv,
                           @NonNull RelativeLayout voiceMimeTabMineVoiceRl,
                           @NonNull ImageView voiceMimeTabMoreSettingIv,
                           @NonNull RelativeLayout voiceMimeTabMoreSettingRl,
                           @NonNull ImageView voiceMimeTabMsgAuthorIv,
                           @NonNull RelativeLayout voiceMimeTabMsgAuthorRl,
                           @NonNull ImageView voiceMimeTabMsgUserIconIv,
                           @NonNull TextView voiceMimeTabMsgUserIdTv,
                           @NonNull ImageView voiceMimeTabMsgUserIv,
                           @NonNull TextView voiceMimeTabMsgUserNameTv,
                           @NonNull View voiceMimeTabMsgUserRedDot,
                           @NonNull RelativeLayout voiceMimeTabMsgUserRl,
                           @NonNull TextView voiceMimeTabMsgUserUnlockChance,
                           @NonNull ImageView voiceMimeTabRecordVoiceWayIv,
                           @NonNull RelativeLayout voiceMimeTabRecordVoiceWayRl,
                           @NonNull LinearLayout voiceMimeTabRecordWayLl, @NonNull LinearLayout voiceMimeTabScoreLl,
                           @NonNull ImageView voiceMimeTabShareIv, @NonNull RelativeLayout voiceMimeTabShareRl,
                           @NonNull ToggleButton voiceMimeTabStyleExchangeIv,
                           @NonNull TextView voiceMimeTabStyleNameDescTv,
                           @NonNull ImageView voiceMimeVoiceChangeVolumeIv,
                           @NonNull RelativeLayout voiceMimeVoiceChangeVolumeRl) {
        this.rootView = rootView;
        this.voiceMimeTabCheckUpdateIv = voiceMimeTabCheckUpdateIv;
        this.voiceMimeTabCheckUpdateRl = voiceMimeTabCheckUpdateRl;
        this.voiceMimeTabCollectionVoiceIv = voiceMimeTabCollectionVoiceIv;
        this.voiceMimeTabCollectionVoiceRl = voiceMimeTabCollectionVoiceRl;
        this.voiceMimeTabDelayPlayIv = voiceMimeTabDelayPlayIv;
        this.voiceMimeTabDelayPlayRl = voiceMimeTabDelayPlayRl;
        this.voiceMimeTabFloatWindowIv = voiceMimeTabFloatWindowIv;
        this.voiceMimeTabGameLl = voiceMimeTabGameLl;
        this.voiceMimeTabHelpRl = voiceMimeTabHelpRl;
        this.voiceMimeTabMineVoiceIv = voiceMimeTabMineVoiceIv;
        this.voiceMimeTabMineVoiceRl = voiceMimeTabMineVoiceRl;
        this.voiceMimeTabMoreSettingIv = voiceMimeTabMoreSettingIv;
        this.voiceMimeTabMoreSettingRl = voiceMimeTabMoreSettingRl;
        this.voiceMimeTabMsgAuthorIv = voiceMimeTabMsgAuthorIv;
        this.voiceMimeTabMsgAuthorRl = voiceMimeTabMsgAuthorRl;
        this.voiceMimeTabMsgUserIconIv = voiceMimeTabMsgUserIconIv;
        this.voiceMimeTabMsgUserIdTv = voiceMimeTabMsgUserIdTv;
        this.voiceMimeTabMsgUserIv = voiceMimeTabMsgUserIv;
        this.voiceMimeTabMsgUserNameTv = voiceMimeTabMsgUserNameTv;
        this.voiceMimeTabMsgUserRedDot = voiceMimeTabMsgUserRedDot;
        this.voiceMimeTabMsgUserRl = voiceMimeTabMsgUserRl;
        this.voiceMimeTabMsgUserUnlockChance = voiceMimeTabMsgUserUnlockChance;
        this.voiceMimeTabRecordVoiceWayIv = voiceMimeTabRecordVoiceWayIv;
        this.voiceMimeTabRecordVoiceWayRl = voiceMimeTabRecordVoiceWayRl;
        this.voiceMimeTabRecordWayLl = voiceMimeTabRecordWayLl;
        this.voiceMimeTabScoreLl = voiceMimeTabScoreLl;
        this.voiceMimeTabShareIv = voiceMimeTabShareIv;
        this.voiceMimeTabShareRl = voiceMimeTabShareRl;
        this.voiceMimeTabStyleExchangeIv = voiceMimeTabStyleExchangeIv;
        this.voiceMimeTabStyleNameDescTv = voiceMimeTabStyleNameDescTv;
        this.voiceMimeVoiceChangeVolumeIv = voiceMimeVoiceChangeVolumeIv;
        this.voiceMimeVoiceChangeVolumeRl = voiceMimeVoiceChangeVolumeRl;
    }

    /**
     * Returns the root with the narrower ScrollView type, which still satisfies ViewBinding's
     * getRoot, so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching. The inflated root
        // therefore gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout parameters from
        // parent without adding the view, so root is the layout's own top view, which bind needs.
        View root = inflater.inflate(R.layout.voice_fragment_layout_mine_jianyue, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after the view is attached. If a lookup then fails, the exception is thrown
        // while root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static MineTabBinding bind(@NonNull View rootView) {
        // Leaves the block at the first view that is missing from the layout.
        int id;
        missingId: {
            // Checks run in alphabetical order of id name. When several views are missing, the
            // first one in that order is the one that stops the lookup.
            id = R.id.voice_mime_tab_check_update_iv;
            // findViewById searches rootView and all of its descendants and returns the first
            // match, so if an id appears twice in the layout, the view met first in the tree is
            // bound.
            ImageView voiceMimeTabCheckUpdateIv = rootView.findViewById(id);
            if (voiceMimeTabCheckUpdateIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_check_update_rl;
            RelativeLayout voiceMimeTabCheckUpdateRl = rootView.findViewById(id);
            if (voiceMimeTabCheckUpdateRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_collection_voice_iv;
            ImageView voiceMimeTabCollectionVoiceIv = rootView.findViewById(id);
            if (voiceMimeTabCollectionVoiceIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_collection_voice_rl;
            RelativeLayout voiceMimeTabCollectionVoiceRl = rootView.findViewById(id);
            if (voiceMimeTabCollectionVoiceRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_delay_play_iv;
            ImageView voiceMimeTabDelayPlayIv = rootView.findViewById(id);
            if (voiceMimeTabDelayPlayIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_delay_play_rl;
            RelativeLayout voiceMimeTabDelayPlayRl = rootView.findViewById(id);
            if (voiceMimeTabDelayPlayRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_float_window_iv;
            // The result is assigned as a ToggleButton. A view of another class under this id
            // throws ClassCastException here instead of reaching the break.
            ToggleButton voiceMimeTabFloatWindowIv = rootView.findViewById(id);
            if (voiceMimeTabFloatWindowIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_game_ll;
            LinearLayout voiceMimeTabGameLl = rootView.findViewById(id);
            if (voiceMimeTabGameLl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_help_rl;
            // Assigned as a LinearLayout, so the class check against the layout happens here just
            // as it does for the other views.
            LinearLayout voiceMimeTabHelpRl = rootView.findViewById(id);
            if (voiceMimeTabHelpRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_mine_voice_iv;
            ImageView voiceMimeTabMineVoiceIv = rootView.findViewById(id);
            if (voiceMimeTabMineVoiceIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_mine_voice_rl;
            RelativeLayout voiceMimeTabMineVoiceRl = rootView.findViewById(id);
            if (voiceMimeTabMineVoiceRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_more_setting_iv;
            ImageView voiceMimeTabMoreSettingIv = rootView.findViewById(id);
            if (voiceMimeTabMoreSettingIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_more_setting_rl;
            RelativeLayout voiceMimeTabMoreSettingRl = rootView.findViewById(id);
            if (voiceMimeTabMoreSettingRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_author_iv;
            ImageView voiceMimeTabMsgAuthorIv = rootView.findViewById(id);
            if (voiceMimeTabMsgAuthorIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_author_rl;
            RelativeLayout voiceMimeTabMsgAuthorRl = rootView.findViewById(id);
            if (voiceMimeTabMsgAuthorRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_icon;
            // Looks up voice_mime_tab_msg_user_icon and not a name ending in _iv, so the field
            // name and the id differ here.
            ImageView voiceMimeTabMsgUserIconIv = rootView.findViewById(id);
            if (voiceMimeTabMsgUserIconIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_id;
            TextView voiceMimeTabMsgUserIdTv = rootView.findViewById(id);
            if (voiceMimeTabMsgUserIdTv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_iv;
            ImageView voiceMimeTabMsgUserIv = rootView.findViewById(id);
            if (voiceMimeTabMsgUserIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_name;
            TextView voiceMimeTabMsgUserNameTv = rootView.findViewById(id);
            if (voiceMimeTabMsgUserNameTv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_red_dot;
            // Stored as View, so only the view's presence is checked and not its class.
            View voiceMimeTabMsgUserRedDot = rootView.findViewById(id);
            if (voiceMimeTabMsgUserRedDot == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_rl;
            RelativeLayout voiceMimeTabMsgUserRl = rootView.findViewById(id);
            if (voiceMimeTabMsgUserRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_msg_user_unlock_chance;
            // The lookup for voice_mime_tab_msg_user_unlock_chance is assigned to a TextView, so
            // the view found must be a TextView or subclass.
            TextView voiceMimeTabMsgUserUnlockChance = rootView.findViewById(id);
            if (voiceMimeTabMsgUserUnlockChance == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_record_voice_way_iv;
            ImageView voiceMimeTabRecordVoiceWayIv = rootView.findViewById(id);
            if (voiceMimeTabRecordVoiceWayIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_record_voice_way_rl;
            RelativeLayout voiceMimeTabRecordVoiceWayRl = rootView.findViewById(id);
            if (voiceMimeTabRecordVoiceWayRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_record_way_ll;
            LinearLayout voiceMimeTabRecordWayLl = rootView.findViewById(id);
            if (voiceMimeTabRecordWayLl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_score_ll;
            LinearLayout voiceMimeTabScoreLl = rootView.findViewById(id);
            if (voiceMimeTabScoreLl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_share_iv;
            ImageView voiceMimeTabShareIv = rootView.findViewById(id);
            if (voiceMimeTabShareIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_share_rl;
            RelativeLayout voiceMimeTabShareRl = rootView.findViewById(id);
            if (voiceMimeTabShareRl == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_style_exchange_iv;
            // The second ToggleButton lookup; the same ClassCastException rule applies as for the
            // float window toggle.
            ToggleButton voiceMimeTabStyleExchangeIv = rootView.findViewById(id);
            if (voiceMimeTabStyleExchangeIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_tab_style_name_desc_tv;
            TextView voiceMimeTabStyleNameDescTv = rootView.findViewById(id);
            if (voiceMimeTabStyleNameDescTv == null) {
                break missingId;
            }

            id = R.id.voice_mime_voice_change_volume_iv;
            ImageView voiceMimeVoiceChangeVolumeIv = rootView.findViewById(id);
            if (voiceMimeVoiceChangeVolumeIv == null) {
                break missingId;
            }

            id = R.id.voice_mime_voice_change_volume_rl;
            // The final check. Passing it means every field value is non-null.
            RelativeLayout voiceMimeVoiceChangeVolumeRl = rootView.findViewById(id);
            if (voiceMimeVoiceChangeVolumeRl == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The ScrollView cast throws
            // ClassCastException if the layout's top view is of another class.
            return new MineTabBinding((ScrollView) rootView, voiceMimeTabCheckUpdateIv,
                    voiceMimeTabCheckUpdateRl, voiceMimeTabCollectionVoiceIv,
                    voiceMimeTabCollectionVoiceRl, voiceMimeTabDelayPlayIv,
                    voiceMimeTabDelayPlayRl, voiceMimeTabFloatWindowIv, voiceMimeTabGameLl,
                    voiceMimeTabHelpRl, voiceMimeTabMineVoiceIv, voiceMimeTabMineVoiceRl,
                    voiceMimeTabMoreSettingIv, voiceMimeTabMoreSettingRl, voiceMimeTabMsgAuthorIv,
                    voiceMimeTabMsgAuthorRl, voiceMimeTabMsgUserIconIv, voiceMimeTabMsgUserIdTv,
                    voiceMimeTabMsgUserIv, voiceMimeTabMsgUserNameTv, voiceMimeTabMsgUserRedDot,
                    voiceMimeTabMsgUserRl, voiceMimeTabMsgUserUnlockChance,
                    voiceMimeTabRecordVoiceWayIv, voiceMimeTabRecordVoiceWayRl,
                    voiceMimeTabRecordWayLl, voiceMimeTabScoreLl, voiceMimeTabShareIv,
                    voiceMimeTabShareRl, voiceMimeTabStyleExchangeIv, voiceMimeTabStyleNameDescTv,
                    voiceMimeVoiceChangeVolumeIv, voiceMimeVoiceChangeVolumeRl);
        }
        // Reached only through a break. The local variable named missingId does not clash with the
        // block label, because Java keeps labels and variables in separate namespaces.
        String missingId = StringFogHelper.encode("");
        // The thrown message joins two StringFogHelper.encode results. bind throws this
        // NullPointerException rather than returning null, so callers never receive a half-filled
        // binding.
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
