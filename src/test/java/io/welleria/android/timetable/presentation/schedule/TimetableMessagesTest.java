/*
 * Both tests drive MainActivity through helpers from TimetableSearchTest and
 * FavoritesReorderDeleteTest. The first picks a station pair with no train between them and
 * expects the schedule's empty-list text with no departure rows. The second stars a route and
 * opens Favorites. It then clears the server side's favourites before tapping the row's info icon,
 * and expects the common error snackbar with the route still listed. Data.get().favorites is
 * shared by every test in the JVM, hence the clearing method.
 */
package io.welleria.android.timetable.presentation.schedule;

import static io.welleria.android.timetable.presentation.favorites.FavoritesReorderDeleteTest.id;
import static io.welleria.android.timetable.presentation.favorites.FavoritesReorderDeleteTest.routes;
import static io.welleria.android.timetable.presentation.favorites.FavoritesReorderDeleteTest.row;
import static io.welleria.android.timetable.presentation.favorites.FavoritesReorderDeleteTest.star;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.pick;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.settle;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.shows;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.view;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Data;

import java.util.List;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The timetable's and the favourites' own messages: no train between two stations, a refused delete. */
public class TimetableMessagesTest extends AppTest {

    /**
     * The method runs both before and after each test, so favourites saved elsewhere can't leak
     * into these tests and theirs can't leak out.
     */
    @Before
    @After
    public void forgetServerFavourites() {
        Data.get().favorites.clear();
    }

    @Test
    public void stationsNoTrainJoinsShowTheEmptyListMessage() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        // Tapping the departure field comes first; pick is then given each field, the typed prefix
        // and the station to choose.
        view(activity, "dep_station").performClick();
        AppStart.idle();
        pick(activity, "dep_station_edit_text", "Riv", "Riverside");
        pick(activity, "dest_station_edit_text", "Mark", "Market Square");
        // The expected message is resolved by resource name, so it follows the app's current
        // wording.
        String empty = activity.getString(activity.getResources().getIdentifier("emptyListText", "string", activity.getPackageName()));
        waitFor(() -> "ScheduleFragment".equals(app.shownFragment()) && shows(activity, "[emptyText] " + empty));

        List<String> shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[dep_station] Riverside") && shown.contains("[dest_station] Market Square"));
        assertTrue(shown.toString(), shown.contains("[emptyText] " + empty));
        // No "[fromTime]" entry means no departure row is rendered beside the empty message.
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("[fromTime]")));
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRouteAndShowsTheError() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        // star is given two prefix and station pairs; the saved route is the one asserted at the
        // end as "Oak Park — Northgate".
        star(app, activity, "Oak", "Oak Park", "north", "Northgate");
        app.open("FAVORITES");
        waitFor(() -> "FavoritesFragment".equals(app.shownFragment()) && routes(activity).size() == 1);
        // Pending work from opening Favorites is let run first, so clearing the server data below
        // is the last change before the tap.
        settle();

        // meanwhile the route was removed on the server (another device): the server answers 404
        Data.get().favorites.clear();
        // Tapping the row's info icon sends the request that the server, no longer holding the
        // route, refuses.
        row(activity, "Oak Park").findViewById(id(activity, "ivFavoritesItemInfo")).performClick();
        String error = activity.getString(activity.getResources().getIdentifier("commonError", "string", activity.getPackageName()));
        waitFor(() -> shows(activity, "[snackbar_text] " + error));
        // The check is repeated as an assertion whose message lists the screen texts, to help
        // diagnose a failure.
        assertTrue(ScreenTexts.of(activity).toString(), shows(activity, "[snackbar_text] " + error));
        // The list still holds exactly the one route, in "from — to" form: a refused request
        // leaves it in place.
        assertEquals(List.of("Oak Park — Northgate"), routes(activity));
    }
}
