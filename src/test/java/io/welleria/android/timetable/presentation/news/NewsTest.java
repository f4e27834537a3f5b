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
        BuyTicketTest.waitFor("news rows", activity, () -> list.getChildCount() > 2);
        List<String> shown = ScreenTexts.of(activity);
        // newest first; site notices show their title, the feed's (every third) their text
        assertTrue(shown.toString(), shown.contains("[news_title] Service notice 25"));
        assertTrue(shown.toString(), shown.contains("[news_title] Timetable change 24 on the Northern line."));
        assertTrue(shown.toString(), shown.contains("[news_title] Service notice 23"));
        assertEquals(20, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        BuyTicketTest.waitFor("the notice's detail", activity, () -> "DetailNewsFragment".equals(app.shownFragment()));
        shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[news_detail_title] Service notice 25"));
        assertTrue(shown.toString(), shown.contains("[news_detail_text] Timetable change 25 on the Eastern line."));
        assertTrue(shown.toString(), shown.contains("[news_detail_date] 09:00 1 Dec 2026"));
    }
}
