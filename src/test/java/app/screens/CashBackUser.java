package app.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import launcher.AppStart;
import launcher.ScreenTexts;
import moxy.MvpFacade;
import moxy.PresenterStore;

/**
 * A user of the cash-back screens in the tests: starts the app, opens the drawer's Cash back entry,
 * follows the activities the app starts and works the shown screen by view id.
 */
public final class CashBackUser {

    private ActivityController<? extends Activity> shown;

    /** A returning user (onboarded) opens Cash back from the drawer: a user without a card sees the get-card screen. */
    public static CashBackUser opensCashBack() throws InterruptedException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        CashBackUser user = new CashBackUser();
        user.shown = app.controller();
        app.open("CASH_BACK");
        user.await(() -> user.shows("unauth_get_card"));
        return user;
    }

    /** Gets the card by phone and SMS code (the stand-in's code is the phone's last four digits); ends on the bonus card. */
    public static CashBackUser signsUp(String phone) throws InterruptedException {
        CashBackUser user = opensCashBack();
        user.click("unauth_get_card");
        user.follow();
        user.await(() -> user.shows("phone_number"));
        user.type("phone_number", phone);
        user.click("agreement_loyalty_program_checkbox");
        user.click("get_code");
        user.await(() -> user.shows("sms_code"));
        user.type("sms_code", phone.substring(6));
        user.click("sms_next");
        user.await(() -> user.shows("first_name"));
        user.type("first_name", "Anna");
        user.type("last_name", "anna@example.com");
        user.click("date");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        user.click("next");
        user.await(() -> user.shows("sms_next") && !user.shows("first_name"));
        user.click("sms_next");
        user.await(() -> user.shows("bonuses") && user.shows("square_barcode"));
        return user;
    }

    /** From the bonus card: the toolbar menu opens the cash-back info menu in a new activity. */
    public void opensInfoMenu() throws InterruptedException {
        click("toolbarMenu");
        follow();
        await(() -> shows("help"));
    }

    public Activity activity() {
        return shown.get();
    }

    public void pressBack() {
        shown.get().onBackPressed();
        AppStart.idle();
    }

    /** The user leaves the shown activity for a while and comes back to it (stopped, then restarted). */
    public void leavesAndReturns() {
        shown.pause().stop().restart().resume();
        AppStart.idle();
    }

    /** The shown activity is recreated, as when the phone is turned. */
    public void turnsThePhone() {
        shown.recreate();
        AppStart.idle();
    }

    /** Android ends the app's process in the background and later restores the shown activity from its saved state. */
    public void returnsAfterTheProcessEnded() {
        Bundle saved = new Bundle();
        Intent intent = activity().getIntent();
        shown.pause().saveInstanceState(saved).stop().destroy();
        // The presenters went with the process.
        MvpFacade.getInstance().setPresenterStore(new PresenterStore());
        shown = Robolectric.buildActivity(classOf(intent), intent).setup(saved);
        AppStart.idle();
    }

    /** Starts the activity the shown one asked for, pausing the shown one first as Android does. */
    public void follow() {
        Intent next = Shadows.shadowOf(activity()).getNextStartedActivity();
        assertNotNull("no activity started from " + ScreenTexts.of(activity()), next);
        shown.pause();
        shown = Robolectric.buildActivity(classOf(next), next).setup();
        AppStart.idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public int id(String name) {
        return activity().getResources().getIdentifier(name, "id", activity().getPackageName());
    }

    public View view(String id) {
        return activity().getWindow().getDecorView().findViewById(id(id));
    }

    public boolean shows(String id) {
        View v = view(id);
        return v != null && v.isShown();
    }

    public String text(String id) {
        return shows(id) ? ((TextView) view(id)).getText().toString() : "";
    }

    public void click(String id) {
        assertTrue(id + " not shown in " + ScreenTexts.of(activity()), shows(id));
        view(id).performClick();
        AppStart.idle();
    }

    public void type(String id, String text) {
        assertTrue(id + " not shown in " + ScreenTexts.of(activity()), shows(id));
        ((EditText) view(id)).setText(text);
        AppStart.idle();
    }

    public int rowsOf(String list) {
        View v = view(list);
        return v instanceof RecyclerView && v.isShown() ? ((RecyclerView) v).getChildCount() : -1;
    }

    /** The row at this position of a shown list. */
    public View row(String list, int position) {
        return ((RecyclerView) view(list)).getChildAt(position);
    }

    public CompoundButton switchOf(String id) {
        CompoundButton found = switchIn(view(id));
        assertNotNull("no switch in " + id, found);
        return found;
    }

    public static CompoundButton switchIn(View v) {
        if (v instanceof CompoundButton) {
            return (CompoundButton) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CompoundButton found = switchIn(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the app last sent to the stand-in backend's push-agreement store under this key prefix. */
    public static String sentTo(String prefix) {
        for (Map.Entry<String, Object> e : backend.Data.get().pushAgreement.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                return String.valueOf(e.getValue());
            }
        }
        return "";
    }

    public void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            // The app's delayed posts (a first load after 200 ms) run as the clock moves on.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        AppStart.idle();
        assertTrue("timed out on " + ScreenTexts.of(activity()), condition.getAsBoolean());
    }
}
