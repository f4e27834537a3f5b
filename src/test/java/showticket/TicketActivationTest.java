/*
 * Holds shared helpers and tests for activating a paid ticket. The setup helpers shape the device
 * through Robolectric shadows, either NFC on or a back camera with camera permission and no NFC.
 * paidTicketShown opens the newest paid ticket, and lastTicket reads that ticket from the
 * backend's newest order, so tests can compare stored fields with what the app shows or sends. NFC
 * activation is driven by calling the service's processCommandApdu directly. QR activation is
 * driven by handing a decoded result to the scanner view's callback through reflection. Data.reset
 * runs before each test, so lastTicket never picks an order left by an earlier test.
 */
package showticket;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static io.welleria.android.timetable.presentation.mytickets.TicketTabsTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.order.model.TicketsTab;
import app.payments.PaymentMethodsTest;
import backend.Data;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.nornevex.validation.NfcValidationService;

/**
 * Activating a paid ticket from its screen: by NFC card emulation (the validator's reader talks to
 * the app's HostApduService) and by the validator's QR code (the camera), the server told, the
 * ticket shown again as activated; a QR that is not a validator's code refused; reactivation, the
 * receipt and deleting from the ticket's screen.
 */
public class TicketActivationTest extends AppTest {

    /**
     * These are the same command bytes as in NfcValidationServiceTest. The reader sends this first
     * and READ_TICKET second.
     */
    private static final byte[] SELECT_TICKET_APP = {
            0x00, (byte) 0xA4, 0x04, 0x00, 0x07,
            (byte) 0xF0, 0x4A, 0x75, 0x1B, (byte) 0xD7, 0x70, 0x2A};
    private static final byte[] READ_TICKET = {0x00, (byte) 0xB0, 0x00, 0x00, 0x00};

    @Before
    public void freshBackendData() {
        // the stand-in backend lists every order of this device: start from its fresh data
        Data.reset();
    }

    /** A phone with NFC switched on. */
    static void nfcOn() {
        // Three layers are set so the app sees NFC as present and on: hardware presence on the
        // shadow adapter, the FEATURE_NFC system feature in the package manager, and the default
        // adapter reported as enabled.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    }

    /** A phone without NFC whose back camera the app may use. */
    static void backCameraAllowedWithoutNfc() {
        // NFC hardware is turned off so the ticket screen offers the QR button. One back-facing
        // camera is registered at index 0, and the camera permission is granted so the scanner can
        // open.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Buys and pays Oak Park -> Northgate and opens the ticket from My tickets' Active tab. */
    static AppStart paidTicketShown() {
        // paidOrder leaves the thanks screen showing, which is why the My tickets button is
        // clicked next.
        AppStart app = PaymentMethodsTest.paidOrder();
        Activity activity = app.activity();
        view(activity, "thanksMyTicketsButton").performClick();
        // The Active tab's fragment may not exist yet right after navigation, so the wait checks
        // it for null before searching its view.
        waitFor("the paid ticket on the Active tab", activity, () -> activeTab(activity) != null
                && AppStart.findText(activeTab(activity).getView(), "Oak Park") != null);
        View row = AppStart.findText(activeTab(activity).getView(), "Oak Park");
        // Climbs to the RecyclerView item as ShowTicketTest does. The click then goes to
        // details_layout within that item.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(activity.getResources().getIdentifier("details_layout", "id", activity.getPackageName())).performClick();
        waitFor("the ticket screen", activity, () -> "ShowTicketFragment".equals(app.shownFragment()));
        return app;
    }

    static Fragment activeTab(Activity activity) {
        return tab(activity, TicketsTab.ACTIVE);
    }

    static Map<String, Object> lastTicket() {
        // The newest order is the one with the largest key, found with max over the key set. get()
        // throws NoSuchElementException when the backend holds no orders. Only the first ticket of
        // that order is returned. ShowTicketTest also puts qrForwardData into the returned map.
        Map<String, Object> order = Data.get().orders.get(Data.get().orders.keySet().stream().max(Long::compare).get());
        @SuppressWarnings("unchecked")
        Map<String, Object> ticket = ((List<Map<String, Object>>) order.get("tickets")).get(0);
        return ticket;
    }

    @Test
    public void ticketActivatedByNfcAtTheWicketIsShownActivated() {
        nfcOn();
        AppStart app = paidTicketShown();
        Activity activity = app.activity();
        String activated = activity.getString(io.welleria.android.timetable.R.string.ticket_activated_title);
        // Before any activation the activated title must be absent, so the later wait really sees
        // a change.
        assertTrue(ScreenTexts.of(activity).toString(), !ScreenTexts.of(activity).toString().contains(activated));
        // isShown alone would also pass for a zero-height view. The height check makes sure the
        // button actually has room.
        assertTrue(view(activity, "activateByNFC").isShown() && view(activity, "activateByNFC").getHeight() > 0);

        view(activity, "activateByNFC").performClick();
        waitFor("the NFC screen", activity, () -> "BraroViaTicketFragment".equals(app.shownFragment())
                && ScreenTexts.of(activity).contains("[braroViaRoute] Oak Park — Northgate"));

        // the wicket's reader selects the ticket application and reads the ticket
        NfcValidationService service = Robolectric.buildService(NfcValidationService.class).create().get();
        // The NFC screen is waited for before the reader's exchange, because the read must find
        // ticket data to answer with the OK status.
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, service.processCommandApdu(SELECT_TICKET_APP, null));
        byte[] answer = service.processCommandApdu(READ_TICKET, null);
        // The last two bytes of the answer are the status and the rest is the ticket body. For
        // example, a 7-byte answer gives a 5-byte body.
        byte[] body = new byte[answer.length - 2];
        System.arraycopy(answer, 0, body, 0, body.length);
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, Arrays.copyOfRange(answer, answer.length - 2, answer.length));
        int[] stored = (int[]) lastTicket().get("body");
        // The stored body is kept as int values, so the check compares lengths rather than
        // contents.
        assertEquals(stored.length, body.length);

        // After the read, the app comes back to the ticket screen on its own and shows it as
        // activated. The backend status gets a separate wait.
        waitFor("the ticket shown as activated", activity, () -> "ShowTicketFragment".equals(app.shownFragment())
                && ScreenTexts.of(activity).toString().contains(activated));
                // The orders map is concatenated into the description when the wait starts, so a
                // timeout shows the backend state from that moment.
                waitFor("the server told " + Data.get().orders, activity, () -> "ACTIVATED".equals(lastTicket().get("status")));
    }

    /** The validator's QR code as the camera decodes it: the decoder's message reaches the scanner view. */
    static void cameraDecodes(Activity activity, String text) {
        // The scanner is the first child of qrCameraView: a DecoratedBarcodeView that wraps the
        // BarcodeView owning the result callback.
        ViewGroup cameraView = (ViewGroup) view(activity, "qrCameraView");
        BarcodeView barcodeView = ((DecoratedBarcodeView) cameraView.getChildAt(0)).getBarcodeView();
        // The message is shaped like the decoder's success message. Its what is
        // zxing_decode_succeeded, and its obj is a BarcodeResult for a QR code with the given
        // text, no raw bytes and no points.
        Message decoded = Message.obtain();
        decoded.what = com.google.zxing.client.android.R.id.zxing_decode_succeeded;
        decoded.obj = new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        try {
            // resultCallback is a private BarcodeView field, read by reflection and called
            // directly, so no camera frames or decoding are needed. If the field cannot be found,
            // the failure surfaces as an IllegalStateException.
            Field resultCallback = BarcodeView.class.getDeclaredField("resultCallback");
            resultCallback.setAccessible(true);
            ((Handler.Callback) resultCallback.get(barcodeView)).handleMessage(decoded);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs the main looper so the app's reaction to the result, such as a dialog or
        // navigation, happens before the caller asserts.
        AppStart.idle();
    }

    static String dialogText(String idName) {
        // Only the most recent dialog is checked. The method returns null when no dialog is
        // showing, or when the id names no TextView in it (an unknown name gives id 0 and so no
        // view).
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View v = dialog.findViewById(dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName()));
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    @Test
    public void validatorQrActivatesTheTicketAndTheSheetReactivatesIt() {
        backCameraAllowedWithoutNfc();
        AppStart app = paidTicketShown();
        Activity activity = app.activity();
        String activated = activity.getString(io.welleria.android.timetable.R.string.ticket_activated_title);
        // no NFC on this phone: the QR button stands in for it
        assertTrue(ScreenTexts.of(activity).toString(), view(activity, "activateByQRButton").isShown());
        view(activity, "activateByQRButton").performClick();
        waitFor("the QR scanner", activity, () -> "QRScannerFragment".equals(app.shownFragment()));

        // Plain validator text activates the ticket first, and the dialog reports the activation
        // in its activatedMessage view.
        cameraDecodes(activity, "VAL-0042:STATION_17");
        assertEquals("Ticket activated", dialogText("activatedMessage"));
        waitFor("the ticket shown as activated", activity, () -> "ShowTicketFragment".equals(app.shownFragment())
                && ScreenTexts.of(activity).toString().contains(activated));
        waitFor("the server told " + Data.get().orders, activity, () -> "ACTIVATED".equals(lastTicket().get("status")));
        // the server's answer asks for a rating: the rating reminder is set
        waitFor("the rating reminder set", activity, TicketActivationTest::ratingReminderSet);

        // reactivation: the sheet offers the validator's QR again
        view(activity, "reactivationButton").performClick();
        // Idling attaches the bottom sheet before it is looked up.
        AppStart.idle();
        Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(
                activity.getResources().getIdentifier("main_container", "id", activity.getPackageName()));
        // The sheet is a child of the fragment in main_container, found by the tag "bottom sheet".
        // Its activateByQRButton is searched in the sheet's own view because the ticket screen
        // also has a view with that id name.
        Fragment sheet = shown.getChildFragmentManager().findFragmentByTag("bottom sheet");
        View sheetQr = sheet.getView().findViewById(activity.getResources().getIdentifier("activateByQRButton", "id", activity.getPackageName()));
        assertTrue(sheetQr.isShown());
        sheetQr.performClick();
        waitFor("the QR scanner again", activity, () -> "QRScannerFragment".equals(app.shownFragment()));
        // The second scan uses the signed form, and the dialog now reports reactivation.
        cameraDecodes(activity, "VAL-0042:STATION_17;c2lnbmF0dXJl");
        assertEquals("Ticket reactivated", dialogText("activatedMessage"));
        waitFor("the ticket shown again", activity, () -> "ShowTicketFragment".equals(app.shownFragment())
                && ScreenTexts.of(activity).toString().contains(activated));
    }

    static boolean ratingReminderSet() {
        // Scans every alarm that Robolectric recorded. An alarm counts only if its PendingIntent's
        // saved intent targets a component whose class name ends with RatingNotificationReceiver;
        // alarms without a component are skipped.
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getScheduledAlarms().stream().anyMatch(a -> a.operation != null
                && shadowOf(a.operation).getSavedIntent().getComponent() != null
                && shadowOf(a.operation).getSavedIntent().getComponent().getClassName().endsWith("RatingNotificationReceiver"));
    }

    @Test
    public void qrThatIsNotAValidatorCodeIsRefusedAndTheTicketStaysInactive() {
        backCameraAllowedWithoutNfc();
        AppStart app = paidTicketShown();
        Activity activity = app.activity();
        view(activity, "activateByQRButton").performClick();
        waitFor("the QR scanner", activity, () -> "QRScannerFragment".equals(app.shownFragment()));

        // A web address fails the validator text rule, so the app must stay on the scanner.
        cameraDecodes(activity, "https://example.com/not-a-validator");
        // The settle gives any wrong navigation time to happen before the shown fragment is
        // checked.
        AppStart.settle(1500);
        assertEquals("QRScannerFragment", app.shownFragment());
        String refused = activity.getString(io.welleria.android.timetable.R.string.incorrect_qr_code_description);
        // The check passes if any showing dialog contains the incorrect-QR description text.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppStart.findText(d.getWindow().getDecorView(), refused) != null));
        // This uses the ticket_activated string, a different resource from the
        // ticket_activated_title used by the other tests.
        assertTrue(!ScreenTexts.of(activity).toString().contains(activity.getString(io.welleria.android.timetable.R.string.ticket_activated)));
    }

    @Test
    public void receiptIsMailedAndADeletedTicketLeavesMyTickets() {
        AppStart app = paidTicketShown();
        Activity activity = app.activity();
        // The order id is taken before deletion, so the backend record can still be found after
        // the app leaves the ticket screen.
        long orderId = Data.get().orders.keySet().stream().max(Long::compare).get();
        // Counting mails before the click makes the check relative, so mails already in the
        // backend do not matter.
        int mails = Data.get().mails.size();
        view(activity, "showAllButton").performClick();
        waitFor("the receipt sent", activity, () -> ScreenTexts.of(activity).toString().contains("Receipt sent"));
        assertEquals(mails + 1, Data.get().mails.size());

        // A zero-height delete button would still accept performClick, so its height is checked
        // first.
        assertTrue("Delete has room", view(activity, "delete").getHeight() > 0);
        view(activity, "delete").performClick();
        waitFor("back on My tickets", activity, () -> "MyTicketsFragment".equals(app.shownFragment()));
        assertEquals(Boolean.TRUE, Data.get().orders.get(orderId).get("deleted"));
    }
}
