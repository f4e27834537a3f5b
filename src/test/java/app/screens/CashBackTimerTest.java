package app.screens;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import launcher.AppStart;
import launcher.AppTest;

/**
 * The bonus card reloads its balance and barcode on its timer, at each even minute. The card's
 * presenter reads the clock that the test moves: its package is instrumented, so this class runs
 * in a sandbox of its own, with a stand-in backend of its own.
 */
@Config(instrumentedPackages = "ru.lorririx.cashback.ui.main")
public class CashBackTimerTest extends AppTest {

    /** The other test classes' backend, which this sandbox's backend replaces while it runs. */
    private static String othersBackend;

    /** Shadows AppTest's: remembers the other classes' backend before starting this sandbox's. */
    @BeforeClass
    public static void startBackend() {
        othersBackend = System.getProperty("backend.url");
        launcher.Backend.startIfPresent();
    }

    @AfterClass
    public static void giveTheBackendBack() {
        if (othersBackend == null) {
            System.clearProperty("backend.url");
        } else {
            System.setProperty("backend.url", othersBackend);
        }
    }

    @Test
    public void barcodeAndBalanceReloadAtTheTwoMinuteMark() throws Exception {
        CashBackUser user = CashBackUser.signsUp("9161230007");
        user.await(() -> user.text("bonuses").equals("0") && user.text("time").matches("0[01]:[0-5]\\d"));
        backend.routes.CashbackRoutes.addOperation("79161230007", 40, "Kiosk");

        // The clock stands at the next even minute: the timer's next tick reloads balance and barcode.
        long now = ShadowSystem.currentTimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofMillis((now / 120_000 + 1) * 120_000 - now));
        for (int i = 0; i < 60 && !user.text("bonuses").equals("40"); i++) {
            AppStart.idle();
            Thread.sleep(100);
        }
        assertEquals("01:59", user.text("time"));
        assertEquals("40", user.text("bonuses"));
    }
}
