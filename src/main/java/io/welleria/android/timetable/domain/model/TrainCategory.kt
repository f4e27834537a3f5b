/*
 * Holds one train category with its names, comfort options, local update time and selection flag;
 * a Moshi adapter is generated for it, and comfortOptions defaults to an empty list.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrainCategory(
        val id: Long,
        val uiName: String?,
        val latinName: String?,
        val comfortOptions: List<ComfortOption> = emptyList(),
        val localUpdatedAt: LocalDateTime?,
        val isSelected: Boolean
): Serializable
