package io.welleria.android.timetable.presentation.mytickets;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;

import android.app.Activity;



import app.payments.PaymentMethodsTest;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;

/**
 * My tickets: after paying, "My tickets" on the thanks screen lists the paid ticket on the active
 * tab, from the backend's orders.
 */
public class MyTicketsTest extends AppTest {


    @Test
    public void paidTicketIsListedOnTheActiveTab() {
        AppStart app = PaymentMethodsTest.paidOrder();
        Activity activity = app.activity();
        view(activity, "thanksMyTicketsButton").performClick();
        waitFor("my tickets", activity, () -> "MyTicketsFragment".equals(app.shownFragment()));
        waitFor("the paid ticket's row", activity, () -> ScreenTexts.of(activity).containsAll(java.util.Arrays.asList(
                "[tv_trip_type] One way", "[tv_departure] Oak Park", "[tv_destination] Northgate")));
    }
}
