/*
 * Launches the app and polls for the announcement bottom sheet. It checks the sheet's title and
 * that "more" starts a view intent for the link. It then dismisses the sheet and launches again,
 * expecting no sheet. The first activity is destroyed and the recorded dialogs are reset before
 * the second launch, so the final check cannot find the first sheet.
 */
package io.welleria.android.timetable.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import launcher.AppStart;
import launcher.AppTest;

/**
 * The main screen fetches the server's announcement and shows it in a bottom sheet; "more" opens
 * its link; closing the sheet marks it read, so the next start shows no sheet.
 */
public class AnnouncementTest extends AppTest {

    @Test
    public void announcementShownOnceWithItsLink() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        Dialog sheet = waitForSheet();
        assertNotNull("no announcement sheet", sheet);
        TextView title = sheet.findViewById(id(activity, "title"));
        assertEquals("Holiday timetable on the Eastern line", title.getText().toString());
        View more = sheet.findViewById(id(activity, "more"));
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        AppStart.idle();
        Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/holiday", browser.getDataString());

        // Idling, a short real sleep and idling again give work started by the dismissal time to
        // finish before the activity is torn down, so the read mark can be stored before the next
        // launch.
        sheet.dismiss();
        AppStart.idle();
        Thread.sleep(300);
        AppStart.idle();
        app.controller().pause().stop().destroy();
        // Clears the recorded latest dialog, so getLatestDialog cannot return the first launch's
        // sheet.
        ShadowDialog.reset();

        AppStart.launch();
        assertNull("a read announcement was shown again", waitForSheet());
    }

    /**
     * Polls up to 40 times with 50 ms sleeps, about two seconds plus idling, and returns the first
     * showing BottomSheetDialog or null. Only the latest dialog is checked, so another dialog
     * shown afterwards would hide the sheet.
     */
    private static Dialog waitForSheet() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof BottomSheetDialog && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(50);
            AppStart.idle();
        }
        return null;
    }

    /**
     * Resolves an id name at runtime in the app's own package; getIdentifier returns 0 for an
     * unknown name.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
