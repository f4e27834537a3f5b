package app.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import io.welleria.android.timetable.presentation.buyticket.BuyTicketTest;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

/**
 * An express seat for a beneficiary: the car classes' benefit switch on, a seat, the first
 * passenger added with SNILS and birthday and chosen, the express benefits list the stand-in's
 * register gives for them, one benefit chosen, back in the passengers list with the beneficiary,
 * on to the booking check and the reservation, which carries the beneficiary's exemption.
 */
public class ExpressBenefitsTest extends AppTest {

    private static String shown(Activity a) {
        return String.join("|", ScreenTexts.of(a));
    }

    private static void waitFor(Activity a, String text) throws Exception {
        for (int i = 0; i < 60 && !shown(a).contains(text); i++) {
            AppStart.settle(100);
        }
        assertTrue(shown(a), shown(a).contains(text));
    }

    @Test
    public void aBeneficiaryChoosesTheBenefitTheRegisterKnowsForHisSnils() throws Exception {
        AppStart.markOnboarded();
        // a device of its own: My tickets lists only this case's order
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "express-benefits-device");
        AppStart app = AppStart.launch();
        ExpressReserveTest.openExpress(app, LocalDate.now().plusDays(5));
        Activity a = app.activity();
        ((android.widget.CompoundButton) a.findViewById(ExpressReserveTest.id(a, "express_switch"))).setChecked(true);
        AppStart.settle(500);
        ExpressReserveTest.clickRow(a, "2 300 ₽");
        ExpressBookingTest.waitFor(a, "free seats");
        ExpressReserveTest.pickSeat(a, "3");
        a.findViewById(ExpressReserveTest.id(a, "confirmButton")).performClick();
        AppStart.settle(500);
        assertEquals("PassengersListFragment", ExpressReserveTest.step(app));
        // the benefit switch makes the first passenger the beneficiary
        assertTrue(shown(a), shown(a).contains("[subtitle] " + a.getString(io.welleria.android.timetable.R.string.passenger_data_benefit_desc)));

        ExpressReserveTest.clickRow(a, "Passenger 1");
        AppStart.settle(500);
        assertEquals("ExpressPassengersFragment", ExpressReserveTest.step(app));
        a.findViewById(ExpressReserveTest.id(a, "submit")).performClick();
        AppStart.settle(500);
        assertEquals("PassengerInfoFragment", ExpressReserveTest.step(app));
        // a beneficiary's form asks for the SNILS
        assertTrue(a.findViewById(ExpressReserveTest.id(a, "snilsLayout")).isShown());
        ExpressReserveTest.type(a, "surname", "Иванов");
        ExpressReserveTest.type(a, "name", "Пётр");
        ExpressReserveTest.type(a, "birthday", "05.03.1950");
        ExpressReserveTest.type(a, "docNumber", "4510 123456");
        ExpressReserveTest.type(a, "snilsInput", "123-456-789 64");
        a.findViewById(ExpressReserveTest.id(a, "sexMale")).performClick();
        a.findViewById(ExpressReserveTest.id(a, "saveButton")).performClick();
        AppStart.settle(1000);
        assertEquals("ExpressPassengersFragment", ExpressReserveTest.step(app));
        ((CheckBox) a.findViewById(ExpressReserveTest.id(a, "checkbox"))).setChecked(true);
        a.findViewById(ExpressReserveTest.id(a, "confirm")).performClick();
        AppStart.settle(500);
        assertEquals("BenefitsListFragment", ExpressReserveTest.step(app));
        waitFor(a, "[benefitsFoundText] Choose the benefit to travel with");
        // the register knows two benefits for this SNILS and birthday
        String list = shown(a);
        assertTrue(list, list.contains("[cancellationFullNameTextViewId] Ветеран труда"));
        assertTrue(list, list.contains("[cancellationFullNameTextViewId] Инвалид II группы"));
        View row = AppStart.findText(a.getWindow().getDecorView(), "Ветеран труда");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((CheckBox) row.findViewById(ExpressReserveTest.id(a, "checkbox"))).setChecked(true);
        AppStart.settle(300);
        a.findViewById(ExpressReserveTest.id(a, "price_button")).performClick();
        AppStart.settle(1000);
        // back in the same passengers list: the beneficiary fills the first place
        assertEquals("PassengersListFragment", ExpressReserveTest.step(app));
        assertTrue(shown(a), shown(a).contains("[subtitle] Иванов Пётр "));
        // with the benefit applied: the row carries the benefit label
        assertTrue(a.findViewById(ExpressReserveTest.id(a, "benefit_label")).isShown());
        ExpressReserveTest.type(a, "email", "ivanov@example.com");
        ExpressReserveTest.type(a, "phone", "9121234567");
        a.findViewById(ExpressReserveTest.id(a, "submit")).performClick();
        AppStart.settle(1000);
        assertEquals("ExpressCheckBookingFragment", ExpressReserveTest.step(app));
        String check = shown(a);
        assertTrue(check, check.contains("[placesInfo] № 7103, car №5, seats 3"));
        assertTrue(check, check.contains("[full_name] Иванов Пётр"));
        assertTrue(check, check.contains("[birth_date] born 05 March 1950"));

        // reserved: the beneficiary's customer carries the exemption of the benefit chosen
        java.util.Set<String> before = new java.util.HashSet<>(backend.Data.get().reservations.keySet());
        a.findViewById(ExpressReserveTest.id(a, "continueButton")).performClick();
        AppStart.settle(2000);
        assertEquals("ExpressBookingSuccessFragment", ExpressReserveTest.step(app));
        java.util.Map<String, Object> reservation = backend.Data.get().reservations.entrySet().stream()
                .filter(e -> !before.contains(e.getKey())).findFirst().get().getValue();
        assertEquals(java.util.Collections.singletonList("123-456-789 64"), reservation.get("snils"));
        // and is priced as the check screen showed it: the beneficiary travels free
        assertTrue(check, check.contains("[price] 0 ₽"));
        assertEquals(0, reservation.get("amount"));

        // the free order arranged at the gateway (paid by the test's own call): its result shows the benefit
        a.findViewById(ExpressReserveTest.id(a, "arrange")).performClick();
        BuyTicketTest.waitFor("the payment page", a, () -> "DrabeViaFragment".equals(ExpressReserveTest.step(app)));
        ExpressReserveTest.payAtGateway(app, a);
        assertTrue(shown(a), shown(a).contains("[benefit_label] Benefit"));
        // the express ticket, opened from My tickets, shows the exemption the gateway's order answers back
        app.open("MY_TICKETS");
        waitFor(a, "[tv_departure] Central Terminal");
        View ticketRow = AppStart.findText(a.getWindow().getDecorView(), "Central Terminal");
        while (!(ticketRow.getParent() instanceof RecyclerView)) {
            ticketRow = (View) ticketRow.getParent();
        }
        ticketRow.findViewById(ExpressReserveTest.id(a, "details_layout")).performClick();
        waitFor(a, "[depStation] Central Terminal");
        assertEquals("ExpressShowTicketFragment", app.shownFragment());
        String ticket = shown(a);
        assertTrue(ticket, ticket.contains("[benefit_label] Benefit") && ticket.contains("[snils] SNILS *********** 64")
                && ticket.contains("[benefit_code] Benefit code **01"));
    }
}
