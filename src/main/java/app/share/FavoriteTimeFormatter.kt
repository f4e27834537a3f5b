/*
 * Builds one styled line of departure times for a favorites item, each time printed as HH:mm and
 * separated by four spaces. Colors and text sizes are read from resources once, when the formatter
 * is built, so one instance can format many lists. The first entry is larger and bold. Express and
 * plus categories keep their own color even in first place. Any other first entry uses a separate
 * color when shown for tickets.
 */
package app.share

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.domain.model.StationTime

class FavoriteTimeFormatter(private val context: Context) {
    private val firstTimeFontSize = context.resources.getDimensionPixelSize(
        R.dimen.favorites_item_first_time_font_size
    )
    private val timeFontSize = context.resources.getDimensionPixelSize(
        R.dimen.favorites_item_time_font_size
    )
    private val firstTimeColor = ContextCompat.getColorStateList(context, R.color.favorites_first_time_color)
    private val firstTimeTicketColor = ContextCompat.getColorStateList(
        context,
        R.color.favorites_first_time_color_for_tickets
    )

    private val defaultTimeColor = ContextCompat.getColorStateList(context, R.color.favorites_default_time_color)
    private val expressTimeColor = ContextCompat.getColorStateList(context, R.color.favorites_express_time_color)
    private val plusTimeColor = ContextCompat.getColorStateList(context, R.color.favorites_plus_time_color)

    fun formatTimes(stationTimes: List<StationTime>, isForTickets: Boolean = false): CharSequence {
        // An empty list yields the no-trains string instead of styled times.
        if (stationTimes.isEmpty()) return context.getString(R.string.favoriteTodayNoTrains)
        val countTimes = stationTimes.size - 1
        return SpannableStringBuilder().also {
            for (index in 0..countTimes) {
                val type = stationTimes[index]
                val timeColor = when {
                    type.trainCategoryId == TrainCategoryType.EXPRESS.id -> expressTimeColor
                    type.trainCategoryId == TrainCategoryType.PLUS.id -> plusTimeColor
                    index == 0 -> if (isForTickets) firstTimeTicketColor else firstTimeColor
                    else -> defaultTimeColor
                }
                val dateSize = if (index == 0) firstTimeFontSize else timeFontSize
                val isBold = if (index == 0) Typeface.BOLD else Typeface.NORMAL
                // The span start is taken before appending, so each span covers exactly the newly
                // added HH:mm text; for example, start 9 with length 5 covers 9 to 14.
                val timeEntryInfoStart = it.length
                // When formatDateTime returns null the entry is skipped, along with its separator.
                // If the last entry is skipped, the previous entry's separator stays at the end.
                val timeStr = formatDateTime(type.time, "HH:mm") ?: continue
                it.append(timeStr)
                val span = TextAppearanceSpan(null, isBold, dateSize, timeColor, null)
                it.setSpan(
                    span,
                    timeEntryInfoStart, timeStr.length + timeEntryInfoStart,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (index != countTimes) it.append("    ")
            }
        }
    }
}
