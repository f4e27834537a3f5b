package res

import io.welleria.android.timetable.R

/**
 * Drawable ids shared by the cashback screens and the sorting list.
 */
object Drawables {
    @JvmField val divider = R.drawable.cashback_divider
    @JvmField val home_indicator = R.drawable.cashback_ic_back
    @JvmField val toolbar_home_indicator = R.drawable.cashback_ic_back
}
