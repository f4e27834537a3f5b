/*
 * Exposes a fixed set of view ids from the app's generated R class as static fields, so code that
 * imports this holder can reference them as ViewIds.name. Each value is read once when the object
 * initialises and does not change afterwards. @JvmField makes each one a plain public field for
 * Java callers rather than a getter.
 */
package res

import io.welleria.android.timetable.R

/**
 * View ids looked up by code that imports this holder.
 */
object ViewIds {
    /**
     * Every field name matches its R.id name exactly, so a lookup here reads the same as the
     * layout's own id.
     */
    @JvmField val addPassengerCard = R.id.addPassengerCard
    @JvmField val addPassengerDataCard = R.id.addPassengerDataCard
    @JvmField val addPassengerDataTitle = R.id.addPassengerDataTitle
    @JvmField val arrange = R.id.arrange
    @JvmField val benefit_label = R.id.benefit_label
    @JvmField val bottomLayout = R.id.bottomLayout
    @JvmField val depIconNFC = R.id.depIconNFC
    @JvmField val destIconNFC = R.id.destIconNFC
    @JvmField val details_layout = R.id.details_layout
    @JvmField val helper_label = R.id.helper_label
    @JvmField val iv_class_icon = R.id.iv_class_icon
    @JvmField val passengersRecycler = R.id.passengersRecycler
    @JvmField val passengersTitle = R.id.passengersTitle
    @JvmField val passengers_empty_error = R.id.passengers_empty_error
    @JvmField val pd_number = R.id.pd_number
    @JvmField val places_info = R.id.places_info
    @JvmField val repeat_trip_layout = R.id.repeat_trip_layout
    @JvmField val ticket_activated = R.id.ticket_activated
    @JvmField val ticket_activated_status = R.id.ticket_activated_status
    @JvmField val timeLayout = R.id.timeLayout
    /**
     * This resolves to the same R.id.toolbar as resources.ViewIds.toolbar, so both holders point
     * at one id.
     */
    @JvmField val toolbar = R.id.toolbar
    @JvmField val toolbar_layout = R.id.toolbar_layout
    @JvmField val trainNumberLayout = R.id.trainNumberLayout
    @JvmField val tv_barcode_text = R.id.tv_barcode_text
    @JvmField val tv_departure = R.id.tv_departure
    @JvmField val tv_destination = R.id.tv_destination
    @JvmField val tv_empty_message = R.id.tv_empty_message
    @JvmField val tv_price = R.id.tv_price
    @JvmField val tv_stations = R.id.tv_stations
    @JvmField val tv_status_text = R.id.tv_status_text
    @JvmField val tv_ticket_date = R.id.tv_ticket_date
    @JvmField val tv_ticket_status = R.id.tv_ticket_status
    @JvmField val tv_ticket_time = R.id.tv_ticket_time
    @JvmField val tv_time_left = R.id.tv_time_left
    @JvmField val tv_train_category = R.id.tv_train_category
    @JvmField val tv_trip_type = R.id.tv_trip_type
    @JvmField val v_bottom_panel = R.id.v_bottom_panel
    @JvmField val v_cost_container = R.id.v_cost_container
}
