/*
 * Shows a prompt the user can't cancel, with a title that depends on type and two buttons, close
 * and confirm. Each button dismisses the dialog, then reports the choice to a listener. create()
 * builds, titles and shows the dialog in one call. The constructor inflates the layout and wires
 * the buttons, so the title can only be set after construction.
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
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

public class RegressForFreeDialog extends Dialog {

    private View contentView;

    public interface RegressDialogListener {
        void onSure();

        void onCancel();
    }

    private RegressDialogListener listener;
    private TextView titleView;
    private ImageView closeButton;
    private RelativeLayout sureButton;


    /**
     * type 1 selects one title and any other value selects the other. The dialog is already
     * showing when it is returned.
     */
    public static RegressForFreeDialog create(Context context, int type, RegressDialogListener listener) {
        RegressForFreeDialog dialog = new RegressForFreeDialog(context, listener);
        dialog.updateTitle(type);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * The listener may be null; the click handlers then only dismiss.
     */
    public RegressForFreeDialog(Context mContext, RegressDialogListener listener) {
        super(mContext, R.style.voice_common_dialog_style);
        this.listener = listener;
        initView(mContext);
    }

    /**
     * Needs titleView, so it works only after initView has run in the constructor.
     */
    private void updateTitle(int type) {
        if (type == 1) {
            titleView.setText(StringFogHelper.encode(""));
        } else {
            titleView.setText(StringFogHelper.encode(""));
        }
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_user_regress_for_free, null);
        Window window = getWindow();
        LogUtils.logDebugPlain(StringFogHelper.encode(""));
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        titleView = contentView.findViewById(R.id.voice_dialog_user_regress_tip_title_tv);
        closeButton = contentView.findViewById(R.id.voice_dialog_user_regress_tip_close_iv);
        sureButton = contentView.findViewById(R.id.voice_dialog_user_regress_tip_sure_tv);

        bindListeners();

        onReady();
        setContentView(contentView);
    }


    private void bindListeners() {
        closeButton.setOnClickListener(view -> {
            onCancelClick(view);
        });
        sureButton.setOnClickListener(view -> {
            onSureClick(view);
        });
    }

    private void onReady() {
    }

    /**
     * Dismisses before the callback. The sure button below keeps the same order.
     */
    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }


    private void onSureClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onSure();
        }
    }


}
