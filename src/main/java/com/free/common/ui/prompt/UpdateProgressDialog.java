/*
 * A dialog with a progress bar that cannot be cancelled by the back key or an outside touch. The
 * constructor inflates the layout, sets the window background, looks up the progress bar and then
 * sets the content. open is the only public entry point: it builds the dialog and shows it centred
 * at its content size.
 */
package com.free.common.ui.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.free.common.R;
import com.free.common.StringDecoder;
import com.free.common.update.UpdateInfo;

public class UpdateProgressDialog extends Dialog {

	private Context context;

	private UpdateInfo tips;

	private View contentView;

	private ProgressBar progressBar;

	/**
	 * The constructor is private, so dialogs come only from open.
	 */
	private UpdateProgressDialog(Context context, UpdateInfo tips) {
		super(context);
		this.context = context;
		this.tips = tips;

		initLayout();

		setCancelable(false);
	}

	public static void open(Activity activity, UpdateInfo tips) {
		UpdateProgressDialog dialog = new UpdateProgressDialog(activity, tips);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.showAtCenter();

	}

	private void initLayout() {

		contentView = LayoutInflater.from(context).inflate(R.layout.common_dialog_update_progress, null);
		Window window = getWindow();
		if (null != window) {
			window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decodeText(""))));
		}

		bindViews();
		bindContent();

		// The views are looked up on the inflated view before it is set as content, so the lookup
		// does not depend on setContentView having run.
		setContentView(contentView);
	}

	private void bindViews() {
		progressBar = (ProgressBar) contentView.findViewById(R.id.voice_dialog_update_progress_update_pb);
	}

	private void bindContent() {

	}

	private void showAtCenter() {
		// The window attributes are edited in place after show: width and height wrap the content
		// and gravity centres the window.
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

}
