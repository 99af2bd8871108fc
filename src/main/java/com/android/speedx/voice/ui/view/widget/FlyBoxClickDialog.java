/*
 * Shows a prompt to confirm or close, and passes the result to a FlyBoxClickListener supplied by
 * the caller. createAndShow builds the dialog, makes it non-cancelable and shows it. The
 * constructor stores the listener, inflates and wires the view, and then calls
 * AppStatsHolder.AppLaunchStore.markConsentB for every instance it builds, whether or not that
 * instance is ever shown. Each button handler dismisses first and then calls onSure or onClose, so
 * a callback that opens another dialog runs after this one is gone.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.AppStatsHolder;

public class FlyBoxClickDialog extends Dialog {
    private RelativeLayout sureButton;
    private ImageView closeImage;

    private FlyBoxClickListener listener;

    /**
     * With cancelable set to false, neither a back press nor an outside touch closes the dialog,
     * so a listener only ever hears onSure or onClose.
     */
    public static FlyBoxClickDialog createAndShow(Context context, FlyBoxClickListener listener){
        FlyBoxClickDialog dialog = new FlyBoxClickDialog(context, listener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public FlyBoxClickDialog(Context context, FlyBoxClickListener listener) {
        super(context);
        this.listener = listener;
        this.initView(context);
        AppStatsHolder.AppLaunchStore.markConsentB();
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_fly_box_click, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode("TF8AN39/N38I"))));
        }

        this.closeImage = contentView.findViewById(R.id.voice_dialog_fly_box_tip_close_iv);
        this.sureButton = contentView.findViewById(R.id.voice_dialog_fly_box_tip_sure_tv);
        this.setListeners();
        this.setContentView(contentView);
    }

    private void setListeners() {
        this.closeImage.setOnClickListener(clicked -> {
            this.onCloseClick(clicked);
        });
        this.sureButton.setOnClickListener(clicked -> {
            this.onSureClick(clicked);
        });
    }

    private void onCloseClick(View clicked) {
        this.dismiss();
        // A null listener is allowed; in that case the dialog simply closes.
        if (this.listener != null) {
            this.listener.onClose();
        }

    }

    private void onSureClick(View clicked) {
        this.dismiss();
        if (this.listener != null) {
            this.listener.onSure();
        }

    }

    public interface FlyBoxClickListener {
        void onSure();

        void onClose();
    }
}
