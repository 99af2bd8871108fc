/*
 * Shows a picked-up drift bottle in a modal dialog and lets the user answer it once, by typed text
 * or by a held-down voice recording, then switches the same dialog to show the sent reply.
 * Construction inflates and fills the views from a DriftBottleServerInfo and starts a
 * once-per-second timer that adds to elapsedTime. A text reply goes from the send button through
 * length checks to DriftReplyUploader. A voice reply goes from the long-press button through a
 * DriftVoiceRecordPresenter and a DataCache result handler to DriftReplyUploader. Both success
 * callbacks replace the stored server info and call showReplySent. The static voicePath caches the
 * downloaded bottle audio, and dismiss clears it along with the timer and the player.
 */
package com.android.speedx.voice.ui.view.widget;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftRootReplyInfo;
import com.android.speedx.voice.bean.DriftVoiceAdjustResult;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.ui.contract.PermissionContract;
import com.android.speedx.voice.ui.presenter.DriftVoiceRecordPresenter;
import com.android.speedx.voice.ui.view.activity.DriftCommentActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.DriftReplyUploader;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.NativeAdCache;
import com.android.speedx.voice.utils.ResultHandler;
import com.android.speedx.voice.utils.VipUtils;
import com.android.speedx.voice.utils.ViewPulseAnimator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.utils.EventReporter;
import com.free.common.utils.KeyboardUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the PermissionContract.PermissionPresenter handed to the voice recorder, so the
 * recorder's callbacks arrive in the interface methods further down.
 */
public class DriftPickResultDialog extends Dialog implements PermissionContract.PermissionPresenter{

    private View rootView;
    private Context context;

    private ImageView userHead;
    private TextView userNameText,userAgeText;
    private RelativeLayout girlLayout,boyLayout;
    private TextView textMsgText,replyTextButton,replyVoiceText;
    private LongClickButton longClickButton;
    private LetterSpacingTextView replyMsgText;
    private RelativeLayout userVoiceLayout,replyVoiceLayout,replyContentLayout;
    private RelativeLayout replyGirlLayout,replyBoyLayout;
    private ImageView closeIcon;
    private TextView replyCountText;
    private EditText replyEditText;
    private TextView replyTypeText;
    private LinearLayout replyTypeLayout;
    private ImageView replyTypeIcon;
    private RelativeLayout commentLayout;
    private View commentRedDot;
    private ImageView auditionIcon,replyAuditionIcon;
    private LottieAnimationView userAuditionAnim,replyAuditionAnim;
    private LinearLayout replyVoiceCountLayout;
    /**
     * Static, so the downloaded bottle audio path is shared by every instance; prepareAndPlayVoice
     * reuses it when non-empty, onCommentClick forwards it, and dismiss sets it back to null.
     */
    public static String voicePath;
    public static final String TAG = StringFogHelper.decrypt("");
    private String voiceLocalPath;
    private TextView recordTimeText,replyVoiceTips;
    private DriftBottleServerInfo serverInfo;
    private DriftBottleServerInfo.SendUserInfo sendUserInfo;
    private DriftBottleServerInfo.DriftBottleInfo bottleInfo;
    private DriftBottleServerInfo.ReplyDetailBean replyDetail;

    private RelativeLayout userReplyLayout;
    private TextView replyUserName;
    private TextView userMsgText,voiceMsgText;
    private TextView replyAgeText,titleText;
    private ImageView replyUserHead,commentAuditionIcon;
    private LottieAnimationView commentAuditionAnim;
    private LinearLayout voiceWayLayout,voiceWayLayout2;

    /**
     * Set true only by showReplySent; onCommentClick reports it together with the bottle type.
     */
    private boolean hasReplied = false;
    /**
     * Guards against a second text send while one is pending; each exit path of onSendClick,
     * sendTextReply and both upload callbacks sets it back to false.
     */
    private boolean isSending = false;
    /**
     * Passed to the dismiss listener by the close icon; nothing in this class changes it from its
     * initial false.
     */
    private boolean dismissResult = false;
    /**
     * True when the server sent a non-empty reply list; drives the red dot on the comment entry
     * and an analytics value.
     */
    private boolean hasComments = false;
    //记录回复方式,2-文字,1-语音
    private int replyMode;
    private String driftServerUrl;
    /**
     * Created lazily on the first accepted long press in showLoading and then reused for later
     * recordings.
     */
    private DriftVoiceRecordPresenter recorder;

    /**
     * Ticks once per second for as long as the dialog lives; each message schedules the next one,
     * and dismiss removes all pending messages to stop the loop.
     */
    private Handler timerHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // elapsedTime starts at the value passed to the factory, so a dialog opened with 5000
            // holds 8000 after three ticks; showReplySent reads it for the daily counter.
            elapsedTime += 1000;
            timerHandler.sendEmptyMessageDelayed(1,1000);
        }
    };

    private long elapsedTime;
    private RelativeLayout vipBadgeLayout;
    private ImageView vipDecorationIcon;
    /**
     * Private so that every instance comes from newInstance, which also configures and shows it;
     * initView runs here, so all views are bound before show() is called.
     */
    private DriftPickResultDialog(Context context,String driftServerUrl,long elapsedTime,DriftBottleServerInfo serverInfo) {
        super(context);
        this.context = context;
        this.serverInfo = serverInfo;
        this.driftServerUrl = driftServerUrl;
        this.elapsedTime = elapsedTime;
        initView(context);
        LogUtils.logDebugChunkedTagged(StringFogHelper.decrypt("")+driftServerUrl);
    }

    /**
     * Builds the dialog and shows it right away. Back presses and touches outside do not close it,
     * so it closes through the close icon, the result close button or a direct dismiss().
     */
    public static DriftPickResultDialog newInstance(Context context,String driftServerUrl,long elapsedTime, DriftBottleServerInfo serverInfo){
        DriftPickResultDialog dialog = new DriftPickResultDialog(context,driftServerUrl,elapsedTime,serverInfo);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showWindow();
        return dialog;
    }

    /**
     * Calls show() first and then sets a transparent window background so that only the inflated
     * layout's own shapes are visible; it also sets wrap-content size and centre gravity on the
     * window's attribute object.
     */
    private void showWindow(){
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (p != null) {
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                p.width = WindowManager.LayoutParams.WRAP_CONTENT;
                p.gravity = Gravity.CENTER;
            }
        }
    }

    /**
     * The sender and bottle objects are read before bindData, which depends on both. The views are
     * bound before the listeners and the data that use them. The timer starts at once, and the
     * input is focused after a 200 ms delay without opening the keyboard.
     */
    private void initView(Context context){
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_drift_pick_up_result,null);
        sendUserInfo = serverInfo.getSendUserInfo();
        bottleInfo = serverInfo.getDriftBottleInfo();
        bindViews();
        bindListeners();
        bindData();
        timerHandler.sendEmptyMessage(0);
        setContentView(rootView);
        EventReporter.reportEventWithParam(
                StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""),
                String.valueOf(serverInfo.getDriftBottleInfo().getType()));
        focusInputDelayed(false);
    }

    /**
     * Fills the views from the bottle. A bottle of type 2 shows its text and uses the layout from
     * showVoiceReplyMode; any other type shows the sender's voice row and uses the layout from
     * showTextReplyMode. Sender gender 1 selects the boy layout and every other value the girl
     * layout.
     */
    private void bindData() {
        commentLayout.setVisibility(serverInfo.getDriftBottleInfo().getOpenState() ? View.VISIBLE : View.GONE);
        textMsgText.setMovementMethod(new ScrollingMovementMethod());
        textMsgText.setScrollbarFadingEnabled(false);
        textMsgText.setScrollBarFadeDuration(0);
        replyMsgText.setMovementMethod(new ScrollingMovementMethod());
        replyMsgText.setScrollbarFadingEnabled(false);
        replyMsgText.setScrollBarFadeDuration(0);

        if (sendUserInfo.getSendUserGender()==1){
            girlLayout.setVisibility(View.GONE);
            boyLayout.setVisibility(View.VISIBLE);
        }else {
            boyLayout.setVisibility(View.GONE);
            girlLayout.setVisibility(View.VISIBLE);
        }
        textMsgText.setVisibility(View.GONE);
        // textMsgText is hidden first and made visible only in the type-2 branch, so a voice
        // bottle never shows an empty text area.
        if (bottleInfo.getType() == 2){
            showVoiceReplyMode();
            textMsgText.setVisibility(View.VISIBLE);
            textMsgText.setText(bottleInfo.getText());
            userVoiceLayout.setVisibility(View.GONE);
            textMsgText.setVisibility(View.VISIBLE);
        }else{
            showTextReplyMode();
            userVoiceLayout.setVisibility(View.VISIBLE);
            textMsgText.setVisibility(View.GONE);
        }
        Glide.with(getContext())
                .load(sendUserInfo.getSendHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userHead);
        userNameText.setText(sendUserInfo.getSendUserName());
        String ageText = sendUserInfo.getSendUserAge()+StringFogHelper.decrypt("");
        userAgeText.setText(ageText);
        // Sets the comment entry's visibility again after the first setting at the top of this
        // method; this later value wins, so a closed bottle keeps the entry's space as INVISIBLE
        // rather than GONE.
        commentLayout.setVisibility(serverInfo.getDriftBottleInfo().getOpenState() ? View.VISIBLE : View.INVISIBLE);
        // A null reply list, a null data list and an empty data list all leave hasComments false;
        // one or more replies sets it true.
        DriftBottleServerInfo.ReplyListInfo replyListInfo = serverInfo.getReplyListInfo();
        if (replyListInfo!=null){
            List<DriftBottleServerInfo.ReplyDetailBean> data = replyListInfo.getData();
            if (data!=null&&data.size()>0){
                hasComments = true;
            }
        }
        commentRedDot.setVisibility(hasComments ?View.VISIBLE :View.GONE);
        // Starts the pulse on the comment entry whether or not it is visible; onCommentClick and
        // dismiss both reset the animation-state tag on this view.
        ViewPulseAnimator.startPulse(commentLayout);
    }

    /**
     * Sets replyMode to 1 and shows the long-press record button in place of the text send button,
     * hiding the typed-reply area. The recording counter and tips stay INVISIBLE until a press is
     * accepted.
     */
    private void showTextReplyMode(){
        replyMode = 1;
        replyContentLayout.setVisibility(View.GONE);
        replyTypeText.setText(StringFogHelper.decrypt(""));
        replyTypeIcon.setImageResource(R.drawable.voice_drift_bottle_throw_text_icon_input);
        replyTextButton.setVisibility(View.GONE);
        longClickButton.setVisibility(View.VISIBLE);
        voiceWayLayout2.setVisibility(View.VISIBLE);
        replyVoiceCountLayout.setVisibility(View.INVISIBLE);
        replyVoiceTips.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets replyMode to 2 and shows the typed-reply area and send button, hiding the long-press
     * button and its second voice row. onReplyTypeClick switches between this and
     * showTextReplyMode by testing for 2.
     */
    private void showVoiceReplyMode(){
        replyMode = 2;
        replyContentLayout.setVisibility(View.VISIBLE);
        replyTypeText.setText(StringFogHelper.decrypt(""));
        replyTypeIcon.setImageResource(R.drawable.voice_unlock_dialog_audition_icon);
        replyTextButton.setVisibility(View.VISIBLE);
        longClickButton.setVisibility(View.GONE);
        voiceWayLayout2.setVisibility(View.GONE);
        replyVoiceCountLayout.setVisibility(View.INVISIBLE);
        replyVoiceTips.setVisibility(View.INVISIBLE);
    }

    /**
     * The 200 ms post lets the EditText finish attaching before focus is requested; with
     * showKeyboard false only focus and the cursor are set.
     */
    private void focusInputDelayed(boolean showKeyboard) {
        replyEditText.postDelayed(() -> focusInput(showKeyboard), 200);
    }

    /**
     * Requests focus and then makes the field focusable in both modes with a visible cursor. The
     * soft keyboard opens only when asked, through the host activity, which must be an Activity
     * because getHostActivity casts the context.
     */
    private void focusInput(boolean showKeyboard) {
        replyEditText.requestFocus();
        replyEditText.setFocusable(true);
        replyEditText.setCursorVisible(true);
        replyEditText.setFocusableInTouchMode(true);

        if (showKeyboard) {
            KeyboardUtils.showKeyboard(replyEditText, getHostActivity());
        }
    }

    /**
     * The send button starts out bound to onSendClick; showReplySent later rebinds the same view
     * to onResultCloseClick, so after a reply the button closes the dialog instead of sending
     * again.
     */
    private void bindListeners() {
        replyTextButton.setOnClickListener(this::onSendClick);
        bindReplyTextWatcher();
        //打开资料卡
        userHead.setOnClickListener(this::onProfileClick);
        replyTypeLayout.setOnClickListener(this::onReplyTypeClick);
        closeIcon.setOnClickListener(this::onCloseClick);
        commentLayout.setOnClickListener(this::onCommentClick);
        userVoiceLayout.setOnClickListener(this::onVoiceAuditionClick);
        replyVoiceLayout.setOnClickListener(this::onAuditionReplyClick);
        // The long-press contract: shouldHandlePress decides whether a recording may start, and
        // onPressed ends it, with halfWay marking a press that is abandoned rather than completed.
        longClickButton.setListener(new LongClickButton.LongPressListener() {
            // Stops any bottle playback, then checks two permissions named by decoded strings one
            // after the other. If either is missing it requests it with code 123 on the host
            // activity and returns false, so no recording starts on that press. The result of that
            // request is not handled in this class, so the user has to press again after granting.
            @Override
            public boolean shouldHandlePress() {
                EventReporter.reportEventWithParam(
                        StringFogHelper.decrypt(""),
                        StringFogHelper.decrypt(""),
                        StringFogHelper.decrypt(""),
                        String.valueOf(serverInfo.getDriftBottleInfo().getType()));

                setUserAuditionState(false);
                VoicePlayer.getInstance().stop();
                boolean checkSelfPermission = ContextCompat.checkSelfPermission(getContext(),
                        StringFogHelper.decrypt("")) == PackageManager.PERMISSION_GRANTED;
                //如果没有权限
                if (!checkSelfPermission){
                    ActivityCompat.requestPermissions(((Activity)context),new String[]{StringFogHelper.decrypt("")},123);
                    return false;
                }
                //检查是否是已获取所有权限
                boolean checkSelfPermission1 = ContextCompat.checkSelfPermission(getContext(),StringFogHelper.decrypt("")) == PackageManager.PERMISSION_GRANTED;
                if (!checkSelfPermission1){
                    ActivityCompat.requestPermissions(((Activity)context),new String[]{StringFogHelper.decrypt("")},123);
                    return false;
                }
                // Reached only with both permissions granted: shows the counter and tips, switches
                // the button to its pressed background, starts the recorder through showLoading
                // and starts the recording animation.
                replyVoiceCountLayout.setVisibility(View.VISIBLE);
                replyVoiceTips.setVisibility(View.VISIBLE);
                replyVoiceText.setText(StringFogHelper.decrypt(""));
                longClickButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_voice_long_click_reply);
                showLoading();
                postRecordAnim(true);
                return true;
            }

            // Runs when the press ends. The button background, label and animation are restored in
            // both cases, and the label ends with one of two decoded strings chosen by sender
            // gender, using 1 against any other value.
            @Override
            public void onPressed(boolean halfWay) {
                EventReporter.reportEventWithParam(
                        StringFogHelper.decrypt(""),
                        StringFogHelper.decrypt(""),
                        StringFogHelper.decrypt(""),
                        String.valueOf(serverInfo.getDriftBottleInfo().getType()));
                String replyMsg = StringFogHelper.decrypt("") + StringFogHelper.decrypt(sendUserInfo.getSendUserGender()==1? "" :"");
                longClickButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply);
                replyVoiceText.setText(replyMsg);
                postRecordAnim(false);
                // An abandoned press shows a toast and calls onPermissionChecked(false) on the
                // recorder, and no reply is sent.
                if (halfWay){
                    ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                    recorder.onPermissionChecked(false);
                }else {
                    // A completed press first registers the DataCache handler that will send the
                    // reply, and 500 ms later resetRecordState calls onPermissionChecked(true) on
                    // the recorder and hides the counter.
                    fetchVoiceAdjust();
                    longClickButton.postDelayed(this::resetRecordState, 500);
                }
            }

            // recorder is never null here, because onPressed follows an accepted shouldHandlePress
            // and that path calls showLoading, which creates it.
            private void resetRecordState(){
                recorder.onPermissionChecked(true);
                replyVoiceCountLayout.setVisibility(View.INVISIBLE);
                replyVoiceTips.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * isSending is set before validation so that a second tap while the first is still being
     * handled is refused with a toast. The text is trimmed, and an empty result or one longer than
     * 200 characters clears the flag and refocuses the field with the keyboard.
     */
    private void onSendClick(View v) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.decrypt("") + isSending);
        if (isSending){
            ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
            return;
        }
        isSending = true;
        String text = replyEditText.getText().toString().trim();
        // The limit applies to the trimmed text, while the counter in the text watcher counts raw
        // length. A field of 200 letters plus a trailing space shows 201 in the counter yet passes
        // here as 200.
        if (TextUtils.isEmpty(text) || text.length() > 200){
            isSending = false;
            focusInputDelayed(true);
            return;
        }
        EventReporter.reportEventWithParam(
                StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""),
                String.valueOf(serverInfo.getDriftBottleInfo().getType()));
        // Both audition indicators are reset and the shared player stopped before uploading, so
        // nothing keeps playing under the loading dialog.
        setAuditionState(false);
        setUserAuditionState(false);
        VoicePlayer.getInstance().stop();
        sendTextReply();
    }

    /**
     * Opens the sender's profile on the host activity, so the context must be an Activity.
     */
    private void onProfileClick(View v) {
        CheckUserDriftDialog.show(getHostActivity(), sendUserInfo);
    }

    /**
     * Flips between the two input layouts using replyMode; each branch reports its own analytics
     * event with the bottle type before switching.
     */
    private void onReplyTypeClick(View v) {
        if (replyMode == 2){
            EventReporter.reportEventWithParam(
                    StringFogHelper.decrypt(""),
                    StringFogHelper.decrypt(""),
                    StringFogHelper.decrypt(""),
                    String.valueOf(serverInfo.getDriftBottleInfo().getType()));
            showTextReplyMode();
        }else {
            EventReporter.reportEventWithParam(
                    StringFogHelper.decrypt(""),
                    StringFogHelper.decrypt(""),
                    StringFogHelper.decrypt(""),
                    String.valueOf(serverInfo.getDriftBottleInfo().getType()));
            showVoiceReplyMode();
        }
    }

    /**
     * Notifies the listener with dismissResult before calling dismiss, so the listener runs while
     * the dialog is still showing.
     */
    private void onCloseClick(View v) {
        EventReporter.reportEventWithParam(
                StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""),
                String.valueOf(serverInfo.getDriftBottleInfo().getType()));
        if (dismissListener != null) {
            dismissListener.onDismiss(dismissResult);
        }
        dismiss();
    }

    /**
     * Reports the bottle type joined with hasComments and with hasReplied as two parameters, then
     * stops all playback and opens the comment screen with the server URL and the cached bottle
     * audio path, which may be null if the audio was never played.
     */
    private void onCommentClick(View v) {
        HashMap<String,Object> params = new HashMap<>();
        params.put(StringFogHelper.decrypt(""),
                serverInfo.getDriftBottleInfo().getType()+StringFogHelper.decrypt("")+hasComments);
        params.put(StringFogHelper.decrypt(""),
                serverInfo.getDriftBottleInfo().getType()+StringFogHelper.decrypt("")+hasReplied);
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""), params);
        setAuditionState(false);
        setUserAuditionState(false);
        VoicePlayer.getInstance().stop();
        commentRedDot.setVisibility(View.GONE);
        DriftCommentActivity.startWithVoicePath(getContext(),driftServerUrl,voicePath);
        // Clears the animation-state tag on the clicked comment entry; dismiss clears the same tag
        // on commentLayout.
        v.setTag(R.id.voice_view_tag_animation_state,false);
    }

    /**
     * Resets the reply-audition indicator first, so the bottle's audio and the user's own reply
     * never both show as playing.
     */
    private void onVoiceAuditionClick(View v) {
        EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""));
        setAuditionState(false);
        prepareAndPlayVoice();
    }

    /**
     * Plays back the user's own recorded reply from voiceLocalPath, which is set only when a voice
     * reply is sent; stopAudition resets the indicator once playback completes.
     */
    private void onAuditionReplyClick(View v) {
        EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""));
        setUserAuditionState(false);
        setAuditionState(true);
        playAudio(this::stopAudition,voiceLocalPath);
    }

    private void stopAudition() {
        setAuditionState(false);
    }

    /**
     * The change is queued on a view's message queue, so it runs on the UI thread after the
     * current work even when called from a listener.
     */
    private void postRecordAnim(boolean isOpen){
        commentAuditionAnim.post(()->setRecordAnim(isOpen));
    }

    /**
     * Switches the reply row between its static icon and a Lottie animation that repeats until the
     * next call with false hides it again.
     */
    private void setRecordAnim(boolean isOpen) {
        if (!isOpen){
            replyAuditionAnim.setVisibility(View.GONE);
            replyAuditionIcon.setVisibility(View.VISIBLE);
        }else {
            replyAuditionIcon.setVisibility(View.GONE);
            replyAuditionAnim.setVisibility(View.VISIBLE);
            replyAuditionAnim.setAnimation(StringFogHelper.decrypt(""));
            replyAuditionAnim.setRepeatCount(Integer.MAX_VALUE);
            replyAuditionAnim.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }
                @Override
                public void onAnimationEnd(Animator animation) {

                }
                @Override
                public void onAnimationCancel(Animator animation) {

                }
                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            replyAuditionAnim.playAnimation();
        }
    }

    /**
     * Updates the label and background of the user's own reply row, then queues the matching
     * animation change in the same way as setRecordAnim.
     */
    private void setAuditionState(boolean isOpen) {
        if (isOpen){
            voiceMsgText.setText(StringFogHelper.decrypt(""));
            replyVoiceLayout.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        }else {
            voiceMsgText.setText(StringFogHelper.decrypt(""));
            replyVoiceLayout.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_bg);
        }
        commentAuditionAnim.post(()->setCommentAuditionAnim(isOpen));
    }

    /**
     * Same switch as setRecordAnim, but for the comment audition views, and it also sets an image
     * assets folder for the animation.
     */
    private void setCommentAuditionAnim(boolean isOpen) {
        if (!isOpen){
            commentAuditionAnim.setVisibility(View.GONE);
            commentAuditionIcon.setVisibility(View.VISIBLE);
        }else {
            commentAuditionIcon.setVisibility(View.GONE);
            commentAuditionAnim.setVisibility(View.VISIBLE);
            commentAuditionAnim.setAnimation(StringFogHelper.decrypt(""));
            commentAuditionAnim.setImageAssetsFolder(StringFogHelper.decrypt(""));
            commentAuditionAnim.setRepeatCount(Integer.MAX_VALUE);
            commentAuditionAnim.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }
                @Override
                public void onAnimationEnd(Animator animation) {

                }
                @Override
                public void onAnimationCancel(Animator animation) {

                }
                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            commentAuditionAnim.playAnimation();
        }
    }

    /**
     * Registers a result handler in DataCache under two decoded keys; dismiss removes an entry
     * with decoded keys as well. Only results whose type is 2 lead to an upload, and every other
     * type is logged and dropped.
     */
    private void fetchVoiceAdjust() {
        DataCache.getInstance().putServiceEntry(new ResultHandler<DriftVoiceAdjustResult>(StringFogHelper.decrypt(""), StringFogHelper.decrypt("")) {
            @Override
            public void onResult(DriftVoiceAdjustResult result) {
                int requestType = result.getType();
                LogUtils.logDebugChunkedTagged(StringFogHelper.decrypt("") + result);
                if (requestType==2){
                    sendVoiceReply(result);
                }
            }
        });
    }

    /**
     * Builds a voice reply of type 1 from the adjusted recording's local path and duration, plus
     * the bottle id and sender id. A blocking loading dialog is shown until either callback
     * dismisses it.
     */
    private void sendVoiceReply(DriftVoiceAdjustResult result) {
        voiceLocalPath = result.getVoiceLocalPath();
        long voiceDuration = result.getVoiceDuration();
        DriftRootReplyInfo info = new DriftRootReplyInfo();
        info.setDriftServerUrl(driftServerUrl);
        info.setVoiceLocalUrl(voiceLocalPath);
        info.setVoiceDuration(voiceDuration);
        info.setDriftBottleId(serverInfo.getDriftBottleInfo().getDriftBottleId());
        info.setDriftUserId(serverInfo.getSendUserInfo().getSendUserId());
        info.setType(1);
        LoadingDialogManager.getInstance().showDefault(context);
        DriftReplyUploader.sendReply(info, new DriftReplyUploader.ReplyCallback() {
            @Override
            public void onReply(DriftBottleServerInfo info, DriftBottleServerInfo.ReplyDetailBean replyDetail) {
                // On success the reply detail and a fresh server info replace the stored ones, and
                // sendUserInfo and bottleInfo are re-read from it before showReplySent uses
                // bottleInfo's type.
                isSending = false;
                LoadingDialogManager.getInstance().dismissDelayed();
                DriftPickResultDialog.this.replyDetail = replyDetail;
                serverInfo = info;
                sendUserInfo = serverInfo.getSendUserInfo();
                bottleInfo = serverInfo.getDriftBottleInfo();
                showReplySent(elapsedTime,replyDetail.getType(),bottleInfo.getType());
            }

            // On failure the dialog stays in reply mode so the user can try again; the server
            // message is shown only when it is non-empty.
            @Override
            public void onError(int code, String message) {
                isSending = false;
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logErrorTagged(StringFogHelper.decrypt(""),StringFogHelper.decrypt("") + code + StringFogHelper.decrypt("") + message);
                if (!TextUtils.isEmpty(message)){
                    ToastUtils.showToastThrottled(message);
                }
            }
        });
    }

    @Override
    public void checkPermission() {

    }

    @Override
    public void requestPermission() {

    }

    /**
     * Writes the given string into the record-time text; this is the only interface callback here
     * that changes the view.
     */
    @Override
    public void onPermissionNeeded(String countTime) {
        recordTimeText.setText(countTime);
    }

    @Override
    public void onRationaleShown() {

    }

    /**
     * Reuses one recorder across presses. It calls onPermissionResult(3) and then openSettings on
     * it in that order, both as the presenter defines them.
     */
    private void showLoading(){
        if (recorder==null){
            recorder = new DriftVoiceRecordPresenter(this);
        }
        recorder.onPermissionResult(3);
        recorder.openSettings();
    }

    /**
     * Plays the bottle's voice message, downloading it first unless voicePath already holds a path
     * from an earlier download in any instance.
     */
    private void prepareAndPlayVoice(){
        VoicePlayer.getInstance().stop();
        LoadingDialogManager.getInstance().showWithOptions(context,true,"");
        String voiceUrl = bottleInfo.getVoiceUrl();
        // The download URL is a decoded prefix followed by the bottle's voice URL; the prefix is
        // built even when the cached path makes the download unneeded.
        String urlAddress = StringFogHelper.decrypt("")  + voiceUrl;
        if (!TextUtils.isEmpty(voicePath)){
            setUserAuditionState(true);
            playAudio(this::onAuditionFinished,voicePath);
            LoadingDialogManager.getInstance().dismissDelayed();
            return;
        }
        // The true flag tells FileDownloader that the download dir is a directory, so the file
        // name comes from the task and the final path is read from getTargetFilePath on
        // completion.
        FileDownloader.getImpl().create(urlAddress)
                .setPath(FileUtils.getDownloadDir(), true)
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LoadingDialogManager.getInstance().dismissDelayed();
                        // Saves the path in the static cache, so later plays, the comment screen
                        // and other instances reuse the file until dismiss clears it.
                        voicePath = task.getTargetFilePath();
                        setUserAuditionState(true);
                        playAudio(this::resetAuditionState,task.getTargetFilePath());
                    }

                    private void resetAuditionState() {
                        setUserAuditionState(false);
                    }

                    // A failed download shows a toast and closes the loading dialog, leaving
                    // voicePath unset so the next tap tries the download again.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                        LogUtils.logDebugChunked(StringFogHelper.decrypt("") + e.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }

                }).start();
    }

    private void onAuditionFinished(){
        setUserAuditionState(false);
    }

    /**
     * Sets the label and background of the sender's voice row for playing or idle, then queues the
     * matching animation change.
     */
    private void setUserAuditionState(boolean isOpen) {
        if (isOpen){
            userMsgText.setText(StringFogHelper.decrypt(""));
            userVoiceLayout.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        }else {
            userMsgText.setText(StringFogHelper.decrypt(""));
            userVoiceLayout.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_bg);
        }
        userAuditionAnim.post(()->setUserAuditionAnim(isOpen));
    }

    /**
     * Switches the sender's voice row between the static icon and the looping animation.
     */
    private void setUserAuditionAnim(boolean isOpen) {
        if (!isOpen){
            userAuditionAnim.setVisibility(View.GONE);
            auditionIcon.setVisibility(View.VISIBLE);
        }else {
            auditionIcon.setVisibility(View.GONE);
            userAuditionAnim.setVisibility(View.VISIBLE);
            userAuditionAnim.setAnimation(StringFogHelper.decrypt(""));
            userAuditionAnim.setImageAssetsFolder(StringFogHelper.decrypt(""));
            userAuditionAnim.setRepeatCount(Integer.MAX_VALUE);
            userAuditionAnim.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }
                @Override
                public void onAnimationEnd(Animator animation) {

                }
                @Override
                public void onAnimationCancel(Animator animation) {

                }
                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // This later call replaces the repeat count of Integer.MAX_VALUE set above, so
            // playback starts with 99999 repeats.
            userAuditionAnim.setRepeatCount(99999);
            userAuditionAnim.playAnimation();
        }
    }

    /**
     * Plays the file through the shared VoicePlayer and runs the given runnable only when playback
     * completes; the callers pass a runnable that resets the matching audition indicator.
     */
    private void playAudio(Runnable runnable,String path){
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                LogUtils.logDebugChunked(StringFogHelper.decrypt("") + duration);
            }
            @Override
            public void onCompletion() {
                runnable.run();
            }
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Keeps the character counter and the send button label in step with the field after every
     * edit.
     */
    private void bindReplyTextWatcher() {
        replyEditText.addTextChangedListener(new TextWatcher() {
            // Per-watcher flag, so the first-edit analytics event fires once per dialog no matter
            // how often the text changes.
            private boolean hasTextChanged = false;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (!hasTextChanged){
                    EventReporter.reportEventWithLabel(
                            StringFogHelper.decrypt(""),
                            StringFogHelper.decrypt(""));
                    hasTextChanged = true;
                }
                // Uses the untrimmed length, so spaces count toward the counter. At 201 characters
                // the counter turns to the over-limit colour, and at 0 the button switches to its
                // empty-field label.
                int length = replyEditText.getText().length();
                replyTextButton.setText(length==0?StringFogHelper.decrypt(""):StringFogHelper.decrypt(""));
                if (length > 200) {
                    replyCountText.setTextColor(Color.parseColor(StringFogHelper.decrypt("")));
                } else {
                    replyCountText.setTextColor(Color.parseColor(StringFogHelper.decrypt("")));
                }
                replyCountText.setText(length + StringFogHelper.decrypt("") + "");
            }
        });
    }

    /**
     * Checks the trimmed text again and gives a toast for each failure, then builds a text reply
     * of type 2 with the bottle id and sender id and uploads it behind a loading dialog.
     */
    private void sendTextReply() {
        String text = replyEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)){
            isSending = false;
            ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
            return;
        }
        if (text.length() > 200){
            ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
            isSending = false;
            return;
        }
        DriftRootReplyInfo info = new DriftRootReplyInfo();
        info.setDriftServerUrl(driftServerUrl);
        info.setText(text);
        info.setType(2);
        info.setDriftBottleId(serverInfo.getDriftBottleInfo().getDriftBottleId());
        info.setDriftUserId(serverInfo.getSendUserInfo().getSendUserId());

        // The loading dialog is dismissed in both callbacks, and each one also clears isSending.
        LoadingDialogManager.getInstance().showDefault(context);
        //发送回复
        DriftReplyUploader.sendReply(info, new DriftReplyUploader.ReplyCallback() {
            @Override
            public void onReply(DriftBottleServerInfo info, DriftBottleServerInfo.ReplyDetailBean replyDetail) {
                isSending = false;
                LoadingDialogManager.getInstance().dismissDelayed();
                DriftPickResultDialog.this.replyDetail = replyDetail;
                serverInfo = info;
                sendUserInfo = serverInfo.getSendUserInfo();
                bottleInfo = serverInfo.getDriftBottleInfo();
                showReplySent(elapsedTime,replyDetail.getType(),bottleInfo.getType());
            }

            @Override
            public void onError(int code, String message) {
                isSending = false;
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logErrorTagged(StringFogHelper.decrypt(""),StringFogHelper.decrypt("") + code + StringFogHelper.decrypt("") + message);
                if (!TextUtils.isEmpty(message)){
                    ToastUtils.showToastThrottled(message);
                }
            }
        });
    }

    /**
     * Switches the dialog from reply mode to showing the user's own sent reply. It records the
     * daily count and reports the reply type, the bottle type and the daily detail. It hides the
     * reply inputs, fills the reply card from the app user's profile and rebinds the send button
     * to close the dialog.
     */
    private void showReplySent(long elapsedTime,int replyType,int bottleType) {
        hasReplied = true;
        // Uses the timer-driven elapsedTime passed in, together with the reply type, as the key
        // for the daily counter and the detail string reported below.
        AppStatsHolder.DailyCounterStore.recordDailyCountC(elapsedTime,replyType);
        HashMap<String,Object> params = new HashMap<>();
        params.put(StringFogHelper.decrypt(""),String.valueOf(replyType));
        params.put(StringFogHelper.decrypt(""),String.valueOf(bottleType));
        params.put(StringFogHelper.decrypt(""),
                AppStatsHolder.DailyCounterStore.getDailyDetail(elapsedTime,replyType)+StringFogHelper.decrypt("")+replyType);
        EventReporter.reportEventWithLabelAndParams(
                StringFogHelper.decrypt(""), StringFogHelper.decrypt(""), params);
        userReplyLayout.setVisibility(View.VISIBLE);
        replyTypeIcon.setVisibility(View.INVISIBLE);
        replyTypeText.setVisibility(View.INVISIBLE);
        replyContentLayout.setVisibility(View.GONE);
        titleText.setText(StringFogHelper.decrypt(""));
        AppDataManager dataManager = AppDataManager.getInstance();
        UserInfo userInfo = dataManager.getUserInfo();
        // The user's own gender selects the layout in the same way as the sender's in bindData,
        // with 1 for boy and any other value for girl.
        int gender = userInfo.getGender();
        if (gender==1){
            replyGirlLayout.setVisibility(View.GONE);
            replyBoyLayout.setVisibility(View.VISIBLE);
        }else {
            replyGirlLayout.setVisibility(View.VISIBLE);
            replyBoyLayout.setVisibility(View.GONE);
        }
        String ageText = userInfo.getAge()+StringFogHelper.decrypt("");
        replyAgeText.setText(ageText);
        replyUserName.setText(userInfo.getUserName());
        // If the host activity is gone or finishing, the method stops here, leaving out the
        // avatar, the reply content, the VIP badge and the rebinding of the close button.
        if (getHostActivity()==null
                ||getHostActivity().isFinishing()) {
            return;
        }
        String replyHeadUrl = StringFogHelper.decrypt("")
                + userInfo.getHeadUrl();
        Glide.with(getContext())
                .load(replyHeadUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(replyUserHead);
        // replyType 1 is a voice reply and shows the playable row; any other type shows the reply
        // text in one of two letter colours, chosen by the PermissionChecker check with 20007.
        if (replyType==1){
            replyMsgText.setVisibility(View.GONE);
            replyVoiceLayout.setVisibility(View.VISIBLE);
            DataCache.getInstance().invokeAllConfigs(StringFogHelper.decrypt(""));
            voiceWayLayout2.setVisibility(View.GONE);
        }else {
            if (AppStatsHolder.PermissionChecker.isFreeTierOrConfigured(20007)) {
                replyMsgText.setLetterColor(Color.parseColor(StringFogHelper.decrypt("")));
            } else {
                replyMsgText.setLetterColor(Color.parseColor(StringFogHelper.decrypt("")));
            }
            replyVoiceLayout.setVisibility(View.GONE);
            replyMsgText.setVisibility(View.VISIBLE);
            replyMsgText.setText(replyDetail.getText());
        }
        updateVipIcon();
        // The send button is reused as the result's close button, with a new label and listener,
        // and isSending is cleared once more after the switch.
        replyTextButton.setVisibility(View.VISIBLE);
        replyTextButton.setText(StringFogHelper.decrypt(""));
        replyTextButton.setOnClickListener(this::onResultCloseClick);
        isSending = false;
    }

    /**
     * Unlike onCloseClick, this always reports success as true to the listener before dismissing.
     */
    private void onResultCloseClick(View v) {
        EventReporter.reportEventWithParam(
                StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""),
                StringFogHelper.decrypt(""),
                String.valueOf(serverInfo.getDriftBottleInfo().getType()));
        if (dismissListener != null) {
            dismissListener.onDismiss(true);
        }
        dismiss();
    }

    /**
     * VIP type 0 hides the badge, 1 shows the regular decoration and 10 shows the super
     * decoration; any other value leaves both views as they were.
     */
    private void updateVipIcon() {
        int userType = VipUtils.getVipType2();
        if (userType == 0) {
            vipDecorationIcon.setVisibility(View.GONE);
            vipBadgeLayout.setVisibility(View.GONE);
        } else if (userType == 1) {
            vipDecorationIcon.setVisibility(View.VISIBLE);
            vipBadgeLayout.setVisibility(View.VISIBLE);
            vipDecorationIcon.setImageResource(R.drawable.voice_common_vip_user_icon_decoration);
            vipBadgeLayout.setBackgroundResource(R.drawable.voice_common_vip_user_icon_decoration_shape);
        } else if (userType == 10) {
            vipDecorationIcon.setVisibility(View.VISIBLE);
            vipBadgeLayout.setVisibility(View.VISIBLE);
            vipDecorationIcon.setImageResource(R.drawable.voice_vip_user_icon_super_decoration);
            vipBadgeLayout.setBackgroundResource(R.drawable.voice_vip_user_icon_super_decoration_shape);
        }
    }

    /**
     * Casts the constructor's context, so this dialog must be created with an Activity or this and
     * every caller that uses it will throw.
     */
    @Override
    public Activity getHostActivity() {
        return (Activity) context;
    }

    @Override
    public Context getApplicationContext() {
        return getContext();
    }

    @Override
    public void showLoading(boolean show) {

    }

    /**
     * The same as dismissAllDialogs: both close the shared loading dialog with its delay.
     */
    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDelayed();
    }

    @Override
    public void dismissAllDialogs() {
        LoadingDialogManager.getInstance().dismissDelayed();
    }

    @Override
    public void release() {

    }

    /**
     * Looks up every view once from the inflated root; userReplyLayout starts hidden until
     * showReplySent reveals it.
     */
    private void bindViews(){
        userHead = (ImageView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_user_head);
        userNameText = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_user_name);
        userAgeText = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_user_age);
        replyCountText = (TextView) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_tv_count);
        replyEditText = (EditText) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_et);
        girlLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_girl_rl);
        boyLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_boy_rl);
        closeIcon = (ImageView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_close);
        textMsgText = (TextView) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_text_msg_tv);
        replyTextButton = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_text);
        replyVoiceText = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice);
        longClickButton = (LongClickButton) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_root);
        replyContentLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_content_area_rl);
        replyTypeText = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_type_tv);
        replyTypeLayout = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_type_root);
        replyTypeIcon = (ImageView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_type_iv);
        commentLayout = (RelativeLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_comment_rl);
        commentRedDot = rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_comment_red);
        userVoiceLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_user_voice_root);
        replyVoiceCountLayout = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_count_root);
        auditionIcon = (ImageView) rootView.findViewById(R.id.voice_item_drift_voice_user_msg_audition_iv);
        userAuditionAnim = (LottieAnimationView) rootView.findViewById(R.id.voice_item_drift_voice_user_msg_audition_lt);
        recordTimeText = (TextView) rootView.findViewById(R.id.voice_item_drift_voice_reply_msg_record_tv_time);
        replyVoiceTips = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_tips);
        userReplyLayout = (RelativeLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_user_reply);
        replyUserName = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_user_name);
        replyGirlLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_reply_result_girl_rl);
        replyBoyLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_reply_result_boy_rl);
        replyUserHead = (ImageView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_user_head);
        replyMsgText = (LetterSpacingTextView) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_msg_tv);
        replyAgeText = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_reply_result_user_age);
        replyVoiceLayout = (RelativeLayout) rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_reply_voice_rl);
        commentAuditionIcon = (ImageView) rootView.findViewById(R.id.voice_item_drift_comment_voice_msg_audition_iv);
        commentAuditionAnim = (LottieAnimationView) rootView.findViewById(R.id.voice_item_drift_comment_voice_msg_audition_lt);
        voiceWayLayout = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_way_root);
        voiceWayLayout2 = (LinearLayout) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_reply_voice_way_root2);
        replyAuditionIcon = (ImageView) rootView.findViewById(R.id.voice_item_drift_voice_reply_msg_audition_iv);
        replyAuditionAnim = (LottieAnimationView) rootView.findViewById(R.id.voice_item_drift_voice_reply_msg_audition_lt);
        userMsgText = (TextView) rootView.findViewById(R.id.voice_item_drift_comment_user_msg_tv);
        voiceMsgText = (TextView) rootView.findViewById(R.id.voice_item_drift_comment_voice_msg_tv);
        titleText = (TextView) rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_title_tv);
        vipBadgeLayout = (RelativeLayout) rootView.findViewById(R.id.voice_mime_tab_msg_user_icon_decoration_shape);
        vipDecorationIcon = (ImageView) rootView.findViewById(R.id.voice_mime_tab_msg_user_icon_decoration);
        userReplyLayout.setVisibility(View.GONE);
    }

    /**
     * Cleanup runs after super.dismiss on every path that closes the dialog, including both close
     * buttons.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the comment screen's static read count to -1 so that the next bottle starts
        // without the previous count.
        DriftCommentActivity.readCount = -1;
        // Removing all messages stops the self-rescheduling timer; without it the handler would
        // keep posting every second after the dialog closed.
        timerHandler.removeCallbacksAndMessages(null);
        VoicePlayer.getInstance().stop();
        // Clears the static audio cache so the next bottle, which may come from a new instance,
        // downloads its own audio.
        voicePath = null;
        NativeAdCache.getInstance().loadAdDefaultSize(StringFogHelper.decrypt(""),StringFogHelper.decrypt(""));
        NativeAdCache.getInstance().loadAdDefaultSize(StringFogHelper.decrypt(""),StringFogHelper.decrypt(""));
        // Removes the DataCache result handler entry so a late voice result cannot reach this
        // closed dialog.
        DataCache.getInstance().removeServiceEntry(StringFogHelper.decrypt(""),StringFogHelper.decrypt(""));
        commentLayout.setTag(R.id.voice_view_tag_animation_state, false);
    }

    /**
     * Optional; both close handlers check for null before calling it.
     */
    private DismissListener dismissListener;
    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Called just before dismiss by the two close paths, with the success flag each one chooses.
     */
    public interface DismissListener {
        void onDismiss(boolean success);
    }
}
