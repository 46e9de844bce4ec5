/*
 * Checks the reminder notifications. Turning them on in settings starts AlarmService, which keeps
 * a single repeating wake-up alarm aimed at NotificationReceiver. The receiver posts a shortened
 * praise, and tapping it opens the full praise with the user's name. The receiver holds back if a
 * series ended too recently, if a notification was already posted, or if the app is in front. The
 * helpers fake the app's process importance and run the service by hand, since Robolectric starts
 * neither on its own.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.ixvonix.praiser.activity.PraiseActivity;
import com.ixvonix.praiser.notification.AlarmService;
import com.ixvonix.praiser.notification.NotificationReceiver;
import com.ixvonix.praiser.utils.RandomGenerator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class NotificationTest extends Screens {
    /**
     * Milliseconds in a minute.
     */
    private static final long MINUTE = 60 * 1000L;

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Replaces the process list with the app's single process at the given importance. This lets a
     * test put the app in the foreground or the background.
     */
    private void importance(int importance) {
        RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** The user turns notifications on in the settings; the app goes to the background. */
    private ServiceController<AlarmService> notificationsOn() throws Exception {
        setUp("Ann");
        menu(R.id.menu_settings);
        ((CheckBox) front().findViewById(R.id.notificationCheckBox)).setChecked(true);
        click(R.id.applyButtonSettings);
        importance(RunningAppProcessInfo.IMPORTANCE_CACHED);
        // Robolectric only records a started service. The service is built from the intent that
        // the settings screen recorded, and its first start command is delivered with start id 1.
        return Robolectric.buildService(AlarmService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private void receive() {
        new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class));
    }

    @Test
    public void theServiceKeepsOneRepeatingAlarmForTheReceiverUntilDestroyed() throws Exception {
        ServiceController<AlarmService> service = notificationsOn();
        long started = now();
        // A second start command must not add a second alarm; exactly one is still scheduled.
        service.startCommand(0, 2);
        List<ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).type);
        assertEquals(60 * MINUTE, scheduled.get(0).interval);
        // The first trigger comes ten minutes after the start, then the alarm repeats every sixty
        // minutes.
        assertEquals(started + 10 * MINUTE, scheduled.get(0).triggerAtTime);
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
        // Destroying the service cancels its alarm.
        service.destroy();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void theAlarmPostsACroppedPraiseWhoseTapOpensItWithTheName() throws Exception {
        notificationsOn();
        // 70 minutes after the last series is long enough for a post; the next test shows that 10
        // minutes is not.
        prefs().saveTimeExitPraises(now() - 70 * MINUTE);
        // The one-in-four draw always hits, so the praise gets the user's name.
        Field random = RandomGenerator.class.getDeclaredField("random");
        random.setAccessible(true);
        // Swaps the singleton's Random so that nextInt(4) returns 0, which always picks the named
        // form. Other bounds stay random, so the choice of praise is unchanged.
        random.set(RandomGenerator.getInstance(), new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 4 ? 0 : super.nextInt(bound);
            }
        });
        // Fires the scheduled alarm, and the short idle lets any work it posted to the main looper
        // run.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle(100);

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The extra carries the praise without the name, and the screen puts "Ann... " in front of
        // it.
        String praise = "Ann... " + tap.getStringExtra("com.ixvonix.praiser.praise");
        // The notification text is cut at the first space at or after index 20, then "... " is
        // appended. For example, "Ann... Your smile could light up a whole city." is cut at index
        // 23 and becomes "Ann... Your smile could... ".
        int cut = praise.indexOf(' ', 20);
        assertEquals(praise.substring(0, cut) + "... ", shadowOf(notification).getContentText().toString());
        assertEquals(app.getString(R.string.notification_title), shadowOf(notification).getContentTitle().toString());

        assertEquals(PraiseActivity.class, open(tap).getClass());
        idle(1000);
        // Opening the tap's intent shows the full praise, name included.
        assertEquals(praise, text(R.id.praiseTextView));
    }

    @Test
    public void nothingIsPostedInFrontTooSoonAfterASeriesOrTwiceADay() throws Exception {
        notificationsOn();
        prefs().saveTimeExitPraises(now() - 10 * MINUTE);
        // Ten minutes after a series, the receiver posts nothing.
        receive();
        assertTrue(notifications().isEmpty());

        prefs().saveTimeExitPraises(-1);
        // With the exit time at -1 and the saved date 75 minutes back, the receiver posts one
        // notification.
        prefs().saveDateToXML(now() - 75 * MINUTE);
        receive();
        assertEquals(1, notifications().size());
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The list is cleared first, so this check sees only new posts. None comes, because one
        // was already posted.
        receive();
        assertTrue(notifications().isEmpty());

        // With the last-notification time cleared as well, only the foreground importance is left
        // to hold the post back.
        prefs().saveLastNotification(-1);
        importance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        receive();
        assertTrue(notifications().isEmpty());
    }
}
