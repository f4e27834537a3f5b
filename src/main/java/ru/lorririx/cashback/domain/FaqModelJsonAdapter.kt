/*
 * Converts FaqModel to and from a JSON object with Moshi. Names are matched by index against
 * options, and each string value is recorded together with a _set flag. After the object ends,
 * only the flagged fields and a non-null id are copied onto a fresh FaqModel, so absent names keep
 * the class defaults.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqModelJsonAdapter(moshi: Moshi) : JsonAdapter<FaqModel>() {
    /**
     * The indices 0, 1 and 2 of these names are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer", "id", "question")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "answer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FaqModel").append(')')
    }

    /**
     * Example: {"question":"Q","extra":[1]} gives question "Q", answer null and id 0, with extra
     * skipped.
     */
    override fun fromJson(reader: JsonReader): FaqModel {
        var answer: String? = null
        var id: Int? = null
        var question: String? = null
        var answer_set = false
        var question_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    answer = nullableStringAdapter.fromJson(reader)
                    answer_set = true
                }
                // A JSON null id throws via Util.unexpectedNull; an absent id leaves the local
                // null, so the default 0 is kept.
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                2 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    question_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = FaqModel()
        if (answer_set) {
            result.answer = answer
        }
        result.id = id ?: result.id
        if (question_set) {
            result.question = question
        }
        return result
    }

    /**
     * Writes all three names in a fixed order; a null FaqModel throws instead of producing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: FaqModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value.answer)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("question")
        nullableStringAdapter.toJson(writer, value.question)
        writer.endObject()
    }
}
