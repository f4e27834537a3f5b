/*
 * Checks the rating reminder from start to finish. A user who has been through onboarding
 * schedules the reminder, and the test fires the recorded alarm itself. It then checks that
 * exactly one notification with the rating title is posted, and launches the app with that
 * notification's tap intent. The test ends on the main screen showing the schedule.
 */
package io.welleria.android.timetable.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import app.share.RatingReminder;
import launcher.AppStart;
import launcher.AppTest;

/**
 * The rating reminder sets an alarm ten minutes ahead; when it fires, the manifest's receiver
 * posts the rating notification, whose tap opens the main screen marked as a rating launch.
 */
public class RatingReminderTest extends AppTest {

    @Test
    public void reminderAlarmPostsTheRatingNotificationThatOpensTheApp() throws Exception {
        AppStart.markOnboarded();
        Application app = RuntimeEnvironment.getApplication();
        // Taken before scheduling, so ahead = trigger - before. A ten-minute alarm set 5 ms later
        // gives 600,005 ms, inside the 540,000 to 660,000 window.
        long before = System.currentTimeMillis();
        new RatingReminder(app).scheduleReminder();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull("no alarm set", alarm);
        long ahead = alarm.getTriggerAtMs() - before;
        assertTrue("alarm " + ahead + " ms ahead", ahead >= 9 * 60_000 && ahead <= 11 * 60_000);

        // Robolectric's alarm manager only records alarms, so sending the PendingIntent delivers
        // the broadcast, and idle runs the receiver's work on the main looper.
        alarm.operation.send();
        AppStart.idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(app.getResources().getIdentifier("notify_rating_title", "string", app.getPackageName())),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent reads the intent wrapped by the notification's PendingIntent without
        // sending it.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("NOTIFICATION_RATING", false));

        // The tap intent replaces the launcher intent. Because markOnboarded ran first,
        // MainPresenter goes straight to the start screen.
        AppStart main = AppStart.launch(tap);
        assertEquals(AppStart.MAIN_ACTIVITY, main.activity().getClass().getName());
        assertEquals("ScheduleFragment", main.shownFragment());
    }
}
