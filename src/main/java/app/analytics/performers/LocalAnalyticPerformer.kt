package app.analytics.performers

import app.analytics.AnalyticEvent
import app.analytics.AnalyticPerformer
import logging.Logger

/** Writes each event to the app's own log. */
class LocalAnalyticPerformer : AnalyticPerformer {

    override fun report(event: AnalyticEvent) {
        Logger.tag("LocalAnalytic").log("Action: $event")
    }
}
