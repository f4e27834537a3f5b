package express.returntickets;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import app.express.ExpressReserveTest;
import app.order.model.TicketsTab;
import backend.Data;
import backend.routes.ExpressRoutes;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

/**
 * Express ticket return as a user runs it: a seat reserved through the app, its order paid (by the
 * test's own call at the stand-in), the express ticket opened from My tickets, its return: tickets
 * offered for the order's passengers, and a document number of no passenger refused (code 331).
 */
public class ExpressReturnTest extends AppTest {

    private static final String DEVICE = "express-return-device";


    /** The view of My tickets' "Active" page. */
    private static View activeTab(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page.getArguments() != null && TicketsTab.ACTIVE == page.getArguments().getSerializable("TICKETS_TYPE_KEY")) {
                    return page.getView();
                }
            }
        }
        return null;
    }

    /** Reserves a seat on the given day, pays its order at the stand-in and opens its ticket from My tickets. */
    private static AppStart paidExpressTicket(LocalDate date) throws Exception {
        AppStart.markOnboarded();
        // the device id the app sends with its requests (DeviceInfo reads ANDROID_ID)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        AppStart app = AppStart.launch();
        ExpressReserveTest.book(app, date);
        String reservation = null;
        for (Map<String, Object> r : Data.get().reservations.values()) {
            if (reservation == null || Long.parseLong(String.valueOf(r.get("orderId"))) > Long.parseLong(reservation)) {
                reservation = String.valueOf(r.get("orderId"));
            }
        }
        Map<String, Object> order = ExpressRoutes.orderOf(reservation, DEVICE);
        Data.get().markPaid((Long) order.get("id"));
        Activity a = app.activity();
        app.open("MY_TICKETS");
        AppStart.settle(500);
        waitFor("the express ticket's row on the active tab", a, () -> activeTab(a) != null
                && AppStart.findText(activeTab(a), "Oak Park") != null);
        View row = AppStart.findText(activeTab(a), "Oak Park");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(ExpressReserveTest.id(a, "details_layout")).performClick();
        AppStart.settle(1000);
        return app;
    }

    @Test
    public void aPaidExpressTicketOffersItsReturn() throws Exception {
        AppStart app = paidExpressTicket(LocalDate.now().plusDays(9));
        Activity a = app.activity();
        waitFor("the express ticket with its order", a, () -> "ExpressShowTicketFragment".equals(app.shownFragment())
                && ScreenTexts.of(a).contains("[depStation] Москва"));
        view(a, "returnTickets").performClick();
        AppStart.settle(500);
        assertEquals("TalvoVoListFragment", app.shownFragment());
        // the return list: the order's passenger with the seat the stand-in reserved
        java.util.List<String> shown = ScreenTexts.of(a);
        assertTrue(shown.toString(), shown.contains("[fullName] Иванов Пётр ") && shown.contains("[placesInfo] № 7001, car №5, seats 1"));
        view(a, "returnAllTickets").performClick();
        AppStart.settle(500);
        assertEquals("TalvoVoConfirmFragment", app.shownFragment());
    }

    @Test
    public void aDocumentNumberOfNoPassengerIsRefused() throws Exception {
        AppStart app = paidExpressTicket(LocalDate.now().plusDays(10));
        Activity a = app.activity();
        waitFor("the express ticket with its order", a, () -> ScreenTexts.of(a).contains("[depStation] Москва"));
        view(a, "returnTickets").performClick();
        AppStart.settle(500);
        view(a, "returnAllTickets").performClick();
        AppStart.settle(500);
        ((EditText) view(a, "IdNumberEditText")).setText("4510 999999");
        view(a, "IdSendBtn").performClick();
        // the stand-in answers code 331 (wrong document), which the app shows on its error screen
        waitFor("the wrong-document screen", a, () -> !"TalvoVoConfirmFragment".equals(app.shownFragment())
                && !"TalvoVoListFragment".equals(app.shownFragment()));
        assertEquals("TalvoVoFailedFragment", app.shownFragment());
        assertTrue(ScreenTexts.of(a).toString(), ScreenTexts.of(a).contains("[TEXT] Return failed comment wrong document"));
        assertTrue("ALREADY_PAYMENT".equals(Data.get().orders.values().stream()
                .filter(o -> "SevenThous".equals(o.get("vendorType"))).findFirst().get().get("status")));
    }
}
