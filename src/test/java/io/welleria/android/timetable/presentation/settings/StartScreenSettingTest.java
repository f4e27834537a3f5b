/*
 * Drives the app through its settings screen to change which screen the main activity opens on,
 * then relaunches to check that the choice was kept. The private helpers resolve views and strings
 * by resource name, gather every TextView text under a view, and poll until a named fragment is
 * shown. Each UI step is followed by AppStart.idle() or that poll, so pending main-thread work
 * runs before the next check.
 */
package io.welleria.android.timetable.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import launcher.AppStart;
import launcher.AppTest;

/**
 * Settings -> start screen: the row shows the stored choice, picking "My tickets" there stores it,
 * the settings row shows it on return, and the next start of the main screen opens My tickets.
 */
public class StartScreenSettingTest extends AppTest {

    @Test
    public void chosenStartScreenIsShownAndUsedAtNextStart() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        assertEquals("ScheduleFragment", app.shownFragment());
        app.open("SETTINGS");
        waitFor(app, "SettingsFragment");
        Activity activity = app.activity();
        // The expected labels come from the app's string resources, so the assertions follow
        // whatever text the resources hold.
        String schedule = text(activity, "mainSettingsSchedule");
        String tickets = text(activity, "mainSettingsTickets");
        // The row's texts are gathered recursively, so the stored choice is found whether it is in
        // the row's own label or in a nested child.
        List<String> shown = texts(view(activity, "settings_start"), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(schedule));

        view(activity, "settings_start").performClick();
        AppStart.idle();
        waitFor(app, "StartPointFragment");
        view(activity, "my_tickets_item").performClick();
        AppStart.idle();
        activity.onBackPressed();
        AppStart.idle();
        waitFor(app, "SettingsFragment");
        shown = texts(view(activity, "settings_start"), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(tickets));

        // The first activity is torn down before the second launch, so that launch has to open on
        // the stored choice.
        app.controller().pause().stop().destroy();
        AppStart next = AppStart.launch();
        waitFor(next, "MyTicketsFragment");
    }

    private static String text(Activity activity, String name) {
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    /**
     * Depth-first walk that appends each TextView's text and then recurses into ViewGroup
     * children, returning the same list it was given.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static View view(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), then asserts, so a fragment that
     * never appears fails with the expected and actual names.
     */
    private static void waitFor(AppStart app, String fragment) throws InterruptedException {
        for (int i = 0; i < 100 && !fragment.equals(app.shownFragment()); i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
        assertEquals(fragment, app.shownFragment());
    }
}
