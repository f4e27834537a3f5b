package app.express;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.List;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.threeten.bp.LocalDate;

import app.drawer.ScheduleFilterDrawerScreen;
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType;
import io.welleria.android.timetable.domain.model.ScheduleFilter;

/**
 * Express booking as a user runs it: the schedule's ticket button on an express train opens the
 * express flow (the main router gets the ScheduleFilterDrawerScreen the schedule builds); the
 * car classes come from the stand-in's car pricing.
 */
public class ExpressBookingTest extends AppTest {

    /** The screen the schedule's ticket button opens for an express train. */
    static void openExpress(AppStart app, String train) throws Exception {
        ScheduleFilter filter = new ScheduleFilter();
        filter.setDate(LocalDate.now().plusDays(1));
        filter.setCurrentTrainCategory(TrainCategoryType.EXPRESS);
        filter.setTrainNumber(train);
        filter.setTrainNumberForBooking(train);
        Activity activity = app.activity();
        Object presenter = activity.getClass().getField("presenter").get(activity);
        Object router = presenter.getClass().getMethod("getRouter").invoke(presenter);
        for (Method m : router.getClass().getMethods()) {
            if (m.getName().equals("navigateToScreen") && m.getParameterCount() == 1) {
                m.invoke(router, new ScheduleFilterDrawerScreen(filter));
            }
        }
        AppStart.idle();
    }

    static List<String> waitFor(Activity activity, String text) throws InterruptedException {
        List<String> shown = ScreenTexts.of(activity);
        for (int i = 0; i < 50 && shown.stream().noneMatch(s -> s.contains(text)); i++) {
            Thread.sleep(100);
            AppStart.idle();
            shown = ScreenTexts.of(activity);
        }
        return shown;
    }

    @Test
    public void expressTicketShowsCarClassesAndTheSeatsOfTheChosenClass() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        openExpress(app, "7001");
        List<String> shown = waitFor(app.activity(), "6 200");
        String rows = String.join("|", shown);
        // one row per class: its lowest price and the free places of all its cars (2С has two cars)
        assertTrue(rows, rows.contains("[tvPrice] 6 200 ₽|[class_type_count] 7"));
        assertTrue(rows, rows.contains("[tvPrice] 2 300 ₽|[class_type_count] 14"));
        assertTrue(rows, rows.contains("[tvPrice] 1 500 ₽|[class_type_count] 7"));

        // picking class 2С opens the seats of its first car, drawn from the car's scheme
        View row = AppStart.findText(app.activity().getWindow().getDecorView(), "2 300 ₽");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // the seats come with the car's scheme, a request of their own
        waitFor(app.activity(), "free seats");
        rows = String.join("|", waitFor(app.activity(), "[title] 12 "));
        assertTrue(rows, rows.contains("[carNumber] Car 5"));
        assertTrue(rows, rows.contains("[freePlaces] 7 free seats"));
        assertTrue(rows, rows.contains("[title] 12 2300 ₽"));
    }
}
