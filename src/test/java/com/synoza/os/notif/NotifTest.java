/*
 * Tests the reminder service. Creating it schedules a repeating alarm every three days, and firing
 * the alarm posts notification 1 only when the stored bonus time lies more than three days back.
 * The bonus time is written straight to the great_slots shared preferences in seconds. Each firing
 * is followed by idling the main looper so the work it posted runs.
 */
package com.synoza.os.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The reminder: the service's repeating alarm, and the notification it brings only after
 * three days without a bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifTest {
	@Test
	public void AlarmRemindsOnlyAfterThreeDaysWithoutBonus() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Robolectric.buildService(NotifService.class).create();
		ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// 3 * 24 * 3600 * 1000 = 259200000 ms, three days.
		assertEquals(3 * 24 * 3600 * 1000L, alarm.getIntervalMs());
		ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

		long now = System.currentTimeMillis() / 1000;
		// Bonus taken 60 s less than three days ago (2 days 23:59), so no reminder is due yet.
		context.getSharedPreferences("great_slots", 0).edit().putLong("bonus-time", now - 3 * 86400 + 60).commit();
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(notifications.getNotification(1));

		// Now 60 s past three days, so the reminder is due.
		context.getSharedPreferences("great_slots", 0).edit().putLong("bonus-time", now - 3 * 86400 - 60).commit();
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = notifications.getNotification(1);
		assertEquals("Get your daily bonus!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Tapping the notification opens the game's activity.
		assertEquals("com.synoza.os.great_slots.GreatSlotsActivity",
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
