/*
 * Converts BuyTicketData to and from JSON, with one Moshi adapter per property. The class has only
 * a no-argument constructor, so fromJson first collects values into locals. It then creates a
 * default instance and overwrites only the properties found in the input, keeping the initial
 * values for the rest. toJson passes all four properties to their adapters in the order of the
 * options list.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType

/** @see  BuyTicketData */
class BuyTicketDataJsonAdapter(moshi: Moshi) : JsonAdapter<BuyTicketData>() {
  /**
   * Names are in alphabetical order, and the branch indices in fromJson follow that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableTariff",
      "availableTrainCategories", "isMcd", "selectedTrainCategory")

  private val nullableAvailableTariffAdapter: JsonAdapter<AvailableTariff?> =
      moshi.adapter(AvailableTariff::class.java, emptySet(), "availableTariff")

  private val mutableListOfTrainCategoryTypeAdapter: JsonAdapter<MutableList<TrainCategoryType>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      TrainCategoryType::class.java), emptySet(), "availableTrainCategories")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMcd")

  private val nullableTrainCategoryTypeAdapter: JsonAdapter<TrainCategoryType?> =
      moshi.adapter(TrainCategoryType::class.java, emptySet(), "selectedTrainCategory")

  override fun fromJson(reader: JsonReader): BuyTicketData {
    var availableTariff: AvailableTariff? = null
    var availableTrainCategories: MutableList<TrainCategoryType>? = null
    var isMcd: Boolean? = null
    var selectedTrainCategory: TrainCategoryType? = null
    // These flags separate an explicit JSON null from an absent key for the two nullable
    // properties, so null replaces a value only when the input contains it.
    var availableTariff_isSet = false
    var selectedTrainCategory_isSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          availableTariff = nullableAvailableTariffAdapter.fromJson(reader)
          availableTariff_isSet = true
        }
        // Non-null properties reject an explicit null, while an absent key leaves the instance's
        // initial value in place.
        1 -> availableTrainCategories = mutableListOfTrainCategoryTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("availableTrainCategories", "availableTrainCategories",
            reader)
        2 -> isMcd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMcd", "isMcd",
            reader)
        3 -> {
          selectedTrainCategory = nullableTrainCategoryTypeAdapter.fromJson(reader)
          selectedTrainCategory_isSet = true
        }
      }
    }
    reader.endObject()

    return BuyTicketData().apply {
      if (availableTariff_isSet) {
        this.availableTariff = availableTariff
      }
      // Example: the input {"isMcd":true} sets only isMcd, and availableTrainCategories keeps the
      // new empty ArrayList.
      this.availableTrainCategories = availableTrainCategories ?: this.availableTrainCategories
      this.isMcd = isMcd ?: this.isMcd
      if (selectedTrainCategory_isSet) {
        this.selectedTrainCategory = selectedTrainCategory
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: BuyTicketData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableTariff")
    nullableAvailableTariffAdapter.toJson(writer, value_.availableTariff)
    writer.name("availableTrainCategories")
    mutableListOfTrainCategoryTypeAdapter.toJson(writer, value_.availableTrainCategories)
    writer.name("isMcd")
    booleanAdapter.toJson(writer, value_.isMcd)
    writer.name("selectedTrainCategory")
    nullableTrainCategoryTypeAdapter.toJson(writer, value_.selectedTrainCategory)
    writer.endObject()
  }

  /**
   * Capacity 35 is the length of "GeneratedJsonAdapter(BuyTicketData)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BuyTicketData").append(')') }
}
