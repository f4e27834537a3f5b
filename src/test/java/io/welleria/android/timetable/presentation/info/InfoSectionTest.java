/*
 * Drives the running app through the drawer's information section under Robolectric, checking at
 * each step which fragment is shown and which texts the screen lists. The test moves only through
 * two helpers. tap clicks by visible text and back presses back a given number of times, and each
 * waits for the screen to settle before the next assertion. The single test runs its sections in a
 * fixed order. Each section backs out exactly as many screens as it opened, so the next tap again
 * starts from the information list.
 */
package io.welleria.android.timetable.presentation.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import io.welleria.android.timetable.presentation.buyticket.BuyTicketTest;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The drawer's information item as a user goes through it: contacts (the chat bot offered because
 * the backend's settings turn it on; support mail), the FAQ down to an answer, a legal document in
 * the WebView, and the ticket activation guides.
 */
public class InfoSectionTest extends AppTest {

    /** Clicks the view showing this text (or its nearest clickable parent) and lets the screen settle. */
    static void tap(Activity activity, String text) {
        // The search starts at the window's decor view, so any text on the activity's screen can
        // be found, not only text inside the current fragment.
        View v = AppStart.findText(activity.getWindow().getDecorView(), text);
        assertTrue("no '" + text + "' in " + ScreenTexts.of(activity), v != null);
        // Text is usually drawn by a non-clickable TextView inside a clickable row, so the loop
        // climbs to the first clickable ancestor. If it reaches the root instead, the click lands
        // on a view with no listener and a later assertion fails.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppStart.settle(300);
    }

    /**
     * Each press gets its own settle so one fragment pop finishes before the next press; a count
     * of zero does nothing.
     */
    static void back(Activity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.onBackPressed();
            AppStart.settle(200);
        }
    }

    @Test
    public void infoItemShowsContactsFaqLegalDocumentsAndGuides() {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        AppStart.settle(1000);
        app.open("INFO");
        Activity activity = app.activity();
        // The information fragment can attach after open returns, so the test polls for it rather
        // than asserting at once.
        BuyTicketTest.waitFor("the info screen", activity, () -> "InfoFragment".equals(app.shownFragment()));

        tap(activity, "Contacts");
        assertEquals("ContactsFragment", app.shownFragment());
        assertEquals(View.VISIBLE, BuyTicketTest.view(activity, "chatBotLayout").getVisibility());
        tap(activity, "Write to support");
        // The support button starts a chooser, so the mail intent is read from the chooser's
        // EXTRA_INTENT and the address from its EXTRA_EMAIL array.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mobile.support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // One back leaves the contacts screen for the information list.
        back(activity, 1);

        tap(activity, "Questions and answers");
        List<String> shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[faq_category_title] Refunds"));
        tap(activity, "Refunds");
        tap(activity, "How do I return a ticket?");
        shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[h1_header] How do I return a ticket?"));
        assertTrue(shown.toString(), shown.contains(
                "[question_title] Open the ticket in My tickets and choose Return. The money goes back to the card."));
        // Three backs undo the three screens opened here: the answer, the category and the FAQ
        // list.
        back(activity, 3);

        tap(activity, "Legal information");
        tap(activity, "User agreement");
        assertEquals("AgreementFragment", app.shownFragment());
        WebView web = (WebView) BuyTicketTest.view(activity, "webView");
        // The shadow records the last URL handed to the WebView, so this checks the document comes
        // from the app's bundled assets without rendering it.
        assertEquals("file:///android_asset/docs/agreement.html", Shadows.shadowOf(web).getLastLoadedUrl());
        // Two backs close the agreement and the legal list.
        back(activity, 2);

        tap(activity, "How to activate a ticket");
        tap(activity, "Activate at a validator");
        shown = ScreenTexts.of(activity);
        assertEquals("ValidatorActivateFragment", app.shownFragment());
        assertTrue(shown.toString(), shown.contains("[page_title] Activate at a validator"));
        assertTrue(shown.toString(), shown.contains("[qrBtn] By QR code"));

        // the QR guide has a close button a user can see, and it closes the guide
        tap(activity, "By QR code");
        assertEquals("TutorialHostFragment", app.shownFragment());
        View close = BuyTicketTest.view(activity, "closeButton");
        // isShown together with a non-zero width and height checks that the button is laid out and
        // visible, not merely present in the hierarchy.
        assertTrue(close.isShown() && close.getWidth() > 0 && close.getHeight() > 0);
        close.performClick();
        AppStart.settle(300);
        assertEquals("ValidatorActivateFragment", app.shownFragment());
    }
}
