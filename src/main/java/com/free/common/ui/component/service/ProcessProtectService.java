/*
 * Posts a notification with the fixed id 1001 and promotes the service to the foreground with it.
 * Callers drive it through two static helpers: start sends a plain intent and sendStop sends one
 * carrying ACTION_STOP. onStartCommand routes every intent: a stop action cancels the notification
 * and ends the service, and anything else, including a null intent, rebuilds the notification. The
 * notificationManager field is set in onCreate and shared by the stop and show paths.
 */
package com.free.common.ui.component.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.free.common.R;
import com.free.common.StringDecoder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.NotificationChannelHelper;

public class ProcessProtectService extends Service {

	public static final String EXTRA_MESSAGE = StringDecoder.decodeText("");

	public static final String ACTION_STOP = StringDecoder.decodeText("");

	private NotificationManager notificationManager;

	public ProcessProtectService() {
	}

	/**
	 * The stop intent is sent only on API level 26 and above, so on older devices this call does
	 * nothing, and any exception from startService is dropped without a report.
	 */
	public static void sendStop(Context context) {
		Intent intent = new Intent(context, ProcessProtectService.class);
		intent.setAction(ACTION_STOP);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			try {
				context.startService(intent);
			} catch (Exception e) {
			}
		}

	}

	/**
	 * A failure to start is reported through EventReporter instead of being thrown to the caller.
	 */
	public static void start(Context context, String msg) {
		Intent intent = new Intent(context, ProcessProtectService.class);
		intent.putExtra(EXTRA_MESSAGE, msg);
		try {
			context.startService(intent);
		} catch (Exception e) {
			EventReporter.reportException(e);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			String action = intent.getAction();
			// Calling equals on the constant keeps a null action from throwing. START_NOT_STICKY
			// keeps the system from recreating the service it has just stopped.
			if (ACTION_STOP.equals(action)) {
				stopProtecting();
				return START_NOT_STICKY;
			}
		}

		// START_STICKY asks the system to recreate the service after its process is killed. It
		// then calls onStartCommand with a null intent, which refreshNotification accepts.
		refreshNotification(intent);
		return START_STICKY;
	}

	private void stopProtecting() {

		try {
			// The notification is cancelled before leaving the foreground and stopping, so the
			// same id 1001 that showNotification posts is removed.
			notificationManager.cancel(1001);
			stopForeground(true);
			stopSelf();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		notificationManager = (NotificationManager) getSystemService(StringDecoder.decodeText(""));
	}



	private void refreshNotification(Intent intent) {

		try {
			if (intent != null) {
				intent.getAction();
			}

			// Leaving the foreground first lets showNotification post a freshly built notification
			// and call startForeground again with the same id.
			stopForeground(true);

			showNotification();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showNotification() {
		NotificationCompat.Builder notificationBuilder;
		String channelId = NotificationChannelHelper.getChannelId(getApplicationContext());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (notificationManager == null) {
				notificationManager = (NotificationManager) getSystemService(StringDecoder.decodeText(""));
			}

			// From API 26 a channel is required. Creating a channel whose id already exists does
			// not reset settings the user has changed.
			NotificationChannel notificationChannel = new NotificationChannel(channelId,
					StringDecoder.decodeText(""),
					NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setShowBadge(false);
			notificationChannel.enableLights(false);

			notificationManager.createNotificationChannel(notificationChannel);

			notificationBuilder = new NotificationCompat.Builder(this, channelId);
		} else {
			// Below API 26 the channel id passed to the builder is ignored.
			notificationBuilder = new NotificationCompat.Builder(this, getPackageName());
		}

		notificationBuilder.setSmallIcon(R.drawable.voice_ic_launcher)
				.setPriority(NotificationCompat.PRIORITY_HIGH).setOngoing(false);

		notificationBuilder.setContentTitle(getApplicationContext().getString(R.string.fore_notification_title)).setContentText(StringDecoder.decodeText(""));

		PackageManager packageManager = getPackageManager();
		Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
		// If the package has no launch activity, intent is null and setting the flags is skipped.
		if (null != intent) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		}
		notificationBuilder.setContentIntent(
				PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		Notification notification = notificationBuilder.build();
		// Assigning instead of OR-ing replaces every flag the builder set, leaving only
		// FLAG_NO_CLEAR so a clear-all does not remove the notification.
		notification.flags = Notification.FLAG_NO_CLEAR;
		notificationManager.notify(1001, notification);
		startForeground(1001, notification);
	}
}
