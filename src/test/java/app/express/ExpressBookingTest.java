package app.express;

import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.pick;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.settle;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;
import java.util.List;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Express booking as a user runs it: on the timetable of a day from nine days ahead (the app
 * sells express seats from then on) the branded express's buy button shows its express fare and
 * opens the express flow; the car classes come from the stand-in's car pricing.
 */
public class ExpressBookingTest extends AppTest {

    /** The timetable Central Terminal -> Northgate two weeks ahead: the buy button of branded express 7103 tapped. */
    static void openExpressFromTimetable(AppStart app) throws Exception {
        Activity activity = app.activity();
        activity.findViewById(ExpressReserveTest.id(activity, "dep_station")).performClick();
        AppStart.idle();
        pick(activity, "dep_station_edit_text", "Central", "Central Terminal");
        pick(activity, "dest_station_edit_text", "north", "Northgate");
        ((TabLayout) activity.findViewById(ExpressReserveTest.id(activity, "days_tab_layout"))).getTabAt(2).select();
        settle();
        LocalDate day = LocalDate.now().plusDays(14);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = activity.findViewById(ExpressReserveTest.id(activity, "schedule_recycler"));
        int buy = ExpressReserveTest.id(activity, "buyBtn");
        io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor("express 7103 on the day's timetable", activity,
                () -> row(list, "№ 7103") != null && row(list, "№ 7103").findViewById(buy).isShown());
        View row = row(list, "№ 7103");
        // the branded express's row: its express fare and the buy button
        TextView cost = row.findViewById(ExpressReserveTest.id(activity, "cost"));
        assertTrue(cost.getText().toString(), cost.isShown() && cost.getText().toString().equals("от 1500 ₽"));
        row.findViewById(ExpressReserveTest.id(activity, "costGroup")).performClick();
        AppStart.idle();
    }

    /** The timetable's row of the train, scrolled to; null while the list doesn't hold it. */
    static View row(RecyclerView list, String train) {
        for (int i = 0; i < list.getAdapter().getItemCount() && AppStart.findText(list, train) == null; i++) {
            list.scrollToPosition(i);
            AppStart.idle();
        }
        View row = AppStart.findText(list, train);
        while (row != null && row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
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
        openExpressFromTimetable(app);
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
