/*
 * Turns a car seat scheme into per-cell view data for an express train seat map. buildSeats visits
 * each CarScheme.Seat once and uses the private helpers to pick a drawable, a number label, a
 * price label, text alignment with padding, and clickability. Seat titles drive every choice. An
 * all-digit title is a regular seat, "12-business" is a business seat numbered 12, "C" is a
 * compartment, and other titles name fixtures.
 */
package app.order

import android.view.Gravity
import app.express2.ExpressSeatViewData
import app.share.PriceFormatter
import app.share.ResourceProvider
import app.util2.pxFromSystemDimension
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.CarScheme
import java.math.BigDecimal
import rail.ticket.ExpressClass

class SeatLayoutMapper(private val rm: ResourceProvider) {
    companion object {
        private val priceFormat = PriceFormatter.formatter
    }

    /**
     * Returns 0 for "Rectangle" cells, meaning no drawable. Numbered seats (digit titles, or
     * business seats in CLASS_BIZ) use the class image when free. When taken they use the disabled
     * image, except digit-titled seats in business class, which get an empty rectangle.
     */
    private fun pickIcon(seat: CarScheme.Seat, classType: ExpressClass, freePlaces: List<Int>): Int {
        val bgResId = classType.classImageResId

        val businessClass = isBusinessClass(classType)

        val bgSpecialResId = when {
            seat.title == "Rectangle" -> {
                0
            }
            businessClass && isBusinessSeat(seat) || seat.title.toIntOrNull() != null -> {
                if (!isFreePlace(freePlaces, seat))
                    if (isBusinessClass(classType) && !isBusinessSeat(seat))
                        R.drawable.ic_empty_rectangle
                    else
                        classType.classDisabledImageResId
                else
                    classType.classImageResId
            }
            else -> {
                // Some fixtures are chosen by shape: a cell wider than tall gets the horizontal
                // variant, and a "wc" of height 92 gets its own icon.
                when(seat.title) {
                    "table-left" -> R.drawable.ic_table_left
                    "table-business" -> R.drawable.ic_table_business
                    "business" -> R.drawable.ic_business
                    "conductor" -> R.drawable.ic_conductor
                    "table-right" -> R.drawable.ic_table_right
                    "kitchen" -> R.drawable.ic_kitchen
                    "tv-business" -> R.drawable.ic_tv_business_business
                    "wardrobe-business" -> R.drawable.ic_wardrobe_business
                    "bicycle" -> R.drawable.ic_bicycle
                    "C" -> if (!isBusinessClass(classType)) classType.classDisabledImageResId else R.drawable.ic_empty_rectangle
                    "wc" -> if (seat.height == 92) R.drawable.ic_wc_92 else R.drawable.ic_wc
                    "enter" -> R.drawable.ic_enter
                    "disabled" -> if (seat.width > seat.height) R.drawable.ic_disabled_h else R.drawable.ic_disabled
                    "wardrobe" -> if (seat.width > seat.height) R.drawable.ic_wardrobe else R.drawable.ic_wardrobe_v
                    "tv-business-business" -> R.drawable.ic_tv_business_business
                    "separator" -> R.drawable.ic_separator
                    "water-cooler" -> R.drawable.ic_water_cooler
                    "invalid" -> if (seat.width > seat.height) R.drawable.ic_invalid else R.drawable.ic_invalid_v
                    "wc-business" -> R.drawable.ic_wc_business
                    else -> {
                        R.drawable.ic_empty_rectangle
                    }
                }.let {
                    // Reached for business-format titles only outside CLASS_BIZ, because in
                    // business class they take the numbered branch. Such seats always show the
                    // business icon.
                    if (isBusinessSeat(seat)) {
                        R.drawable.ic_business
                    } else {
                        it
                    }
                }
            }
        }
        return bgSpecialResId
    }

    /**
     * Precondition: the title is all digits or a business title, so "12-business" yields 12. Any
     * other title makes toInt throw.
     */
    private fun parseSeatNumber(seat: CarScheme.Seat): Int =
        if (isBusinessSeat(seat)) {
            seat.title.substring(0, seat.title.indexOf("-")).toInt()
        } else seat.title.toInt()

    /**
     * CLASS_BIZ never shows a price. Otherwise only free digit-titled seats get the formatted
     * price string, so a free "14" shows it while a taken seat or a "-business" title shows
     * nothing.
     */
    private fun priceLabel(seat: CarScheme.Seat, classType: ExpressClass, freePlaces: List<Int>, price: BigDecimal): String =
        when {
            isBusinessClass(classType) -> ""
            (isBusinessClass(classType) && isBusinessSeat(seat) || seat.title.toIntOrNull() != null) ->
                if (!isFreePlace(freePlaces, seat)) "" else {
                    rm.getFormattedString(
                        R.string.travel_list_ticket_price,
                        priceFormat.format(price)
                    )
                }
            else -> ""
        }

    /**
     * Numbered seats show their number only while free, so "7-business" in CLASS_BIZ reads "7"
     * when 7 is in freePlaces and blank otherwise.
     */
    private fun seatLabel(seat: CarScheme.Seat, classType: ExpressClass, freePlaces: List<Int>): String =
        when {
            seat.isCompartment() -> "C"
            isBusinessClass(classType) && isBusinessSeat(seat) ||
                    seat.title.toIntOrNull() != null ->
                if (!isFreePlace(freePlaces, seat)) "" else {
                    parseSeatNumber(seat).toString()
                }
            else -> ""
        }

    private fun isBusinessClass(classType: ExpressClass) =
        classType == ExpressClass.CLASS_BIZ

    /**
     * The text before the first dash must be an integer, so "table-business" and "wc-business"
     * count as fixtures.
     */
    private fun isBusinessSeat(seat: CarScheme.Seat) =
        seat.title.endsWith("-business") &&
                seat.title.substring(0, seat.title.indexOf("-")).toIntOrNull() != null

    /**
     * An empty freePlaces list makes every seat taken.
     */
    private fun isFreePlace(freePlaces: List<Int>, seat: CarScheme.Seat): Boolean {
        val seatNumber = parseSeatNumber(seat)
        return freePlaces.any { place ->
            place == seatNumber
        }
    }

    private fun isMarked(seat: CarScheme.Seat, classType: ExpressClass) =
        isBusinessClass(classType) && isBusinessSeat(seat) || seat.title.toIntOrNull() != null

    private fun CarScheme.Seat.isCompartment() = title == "C"

    fun buildSeats(
        seats: List<CarScheme.Seat>,
        freePlaces: List<Int>,
        classType: ExpressClass,
        _price: BigDecimal
    ) = seats.map { seat ->
        val bgResId = pickIcon(seat, classType, freePlaces)
        val width = seat.width
        val height = seat.height
        val rotate = seat.rotate

        val seat0 =
            seatLabel(seat, classType, freePlaces)
        val priceStr = priceLabel(seat, classType, freePlaces, _price)
        val textSizePx = classType.numberTextSize.pxFromSystemDimension()

        val gravity: Int
        val paddingTop: Int
        val paddingBottom: Int

        // Business seats anchor text at the bottom with larger padding, and seats rotated by -180
        // anchor it at the top. All other seats use the bottom with small padding.
        if (isBusinessSeat(seat)) {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            paddingTop = 0
            paddingBottom = 16.pxFromSystemDimension().toInt()
        } else if (seat.rotate == -180) {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            paddingTop = 4.pxFromSystemDimension().toInt()
            paddingBottom = 0
        } else {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            paddingTop = 0
            paddingBottom = 4.pxFromSystemDimension().toInt()
        }

        // The && short-circuit matters here. isFreePlace parses the title as a number and would
        // throw for fixtures, so it runs only for marked seats.
        val clickAble = isMarked(seat, classType) && isFreePlace(freePlaces, seat)
        val isBusinessInBusiness = isBusinessClass(classType) && isBusinessSeat(seat)

        ExpressSeatViewData(
            width, height, rotate, bgResId, seat0, priceStr,
            textSizePx, gravity, 0,
            paddingTop, 0, paddingBottom,
            clickAble, isBusinessInBusiness, seat.x, seat.y, classType
        )
    }
}
