/*
 * Holds one question-and-answer entry, where unset fields stay null and id stays 0.
 */
package io.welleria.android.timetable.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
class FaqModel : Serializable {
    var answer: String? = null
    var id: Int = 0
    var question: String? = null
}
