package app.payment;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.paymentMethodsWith;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.lastOrder;
import static app.payment.SberPayFlowTest.sheetView;
import static app.payment.SberPayFlowTest.texts;
import static app.payment.SberPayFlowTest.waitForScreen;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import backend.Data;
import backend.routes.SdkRoutes;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import spay.sdk.RedirectActivity;
import spay.sdk.SPaySdkApp;

/**
 * The end of the in-app SberPay flow: paying from the order screen asks for the one-time code the
 * bank sent (the stand-in gateway's createOtp); a wrong code shows the OTP screen's own message,
 * the right one is confirmed and the gateway is asked for the payment token. The gateway declines an
 * order nobody paid: the flow ends on the failure screen and the app gets no token, so it keeps the
 * order unpaid with its cancel message. An order a test marked paid gets its token: the processing
 * screen, then the app's thanks screen. A payer who closes the sheet at the code ends the flow
 * without a token: the app keeps the order unpaid.
 */
public class SberPayOtpTest extends AppTest {

    private AppStart app;

    /** Robolectric decodes no audio: the final screens' sounds (res/raw) play as 100 ms clips. */
    @Before
    public void soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** The payment methods' SberPay click, then the SDK's RedirectActivity it started. */
    private RedirectActivity sberPayClicked() {
        PackageInfo bankApp = new PackageInfo();
        bankApp.packageName = SPaySdkApp.BANK_APP_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bankApp);
        app = paymentMethodsWith("sber_pay_image_view");
        Activity activity = app.activity();
        view(activity, "sber_pay_image_view").performClick();
        waitFor("the SDK's activity started", activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(RedirectActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Pays from the order screen and waits for the OTP screen; returns the code the bank sent. */
    private static String payAndWaitForTheCode(RedirectActivity redirect) {
        waitForScreen("the order screen", redirect, OrderFragment.class);
        SdkRoutes.lastSentCode = null;
        sheetView(redirect, "spay_slo_сv_btn_pay").performClick();
        waitForScreen("the OTP screen", redirect, PaymentFragment.class);
        assertNotNull("the gateway sent a code", SdkRoutes.lastSentCode);
        return SdkRoutes.lastSentCode;
    }

    private static void typeCode(RedirectActivity redirect, String code) {
        ((EditText) sheetView(redirect, "spay_slotp_tiet_code")).setText(code);
        sheetView(redirect, "spay_slotp_btn_confirm").performClick();
        AppStart.settle(300);
    }

    @Test
    public void aWrongCodeShowsItsMessageAndTheRightOneEndsUnpaidInTheApp() {
        RedirectActivity redirect = sberPayClicked();
        String code = payAndWaitForTheCode(redirect);
        String wrong = code.equals("111111") ? "222222" : "111111";

        typeCode(redirect, wrong);
        waitFor("the wrong code's message", redirect, () -> texts(redirect).contains("[spay_slotp_tv_error] Неверный код"));
        assertEquals(PaymentFragment.class, SberPayFlowTest.screen(redirect).getClass());

        typeCode(redirect, code);
        waitForScreen("the gateway's refusal", redirect, PaymentFailureFragment.class);
        // the payer closes the sheet: the app gets the flow's outcome (no token)
        ((DialogFragment) redirect.getSupportFragmentManager().findFragmentByTag("SdkFlowBottomSheetDialogFragment")).getDialog().cancel();
        Activity activity = app.activity();
        String canceled = activity.getString(io.welleria.android.timetable.R.string.ticket_payment_canceled);
        waitFor("the app's cancel message", activity, () -> ScreenTexts.of(activity).toString().contains(canceled));
        assertEquals("WAIT_PAYMENT", lastOrder().get("status"));
        assertEquals("PaymentMethodsFragment", app.shownFragment());
    }

    @Test
    public void anOrderMarkedPaidGetsItsTokenAndTheAppShowsTheThanksScreen() {
        RedirectActivity redirect = sberPayClicked();
        String code = payAndWaitForTheCode(redirect);
        Data.get().markPaid((Long) lastOrder().get("id"));

        typeCode(redirect, code);
        waitForScreen("the token issued", redirect, ProcessingPaymentFragment.class);
        sheetView(redirect, "spay_cv_understood_button").performClick();
        Activity activity = app.activity();
        waitFor("the thanks screen", activity, () -> "ThanksBuyingFragment".equals(app.shownFragment())
                && ScreenTexts.of(activity).contains("[thanksRoute] Oak Park — Northgate"));
        assertNotEquals("WAIT_PAYMENT", lastOrder().get("status"));
    }

    @Test
    public void closingTheSheetAtTheCodeEndsTheFlowWithoutATokenAndTheOrderUnpaid() {
        RedirectActivity redirect = sberPayClicked();
        payAndWaitForTheCode(redirect);
        ((DialogFragment) redirect.getSupportFragmentManager().findFragmentByTag("SdkFlowBottomSheetDialogFragment")).getDialog().cancel();
        Activity activity = app.activity();
        String canceled = activity.getString(io.welleria.android.timetable.R.string.ticket_payment_canceled);
        waitFor("the app's cancel message", activity, () -> ScreenTexts.of(activity).toString().contains(canceled));
        assertTrue("the SDK's activity closed", redirect.isFinishing());
        assertEquals("WAIT_PAYMENT", lastOrder().get("status"));
    }
}
