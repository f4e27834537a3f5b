/*
 * Builds the (from, to) station pair for a favourite route in the requested direction.
 */
package app.share

import app.mapper.FavoritesMapper
import io.welleria.android.timetable.domain.model.Favorites
import io.welleria.android.timetable.domain.model.LocalStation

fun routeStationPair(
    favorites: Favorites,
    isForwardDirection: Boolean
): Pair<LocalStation, LocalStation> {
    val defaultFrom = favorites.fromStation
    val defaultTo = favorites.toStation
    val mapper = FavoritesMapper()

    // The stored order is kept when the favourite's direction flag equals the requested one and
    // swapped when they differ. A backward favourite asked for forward returns (to, from).
    return if (favorites.isForwardDirection) {
        if (isForwardDirection) {
            mapper.toLocalStation(defaultFrom) to mapper.toLocalStation(defaultTo)
        } else {
            mapper.toLocalStation(defaultTo) to mapper.toLocalStation(defaultFrom)
        }
    } else {
        if (isForwardDirection) {
            mapper.toLocalStation(defaultTo) to mapper.toLocalStation(defaultFrom)
        } else {
            mapper.toLocalStation(defaultFrom) to mapper.toLocalStation(defaultTo)
        }
    }
}
