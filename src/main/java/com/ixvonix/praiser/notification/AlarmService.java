/*
 * Background service that schedules a repeating wake-up alarm which broadcasts to
 * NotificationReceiver. The alarm is set on the first start command only and is cancelled when the
 * service is destroyed.
 */
package com.ixvonix.praiser.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixvonix.praiser.R;

public class AlarmService extends Service {
	private AlarmManager alarmManager = null;
	private PendingIntent contentIntent = null;

	@Override
	public void onCreate() {
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// contentIntent doubles as a "scheduled" flag, so later start commands to the same running
		// instance don't reschedule the alarm.
		if (contentIntent == null) {
			Intent intentP = new Intent(this, NotificationReceiver.class);
			contentIntent = PendingIntent.getBroadcast(this, 0, intentP, 0);
			long initialAlarmTime = this.getResources().getInteger(R.integer.notification_alarm_start_time);
			// Resource values are in minutes and are turned into milliseconds. Example: 30 becomes
			// 30 * 60 * 1000 = 1,800,000.
			initialAlarmTime = initialAlarmTime * 60 * 1000;
			int repeatingInterval = this.getResources().getInteger(R.integer.notification_alarm_repeating_interval);
			repeatingInterval = repeatingInterval * 60 * 1000;
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + initialAlarmTime,
					repeatingInterval, contentIntent);
		}
		// START_STICKY asks the system to recreate the service after it is killed; the new
		// instance has a null contentIntent and schedules the alarm again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Cancels the pending broadcast, so stopping the service ends the alarms.
		alarmManager.cancel(contentIntent);
		super.onDestroy();
	}
}
