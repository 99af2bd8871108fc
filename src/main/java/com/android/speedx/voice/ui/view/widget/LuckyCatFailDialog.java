/*
 * Shows a non-cancelable popup with a close control and a retry control, each of which reports an
 * analytics event through EventReporter and then dismisses the dialog. The retry control also
 * notifies an optional AgainClickListener. The static create factory builds the dialog, blocks
 * back-key and outside-touch cancellation, shows it and then adjusts its window. The listener
 * lives in a field that the retry handler reads only at tap time, so setListener can be called
 * after create has already shown the dialog.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.EventReporter;

public class LuckyCatFailDialog extends Dialog {

    /**
     * Returns a dialog that is already on screen, because setupWindow calls show(); the caller
     * keeps the reference only to attach a listener or dismiss it later.
     */
    public static LuckyCatFailDialog create(Activity activity) {
        LuckyCatFailDialog dialog = new LuckyCatFailDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setupWindow();

        return dialog;
    }

    private void setupWindow() {
        // show() runs before getWindow, so the window is already displayed when its attributes are
        // read and its background is made transparent.
        show();
        Window window = getWindow();
        
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
    }

    public LuckyCatFailDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with no parent and only handed to the dialog by setContentView at
        // the end, after both click handlers are attached.
        View content = LayoutInflater.from(context).inflate(
                R.layout.voice_dialog_layout_lucky_cat_fail, null);

        View headerClose = content.findViewById(R.id.voice_dialog_lucky_cat_fail_close);
        headerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

                dismiss();
            }
        });

        View againButton = content.findViewById(R.id.voice_dialog_lucky_cat_again_btn);
        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons report an event before closing, so the report goes out even if the
                // listener below throws.
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

                // The dialog is dismissed before the callback runs, so a listener that opens
                // another dialog does so after this one has been told to close.
                dismiss();

                if (listener != null) {
                    listener.onClickAgain();
                }
            }
        });

        this.setContentView(content);
    }

    public void setListener(AgainClickListener listener) {
        this.listener = listener;
    }

    public interface AgainClickListener {
        public void onClickAgain();
    }

    /**
     * Stays null until setListener is called; the retry handler checks for null, so retry without
     * a listener just reports and dismisses.
     */
    private AgainClickListener listener;
}
