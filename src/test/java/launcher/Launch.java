package launcher;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric and prints what the screen shows.
 *
 *   mvn -B -q test -Dtest=Launch -Dscreen=NEWS
 *
 * Without a screen it shows what a first start shows (MainPresenter's choice: tutorial,
 * agreements or the start screen). With one, the tutorial and agreements are marked done first,
 * as for a returning user, and then the screen is opened.
 * screen is a drawer item name (SCHEDULE, FAVORITES, BUY_TICKET, MY_TICKETS,
 * PASSENGERS, NEWS, CASH_BACK, INFO, SETTINGS) or a screen class such as app.drawer.InfoScreen,
 * opened through the main router. The stand-in backend from stubs/backend answers on a loopback
 * port (see Backend). The texts also go to target/launch.txt, since Surefire keeps a test's
 * output in target/surefire-reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class Launch {

    @BeforeClass
    public static void startBackend() {
        Backend.startIfPresent();
    }

    @Test
    public void launch() throws IOException {
        String screen = System.getProperty("screen", "").trim();
        if (!screen.isEmpty()) {
            AppStart.markOnboarded();
        }
        AppStart app = AppStart.launch();
        if (!screen.isEmpty()) {
            app.open(screen);
        }
        AppStart.settle(Long.getLong("settle", 3000));
        Activity activity = app.activity();
        assertNotNull(activity);
        String shown = "== " + activity.getClass().getSimpleName()
                + (screen.isEmpty() ? "" : " / " + screen) + " / " + app.shownFragment() + "\n"
                + ScreenTexts.dump(activity);
        System.out.println(shown);
        File out = new File(System.getProperty("launch.out", "target/launch.txt"));
        Files.write(out.toPath(), shown.getBytes(StandardCharsets.UTF_8));
    }
}
