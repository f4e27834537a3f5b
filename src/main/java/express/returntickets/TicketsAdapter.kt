/*
 * Shows a list of tickets as RecyclerView rows and picks one of six row kinds for each position.
 * setTickets stores a mutable copy of the list. getItemCount and getItemViewType derive the rows
 * from it: a single empty-message row for an empty list, an optional loader row after the last
 * item, and otherwise a kind chosen by the item's class. onBindViewHolder hands TicketRecord items
 * to one of three holders that share the BaseTicketViewHolder helpers and the item_ticket layout.
 * Those holders read the adapter's nfcEnabled and priceFormat when a row is bound, and read
 * actionsListener when a row is tapped.
 */
package express.returntickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.share.formatDateTime
import app.share.formatLeftTime
import app.share.PriceFormatter
import app.share.ResourceProvider
import org.threeten.bp.LocalDateTime
import views.ViewUtils
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.presentation.custom.PlacesInfoTextView
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import app.order.model.OrderStatus2
import app.order.model.TicketsTab
import app.schedule.ExpressPopup
import rail.ticket.ExpressClass
import rail.ticket.PassengerType
import io.welleria.android.timetable.R.id as ViewIds
import app.model2.DefaultSearchParams
import app.model2.EmptyMessageView
import app.model2.OneWaySearchParams
import app.model2.Ticket2
import app.model2.TicketRecord

/**
 * ticketType only affects the wording of the empty-list row. Every other row looks the same
 * whatever tab the adapter serves.
 */
class TicketsAdapter(private val ticketType: TicketsTab) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setTickets runs, and while it is null getItemCount reports zero rows. It is
     * a mutable copy, so removeTicket can shrink it without touching the caller's list.
     */
    private var tickets: MutableList<Ticket2>? = null
    /**
     * When true, one extra row is counted after the last item and rendered as the page loader. It
     * is ignored while the list is empty.
     */
    private var showLoader = false
    private var actionsListener: TicketActionsListener? = null
    /**
     * Read by bindNfcIcons at bind time only, and the setter does not notify the adapter. A change
     * therefore shows on rows bound after it, not on rows already on screen.
     */
    private var nfcEnabled = false
    /**
     * One shared formatter used by every holder's bindPrice.
     */
    private val priceFormat: DecimalFormat = PriceFormatter.formatter

    /**
     * The position is used directly as a list index, so a position past the last item is not
     * mapped to anything here.
     */
    fun getTicket(position: Int): Ticket2? {
        return tickets?.get(position)
    }

    fun removeTicket(position: Int) {
        tickets?.removeAt(position)
        // When the last item goes, getItemCount still returns 1 because the empty-message row
        // takes its place. A plain notifyItemRemoved would tell RecyclerView the count dropped to
        // zero, so a full refresh is used instead. For example, removing position 0 from a
        // one-item list leaves one row of type TYPE_EMPTY.
        if (tickets?.isEmpty() == true) notifyDataSetChanged() else notifyItemRemoved(position)
    }

    fun setShowLoader(show: Boolean) {
        showLoader = show
        // Toggling the loader changes the row count by one, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun setActionsListener(ticketsActions: TicketActionsListener) {
        actionsListener = ticketsActions
    }

    fun setNfcEnabled(enabled: Boolean) {
        nfcEnabled = enabled
    }

    fun setTickets(tickets: List<Ticket2>) {
        // toMutableList makes a new list, so later changes to the argument do not reach the
        // adapter.
        this.tickets = tickets.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Example: three tickets with the loader on give four rows, and the loader sits at position 3.
     * Three tickets with the loader off give three rows, an empty list gives one, and a null list
     * gives none.
     */
    override fun getItemCount(): Int {
        tickets?.let {
            return when {
                it.isEmpty() -> 1
                showLoader -> it.size + 1
                else -> it.size
            }
        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        // This check comes first, so an empty list always yields the empty row even while
        // showLoader is true.
        if (tickets?.isEmpty() == true) return TYPE_EMPTY
        // Only the final row is the loader. Every earlier position maps to a list item.
        if (showLoader && position == itemCount - 1) return TYPE_PROGRESS

        // The kind comes from the item's runtime class. Any Ticket2 that is not one of the three
        // named classes gets a status row.
        return when (tickets?.get(position)) {
            is EmptyMessageView -> TYPE_SEPARATOR
            is DefaultSearchParams -> TYPE_TICKET
            is OneWaySearchParams -> TYPE_INACTIVE_TICKET
            else -> TYPE_STATUS_TICKET
        }
    }

    /**
     * Ticket, inactive and status rows cast the item to TicketRecord, so items mapped to those
     * types must be TicketRecord instances. Separator and loader rows bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each ticket kind casts its holder to the class that onCreateViewHolder built for that
        // same view type. The two switches must therefore stay in step.
        when (getItemViewType(position)) {
            TYPE_TICKET -> tickets?.let {
                (holder as TicketViewHolder).bindTicket(it[position] as TicketRecord)
            }
            TYPE_INACTIVE_TICKET -> tickets?.let {
                (holder as InactiveTicketViewHolder).bindTicket(it[position] as TicketRecord)
            }
            TYPE_STATUS_TICKET -> tickets?.let {
                (holder as StatusTicketViewHolder).bindTicket(it[position] as TicketRecord)
            }
            TYPE_EMPTY -> {
                val emptyView = (holder as EmptyViewHolder).itemView
                // The OTHER tab gets the expired-tickets wording, and every other tab gets the
                // general not-found text.
                val text = if (ticketType == TicketsTab.OTHER)
                    R.string.list_ticket_not_found_expired
                else
                    R.string.list_ticket_not_found
                emptyView.findViewById<TextView>(ViewIds.tv_empty_message)
                    .setText(text)
            }
        }
    }

    /**
     * The three ticket holders inflate the same item_ticket layout. Each bindTicket therefore sets
     * or hides the views it depends on. Any unknown view type falls through to a status holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TICKET ->
                TicketViewHolder(inflater.inflate(R.layout.item_ticket, parent, false))
            TYPE_INACTIVE_TICKET ->
                InactiveTicketViewHolder(inflater.inflate(R.layout.item_ticket, parent, false))
            TYPE_SEPARATOR ->
                SeparatorViewHolder(inflater.inflate(R.layout.item_ticekt_separator, parent, false))
            TYPE_PROGRESS ->
                LoaderViewHolder(inflater.inflate(R.layout.item_page_loader, parent, false))
            TYPE_EMPTY ->
                EmptyViewHolder(inflater.inflate(R.layout.item_empty_ticket, parent, false))
            else ->
                StatusTicketViewHolder(inflater.inflate(R.layout.item_ticket, parent, false))
        }
    }

    /**
     * Implemented by the screen that sets it via setActionsListener. Both callbacks receive the
     * TicketRecord captured when the row was bound.
     */
    interface TicketActionsListener {
        fun onRepeatTripClick(item: TicketRecord)
        fun onDetailsClick(item: TicketRecord)
    }

    private class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Inactive rows show the order as awaiting payment, with the text parts drawn at half opacity
     * and the price block blanked out. RecyclerView reuses holders only within their own view
     * type, so the faded alpha set here never carries over to other row kinds.
     */
    private inner class InactiveTicketViewHolder(itemView: View) :
        BaseTicketViewHolder(itemView) {
        /**
         * Null type, date or orderDate leave the matching views as they are.
         */
        fun bindTicket(ticket: TicketRecord) {
            (ticket.type)?.let { bindFadedTripType(it) }
            (ticket.date)?.let { showCreatedDate(it) }
            bindFadedStations(ticket.fromStationName, ticket.toStationName)
            (ticket.orderDate)?.let {
                bindFadedOrderDate(it)
            }
            // Made invisible rather than hidden, so the row keeps its size. The tap listener is
            // removed so the empty area does nothing.
            ViewUtils.invisible(itemView.findViewById<LinearLayout>(ViewIds.v_cost_container))

            itemView.findViewById<LinearLayout>(ViewIds.v_cost_container).setOnClickListener(null)

            // The status title and red color are fixed for every inactive row, whatever the
            // ticket's own paymentStatus is.
            bindStatus(R.string.status_already_payment_title, ticket.orderId, R.color.dark_red)

            // The bottom panel only holds the train category here, so it is shown exactly when the
            // category was bound.
            val trainCategoryBound = bindFadedTrainCategory(ticket)
            ViewUtils.setVisible(itemView.findViewById<LinearLayout>(ViewIds.v_bottom_panel),
                trainCategoryBound
            )
        }
        private fun bindFadedTrainCategory(ticket: TicketRecord):Boolean {
            itemView.findViewById<TextView>(ViewIds.tv_train_category).alpha = 0.5f
            return bindTrainCategory(ticket)
        }
        private fun bindFadedTripType(tripType: String) {
            bindTripType(tripType)
            itemView.findViewById<TextView>(ViewIds.tv_trip_type).alpha = 0.5f
        }
        private fun bindFadedOrderDate(orderDate: LocalDateTime) {
            bindOrderDate(orderDate)
            itemView.findViewById<TextView>(ViewIds.tv_ticket_time).alpha = 0.5f
        }
        private fun showCreatedDate(ticketCreatedDate: LocalDateTime) {
            bindCreatedDate(ticketCreatedDate)
        }
        private fun bindFadedStations(departure: String?, arrival: String?)  {
            bindStations(departure, arrival)
            itemView.findViewById<TextView>(ViewIds.tv_stations).alpha = 0.5f
        }
    }

    /**
     * Status rows label the order with its payment status and show the PD number, price, NFC icons
     * and benefit labels. They also optionally show the time-left block for the "SevenThous"
     * vendorType.
     */
    private inner class StatusTicketViewHolder(itemView: View) :
        BaseTicketViewHolder(itemView) {
        /**
         * A null paymentStatus skips bindStatus, so the status view keeps its current visibility.
         */
        fun bindTicket(ticket: TicketRecord) {
            ticket.paymentStatus?.let {
                bindStatus(it,ticket.orderId)
            }
            (ticket.type)?.let { bindGrayTripType(it) }
            (ticket.date)?.let { showCreatedDate(it) }
            (ticket.orderDate)?.let { bindOrderDate(it) }
            (ticket.price)?.let { bindPrice(it) }
            // Station names are always written, including null, so a reused row never shows
            // another ticket's stations.
            bindStations(ticket.fromStationName, ticket.toStationName)
            bindNfcIcons(ticket)
            bindBenefit(ticket)
            // The bottom panel is shown if either piece was bound. For example, a ticket with a
            // ticketNumber but no express category still shows the panel with only the PD number.
            val pdNumberBound = bindPdNumber(ticket)
            val bindTrainCategory = bindTrainCategory(ticket)

            ViewUtils.setVisible(
                itemView.findViewById<LinearLayout>(ViewIds.v_bottom_panel),
                pdNumberBound || bindTrainCategory
            )

            // Only the listener is attached here. This holder does not change the visibility of
            // the repeat-trip block.
            bindRepeatTrip(ticket)

            // Hidden by default; only the vendorType match below shows it again. This way a
            // recycled row never keeps the time-left block.
            ViewUtils.hide(itemView.findViewById<LinearLayout>(ViewIds.timeLayout))

            // Any earlier details listener is dropped before the new one for this ticket is
            // attached.
            clearDetailsClick()
            bindDetailsClick(ticket)

            // Only this vendorType fills the time-left block. durationMinutes is formatted and
            // lower-cased in the default locale, and the departure and arrival times go into the
            // two text views inside the block.
            if (ticket.vendorType == "SevenThous"){
                ViewUtils.show(itemView.findViewById<LinearLayout>(ViewIds.timeLayout))
                itemView.findViewById<TextView>(ViewIds.tv_time_left)
                    .setText(formatLeftTime(ResourceProvider(itemView.context), ticket.durationMinutes)
                        .lowercase(Locale.getDefault()))
                itemView.findViewById<TextView>(ViewIds.tv_status_text).setText(ticket.departureTime)
                itemView.findViewById<TextView>(ViewIds.tv_barcode_text).setText(ticket.arrivalTime)
            }

        }

        /**
         * Maps an OrderStatus2 value to its title string. It returns -1 for anything unmapped, and
         * bindStatus reads -1 as "hide the status line". For example, the EXPIRED value yields
         * status_expired_title.
         */
        private fun statusTitle(status: String): Int {
            return if (status == OrderStatus2.DRAFT.value) R.string.status_draft_title
            else if (status == OrderStatus2.PENDING_PAYMENT.value) R.string.status_already_payment_title
            else if (status == OrderStatus2.CANCELED.value) R.string.status_canceled_title
            else if (status == OrderStatus2.EXPIRED.value) R.string.status_expired_title
            else if (status == OrderStatus2.CANCELED_REFUND.value) R.string.status_canceled_refund_title
            else if (status == OrderStatus2.WAIT_PAYMENT.value) R.string.status_wait_payment_title
            else -1
        }

        /**
         * Status rows never show the cost container. The result tells the caller whether the PD
         * number line was filled, and that decides the bottom panel's visibility.
         */
        private fun bindPdNumber(ticket: TicketRecord): Boolean {
            ViewUtils.hide(itemView.findViewById<LinearLayout>(ViewIds.v_cost_container))
            return when(ticket.ticketNumber) {
                null -> {
                    ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.pd_number))
                    false
                }
                else -> {
                    ViewUtils.show(itemView.findViewById<TextView>(ViewIds.pd_number))
                    // ticketNumber is turned into text and placed into the detailTicketPD pattern.
                    itemView.findViewById<TextView>(ViewIds.pd_number).text = itemView.context.getString(R.string.detailTicketPD, ticket.ticketNumber.toString())
                    true                }
            }
        }
        /**
         * Status rows use the gray trip-type background. Ticket rows use the yellow one.
         */
        private fun bindGrayTripType(tripType: String) {
            bindTripType(tripType)
            itemView.findViewById<TextView>(ViewIds.tv_trip_type).setBackgroundResource(R.drawable.bg_item_travel_gray_dice_rounded)
        }
        private fun showCreatedDate(ticketCreatedDate: LocalDateTime) {
            bindCreatedDate(ticketCreatedDate)
        }
        /**
         * Only CANCELED_REFUND is drawn in dark red. Every other mapped status uses primary_dark,
         * and an unmapped status hides the line.
         */
        private fun bindStatus(status: String, orderId: Long) {
            statusTitle(status).let { statusTitle ->
                if (statusTitle != -1)
                    if (OrderStatus2.CANCELED_REFUND.value == status)
                        bindStatus(statusTitle, orderId, R.color.dark_red)
                    else
                        bindStatus(statusTitle,orderId,R.color.primary_dark)
                else
                    ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.tv_ticket_status))
            }
        }
    }

    /**
     * Active ticket rows show the price, stations, NFC icons, benefit labels and an activation
     * icon. They also optionally show the time-left and train-number blocks for the "SevenThous"
     * vendorType.
     */
    private inner class TicketViewHolder(itemView: View) :
        BaseTicketViewHolder(itemView) {
        /**
         * Captured once from the freshly inflated layout. A row that was switched to the clock
         * icon can then be put back to the layout's original icon on its next bind.
         */
        private val defaultActivatedIcon =
            itemView.findViewById<ImageView>(ViewIds.ticket_activated).drawable

        fun bindTicket(ticket: TicketRecord) {
            // Bound first, so a tap on the details area reports this row's ticket even though
            // nothing clears the listener here.
            bindDetailsClick(ticket)
            (ticket.type)?.let { bindYellowTripType(it) }
            (ticket.date)?.let { showCreatedDate(it) }
            (ticket.price)?.let {
                bindPrice(it)
            }
            bindStations(ticket.fromStationName, ticket.toStationName)
            bindNfcIcons(ticket)

            bindBenefit(ticket)

            // Status line and order time are not part of active ticket rows. They are hidden
            // because the layout is shared with the status kind.
            ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.tv_ticket_status))
            ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.tv_ticket_time))
            ViewUtils.invisible(itemView.findViewById<LinearLayout>(ViewIds.v_cost_container))
            itemView.findViewById<LinearLayout>(ViewIds.v_cost_container).setOnClickListener(null)

            val trainCategoryBound = bindTrainCategory(ticket)
            ViewUtils.setVisible(itemView.findViewById<LinearLayout>(ViewIds.v_bottom_panel),
                trainCategoryBound
            )

            // Each bind first restores the default icon and hides the activated caption. After
            // that, only a matching ticket switches them.
            ViewUtils.show(itemView.findViewById<ImageView>(ViewIds.ticket_activated))
            itemView.findViewById<ImageView>(ViewIds.ticket_activated)
                .setImageDrawable(defaultActivatedIcon)
            ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.ticket_activated_status))

            // The row switches to the crossed-clock icon and the activated caption only for a paid
            // ticket that is activated or has non-empty qrForwardData. For example, a paid ticket
            // with activated false and an empty qrForwardData keeps the default icon.
            if (ticket.isAlreadyPayment()
                && (ticket.activated || !ticket.qrForwardData.isNullOrEmpty())) {
                ViewUtils.show(itemView.findViewById<TextView>(ViewIds.ticket_activated_status))

                itemView.findViewById<TextView>(ViewIds.ticket_activated_status).setText(R.string.ticket_activated_title)
                itemView.findViewById<ImageView>(ViewIds.ticket_activated)
                    .setImageDrawable(ContextCompat.getDrawable(itemView.context,
                        R.drawable.ic_notification_clock_crossed_gray))
            }

            // All optional blocks start hidden, and the vendorType branch below shows again the
            // ones it fills.
            ViewUtils.hide(itemView.findViewById<LinearLayout>(ViewIds.repeat_trip_layout))
            ViewUtils.hide(itemView.findViewById<LinearLayout>(ViewIds.timeLayout))
            ViewUtils.hide(itemView.findViewById<LinearLayout>(ViewIds.trainNumberLayout))

            // The same time-left filling as in status rows, plus the train-number block with the
            // class icon and places info.
            if (ticket.vendorType == "SevenThous"){
                ViewUtils.show(itemView.findViewById<LinearLayout>(ViewIds.timeLayout))
                itemView.findViewById<TextView>(ViewIds.tv_time_left)
                    .setText(formatLeftTime(ResourceProvider(itemView.context), ticket.durationMinutes)
                        .lowercase(Locale.getDefault()))
                itemView.findViewById<TextView>(ViewIds.tv_status_text).setText(ticket.departureTime)
                itemView.findViewById<TextView>(ViewIds.tv_barcode_text).setText(ticket.arrivalTime)
                ViewUtils.show(itemView.findViewById<LinearLayout>(ViewIds.trainNumberLayout))

                // A null serviceClass is looked up as an empty service name rather than skipped.
                val ticketClass = ExpressClass.findByServiceName(ticket.serviceClass ?: "")
                val imageView = itemView.findViewById<ImageView>(ViewIds.iv_class_icon)
                imageView.setImageResource(ticketClass.classImageResId)
                val textView = itemView.findViewById<PlacesInfoTextView>(ViewIds.places_info)
                // trainNumber and carNumber are passed as their toString forms, and null places
                // becomes an empty string.
                textView.setPlacesInfo(ticket.trainNumber.toString(), ticket.carNumber.toString(), ticket.places ?: "")
            }
        }
        private fun bindYellowTripType(tripType: String) {
            bindTripType(tripType)
            itemView.findViewById<TextView>(ViewIds.tv_trip_type).setBackgroundResource(R.drawable.bg_item_travel_yellow_dice_rounded)
        }
        private fun showCreatedDate(ticketCreatedDate: LocalDateTime) {
            bindCreatedDate(ticketCreatedDate)
        }
    }

    /**
     * It is an inner class, so every helper can read the adapter's priceFormat, nfcEnabled and
     * actionsListener. Each helper writes to views of the shared item_ticket layout.
     */
    abstract inner class BaseTicketViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindTripType(tripType: String) {
            // Only an exact match with TripType.ONE_WAY.code counts as one-way. Any other code,
            // including an unknown one, is shown as two-way.
            val isOneWay = TripType.ONE_WAY.code == tripType
            // The text is lower-cased and then its first letter is title-cased in the default
            // locale, so a resource such as "ONE WAY" is shown as "One way".
            itemView.findViewById<TextView>(ViewIds.tv_trip_type).text =
                itemView.context.getString(if (isOneWay) R.string.one_way else R.string.two_way)
                    .lowercase(Locale.getDefault())
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

        fun bindStations(departure: String?, arrival: String?) {
            itemView.findViewById<TextView>(ViewIds.tv_departure).text = departure
            itemView.findViewById<TextView>(ViewIds.tv_destination).text = arrival
        }

        fun bindCreatedDate(ticketCreatedDate: LocalDateTime) {
            // The view is shown before formatting. If formatDateTime returns null, the view stays
            // visible with its previous text.
            ViewUtils.show(itemView.findViewById<TextView>(ViewIds.tv_ticket_date))
            // For a result such as "5 March, Tue", the final "Tue" keeps the normal font and
            // everything before it is bold.
            formatDateTime(ticketCreatedDate, "d MMMM, E")?.let {
                // the date part is set in bold, the last three characters are left as they are
                ViewUtils.styledText(
                    itemView.findViewById<TextView>(ViewIds.tv_ticket_date),
                    it,
                    0,
                    it.length - 3,
                    font = R.font.roboto_bold
                )
            }
        }

        fun bindOrderDate(orderDate: LocalDateTime) {
            // The purchase date pattern comes from resources, so its layout can differ by locale.
            ViewUtils.show(itemView.findViewById<TextView>(ViewIds.tv_ticket_time))
            itemView.findViewById<TextView>(ViewIds.tv_ticket_time).text =
                formatDateTime(
                    orderDate,
                    itemView.context.getString(R.string.ticket_purchase_date_pattern)
                )
        }

        fun bindPrice(price: BigDecimal) {
            // The amount is formatted by the shared priceFormat and then placed into the
            // thanks_ticket_price string.
            itemView.findViewById<TextView>(ViewIds.tv_price).text =
                itemView.context.getString(R.string.thanks_ticket_price, priceFormat.format(price))
        }

        /**
         * The status line passes orderId as plain digits, together with the title text, into
         * ticket_format.
         */
        fun bindStatus(titleRes: Int, orderId: Long, colorRes: Int) {
            // The view is shown and recolored on every call, because a reused row may have been
            // hidden or drawn in another color before.
            val context = itemView.context
            ViewUtils.show(itemView.findViewById<TextView>(ViewIds.tv_ticket_status))
            itemView.findViewById<TextView>(ViewIds.tv_ticket_status)
                .setTextColor(ContextCompat.getColor(context, colorRes))
            itemView.findViewById<TextView>(ViewIds.tv_ticket_status).text =
                context.getString(
                    R.string.ticket_format,
                    orderId.toString(),
                    context.getString(titleRes)
                )
        }

        /**
         * The lambda reads actionsListener at tap time, so a listener set after binding is still
         * reached. While it is null, taps do nothing.
         */
        fun bindDetailsClick(ticket: TicketRecord) {
            itemView.findViewById<LinearLayout>(ViewIds.details_layout).setOnClickListener {
                actionsListener?.onDetailsClick(ticket)
            }
        }

        /**
         * Returns true only for the express category, and callers use the result to decide the
         * bottom panel's visibility.
         */
        fun bindTrainCategory(ticket: TicketRecord) : Boolean {
            val resources = itemView.resources
            // A null categoryId becomes Long.MAX_VALUE, so it falls into the else branch unless
            // the express id has that same value.
            val tripId = ticket.categoryId ?: Long.MAX_VALUE
            // Shown first because the else branch leaves the view invisible, and a reused row must
            // be able to show it again.
            ViewUtils.show(itemView.findViewById<TextView>(ViewIds.tv_train_category))
            return when (tripId) {
                TrainCategoryType.EXPRESS.id.toLong() -> {
                    itemView.findViewById<TextView>(ViewIds.tv_train_category).setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.primary)
                    )
                    itemView.findViewById<TextView>(ViewIds.tv_train_category).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_travel_item_express, 0, 0, 0
                    )
                    itemView.findViewById<TextView>(ViewIds.tv_train_category).text =
                        resources.getString(R.string.buyTicketTrainCategoryExpress)
                    true
                }
                else -> {
                    // Icon and text are cleared, and the view is made invisible rather than gone,
                    // so it keeps its space in the panel.
                    itemView.findViewById<TextView>(ViewIds.tv_train_category).setCompoundDrawables(null, null, null, null)
                    itemView.findViewById<TextView>(ViewIds.tv_train_category).text = ""
                    ViewUtils.invisible(itemView.findViewById<TextView>(ViewIds.tv_train_category))
                    false
                }
            }
        }

        /**
         * The helper label text is reset on each bind because the "SevenThous" case overwrites it.
         * A passenger type outside the three checked below keeps whatever label visibility the
         * view already had.
         */
        fun bindBenefit(ticket: TicketRecord) {
            val passengerType = PassengerType.findByTypeName(ticket.passengerTypeLabel)
            itemView.findViewById<TextView>(ViewIds.helper_label).text = itemView.context.getString(R.string.benefitscal_helper)
            if (passengerType == PassengerType.BENEFICIARY){
                ViewUtils.show(itemView.findViewById<TextView>(ViewIds.benefit_label))
                ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.helper_label))
            }
            if (passengerType == PassengerType.BENEFICIARY_HELPER){
                ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.benefit_label))
                ViewUtils.show(itemView.findViewById<TextView>(ViewIds.helper_label))
            }
            if (passengerType == PassengerType.STANDARD){
                ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.benefit_label))
                ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.helper_label))
            }
            // This block runs after the per-type blocks, so it overrides them. For a "SevenThous"
            // beneficiary helper, both labels end up visible and the helper label shows the
            // summary text.
            if (ticket.vendorType == "SevenThous" && passengerType == PassengerType.BENEFICIARY_HELPER){
                itemView.findViewById<TextView>(ViewIds.helper_label).text = itemView.context.getString(R.string.benefitscal_helper_summary)
                ViewUtils.show(itemView.findViewById<TextView>(ViewIds.benefit_label))
                ViewUtils.show(itemView.findViewById<TextView>(ViewIds.helper_label))
            }
        }

        fun bindNfcIcons(ticket: TicketRecord) {
            // The departure icon follows checkedIn and the destination icon follows
            // refundable. Each tap creates a new ExpressPopup and passes it the tapped icon.
            if (nfcEnabled) {
                // The departure icon's visibility follows fromStationHasWicketNFC and the
                // destination icon's follows toStationHasWicketNFC, both decided by
                // ViewUtils.setNfcVisible.
                ViewUtils.setNfcVisible(itemView.findViewById<ImageView>(ViewIds.depIconNFC), ticket.fromStationHasWicketNFC)
                ViewUtils.setNfcVisible(itemView.findViewById<ImageView>(ViewIds.destIconNFC), ticket.toStationHasWicketNFC)
                itemView.findViewById<ImageView>(ViewIds.depIconNFC).setOnClickListener {
                    ExpressPopup().show(it)
                }

                itemView.findViewById<ImageView>(ViewIds.destIconNFC).setOnClickListener {
                    ExpressPopup().show(it)
                }
            } else {
                // With NFC off, both icons are hidden. Any listeners from an earlier bind stay
                // attached, but the hidden icons cannot be tapped.
                ViewUtils.hide(itemView.findViewById<ImageView>(ViewIds.depIconNFC))
                ViewUtils.hide(itemView.findViewById<ImageView>(ViewIds.destIconNFC))
            }
        }

        /**
         * The click is forwarded with this ticket, and actionsListener is read at tap time just as
         * in bindDetailsClick.
         */
        fun bindRepeatTrip(ticket: TicketRecord) {
            itemView.findViewById<LinearLayout>(ViewIds.repeat_trip_layout).setOnClickListener {
                actionsListener?.onRepeatTripClick(ticket)
            }
        }
        /**
         * After this, taps on the details area do nothing until bindDetailsClick attaches a new
         * listener.
         */
        fun clearDetailsClick() {
            itemView.findViewById<LinearLayout>(ViewIds.details_layout).setOnClickListener(null)
        }
    }

    private class LoaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * These values are used only as view-type keys. They must stay distinct from each other,
     * because RecyclerView also uses them to keep a separate pool of reusable holders for each
     * kind.
     */
    companion object {
        private const val TYPE_TICKET = 8
        private const val TYPE_PROGRESS = 2
        private const val TYPE_SEPARATOR = 4
        private const val TYPE_INACTIVE_TICKET = 32
        private const val TYPE_STATUS_TICKET = 16
        private const val TYPE_EMPTY = 1
    }
}
