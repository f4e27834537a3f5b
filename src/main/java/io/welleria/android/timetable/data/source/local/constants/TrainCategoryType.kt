/*
 * Defines train categories keyed by a category id and a tariff id. Both finders return the first
 * declared constant whose field matches. They fall back to OTHER, and that fallback also covers
 * null input. getCategoryIdsFor widens a regular or express category into the full set of regular
 * category ids so they can be queried together. The remaining helpers classify a category and
 * tariff pair.
 */
package io.welleria.android.timetable.data.source.local.constants

import androidx.annotation.StringRes
import io.welleria.android.timetable.R

/**
 * Категория поезда
 *
 * @param id ID категории поезда
 * @param trainTariffId ID тарифа
 * @param titleResId Наименование категории (resId строки)
 */
enum class TrainCategoryType(val id: Long, val trainTariffId: Int, @StringRes val titleResId: Int) {
    /**
     * Several constants share trainTariffId 1, so findByTrainTariffId(1) returns PASSENGER, the
     * first declared, and never PLUS or IVOLGA.
     */
    PASSENGER(id = 4, trainTariffId = 1, titleResId = R.string.train_passenger_ui_name),
    EXPRESS(id = 7, trainTariffId = 2, titleResId = R.string.train_express_id_ui_name),
    PLUS(id = 8, trainTariffId = 1, titleResId = R.string.train_plus_id_ui_name),
    BRANDED_EXPRESS(id = 9, trainTariffId = 6, titleResId = R.string.branded_express_ui_name),
    IVOLGA(id = 10, trainTariffId = 1, titleResId = R.string.ivolga_ui_name),
    AEROEXPRESS(id = 11, trainTariffId = 1, titleResId = R.string.aeroexpress_ui_name),
    LASTOCHKA(id = 12, trainTariffId = 1, titleResId = R.string.lastochka_ui_name),
    LASTOCHKA_2(id = 13, trainTariffId = 1, titleResId = R.string.lastochka_ui_name),
    /**
     * OTHER is the lookup fallback. findById(0) and findByTrainTariffId(-1) also land here,
     * because those are its own values.
     */
    OTHER(id = 0, trainTariffId = -1, titleResId = -1);

    companion object {
        private fun isRegularCategory(categoryId: Long): Boolean {
            return categoryId == PASSENGER.id || categoryId == PLUS.id ||
                    categoryId == IVOLGA.id ||
                    categoryId == AEROEXPRESS.id ||
                    categoryId == LASTOCHKA.id ||
                    categoryId == LASTOCHKA_2.id
        }

        fun findByTrainTariffId(trainTariffId: Int?) =
            TrainCategoryType.values().firstOrNull { it.trainTariffId == trainTariffId } ?: OTHER

        fun findById(id: Long?) =
            TrainCategoryType.values().firstOrNull { it.id == id } ?: OTHER

        /** A train sold under another category's tariff (e.g. a regular train at the express fare). */
        fun isHybridTariff(category: TrainCategoryType, trainTariffId: Int) =
            category != OTHER && category.trainTariffId != trainTariffId

        /**
         * Возвращает ID категорий, соответствующих данной категории поезда
         */
        fun getCategoryIdsFor(categoryId: Long): ArrayList<Long> {
            val result = ArrayList<Long>()
            // Worked cases: id 7 (EXPRESS) yields [4, 7, 8, 10, 11, 12, 13]. Id 4 yields the same
            // list without 7. Id 9 or any unknown id yields only itself.
            if (isRegularCategory(categoryId) || categoryId == EXPRESS.id) {
                result.add(PASSENGER.id)
                if (categoryId == EXPRESS.id)
                    result.add(EXPRESS.id)
                result.add(PLUS.id)

                result += listOf(
                    IVOLGA.id,
                    AEROEXPRESS.id,
                    LASTOCHKA.id,
                    LASTOCHKA_2.id,
                )

            } else {
                result.add(categoryId)
            }
            return result
        }

        /**
         * Either signal alone is enough. PASSENGER with tariffId 6 counts, and so does
         * BRANDED_EXPRESS with any tariff.
         */
        fun isBrandedExpress(categoryType: TrainCategoryType, tariffId: Int): Boolean {
            return categoryType == BRANDED_EXPRESS || tariffId == BRANDED_EXPRESS.trainTariffId
        }

        /**
         * Unlike isBrandedExpress, this treats EXPRESS as qualifying. Express tariff id 2 on its
         * own does not qualify; only tariff 6 does. A null tariff checks the category alone.
         */
        fun isExpressOrBrandedTariff(
            categoryType: TrainCategoryType,
            tariffId: Int? = null
        ): Boolean {
            return categoryType == EXPRESS || categoryType == BRANDED_EXPRESS ||
                    (tariffId != null && tariffId == BRANDED_EXPRESS.trainTariffId)
        }
    }
}
