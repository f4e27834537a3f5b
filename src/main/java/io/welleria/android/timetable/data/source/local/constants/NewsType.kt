/*
 * Maps news source strings to constants; fromTypeName matches typeName ignoring case and falls
 * back to NEWS_CPPK for any unmatched value.
 */
package io.welleria.android.timetable.data.source.local.constants

import java.io.Serializable

enum class NewsType(
    val typeName: String
) : Serializable {
    NEWS_CPPK("CPPK_WEBSITE"),
    NEWS_TWITTER("CPPK_TWITTER");

    companion object {
        fun fromTypeName(typeName: String): NewsType {
            for (e in NewsType.values()) if (e.typeName.equals(typeName, ignoreCase = true)) return e

            return NEWS_CPPK
        }
    }
}
