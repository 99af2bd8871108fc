/*
 * Shows a text message in its own overlay window at the bottom centre of the screen and removes it
 * after a set time. makeText inflates the layout and stores the view and duration. show attaches
 * the view to the WindowManager and schedules its removal on the AppContext handler, and cancel
 * can remove it sooner. Both removal paths clear contentView and windowManager, so once a toast
 * has been removed, later show calls do nothing.
 */
package com.free.common.ui.prompt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.free.common.R;
import com.free.common.StringDecoder;
import com.free.common.config.AppContext;
import com.free.common.utils.DensityUtils;

public class CustomToast {

	/**
	 * Durations are in milliseconds and are passed straight to postDelayed.
	 */
	public static final int DURATION_SHORT = 1500;
	
	public static final int DURATION_LONG = 3000;
	
	private View contentView;

	private Context context;
	private WindowManager windowManager;
	private int duration;

	public CustomToast(Context context) {
		// Only the application context is kept, so the toast holds no reference to the caller's
		// Activity.
		this.context = context.getApplicationContext();
	}

	public static CustomToast makeText(Context context, CharSequence text, int duration) {
		CustomToast result = new CustomToast(context);

		LayoutInflater inflate = (LayoutInflater) context.getApplicationContext().getSystemService(StringDecoder.decodeText(""));
		View v = inflate.inflate(R.layout.common_view_custom_toast, null);
		TextView tv = (TextView) v.findViewById(R.id.common_view_custom_toast_tv_msg);
		tv.setText(text);
		result.contentView = v;
		result.duration = duration;
		return result;
	}

	/**
	 * Throws Resources.NotFoundException when resId names no text resource.
	 */
	public static CustomToast makeText(Context context, int resId, int duration) throws Resources.NotFoundException {
		return makeText(context, context.getResources().getText(resId), duration);
	}

	public void show() {
		if (contentView != null) {
			windowManager = (WindowManager) context.getSystemService(StringDecoder.decodeText(""));
			WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
			wmParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			// With the window not touchable and not focusable, touches pass to the windows below
			// and input focus stays where it was.
			wmParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			wmParams.format = PixelFormat.TRANSLUCENT;
			wmParams.windowAnimations = R.style.common_styles_custom_toast;
			int dp64 = DensityUtils.dpToPx(context, 64.0F);
			// With bottom gravity, y is the distance from the bottom edge.
			wmParams.y = dp64;
			wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
			// A view that is still attached from an earlier show is removed first, because adding
			// a view that already has a parent fails.
			if (contentView.getParent() != null) {
				windowManager.removeView(contentView);
			}
			windowManager.addView(contentView, wmParams);
			// Remove the view again once the duration has passed
			AppContext.getInstance().getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The parent check covers the case where cancel has already removed the view
					// before the delay ends.
					if (contentView != null && contentView.getParent() != null && windowManager != null) {
						windowManager.removeView(contentView);
						contentView = null;
						windowManager = null;
					}
				}
			}, this.duration);
		}
	}

	public void cancel() {
		// Does nothing if the toast was never shown or has already been removed.
		if (contentView != null && contentView.getParent() != null && windowManager != null) {
			windowManager.removeView(contentView);
			contentView = null;
			windowManager = null;
		}
	}
}
