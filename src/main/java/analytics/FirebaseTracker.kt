/*
 * Sends each analytics event to Firebase Analytics by packing the event's uuid and its single
 * key/value pair into a Bundle, which is logged under the event's name.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker

class FirebaseTracker(context: Context) : AnalyticsTracker {

    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun track(event: AnalyticsEvent) {
        val firebaseEvent = Bundle().apply {
            putString("UUID", event.uuid())
            // String and Int values keep their own type in the bundle, and any other value is
            // stored as its toString() text.
            when (event.value()) {
                is String -> putString(event.key(), event.value() as String)
                is Int -> putInt(event.key(), event.value() as Int)
                else -> putString(event.key(), event.value().toString())
            }
        }
        analytics.logEvent(event.name(), firebaseEvent)
    }

}
