package io.welleria.android.timetable.presentation.buyticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Data;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Buying a suburban ticket as a user does: the drawer's "buy ticket" screen, both stations picked
 * through the station search, the tariff priced by the backend shown, then "Buy" opens the order's payment.
 */
public class BuyTicketTest extends AppTest {

    public static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    public static void waitFor(String what, Activity activity, BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        AppStart.idle();
        assertTrue(what + " in " + ScreenTexts.of(activity), done.getAsBoolean());
    }

    /** Types into a search field of the station search and clicks the first station found. */
    static void pickStation(Activity activity, String field, String text) {
        int[] ticks = {0};
        waitFor("the search screen settled", activity, () -> ++ticks[0] > 10);
        ((EditText) view(activity, field)).setText(text);
        RecyclerView list = (RecyclerView) view(activity, "stations_recycler_view");
        waitFor("stations found for " + text, activity, () -> list.getChildCount() > 0
                && AppStart.findText(list.getChildAt(0), text) != null);
        list.getChildAt(0).performClick();
    }

    /**
     * Buys Oak Park -> Northgate (fare 100) up to the payment methods screen, where the given
     * payment button shows; returns the launched app.
     */
    public static AppStart paymentMethodsWith(String paymentButton) {
        AppStart app = buyScreenWithRoute("Oak Park", "Northgate");
        Activity activity = app.activity();
        waitFor("the one-way fare", activity, () -> ScreenTexts.of(activity).contains("[tv_buy_ticket_price] 100 ₽"));
        ((EditText) view(activity, "buy_ticket_email")).setText("rider@example.com");
        view(activity, "buy_ticket_button").performClick();
        waitFor("the payment methods with " + paymentButton, activity, () -> "PaymentMethodsFragment".equals(app.shownFragment())
                && view(activity, paymentButton) != null && view(activity, paymentButton).isShown());
        return app;
    }

    /** The order the stand-in backend created last. */
    public static Map<String, Object> lastOrder() {
        return Data.get().orders.get(Data.get().orders.keySet().stream().max(Long::compare).get());
    }

    /** Opens the buy screen from the drawer and picks both stations; returns the launched app. */
    public static AppStart buyScreenWithRoute(String from, String to) {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("BUY_TICKET");
        Activity activity = app.activity();
        assertEquals("BuyTicketFragment", app.shownFragment());
        view(activity, "dep_station").performClick();
        AppStart.idle();
        pickStation(activity, "dep_station_edit_text", from);
        pickStation(activity, "dest_station_edit_text", to);
        waitFor("back on the buy screen", activity, () -> "BuyTicketFragment".equals(app.shownFragment()));
        return app;
    }

    @Test
    public void routePickedShowsTheTariffPriceAndBuyOpensItsPayment() {
        AppStart app = buyScreenWithRoute("Central Terminal", "Riverside");
        Activity activity = app.activity();
        // Central Terminal -> Riverside: one stop on a standard train, 40 + 30 per stop (backend fare)
        waitFor("the one-way fare", activity, () -> ScreenTexts.of(activity).contains("[tv_buy_ticket_price] 70 ₽"));
        ((EditText) view(activity, "buy_ticket_email")).setText("rider@example.com");
        assertTrue("Buy has room", view(activity, "buy_ticket_button").getHeight() > 0);
        view(activity, "buy_ticket_button").performClick();
        waitFor("the order's payment screen", activity, () -> "PaymentMethodsFragment".equals(app.shownFragment())
                && ScreenTexts.of(activity).contains("[total_price_value] 70 ₽"));
        java.util.List<String> shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[txt_from_station] Central Terminal"));
        assertTrue(shown.toString(), shown.contains("[txt_to_station] Riverside"));
        assertTrue(shown.toString(), shown.contains("[text_view_tripType] One way"));
    }
}
