/*
 * Shows a full-screen dialog that cannot be cancelled. Its description text carries two tappable
 * spans, and each opens WebViewActivity with its own title and address; the dialog also has cancel
 * and confirm buttons. open builds the dialog, whose constructor inflates the layout and wires the
 * spans and buttons through initView. open then attaches the listener and calls setupWindow, which
 * shows the dialog and then stretches its window to match the parent. Either button first
 * dismisses the dialog, then reports the choice to the listener if one is set.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.WebViewActivity;

public class PrivacyTipsDialog extends Dialog {

    /**
     * Receives the user's choice; it may stay null, in which case button taps only dismiss the
     * dialog.
     */
    private OnPrivacyListener listener;

    /**
     * Callback for the two buttons; only onCancel receives the dialog, and the dialog is already
     * dismissed when either method runs.
     */
    public interface OnPrivacyListener {
        void onSure();

        void onCancel(PrivacyTipsDialog dialog);
    }

    public static void open(Activity activity,
                            OnPrivacyListener listener) {
        PrivacyTipsDialog dialog = new PrivacyTipsDialog(activity);
        // The back key and outside taps cannot close the dialog, so it ends only through the
        // cancel or confirm button.
        dialog.setCancelable(false);
        dialog.setListener(listener);
        dialog.setupWindow();
    }

    private void setupWindow() {
        // show() comes first so the window exists with its attributes; the size is then
        // overwritten and pushed back with setAttributes, making the dialog fill the screen.
        show();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (null != lp) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }
    }

    private PrivacyTipsDialog(Context context) {
        // Private, so instances come only from open; the whole view tree is built here, before
        // show.
        super(context, R.style.voice_remind_dialog_style);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null parent, so the layout root's own size params are not applied; the
        // window size comes from setupWindow instead.
        View view = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_privacy_tips, null);
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        TextView descText = view.findViewById(R.id.voice_dialog_voice_privacy_tips_desc_tv);

        // The span offsets below are fixed character positions in this text, so it must be at
        // least 19 characters long or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder builder = new SpannableStringBuilder(StringFogHelper.encode(""));
        // 第一个超链接
        ClickableSpan firstLinkSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link color from super, then drops the underline; the tap
                // highlight is made transparent so pressing the link leaves no colored block
                // behind it.
                ds.setUnderlineText(false);
                descText.setHighlightColor(getContext().getResources()
                        .getColor(android.R.color.transparent));
            }

            @Override
            public void onClick(View view) {
                // getContext() here is the dialog's context, which is the Activity passed to open,
                // so the web page starts from that Activity.
                WebViewActivity.startWithTitle(getContext(), StringFogHelper.encode(""), StringFogHelper.encode(""));
            }
        };
        // 第二个超链接
        ClickableSpan secondLinkSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                descText.setHighlightColor(getContext().getResources()
                        .getColor(android.R.color.transparent));
            }

            @Override
            public void onClick(View view) {
                // Works like the first link, with its own title and address.
                WebViewActivity.startWithTitle(getContext(), StringFogHelper.encode(""), StringFogHelper.encode(""));
            }
        };

        // End offsets are exclusive, so the first link covers characters 6 to 11 and the second
        // covers 13 to 18, with character 12 unlinked between them; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        builder.setSpan(firstLinkSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(secondLinkSpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color spans cover exactly the same ranges as the click spans, so the tappable words
        // are the colored ones.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringFogHelper.encode(""))),
                6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringFogHelper.encode(""))),
                13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not route taps to a ClickableSpan, and the
        // links would not react.
        descText.setMovementMethod(LinkMovementMethod.getInstance());
        descText.setText(builder);

        view.findViewById(R.id.voice_dialog_voice_privacy_tips_cancel_tv)
                .setOnClickListener(this::onCancelClick);

        view.findViewById(R.id.voice_dialog_voice_privacy_tips_sure_tv)
                .setOnClickListener(this::onSureClick);
        setContentView(view);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (null != listener) {
            // The dialog is passed along so the listener gets the instance it came from; dismiss
            // has already run.
            listener.onCancel(this);
        }
    }

    private void onSureClick(View view) {
        dismiss();
        if (null != listener) {
            // Dismissal happens before this call, so the listener runs with the dialog already
            // closed.
            listener.onSure();
        }
    }

    public void setListener(OnPrivacyListener listener) {
        this.listener = listener;
    }

}
