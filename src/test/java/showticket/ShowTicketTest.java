/*
 * Exercises a paid ticket's screen through the full app. Each test starts from a paid order and
 * goes from the thanks screen to My tickets. It then climbs from a matched text view up to its
 * RecyclerView item and clicks that item's details_layout to open ShowTicketFragment. The tests
 * then check the drawn code, that ticket data stays out of the system log, that a schedule held
 * back by the backend lock still appears after a stop and restart, and that the reactivation sheet
 * survives recreation. Stored ticket fields are read through TicketActivationTest.lastTicket.
 */
package showticket;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;


import app.payments.PaymentMethodsTest;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Showing a paid ticket: from My tickets, the ticket's details open with its PDF417 code drawn.
 */
public class ShowTicketTest extends AppTest {


    @Test
    public void paidTicketOpensWithItsPdf417Code() {
        // The next click uses the thanks screen's My tickets button, so paidOrder must leave that
        // screen showing.
        AppStart app = PaymentMethodsTest.paidOrder();
        Activity activity = app.activity();
        view(activity, "thanksMyTicketsButton").performClick();
        // ScreenTexts entries read as "[viewId] text". Waiting for the departure entry makes sure
        // the list has bound the ticket before its row is searched.
        waitFor("the paid ticket's row", activity, () -> ScreenTexts.of(activity).contains("[tv_departure] Oak Park"));
        android.view.View row = AppStart.findText(activity.getWindow().getDecorView(), "Oak Park");
        // Climbs from the matched text view until the parent is the RecyclerView. The view reached
        // is the whole list item, which contains details_layout.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        android.view.View details = row.findViewById(activity.getResources().getIdentifier("details_layout", "id", activity.getPackageName()));
        // Worked bound: with a 200 px card the row must be under 300 px, since 200 * 3 / 2 = 300
        // in integer arithmetic.
        assertTrue("the row's card has room", details.getHeight() > 0);
        // no blank left where the row's hidden views were: the row is about its card's height
        assertTrue(row.getHeight() + " px row, " + details.getHeight() + " px card", row.getHeight() < details.getHeight() * 3 / 2);
        details.performClick();
        // The wait checks the drawable as well as the fragment name, so it passes only once
        // qrImage actually holds an image.
        waitFor("the ticket with its PDF417 code", activity, () -> "ShowTicketFragment".equals(app.shownFragment())
                && ((android.widget.ImageView) view(activity, "qrImage")).getDrawable() != null);
        java.util.List<String> shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("[depStation] Oak Park", "[destStation] Northgate", "[ticketTypeName] One way")));
    }

    @Test
    public void ticketWhoseTripCodeTheServerIssuedOpensOnItsDay() {
        AppStart app = PaymentMethodsTest.paidOrder();
        Activity activity = app.activity();
        // a station without a wicket: the server issues the trip code at once (the test's own call at the stand-in)
        TicketActivationTest.lastTicket().put("qrForwardData", "TRIP-1-F");
        view(activity, "thanksMyTicketsButton").performClick();
        // The activated title comes from resources, so the wait matches whatever text the app
        // shows for an activated ticket.
        String activated = activity.getString(io.welleria.android.timetable.R.string.ticket_activated_title);
        waitFor("the ticket listed with its code", activity, () -> TicketActivationTest.activeTab(activity) != null
                && AppStart.findText(TicketActivationTest.activeTab(activity).getView(), activated) != null);
        android.view.View row = AppStart.findText(TicketActivationTest.activeTab(activity).getView(), "Oak Park");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(activity.getResources().getIdentifier("details_layout", "id", activity.getPackageName())).performClick();
        waitFor("the ticket screen", activity, () -> "ShowTicketFragment".equals(app.shownFragment()));
    }

    @Test
    public void openedTicketLeavesItsCodeOutOfTheSystemLog() {
        TicketActivationTest.paidTicketShown();
        int[] body = (int[]) TicketActivationTest.lastTicket().get("body");
        StringBuilder payload = new StringBuilder();
        for (int b : body) {
            payload.append((char) (b & 0xFF));
        }
        String number = String.valueOf(TicketActivationTest.lastTicket().get("ticketNumber"));
        // Each captured log message is checked against three forms of the ticket: the rebuilt
        // payload, the ticket number, and Arrays.toString of the body, such as "[1, 2, 3]".
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            String msg = String.valueOf(item.msg);
            assertTrue(item.tag + ": " + msg, !msg.contains(payload) && !msg.contains(number) && !msg.contains(java.util.Arrays.toString(body)));
        }
    }

    @Test
    public void scheduleStillLoadingWhenTheAppGoesToTheBackgroundIsShownOnReturn() {
        AppStart app = TicketActivationTest.paidTicketShown();
        Activity activity = app.activity();
        activity.onBackPressed();
        waitFor("My tickets again", activity, () -> "MyTicketsFragment".equals(app.shownFragment()));
        android.widget.TextView times;
        // the stand-in backend answers the ticket's schedule only once this lock is let go
        synchronized (backend.Data.class) {
            android.view.View row = AppStart.findText(TicketActivationTest.activeTab(activity).getView(), "Oak Park");
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (android.view.View) row.getParent();
            }
            row.findViewById(activity.getResources().getIdentifier("details_layout", "id", activity.getPackageName())).performClick();
            waitFor("the ticket screen", activity, () -> "ShowTicketFragment".equals(app.shownFragment()));
            // The TextView reference is taken inside the lock, so the final wait reads the same
            // view after the restart.
            times = (android.widget.TextView) view(activity, "scheduleTimes");
            AppStart.settle(500);
            // The app is stopped while the lock is still held, so the schedule answer cannot
            // arrive before the app is in the background.
            app.controller().pause().stop();
        }
        // Once the lock is released the backend can answer. This settle gives it time to do so
        // while the activity is still stopped. The wait that follows needs the text to appear
        // after start and resume.
        AppStart.settle(1000);
        app.controller().start().resume();
        waitFor("the ticket's schedule", activity, () -> times.getText().length() > 0);
    }

    @Test
    public void reactivationSheetStaysWorkingWhenThePhoneTurns() {
        AppStart app = TicketActivationTest.paidTicketShown();
        view(app.activity(), "reactivationButton").performClick();
        // Idling lets the sheet be added before recreate, so the test covers a sheet restored by
        // the fragment manager.
        AppStart.idle();
        app.controller().recreate();
        AppStart.settle(500);
        Activity activity = app.activity();
        // After recreation the sheet is looked up again, as a child of the fragment in
        // main_container tagged "bottom sheet". A click on its manual-activation button must then
        // leave ShowTicketFragment.
        androidx.fragment.app.Fragment sheet = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(activity.getResources().getIdentifier("main_container", "id", activity.getPackageName()))
                .getChildFragmentManager().findFragmentByTag("bottom sheet");
        sheet.getView().findViewById(activity.getResources().getIdentifier("activateManually", "id", activity.getPackageName())).performClick();
        waitFor("how to activate", activity, () -> !"ShowTicketFragment".equals(app.shownFragment()));
    }
}
