package app.payments;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.lastOrder;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.paymentMethodsWith;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import java.util.Map;

import backend.Data;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import spay.sdk.SPaySdkApp;

/**
 * Paying for a suburban ticket: the payment methods the server's flags allow, the card payment
 * creating the order on the backend and opening the gateway's page, the order paid there (the
 * test's own Data.markPaid), the status polled on the return to the back address, the thanks
 * screen; SberPay (method 13) through the same payment page.
 */
public class PaymentMethodsTest extends AppTest {

    @Test
    public void cardPaymentCreatesTheOrderAndAPaidOrderShowsTheThanksScreen() {
        AppStart app = paidOrder();
        Activity activity = app.activity();
        assertTrue(ScreenTexts.of(activity).toString(), ScreenTexts.of(activity).stream()
                .anyMatch(text -> text.matches("\\[thanksTicketInfo\\] One way Standard \\S+ 100 ₽")));
    }

    /**
     * With the bank's app on the device the SberPay SDK is ready and its button shows: the click
     * creates the order and opens the payment status screen on its payment page with method 13;
     * nothing pays it, so it stays unpaid.
     */
    @Test
    public void sberPayOpensThePaymentPageOfTheCreatedOrderWithMethod13() {
        PackageInfo bankApp = new PackageInfo();
        bankApp.packageName = SPaySdkApp.BANK_APP_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bankApp);
        AppStart app = paymentMethodsWith("sber_pay");
        Activity activity = app.activity();
        int before = Data.get().orders.size();
        view(activity, "sber_pay").performClick();
        waitFor("the payment status screen", activity, () -> "PaymentDetailsFragment".equals(app.shownFragment())
                && shadowOf((WebView) view(activity, "payment_web_view")).getLastLoadedUrl() != null);
        assertEquals(before + 1, Data.get().orders.size());
        Map<String, Object> order = lastOrder();
        String page = shadowOf((WebView) view(activity, "payment_web_view")).getLastLoadedUrl();
        assertTrue(page, page.contains("/pay/" + order.get("id") + "?type=13"));
        AppStart.settle(500);
        assertEquals("WAIT_PAYMENT", Data.get().orders.get((Long) order.get("id")).get("status"));
    }

    /** Buys Oak Park -> Northgate by card, the order paid at the gateway: the app on the thanks screen. */
    public static AppStart paidOrder() {
        AppStart app = paymentMethodsWith("bank_card_pay");
        Activity activity = app.activity();
        // SberPay stays hidden: the bank's app is not installed
        assertTrue(view(activity, "sber_pay") == null || !view(activity, "sber_pay").isShown());
        // no wallet of the stand-ins can pay: Google Pay and Samsung Pay stay hidden
        assertFalse(view(activity, "google_pay").isShown() || view(activity, "samsung_pay").isShown());

        int before = Data.get().orders.size();
        view(activity, "bank_card_pay").performClick();
        waitFor("the gateway page", activity, () -> "PaymentDetailsFragment".equals(app.shownFragment())
                && shadowOf((WebView) view(activity, "payment_web_view")).getLastLoadedUrl() != null);
        assertEquals(before + 1, Data.get().orders.size());
        Map<String, Object> order = Data.get().orders.get(Data.get().orders.keySet().stream().max(Long::compare).get());
        assertEquals("WAIT_PAYMENT", order.get("status"));
        assertEquals(100L, order.get("paymentTotal"));
        WebView page = (WebView) view(activity, "payment_web_view");
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/pay/" + order.get("id")));

        Data.get().markPaid((Long) order.get("id"));
        // the gateway's page returns to the back address
        shadowOf(page).getWebViewClient().onPageFinished(page, backendUrl() + "pay/back/" + order.get("id"));
        waitFor("the thanks screen with the paid order", activity, () -> "ThanksBuyingFragment".equals(app.shownFragment())
                && ScreenTexts.of(activity).contains("[thanksRoute] Oak Park — Northgate"));
        return app;
    }

    private static String backendUrl() {
        return System.getProperty("backend.url");
    }
}
