package app.util2

import android.content.res.Resources
import android.util.TypedValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** dp to px on the system display metrics. */
fun Float.floatDpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/** dp to px on the system display metrics, for sizes kept as whole dp. */
fun Int.pxFromSystemDimension(): Float = toFloat().floatDpToPx()

/** Price with spaces between thousands and at most two decimals, e.g. 12345.5 as "12 345.5". */
fun Double.formatNumber(): String {
    val symbols = DecimalFormatSymbols().apply {
        groupingSeparator = ' '
        decimalSeparator = '.'
    }
    return DecimalFormat("#,##0.##", symbols).format(this)
}
