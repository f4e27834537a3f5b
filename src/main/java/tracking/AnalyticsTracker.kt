package tracking

/** One analytics service that receives the cash back events. */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}
