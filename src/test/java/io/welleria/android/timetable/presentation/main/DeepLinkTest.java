package io.welleria.android.timetable.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

/**
 * A link opened from outside starts MainActivity on the screen it names: a URI with type=openRoot
 * and a news id opens that news item over the start screen; a push delivered to the running
 * activity (type/info extras) opens the settings screen.
 */
public class DeepLinkTest extends AppTest {

    @Test
    public void uriOpensTheNamedNewsAndPushExtrasOpenSettings() throws Exception {
        AppStart.markOnboarded();
        Uri link = new Uri.Builder().scheme("https").authority("app.example").path("open")
                .appendQueryParameter("type", "openRoot")
                .appendQueryParameter("info", "{\"page\":\"news\",\"newsId\":7}").build();
        Intent intent = new Intent(Intent.ACTION_VIEW, link)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        AppStart app = AppStart.launch(intent);

        waitFor(app, "DetailNewsFragment");
        List<String> shown = ScreenTexts.of(app.activity());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("Service notice 7")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Timetable change 7 on the Eastern line.")));

        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", "openDeep")
                .putExtra("info", "{\"pages\":[\"SETTINGS\"]}");
        app.controller().newIntent(push);
        waitFor(app, "SettingsFragment");
    }

    private static void waitFor(AppStart app, String fragment) throws InterruptedException {
        for (int i = 0; i < 100 && !fragment.equals(app.shownFragment()); i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
        assertEquals(fragment, app.shownFragment());
    }
}
