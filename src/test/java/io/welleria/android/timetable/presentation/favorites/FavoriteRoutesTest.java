package io.welleria.android.timetable.presentation.favorites;

import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.pick;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.settle;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.shows;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.view;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import backend.Data;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.After;
import org.junit.Test;

/**
 * A route starred on the timetable screen is saved on the server and listed under Favourites with
 * its next departures, as the server's timetable gives them each time the list is read.
 */
public class FavoriteRoutesTest extends AppTest {

    @Test
    public void starredRouteIsListedInFavourites() throws Exception {
        AppStart app = io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.searchOakParkToNorthgate();
        Activity activity = app.activity();
        settle();

        Toolbar toolbar = (Toolbar) view(activity, "toolbar");
        MenuItem star = toolbar.getMenu().findItem(activity.getResources().getIdentifier("favBtn", "id", activity.getPackageName()));
        assertTrue("the star is not shown", star != null && star.isVisible());
        toolbar.getMenu().performIdentifierAction(star.getItemId(), 0);
        settle();

        app.open("FAVORITES");
        waitFor(() -> "FavoritesFragment".equals(app.shownFragment()) && shows(activity, "Northgate"));
        List<String> shown = ScreenTexts.of(activity);
        assertEquals("FavoritesFragment", app.shownFragment());
        assertTrue(shown.toString(), shown.contains("[tvForwardDepartureStation] Oak Park")
                && shown.contains("[tvForwardArrivalStation] Northgate"));
        // the next departures of the saved route, as the server computes them from its timetable
        List<String> next = io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.departuresAfterNow(102, 104);
        String none = activity.getString(activity.getResources().getIdentifier("favoriteTodayNoTrains", "string", activity.getPackageName()));
        assertTrue(shown.toString(), next.isEmpty() ? shown.contains("[forwardTimes] " + none)
                : shown.stream().anyMatch(t -> t.startsWith("[forwardTimes] " + next.get(0)) && t.contains(next.get(next.size() - 1))));

        // both directions shown: the return row names its own direction
        view(activity, "directionBtn").performClick();
        waitFor(() -> shows(activity, "[tvBackwardDepartureStation]"));
        shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[tvBackwardDepartureStation] Northgate")
                && shown.contains("[tvBackwardArrivalStation] Oak Park"));

        // the route's trains are cancelled (the test's own call at the stand-in): read again, the route has none left
        Data.get().trains.removeIf(t -> t.indexOf(102) >= 0 && t.indexOf(104) > t.indexOf(102));
        app.open("SCHEDULE");
        settle();
        app.open("FAVORITES");
        waitFor(() -> "FavoritesFragment".equals(app.shownFragment()) && shows(activity, "[forwardTimes] " + none));
        assertTrue(ScreenTexts.of(activity).toString(), ScreenTexts.of(activity).contains("[forwardTimes] " + none));
    }

    @After
    public void freshBackendData() {
        // the next tests start from the stand-in's whole timetable again
        Data.reset();
    }
}
