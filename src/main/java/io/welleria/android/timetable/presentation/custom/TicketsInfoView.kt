/*
 * Inflates express_tickets_info and fills its child views for one of several screens: benefit
 * tickets, a new order, a saved travel ticket, a benefit check, or an express booking. Each setter
 * writes its own fields and toggles row visibility, so the rows left showing depend on which
 * setters ran and in what order. All child lookups go through getCachedView and its viewCache map.
 */
package io.welleria.android.timetable.presentation.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.express2.ExpressBookingData
import app.model2.ShowTicketData
import app.share.formatLeftTime
import app.share.PriceFormatter
import app.share.ResourceProvider
import app.share.formatWithPattern
import extensions.getFormattedString
import extensions.getString
import extensions.hide
import extensions.setBoldSpan
import extensions.show
import ids.ViewIds
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import java.text.DecimalFormat
import java.util.Locale
import org.threeten.bp.LocalDateTime

class TicketsInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Maps a view id to the child found for it. Ids whose lookup returned null are not stored, so
     * those lookups run again on every call.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Shared price formatter used by setOrderData to turn the numeric cost into text.
     */
    private val priceFormat: DecimalFormat = PriceFormatter.formatter

    init {
        // Attaches the inflated layout to this LinearLayout, so every id looked up later must
        // exist in express_tickets_info.
        LayoutInflater.from(context).inflate(R.layout.express_tickets_info, this, true)
    }

    // Looks a child view up once and keeps it for later calls
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getCachedView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    /**
     * Joins the places with ", " and cuts off the trailing separator. For example, [12, 13]
     * becomes "12, 13", and an empty list gives "".
     */
    private fun formatPlaces(places: List<Int>): String {
        var result = ""
        places.forEach {
            result = result + it + ", "
        }

        if (result.isNotEmpty()) {
            result = result.substring(0, result.length - 2)
        }
        return result
    }

    /**
     * ticketsNumbers is split on single spaces. Part 0 is ignored, part 1 goes to cost and part 2
     * goes to costForHelper. For example, "A 111 222" fills both cost fields. The helper row is
     * only ever shown here, never hidden, so when withNFC is false it keeps whatever visibility it
     * had before.
     */
    fun setTicketsData(
        withNFC: Boolean = false,
        ticketsNumbers: String = "",
        tariffName: String = ""
    ) {
        getCachedView<TextView>(ViewIds.costTitle).text = getString(R.string.benefitscal)
        getCachedView<LinearLayout>(ViewIds.layoutCost).show()
        getCachedView<LinearLayout>(ViewIds.layoutTariffType).hide()
        if (withNFC) {
            getCachedView<LinearLayout>(ViewIds.layoutCostForHelper).show()
        }
        getCachedView<TextView>(ViewIds.ticket_train_category).text = tariffName
        getCachedView<TextView>(ViewIds.ticket_train_category).show()
        if (!ticketsNumbers.isBlank()) {
            val splitTicketsNumbers = ticketsNumbers.split(" ")
            if (splitTicketsNumbers.size > 1) {
                getCachedView<TextView>(ViewIds.cost).text = getFormattedString(R.string.detailTicketPD, splitTicketsNumbers[1])
            }
            if (splitTicketsNumbers.size > 2) {
                getCachedView<TextView>(ViewIds.costForHelper).text = getFormattedString(R.string.detailTicketPD, splitTicketsNumbers[2])
            }
            // Both cost fields are reset to a normal typeface whenever the string is not blank,
            // even if only one number was present.
            getCachedView<TextView>(ViewIds.cost).setTypeface(null, Typeface.NORMAL)
            getCachedView<TextView>(ViewIds.costForHelper).setTypeface(null, Typeface.NORMAL)
        }
    }

    fun setOrderData(data: CreatingOrderModel, withNFC: Boolean) {
        val dateUi = formatWithPattern(data.date, "d MMMM, E")
        with(getCachedView<TextView>(ViewIds.date)) {
            // Bolds everything except the last three characters, which assumes a three-letter
            // weekday. For example, in "5 March, Mon" the text "5 March, " is bold.
            setBoldSpan(
                dateUi, 0, dateUi.length - 3,
                fontResId = R.font.roboto_bold
            )
        }
        getCachedView<TextView>(ViewIds.depStation).text = data.fromStationName
        getCachedView<TextView>(ViewIds.destStation).text = data.toStationName
        getCachedView<TextView>(ViewIds.cost).text = context.getString(
            R.string.thanks_ticket_price,
            priceFormat.format(data.cost)
        )
        getCachedView<TextView>(ViewIds.costTitle).text = getString(R.string.ticket_type_name)
        // A category id other than these three leaves the previous category text in place.
        when (data.trainCategoryId) {
            TrainCategoryType.EXPRESS.id -> {
                getCachedView<TextView>(ViewIds.ticket_train_category).setText(R.string.train_express_id_ui_name)
            }
            TrainCategoryType.PASSENGER.id -> {
                getCachedView<TextView>(ViewIds.ticket_train_category).setText(R.string.tarrif_Passenger)
            }
            TrainCategoryType.PLUS.id -> {
                getCachedView<TextView>(ViewIds.ticket_train_category).setText(R.string.train_plus_id_ui_name)
            }
        }

        // With NFC on, the icons are only shown, never hidden, so a station without an NFC gate
        // keeps the icon's earlier visibility. With NFC off, both icons are hidden.
        if (withNFC) {
            if (data.fromStationHasWicketNFC) {
                getCachedView<ImageView>(ViewIds.depIconNFC).show()
            }
            if (data.toStationHasWicketNFC) {
                getCachedView<ImageView>(ViewIds.destIconNFC).show()
            }
        } else {
            getCachedView<ImageView>(ViewIds.depIconNFC).hide()
            getCachedView<ImageView>(ViewIds.destIconNFC).hide()
        }
        getCachedView<LinearLayout>(ViewIds.layoutTime).hide()
        getCachedView<LinearLayout>(ViewIds.layoutTrainNumber).hide()
        getCachedView<TextView>(ViewIds.ticket_train_category).show()
    }

    @SuppressLint("DefaultLocale")
    fun setTravelData(data: ShowTicketData, status: Int, withNFC: Boolean) {
        // Falls back to the current time when the ticket has no date
        val date = data.date ?: LocalDateTime.now()
        val dateUi = formatWithPattern(date, "d MMMM, E")
        getCachedView<TextView>(ViewIds.date).setBoldSpan(
            dateUi, 0, dateUi.length - 3,
            fontResId = R.font.roboto_bold
        )
        val depStation = getCachedView<TextView>(ViewIds.depStation)
        depStation.text = data.departureStation
        val destStation = getCachedView<TextView>(ViewIds.destStation)
        destStation.text = data.destinationStation
        depStation.setTypeface(null, Typeface.BOLD)
        destStation.setTypeface(null, Typeface.BOLD)
        getCachedView<TextView>(ViewIds.ticketTypeName).text = data.ticketTypeName
        getCachedView<TextView>(ViewIds.ticketNumber).text = getFormattedString(R.string.detailTicketPD, data.ticketNumber)
        // Lowercases the tariff name, then title-cases its first character. For example, "EXPRESS"
        // becomes "Express". The emptiness check protects replaceFirstChar.
        var tariffName = data.tariffName.lowercase(Locale.getDefault())
        if (tariffName.isNotEmpty()) {
            tariffName = tariffName.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
        getCachedView<TextView>(ViewIds.ticket_train_category).text = tariffName
        // Any trip type other than ONE_WAY gets the second segment text. Status 1 or 2 then shows
        // the matching activated label, and other statuses leave that label untouched.
        if (data.tripType == TripType.ONE_WAY) {
            getCachedView<TextView>(ViewIds.tripSegment).setText(R.string.buyTicketSegment0)
        } else {
            getCachedView<TextView>(ViewIds.tripSegment).setText(R.string.buyTicketSegment1)

            if (status == 1) {
                with(getCachedView<TextView>(ViewIds.ticket_activated_status)) {
                    show()
                    text = getString(R.string.activated_to)
                }
            }

            if (status == 2) {
                with(getCachedView<TextView>(ViewIds.ticket_activated_status)) {
                    show()
                    text = getString(R.string.activated_back)
                }
            }
        }
        getCachedView<TextView>(ViewIds.tripSegment).setBackgroundResource(R.drawable.bg_item_travel_yellow_dice_rounded)

        if (withNFC) {
            if (data.fromStationHasWicketNFC) {
                getCachedView<ImageView>(ViewIds.depIconNFC).show()
            }
            if (data.toStationHasWicketNFC) {
                getCachedView<ImageView>(ViewIds.destIconNFC).show()
            }
        } else {
            getCachedView<ImageView>(ViewIds.depIconNFC).hide()
            getCachedView<ImageView>(ViewIds.destIconNFC).hide()
        }
        // Switches the layout to the travel-ticket arrangement: the ticket type and tariff rows
        // are shown, and the time, train number and cost rows are hidden.
        getCachedView<LinearLayout>(ViewIds.layoutTicketType).show()
        getCachedView<LinearLayout>(ViewIds.layoutTime).hide()
        getCachedView<LinearLayout>(ViewIds.layoutTrainNumber).hide()
        getCachedView<LinearLayout>(ViewIds.layoutCost).hide()
        getCachedView<LinearLayout>(ViewIds.layoutTariffType).show()
        getCachedView<TextView>(ViewIds.ticket_train_category).show()
    }

    /**
     * Sets the cost to a zero price for the benefit check. The helper cost is filled and shown
     * only when withNFC is true.
     */
    fun setBenefitModeForCheckData(withNFC: Boolean) {
        getCachedView<TextView>(ViewIds.costTitle).text = getString(R.string.benefitscal)
        getCachedView<TextView>(ViewIds.cost).text = getFormattedString(
            R.string.travel_list_ticket_price, "0"
        )
        if (withNFC) {
            getCachedView<LinearLayout>(ViewIds.layoutCostForHelper).show()
            getCachedView<TextView>(ViewIds.costForHelper).text =
                getFormattedString(R.string.travel_list_ticket_price, "0")
        }
    }

    fun setTicketInfo(data: ExpressBookingData) {
        val context = context
        // The remaining travel time is formatted through ResourceProvider and lowercased before it
        // is shown between the departure and arrival times.
        val diffMinutes = formatLeftTime(
            ResourceProvider(context),
            data.diffMinutes
        )
            .lowercase(Locale.getDefault())
        with(getCachedView<TextView>(ViewIds.date)) {
            // data.date arrives already formatted, and the same three-character tail is left
            // unbolded.
            setBoldSpan(
                data.date, 0, data.date.length - 3,
                fontResId = R.font.roboto_bold
            )
        }
        getCachedView<TextView>(ViewIds.depTime).text = data.departureTime
        getCachedView<TextView>(ViewIds.travelTime).text = diffMinutes
        getCachedView<TextView>(ViewIds.arrivalTime).text = data.arrivalTime
        getCachedView<TextView>(ViewIds.depStation).text = data.depStation
        getCachedView<TextView>(ViewIds.destStation).text = data.destStation
        getCachedView<TextView>(ViewIds.cost).text = context.getString(
            R.string.thanks_ticket_price,
            data.price
        )
        getCachedView<ImageView>(ViewIds.classTypeIcon)
            .setImageResource(data.classType.classImageResId)
        // The places string built by formatPlaces feeds the bold-range arithmetic in
        // PlacesInfoTextView.
        getCachedView<PlacesInfoTextView>(ViewIds.placesInfo).setPlacesInfo(
            data.trainNumber, data.carNumber.toString(), formatPlaces(data.chosenPlaces)
        )
    }

    companion object
}
