/*
 * Shows a prompt that cannot be cancelled, with a fixed title, an HTML-formatted tip and cancel,
 * help and confirm buttons. Cancel and confirm each report to the FloatPermissionListener and then
 * close the dialog. Help opens a page in WebViewActivity and leaves the dialog open. Both
 * callbacks receive the result field, which starts true and is never reassigned in this class.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.WebViewActivity;

public class FloatPermissionDialog extends Dialog {
    private FloatPermissionListener listener;
    private boolean result = true;

    public static FloatPermissionDialog create(Context context, FloatPermissionListener listener) {
        FloatPermissionDialog dialog = new FloatPermissionDialog(context, listener);
        // Back presses and outside taps cannot close it, so the user leaves only through cancel or
        // confirm.
        dialog.setCancelable(false);

        dialog.show();

        return dialog;
    }

    /**
     * The listener may be null; both button handlers check it before calling.
     */
    public FloatPermissionDialog(Context context, FloatPermissionListener listener) {
        super(context);

        this.listener = listener;

        initView(context);
    }

    private void initView(Context context) {
        // Gets the inflater through getSystemService with a service name string, and the cast
        // assumes the service returned is a LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringFogHelper.encode(""));
        View contentView = inflater.inflate(R.layout.voice_dialog_layout_float_permission_apply, null);

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        TextView titleTextView = (TextView) contentView.findViewById(R.id.voice_float_permission_apply_title);
        titleTextView.setText(StringFogHelper.encode(""));

        TextView content1TextView = (TextView) contentView.findViewById(R.id.voice_float_permission_apply_content1);
        // Html.fromHtml turns the markup in the string resource into styled text before it is set.
        content1TextView.setText(Html.fromHtml(context.getString(R.string.voice_float_permission_tip_first)));
        contentView.findViewById(R.id.voice_float_permission_apply_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(result);
                }

                // The callback runs before dismiss, so the listener is called while the dialog is
                // still showing.
                dismiss();
            }
        });
        contentView.findViewById(R.id.voice_float_permission_apply_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it is still showing when the user comes
                // back from the page.
                WebViewActivity.startWithTitle(getContext(), StringFogHelper.encode(""), StringFogHelper.encode(""));
            }
        });
        contentView.findViewById(R.id.voice_float_permission_apply_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null) {
                    listener.onConfirm(result);
                }

                dismiss();
            }
        });



        // Every view is found and wired on contentView before it is attached to the dialog here.
        setContentView(contentView);
    }
    public interface FloatPermissionListener {
        void onCancel(boolean isFilter);
        void onConfirm(boolean isFilter);
    }
}
