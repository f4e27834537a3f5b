/*
 * Reads and writes FaqModel as a JSON object with the keys "answer", "id" and "question". The
 * model has a no-argument constructor and mutable properties, so fromJson creates a default
 * instance after parsing and sets only the properties whose keys appeared. Unknown keys are
 * skipped. Writing emits all three keys, nulls included.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqModelJsonAdapter(moshi: Moshi) : JsonAdapter<FaqModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answer", "id", "question")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "answer")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    override fun fromJson(reader: JsonReader): FaqModel {
        // These flags record whether a key was present, which keeps an explicit JSON null apart
        // from an absent key.
        var isAnswer = false
        var isQuestion = false
        var answer: String? = null
        var id: Int? = null
        var question: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    answer = this.nullableStringAdapter.fromJson(reader)
                    isAnswer = true
                }
                // An explicit null id throws, while an absent id keeps the default below.
                1 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> {
                    question = this.nullableStringAdapter.fromJson(reader)
                    isQuestion = true
                }
            }
        }
        reader.endObject()
        val result = FaqModel()
        if (isAnswer) {
            result.answer = answer
        }
        // If no id was read, this keeps the constructor default, so {"question":"Q"} yields answer
        // null, id 0 and question "Q".
        result.id = id ?: result.id
        if (isQuestion) {
            result.question = question
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FaqModel?) {
        val model: FaqModel = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("answer")
        this.nullableStringAdapter.toJson(writer, model.answer)
        writer.name("id")
        this.intAdapter.toJson(writer, model.id)
        writer.name("question")
        this.nullableStringAdapter.toJson(writer, model.question)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("FaqModel").append(')')
        return sb.toString()
    }
}
