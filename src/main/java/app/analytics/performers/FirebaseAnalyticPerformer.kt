/*
 * Forwards app analytics events to Firebase Analytics, one logged event per report call, through
 * an instance obtained once at construction.
 */
package app.analytics.performers

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticEvent
import app.analytics.AnalyticPerformer
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs each event to Firebase under its category, with the rest as parameters. */
class FirebaseAnalyticPerformer(context: Context) : AnalyticPerformer {

    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun report(event: AnalyticEvent) {
        // The category becomes the Firebase event name. The other three fields go in as string
        // parameters, with action converted through toString.
        analytics.logEvent(event.category, Bundle().apply {
            putString("sub_category", event.subCategory)
            putString("action", event.action.toString())
            putString("distinct_id", event.distinctId)
        })
    }
}
