/*
 * Receives the alarm broadcast and decides whether to post a praise notification. It posts only
 * when the app is not in the foreground, no notification was shown on the same day, and enough
 * minutes have passed since the user last left the praise or settings screen. A posted
 * notification opens PraiseActivity with the praise text and name as extras, and its time is saved
 * for the next day check.
 */
package com.ixvonix.praiser.notification;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvonix.praiser.R;
import com.ixvonix.praiser.activity.PraiseActivity;
import com.ixvonix.praiser.utils.CalendarUtils;
import com.ixvonix.praiser.utils.Constants;
import com.ixvonix.praiser.utils.Praise;
import com.ixvonix.praiser.utils.PraiseGenerator;
import com.ixvonix.praiser.utils.XMLsHelper;

import java.util.Calendar;
import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {
	private static final int MAX_CHARS_SHOWN = 20;

	/**
	 * Set on each onReceive; showNotification and its helpers read it, so they depend on onReceive
	 * having run first.
	 */
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		showNotification();
	}

	public void showNotification() {
		if (isNotificationAllowed()) {
			// The time is stored before posting, so the next broadcast's once-a-day check sees it.
			XMLsHelper.getInstance(mContext).saveLastNotification(Calendar.getInstance().getTimeInMillis());
			NotificationManager notificationManager = (NotificationManager) mContext
					.getSystemService(Context.NOTIFICATION_SERVICE);
			CharSequence text = mContext.getString(R.string.notification);
			// The string resource id serves as the notification id, so a new praise replaces any
			// earlier one still showing.
			notificationManager.cancel(R.string.notification);
			CharSequence contentTitle = mContext.getString(R.string.notification_title);
			Praise praise = PraiseGenerator.getInstance().getPraise(mContext);
			CharSequence contentText = cropText(praise.getPraiseText());
			long when = System.currentTimeMillis();
			Intent intent = new Intent(mContext, PraiseActivity.class);
			// The praise without the name and the name travel as separate extras for
			// PraiseActivity.
			intent.putExtra(Constants.NOTIFICATION_PRAISE, praise.getPraiseTextWithoutName());
			intent.putExtra(Constants.NOTIFICATION_NAME, praise.getName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// FLAG_UPDATE_CURRENT swaps the extras of an existing matching PendingIntent, so a tap
			// opens the latest praise.
			PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = new Notification(R.drawable.ic_home, text, when);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(mContext, contentTitle, contentText, contentIntent);
			notificationManager.notify(R.string.notification, notification);
		}
	}

	/**
	 * Cuts at the first space found at index 20 or later and appends "... ". The search starts at
	 * index 1 and moves one past each space. Example: "You are a truly wonderful person" finds
	 * spaces at 3, 7, 9, 15, then 25, so it returns "You are a truly wonderful... ". Text with no
	 * such space is returned whole.
	 */
	private CharSequence cropText(String praise) {
		CharSequence contentText = praise;
		int spacePosition = 0;
		do {
			spacePosition++;
			spacePosition = praise.indexOf(" ", spacePosition);
		} while (spacePosition < MAX_CHARS_SHOWN && spacePosition != -1);
		if (spacePosition != -1) {
			contentText = praise.subSequence(0, spacePosition) + "... ";
		}
		return contentText;
	}

	private boolean isNotificationAllowed() {
		boolean foreground = isAppOnForeground(mContext);
		boolean allowed;
		if (foreground) {
			allowed = false;
		} else {
			long lastNotificationDate = XMLsHelper.getInstance(mContext).getLastNotification();
			boolean isTheOnlyNotificationToday = true;
			// -1 means no notification has been recorded, which counts as the first one today.
			if (lastNotificationDate != -1) {
				isTheOnlyNotificationToday = CalendarUtils.getInstance().isAnotherDay(lastNotificationDate);
			}
			int minMinutesElapsed = mContext.getResources().getInteger(R.integer.notification_elapsed_minutes);
			long timeExitPraises = XMLsHelper.getInstance(mContext).getTimeExitPraises();
			// The time of leaving the praise screen takes priority; the settings exit date is used
			// only when that is missing, and with neither recorded nothing is allowed.
			if (timeExitPraises == -1) {
				long timeExitSettings = XMLsHelper.getInstance(mContext).getDate();
				if (timeExitSettings == -1) {
					allowed = false;
				} else {
					// Integer division drops partial minutes, so 59.9 elapsed minutes count as 59.
					long timeElapsed = ((System.currentTimeMillis() - timeExitSettings) / (1000 * 60));
					allowed = timeElapsed >= minMinutesElapsed && isTheOnlyNotificationToday;
				}
			} else {
				long timeElapsed = ((System.currentTimeMillis() - timeExitPraises) / (1000 * 60));
				allowed = timeElapsed >= minMinutesElapsed && isTheOnlyNotificationToday;
			}
		}
		return allowed;
	}

	/**
	 * True only if a running process named like the package has foreground importance; a null
	 * process list gives false.
	 */
	private boolean isAppOnForeground(Context context) {
		boolean foreground = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses != null) {
			final String packageName = context.getPackageName();
			for (RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						&& appProcess.processName.equals(packageName)) {
					foreground = true;
					break;
				}
			}
		}
		return foreground;
	}

}
