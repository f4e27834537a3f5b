package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import app.analytics.performers.FirebaseAnalyticPerformer;
import app.analytics.performers.GoogleAnalyticPerformer;
import app.analytics.performers.LocalAnalyticPerformer;
import app.analytics.performers.YandexAnalyticPerformer;
import app.storage.PreferencesStore;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import timber.log.Timber;

/** Each analytics event reaches every performer: Google, Yandex, Firebase and the local log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketAnalyticsReporterTest {

    @After
    public void tearDown() {
        Timber.uprootAll();
    }

    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void eachEventReachesEveryPerformerOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Timber.plant(new Timber.DebugTree());
        DeviceInfo deviceInfo = new DeviceInfo(app,
                new PreferencesStore(app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)));
        TicketAnalyticsReporter reporter = new TicketAnalyticsReporter(new GoogleAnalyticPerformer(app),
                new YandexAnalyticPerformer(app), new FirebaseAnalyticPerformer(app), new LocalAnalyticPerformer(),
                deviceInfo);
        ShadowLog.clear();

        reporter.reportTicketDelivery("A17");

        List<String> google = messages("GoogleAnalytics");
        assertEquals(1, google.size());
        assertTrue(google.get(0), google.get(0).contains("Доставка_билета_A17"));
        List<String> yandex = messages("YandexMetrica");
        assertEquals(1, yandex.size());
        assertTrue(yandex.get(0).contains("Действие_Оплата=Доставка_билета_A17"));
        List<String> firebase = messages("FirebaseAnalytics");
        assertEquals(1, firebase.size());
        assertTrue(firebase.get(0).contains("Мобильная_коммерция"));
        List<String> local = messages("LocalAnalytic");
        assertEquals(1, local.size());
        assertTrue(local.get(0).contains("distinctId=" + deviceInfo.getDeviceId()));
    }
}
