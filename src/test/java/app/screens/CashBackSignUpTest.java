package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

/**
 * A user without a card opens Cash back from the drawer, gets the card by phone and SMS code,
 * registers it and sees the bonus card with its balance.
 */
public class CashBackSignUpTest extends AppTest {

    private Activity activity;

    @Test
    public void userGetsTheCardByPhoneAndSmsCode() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        activity = app.activity();
        app.open("CASH_BACK");
        await(() -> shows("unauth_get_card"));
        click("unauth_get_card");
        // The phone entry opens in the cashback activity, started by the app's own intent.
        activity = follow(app.controller());

        await(() -> shows("phone_number"));
        type("phone_number", "9161234567");
        click("agreement_loyalty_program_checkbox");
        click("get_code");

        await(() -> shows("sms_code"));
        // A wrong code: the app's incorrect-code message.
        type("sms_code", "0000");
        click("sms_next");
        await(() -> ScreenTexts.of(activity).stream().anyMatch(t -> t.endsWith("] Incorrect SMS code")));
        // The stand-in backend "sends" the phone's last four digits as the code.
        type("sms_code", "4567");
        click("sms_next");

        await(() -> shows("first_name"));
        type("first_name", "Anna");
        type("last_name", "anna@example.com");
        click("date");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        click("next");

        // Registered: the app returns to the code screen, where the code is confirmed again.
        await(() -> shows("sms_next") && !shows("first_name"));
        backend.routes.CashbackRoutes.addOperation("79161234567", 120, "Cafe at the station");
        click("sms_next");

        // The bonus card: its barcode and the balance the backend sums from the card's operations.
        await(() -> shows("bonuses") && shows("square_barcode"));
        List<String> shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[bonuses] 120"));
        assertNotNull(((ImageView) view("square_barcode")).getDrawable());
    }

    @Test
    public void turningThePhoneKeepsOneCopyOfTheScreen() throws Exception {
        CashBackUser user = CashBackUser.opensCashBack();
        user.click("unauth_get_card");
        user.follow();
        user.await(() -> user.shows("phone_number"));
        int screens = ((FragmentActivity) user.activity()).getSupportFragmentManager().getBackStackEntryCount();
        user.turnsThePhone();
        user.await(() -> user.shows("phone_number"));
        assertEquals(screens, ((FragmentActivity) user.activity()).getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void codeScreenRestoredAfterTheProcessEndedStillConfirmsThePhone() throws Exception {
        CashBackUser user = CashBackUser.opensCashBack();
        user.click("unauth_get_card");
        user.follow();
        user.await(() -> user.shows("phone_number"));
        user.type("phone_number", "9161230008");
        user.click("agreement_loyalty_program_checkbox");
        user.click("get_code");
        user.await(() -> user.shows("sms_code"));

        user.returnsAfterTheProcessEnded();
        user.await(() -> user.shows("sms_code"));
        user.type("sms_code", "0008");
        user.click("sms_next");
        user.await(() -> user.shows("first_name"));
    }

    /** Starts the activity the shown one asked for, pausing the shown one first as Android does. */
    private static Activity follow(ActivityController<? extends Activity> from) {
        Intent next = Shadows.shadowOf(from.get()).getNextStartedActivity();
        from.pause();
        assertNotNull("no activity started", next);
        Activity started = Robolectric.buildActivity(classOf(next), next).setup().get();
        AppStart.idle();
        return started;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private View view(String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return activity.getWindow().getDecorView().findViewById(res);
    }

    private boolean shows(String id) {
        View v = view(id);
        return v != null && v.isShown();
    }

    private void click(String id) {
        assertTrue(id + " not shown in " + ScreenTexts.of(activity), shows(id));
        view(id).performClick();
        AppStart.idle();
    }

    private void type(String id, String text) {
        assertTrue(id + " not shown in " + ScreenTexts.of(activity), shows(id));
        ((EditText) view(id)).setText(text);
        AppStart.idle();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            // The app's delayed posts (a first load after 200 ms) run as the clock moves on.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        AppStart.idle();
        assertTrue("timed out on " + ScreenTexts.of(activity), condition.getAsBoolean());
    }
}
