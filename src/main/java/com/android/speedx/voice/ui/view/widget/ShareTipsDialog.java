/*
 * Shows a non-cancelable tip dialog with three actions and passes the user's choice back through
 * ShareTipsListener. The sure and not-remind actions each call the listener, if one was given,
 * with remindEnabled and then dismiss; not-remind also calls markConsentA. The help action opens
 * WebViewActivity and leaves the dialog showing.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.WebViewActivity;
import com.android.speedx.voice.utils.AppStatsHolder;

public class ShareTipsDialog extends Dialog {

    private ShareTipsListener listener;
    /**
     * Starts as true and nothing in this class changes it, so both listener callbacks receive
     * true.
     */
    private boolean remindEnabled = true;


    /**
     * Back presses and outside touches cannot cancel it, so only its sure and not-remind buttons
     * close it.
     */
    public static ShareTipsDialog show(Context context, ShareTipsListener listener) {
        final ShareTipsDialog dialog = new ShareTipsDialog(context, listener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public ShareTipsDialog(Context context, ShareTipsListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }


    private void initView(Context context) {
        // The cast assumes the named system service is a LayoutInflater; the layout is inflated
        // with no parent.
        View view = ((LayoutInflater) context.getSystemService(StringFogHelper.encode(""))).inflate(R.layout.voice_dialog_layout_share_voice_tips,null);
        final Window window = getWindow();
        if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        view.findViewById(R.id.voice_share_voice_tips_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSure(remindEnabled);
                        }
                        dismiss();
                    }
                });

        view.findViewById(R.id.voice_share_voice_tips_not_remind).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onNotRemind(remindEnabled);
                        }
                        // Runs after the listener call whether or not a listener was given, and
                        // before the dialog dismisses.
                        AppStatsHolder.AppLaunchStore.markConsentA();
                        dismiss();
                    }
                });

        view.findViewById(R.id.voice_share_voice_tips_apply_help).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There is no dismiss here, so the dialog is still showing when the user
                        // returns from the web page.
                        WebViewActivity.startWithTitle(getContext(), StringFogHelper.encode(""),
                                StringFogHelper.encode("")
                        );
                    }
                });

        setContentView(view);

    }


    /**
     * Both callbacks run before the dialog dismisses itself; the dialog skips them when the
     * listener is null.
     */
    public interface ShareTipsListener {

        /**
         * On sure.
         */
        void onSure(boolean remind);

        /**
         * On not remind.
         */
        void onNotRemind(boolean remind);

    }
}
