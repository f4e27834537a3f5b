/*
 * Moshi adapter that reads JSON numbers as Double into BigDecimal and writes them back as Double,
 * passing nulls through in both directions.
 */
package io.welleria.android.timetable.data.source.remote.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {

    @FromJson
    fun fromJson(value: Double?): BigDecimal? {
        if (value != null) {
            // Built from the double's canonical string form, so 0.1
            // yields 0.1.
            return BigDecimal.valueOf(value)
        }
        return null
    }

    @ToJson
    fun toJson(bigDecimal: BigDecimal?): Double? {
        // Converting back to double can lose digits beyond double precision.
        return bigDecimal?.toDouble()
    }
}
