/*
 * Drives the purchase to the payment methods screen and pays by Google Pay. Each test sets
 * Wallet's static fields standInReady and standInToken before launching, clicks google_pay and
 * then waits for texts on the screen. The tests check the results against the backend Data: its
 * orders map and its serverLog. The Wallet fields are static and live on between tests, so @After
 * resets them.
 */
package app.payments;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.paymentMethodsWith;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.lastOrder;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import backend.Data;
import com.google.android.gms.wallet.Wallet;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.After;
import org.junit.Test;

/**
 * Paying by Google Pay: the button shows when the wallet is ready and the server allows it; the
 * wallet completing no payment, or the server refusing the wallet's token, leaves the order unpaid
 * with the code's own message.
 */
public class WalletPaymentTest extends AppTest {

    @After
    public void resetWallet() {
        // Without this reset, a ready wallet would carry over into the next test that runs.
        Wallet.standInReady = false;
        Wallet.standInToken = null;
    }

    static AppStart paymentMethods() {
        return paymentMethodsWith("google_pay");
    }

    @Test
    public void googlePayThatCompletesNoPaymentLeavesTheOrderUnpaid() {
        // The field is set before the screen opens, so the screen finds the wallet ready and shows
        // the button.
        Wallet.standInReady = true;
        AppStart app = paymentMethods();
        Activity activity = app.activity();
        // The order count is taken before the click to prove that the click creates exactly one
        // order.
        int before = Data.get().orders.size();
        view(activity, "google_pay").performClick();
        String canceled = activity.getString(io.welleria.android.timetable.R.string.ticket_payment_canceled);
        waitFor("the payment canceled", activity, () -> ScreenTexts.of(activity).toString().contains(canceled));
        assertEquals(before + 1, Data.get().orders.size());
        // The order is created but never paid, so it keeps its initial WAIT_PAYMENT status.
        assertEquals("WAIT_PAYMENT", lastOrder().get("status"));
        assertEquals("PaymentMethodsFragment", app.shownFragment());
    }

    @Test
    public void googlePayIsNotResolvedAgainWhenTheScreenTurns() {
        Wallet.standInReady = true;
        AppStart app = paymentMethods();
        Activity activity = app.activity();
        view(activity, "google_pay").performClick();
        String canceled = activity.getString(io.welleria.android.timetable.R.string.ticket_payment_canceled);
        waitFor("the payment canceled", activity, () -> ScreenTexts.of(activity).toString().contains(canceled));
        // Lets any pending handling finish, so that the count taken next is final.
        AppStart.settle(500);
        // Each "result error GooglePay" line in the server log marks one handling of the wallet's
        // answer.
        long handled = Data.get().serverLog.stream().filter(l -> l.contains("result error GooglePay")).count();
        // the screen turns: the wallet's answer is not handled a second time
        app.controller().recreate();
        // This gives the recreated activity time to deliver the answer again. An equal count
        // proves that the answer was handled only once.
        AppStart.settle(1000);
        assertEquals(handled, Data.get().serverLog.stream().filter(l -> l.contains("result error GooglePay")).count());
    }

    @Test
    public void googlePayTokenRefusedByTheServerLeavesTheOrderUnpaid() {
        Wallet.standInReady = true;
        // With a token set, the server receives a token. It refuses it, so the test expects
        // commonError rather than the canceled message.
        Wallet.standInToken = "stand-in-token";
        AppStart app = paymentMethods();
        Activity activity = app.activity();
        view(activity, "google_pay").performClick();
        String refused = activity.getString(io.welleria.android.timetable.R.string.commonError);
        // Matches the snackbar_text entry exactly, with the prefix that ScreenTexts puts on it.
        waitFor("the refusal shown", activity, () -> ScreenTexts.of(activity).contains("[snackbar_text] " + refused));
        assertEquals("WAIT_PAYMENT", lastOrder().get("status"));
    }
}
