package app.resources

import io.welleria.android.timetable.R

/**
 * Colour ids used by the cashback screens.
 */
object ColorIds {
    @JvmField val bottom_navigation_selected_tint = R.color.cashback_accent
}
