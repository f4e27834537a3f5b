package resources

import io.welleria.android.timetable.R

/**
 * Icons of the partner sort orders: primary for the first direction, secondary for the reverse.
 */
object SortIcons {
    @JvmField val ICON_SORT_PRIMARY = R.drawable.cashback_ic_sort_primary
    @JvmField val ICON_SORT_SECONDARY = R.drawable.cashback_ic_sort_secondary
}
