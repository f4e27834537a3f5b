package io.welleria.android.timetable.presentation.favorites;

import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.pick;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.settle;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.shows;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.view;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import backend.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import launcher.AppStart;
import launcher.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Two starred routes on the Favourites screen: in edit mode the second is dragged by its handle
 * above the first and the order applied (kept when the screen is opened again, after the server
 * sync); then the first route's star removes it from the screen and from the server.
 */
public class FavoritesReorderDeleteTest extends AppTest {

    /** The stand-in backend keeps favourites by device id, which is the same in every test: start and end empty. */
    @Before
    @After
    public void forgetServerFavourites() {
        Data.get().favorites.clear();
    }

    @Test
    public void favouritesAreReorderedAndDeleted() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        star(app, activity, "Oak", "Oak Park", "north", "Northgate");
        star(app, activity, "Cent", "Central Terminal", "Lake", "Lakeview");

        app.open("FAVORITES");
        waitFor(() -> "FavoritesFragment".equals(app.shownFragment()) && routes(activity).size() == 2);
        settle();
        assertEquals(List.of("Oak Park — Northgate", "Central Terminal — Lakeview"), routes(activity));

        // edit mode: the order handles show; the second row is dragged above the first, then applied
        view(activity, "editBtn").performClick();
        settle();
        RecyclerView list = (RecyclerView) view(activity, "favoritesList");
        drag(list, row(activity, "Central Terminal").findViewById(id(activity, "ibFavoritesItemOrder")), -row(activity, "Oak Park").getHeight() - 10);
        assertEquals(List.of("Central Terminal — Lakeview", "Oak Park — Northgate"), routes(activity));
        view(activity, "applyBtn").performClick();
        settle();

        // the stored order is the one shown when the screen is opened again (cache, then server sync)
        app.open("SCHEDULE");
        settle();
        app.open("FAVORITES");
        waitFor(() -> "FavoritesFragment".equals(app.shownFragment()) && routes(activity).size() == 2);
        settle();
        assertEquals(List.of("Central Terminal — Lakeview", "Oak Park — Northgate"), routes(activity));

        // the star of the Oak Park row removes the route: from the server, then from the screen
        row(activity, "Oak Park").findViewById(id(activity, "ivFavoritesItemInfo")).performClick();
        waitFor(() -> routes(activity).size() == 1);
        assertEquals(List.of("Central Terminal — Lakeview"), routes(activity));
        List<Map<String, Object>> saved = serverList(2000001L, 2000007L);
        assertEquals(1, saved.size());
        assertEquals(2000001L, saved.get(0).get("fromStationId"));
    }

    /** Picks the two stations on the timetable screen and stars the route in its toolbar. */
    public static void star(AppStart app, Activity activity, String fromQuery, String from, String toQuery, String to) throws Exception {
        view(activity, "dep_station").performClick();
        waitFor(() -> view(activity, "dep_station_edit_text") != null);
        assertTrue(app.shownFragment() + " " + launcher.ScreenTexts.of(activity), view(activity, "dep_station_edit_text") != null);
        pick(activity, "dep_station_edit_text", fromQuery, from);
        if (!"SearchStationFragment".equals(app.shownFragment())) {
            // both stations were set: picking the departure went back to the timetable
            view(activity, "dest_station").performClick();
            waitFor(() -> view(activity, "dest_station_edit_text") != null);
        }
        pick(activity, "dest_station_edit_text", toQuery, to);
        waitFor(() -> "ScheduleFragment".equals(app.shownFragment()) && shows(activity, "[dest_station] " + to) && shows(activity, "[toTime]"));
        settle();
        Toolbar toolbar = (Toolbar) view(activity, "toolbar");
        MenuItem star = toolbar.getMenu().findItem(id(activity, "favBtn"));
        toolbar.getMenu().performIdentifierAction(star.getItemId(), 0);
        settle();
    }

    public static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The routes listed on the Favourites screen, top to bottom, as "from — to". */
    public static List<String> routes(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View row : rows(activity)) {
            out.add(text(row, "tvForwardDepartureStation") + " — " + text(row, "tvForwardArrivalStation"));
        }
        return out;
    }

    /** The shown rows of the list, top to bottom. */
    static List<View> rows(Activity activity) {
        List<View> rows = new ArrayList<>();
        View list = view(activity, "favoritesList");
        if (list == null || !list.isShown()) {
            return rows;
        }
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            if (row.findViewById(id(activity, "tvForwardDepartureStation")) != null) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Float.compare(a.getY(), b.getY()));
        return rows;
    }

    public static View row(Activity activity, String from) {
        for (View row : rows(activity)) {
            if (text(row, "tvForwardDepartureStation").equals(from)) {
                return row;
            }
        }
        throw new AssertionError("no row from " + from + " in " + routes(activity));
    }

    private static String text(View row, String name) {
        return ((android.widget.TextView) row.findViewById(row.getResources().getIdentifier(name, "id", row.getContext().getPackageName()))).getText().toString();
    }

    /** A finger on the row's handle, moved by dy pixels and lifted, as the list receives it. */
    static void drag(RecyclerView list, View handle, int dy) throws InterruptedException {
        int[] at = new int[2];
        int[] listAt = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + handle.getWidth() / 2f;
        float y = at[1] - listAt[1] + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 4; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + dy * step / 4f);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + dy);
        settle();
    }

    private static void touch(ViewGroup list, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The server's list of favourites that holds the route from -> to (one device's list). */
    static List<Map<String, Object>> serverList(long from, long to) {
        for (List<Map<String, Object>> list : Data.get().favorites.values()) {
            for (Map<String, Object> f : list) {
                if (Long.valueOf(from).equals(f.get("fromStationId")) && Long.valueOf(to).equals(f.get("toStationId"))) {
                    return list;
                }
            }
        }
        return new ArrayList<>();
    }
}
