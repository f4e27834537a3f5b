package express.returntickets;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.Map;

import app.express.ExpressReserveTest;
import app.order.model.TicketsTab;
import backend.Data;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import backend.routes.ExpressRoutes;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

/**
 * Express ticket return as a user runs it: a seat reserved through the app, its order paid (by the
 * test's own call at the stand-in), the express ticket opened from My tickets (its train, times,
 * seat, price, contacts and order as the gateway answers them), its return: tickets
 * offered for the order's passengers, and a document number of no passenger refused (code 331);
 * the passenger's own document: the amount the stand-in computes, the refund, the success screen
 * and the ticket returned in My tickets' history; a refund the gateway refuses: its failure screen.
 */
public class ExpressReturnTest extends AppTest {

    private static final String DEVICE = "express-return-device";

    @Before
    public void freshData() {
        // My tickets lists every order of this device: each case starts from the stand-in's fresh data
        Data.reset();
    }

    /** The view of My tickets' "Active" page. */
    private static View activeTab(Activity a) {
        return page(a, TicketsTab.ACTIVE);
    }

    /** The view of one of My tickets' pages. */
    private static View page(Activity a, TicketsTab tab) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page.getArguments() != null && tab == page.getArguments().getSerializable("TICKETS_TYPE_KEY")) {
                    return page.getView();
                }
            }
        }
        return null;
    }

    /** Reserves seats (seat 3 when none named) on the given day, pays its order at the stand-in and opens its ticket from My tickets. */
    private static AppStart paidExpressTicket(LocalDate date, String... seats) throws Exception {
        AppStart.markOnboarded();
        // the device id the app sends with its requests (DeviceInfo reads ANDROID_ID)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        AppStart app = AppStart.launch();
        ExpressReserveTest.book(app, date, seats);
        String reservation = null;
        for (Map<String, Object> r : Data.get().reservations.values()) {
            if (reservation == null || Long.parseLong(String.valueOf(r.get("orderId"))) > Long.parseLong(reservation)) {
                reservation = String.valueOf(r.get("orderId"));
            }
        }
        Map<String, Object> order = ExpressRoutes.orderOf(reservation, DEVICE);
        Data.get().markPaid((Long) order.get("id"));
        app.open("MY_TICKETS");
        AppStart.settle(500);
        openTicket(app.activity());
        return app;
    }

    /** Opens the express ticket's row on My tickets' active tab. */
    private static void openTicket(Activity a) {
        waitFor("the express ticket's row on the active tab", a, () -> activeTab(a) != null
                && AppStart.findText(activeTab(a), "Central Terminal") != null);
        View row = AppStart.findText(activeTab(a), "Central Terminal");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(ExpressReserveTest.id(a, "details_layout")).performClick();
        AppStart.settle(1000);
    }

    @Test
    public void aPaidExpressTicketOffersItsReturn() throws Exception {
        LocalDate date = LocalDate.now().plusDays(9);
        AppStart app = paidExpressTicket(date);
        Activity a = app.activity();
        waitFor("the express ticket with its order", a, () -> "ExpressShowTicketFragment".equals(app.shownFragment())
                && ScreenTexts.of(a).contains("[depStation] Central Terminal"));
        // the paid express ticket: what the gateway's order info says (train, times, seat, price, contacts, order)
        Map<String, Object> reservation = Data.get().reservations.values().iterator().next();
        java.util.List<String> ticket = ScreenTexts.of(a);
        assertTrue(ticket.toString(), ticket.containsAll(java.util.Arrays.asList(
                "[date] " + date.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("d MMMM, E")),
                "[depTime] 11:05", "[arrivalTime] 11:40", "[travelTime] 35 min", "[destStation] Northgate",
                "[placesInfo] № 7103, car №5, seats 3", "[paidPrice] Paid " + reservation.get("amount") + " ₽",
                "[full_name] Иванов Пётр ", "[place_number] Seat: 3", "[e_mail] Email to: ivanov@example.com",
                "[phone] Mobile: +7 912 123 45 67", "[order_number] Order number " + reservation.get("orderId"),
                "[transporter] Carrier: АО «Экспресс»")));
        view(a, "returnTickets").performClick();
        AppStart.settle(500);
        assertEquals("TalvoVoListFragment", app.shownFragment());
        // the return list: the order's passenger with the seat the stand-in reserved
        java.util.List<String> shown = ScreenTexts.of(a);
        assertTrue(shown.toString(), shown.contains("[fullName] Иванов Пётр ") && shown.contains("[placesInfo] № 7103, car №5, seats 3"));
        view(a, "returnAllTickets").performClick();
        AppStart.settle(500);
        assertEquals("TalvoVoConfirmFragment", app.shownFragment());
    }

    /** The order's contact phone as the gateway keeps it, a digit short: shown as it is. */
    @Test
    @SuppressWarnings("unchecked")
    public void aShortContactPhoneIsShownAsItIs() throws Exception {
        AppStart app = paidExpressTicket(LocalDate.now().plusDays(15));
        Activity a = app.activity();
        waitFor("the express ticket with its order", a, () -> ScreenTexts.of(a).contains("[depStation] Central Terminal"));
        ((Map<String, Object>) Data.get().reservations.values().iterator().next().get("info")).put("contactPhone", "+7912123456");
        a.onBackPressed();
        AppStart.settle(500);
        openTicket(a);
        waitFor("the ticket with its contacts", a, () -> ScreenTexts.of(a).contains("[phone] Mobile: +7912123456"));
    }

    /** The gateway doesn't answer the order's info: the ticket screen stops its progress and says so. */
    @Test
    public void anOrderInfoTheGatewayRefusesShowsAnError() throws Exception {
        AppStart app = paidExpressTicket(LocalDate.now().plusDays(16));
        Activity a = app.activity();
        waitFor("the express ticket with its order", a, () -> ScreenTexts.of(a).contains("[depStation] Central Terminal"));
        a.onBackPressed();
        AppStart.settle(500);
        Data.get().reservations.clear();
        openTicket(a);
        assertEquals("ExpressShowTicketFragment", app.shownFragment());
        waitFor("the progress stopped", a, () -> !view(a, "progress").isShown());
        waitFor("the error message", a, () -> ScreenTexts.of(a).stream().anyMatch(t -> t.startsWith("[snackbar_text] ")));
    }

    @Test
    public void aDocumentNumberOfNoPassengerIsRefused() throws Exception {
        AppStart app = returnConfirmedWith(LocalDate.now().plusDays(10), "4510 999999");
        Activity a = app.activity();
        // the stand-in answers code 331 (wrong document), which the app shows on its error screen
        waitFor("the wrong-document screen", a, () -> !"TalvoVoConfirmFragment".equals(app.shownFragment())
                && !"TalvoVoListFragment".equals(app.shownFragment()));
        assertEquals("TalvoVoFailedFragment", app.shownFragment());
        assertTrue(ScreenTexts.of(a).toString(), ScreenTexts.of(a).contains("[TEXT] " + a.getString(io.welleria.android.timetable.R.string.return_failed_comment_wrong_document)));
        assertTrue("ALREADY_PAYMENT".equals(Data.get().orders.values().stream()
                .filter(o -> "SevenThous".equals(o.get("vendorType"))).findFirst().get().get("status")));
    }

    /** A paid express ticket's return confirmed with its passenger's document: the amount screen. */
    /** A paid express ticket of the day: all its tickets to return, confirmed with the document number. */
    private static AppStart returnConfirmedWith(LocalDate date, String documentNumber) throws Exception {
        AppStart app = paidExpressTicket(date);
        Activity a = app.activity();
        waitFor("the express ticket with its order", a, () -> ScreenTexts.of(a).contains("[depStation] Central Terminal"));
        view(a, "returnTickets").performClick();
        AppStart.settle(500);
        view(a, "returnAllTickets").performClick();
        AppStart.settle(500);
        ((EditText) view(a, "IdNumberEditText")).setText(documentNumber);
        view(a, "IdSendBtn").performClick();
        return app;
    }

    private static AppStart amountScreen(LocalDate date) throws Exception {
        // the passenger's own document number
        AppStart app = returnConfirmedWith(date, "4510 123456");
        Activity a = app.activity();
        waitFor("the return amount screen", a, () -> "TalvoVoTotalFragment".equals(app.shownFragment()));
        return app;
    }

    /** The (only) express order of this case at the stand-in. */
    private static Map<String, Object> expressOrder() {
        return Data.get().orders.values().stream().filter(o -> "SevenThous".equals(o.get("vendorType"))).findFirst().get();
    }

    @Test
    public void aConfirmedReturnShowsTheAmountAndRefunds() throws Exception {
        AppStart app = amountScreen(LocalDate.now().plusDays(11));
        Activity a = app.activity();
        // the stand-in's refund: the reservation's amount less its 200-rouble fee
        Map<String, Object> order = expressOrder();
        int refund = (Integer) Data.get().reservations.get(String.valueOf(order.get("vendorId"))).get("amount") - 200;
        assertTrue(ScreenTexts.of(a).toString(), ScreenTexts.of(a).contains("[returnAmount] Amount to be refunded: " + refund + " ₽"));

        view(a, "confirmButton").performClick();
        waitFor("the return done", a, () -> "TalvoVoSuccessFragment".equals(app.shownFragment()));
        assertEquals("CANCELED_REFUND", order.get("status"));
        assertTrue(ScreenTexts.of(a).toString(), ScreenTexts.of(a).contains("[returnSuccessText] " + a.getString(io.welleria.android.timetable.R.string.return_success)));
        // the success screen closes back to the ticket, and back again to My tickets
        view(a, "continueButton").performClick();
        AppStart.settle(500);
        assertEquals("ExpressShowTicketFragment", app.shownFragment());
        a.onBackPressed();
        AppStart.settle(500);
        ((ViewPager) view(a, "view_pager")).setCurrentItem(1);
        waitFor("the returned ticket in History", a, () -> page(a, TicketsTab.OTHER) != null
                && AppStart.findText(page(a, TicketsTab.OTHER), "Central Terminal") != null);
        View row = AppStart.findText(page(a, TicketsTab.OTHER), "Central Terminal");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // the row's status: the refunded order's title
        assertTrue(((TextView) row.findViewById(ExpressReserveTest.id(a, "tv_ticket_status"))).getText().toString()
                .startsWith("Returned"));
        assertTrue(AppStart.findText(page(a, TicketsTab.ACTIVE), "Central Terminal") == null);
    }

    /** Picks the passenger's ticket alone for return and confirms it with the passenger's document: the amount screen. */
    private static void returnTicketOf(AppStart app, String fullName, String document) {
        Activity a = app.activity();
        view(a, "returnTickets").performClick();
        AppStart.settle(500);
        RecyclerView list = (RecyclerView) view(a, "passengerList");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.idle();
        View row = AppStart.findText(list, fullName);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((CheckBox) row.findViewById(ExpressReserveTest.id(a, "selectCheckbox"))).setChecked(true);
        AppStart.settle(300);
        view(a, "returnSelectedTickets").performClick();
        AppStart.settle(500);
        ((EditText) view(a, "IdNumberEditText")).setText(document);
        view(a, "IdSendBtn").performClick();
        waitFor("the return amount screen", a, () -> "TalvoVoTotalFragment".equals(app.shownFragment()));
    }

    @Test
    public void theSecondTicketOfAnOrderIsReturnedAfterTheFirst() throws Exception {
        AppStart app = paidExpressTicket(LocalDate.now().plusDays(13), "3", "5");
        Activity a = app.activity();
        waitFor("the express ticket with its order", a, () -> ScreenTexts.of(a).contains("[depStation] Central Terminal"));
        for (String[] passenger : new String[][] {{"Иванов Пётр ", "4510 123456"}, {"Иванова Анна ", "4510 654321"}}) {
            returnTicketOf(app, passenger[0], passenger[1]);
            // the picked ticket's own amount (2300 of the order's 4600) less the fee
            assertTrue(ScreenTexts.of(a).toString(), ScreenTexts.of(a).contains("[returnAmount] Amount to be refunded: 2100 ₽"));
            view(a, "confirmButton").performClick();
            waitFor("the return done", a, () -> "TalvoVoSuccessFragment".equals(app.shownFragment()));
            view(a, "continueButton").performClick();
            AppStart.settle(500);
        }
        // the order is refunded once both its tickets are
        assertEquals("CANCELED_REFUND", expressOrder().get("status"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRefundTheGatewayRefusesShowsTheFailureScreen() throws Exception {
        AppStart app = amountScreen(LocalDate.now().plusDays(12));
        Activity a = app.activity();
        // meanwhile the ticket was returned elsewhere (the test's own call at the stand-in)
        Map<String, Object> order = expressOrder();
        Map<String, Object> info = (Map<String, Object>) Data.get().reservations.get(String.valueOf(order.get("vendorId"))).get("info");
        Object blank = ((List<Map<String, Object>>) ((List<Map<String, Object>>) info.get("orderItems")).get(0).get("orderItemBlanks"))
                .get(0).get("orderItemBlankId");
        JsonObject desk = new JsonObject();
        desk.addProperty("vendorId", String.valueOf(order.get("vendorId")));
        JsonObject ticket = new JsonObject();
        ticket.addProperty("vendorId", String.valueOf(blank));
        desk.add("tickets", new JsonArray());
        desk.getAsJsonArray("tickets").add(ticket);
        ExpressRoutes.refund(desk);
        assertEquals("CANCELED_REFUND", order.get("status"));

        // the gateway refuses the app's refund of a returned order: the return's own failure screen
        view(a, "confirmButton").performClick();
        waitFor("the failed return", a, () -> "TalvoVoFailedFragment".equals(app.shownFragment()));
        assertTrue(ScreenTexts.of(a).toString(), ScreenTexts.of(a).containsAll(java.util.Arrays.asList(
                "[TITLE] " + a.getString(io.welleria.android.timetable.R.string.return_failed_title_in_app),
                "[TEXT] " + a.getString(io.welleria.android.timetable.R.string.return_failed_comment_standard))));
        // closing it goes back to the ticket
        view(a, "BTN_CLOSE").performClick();
        AppStart.settle(500);
        assertEquals("ExpressShowTicketFragment", app.shownFragment());
    }
}
