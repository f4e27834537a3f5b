package app.payments;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.buyScreenWithRoute;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.gms.wallet.Wallet;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import java.util.Map;

import backend.Data;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.After;
import org.junit.Test;

/**
 * Payments that end unpaid: the gateway's page returns without the order paid (the app polls the
 * status and shows its cancel message), and the Google Pay / Samsung Pay stand-ins, ready on the
 * device but completing no payment, end in the code's own refusal path. The order stays unpaid and
 * the payment buttons are offered again.
 */
public class PaymentRefusedTest extends AppTest {

    @After
    public void resetStandIns() {
        Wallet.standInReady = false;
        SamsungPay.standInStatus = SpaySdk.SPAY_NOT_SUPPORTED;
    }

    /** Buys Oak Park -> Northgate up to the payment methods screen. */
    private static AppStart paymentMethods() {
        AppStart app = buyScreenWithRoute("Oak Park", "Northgate");
        Activity activity = app.activity();
        waitFor("the one-way fare", activity, () -> ScreenTexts.of(activity).contains("[tv_buy_ticket_price] 100 ₽"));
        ((EditText) view(activity, "buy_ticket_email")).setText("rider@example.com");
        view(activity, "buy_ticket_button").performClick();
        waitFor("the payment methods", activity, () -> "PaymentMethodsFragment".equals(app.shownFragment())
                && view(activity, "card_button").isShown());
        return app;
    }

    private static Map<String, Object> lastOrder() {
        return Data.get().orders.get(Data.get().orders.keySet().stream().max(Long::compare).get());
    }

    @Test
    public void cardRefusedAtTheGatewayShowsTheCancelMessageAndOffersThePaymentAgain() {
        AppStart app = paymentMethods();
        Activity activity = app.activity();
        view(activity, "card_button").performClick();
        waitFor("the gateway page", activity, () -> "PaymentDetailsFragment".equals(app.shownFragment())
                && shadowOf((WebView) view(activity, "payment_web_view")).getLastLoadedUrl() != null);
        Map<String, Object> order = lastOrder();
        WebView page = (WebView) view(activity, "payment_web_view");
        // the bank refuses the card: the gateway cancels the order and returns to the back address
        order.put("status", "CANCELED");
        shadowOf(page).getWebViewClient().onPageStarted(page, System.getProperty("backend.url") + "pay/back/" + order.get("id"), null);
        waitFor("back on the payment methods with the cancel message", activity,
                () -> "PaymentMethodsFragment".equals(app.shownFragment())
                        && ScreenTexts.of(activity).contains("[snackbar_text] Ticket payment canceled"));
        waitFor("the payment buttons again", activity, () -> view(activity, "payment_buttons").isShown()
                && view(activity, "card_button").isEnabled());
    }

    @Test
    public void googlePayAndSamsungPayStandInsEndUnpaidAndOfferThePaymentAgain() {
        Wallet.standInReady = true;
        SamsungPay.standInStatus = SpaySdk.SPAY_READY;
        AppStart app = paymentMethods();
        Activity activity = app.activity();
        waitFor("the wallets the server allows", activity, () -> view(activity, "google_pay_image_view").isShown()
                && view(activity, "samsung_pay_image_view").isShown());

        int before = Data.get().orders.size();
        view(activity, "google_pay_image_view").performClick();
        waitFor("Google Pay's refusal", activity, () -> ScreenTexts.of(activity).contains("[snackbar_text] Ticket payment canceled")
                && view(activity, "payment_buttons").isShown() && view(activity, "card_button").isEnabled());
        assertEquals(before + 1, Data.get().orders.size());
        assertEquals("WAIT_PAYMENT", lastOrder().get("status"));

        // Samsung Pay's sheet is cancelled by the stand-in: no message, the buttons come back
        view(activity, "samsung_pay_image_view").performClick();
        waitFor("Samsung Pay's order, its sheet cancelled", activity, () -> Data.get().orders.size() == before + 2
                && Data.get().serverLog.stream().anyMatch(l -> l.contains("SamsungPay"))
                && view(activity, "payment_buttons").isShown() && view(activity, "card_button").isEnabled());
        assertEquals("WAIT_PAYMENT", lastOrder().get("status"));
        assertEquals("PaymentMethodsFragment", app.shownFragment());
    }
}
