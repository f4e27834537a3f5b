package io.welleria.android.timetable.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.di.ComponentRegistry;
import app.di2.AppComponent;
import app.storage.FileLoggingHandler;
import backend.Data;
import launcher.AppStart;
import launcher.AppTest;

/**
 * A user who put the rating off two days ago gets the rating dialog at start; a low rating is
 * logged to the server and offers the support mail, which carries the app's log files.
 */
public class RatingDialogTest extends AppTest {

    @Test
    public void lowRatingIsLoggedAndOpensTheSupportMailWithLogs() throws Exception {
        AppStart.markOnboarded();
        AppComponent component = ComponentRegistry.INSTANCE.getComponent(AppComponent.class);
        component.settingsRepository().setLastRatingShowDate(System.currentTimeMillis() - 2L * 24 * 3600 * 1000);

        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        Dialog rating = waitForAlert(activity, "sendRating");
        assertNotNull("no rating dialog", rating);
        ((RatingBar) rating.findViewById(id(activity, "rate"))).setRating(2f);
        int logged = Data.get().serverLog.size();
        rating.findViewById(id(activity, "sendRating")).performClick();
        AppStart.idle();

        Dialog reporting = waitForAlert(activity, "setReporting");
        assertNotNull("no support dialog after a low rating", reporting);
        for (int i = 0; i < 40 && Data.get().serverLog.size() == logged; i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
        assertTrue(Data.get().serverLog.toString(), Data.get().serverLog.size() > logged
                && Data.get().serverLog.get(logged).contains("Rating_2"));

        // The log lines of this start are written on the file logger's own thread first.
        Field handler = FileLoggingHandler.class.getDeclaredField("handler");
        handler.setAccessible(true);
        Shadows.shadowOf(((Handler) handler.get(component.loggingRepository())).getLooper()).idle();
        // FileProvider keeps its path table in a static cache, built for an earlier test's files
        // directory when tests share the JVM: start it afresh, as a new process would.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        reporting.findViewById(id(activity, "setReporting")).performClick();
        AppStart.idle();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mobile.support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        List<?> logs = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertTrue("no log files attached", logs != null && !logs.isEmpty());
    }

    private static Dialog waitForAlert(Activity activity, String buttonId) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()
                        && dialog.findViewById(id(activity, buttonId)) != null) {
                    return dialog;
                }
            }
            Thread.sleep(50);
            AppStart.idle();
        }
        return null;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
