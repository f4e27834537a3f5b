/*
 * Formats prices with a dot and at most two decimals: 12.50 prints as 12.5.
 */
package app.share

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PriceFormatter {
    val formatter = DecimalFormat(
        "0.##",
        DecimalFormatSymbols.getInstance(Locale.US)
    )
}
