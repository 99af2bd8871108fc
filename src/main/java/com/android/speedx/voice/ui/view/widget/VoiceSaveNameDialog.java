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
import android.widget.EditText;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.ToastUtils;

/**
 * 输入名称的弹窗
 */
public class VoiceSaveNameDialog extends Dialog {

    private NameCallback callback;

    public static void showDialog(Activity activity, NameCallback callback) {
        VoiceSaveNameDialog dialog = new VoiceSaveNameDialog(activity, callback);
        dialog.showAtCenter();
    }


    private void showAtCenter() {
        this.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
    }

    private VoiceSaveNameDialog(Context context, NameCallback callback) {
        super(context);
        this.callback = callback;
        initView(context);
    }

    private View contentView;

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_voice_save_name_dialog, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        findViews();
        bindClickListeners();
        this.setContentView(contentView);
    }

    private void bindClickListeners() {
        contentView.findViewById(R.id.voice_dialog_save_name_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.voice_dialog_save_name_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitName();
            }
        });
    }

    private EditText nameInput;

    private void findViews() {
        nameInput = contentView.findViewById(R.id.voice_dialog_save_name_input_et);
    }


    private void submitName() {
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        if (callback != null) {
            callback.getName(name);
        }
        dismiss();
    }


    public interface NameCallback {
        void getName(String name);
    }

}
