/*
 * Both tests launch an onboarded MainActivity, open the news screen and read the list through
 * ScreenTexts, whose entries have the form "[view id] text". The first test checks the newest rows
 * and the first page's size, then taps the top row and checks the detail screen's title, text and
 * date. The second test scrolls past the first page until the next fetch arrives, then taps a feed
 * row and checks the link intent it starts. Rows appear only after loading, so every check that
 * follows an action first polls through BuyTicketTest.waitFor.
 */
package io.welleria.android.timetable.presentation.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import io.welleria.android.timetable.presentation.buyticket.BuyTicketTest;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;

/**
 * News as a user reads it: the drawer's news item lists the backend's newest notices, and a tap on
 * a site notice opens its detail.
 */
public class NewsTest extends AppTest {

    @Test
    public void drawerNewsListsTheNoticesAndATapOpensTheDetail() {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("NEWS");
        Activity activity = app.activity();
        BuyTicketTest.waitFor("the news screen", activity, () -> "NewsFragment".equals(app.shownFragment()));
        RecyclerView list = (RecyclerView) BuyTicketTest.view(activity, "newsFragmentRecyclerView");
        // More than two children means at least three rows are laid out, enough for the three rows
        // asserted below.
        BuyTicketTest.waitFor("news rows", activity, () -> list.getChildCount() > 2);
        List<String> shown = ScreenTexts.of(activity);
        // newest first; site notices show their title, the feed's (every third) their text
        assertTrue(shown.toString(), shown.contains("[news_title] Service notice 25"));
        assertTrue(shown.toString(), shown.contains("[news_title] Timetable change 24 on the Northern line."));
        assertTrue(shown.toString(), shown.contains("[news_title] Service notice 23"));
        // The backend holds 25 notices but only 20 items are listed, so just the first page is
        // loaded at this point.
        assertEquals(20, list.getAdapter().getItemCount());

        // Child 0 is the top row, "Service notice 25", a site notice, so the tap opens
        // DetailNewsFragment rather than a link.
        list.getChildAt(0).performClick();
        BuyTicketTest.waitFor("the notice's detail", activity, () -> "DetailNewsFragment".equals(app.shownFragment()));
        shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[news_detail_title] Service notice 25"));
        assertTrue(shown.toString(), shown.contains("[news_detail_text] Timetable change 25 on the Eastern line."));
        assertTrue(shown.toString(), shown.contains("[news_detail_date] 09:00 1 Dec 2026"));
    }

    /**
     * Scrolling to the end of the first page (20) fetches the next one from offset 20, so all 25
     * notices are listed once; a feed (Twitter) notice opens its link instead of a detail screen.
     */
    @Test
    public void scrollingToTheEndLoadsTheNextPageAndFeedNoticesOpenTheirLink() {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("NEWS");
        Activity activity = app.activity();
        RecyclerView list = (RecyclerView) BuyTicketTest.view(activity, "newsFragmentRecyclerView");
        BuyTicketTest.waitFor("the first page", activity, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        AppStart.idle();
        // The jump to position 19 brings the page's last row on screen; the 200-pixel scroll then
        // moves past the end, which is what the wait below expects to set off the next fetch.
        list.scrollBy(0, 200);
        BuyTicketTest.waitFor("the second page", activity, () -> list.getAdapter().getItemCount() >= 25);
        AppStart.settle(300);
        // After settling, the count must be exactly 25 (20 plus the 5 notices from offset 20), so
        // a repeated fetch that duplicated rows would fail here.
        assertEquals(25, list.getAdapter().getItemCount());
        list.scrollToPosition(24);
        AppStart.settle(300);
        List<String> shown = ScreenTexts.of(activity);
        // "Service notice 1" is the oldest notice, listed last at position 24, so its presence
        // shows the second page reached the end.
        assertTrue(shown.toString(), shown.contains("[news_title] Service notice 1"));

        list.scrollToPosition(0);
        AppStart.settle(300);
        android.view.View feed = AppStart.findText(list, "Timetable change 24 on the Northern line.");
        // findText returns the text view inside the row; climbing parents until the list's direct
        // child gives the row view that receives the tap.
        while (feed.getParent() != list) {
            feed = (android.view.View) feed.getParent();
        }
        feed.performClick();
        AppStart.idle();
        // Robolectric records started activities instead of running them, so the link's intent is
        // read back from the shadow.
        android.content.Intent link = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://news.example/24", link.getDataString());
        // The screen stays on NewsFragment: a feed notice opens no detail.
        assertEquals("NewsFragment", app.shownFragment());
    }
}
