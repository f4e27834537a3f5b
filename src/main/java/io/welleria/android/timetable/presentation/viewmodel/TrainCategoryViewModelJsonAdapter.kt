/*
 * Reads and writes TrainCategoryViewModel as a JSON object with the keys trainCategory and
 * isSelected, passing each value to an adapter taken from the given Moshi. While reading, fromJson
 * keeps a bit mask of which parameters with defaults were absent. If all of them were present it
 * calls the normal constructor; otherwise it calls the defaults constructor through reflection, so
 * Kotlin's declared default is used. toJson always writes both keys.
 */
package io.welleria.android.timetable.presentation.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import java.lang.reflect.Constructor

class TrainCategoryViewModelJsonAdapter (
  moshi: Moshi
) : JsonAdapter<TrainCategoryViewModel>() {
  /**
   * The order of these names sets the indices that selectName returns: 0 for trainCategory and 1
   * for isSelected.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trainCategory", "isSelected")

  private val trainCategoryTypeAdapter: JsonAdapter<TrainCategoryType> =
      moshi.adapter(TrainCategoryType::class.java, emptySet(), "trainCategory")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  @Volatile
  private var constructorRef: Constructor<TrainCategoryViewModel>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TrainCategoryViewModel").append(')')
  }

  override fun fromJson(reader: JsonReader): TrainCategoryViewModel {
    var trainCategory: TrainCategoryType? = null
    var isSelected: Boolean? = false
    // All bits start set. Bit 1 (value 2) stands for isSelected, and clearing it records that the
    // key was present, which changes -1 to 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws, instead of being treated as absent. If a
        // key appears twice, the later value wins.
        0 -> trainCategory = trainCategoryTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("trainCategory", "trainCategory", reader)
        1 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSelected",
              "isSelected", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when isSelected was read, so every argument is known and the
    // normal constructor can be used.
    if (mask0 == 0xfffffffd.toInt()) {
      return TrainCategoryViewModel(
          trainCategory = trainCategory ?: throw missingProperty("trainCategory", "trainCategory",
              reader),
          isSelected = isSelected!!
      )
    } else {
      // Reached when isSelected was absent. The extra Int and marker parameters select the
      // defaults constructor, which uses the default false wherever a mask bit is still set.
      val localConstructor: Constructor<TrainCategoryViewModel> = this.constructorRef ?:
          TrainCategoryViewModel::class.java.getDeclaredConstructor(TrainCategoryType::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          trainCategory ?: throw missingProperty("trainCategory", "trainCategory", reader),
          isSelected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrainCategoryViewModel?) {
    if (value_ == null) {
      // Null values are rejected; wrapping this adapter with nullSafe() lets null be written as
      // JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trainCategory")
    trainCategoryTypeAdapter.toJson(writer, value_.trainCategory)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
