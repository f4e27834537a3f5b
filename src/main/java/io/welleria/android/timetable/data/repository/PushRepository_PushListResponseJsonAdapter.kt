/*
 * Converts PushRepository.PushListResponse to and from JSON, reading currentElements and
 * currentPage as Ints and the pushes array as a list of PushDto. Each list element is decoded by
 * whatever adapter Moshi supplies for PushDto, so the rules for each push are enforced there, not
 * here. All three fields are required: a missing key or an explicit null throws, and unknown keys
 * are skipped.
 */
package io.welleria.android.timetable.data.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PushRepository_PushListResponseJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<PushRepository.PushListResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is currentElements, 1 is
   * currentPage and 2 is pushes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentElements", "currentPage",
      "pushes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "currentElements")

  /**
   * The list type is requested as MutableList parameterized by PushDto, so Moshi resolves its
   * collection adapter for that element type.
   */
  private val listOfPushDtoAdapter: JsonAdapter<List<PushRepository.PushDto>> =
      moshi.adapter<List<PushRepository.PushDto>>(Types.newParameterizedType(MutableList::class.java,
      PushRepository.PushDto::class.java), emptySet(), "pushes")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PushRepository.PushListResponse").append(')') }

  override fun fromJson(reader: JsonReader): PushRepository.PushListResponse {
    var currentElements: Int? = null
    var currentPage: Int? = null
    var pushes: List<PushRepository.PushDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentElements = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentElements", "currentElements", reader)
        1 -> currentPage = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentPage", "currentPage", reader)
        // An empty array is accepted and yields an empty list; only null is rejected.
        2 -> pushes = listOfPushDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pushes", "pushes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"currentPage":1,"pushes":[]} reaches this point with currentElements still
    // null and throws for that missing property.
    return PushRepository.PushListResponse(
        currentElements = currentElements ?:
            throw Util.missingProperty("currentElements", "currentElements", reader),
        currentPage = currentPage ?:
            throw Util.missingProperty("currentPage", "currentPage", reader),
        pushes = pushes ?: throw Util.missingProperty("pushes", "pushes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushRepository.PushListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentElements")
    intAdapter.toJson(writer, value_.currentElements)
    writer.name("currentPage")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("pushes")
    listOfPushDtoAdapter.toJson(writer, value_.pushes)
    writer.endObject()
  }
}
