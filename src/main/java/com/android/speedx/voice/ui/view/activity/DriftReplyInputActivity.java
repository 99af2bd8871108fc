/*
 * Shows a reply input page over a drift-bottle comment, where the user either types a reply or
 * holds a button to record a voice reply. One of the two static launchers packs a reply detail,
 * base info and a mode into the intent. initData reads them back, finishes the page when a
 * required extra is missing, and hands them to the DriftSecondReplyPresenter made by
 * createPresenter. From then on, whether secondDetailInfo is null decides the hint, the voice
 * button label, where sent text goes and where voice-adjust results go. Recording uses a
 * DriftVoiceRecordPresenter created on first use, and voice-adjust results arrive through a
 * ResultHandler registered with DataCache.
 */
package com.android.speedx.voice.ui.view.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.DriftBaseInfo;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.android.speedx.voice.bean.DriftVoiceAdjustResult;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftVoiceAdjustContract;
import com.android.speedx.voice.ui.contract.PermissionContract;
import com.android.speedx.voice.ui.presenter.DriftSecondReplyPresenter;
import com.android.speedx.voice.ui.presenter.DriftVoiceRecordPresenter;
import com.android.speedx.voice.ui.view.widget.LongClickButton;
import com.android.speedx.voice.utils.KeyboardVisibilityWatcher;
import com.android.speedx.voice.utils.ResultHandler;
import com.free.common.utils.EventReporter;
import com.free.common.utils.KeyboardUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;

/**
 * Serves as its own click listener, voice-adjust contract, permission contract and keyboard
 * listener; several of the contract callbacks below are left empty.
 */
public class DriftReplyInputActivity extends BaseActivity
        implements View.OnClickListener, DriftVoiceAdjustContract.DriftVoiceAdjustPresenter,
        PermissionContract.PermissionPresenter, KeyboardVisibilityWatcher.KeyboardListener {

    /**
     * The launchers and initData must both use these constants, because each key is built through
     * StringFogHelper.encode when the class loads.
     */
    public static final String EXTRA_REPLY_DETAIL =
            StringFogHelper.encode("");
    public static final String EXTRA_SECOND_DETAIL =
            StringFogHelper.encode("");// 二级评论数据
    public static final String EXTRA_BASE_INFO =
            StringFogHelper.encode("");// 基本数据
    public static final String EXTRA_MODE =
            StringFogHelper.encode("");

    /**
     * Null until the first press that passes both permission checks; startRecording creates it
     * then and reuses it afterwards.
     */
    private DriftVoiceRecordPresenter recorder;
    /**
     * Required in both modes; initData finishes the page when it is absent.
     */
    private DriftBottleServerInfo.ReplyDetailBean replyDetailBean;
    /**
     * Filled only when the mode is not 1; later branches treat null as a reply to the current
     * comment and non-null as a second-level reply.
     */
    private DriftSecondCommentInfo.DriftSecondDetailInfo secondDetailInfo;

    @BindView(R.id.voice_activity_drift_second_comment_et)
    EditText editText;//输入框
    @BindView(R.id.voice_activity_reply_input_root)
    RelativeLayout rlPageRoot;
    @BindView(R.id.voice_activity_reply_input_time_root)  //录音时长及动画
            LinearLayout llVoiceTimeRoot;
    @BindView(R.id.voice_activity_reply_input_bottom_root)
    LinearLayout llBottomRoot;
    @BindView(R.id.voice_activity_reply_input_voice_time_audition_iv)
    ImageView ivTimeAudition;
    @BindView(R.id.voice_activity_reply_input_voice_time_audition_lt)
    LottieAnimationView llTimeAudition;
    @BindView(R.id.voice_activity_reply_input_voice_time_record_tv_time)
    TextView tvTimeRecord;
    @BindView(R.id.voice_activity_drift_input_lk_btn)
    LongClickButton longClickButton; //长按录音按钮
    @BindView(R.id.voice_activity_drift_input_voice_ll)
    LinearLayout llInputVoiceRoot;
    @BindView(R.id.voice_activity_drift_input_lk_tv)
    TextView tvInputLk;
    @BindView(R.id.voice_activity_drift_input_send_tv)
    TextView tvSend;//发送按钮
    @BindView(R.id.voice_activity_drift_input_change_ll)
    LinearLayout llInputChange;//切换输入方式按钮
    @BindView(R.id.voice_activity_drift_input_send_et_root_ll)
    LinearLayout llInputSend;//键盘输入布局

    /**
     * Flipped by the switch-input button; false matches the keyboard focus that initViews requests
     * at start.
     */
    private boolean voiceInputMode = false;//是否是语音输入模式，默认是键盘输入

    //启动回复二级评论的输入页面
    public static void startWithComment(Activity activity, DriftBottleServerInfo.ReplyDetailBean replyDetailBean,
                                        DriftSecondCommentInfo.DriftSecondDetailInfo secondDetailInfo,
                                        DriftBaseInfo baseInfo) {
        // Mode 2 makes initData also require the second-level extra. The no-animation flag plus
        // overridePendingTransition(0, 0) suppresses the opening transition.
        Intent intent = new Intent(activity, DriftReplyInputActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(EXTRA_SECOND_DETAIL, secondDetailInfo);
        intent.putExtra(EXTRA_REPLY_DETAIL, replyDetailBean);
        intent.putExtra(EXTRA_BASE_INFO, baseInfo);
        intent.putExtra(EXTRA_MODE, 2);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    //启动回复当前评论的输入页面
    public static void start(Activity activity, DriftBottleServerInfo.ReplyDetailBean replyDetailBean,
                             DriftBaseInfo baseInfo) {
        // The second-level extra is left out, so secondDetailInfo stays null for the whole life of
        // the page.
        Intent intent = new Intent(activity, DriftReplyInputActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(EXTRA_REPLY_DETAIL, replyDetailBean);
        intent.putExtra(EXTRA_BASE_INFO, baseInfo);
        intent.putExtra(EXTRA_MODE, 1);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_drift_reply_input;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newActivityPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        ViewUtils.setStatusBarColor(DriftReplyInputActivity.this,
                Color.parseColor(StringFogHelper.encode("")));

        Intent intent = getIntent();
        // A null intent returns without finishing, which leaves every detail field null.
        if (intent == null) {
            return;
        }

        // -1 is the fallback when no mode was sent. Mode 1 is a current-comment reply, and any
        // other value, such as 2, takes the second-level branch.
        int mode = intent.getIntExtra(EXTRA_MODE, -1);
        if (mode == -1) {finish();return;}

        replyDetailBean = (DriftBottleServerInfo.ReplyDetailBean) intent.getSerializableExtra(EXTRA_REPLY_DETAIL);
        if (replyDetailBean == null) {finish();return;}

        //回复当前评论
        if (mode == 1) {
            // The hint formats an encoded template with the sender name from the reply detail.
            editText.setHint(String.format(StringFogHelper.encode(""),
                    replyDetailBean.getReplyUserInfo().getSendUserName()));
        } else {
            //回复二级评论
            secondDetailInfo =
                    (DriftSecondCommentInfo.DriftSecondDetailInfo)
                            intent.getSerializableExtra(EXTRA_SECOND_DETAIL);
            if (secondDetailInfo == null) {finish();return;}
            editText.setHint(
                    String.format(
                            StringFogHelper.encode(""),
                            secondDetailInfo.getCurrentReplyDetailBean().
                                    getReplyUserInfo().getSendUserName()));
        }

        //基本数据
        DriftBaseInfo baseInfo = (DriftBaseInfo) intent.getSerializableExtra(EXTRA_BASE_INFO);
        // Base info is checked after the hint is set, but a missing value still finishes the page
        // before the presenter receives anything.
        if (baseInfo == null) { finish();return;}

        ((DriftSecondReplyPresenter) presenter).showReplyResult(replyDetailBean, secondDetailInfo, baseInfo);

        // Reported only after all extras have passed their checks.
        EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The time and bottom panels get a listener even though onClick has no branch for them.
        // Being clickable, they take taps that would otherwise reach the root, where a tap closes
        // the page.
        rlPageRoot.setOnClickListener(this);
        llVoiceTimeRoot.setOnClickListener(this);
        llBottomRoot.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        llInputChange.setOnClickListener(this);

        // shouldHandlePress decides whether a press starts recording; onPressed runs when the
        // button is released.
        longClickButton.setListener(new LongClickButton.LongPressListener() {

            //按下语音按钮
            @Override
            public boolean shouldHandlePress() {
                EventReporter.reportEventWithLabel(
                        StringFogHelper.encode(""),
                        StringFogHelper.encode(""));
                // The label names the same sender as the hint, chosen by whether secondDetailInfo
                // is null.
                String name;
                if (secondDetailInfo == null) {
                    name = replyDetailBean.getReplyUserInfo().getSendUserName();
                } else {
                    name = secondDetailInfo.getCurrentReplyDetailBean().
                            getReplyUserInfo().getSendUserName();
                }
                tvInputLk.setText(StringFogHelper.encode("") + name);

                // Any voice playback is stopped before a recording can start.
                VoicePlayer.getInstance().stop();
                // Two permissions, each named by an encoded string, are checked in turn. If either
                // is missing, it is requested with code 123 and false is returned, so this press
                // does not start recording.
                boolean firstGranted = ContextCompat.checkSelfPermission(DriftReplyInputActivity.this,
                        StringFogHelper.encode("")) == PackageManager.PERMISSION_GRANTED;
                if (!firstGranted) {
                    // 请求权限：
                    ActivityCompat.requestPermissions(DriftReplyInputActivity.this,
                            new String[]{StringFogHelper.encode("")},
                            123);
                    return false;
                }
                boolean secondGranted = ContextCompat.checkSelfPermission(DriftReplyInputActivity.this,
                        StringFogHelper.encode("")) == PackageManager.PERMISSION_GRANTED;
                if (!secondGranted) {
                    // 请求权限：
                    ActivityCompat.requestPermissions(DriftReplyInputActivity.this,
                            new String[]{StringFogHelper.encode("")},
                            123);
                    return false;
                }

                // This point is reached only when both permissions are held. It shows the timer
                // panel, starts the recorder, then swaps the static icon for the looping
                // animation.
                llVoiceTimeRoot.setVisibility(View.VISIBLE);
                startRecording();
                setAuditionVisible(true);
                return true;
            }

            //松开语音按钮
            @Override
            public void onPressed(boolean isViewPressed) {
                //松开时重置tvInputLk的文字
                String name;
                if (secondDetailInfo == null) {
                    name = replyDetailBean.getReplyUserInfo().getSendUserName();
                } else {
                    name = secondDetailInfo.getCurrentReplyDetailBean().
                            getReplyUserInfo().getSendUserName();
                }
                tvInputLk.setText(StringFogHelper.encode("") + name);

                // When isViewPressed is true, a throttled toast is shown, the recorder gets
                // onPermissionChecked(false) and the timer hides at once. Otherwise the
                // voice-adjust handler is registered first, and the recorder and timer are reset
                // 500 ms later.
                if (isViewPressed) {
                    ToastUtils.showToastThrottled(
                            StringFogHelper.encode(""));
                    recorder.onPermissionChecked(false);
                    llVoiceTimeRoot.setVisibility(View.INVISIBLE);
                } else {
                    requestVoiceAdjust();
                    tvInputLk.postDelayed(() -> resetVoiceUi(), 500L);
                }
                // Runs in both branches, putting the static audition icon back in place of the
                // animation.
                setAuditionVisible(false);
            }

            private void resetVoiceUi() {
                recorder.onPermissionChecked(true);
                llVoiceTimeRoot.setVisibility(View.INVISIBLE);
            }
        });

        //监听键盘输入框文字变化
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so whitespace-only input gets the same send-button
                // color as empty input.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    tvSend.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                } else {
                    tvSend.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                }
            }
        });
    }

    /**
     * Registers a ResultHandler with DataCache under two encoded strings. Only results of type 2
     * are acted on: they go to showPreview for a second-level reply and to showAdjustResult
     * otherwise. Any other type is only logged.
     */
    private void requestVoiceAdjust() {
        DataCache.getInstance().
                putServiceEntry(new ResultHandler<DriftVoiceAdjustResult>(
                        StringFogHelper.encode(""), StringFogHelper.encode("")) {
                    @Override
                    public void onResult(DriftVoiceAdjustResult result) {
                        int type = result.getType();
                        LogUtils.logDebugChunkedTagged(
                                StringFogHelper.encode("") + result +
                                        StringFogHelper.encode("") +
                                        secondDetailInfo
                        );

                        if (type == 2) {//保存调整的结果
                            if (secondDetailInfo != null) {
                                ((DriftSecondReplyPresenter) presenter).showPreview(result);
                            } else {
                                ((DriftSecondReplyPresenter) presenter).showAdjustResult(result);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Focus is requested before the keyboard watcher is attached, so this activity receives
        // keyboard callbacks only after that.
        focusEditText();
        new KeyboardVisibilityWatcher(DriftReplyInputActivity.this).addListener(this);
    }

    private void focusEditText() {
        // Runs 200 ms later rather than at once. The null check returns early if unbind has
        // already cleared the field.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editText == null) return;
                editText.requestFocus();
                editText.setFocusable(true);
                editText.setCursorVisible(true);
                editText.setFocusableInTouchMode(true);
                KeyboardUtils.showKeyboard(editText, DriftReplyInputActivity.this);
            }
        }, 200L);
    }

    /**
     * createPresenter returns this, and the rest of the class casts presenter to
     * DriftSecondReplyPresenter, so an override must return that type or a subclass.
     */
    protected DriftSecondReplyPresenter newActivityPresenter() {
        return new DriftSecondReplyPresenter(this);
    }

    /**
     * Both keyboard callbacks only write a debug log.
     */
    @Override
    public void onKeyboardHeightChanged(int height) {
        LogUtils.logDebugChunkedAlt(
                StringFogHelper.encode(""));
    }

    @Override
    public void onKeyboardHidden() {
        LogUtils.logDebugChunkedAlt(
                StringFogHelper.encode(""));
    }

    @Override
    public void checkPermission() {
    }

    @Override
    public void requestPermission() {

    }

    @Override
    public void onPermissionNeeded(String message) {
        // The permission message is shown in the recording-time text.
        tvTimeRecord.setText(message);
    }

    @Override
    public void onRationaleShown() {

    }

    /**
     * This callback closes the page.
     */
    @Override
    public void loadConfig() {
        finish();
    }

    /**
     * This callback only hides the soft keyboard.
     */
    @Override
    public void saveAdjust() {
        KeyboardUtils.hideKeyboard(editText, DriftReplyInputActivity.this);
    }

    @Override
    public void release() {

    }

    private void setAuditionVisible(boolean isVisible) {
        // The swap is posted to the animation view, so it runs on the UI thread after pending
        // work. A false argument hides the animation and shows the icon. A true argument does the
        // reverse, loads the encoded animation asset, sets the repeat count to Integer.MAX_VALUE
        // and plays it, adding another empty listener each time.
        llTimeAudition.post(new Runnable() {
            @Override
            public void run() {
                if (!isVisible) {
                    llTimeAudition.setVisibility(View.GONE);
                    ivTimeAudition.setVisibility(View.VISIBLE);
                    return;
                }

                ivTimeAudition.setVisibility(View.GONE);
                llTimeAudition.setVisibility(View.VISIBLE);

                llTimeAudition.setAnimation(StringFogHelper.encode(""));
                llTimeAudition.setRepeatCount(Integer.MAX_VALUE);
                llTimeAudition.addAnimatorListener(new Animator.AnimatorListener() {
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
                llTimeAudition.playAnimation();
            }
        });
    }

    /**
     * The recorder is created once, and every accepted press then calls onPermissionResult(3)
     * followed by openSettings on it, in that order.
     */
    private void startRecording() {
        if (recorder == null) {
            recorder = new DriftVoiceRecordPresenter(this);
        }
        recorder.onPermissionResult(3);
        recorder.openSettings();
    }

    @Override
    public void onClick(View v) {
        // A root tap closes the page, the send view submits the text, and the change view switches
        // input mode; any other id does nothing.
        int viewId = v.getId();

        if (viewId == R.id.voice_activity_reply_input_root) {//退出界面
            finish();

        } else if (viewId == R.id.voice_activity_drift_input_send_tv) {//发送评论，埋点
            // The trimmed text goes to the presenter without an emptiness check here. showError
            // receives it for a second-level reply, and showToast receives it otherwise.
            String content = editText.getText().toString().trim();
            EventReporter.reportEventWithLabel(
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""));

            //回复二级评论
            if (secondDetailInfo != null) {
                ((DriftSecondReplyPresenter) presenter).showError(content);
            } else {
                //回复当前评论
                ((DriftSecondReplyPresenter) presenter).showToast(content);
            }

        } else if (viewId == R.id.voice_activity_drift_input_change_ll) {//切换输入方式
            // Each tap flips the mode. Voice mode hides the keyboard and swaps the text panel for
            // the voice panel. Keyboard mode asks for focus again, 200 ms later, and swaps the
            // panels back.
            voiceInputMode = !voiceInputMode;
            if (voiceInputMode) {//切换到语音输入模式
                EventReporter.reportEventWithLabel(
                        StringFogHelper.encode(""),
                        StringFogHelper.encode(""));
                KeyboardUtils.hideKeyboard(editText, DriftReplyInputActivity.this);
                llInputVoiceRoot.setVisibility(View.VISIBLE);
                llInputSend.setVisibility(View.GONE);
            } else {
                // 切换到键盘输入模式，默认
                EventReporter.reportEventWithLabel(
                        StringFogHelper.encode(""),
                        StringFogHelper.encode(""));
                focusEditText();
                llInputSend.setVisibility(View.VISIBLE);
                llInputVoiceRoot.setVisibility(View.GONE);
            }
        }
    }
}
