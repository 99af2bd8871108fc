/*
 * Shows a dialog that cannot be cancelled, where the user types text and throws it as a drift
 * bottle, with a toggle for whether it is open. A TextWatcher keeps the throw button enabled only
 * for 1 to 200 characters and updates a counter. The throw click validates the trimmed text again,
 * blocks repeat requests with isSubmitting, builds a DriftBottleThrowInfo and sends it through
 * DriftBottleThrower.throwBottle while a loading dialog shows. Success dismisses the dialog and
 * calls DataCache; an error shows the exception's text and keeps the dialog open for a retry.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftBottleThrowInfo;
import com.android.speedx.voice.listener.DriftBottleListener;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.utils.DriftBottleThrower;
import com.android.speedx.voice.utils.CommonUtils;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

public class ThrowTextDialog extends Dialog {

    public static final String KEY_TEXT = StringFogHelper.encode("");
    /**
     * Starts true, flips on each toggle click, and is sent as openState 1 when true or 2 when
     * false.
     */
    private boolean isOpen = true;
    private ImageView helpImage, closeImage, selectImage;
    private TextView throwText, countText;
    private EditText inputEdit;
    private View rootView;
    private Context context;
    /**
     * Set just before a request and cleared in both callbacks, so only one throw can be in flight
     * at a time.
     */
    private boolean isSubmitting = false;

    /**
     * Back presses and outside touches do not close the dialog; only the close icon or a
     * successful throw calls dismiss().
     */
    public static ThrowTextDialog create(Context context) {
        ThrowTextDialog dialog = new ThrowTextDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showWindow();
        return dialog;
    }

    private void showWindow() {
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
    }

    private ThrowTextDialog(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    /**
     * Views are found before listeners and the text watcher attach to them; the content view is
     * set last.
     */
    private void init(Context context) {
        // 渲染布局文件
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_drift_throw_text_type, null);
        findView();
        setListener();
        addTextChange();
        setContentView(rootView);
    }

    private void findView() {
        throwText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_throw_tv);
        countText = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_count_tv);
        inputEdit = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_et);

        // 选择是否公开
        selectImage = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_open_select_iv);
        helpImage = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_open_help_iv);

        closeImage = rootView.findViewById(R.id.voice_dialog_drift_bottle_type_text_close);
    }

    private void setListener() {

        helpImage.setOnClickListener((view) -> {
            onHelpClick(view);
        });

        selectImage.setOnClickListener((view) -> {
            onSelectClick(view);
        });

        closeImage.setOnClickListener((view) -> {
            onCloseClick(view);
        });

        throwText.setOnClickListener((view) -> {
            onThrowClick(view);
        });
    }

    private void onHelpClick(View view) {
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(isOpen ? "" : ""));
        // 显示帮助提示窗口
        VoiceTipsDialog tipsDialog = VoiceTipsDialog.create((Activity) context, null);
        tipsDialog.setTitleAndContent(
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));
        tipsDialog.setShowCancel(false);
        tipsDialog.show();
    }

    private void onSelectClick(View view) {
        // The icon follows the new state, and the reported value is taken after the flip.
        isOpen = !isOpen;
        selectImage.setImageResource(isOpen ? R.drawable.voice_multi_collection_select_gray : R.drawable.voice_multi_collection_not_select);
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(isOpen ? "" : ""));
    }

    private void onCloseClick(View view) {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        dismiss();
    }

    private void onThrowClick(View view) {
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(isOpen ? "" : ""));
        // 向后台提交信息
        submit();
    }

    private void addTextChange() {
        inputEdit.addTextChangedListener(new TextWatcher() {
            // Belongs to this watcher instance, so the first-edit event fires once per dialog.
            private boolean isAdd = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!isAdd) {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    isAdd = true;
                }
                // Counts raw, untrimmed text, while submit() trims; for example, "  hi  " counts 6
                // here but is sent as "hi".
                int count = inputEdit.getText().length();
                if (count == 0) {
                    throwText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                    throwText.setEnabled(false);
                } else {
                    throwText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                    throwText.setEnabled(true);
                }
                // Runs after the empty check and overrides its enable; for example, at 201
                // characters the first branch enables the button and this branch disables it again
                // and recolors the counter.
                if (count > 200) {
                    throwText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                    throwText.setEnabled(false);
                    countText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                } else {
                    countText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                }
                countText.setText(count + StringFogHelper.encode("") + "");
            }
        });
    }

    private void submit() {
        // The checks run in order (empty, over 200, already submitting), so whitespace-only input
        // is rejected before the flag is touched.
        String text = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        if (text.length() > 200) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        if (isSubmitting) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        isSubmitting = true;

        // 执行提交
        DriftBottleThrowInfo info = new DriftBottleThrowInfo();
        info.setDriftBottleType(2);
        info.setDriftBottleId(CommonUtils.getAppVersion());
        info.setText(text);
        // Maps the toggle to the server's open state: true gives 1, false gives 2.
        info.setOpenState(isOpen ? 1 : 2);
        // 提交
        LoadingDialogManager.getInstance().showWithOptions(
                context, false, ""); // 显示加载对话框

        DriftBottleThrower.throwBottle(info, new DriftBottleListener() {
            @Override
            public void onBottleReceived(DriftBottleServerInfo serverBottleInfo, long driftBottleId) {

                // The flag is cleared before anything else, so another throw is possible once this
                // one resolves.
                isSubmitting = false;

                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + JsonUtils.toJsonString(serverBottleInfo));
                LoadingDialogManager.getInstance().dismissDelayed(); // 隐藏加载对话框
                dismiss();
                // Runs after dismiss() and only on success.
                DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
            }

            @Override
            public void onBottleError(RequestException ex) {

                // On error the dialog stays open with the text kept, so the user can press throw
                // again.
                isSubmitting = false;

                LoadingDialogManager.getInstance().dismissDelayed(); // 隐藏加载对话框
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + ex);
                ToastUtils.showToastThrottled(ex.getText());
            }
        });
    }
}
