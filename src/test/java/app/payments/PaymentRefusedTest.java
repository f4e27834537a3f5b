package app.payments;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.paymentMethodsWith;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.lastOrder;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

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
 * Payments that end unpaid: the bank refuses the card at the gateway (the app polls the status and
 * shows its cancel message), and the Samsung Pay stand-in, ready on the device but completing no
 * payment, ends in the code's own cancel path. The order stays unpaid and the payment buttons are
 * offered again.
 */
public class PaymentRefusedTest extends AppTest {

    @After
    public void resetStandIns() {
        SamsungPay.standInStatus = SpaySdk.SPAY_NOT_SUPPORTED;
    }

    /** Buys Oak Park -> Northgate up to the payment methods screen. */
    private static AppStart paymentMethods() {
        return paymentMethodsWith("bank_card_pay");
    }

    @Test
    public void cardRefusedAtTheGatewayShowsTheCancelMessageAndOffersThePaymentAgain() {
        AppStart app = paymentMethods();
        Activity activity = app.activity();
        view(activity, "bank_card_pay").performClick();
        waitFor("the gateway page", activity, () -> "PaymentDetailsFragment".equals(app.shownFragment())
                && shadowOf((WebView) view(activity, "payment_web_view")).getLastLoadedUrl() != null);
        Map<String, Object> order = lastOrder();
        WebView page = (WebView) view(activity, "payment_web_view");
        // the bank refuses the card: the gateway cancels the order and returns to the back address
        order.put("status", "CANCELED");
        shadowOf(page).getWebViewClient().onPageFinished(page, System.getProperty("backend.url") + "pay/back/" + order.get("id"));
        boolean[] messageShown = {false};
        waitFor("back on the payment methods with the cancel message", activity, () -> {
            messageShown[0] |= ScreenTexts.of(activity).contains("[snackbar_text] " + activity.getString(io.welleria.android.timetable.R.string.ticket_payment_canceled));
            return messageShown[0] && "PaymentMethodsFragment".equals(app.shownFragment());
        });
        waitFor("the payment buttons again", activity, () -> view(activity, "payment_buttons").isShown()
                && view(activity, "bank_card_pay").isEnabled());
    }

    @Test
    public void samsungPayStandInEndsUnpaidAndOffersThePaymentAgain() {
        SamsungPay.standInStatus = SpaySdk.SPAY_READY;
        AppStart app = paymentMethods();
        Activity activity = app.activity();
        waitFor("Samsung Pay, allowed by the server", activity, () -> view(activity, "samsung_pay").isShown());

        int before = Data.get().orders.size();
        // Samsung Pay's sheet is cancelled by the stand-in: no message, the order unpaid, the buttons back
        view(activity, "samsung_pay").performClick();
        waitFor("Samsung Pay's order, its sheet cancelled", activity, () -> Data.get().orders.size() == before + 1
                && Data.get().serverLog.stream().anyMatch(l -> l.contains("SamsungPay"))
                && view(activity, "payment_buttons").isShown() && view(activity, "bank_card_pay").isEnabled());
        assertEquals("WAIT_PAYMENT", lastOrder().get("status"));
        assertEquals("PaymentMethodsFragment", app.shownFragment());
    }
}
