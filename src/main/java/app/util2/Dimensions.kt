package app.util2

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp density-independent pixels in whole screen pixels, rounded.
 */
fun dpToPx(dp: Int, resources: Resources): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics))
