package app.analytics

/**
 * One tracked event. label accepts any value type as extra detail.
 */
data class AnalyticEvent(

    val category: String,

    val action: String,

    /**
     * Additional information
     */
    val label: Any,

    val deviceId: String
)
