package io.welleria.android.timetable.presentation.detailschedule;

import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.pick;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.shows;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.toFirstTrain;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.view;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;

/** Tapping a train of the timetable opens its details: the stops of its run with their times, its amenities. */
public class TrainDetailsTest extends AppTest {

    @Test
    public void tappedTrainShowsItsStops() throws Exception {
        AppStart app = io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.searchOakParkToNorthgate();
        Activity activity = app.activity();
        toFirstTrain(activity);

        String first = io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.firstShownDeparture(activity);
        View row = AppStart.findText(activity.getWindow().getDecorView(), first);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitFor(() -> "DetailScheduleFragment".equals(app.shownFragment()) && shows(activity, "Hill Junction"));
        List<String> shown = ScreenTexts.of(activity);
        assertEquals("DetailScheduleFragment", app.shownFragment());
        assertTrue(shown.toString(), shown.contains("[startStation] Oak Park") && shown.contains("[finishStation] Northgate"));
        // the whole run of the tapped train (hh:00 from Central Terminal), in order, with its departure times
        String[] stops = {"Central Terminal", "Riverside", "Oak Park", "Hill Junction", "Northgate"};
        int at = -1;
        for (String stop : stops) {
            int next = shown.indexOf("[stationName] " + stop);
            assertTrue(stop + " missing or out of order in " + shown, next > at);
            at = next;
        }
        assertEquals("[stationTime] " + first.substring(0, 3) + "26", shown.get(shown.indexOf("[stationName] Oak Park") - 1));
        // the last stop shows the train's time there; the amenities of its category (a standard train's bicycle places) show
        assertEquals("[stationTime] " + first.substring(0, 3) + "50", shown.get(shown.indexOf("[stationName] Northgate") - 1));
        RecyclerView amenities = (RecyclerView) view(activity, "comfort_layout");
        assertTrue(amenities.isShown() && amenities.getAdapter().getItemCount() == 1);
        // the train's platform, as the timetable gave it, shows under its stations
        View platform = view(activity, "loadingBanner");
        assertTrue(shown.toString(), platform.isShown() && platform.getHeight() > 0
                && shown.stream().anyMatch(s -> s.matches("\\[loadingBanner\\] Platform \\d")));
    }
}
