/*
 * Drives the whole app through the BuyTicketTest helpers. Both tests open the buy screen with Oak
 * Park to Northgate and wait for the one-way fare of 100 before acting. The first switches to a
 * return trip, expects 200 on screen and on the payment screen, then pays by card and inspects the
 * newest order on the backend. The second enters e-mail text without an address and checks that no
 * order is created. Both count the backend's orders before clicking and compare the count
 * afterwards.
 */
package io.welleria.android.timetable.presentation.buyticket;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.buyScreenWithRoute;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import backend.Data;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;

/**
 * The rules of buying: a return trip is priced by the backend's return tariff and ordered as a
 * return ticket; an e-mail that is not an address stops the purchase with the code's own message.
 */
public class ReturnTicketTest extends AppTest {

    @Test
    public void returnTripIsPricedByTheReturnTariffAndOrderedAsAReturnTicket() {
        AppStart app = buyScreenWithRoute("Oak Park", "Northgate");
        Activity activity = app.activity();
        waitFor("the one-way fare", activity, () -> ScreenTexts.of(activity).contains("[tv_buy_ticket_price] 100 ₽"));
        // Choosing two-way makes the shown fare go from 100 to 200.
        view(activity, "radio_two_way").performClick();
        waitFor("the return fare", activity, () -> ScreenTexts.of(activity).contains("[tv_buy_ticket_price] 200 ₽"));
        ((EditText) view(activity, "buy_ticket_email")).setText("rider@example.com");
        view(activity, "buy_ticket_button").performClick();
        waitFor("the order's payment screen", activity, () -> "PaymentMethodsFragment".equals(app.shownFragment())
                && view(activity, "bank_card_pay").isShown());
        assertTrue(ScreenTexts.of(activity).toString(), ScreenTexts.of(activity).contains("[total_price_value] 200 ₽"));

        // The count is taken before the click, so the wait succeeds only when exactly one new
        // order appears.
        int before = Data.get().orders.size();
        view(activity, "bank_card_pay").performClick();
        waitFor("the order created", activity, () -> Data.get().orders.size() == before + 1);
        // The newest order is the one with the largest key in the backend's order map.
        Map<String, Object> order = Data.get().orders.get(Data.get().orders.keySet().stream().max(Long::compare).get());
        // The total is compared as a Long because assertEquals on objects would not treat the int
        // 200 as equal to it.
        assertEquals(200L, order.get("paymentTotal"));
        @SuppressWarnings("unchecked")
        Map<String, Object> ticket = ((List<Map<String, Object>>) order.get("tickets")).get(0);
        // Upper-casing and accepting either "TWO" or "RETURN" allows any type name that means a
        // return ticket.
        String type = ((String) ticket.get("type")).toUpperCase();
        assertTrue(type, type.contains("TWO") || type.contains("RETURN"));
    }

    @Test
    public void anEmailThatIsNotAnAddressStopsThePurchaseWithItsMessage() {
        AppStart app = buyScreenWithRoute("Oak Park", "Northgate");
        Activity activity = app.activity();
        waitFor("the one-way fare", activity, () -> ScreenTexts.of(activity).contains("[tv_buy_ticket_price] 100 ₽"));
        ((EditText) view(activity, "buy_ticket_email")).setText("rider-at-example");
        int before = Data.get().orders.size();
        view(activity, "buy_ticket_button").performClick();
        // The expected message is read from the app's own string resource, so it follows the app's
        // text rather than a copy of it.
        String message = activity.getString(io.welleria.android.timetable.R.string.invalid_email_address);
        waitFor("the e-mail message", activity, () -> ScreenTexts.of(activity).toString().contains(message));
        // The purchase stops on the buy screen, and the unchanged order count below shows nothing
        // reached the backend.
        assertEquals("BuyTicketFragment", app.shownFragment());
        assertEquals(before, Data.get().orders.size());
    }
}
