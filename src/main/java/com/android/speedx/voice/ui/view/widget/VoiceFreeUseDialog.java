/*
 * Shows a notice the user can't cancel. Its two text lines and button label come from a
 * FreeInfoBean, and the button only dismisses it. Constructing the dialog also records a consent
 * flag in AppStatsHolder, whether or not it is built through create().
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.FreeInfoBean;
import com.android.speedx.voice.utils.AppStatsHolder;

public class VoiceFreeUseDialog extends Dialog {
    private FreeInfoBean adapter;

    /**
     * Returns null and shows nothing when the activity is null or finishing, so callers must check
     * the result.
     */
    public static VoiceFreeUseDialog create(Activity activity, FreeInfoBean adapter) {
        VoiceFreeUseDialog dialog = null;
        if (null != activity && !activity.isFinishing()) {
            dialog = new VoiceFreeUseDialog(activity, adapter);
            dialog.setCancelable(false);
            dialog.show();
        }
        return dialog;
    }


    public VoiceFreeUseDialog(Context context, FreeInfoBean adapter) {
        super(context);
        this.adapter = adapter;
        initView(context);
        // Runs after the view is built on every construction, even if the dialog is never shown.
        AppStatsHolder.AppLaunchStore.markConsentB();
    }


    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_voice_free_use, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        TextView freeContent = contentView.findViewById(R.id.voice_dialog_free_use_content);
        TextView freeContent2 = contentView.findViewById(R.id.voice_dialog_free_use_content2);
        Button freeBtn = contentView.findViewById(R.id.voice_dialog_free_use_btn);
        // Each bean value replaces the layout's text only when non-empty, so null or empty fields
        // keep the layout defaults. The bean itself must be non-null, or these calls throw
        // NullPointerException.
        if (!TextUtils.isEmpty(adapter.getFreeContent())) {
            freeContent.setText(adapter.getFreeContent());
        }
        if (!TextUtils.isEmpty(adapter.getFreeContent2())) {
            freeContent2.setText(adapter.getFreeContent2());
        }
        if (!TextUtils.isEmpty(adapter.getFreeButton())) {
            freeBtn.setText(adapter.getFreeButton());
        }
        freeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(contentView);
    }

}
