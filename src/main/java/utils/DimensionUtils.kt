package utils

import android.content.res.Resources
import android.util.TypedValue

/** dp to px with the given resources' display metrics (as app.util2.dpToPx, for a Float dp). */
object DimensionUtils {

    fun dpToPx(dp: Float, resources: Resources): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}
