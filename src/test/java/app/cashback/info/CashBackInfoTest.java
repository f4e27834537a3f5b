/*
 * Robolectric tests that walk a cash-back user through the info menu and the get-card screen. They
 * check the screens, the toolbar titles, the asset page each WebView loaded, and the dialer
 * intent.
 */
package app.cashback.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.screens.CashBackUser;
import launcher.AppStart;
import launcher.AppTest;

/**
 * The cash-back info menu: the FAQ read from the app's assets with its answers, and the programme
 * documents shown in a WebView with their titles.
 */
public class CashBackInfoTest extends AppTest {

    @Test
    public void faqFromTheAssetsOpensItsAnswerAndTheAgreementOpensInAWebView() throws Exception {
        CashBackUser user = CashBackUser.signsUp("9161230006");
        user.opensInfoMenu();
        user.click("faq");
        // The FAQ list must hold four rows before the first row is read.
        user.await(() -> user.rowsOf("rv") == 4);
        TextView first = (TextView) user.row("rv", 0).findViewById(user.id("tv_question"));
        assertEquals("What is the cash back card?", first.getText().toString());
        user.row("rv", 0).performClick();
        user.await(() -> user.shows("tvText"));
        // The answer screen repeats the question as its title.
        assertEquals("What is the cash back card?", user.text("tvTitle"));
        assertTrue(user.text("tvText"), user.text("tvText").startsWith("A free loyalty card"));

        user.pressBack();
        // The first back leaves the answer and the second leaves the FAQ list, returning to the
        // info menu.
        user.pressBack();
        user.await(() -> user.shows("agreement_program"));
        user.click("agreement_program");
        user.await(() -> user.shows("webView"));
        assertEquals("Loyalty programme rules", user.text("toolbar_title"));
        assertDocumentShown(user, "webView", "Programme rules");
    }

    @Test
    public void rulesLinkOfTheGetCardScreenShowsTheRulesPage() throws Exception {
        CashBackUser user = CashBackUser.opensCashBack();
        user.click("unauth_rules");
        user.follow();
        user.await(() -> user.shows("page_id"));
        assertEquals("Programme rules", user.text("toolbar_title"));
        assertDocumentShown(user, "page_id", "earned and spent");
    }

    /** A phone link of a page opens the dialer once: turning the device doesn't open it again. */
    @Test
    public void phoneLinkOpensTheDialerOnceNotAgainAfterTurning() throws Exception {
        CashBackUser user = CashBackUser.opensCashBack();
        user.click("unauth_rules");
        user.follow();
        user.await(() -> user.shows("page_id"));
        WebView page = (WebView) user.view("page_id");
        // Returning true means the page's client handles the tel link itself rather than loading
        // it.
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:88005550101"));
        // Lets posted work run so the dial intent is started before it is read.
        AppStart.idle();
        // getNextStartedActivity takes the intent off the started list, so the later read only
        // sees activities started after this point.
        Intent dial = Shadows.shadowOf(user.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:88005550101", dial.getDataString());

        user.turnsThePhone();
        user.await(() -> user.shows("page_id"));
        // After recreation nothing new is started, so the dialer was opened only once.
        assertNull(Shadows.shadowOf(user.activity()).getNextStartedActivity());
    }

    /** The WebView loaded a page of the app's assets, and that page holds the text. */
    private static void assertDocumentShown(CashBackUser user, String webView, String text) throws Exception {
        String url = Shadows.shadowOf((WebView) user.view(webView)).getLastLoadedUrl();
        String prefix = "file:///android_asset/";
        // A null URL or one outside the assets fails here, naming the URL.
        assertTrue(url, url != null && url.startsWith(prefix));
        try (InputStream in = user.activity().getAssets().open(url.substring(prefix.length()))) {
            // The page is read as UTF-8 before searching it for the text.
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains(text));
        }
    }
}
