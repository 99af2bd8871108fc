/*
 * Gives typed access to the seventeen child views of the layout voice_activity_drift_reply_input:
 * a comment input field, send and lock controls, a voice panel with a record tip, a record time
 * and an audition icon and Lottie animation, a reply type icon and label, and a scrolling bottom
 * area. Callers get an instance either through inflate, which creates the layout and hands its
 * root to bind, or through bind on an existing root. bind resolves every child before the private
 * constructor runs, so an instance never holds a null field. After construction the references
 * never change, and the class keeps no other state.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LongClickButton;

public final class DriftReplyInputBinding implements ViewBinding {
    /**
     * Outer RelativeLayout of the inflated tree, returned by both getRoot and getRootLayout.
     */
    private final RelativeLayout rootView;

    public final LinearLayout changeLayout;

    /**
     * Typed as the custom LongClickButton, so the view with this id must be that class or bind
     * fails at the cast.
     */
    public final LongClickButton lockButton;

    public final TextView lockText;

    public final LinearLayout sendInputLayout;

    public final TextView sendText;

    public final LinearLayout voiceLayout;

    public final EditText commentInput;

    public final TextView voiceRecordTipText;

    public final LinearLayout bottomLayout;

    public final ScrollView bottomScroll;

    /**
     * Found by id like the other fields. findViewById also matches the view it is called on, so
     * this can be the same object as rootView if the layout's root has this id.
     */
    public final RelativeLayout inputRootLayout;

    public final LinearLayout timeLayout;

    public final ImageView auditionIcon;

    /**
     * A LottieAnimationView, so the layout must declare that class for this id, or the cast in
     * bind throws.
     */
    public final LottieAnimationView auditionAnimation;

    public final TextView recordTimeText;

    public final ImageView replyTypeIcon;

    public final TextView replyTypeText;

    /**
     * Only bind calls this, after checking each view, so every field is assigned once and is
     * non-null.
     */
    private DriftReplyInputBinding(
        RelativeLayout rootView,
        LinearLayout changeLayout,
        LongClickButton lockButton,
        TextView lockText,
        LinearLayout sendInputLayout,
        TextView sendText,
        LinearLayout voiceLayout,
        EditText commentInput,
        TextView voiceRecordTipText,
        LinearLayout bottomLayout,
        ScrollView bottomScroll,
        RelativeLayout inputRootLayout,
        LinearLayout timeLayout,
        ImageView auditionIcon,
        LottieAnimationView auditionAnimation,
        TextView recordTimeText,
        ImageView replyTypeIcon,
        TextView replyTypeText
    ) {
        this.rootView = rootView;
        this.changeLayout = changeLayout;
        this.lockButton = lockButton;
        this.lockText = lockText;
        this.sendInputLayout = sendInputLayout;
        this.sendText = sendText;
        this.voiceLayout = voiceLayout;
        this.commentInput = commentInput;
        this.voiceRecordTipText = voiceRecordTipText;
        this.bottomLayout = bottomLayout;
        this.bottomScroll = bottomScroll;
        this.inputRootLayout = inputRootLayout;
        this.timeLayout = timeLayout;
        this.auditionIcon = auditionIcon;
        this.auditionAnimation = auditionAnimation;
        this.recordTimeText = recordTimeText;
        this.replyTypeIcon = replyTypeIcon;
        this.replyTypeText = replyTypeText;
    }

    /**
     * Meets the ViewBinding contract by returning the same object as getRootLayout, typed as a
     * plain View.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Leaves the root detached and without layout params from any container.
     */
    public static DriftReplyInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriftReplyInputBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so that LayoutInflater can build layout params for the root;
        // attaching is done separately below, so attachToRoot stays false here.
        View root = inflater.inflate(R.layout.voice_activity_drift_reply_input, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order, from changeLayout through replyTypeText. The first null
     * ends the lookups, so if two views are missing only the earlier one is reached. Each cast
     * runs before its null check, so a view of the wrong class throws ClassCastException, while an
     * absent view leads to the NullPointerException at the end.
     */
    public static DriftReplyInputBinding bind(View rootView) {
        // A missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.voice_activity_drift_input_change_ll;
            LinearLayout changeLayout = (LinearLayout) rootView.findViewById(id);
            if (changeLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_drift_input_lk_btn;
            LongClickButton lockButton = (LongClickButton) rootView.findViewById(id);
            if (lockButton == null) {
                break missingId;
            }

            id = R.id.voice_activity_drift_input_lk_tv;
            TextView lockText = (TextView) rootView.findViewById(id);
            if (lockText == null) {
                break missingId;
            }

            id = R.id.voice_activity_drift_input_send_et_root_ll;
            LinearLayout sendInputLayout = (LinearLayout) rootView.findViewById(id);
            if (sendInputLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_drift_input_send_tv;
            TextView sendText = (TextView) rootView.findViewById(id);
            if (sendText == null) {
                break missingId;
            }

            id = R.id.voice_activity_drift_input_voice_ll;
            LinearLayout voiceLayout = (LinearLayout) rootView.findViewById(id);
            if (voiceLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_drift_second_comment_et;
            EditText commentInput = (EditText) rootView.findViewById(id);
            if (commentInput == null) {
                break missingId;
            }

            id = R.id.voice_activity_drift_second_comment_input_voice_time_record_tv_tip;
            TextView voiceRecordTipText = (TextView) rootView.findViewById(id);
            if (voiceRecordTipText == null) {
                break missingId;
            }

            id = R.id.voice_activity_reply_input_bottom_root;
            LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_reply_input_bottom_sc;
            ScrollView bottomScroll = (ScrollView) rootView.findViewById(id);
            if (bottomScroll == null) {
                break missingId;
            }

            id = R.id.voice_activity_reply_input_root;
            RelativeLayout inputRootLayout = (RelativeLayout) rootView.findViewById(id);
            if (inputRootLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_reply_input_time_root;
            LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_reply_input_voice_time_audition_iv;
            ImageView auditionIcon = (ImageView) rootView.findViewById(id);
            if (auditionIcon == null) {
                break missingId;
            }

            id = R.id.voice_activity_reply_input_voice_time_audition_lt;
            LottieAnimationView auditionAnimation = (LottieAnimationView) rootView.findViewById(id);
            if (auditionAnimation == null) {
                break missingId;
            }

            id = R.id.voice_activity_reply_input_voice_time_record_tv_time;
            TextView recordTimeText = (TextView) rootView.findViewById(id);
            if (recordTimeText == null) {
                break missingId;
            }

            // The last two views are looked up like the rest and must also be present under this
            // root for bind to succeed.
            id = R.id.voice_dialog_drift_bottle_pick_reply_type_iv;
            ImageView replyTypeIcon = (ImageView) rootView.findViewById(id);
            if (replyTypeIcon == null) {
                break missingId;
            }

            id = R.id.voice_dialog_drift_bottle_pick_reply_type_tv;
            TextView replyTypeText = (TextView) rootView.findViewById(id);
            if (replyTypeText == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout without an id lookup; if the layout's root is
            // another type, this throws ClassCastException.
            return new DriftReplyInputBinding((RelativeLayout) rootView, changeLayout, lockButton, lockText,
                sendInputLayout, sendText, voiceLayout, commentInput, voiceRecordTipText, bottomLayout, bottomScroll,
                inputRootLayout, timeLayout, auditionIcon, auditionAnimation, recordTimeText, replyTypeIcon,
                replyTypeText);
        }
        // Reached only through a break. The message joins two StringFogHelper.decode results and
        // is thrown as a NullPointerException, so callers never receive a partly filled binding.
        String missingId = StringFogHelper.decode("");
        throw new NullPointerException(StringFogHelper.decode("").concat(missingId));
    }
}
