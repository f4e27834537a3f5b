/*
 * Pairs an optional url and data string, marked for a Moshi JSON adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class Gateway(val url: String?, val data: String?) {
}
