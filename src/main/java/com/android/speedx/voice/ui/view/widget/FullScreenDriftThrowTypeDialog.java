/*
 * Full-screen, non-cancelable dialog that lets the user choose a text or voice drift bottle and
 * then continue with that choice. create builds the dialog, and showFullScreen shows it before
 * stretching the window to the full screen with a transparent background. Tapping either type area
 * highlights it, reports an event and records the choice in selectedType. The sure button opens
 * ThrowTextDialog when selectedType is 1, starts DriftRecordActivity when it is 2, and then
 * dismisses. The constructor's type argument picks which area is highlighted at the start.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.DriftRecordActivity;
import com.free.common.utils.EventReporter;

public class FullScreenDriftThrowTypeDialog extends Dialog {
    /**
     * 用户选择的类型，默认是文字
     */
    private int selectedType = 1;
    /**
     * 音频类型布局
     */
    private RelativeLayout voiceTypeLayout;

    /**
     * 文字类型布局
     */
    private RelativeLayout wordTypeLayout;

    /**
     * Context passed in at construction. ThrowTextDialog is created from it, while the record
     * screen is started from getContext().
     */
    private Context hostContext;

    /**
     * 初始选择的类型
     */
    private int initialType;

    /**
     * The returned dialog is already showing.
     */
    public static FullScreenDriftThrowTypeDialog create(Context context, int type) {
        FullScreenDriftThrowTypeDialog selectTypeDialog = new FullScreenDriftThrowTypeDialog(context, type);
        selectTypeDialog.setCancelable(false);
        selectTypeDialog.setCanceledOnTouchOutside(false);
        selectTypeDialog.showFullScreen();
        return selectTypeDialog;
    }

    private void showFullScreen(){
        // show runs before the window is changed, so the transparent background and full-screen
        // size are applied to the displayed window.
        show();
        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (params !=null){
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    public FullScreenDriftThrowTypeDialog(@NonNull Context context, int type) {
        super(context);
        this.hostContext = context;
        this.initialType = type;
        initView(context);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_drift_throw_select_type,null);

        wordTypeLayout = dialogView.findViewById(R.id.voice_dialog_drift_bottle_type_word_rl);
        voiceTypeLayout = dialogView.findViewById(R.id.voice_dialog_drift_bottle_type_voice_rl);
        TextView cancel = dialogView.findViewById(R.id.voice_dialog_drift_bottle_cancel_tv);
        TextView sure = dialogView.findViewById(R.id.voice_dialog_voice_drift_bottle_sure_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel reports an event and closes without opening anything.
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                FullScreenDriftThrowTypeDialog.this.dismiss();
            }
        });

        // 按所选类型继续
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selectedType other than 1 or 2 opens nothing, but the dialog is still
                // dismissed below.
                if(selectedType ==1){
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                    // The created text dialog is not kept here; this dialog is dismissed only
                    // after it is created.
                    ThrowTextDialog.create(hostContext);
                }else if(selectedType==2){
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""),
                            StringFogHelper.encode(""),
                            StringFogHelper.encode(""),
                            StringFogHelper.encode(""));
                    // 打开录音页面
                    DriftRecordActivity.start(FullScreenDriftThrowTypeDialog.this.getContext(), StringFogHelper.encode(""));

                }
                FullScreenDriftThrowTypeDialog.this.dismiss();
            }
        });

        voiceTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectVoiceType();
            }
        });

        wordTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 选中文字类型，先反选音频
                selectWordType();
            }
        });
        setContentView(dialogView);

        // An initialType of 1 calls selectVoiceType and 2 calls selectWordType, which set
        // selectedType to 2 and 1 respectively. Any other value keeps the default of 1, and no
        // area is highlighted by code.
        if (initialType == 1){
            selectVoiceType();
        }else if (initialType == 2){
            selectWordType();
        }
    }

    /**
     * Highlights the text area, clears the voice area and stores 1. Each call also reports an
     * event, so the initial selection made in initView is reported as well.
     */
    private void selectWordType(){
        // 统计 文字
        EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));

        voiceTypeLayout.setBackgroundResource(R.drawable.voice_drift_bottle_throw_type_not_select);
        wordTypeLayout.setBackgroundResource(R.drawable.voice_drift_bottle_throw_type_select);
        selectedType = 1;

    }

    /**
     * 选择音频类型
     */
    private void selectVoiceType(){

        // 上报 语音条
        EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));

        // Same steps as selectWordType with the highlights swapped, storing 2 for the voice
        // choice.
        voiceTypeLayout.setBackgroundResource(R.drawable.voice_drift_bottle_throw_type_select);
        wordTypeLayout.setBackgroundResource(R.drawable.voice_drift_bottle_throw_type_not_select);
        selectedType = 2;
    }
}
