/*
 * Defines two ticket tabs, each pairing a type string with a title string resource.
 */
package app.order.model

import io.welleria.android.timetable.R
import java.io.Serializable

enum class TicketsTab(val type: String, val titleResId: Int) : Serializable {
    ACTIVE("active,waiting", R.string.active),
    OTHER("other", R.string.history)
}
