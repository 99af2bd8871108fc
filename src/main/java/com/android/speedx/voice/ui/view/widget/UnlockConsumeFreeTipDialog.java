/*
 * Shows a centered, non-cancelable tip with the user's free unlock chance count and close, again
 * and cancel buttons. The static showUnlockTip builds and shows the dialog, and the caller can
 * then attach an UnlockTipListener through the chained setListener. Each button reports an event
 * carrying unlockId and unlockCount, then dismisses. Only the again button also consumes a free
 * unlock chance before notifying the listener; close notifies no one.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.utils.UnlockChanceUtils;
import com.free.common.utils.EventReporter;

import java.util.HashMap;

public class UnlockConsumeFreeTipDialog extends Dialog {

    /**
     * Callbacks for the again and cancel buttons; the close button calls neither.
     */
    public interface UnlockTipListener {
        void onAgainClicked();

        void onCancelClicked();
    }

    private UnlockTipListener listener;
    /**
     * unlockId and unlockCount are never shown in the view; they only travel as parameters of the
     * click events.
     */
    private String unlockId;
    private int unlockCount;

    /**
     * Back presses and outside taps are disabled, so the three buttons are the only way to close
     * the dialog; it is already showing on return, and until setListener is called, again and
     * cancel just report and dismiss.
     */
    public static UnlockConsumeFreeTipDialog showUnlockTip(Context context, String id, int count) {
        UnlockConsumeFreeTipDialog dialog = new UnlockConsumeFreeTipDialog(context, id, count);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.applyWindowLayout();
        return dialog;
    }

    private void applyWindowLayout() {
        show();
        Window window = getWindow();
        if (null != window) {

            WindowManager.LayoutParams attributes = window.getAttributes();
            // The background is made transparent and the window is sized to its content on both
            // axes, so only the inflated layout is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (null != attributes) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
            }
        }
    }


    public UnlockConsumeFreeTipDialog(Context context, String id, int count) {
        // The style resource goes to the Dialog constructor, so it is in place before initView
        // inflates the layout.
        super(context, R.style.voice_unlock_tips_dialog_style);
        unlockId = id;
        unlockCount = count;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_unlock_consume_free_tip, null);
        TextView remainTipView = view.findViewById(R.id.voice_dialog_free_tips_remain_tv);
        View closeBtn = view.findViewById(R.id.voice_dialog_lucky_cat_success_close);
        closeBtn.setOnClickListener(this::onCloseClicked);

        // The count is read once when the dialog is built, so it shows the number from before the
        // again button consumes a chance.
        int freeChance = AppDataManager.getInstance().getUserInfo().getFreeUnLockChance();
        remainTipView.setText(getContext().getString(R.string.voice_unlock_consume_free_tips_remain_count, freeChance));
        View againBtn = view.findViewById(R.id.voice_dialog_lucky_cat_again_btn);
        againBtn.setOnClickListener(this::onAgainClicked);

        View cancelBtn = view.findViewById(R.id.voice_dialog_unlock_tips_cancel_btn);
        cancelBtn.setOnClickListener(this::onCancelClicked);

        setContentView(view);
    }

    private void onCloseClicked(View v) {
        HashMap<String, Object> obj = new HashMap<>();
        obj.put(StringFogHelper.encode(""), unlockId);
        obj.put(StringFogHelper.encode(""), String.valueOf(unlockCount));
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""),
                StringFogHelper.encode(""), obj);
        dismiss();
    }

    private void onAgainClicked(View v) {
        HashMap<String, Object> obj = new HashMap<>();
        obj.put(StringFogHelper.encode(""), unlockId);
        obj.put(StringFogHelper.encode(""), String.valueOf(unlockCount));
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""),
                StringFogHelper.encode(""), obj);
        dismiss();
        // The consume call returns before the listener runs, and it runs after the dialog has been
        // dismissed.
        UnlockChanceUtils.consumeFreeUnlockChance(StringFogHelper.encode(""));
        if (null != listener) {
            listener.onAgainClicked();
        }
    }

    private void onCancelClicked(View v) {
        HashMap<String, Object> obj = new HashMap<>();
        obj.put(StringFogHelper.encode(""), unlockId);
        obj.put(StringFogHelper.encode(""), String.valueOf(unlockCount));
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""),
                StringFogHelper.encode(""), obj);
        // Unlike again, cancel consumes no chance; it only reports, dismisses and notifies.
        dismiss();
        if (null != listener) {
            listener.onCancelClicked();
        }
    }

    /**
     * Returns this so it can be chained onto showUnlockTip; a null listener is allowed and makes
     * again and cancel skip the callback.
     */
    public UnlockConsumeFreeTipDialog setListener(UnlockTipListener listener) {
        this.listener = listener;
        return this;
    }

}
