/*
 * Runs the lateness certificate flow against the test backend. newCertificate fills in route, date
 * and train and returns once the certificate screen names the train, and each test then acts on
 * that screen. Views are found either by their resource id name inside the fragment held in
 * main_container, through inScreen, or by their visible text. The backend's stored certificates,
 * mails and active flags are read directly, both to learn the issued id and to check what the app
 * sent or changed.
 */
package io.welleria.android.timetable.presentation.info.lateness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import io.welleria.android.timetable.presentation.buyticket.BuyTicketTest;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A lateness certificate as a user gets one: information -> lateness certificate -> a new one for
 * a chosen route, date and train; the certificate shows the train's lateness the backend found,
 * opens as a PDF, goes to the Downloads, is mailed (a mistyped address is refused first), then the
 * list shows it active, deleting it there moves it to the expired tab.
 */
public class LatenessTest extends AppTest {

    /**
     * FileProvider caches its roots per authority in a static map, which outlives the test's app
     * (each test has its own files directory): drop it before and after, as a new process would.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is a private static field, so it is reached by reflection with setAccessible, and
        // get(null) reads it as a static.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A view of the screen shown in the main container. */
    static View inScreen(Activity activity, String idName) {
        // The fragment is looked up in main_container on every call, so the view always comes from
        // the screen shown now. Id names are resolved at runtime; if the container holds no
        // fragment, shown is null and the call throws.
        Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(activity.getResources().getIdentifier("main_container", "id", activity.getPackageName()));
        return shown.requireView().findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /**
     * Same approach as the information test's tap: find the text, climb to the nearest clickable
     * ancestor or the root, click, then settle.
     */
    static void tap(Activity activity, String text) {
        View v = AppStart.findText(activity.getWindow().getDecorView(), text);
        assertTrue("no '" + text + "' in " + ScreenTexts.of(activity), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppStart.settle(300);
    }

    static void waitForScreen(AppStart app, String fragment) {
        // Polls until shownFragment equals the given simple class name, which also serves as the
        // wait's description.
        BuyTicketTest.waitFor(fragment, app.activity(), () -> fragment.equals(app.shownFragment()));
    }

    static void pickStation(Activity activity, String field, String name) {
        EditText edit = (EditText) inScreen(activity, field);
        edit.requestFocus();
        edit.setText(name);
        RecyclerView list = (RecyclerView) inScreen(activity, "recycler_view");
        // Typing the name should refill recycler_view with matching stations. The wait requires
        // the first row to contain that name, so a list still showing earlier results is not
        // clicked, and the first row is taken as the match.
        BuyTicketTest.waitFor("stations for " + name, activity, () -> list.getChildCount() > 0
                && AppStart.findText(list.getChildAt(0), name) != null);
        list.getChildAt(0).performClick();
        AppStart.settle(200);
    }

    /** Opens the certificate screen for train 6012 (Oak Park -> Northgate, today). */
    static AppStart newCertificate() {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("INFO");
        Activity activity = app.activity();
        waitForScreen(app, "InfoFragment");
        tap(activity, "Lateness certificate");
        tap(activity, "Get a new certificate");
        waitForScreen(app, "GetNewLatenessChooseDateFragment");
        pickStation(activity, "dep_station_edit_text", "Oak Park");
        pickStation(activity, "dest_station_edit_text", "Northgate");
        inScreen(activity, "date_text").performClick();
        AppStart.idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        inScreen(activity, "next_button").performClick();
        // The day's trains load after next_button, so the test waits for train 6012's row before
        // tapping it.
        BuyTicketTest.waitFor("the day's trains", activity, () -> ScreenTexts.of(activity).contains("[train_number_text] № 6012"));
        tap(activity, "№ 6012");
        inScreen(activity, "btnGetAction").performClick();
        // btnGetAction asks for the certificate; the wait ends once the certificate screen names
        // the train.
        BuyTicketTest.waitFor("the certificate", activity, () -> ScreenTexts.of(activity).contains("[train_number_text] Train № 6012"));
        return app;
    }

    @Test
    public void certificateCreatedOpensAsPdfIsMailedListedAndDeleted() throws Exception {
        AppStart app = newCertificate();
        Activity activity = app.activity();
        List<String> shown = ScreenTexts.of(activity);
        // 6012 leaves Oak Park 06:25 and is due at Northgate 06:50; the backend finds it 7 min late
        assertTrue(shown.toString(), shown.contains("[dep_time_text] 06:25"));
        assertTrue(shown.toString(), shown.contains("[dest_time_text] 06:50"));
        assertTrue(shown.toString(), shown.contains("[deviation_time_text] 06:57"));
        assertTrue(shown.toString(), shown.contains("[deviation_minutes_text] late by 7 min"));
        // Finds the backend entry for train 6012. reduce((a, b) -> b) keeps the last match in the
        // map's iteration order, and get() fails the test if none exists. String.valueOf lets a
        // numeric or a string trainNumber compare equal.
        Map.Entry<Long, Map<String, Object>> issued = backend.Data.get().lateness.entrySet().stream()
                .filter(e -> "6012".equals(String.valueOf(e.getValue().get("trainNumber")))).reduce((a, b) -> b).get();
        long id = issued.getKey();

        // The assertions after each click show the roles of three buttons on this screen:
        // retryButton opens the PDF, refreshButton starts a download and cancelButton goes to the
        // mail form.
        inScreen(activity, "retryButton").performClick();
        // The PDF is expected in the app's files directory and named after the certificate id, for
        // example lateness-42.pdf for id 42.
        File pdf = new File(activity.getFilesDir(), "lateness-" + id + ".pdf");
        BuyTicketTest.waitFor("the PDF opened", activity, () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        // The viewer intent is wrapped in a chooser, so it is read from EXTRA_INTENT.
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // Decoding the whole file as UTF-8 is enough here, because only the %PDF header and one
        // plain-text phrase with the id, the train and the minutes are checked.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.startsWith("%PDF") && text.contains("Lateness certificate " + id + ", train 6012, 7 min at Northgate"));

        inScreen(activity, "refreshButton").performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request is awaited, and its URI must end with the backend's
        // PDF path for this id.
        BuyTicketTest.waitFor("a download", activity, () -> Shadows.shadowOf(downloads).getRequestCount() == 1);
        assertTrue(Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0)).getUri().toString()
                .endsWith("train-schedule/lateness/pdf/" + id));

        inScreen(activity, "cancelButton").performClick();
        waitForScreen(app, "LatenessSendEmailFragment");
        ((EditText) inScreen(activity, "email_input")).setText("rider@example");
        inScreen(activity, "send_button").performClick();
        AppStart.settle(300);
        // An address without a top-level domain is refused with a toast before anything is sent;
        // the same field is then corrected and sent again.
        assertEquals("Enter a valid e-mail address", ShadowToast.getTextOfLatestToast());
        ((EditText) inScreen(activity, "email_input")).setText("rider@example.com");
        inScreen(activity, "send_button").performClick();
        // The sent dialog must be showing and must contain the address. After that, the backend's
        // mail log must hold an entry with this address and the certificate id, compared as a long
        // because the stored id is only known to be a Number.
        BuyTicketTest.waitFor("the sent dialog", activity, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "rider@example.com") != null);
        assertTrue(backend.Data.get().mails.toString(), backend.Data.get().mails.stream().anyMatch(m ->
                "rider@example.com".equals(m.get("email")) && ((Number) m.get("id")).longValue() == id));

        // The dialog has its own window, so the View overload of tap searches the dialog's decor
        // view instead of the activity's.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        waitForScreen(app, "LatenessListFragment");
        BuyTicketTest.waitFor("the certificate listed active", activity,
                () -> ScreenTexts.of(activity).contains("[train_number_text] Train № 6012"));
        // the expired tab doesn't list the active certificate
        TabLayout tabs = (TabLayout) inScreen(activity, "latenessTabs");
        // Tab 1 is the expired list and tab 0 the active list; the longer settle gives the expired
        // page time to load.
        tabs.getTabAt(1).select();
        AppStart.settle(1000);
        assertFalse(ScreenTexts.of(activity).toString(), ScreenTexts.of(activity).contains("[train_number_text] Train № 6012"));
        tabs.getTabAt(0).select();
        AppStart.settle(300);

        View row = AppStart.findText(inScreen(activity, "recycler_view"), "Train № 6012");
        // The delete control, with id right, is found by climbing from the title text until an
        // ancestor contains it. The size check catches a control that exists but was laid out with
        // no room.
        while (row.findViewById(activity.getResources().getIdentifier("right", "id", activity.getPackageName())) == null) {
            row = (View) row.getParent();
        }
        View delete = row.findViewById(activity.getResources().getIdentifier("right", "id", activity.getPackageName()));
        assertTrue("Delete has no room", delete.getWidth() > 0 && delete.getHeight() > 0);
        delete.performClick();
        // The deletion is confirmed on the backend through the entry captured earlier.
        // Boolean.FALSE.equals stays false while the active flag is missing or true, so the wait
        // ends only once it is set to false.
        BuyTicketTest.waitFor("the certificate deleted", activity, () -> Boolean.FALSE.equals(issued.getValue().get("active")));
        AppStart.settle(300);
        assertFalse(ScreenTexts.of(activity).toString(), ScreenTexts.of(activity).contains("[train_number_text] Train № 6012"));

        // the list opened again: the expired tab lists it
        openMyCertificates(app);
        ((TabLayout) inScreen(activity, "latenessTabs")).getTabAt(1).select();
        // Opening the list again reloads it, and only then must the expired tab show the deleted
        // certificate.
        BuyTicketTest.waitFor("the certificate listed expired", activity,
                () -> ScreenTexts.of(activity).contains("[train_number_text] Train № 6012"));
    }

    /** A delete the backend refuses keeps the certificate listed, also after the expired tab has loaded. */
    @Test
    public void refusedDeleteKeepsTheCertificateListed() {
        AppStart app = newCertificate();
        Activity activity = app.activity();
        // Same lookup as in the first test: the last backend entry for train 6012, whose key is
        // the certificate id.
        long id = backend.Data.get().lateness.entrySet().stream()
                .filter(e -> "6012".equals(String.valueOf(e.getValue().get("trainNumber")))).reduce((a, b) -> b).get().getKey();
        openMyCertificates(app);
        BuyTicketTest.waitFor("the certificate listed", activity, () -> ScreenTexts.of(activity).contains("[train_number_text] Train № 6012"));

        // the backend no longer knows the certificate: deleting it fails
        backend.Data.get().lateness.remove(id);
        int right = activity.getResources().getIdentifier("right", "id", activity.getPackageName());
        View row = AppStart.findText(inScreen(activity, "recycler_view"), "Train № 6012");
        while (row.findViewById(right) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(right).performClick();
        // Any toast counts as the refusal, since no earlier toast is shown in this test.
        BuyTicketTest.waitFor("the refused delete", activity, () -> ShadowToast.getTextOfLatestToast() != null);
        TabLayout tabs = (TabLayout) inScreen(activity, "latenessTabs");
        // Loading the expired tab and returning checks that the refused certificate stays in the
        // active list even after both pages have loaded.
        tabs.getTabAt(1).select();
        AppStart.settle(1000);
        tabs.getTabAt(0).select();
        AppStart.settle(300);
        assertTrue(ScreenTexts.of(activity).toString(), ScreenTexts.of(activity).contains("[train_number_text] Train № 6012"));
    }

    /** From the timetable to Info, Lateness certificate, My certificates. */
    private static void openMyCertificates(AppStart app) {
        Activity activity = app.activity();
        // Going to the timetable first leaves the information section, so opening INFO starts
        // again from the information list.
        app.open("SCHEDULE");
        app.open("INFO");
        waitForScreen(app, "InfoFragment");
        tap(activity, "Lateness certificate");
        waitForScreen(app, "LatenessMenuFragment");
        tap(activity, "My certificates");
        waitForScreen(app, "LatenessListFragment");
    }

    /**
     * Searches from any root view, such as a dialog's decor view. The text must exist and have a
     * clickable ancestor, because the climb has no null or root check.
     */
    private static void tap(View root, String text) {
        View v = AppStart.findText(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppStart.settle(300);
    }
}
