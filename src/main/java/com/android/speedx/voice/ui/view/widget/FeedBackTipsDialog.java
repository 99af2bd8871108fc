/*
 * Shows a non-cancelable dialog that invites the user to send feedback, and reports an event when
 * the dialog is built and when either control is tapped. createAndShow builds it, turns off
 * dismissal by back press and by outside touch, and shows it. The constructor inflates the layout,
 * binds the close image and the feedback button, and attaches their listeners before it sets the
 * content view. Tapping the button starts UserFeedBackActivity and then dismisses. Tapping the
 * close image only dismisses.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.UserFeedBackActivity;
import com.free.common.utils.EventReporter;

public class FeedBackTipsDialog extends Dialog {
    private View rootView;
    private ImageView closeImage;
    private Button feedbackButton;

    /**
     * Both cancel paths are turned off, so the close image and the feedback button are the only
     * ways the user can leave this dialog.
     */
    public static FeedBackTipsDialog createAndShow(Context context) {
        FeedBackTipsDialog dialog = new FeedBackTipsDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public FeedBackTipsDialog(Context context) {
        super(context);
        this.initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with a null parent, so the layout params on its root are not
        // applied, and the dialog window decides its size.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_feed_back_tips, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        // findViews must run before setListeners, because setListeners dereferences the two fields
        // that findViews fills.
        this.findViews();
        this.setListeners();
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        this.setContentView(this.rootView);
    }

    private void findViews() {
        this.closeImage = this.rootView.findViewById(R.id.voice_dialog_feed_back_close);
        this.feedbackButton = this.rootView.findViewById(R.id.voice_dialog_feed_back_btn_feed);
    }

    private void setListeners() {
        this.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                dismiss();
            }
        });
        this.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // Uses the dialog's own context to start the activity, and does so before dismiss
                // runs.
                UserFeedBackActivity.start(getContext());
                dismiss();
            }
        });
    }
}
