/*
 * Starts from an app with an order paid through PaymentMethodsTest.paidOrder(), then opens the
 * timetable and then My tickets from the drawer, waiting after each step until that fragment is
 * shown.
 */
package io.welleria.android.timetable.presentation.thanksbuying;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;

import android.app.Activity;



import app.payments.PaymentMethodsTest;
import launcher.AppStart;
import launcher.AppTest;

import org.junit.Test;

/** The thanks screen keeps the drawer: a drawer item leaves it for that section. */
public class ThanksDrawerTest extends AppTest {


    @Test
    public void drawerItemLeavesTheThanksScreen() {
        AppStart app = PaymentMethodsTest.paidOrder();
        Activity activity = app.activity();
        app.open("SCHEDULE");
        waitFor("the timetable", activity, () -> "ScheduleFragment".equals(app.shownFragment()));
        app.open("MY_TICKETS");
        waitFor("my tickets", activity, () -> "MyTicketsFragment".equals(app.shownFragment()));
    }
}
