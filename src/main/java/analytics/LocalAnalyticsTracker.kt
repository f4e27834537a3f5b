/*
 * Writes each analytics event to the log under the LocalAnalytic tag instead of sending it
 * anywhere.
 */
package analytics

import logging.Logger
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker

class LocalAnalyticsTracker : AnalyticsTracker {

    override fun track(event: AnalyticsEvent) {
        Logger.withTag("LocalAnalytic").log("Action: $event")
    }

}
