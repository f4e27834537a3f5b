/*
 * Robolectric tests that drive the launched app to a screen or a tap, then check the shadow log:
 * each of the four tags must hold the event text exactly once.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;
import timber.log.Timber;

/**
 * Events sent by the screens of the running app reach every performer: Google, Yandex and Firebase
 * (their stand-ins log each event) and the local performer, which writes to the app's log (a debug
 * tree is planted to read it).
 */
public class ScreenAnalyticsTest extends AppTest {

    /**
     * A single tree object, so the After method removes exactly the one that was planted.
     */
    private final Timber.Tree debugTree = new Timber.DebugTree();

    @Before
    public void plantDebugTree() {
        // The tree is planted for each test and uprooted after it, so trees don't pile up across
        // tests. Two planted trees would log each event twice and break the once-only count.
        Timber.plant(debugTree);
    }

    @After
    public void uprootDebugTree() {
        Timber.uproot(debugTree);
    }

    /**
     * Returns the messages under tag that contain text, in log order.
     */
    private static List<String> logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(msg -> msg.contains(text))
                .collect(Collectors.toList());
    }

    private static void assertEveryPerformerGotOnce(String text) {
        for (String tag : new String[] {"GoogleAnalytics", "YandexMetrica", "FirebaseAnalytics", "LocalAnalytic"}) {
            // The failure message carries the whole log of that tag, so a missing or doubled event
            // can be seen.
            assertEquals(tag + ": " + ShadowLog.getLogsForTag(tag), 1, logged(tag, text).size());
        }
    }

    @Test
    public void enteringNewsReachesEveryPerformerOnce() {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        // Clearing after launch leaves out events sent at start-up, so only opening the section is
        // counted.
        ShadowLog.clear();

        app.open("NEWS");
        AppStart.settle(1000);

        assertEveryPerformerGotOnce("Вход_в_раздел_новости");
        assertTrue(logged("LocalAnalytic", "Вход_в_раздел_новости").get(0).contains("Раздел_новости"));
    }

    @Test
    public void cashBackScreenEventGoesThroughTheAnalyticsModuleToEveryTracker() {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("CASH_BACK");
        AppStart.settle(1000);
        Activity activity = app.activity();
        View partners = activity.findViewById(activity.getResources()
                .getIdentifier("unauth_partners", "id", activity.getPackageName()));
        assertTrue(ScreenTexts.of(activity).toString(), partners != null && partners.isShown());
        // The log is cleared only now, so the screen-opening event doesn't count and only the
        // tap's event is checked.
        ShadowLog.clear();

        partners.performClick();
        AppStart.settle(500);

        assertEveryPerformerGotOnce("cashback_main");
        assertTrue(logged("LocalAnalytic", "cashback_main").get(0).contains("action=opened"));
    }
}
