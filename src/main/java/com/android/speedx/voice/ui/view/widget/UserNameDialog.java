/*
 * Shows a centered dialog for editing the user's nickname. The field is prefilled with the stored
 * name and the keyboard is raised shortly after. The confirm button saves a nonblank, trimmed name
 * and hands it to the listener. open constructs the dialog, whose constructor inflates the layout,
 * fills the field and binds both buttons before setupWindow shows it. Each button reports an
 * analytics event before acting, and cancel only closes the dialog.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

/**
 * 用户昵称对话框
 */
public class UserNameDialog extends Dialog {

    /**
     * Every view lookup goes through this root, so initView must assign it before fillUserName and
     * bindClickListeners run.
     */
    private View rootView;

    /**
     * Read by focusInput and saveName, both of which run only after fillUserName assigns it.
     */
    private EditText nameInput;

    /**
     * May be null; saving still stores the name and closes the dialog.
     */
    private OnNameChosenListener listener;

    public interface OnNameChosenListener {
        void getName(String userName);
    }

    public static void open(Activity activity, OnNameChosenListener listener) {
        // No setCancelable call, so the Dialog default applies and the back key closes the dialog
        // without saving or reporting an event.
        UserNameDialog dialog = new UserNameDialog(activity, listener);
        dialog.setupWindow();
    }

    private void setupWindow() {
        // Shown before the window attributes are read, so the window exists when getWindow is
        // called.
        show();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (null != lp) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
        }
    }

    private UserNameDialog(Context context, OnNameChosenListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_change_user_name_dialog, null);

        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        // fillUserName assigns nameInput here, before any click can reach saveName.
        fillUserName();
        bindClickListeners();
        setContentView(rootView);
    }

    private void bindClickListeners() {
        rootView.findViewById(R.id.voice_dialog_save_name_cancel_tv)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportEventWithLabel(StringFogHelper.encode(""),
                                StringFogHelper.encode(""));
                        // Closes the dialog without saving; the stored name is unchanged.
                        dismiss();
                    }
                });

        rootView.findViewById(R.id.voice_dialog_save_name_sure_tv)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportEventWithLabel(StringFogHelper.encode(""),
                                StringFogHelper.encode(""));
                        // On confirm, only saveName closes the dialog, so a blank name keeps it
                        // open.
                        saveName();
                    }
                });
    }

    private void fillUserName() {
        nameInput = rootView.findViewById(R.id.voice_dialog_save_name_input_et);

        // 延迟弹出软键盘效果
        nameInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms later on the field's message queue. By then the dialog has been
                // shown, so focus and the keyboard attach to a visible window.
                focusInput();
            }
        }, 200);

        String curUserName = AppDataManager.getInstance().getUserInfo().getUserName();

        // A stored name that differs from the comparison value is prefilled with the cursor at its
        // end; for "Alex", setSelection(4) puts the caret after the final x.
        if (!StringFogHelper.encode("").equals(curUserName)) {
            nameInput.setText(curUserName);
            nameInput.setSelection(curUserName.length());
        }
    }

    // 弹出软键盘
    private void focusInput() {
        // Focus is forced onto the field before the keyboard is requested, because the input
        // method attaches to the focused view; any exception, such as a null manager reaching
        // toggleSoftInput, is only logged.
        try {
            nameInput.setFocusable(true);
            nameInput.setFocusableInTouchMode(true);
            nameInput.requestFocus();

            InputMethodManager inputManager = (InputMethodManager) nameInput.getContext()
                    .getSystemService(StringFogHelper.encode(""));
            // SHOW_FORCED toggles the keyboard visible even though the user has not tapped the
            // field.
            inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + e.getMessage());
        }
    }

    private void saveName() {
        // The input is trimmed first, so input of only spaces counts as empty: a throttled toast
        // is shown and the dialog stays open.
        String userName = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        // The name is stored before the listener runs, so the listener sees the new value; dismiss
        // comes last.
        AppStatsHolder.UserInfoStore.setUserName(userName);
        if (null != listener) {
            listener.getName(userName);
        }
        dismiss();
    }
}
