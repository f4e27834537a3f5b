/*
 * Reports analytics events as Google Analytics event hits through one tracker, whose key is read
 * from string resources.
 */
package analytics

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import io.welleria.android.timetable.R
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker

class GoogleAnalyticsTracker(context: Context) : AnalyticsTracker {

    private val googleAnalytics = GoogleAnalytics.getInstance(context)
    /**
     * The tracker is created once, when this object is constructed, and every later track call
     * reuses it.
     */
    private val tracker: Tracker = googleAnalytics.newTracker(context.getString(R.string.google_analytics_key))

    override fun track(event: AnalyticsEvent) {
        // The event name becomes the category, the key becomes the action and the value's text
        // becomes the label, so the uuid is not sent here.
        tracker.send(
            HitBuilders.EventBuilder()
                .setCategory(event.name())
                .setAction(event.key())
                .setLabel(event.value().toString())
                .build()
        )
    }

}
