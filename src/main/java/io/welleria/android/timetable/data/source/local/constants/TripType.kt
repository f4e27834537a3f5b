/*
 * Trip direction codes; fromCode matches code ignoring case and returns null, not a default, for
 * null or unknown input.
 */
package io.welleria.android.timetable.data.source.local.constants

import java.io.Serializable

enum class TripType(val code: String) : Serializable {
    ONE_WAY("OneWay"),
    TWO_WAY("TwoWay");

    companion object {
        fun fromCode(code: String?): TripType? {
            for (e in TripType.values()) if (e.code.equals(code, ignoreCase = true)) return e

            return null
        }
    }
}
