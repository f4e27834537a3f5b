/*
 * Comfort option with mutable id, name and latinName; it is both Moshi-parsable and
 * java.io.Serializable.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ComfortOption(
    var id: Long,
    var name: String,
    var latinName: String
) : Serializable {
    companion object {

    }
}
