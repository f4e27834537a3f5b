/*
 * Serializable FAQ entry with question and answer text and an Int id that defaults to 0, mapped
 * through Moshi.
 */
package ru.lorririx.cashback.domain

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true) @Keep class FaqModel : Serializable {
    var answer: String? = null
    var id: Int = 0
    var question: String? = null
}
