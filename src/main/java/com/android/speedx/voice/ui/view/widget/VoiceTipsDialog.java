/*
 * Shows a confirm/cancel tips dialog. Setters store its texts and the cancel-button visibility,
 * and show() applies them to the views each time it runs. Instances come only from create(), which
 * attaches the sure listener and blocks cancelling by back key or outside touch. The sure button
 * calls the listener and then dismisses; the cancel button only dismisses.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoiceTipsDialog extends Dialog {

    private View contentView;
    private String titleText;
    private String contentText;
    private String cancelText;
    private String sureText;

    private TipsDialogListener listener;
    /**
     * Controls both the cancel button and the divider view beside it; true by default.
     */
    private boolean showCancel = true;


    public static VoiceTipsDialog create(Context context, TipsDialogListener listener) {
        VoiceTipsDialog dialog = new VoiceTipsDialog(context);
        dialog.setListener(listener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    public interface TipsDialogListener {
        void onClickSure();
    }

    /**
     * Setters called after show() have no visible effect until the next show(). Title and content
     * are set even when null, which leaves them empty. The cancel and sure labels keep the
     * layout's text when their values are null or empty.
     */
    @Override
    public void show() {
        super.show();
        ((TextView) contentView.findViewById(R.id.voice_dialog_tips_title_tv)).setText(titleText);
        ((TextView) contentView.findViewById(R.id.voice_dialog_tips_content_tv)).setText(contentText);
        TextView cancelView = contentView.findViewById(R.id.voice_dialog_voice_tips_cancel_tv);
        View cancelSureView = contentView.findViewById(R.id.voice_dialog_voice_tips_cancel_sure_view);
        TextView sureView = contentView.findViewById(R.id.voice_dialog_voice_tips_sure_tv);

        cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancelSureView.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        if (!TextUtils.isEmpty(sureText)) {
            sureView.setText(sureText);
        }

    }

    /**
     * Private, so every instance comes through create() and gets its listener there.
     */
    private VoiceTipsDialog(Context context) {
        super(context, R.style.voice_common_tips_dialog_style);
        initView(context);
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_voice_tips_dialog, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        contentView.findViewById(R.id.voice_dialog_voice_tips_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The listener runs before dismiss; with a null listener the button only dismisses.
        contentView.findViewById(R.id.voice_dialog_voice_tips_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onClickSure();
                }
                dismiss();
            }
        });
        setContentView(contentView);
    }


    public void setTitleAndContent(String title, String content) {
        this.titleText = title;
        this.contentText = content;

    }

    public void setButtonTexts(String cancel, String sure) {
        this.cancelText = cancel;
        this.sureText = sure;
    }

    public void setShowCancel(boolean show) {
        this.showCancel = show;
    }

    /**
     * Private, so the listener is fixed by create() and can't be replaced later.
     */
    private void setListener(TipsDialogListener listener) {
        this.listener = listener;
    }
}
