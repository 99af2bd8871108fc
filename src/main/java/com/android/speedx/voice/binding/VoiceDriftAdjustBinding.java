/*
 * Gathers typed references to the LinearLayout root and twenty-eight child views of the
 * drift-adjust activity layout, so callers can reach its seek bars, text views, ViewPager and
 * control areas without their own lookups. inflate inflates
 * R.layout.voice_activity_layout_voice_drift_adjust, can attach it to a parent, and passes the
 * root to bind. bind finds every child by id and builds the holder only when none is missing. A
 * missing child ends in a NullPointerException, and a root that is not a LinearLayout ends in a
 * ClassCastException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceDriftAdjustBinding implements ViewBinding {
    /**
     * Root of the layout, stored as the LinearLayout it was cast to in bind; getRoot and
     * getRootLayout both return this same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to voice_activity_drift_bottle_type_text_open_help_iv, an id outside the
     * voice_activity_voice_adjust prefix that most other children share; it must still sit under
     * this root for bind to succeed.
     */
    @NonNull
    public final ImageView openHelpIcon;

    @NonNull
    public final ImageView backIcon;

    /**
     * RelativeLayout for voice_activity_voice_adjust_back_rl, found separately from backIcon; the
     * holder records no parent-child link between the two, so each is reached on its own.
     */
    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final LinearLayout backgroundRoot;

    /**
     * Declared as a plain View, so bind accepts any view class for
     * voice_activity_voice_adjust_bg_title_desc and no narrower type is checked for it.
     */
    @NonNull
    public final View backgroundTitleDesc;

    @NonNull
    public final TextView backgroundTitle;

    /**
     * controlLayout and controlStateIcon are found in consecutive steps; a layout without the
     * control container stops bind before the state icon is even tried.
     */
    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final ImageView controlStateIcon;

    @NonNull
    public final TextView countTimeText;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final LinearLayout personRoot;

    /**
     * Also a plain View, for voice_activity_voice_adjust_person_title_desc, so the class of that
     * view in the layout can change without touching this holder.
     */
    @NonNull
    public final View personTitleDesc;

    @NonNull
    public final TextView personTitle;

    @NonNull
    public final TextView replyRestartText;

    @NonNull
    public final TextView restartText;

    @NonNull
    public final LinearLayout saveLayout;

    /**
     * SeekBar for voice_activity_voice_adjust_seek_bg; seekBarBackgroundText below is a separate
     * TextView, and this holder attaches no listener linking the bar's progress to that text.
     */
    @NonNull
    public final SeekBar seekBarBackground;

    @NonNull
    public final TextView seekBarBackgroundText;

    /**
     * SeekBar for voice_activity_voice_adjust_seek_pl, paired by id with seekBarPlayText
     * (seek_pl_tv); as with the background bar, no listener is attached here.
     */
    @NonNull
    public final SeekBar seekBarPlay;

    @NonNull
    public final TextView seekBarPlayText;

    @NonNull
    public final LinearLayout shareLayout;

    /**
     * throwButtonRoot and throwCommentRoot are both RelativeLayouts with neighbouring ids; bind
     * checks the button root first, so a layout missing both stops at the button root.
     */
    @NonNull
    public final RelativeLayout throwButtonRoot;

    @NonNull
    public final RelativeLayout throwCommentRoot;

    @NonNull
    public final TextView throwText;

    /**
     * ViewPager for voice_activity_voice_adjust_vp; bind only finds it and sets no adapter on it.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * The first of the last three lookups, which use voice_dialog_ ids; bind checks them after the
     * ViewPager, so any earlier missing view stops the search before these are tried.
     */
    @NonNull
    public final ImageView openSelectIcon;

    @NonNull
    public final LinearLayout pickResultReplyRoot;

    @NonNull
    public final TextView pickResultReplySure;

    /**
     * Takes the root and the twenty-eight children in field order. The argument order must match
     * the single call in bind, because several neighbouring parameters share a type, such as the
     * TextView pair replyRestartText and restartText. Swapping two of them would still compile but
     * would store views in the wrong fields.
     */
    private VoiceDriftAdjustBinding(@NonNull LinearLayout rootView, @NonNull ImageView openHelpIcon,
                                    @NonNull ImageView backIcon, @NonNull RelativeLayout backLayout, @NonNull LinearLayout backgroundRoot, @NonNull View backgroundTitleDesc,
                                    @NonNull TextView backgroundTitle, @NonNull LinearLayout controlLayout, @NonNull ImageView controlStateIcon,
                                    @NonNull TextView countTimeText, @NonNull ImageView helpIcon, @NonNull LinearLayout personRoot,
                                    @NonNull View personTitleDesc, @NonNull TextView personTitle, @NonNull TextView replyRestartText,
                                    @NonNull TextView restartText, @NonNull LinearLayout saveLayout, @NonNull SeekBar seekBarBackground,
                                    @NonNull TextView seekBarBackgroundText, @NonNull SeekBar seekBarPlay, @NonNull TextView seekBarPlayText,
                                    @NonNull LinearLayout shareLayout, @NonNull RelativeLayout throwButtonRoot, @NonNull RelativeLayout throwCommentRoot,
                                    @NonNull TextView throwText, @NonNull ViewPager viewPager, @NonNull ImageView openSelectIcon, @NonNull LinearLayout pickResultReplyRoot, @NonNull TextView pickResultReplySure) {
        this.rootView = rootView;
        this.openHelpIcon = openHelpIcon;
        this.backIcon = backIcon;
        this.backLayout = backLayout;
        this.backgroundRoot = backgroundRoot;
        this.backgroundTitleDesc = backgroundTitleDesc;
        this.backgroundTitle = backgroundTitle;
        this.controlLayout = controlLayout;
        this.controlStateIcon = controlStateIcon;
        this.countTimeText = countTimeText;
        this.helpIcon = helpIcon;
        this.personRoot = personRoot;
        this.personTitleDesc = personTitleDesc;
        this.personTitle = personTitle;
        this.replyRestartText = replyRestartText;
        this.restartText = restartText;
        this.saveLayout = saveLayout;
        this.seekBarBackground = seekBarBackground;
        this.seekBarBackgroundText = seekBarBackgroundText;
        this.seekBarPlay = seekBarPlay;
        this.seekBarPlayText = seekBarPlayText;
        this.shareLayout = shareLayout;
        this.throwButtonRoot = throwButtonRoot;
        this.throwCommentRoot = throwCommentRoot;
        this.throwText = throwText;
        this.viewPager = viewPager;
        this.openSelectIcon = openSelectIcon;
        this.pickResultReplyRoot = pickResultReplyRoot;
        this.pickResultReplySure = pickResultReplySure;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static VoiceDriftAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the parent only contributes layout parameters, then
     * attaches by hand with addView. A true flag therefore needs a non-null parent.
     */
    @NonNull
    public static VoiceDriftAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_activity_layout_voice_drift_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the twenty-eight children one by one in field order; each step sets id, calls
     * findViewById and breaks out of the missingId block on null. For example, if
     * voice_activity_voice_adjust_seek_pl is missing, the nineteenth lookup fails, the remaining
     * nine are skipped, and control falls through to the throw below.
     */
    @NonNull
    public static VoiceDriftAdjustBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.voice_activity_drift_bottle_type_text_open_help_iv;
            ImageView openHelpIcon = rootView.findViewById(id);
            if (openHelpIcon == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_back_iv;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_back_rl;
            RelativeLayout backLayout = rootView.findViewById(id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_bg_root_ll;
            LinearLayout backgroundRoot = rootView.findViewById(id);
            if (backgroundRoot == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_bg_title_desc;
            View backgroundTitleDesc = rootView.findViewById(id);
            if (backgroundTitleDesc == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_bg_title_tv;
            TextView backgroundTitle = rootView.findViewById(id);
            if (backgroundTitle == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_control;
            LinearLayout controlLayout = rootView.findViewById(id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_control_state_iv;
            ImageView controlStateIcon = rootView.findViewById(id);
            if (controlStateIcon == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_count_time_tv;
            TextView countTimeText = rootView.findViewById(id);
            if (countTimeText == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_help_iv;
            ImageView helpIcon = rootView.findViewById(id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_person_root_ll;
            LinearLayout personRoot = rootView.findViewById(id);
            if (personRoot == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_person_title_desc;
            View personTitleDesc = rootView.findViewById(id);
            if (personTitleDesc == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_person_title_tv;
            TextView personTitle = rootView.findViewById(id);
            if (personTitle == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_reply_restart_tv;
            TextView replyRestartText = rootView.findViewById(id);
            if (replyRestartText == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_restart_tv;
            TextView restartText = rootView.findViewById(id);
            if (restartText == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_save_ll;
            LinearLayout saveLayout = rootView.findViewById(id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_seek_bg;
            SeekBar seekBarBackground = rootView.findViewById(id);
            if (seekBarBackground == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_seek_bg_tv;
            TextView seekBarBackgroundText = rootView.findViewById(id);
            if (seekBarBackgroundText == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_seek_pl;
            SeekBar seekBarPlay = rootView.findViewById(id);
            if (seekBarPlay == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_seek_pl_tv;
            TextView seekBarPlayText = rootView.findViewById(id);
            if (seekBarPlayText == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_share_ll;
            LinearLayout shareLayout = rootView.findViewById(id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_throw_btn_root;
            RelativeLayout throwButtonRoot = rootView.findViewById(id);
            if (throwButtonRoot == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_throw_comment_root;
            RelativeLayout throwCommentRoot = rootView.findViewById(id);
            if(throwCommentRoot == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_throw_tv;
            TextView throwText = rootView.findViewById(id);
            if (throwText == null) {
                break missingId;
            }

            id = R.id.voice_activity_voice_adjust_vp;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.voice_dialog_drift_activity_type_text_open_select_iv;
            ImageView openSelectIcon = rootView.findViewById(id);
            if (openSelectIcon == null) {
                break missingId;
            }

            id = R.id.voice_dialog_drift_bottle_pick_result_reply_root;
            LinearLayout pickResultReplyRoot = rootView.findViewById(id);
            if (pickResultReplyRoot == null) {
                break missingId;
            }

            id = R.id.voice_dialog_drift_bottle_pick_result_reply_sure;
            TextView pickResultReplySure = rootView.findViewById(id);
            if (pickResultReplySure == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups succeeded; the cast still needs the root
            // itself to be a LinearLayout, or ClassCastException is thrown here.
            return new VoiceDriftAdjustBinding((LinearLayout) rootView, openHelpIcon, backIcon,
                    backLayout, backgroundRoot, backgroundTitleDesc, backgroundTitle, controlLayout,
                    controlStateIcon, countTimeText, helpIcon, personRoot, personTitleDesc,
                    personTitle, replyRestartText, restartText, saveLayout, seekBarBackground,
                    seekBarBackgroundText, seekBarPlay, seekBarPlayText, shareLayout,
                    throwButtonRoot, throwCommentRoot, throwText, viewPager, openSelectIcon, pickResultReplyRoot, pickResultReplySure);
        }
        // Reached only after a break from a failed lookup; the NullPointerException message is
        // made by joining two StringFogHelper.encode results.
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }

    /**
     * Returns the root with its LinearLayout type, unlike getRoot, which widens it to View; both
     * return the same object.
     */
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
