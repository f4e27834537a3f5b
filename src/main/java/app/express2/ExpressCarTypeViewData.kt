/*
 * Describes one car type for display: its service class, description, price, place count and
 * compartment amenities.
 */
package app.express2

import java.math.BigDecimal
import rail.ticket.CompartmentAmenity
import rail.ticket.ExpressClass

data class ExpressCarTypeViewData(
    val price: BigDecimal = BigDecimal.ZERO,
    val placesCount: Int = 0,
    val description: String,
    val serviceClass: ExpressClass,
    val carComfortItems: List<CompartmentAmenity> = emptyList()
)
