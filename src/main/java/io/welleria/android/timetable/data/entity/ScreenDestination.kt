/*
 * Lists the screens a destination string can name, each constant carrying a string equal to its
 * own name.
 */
package io.welleria.android.timetable.data.entity

enum class ScreenDestination(value: String) {
    BMS("BMS"),
    NEWS("NEWS"),
    FAVORITES("FAVORITES"),
    MY_TICKETS("MY_TICKETS"),
    BUY_TICKETS("BUY_TICKETS"),
    BMS_PARTNERS("BMS_PARTNERS"),
    INFO("INFO"),
    TIMETABLE("TIMETABLE"),
    SETTINGS("SETTINGS"),
    OTHER("OTHER"),
    BMS_NEWS("BMS_NEWS"),
    BMS_PERSONAL_ACTION("BMS_PERSONAL_ACTION"),
    BMS_OPERATIONS("BMS_OPERATIONS");

    val value: String

    companion object {
        /**
         * Scans every constant comparing its value while ignoring case, so "news" returns NEWS; a
         * name matching none returns null.
         */
        fun findByName(name: String): ScreenDestination? {
            return values().firstOrNull { destination: ScreenDestination ->
                destination.value.equals(name, ignoreCase = true)
            }
        }
    }

    init {
        this.value = value
    }
}
