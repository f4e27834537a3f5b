/*
 * Feeds Firebase callbacks directly into the app's FirebaseMessagingService, created by
 * Robolectric, and checks the posted notifications through the NotificationManager shadow. The
 * test follows the app's navigation by handing intents back to the running activity through the
 * controller's newIntent. Those are the intent saved in a notification, and later the intent a
 * history row starts. It reads the backend's token map and stored pushes to confirm the token the
 * app registered and the push it deleted. The second test checks that a message without title and
 * body posts nothing.
 */
package io.welleria.android.timetable.presentation.info.pushhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import backend.routes.TimetableRoutes;
import io.welleria.android.timetable.presentation.buyticket.BuyTicketTest;
import io.welleria.android.timetable.services.FirebaseMessagingService;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Push as a user meets it: a new token goes to the backend with the app's requests; a message
 * becomes a notification whose tap opens the screen it names (the information section); its
 * "Notifications" row lists the backend's push history, a row is deleted there and on the
 * backend, and tapping a row opens the news it tells of.
 */
public class PushTest extends AppTest {

    /** The view with this id in the history row titled so. */
    private static View inRow(Activity activity, String title, String idName) {
        // Climbs from the title's view until an ancestor holds a view with this id, which yields
        // the control of the row with that title. A title that is not shown, or an id no ancestor
        // holds, throws.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = AppStart.findText(activity.getWindow().getDecorView(), title);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    @Test
    public void messageNotifiesOpensItsScreenAndTheHistoryListsDeletesAndOpens() {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        AppStart.settle(1000);
        Activity activity = app.activity();
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        // The token is checked on the backend only after the history screen has loaded.
        service.onNewToken("fcm-token-7");

        Bundle message = new Bundle();
        // gcm.n.title and gcm.n.body are the keys RemoteMessage reads as the notification part;
        // type and info stay as data, here naming the INFO page.
        message.putString("gcm.n.title", "Timetable changed");
        message.putString("gcm.n.body", "See the information section");
        message.putString("type", "openDeep");
        message.putString("info", "{\"pages\":[\"INFO\"]}");
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, carrying the message's title and body.
        assertEquals(1, posted.size());
        assertEquals("Timetable changed", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("See the information section", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The content intent is a PendingIntent whose shadow keeps the intent it wraps; delivering
        // that intent as a new intent stands for the user's tap.
        app.controller().newIntent(Shadows.shadowOf(posted.get(0).contentIntent).getSavedIntent());
        BuyTicketTest.waitFor("the info screen", activity, () -> "InfoFragment".equals(app.shownFragment()));

        BuyTicketTest.view(activity, "pushHistoryItem").performClick();
        BuyTicketTest.waitFor("the push history", activity,
                () -> ScreenTexts.of(activity).contains("[push_title] Service notice 21"));
        // The backend keys tokens by device, and this device's pushes are the ones the history
        // lists and deletes.
        String device = TimetableRoutes.PUSH_TOKENS.entrySet().stream()
                .filter(e -> e.getValue().equals("fcm-token-7")).map(e -> e.getKey()).findFirst().orElse(null);
        assertTrue("the backend got no token: " + TimetableRoutes.PUSH_TOKENS, device != null);
        List<String> shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[push_body] Timetable change 25 on the Eastern line."));
        assertTrue(shown.toString(), shown.contains("[push_date] 01 December 2026 09:00"));

        View delete = inRow(activity, "Service notice 25", "right");
        assertTrue("the delete control has no room", delete.getWidth() > 0 && delete.getHeight() > 0);
        delete.performClick();
        BuyTicketTest.waitFor("the first push deleted", activity,
                () -> !ScreenTexts.of(activity).contains("[push_title] Service notice 25"));
        // After the deletion, four pushes remain on the backend for this device, and id 10025 is
        // no longer among them.
        assertEquals(4, backend.Data.get().pushes.get(device).size());
        assertFalse(backend.Data.get().pushes.get(device).stream().anyMatch(p -> p.get("id").equals(10025L)));

        inRow(activity, "Service notice 24", "notification_layout").performClick();
        AppStart.idle();
        // Tapping a row starts an activity, and that intent is passed back through newIntent so
        // the main activity shows the news detail.
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        app.controller().newIntent(open);
        BuyTicketTest.waitFor("the pushed news", activity, () -> "DetailNewsFragment".equals(app.shownFragment()));
        assertTrue(ScreenTexts.of(activity).toString(),
                ScreenTexts.of(activity).contains("[news_detail_title] Service notice 24"));
    }

    /** A data-only message (no title or body) posts no notification. */
    @Test
    public void dataOnlyMessageShowsNoNotification() {
        AppStart.markOnboarded();
        AppStart.launch();
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        Bundle message = new Bundle();
        message.putString("type", "openDeep");
        message.putString("info", "{\"pages\":[\"NEWS\"]}");
        // Without gcm.n keys the message has no notification part, so nothing is posted even
        // though it names a page.
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, Shadows.shadowOf(manager).getAllNotifications().size());
    }
}
