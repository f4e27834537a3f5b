package app.analytics

/** One analytics service that receives the app's events. */
interface AnalyticPerformer {
    fun report(event: AnalyticEvent)
}
