package app.analytics

/**
 * One tracked event. action accepts any value type as extra detail.
 */
data class AnalyticEvent(

    val category: String,

    val subCategory: String,

    /**
     * Additional information
     */
    val action: Any,

    val distinctId: String
)
