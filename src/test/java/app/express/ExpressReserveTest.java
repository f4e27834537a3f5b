package app.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

import backend.Data;
import io.welleria.android.timetable.presentation.buyticket.BuyTicketTest;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.threeten.bp.LocalDate;

import app.drawer.ScheduleFilterDrawerScreen;
import app.express2.ExpressSeatViewData;
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType;
import io.welleria.android.timetable.domain.model.LocalStation;
import io.welleria.android.timetable.domain.model.ScheduleFilter;

/**
 * Express booking to its end as a user runs it: a seat of class 2С, a passenger added through the
 * form (checked by the form's own rules) and chosen, contacts, the booking checked, reserved at
 * the stand-in, then the success screen with its pay-by countdown (its card button opening the
 * payment page, the order paid there showing the express ticket) or the failure the code maps from
 * the reservation's error code.
 */
public class ExpressReserveTest extends AppTest {

    public static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    public static void type(Activity a, String field, String text) {
        ((EditText) a.findViewById(id(a, field))).setText(text);
    }

    /** The screen shown inside the express flow's own container. */
    /** The shown payment page's order paid at the gateway (the test's own call); the page returns to its back address. */
    static void payAtGateway(AppStart app, Activity a) {
        WebView page = a.findViewById(id(a, "payment_web_view"));
        long orderId = (Long) BuyTicketTest.lastOrder().get("id");
        Data.get().markPaid(orderId);
        shadowOf(page).getWebViewClient().onPageFinished(page, System.getProperty("backend.url") + "pay/back/" + orderId);
        BuyTicketTest.waitFor("the payment result", a, () -> "DrabeViaResultFragment".equals(step(app)));
    }

    public static String step(AppStart app) {
        Activity a = app.activity();
        Fragment main = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(id(a, "main_container"));
        Fragment inner = main == null ? null : main.getChildFragmentManager().findFragmentById(id(a, "expressContainer"));
        return inner == null ? "-" : inner.getClass().getSimpleName();
    }

    static View seat(View root, String title) {
        if (root.getTag() instanceof ExpressSeatViewData && title.equals(((ExpressSeatViewData) root.getTag()).getTitle())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = seat(((ViewGroup) root).getChildAt(i), title);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The scheme is drawn once its answer is in, after the seat count shows. */
    static void pickSeat(Activity a, String place) {
        for (int i = 0; i < 50 && seat(a.findViewById(id(a, "schemeView")), place) == null; i++) {
            AppStart.settle(100);
        }
        seat(a.findViewById(id(a, "schemeView")), place).performClick();
    }

    public static void clickRow(Activity a, String text) {
        View row = AppStart.findText(a.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    static LocalStation station(String name, long expressId) {
        return new LocalStation(name, true, false, true, expressId, "Northern", java.util.Collections.emptyList(),
                true, false, true, false, true, false, false, true);
    }

    /** The schedule's ticket button on branded express 7103 of the given day opens the express flow. */
    static void openExpress(AppStart app, LocalDate date) throws Exception {
        ScheduleFilter filter = new ScheduleFilter();
        filter.setDate(date);
        filter.setCurrentTrainCategory(TrainCategoryType.EXPRESS);
        filter.setTrainNumber("7103");
        filter.setTrainNumberForBooking("7103");
        // the schedule's search: Central Terminal -> Northgate, named by the stand-in dictionary's express ids
        filter.setDepStation(station("Central Terminal", 2000001L));
        filter.setDestStation(station("Northgate", 2000005L));
        Activity activity = app.activity();
        Object presenter = activity.getClass().getField("presenter").get(activity);
        Object router = presenter.getClass().getMethod("getRouter").invoke(presenter);
        for (Method m : router.getClass().getMethods()) {
            if (m.getName().equals("navigateToScreen") && m.getParameterCount() == 1) {
                m.invoke(router, new ScheduleFilterDrawerScreen(filter));
            }
        }
        ExpressBookingTest.waitFor(activity, "2 300");
    }

    /**
     * Seats of class 2С (seat 3 when none named), a passenger added and chosen for each (Иванов
     * Пётр, then Иванова Анна), contacts, check, reserve.
     */
    public static void book(AppStart app, LocalDate date, String... seats) throws Exception {
        toCheck(app, date, seats);
        app.activity().findViewById(id(app.activity(), "continueButton")).performClick();
        AppStart.settle(2000);
    }

    /** The same steps up to the booking check, not reserved yet. */
    static void toCheck(AppStart app, LocalDate date, String... seats) throws Exception {
        seats = seats.length == 0 ? new String[] {"3"} : seats;
        openExpress(app, date);
        Activity a = app.activity();
        clickRow(a, "2 300 ₽");
        ExpressBookingTest.waitFor(a, "free seats");
        for (String place : seats) {
            pickSeat(a, place);
        }
        a.findViewById(id(a, "confirmButton")).performClick();
        AppStart.settle(500);
        assertEquals("PassengersListFragment", step(app));

        clickRow(a, "Passenger 1");
        AppStart.settle(500);
        a.findViewById(id(a, "submit")).performClick();
        AppStart.settle(500);
        assertEquals("PassengerInfoFragment", step(app));
        fillPassenger(a, "Иванов", "Пётр", "05.03.1980", "4510 12345", "sexMale");
        AppStart.settle(300);
        // the form's own rule: a Russian passport number has 10 digits
        assertEquals(View.VISIBLE, a.findViewById(id(a, "doc_num_error")).getVisibility());
        type(a, "docNumber", "4510 123456");
        a.findViewById(id(a, "saveButton")).performClick();
        AppStart.settle(1000);

        assertEquals("ExpressPassengersFragment", step(app));
        // the saved passenger's row comes from the database in the background
        io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor("the saved passenger's row", a,
                () -> a.findViewById(id(a, "checkbox")) != null);
        ((CheckBox) a.findViewById(id(a, "checkbox"))).setChecked(true);
        assertTrue(a.findViewById(id(a, "confirm")).getHeight() > 0);
        a.findViewById(id(a, "confirm")).performClick();
        AppStart.settle(500);
        assertTrue(ScreenTexts.of(a).contains("[subtitle] Иванов Пётр "));
        if (seats.length > 1) {
            secondPassenger(app);
        }
        type(a, "email", "ivanov@example.com");
        type(a, "phone", "9121234567");
        a.findViewById(id(a, "submit")).performClick();
        AppStart.settle(500);

        assertEquals("ExpressCheckBookingFragment", step(app));
        String check = String.join("|", ScreenTexts.of(a));
        assertTrue(check, check.contains("[placesInfo] № 7103, car №5, seats " + String.join(", ", seats)));
        assertTrue(check, check.contains("[full_name] Иванов Пётр"));
    }

    /** Fills the passenger form and saves it. */
    static void fillPassenger(Activity a, String surname, String name, String birthday, String doc, String sex) {
        type(a, "surname", surname);
        type(a, "name", name);
        type(a, "birthday", birthday);
        type(a, "docNumber", doc);
        a.findViewById(id(a, sex)).performClick();
        a.findViewById(id(a, "saveButton")).performClick();
    }

    /** The second passenger added through the form and chosen for the second seat. */
    static void secondPassenger(AppStart app) {
        Activity a = app.activity();
        ((RecyclerView) a.findViewById(id(a, "passengersRecycler"))).scrollToPosition(1);
        AppStart.idle();
        clickRow(a, "Passenger 2");
        AppStart.settle(500);
        a.findViewById(id(a, "submit")).performClick();
        AppStart.settle(500);
        fillPassenger(a, "Иванова", "Анна", "12.07.1985", "4510 654321", "sexFemale");
        AppStart.settle(1000);
        io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor("her saved row", a,
                () -> AppStart.findText(a.getWindow().getDecorView(), "Иванова Анна ") != null);
        View row = AppStart.findText(a.getWindow().getDecorView(), "Иванова Анна ");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((CheckBox) row.findViewById(id(a, "checkbox"))).setChecked(true);
        a.findViewById(id(a, "confirm")).performClick();
        AppStart.settle(500);
        assertTrue(ScreenTexts.of(a).contains("[subtitle] Иванова Анна "));
    }

    @Test
    public void aReservedSeatShowsItsPriceAndThePayByCountdown() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        book(app, LocalDate.now().plusDays(2), "3", "5");

        assertEquals("ExpressBookingSuccessFragment", step(app));
        String shown = String.join("|", ScreenTexts.of(app.activity()));
        // the stand-in's order: 2300 for each of two seats of 2С, to be paid within 15 minutes
        assertTrue(shown, shown.contains("[total_price_value] 4600 ₽"));
        assertTrue(shown, shown.matches(".*\\[pay_for_time\\] Pay for the booking within 1[45]:\\d\\d.*"));

        // the card button opens the gateway's payment page for the reservation's order
        Activity a = app.activity();
        a.findViewById(id(a, "bank_card_pay")).performClick();
        for (int i = 0; i < 50 && !"DrabeViaFragment".equals(step(app)); i++) {
            AppStart.settle(100);
        }
        assertEquals("DrabeViaFragment", step(app));
        WebView page = a.findViewById(id(a, "payment_web_view"));
        assertTrue(page.isShown());
        assertTrue(String.valueOf(shadowOf(page).getLastLoadedUrl()), String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("/pay/"));

        // the order paid at the gateway (the test's own call), its page returns to the back address
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/pay/" + BuyTicketTest.lastOrder().get("id")));
        payAtGateway(app, a);
        String ticket = String.join("|", ScreenTexts.of(a));
        assertTrue(ticket, ticket.contains("[paidPrice] Paid 4600 ₽") && ticket.contains("[placesInfo] № 7103, car №5, seats 3, 5"));
        // both passengers' rows are laid out in the list, none left to scroll to inside it
        RecyclerView list = a.findViewById(id(a, "passengersList"));
        assertEquals(2, list.getChildCount());
        assertEquals(list.getHeight(), list.getChildAt(1).getBottom());
        assertTrue(ticket, ticket.contains("[full_name] Иванов Пётр ") && ticket.contains("[full_name] Иванова Анна "));
    }

    @Test
    public void aTrainThatHasLeftCannotBeBooked() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        // yesterday's train has left (less than 10 minutes to departure): the stand-in answers code 97
        book(app, LocalDate.now().minusDays(1));

        assertEquals("BookingFailedFragment", step(app));
        String shown = String.join("|", ScreenTexts.of(app.activity()));
        assertTrue(shown, shown.contains("Booking is closed for this train"));
        assertTrue(shown, shown.contains("no later than 10 minutes before departure"));
    }

    @Test
    public void aReservationRefusedWithAnotherCodeShowsTheFailure() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        toCheck(app, LocalDate.now().plusDays(3));
        // meanwhile the train is withdrawn: the stand-in answers code 306, a code the app names no screen for
        int index = Data.get().trains.indexOf(Data.get().expressTrain("7103"));
        Data.Train train = Data.get().trains.remove(index);
        try {
            app.activity().findViewById(id(app.activity(), "continueButton")).performClick();
            AppStart.settle(2000);
        } finally {
            Data.get().trains.add(index, train);
        }
        assertEquals("BookingFailedFragment", step(app));
    }

    @Test
    public void aRotationKeepsTheBookingStep() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        openExpress(app, LocalDate.now().plusDays(4));
        clickRow(app.activity(), "2 300 ₽");
        ExpressBookingTest.waitFor(app.activity(), "free seats");
        String places = step(app);
        app.controller().recreate();
        AppStart.settle(500);
        assertEquals(places, step(app));
    }

    @Test
    public void goingBackToChooseAPassengerKeepsTheReservation() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        book(app, LocalDate.now().plusDays(7));
        assertEquals("ExpressBookingSuccessFragment", step(app));
        String reservation = Data.get().reservations.keySet().stream().max(String::compareTo).get();
        // back past the check to the passengers, the first one opened to be chosen again
        for (int i = 0; i < 2; i++) {
            app.activity().onBackPressed();
            AppStart.settle(500);
        }
        assertEquals("PassengersListFragment", step(app));
        clickRow(app.activity(), "Passenger 1");
        AppStart.settle(1000);
        assertEquals("ExpressPassengersFragment", step(app));
        assertEquals(null, Data.get().reservations.get(reservation).get("cancelled"));
    }
}
