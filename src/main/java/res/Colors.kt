package res

/**
 * Colour attributes read from the theme.
 */
object Colors {
    @JvmField val status_bar_color = android.R.attr.statusBarColor
}
