/*
 * Converts BigDecimal to and from Double; the second pair calls the first.
 */
package app.database.migrations

import java.math.BigDecimal

/**
 * Stores money as a REAL column.
 */
class CostConverter {

    fun toDatabase(value: BigDecimal?): Double? = value?.toDouble()

    /**
     * valueOf goes through Double.toString, so a stored 12.5 comes back with scale 1.
     */
    fun fromDatabase(value: Double?): BigDecimal? = value?.let { BigDecimal.valueOf(it) }

    fun toDouble(value: BigDecimal?): Double? = toDatabase(value)

    fun fromDouble(value: Double?): BigDecimal? = fromDatabase(value)
}
