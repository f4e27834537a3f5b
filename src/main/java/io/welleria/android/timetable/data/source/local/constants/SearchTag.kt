/*
 * Search categories, each carrying the string resource used as its display label.
 */
package io.welleria.android.timetable.data.source.local.constants

import androidx.annotation.StringRes
import io.welleria.android.timetable.R
import java.io.Serializable

enum class SearchTag(
    @StringRes
    val nameRes: Int
) : Serializable {
    SCHEDULE(nameRes = R.string.menuScheduleName),
    BUY_TICKET(nameRes = R.string.buy_ticket_without_place),
}
