/*
 * Sends app analytics events to Google Analytics as event hits through one tracker built when the
 * performer is created.
 */
package app.analytics.performers

import android.content.Context
import app.analytics.AnalyticEvent
import app.analytics.AnalyticPerformer
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import io.welleria.android.timetable.R

/** Sends each event as a Google Analytics event hit: category, sub-category as action, action as label. */
class GoogleAnalyticPerformer(context: Context) : AnalyticPerformer {

    /**
     * The tracker is created once, from the key in string resources, and reused for every hit this
     * performer sends.
     */
    private val tracker = GoogleAnalytics.getInstance(context)
        .newTracker(context.getString(R.string.google_analytics_key))

    override fun report(event: AnalyticEvent) {
        tracker.send(
            HitBuilders.EventBuilder()
                .setCategory(event.category)
                .setAction(event.subCategory)
                .setLabel(event.action.toString())
                .build()
        )
    }
}
