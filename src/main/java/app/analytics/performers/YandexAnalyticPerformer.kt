/*
 * Activates AppMetrica when constructed, then reports each app analytics event to it as a named
 * event with attributes.
 */
package app.analytics.performers

import android.app.Application
import app.analytics.AnalyticEvent
import app.analytics.AnalyticPerformer
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.welleria.android.timetable.R

/** Reports each event to AppMetrica under its category, the sub-category mapping to the action. */
class YandexAnalyticPerformer(app: Application) : AnalyticPerformer {

    /**
     * Activation runs once per performer instance, with location tracking off, before any report
     * can be sent.
     */
    init {
        YandexMetrica.activate(
            app.applicationContext,
            YandexMetricaConfig.newConfigBuilder(app.getString(R.string.yandex_metrica_key))
                .withLocationTracking(false)
                .build()
        )
    }

    /**
     * The attribute map holds the sub-category keyed to the action, plus the distinct id.
     */
    override fun report(event: AnalyticEvent) {
        YandexMetrica.reportEvent(
            event.category,
            mapOf(event.subCategory to event.action, "distinctId" to event.distinctId)
        )
    }
}
