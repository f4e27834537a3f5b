/*
 * Tariff group model whose JSON adapter Moshi generates from the constructor properties.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvailableTariffEntity(
    val id: Int,
    val title: String,
    val mcd: Boolean,
    val tariffs: List<TariffEntity>
)
