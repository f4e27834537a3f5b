package io.welleria.android.timetable.presentation.searchstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The station search of the timetable screen finds stations of the dictionary the app downloaded
 * from the stand-in backend (versioned, stored in the database) by a part of their name; the
 * station picked comes back to the timetable screen on Back.
 */
public class StationSearchTest extends AppTest {

    @Test
    public void typedTextFindsTheDictionaryStations() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        activity.findViewById(activity.getResources().getIdentifier("dep_station", "id", activity.getPackageName()))
                .performClick();
        AppStart.idle();
        assertEquals("SearchStationFragment", app.shownFragment());
        io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.settle();

        ((EditText) activity.findViewById(activity.getResources()
                .getIdentifier("dep_station_edit_text", "id", activity.getPackageName()))).setText("ter");
        for (int i = 0; i < 100 && !ScreenTexts.of(activity).contains("[station_name] Central Terminal"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        List<String> shown = ScreenTexts.of(activity);
        // of the eight stations only Central Terminal has "ter" in its name
        assertTrue(shown.toString(), shown.contains("[station_name] Central Terminal"));
        assertTrue(shown.toString(), shown.contains("[station_details] Northern"));
        assertFalse(shown.toString(), shown.contains("[station_name] Oak Park"));

        // the departure picked, Back returns it to the timetable screen (the search's back listener)
        View row = AppStart.findText(activity.getWindow().getDecorView(), "Central Terminal");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.settle();
        activity.onBackPressed();
        io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.settle();
        assertEquals("ScheduleFragment", app.shownFragment());
        assertTrue(ScreenTexts.of(activity).toString(), ScreenTexts.of(activity).contains("[dep_station] Central Terminal"));
    }
}
