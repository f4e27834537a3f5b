package io.welleria.android.timetable.presentation.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.function.BooleanSupplier;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;

/**
 * A returning user picks two stations on the timetable screen through the station search and sees
 * the trains the stand-in backend runs between them.
 */
public class TimetableSearchTest extends AppTest {

    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The list opens at the next train (by the clock); the user scrolls up to the day's first one. */
    public static void toFirstTrain(Activity activity) throws InterruptedException {
        ((androidx.recyclerview.widget.RecyclerView) view(activity, "schedule_recycler")).scrollToPosition(0);
        settle();
    }

    public static boolean shows(Activity activity, String text) {
        return ScreenTexts.of(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** Types a query into a field of the station search and taps the station row named. */
    public static void pick(Activity activity, String field, String query, String station) throws InterruptedException {
        settle();
        ((EditText) view(activity, field)).setText(query);
        waitFor(() -> AppStart.findText(activity.getWindow().getDecorView(), station) != null);
        View row = AppStart.findText(activity.getWindow().getDecorView(), station);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle();
    }

    /** A user reads the screen before typing on: the search fields' chains settle (their debounce is 300 ms). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** Today's departures (HH:mm) from one station towards a later one, still to come, from the stand-in backend's timetable. */
    public static List<String> departuresAfterNow(long from, long to) {
        List<java.time.LocalDateTime> times = new java.util.ArrayList<>();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (backend.Data.Train t : backend.Data.get().trains) {
            int a = t.indexOf(from), b = t.indexOf(to);
            if (a >= 0 && b > a && t.runsOn(today) && t.timeAt(today, a).isAfter(java.time.LocalDateTime.now())) {
                times.add(t.timeAt(today, a));
            }
        }
        times.sort(null);
        List<String> out = new java.util.ArrayList<>();
        for (java.time.LocalDateTime t : times) {
            out.add(String.format("%02d:%02d", t.getHour(), t.getMinute()));
        }
        return out;
    }

    /** The first "[fromTime] HH:mm" the timetable shows (the list scrolls to the next train). */
    public static String firstShownDeparture(Activity activity) {
        return ScreenTexts.of(activity).stream().filter(t -> t.startsWith("[fromTime] ")).findFirst()
                .map(t -> t.substring("[fromTime] ".length())).orElse("");
    }

    /** A returning user's timetable for Oak Park -> Northgate, both picked through the station search. */
    public static AppStart searchOakParkToNorthgate() throws InterruptedException {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        view(activity, "dep_station").performClick();
        AppStart.idle();
        pick(activity, "dep_station_edit_text", "Oak", "Oak Park");
        pick(activity, "dest_station_edit_text", "north", "Northgate");
        waitFor(() -> "ScheduleFragment".equals(app.shownFragment()) && shows(activity, "[toTime]"));
        return app;
    }

    @Test
    public void trainsBetweenTwoPickedStationsAreListed() throws Exception {
        AppStart app = searchOakParkToNorthgate();
        Activity activity = app.activity();
        toFirstTrain(activity);

        List<String> shown = ScreenTexts.of(activity);
        assertEquals("ScheduleFragment", app.shownFragment());
        assertTrue(shown.toString(), shown.contains("[dep_station] Oak Park") && shown.contains("[dest_station] Northgate"));
        // the Northern line's trains reach Oak Park 25 minutes after they leave Central Terminal, Northgate 25 later
        // (the list starts at the next train: the first shown is any of them, hh:25 -> hh:50)
        String first = firstShownDeparture(activity);
        assertTrue(shown.toString(), first.endsWith(":25") && shown.contains("[toTime] " + first.substring(0, 3) + "50"));
        assertTrue(shown.toString(), shown.contains("[travelTime] 25 min") && shown.contains("[depStation] Central Terminal"));
    }

    @Test
    public void tomorrowTabListsTomorrowsTrainsFromTheFirst() throws Exception {
        AppStart app = searchOakParkToNorthgate();
        Activity activity = app.activity();

        ((com.google.android.material.tabs.TabLayout) view(activity, "days_tab_layout")).getTabAt(1).select();
        settle();
        waitFor(() -> shows(activity, "[toTime]"));
        List<String> shown = ScreenTexts.of(activity);
        // every train of tomorrow is still ahead, so the list opens at the day's first one (today's
        // opens at the next train by the clock)
        assertEquals(shown.toString(), "06:25", firstShownDeparture(activity));
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) view(activity, "days_tab_layout")).getSelectedTabPosition());
    }
}
