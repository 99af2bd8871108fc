/*
 * Shows an update prompt built from an UpdateInfo, with cancel and confirm buttons. open shows the
 * dialog only on a live activity. The constructor inflates the layout and then binds views,
 * listeners and content in that order. Confirm opens the update's APK URL through an intent, or
 * shows a throttled toast and dismisses the dialog when the URL is empty. Cancel dismisses the
 * dialog, and when the update is forced it first finishes every activity through ActivityStack.
 * Because the dialog cannot be cancelled, only these buttons close it.
 */
package com.free.common.ui.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.free.common.R;
import com.free.common.StringDecoder;
import com.free.common.config.AppContext;
import com.free.common.update.UpdateInfo;
import com.free.common.utils.ActivityStack;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

public class UpdateTipsDialog extends Dialog {

	private Activity activity;

	private UpdateInfo tips;

	private View rootView;

	private TextView cancelView;

	private TextView sureView;

	private TextView contentView;

	public static void open(Activity activity, UpdateInfo tips) {
		LogUtils.logDebugPlain(StringDecoder.decodeText("")+activity);
		// A null or finishing activity gets no dialog, since its window may no longer accept one.
		if (activity != null && !activity.isFinishing()) {

			UpdateTipsDialog dialog = new UpdateTipsDialog(activity, tips);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.showAtCenter();

		}
	}

	private UpdateTipsDialog(Activity activity, UpdateInfo tips) {
		super(activity);
		this.activity = activity;
		this.tips = tips;
		initLayout();

		setCancelable(false);

	}

	private void initLayout() {

		rootView = LayoutInflater.from(activity).inflate(R.layout.common_dialog_update_tips, null);
		Window window = getWindow();
		if (null != window) {
			window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decodeText(""))));
		}

		// bindViews must come first, because bindListeners and bindContent use the view fields it
		// sets and would hit null otherwise.
		bindViews();

		bindListeners();

		bindContent();

		setContentView(rootView);
	}

	private void bindContent() {

		boolean force = tips.isForce();
		// For a forced update the cancel button gets different text, since cancelling then closes
		// the app.
		if (force) {
			cancelView.setText(StringDecoder.decodeText(""));
		}

		String desc = tips.getUpdateText();
		// A null or empty description hides the text view instead of showing a blank area.
		if (TextUtils.isEmpty(desc)) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setText(desc);
		}
	}

	private void bindListeners() {

		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onCancelClick();
			}
		});

		sureView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onConfirmClick();
			}
		});
	}

	private void openUrl(String apkUrl) {

		// The intent is started from the application context, which is not an Activity, so
		// FLAG_ACTIVITY_NEW_TASK is required.
		Context context = AppContext.getInstance().getContext();

		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(StringDecoder.decodeText(""));
		Uri content_url = Uri.parse(apkUrl);
		intent.setData(content_url);
		context.startActivity(intent);
	}

	private void onConfirmClick() {
		String apkUrl = tips.getApkUrl();
		if (TextUtils.isEmpty(apkUrl)) {
			ToastUtils.showToastThrottled(StringDecoder.decodeText(""));
			dismiss();
			return;
		}

		// When a URL is present the dialog stays open after the intent is started.
		openUrl(apkUrl);

	}

	private void showAtCenter() {
		show();
		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams lp = window.getAttributes();
			if (lp != null) {
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
				lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
				lp.gravity = Gravity.CENTER;
			}
		}
	}

	/**
	 * On a forced update, all activities are finished before the dialog is dismissed. On an
	 * optional update, cancelling only closes the dialog.
	 */
	private void onCancelClick() {
		boolean force = tips.isForce();
		if (force) {
			// 强制退出
			ActivityStack.getInstance().finishAllWithRetry();
		}

		dismiss();

	}

	private void bindViews() {
		// Looks up the three views from rootView. The ids must exist in the layout, or later calls
		// on these fields will fail with null.
		contentView = (TextView) rootView.findViewById(R.id.voice_dialog_update_app_content_tv);
		cancelView = (TextView) rootView.findViewById(R.id.voice_dialog_update_app_cancel_tv);
		sureView = (TextView) rootView.findViewById(R.id.voice_dialog_update_app_sure_tv);
	}

}
