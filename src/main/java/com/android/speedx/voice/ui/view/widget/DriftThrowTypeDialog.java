/*
 * Shows a centered dialog that lets the user pick one of two ways to throw a drift bottle, then
 * opens the flow for that choice. Back presses and outside taps do not close it. Tapping either
 * option highlights it and stores its code in selectedType. The confirm button reads that code to
 * open ThrowTextDialog (1) or DriftRecordActivity (2). Confirm and cancel both report an event and
 * dismiss. The constructor's type argument picks which option is highlighted first.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.DriftRecordActivity;
import com.free.common.utils.EventReporter;

public class DriftThrowTypeDialog extends Dialog {
    private Context context;
    private RelativeLayout voiceTypeLayout;
    private RelativeLayout wordTypeLayout;
    /**
     * Starts at 1, so if initialType is neither 1 nor 2, no option is highlighted but confirm
     * still opens the text dialog. The word option sets 1 and the voice option sets 2.
     */
    private int selectedType = 1;
    private int initialType;

    /**
     * Builds and shows the dialog in one call. With cancel and outside taps disabled, only the
     * cancel and confirm buttons close it.
     */
    public static DriftThrowTypeDialog create(Context context, int type) {
        DriftThrowTypeDialog dialog = new DriftThrowTypeDialog(context, type);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showCentered();
        return dialog;
    }

    /**
     * show() runs first so getWindow() has a window to edit. The default window background is
     * replaced with transparent, and the attributes are set to wrap content at screen center.
     */
    private void showCentered() {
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


    public DriftThrowTypeDialog(Context context, int type) {
        super(context);
        this.context = context;
        initialType = type;
        initView(context);
    }

    /**
     * The layout is inflated without a parent, and all four views are looked up from it before any
     * listener is bound.
     */
    private void initView(Context context) {
        View view
                = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_drift_throw_select_type, null);

        wordTypeLayout = (RelativeLayout) view.findViewById(R.id.voice_dialog_drift_bottle_type_word_rl);
        voiceTypeLayout = (RelativeLayout) view.findViewById(R.id.voice_dialog_drift_bottle_type_voice_rl);
        TextView cancelTextView = (TextView) view.findViewById(R.id.voice_dialog_drift_bottle_cancel_tv);
        TextView sureTextView = (TextView) view.findViewById(R.id.voice_dialog_voice_drift_bottle_sure_tv);

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

                dismiss();
            }
        });

        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word option (1) opens the text dialog with the context saved at
                // construction. The voice option (2) starts the recording activity with the
                // dialog's own context.
                if (selectedType == 1) {
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                    ThrowTextDialog.create(DriftThrowTypeDialog.this.context);
                } else if (selectedType == 2) {
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                    DriftRecordActivity.start(getContext(), StringFogHelper.encode(""));
                }
                // Dismisses after any confirm, even when selectedType matched neither branch.
                dismiss();
            }
        });

        voiceTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVoiceType();
            }
        });

        wordTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWordType();
            }
        });
        setContentView(view);
        //默认选中
        if (initialType == 1) {
            // initialType 1 highlights the voice option, which sets selectedType to 2. initialType
            // 2 highlights the word option and sets 1.
            selectVoiceType();
        } else if (initialType == 2) {
            selectWordType();
        }

    }

    /**
     * Each selection reports an event, including the default applied during construction. The
     * paired background swap keeps exactly one option drawn as selected.
     */
    private void selectWordType() {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        voiceTypeLayout.setBackgroundResource(R.drawable.voice_drift_bottle_throw_type_not_select);
        wordTypeLayout.setBackgroundResource(R.drawable.voice_drift_bottle_throw_type_select);
        selectedType = 1;
    }

    private void selectVoiceType() {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        voiceTypeLayout.setBackgroundResource(R.drawable.voice_drift_bottle_throw_type_select);
        wordTypeLayout.setBackgroundResource(R.drawable.voice_drift_bottle_throw_type_not_select);
        selectedType = 2;
    }
}
