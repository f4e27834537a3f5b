/*
 * Sends analytics events to AppMetrica. The library is activated with a resource key in the
 * constructor, so it is always set up before any track call.
 */
package analytics

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.welleria.android.timetable.R
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker

class YandexMetricaTracker(app: Application) : AnalyticsTracker {

    init {
        // Caps the stored reports at 10000 and turns location tracking off.
        val config = YandexMetricaConfig.newConfigBuilder(app.getString(R.string.yandex_metrica_key))
            .withMaxReportsInDatabaseCount(10000)
            .withLocationTracking(false)
            .build()
        YandexMetrica.activate(app.applicationContext, config)
        // Activity lifecycle events are also recorded automatically, apart from the events passed
        // to track.
        YandexMetrica.enableActivityAutoTracking(app)
    }

    override fun track(event: AnalyticsEvent) {
        // Parameters are a map that holds the event's key/value pair and its uuid under "UUID".
        YandexMetrica.reportEvent(
            event.name(),
            mapOf(
                event.key() to event.value(),
                "UUID" to event.uuid()
            )
        )
    }

}
