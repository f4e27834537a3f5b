/*
 * Walks a first launch through the intro pager, the agreements screen and its document view, then
 * checks what accepting the consents changed. The test presses the pager's button until it reads
 * Start, follows the link span in the agreement label and comes back with Back, then ticks the
 * three consent boxes while the next button's visibility follows them. After Next it polls for the
 * schedule screen. It then checks that the backend got exactly one new registration with the app's
 * device id, that the agreements are marked accepted, and that the backend's whole station
 * dictionary is stored.
 */
package io.welleria.android.timetable.presentation.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Map;

import app.di.ComponentRegistry;
import app.di2.AppComponent;
import backend.Data;
import launcher.AppStart;
import launcher.AppTest;

/**
 * A first start: the intro pager is paged through to its last page, the agreements screen opens a
 * document in a WebView, the three consents unlock the next button (unticking one locks it again),
 * which registers the device and loads the station dictionary, and the start screen follows.
 */
public class OnboardingTest extends AppTest {

    @Test
    public void introThenConsentsRegisterAndOpenTheStartScreen() throws Exception {
        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        assertEquals("TutorialFragment", app.shownFragment());

        TextView next = view(activity, "btnNext");
        // Capped at ten presses, so a pager that never shows Start ends the loop and fails on the
        // assertion below instead of hanging.
        for (int page = 0; page < 10 && !"Start".contentEquals(next.getText()); page++) {
            assertEquals("Next", next.getText().toString());
            next.performClick();
            AppStart.idle();
        }
        assertEquals("Start", next.getText().toString());
        next.performClick();
        AppStart.idle();
        assertEquals("AgreementsFragment", app.shownFragment());
        View nextButton = view(activity, "agreements_next_btn");
        assertEquals(View.GONE, nextButton.getVisibility());

        // The link in the user agreement's label opens the document in a WebView, back returns.
        TextView label = view(activity, "agreements_label");
        Spanned text = (Spanned) label.getText();
        // Calls the first clickable span in the label directly, with the label as the clicked
        // view.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(label);
        AppStart.idle();
        assertEquals("AgreementFragment", app.shownFragment());
        WebView webView = view(activity, "webView");
        assertEquals(activity.getString(id(activity, "agreement_url", "string")),
                Shadows.shadowOf(webView).getLastLoadedUrl());
        activity.onBackPressed();
        AppStart.idle();
        assertEquals("AgreementsFragment", app.shownFragment());

        // The count is taken before the consents, so the later check can expect exactly one new
        // entry at index before.
        int before = Data.get().registrations.size();
        for (String box : new String[] {"userAgreementCheckbox", "personalDataCheckbox", "privacyPolicyCheckbox"}) {
            ((CheckBox) view(activity, box)).performClick();
            AppStart.idle();
        }
        nextButton = view(activity, "agreements_next_btn");
        assertEquals(View.VISIBLE, nextButton.getVisibility());
        assertEquals(View.GONE, view(activity, "agreement_condition").getVisibility());
        // unticking one consent hides Next again and shows the condition; ticking it back shows Next
        CheckBox privacy = view(activity, "privacyPolicyCheckbox");
        privacy.performClick();
        AppStart.idle();
        assertEquals(View.GONE, nextButton.getVisibility());
        assertEquals(View.VISIBLE, view(activity, "agreement_condition").getVisibility());
        privacy.performClick();
        AppStart.idle();
        assertEquals(View.VISIBLE, nextButton.getVisibility());
        nextButton.performClick();

        AppComponent component = ComponentRegistry.INSTANCE.getComponent(AppComponent.class);
        // Polls up to 100 times, 50 ms apart (about five seconds), for the screen change that
        // follows Next.
        for (int i = 0; i < 100 && !"ScheduleFragment".equals(app.shownFragment()); i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
        assertEquals("ScheduleFragment", app.shownFragment());
        assertEquals(before + 1, Data.get().registrations.size());
        Map<String, Object> registration = Data.get().registrations.get(before);
        assertEquals(component.deviceInfo().getDeviceId(), registration.get("deviceId"));
        assertTrue(component.settingsRepository().isAgreementsAccepted());
        assertEquals(Data.get().stationsVersion, component.stationDictionaryRepository().getDictionaryVersion());
        int[] stored = new int[1];
        // The search runs on its own thread, which is joined before the check; the empty query,
        // with 0 as the second argument, is expected to match every stored station.
        Thread search = new Thread(() -> stored[0] = component.stationDictionaryRepository().searchStations("", 0).size());
        search.start();
        search.join();
        assertEquals(Data.get().stations.size(), stored[0]);
    }

    private static int id(Activity activity, String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    /**
     * The unchecked cast lets callers assign the result to any View subtype; a missing id fails at
     * once and lists the fragments attached at that moment, instead of causing a
     * NullPointerException later.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V view(Activity activity, String name) {
        V view = (V) activity.findViewById(id(activity, name, "id"));
        if (view == null) {
            throw new AssertionError("no view " + name + " on " + ((FragmentActivity) activity)
                    .getSupportFragmentManager().getFragments());
        }
        return view;
    }
}
