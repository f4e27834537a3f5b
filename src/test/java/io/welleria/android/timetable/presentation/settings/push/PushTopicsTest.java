/*
 * Flips the notification-topic switches on the push settings screen and checks what ends up stored
 * on the backend for this device. pushSettings launches an onboarded app, checks that the settings
 * screen's push row reads "All", and opens the push screen. toggle finds the switch inside a row,
 * and saved parses the backend's pushAgreement entry for the device's ANDROID_ID as JSON. Each
 * test presses Back after changing switches, polls saved until the backend holds the expected
 * flags, and then checks the settings row's summary.
 */
package io.welleria.android.timetable.presentation.settings.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.List;

import io.welleria.android.timetable.presentation.buyticket.BuyTicketTest;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;

/**
 * Settings -> notifications: every topic starts on; turning the news topic off leaves the others,
 * the settings row lists what is left, and leaving the screen saves the topics on the backend.
 * Turning all notifications off greys out the topics and saves them all off.
 */
public class PushTopicsTest extends AppTest {

    /**
     * The id names a container row, not the switch itself; the cast assumes a ViewGroup, and the
     * result is null if the row holds no CompoundButton.
     */
    static CompoundButton toggle(Activity activity, String switchId) {
        View item = BuyTicketTest.view(activity, switchId);
        return find((ViewGroup) item);
    }

    /**
     * Returns the first CompoundButton in child order, going down into a nested group before
     * moving on to later siblings.
     */
    private static CompoundButton find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CompoundButton) return (CompoundButton) child;
            if (child instanceof ViewGroup) {
                CompoundButton found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns null while nothing is stored for the device; otherwise it parses the stored value's
     * toString() again, so each call gives a new snapshot.
     */
    private static com.google.gson.JsonObject saved(String device) {
        Object body = backend.Data.get().pushAgreement.get(device);
        return body == null ? null : com.google.gson.JsonParser.parseString(body.toString()).getAsJsonObject();
    }

    private static AppStart pushSettings() {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("SETTINGS");
        Activity activity = app.activity();
        BuyTicketTest.waitFor("the settings screen", activity, () -> "SettingsFragment".equals(app.shownFragment()));
        assertTrue(ScreenTexts.of(activity).toString(), ScreenTexts.of(activity).contains("[titled_container_subtitle] All"));
        BuyTicketTest.view(activity, "settings_push").performClick();
        BuyTicketTest.waitFor("the push settings", activity, () -> "PushSettingsFragment".equals(app.shownFragment()));
        return app;
    }

    @Test
    public void topicTurnedOffIsListedAndSavedOnTheBackend() {
        AppStart app = pushSettings();
        Activity activity = app.activity();
        // saved() looks the topics up by this id, so the test reads the same value the app
        // reports.
        String device = android.provider.Settings.Secure.getString(activity.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        for (String topic : new String[] {"all_notifications_switch", "cppk_news_switch", "app_features_switch", "late_trains_switch"}) {
            assertTrue(topic, toggle(activity, topic).isChecked());
        }
        toggle(activity, "cppk_news_switch").performClick();
        AppStart.idle();
        assertFalse(toggle(activity, "cppk_news_switch").isChecked());
        assertTrue(toggle(activity, "late_trains_switch").isChecked());

        activity.onBackPressed();
        // The null check comes first because nothing may be stored yet when polling begins; the
        // body must show allPushes still on and newsPush off.
        BuyTicketTest.waitFor("the topics saved", activity, () -> saved(device) != null
                && saved(device).get("allPushes").getAsBoolean() && !saved(device).get("newsPush").getAsBoolean());
        // With news off, the subtitle names only the two topics left on.
        assertTrue(ScreenTexts.of(activity).toString(),
                ScreenTexts.of(activity).contains("[titled_container_subtitle] App news Late trains"));
        com.google.gson.JsonObject topics = saved(device);
        // The flags the test never touched must stay true in the saved body.
        assertTrue(topics.toString(), topics.get("timetablePush").getAsBoolean());
        assertTrue(topics.toString(), topics.get("settingsPush").getAsBoolean());
    }

    @Test
    public void allNotificationsOffGreysOutTheTopicsAndSavesThemOff() {
        AppStart app = pushSettings();
        Activity activity = app.activity();
        String device = android.provider.Settings.Secure.getString(activity.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        // Turning the master switch off unchecks and disables the topic switches, while the master
        // switch itself stays enabled.
        toggle(activity, "all_notifications_switch").performClick();
        AppStart.idle();
        CompoundButton news = toggle(activity, "cppk_news_switch");
        assertFalse(news.isChecked());
        assertFalse(news.isEnabled());
        assertTrue(toggle(activity, "all_notifications_switch").isEnabled());

        activity.onBackPressed();
        BuyTicketTest.waitFor("the topics saved", activity, () -> saved(device) != null
                && !saved(device).get("allPushes").getAsBoolean());
        assertTrue(ScreenTexts.of(activity).toString(), ScreenTexts.of(activity).contains("[titled_container_subtitle] None"));
        com.google.gson.JsonObject topics = saved(device);
        // Every topic flag must be false; Gson's get() returns null for an absent key, so a
        // missing flag fails with a NullPointerException and not an assertion.
        for (String flag : new String[] {"timetablePush", "settingsPush", "infoPush", "newsPush", "otherPush"}) {
            assertFalse(topics.toString(), topics.get(flag).getAsBoolean());
        }
    }
}
