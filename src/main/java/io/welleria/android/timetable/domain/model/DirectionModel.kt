/*
 * Serializable id and name pair with a nullable name, given a generated Moshi adapter.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DirectionModel(
    val id: Long,
    val name: String?
) : Serializable
