package utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * This many density-independent pixels in whole screen pixels, rounded.
 */
fun Int.dpToPx(resources: Resources): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources.displayMetrics))
