/*
 * Turns the tariffs held by an AvailableTariffEntity into AvailableTariff models, one per entry
 * and in the same order, giving an empty list when there are no tariffs.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.AvailableTariffEntity
import io.welleria.android.timetable.domain.model.AvailableTariff

class AvailableTariffMapper {

    fun toAvailableTariffs(entity: AvailableTariffEntity): List<AvailableTariff> {
        val list = mutableListOf<AvailableTariff>()
        for (tariff in entity.tariffs) {

            // Only the category id is passed by name, as trainTariffId; the other fields are
            // positional, so their order must match the AvailableTariff constructor.
            list.add(
                AvailableTariff(
                    tariff.tariffId,
                    tariff.ticketTypeName,
                    tariff.price,
                    tariff.trainCategoryName,
                    tariff.trainClasses,
                    trainTariffId = tariff.trainCategoryId
                )
            )
        }

        return list
    }
}
