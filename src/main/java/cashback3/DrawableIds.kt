package cashback3

import io.welleria.android.timetable.R

/**
 * Drawable ids of the cashback screens.
 */
object DrawableIds {
    @JvmField val divider = R.drawable.cashback_divider
}
