/*
 * Mutable state of a ticket purchase, serialized with Moshi; every property has an initial value,
 * so the class needs only a no-argument constructor.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType

@JsonClass(generateAdapter = true)
class BuyTicketData{
    var isMcd = false
    var availableTariff: AvailableTariff? = null
    var selectedTrainCategory: TrainCategoryType? = null
    var availableTrainCategories: MutableList<TrainCategoryType> = ArrayList()
}
