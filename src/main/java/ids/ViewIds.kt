/*
 * Collects ids from the app's R.id class in one Kotlin object so that other code can use them
 * under the names given here. Each entry is a @JvmField, which exposes it to Java as a static
 * field, so Java callers read ViewIds.cost rather than calling a getter. The values are read when
 * the object is first loaded.
 */
package ids

import io.welleria.android.timetable.R

/**
 * View ids looked up by code that imports this holder.
 */
object ViewIds {
    /**
     * The first three names are upper case, and most of the others copy the id's own spelling,
     * including snake_case ones such as ticket_activated_status.
     */
    @JvmField val SETTINGS_TOOLBAR = R.id.settings_toolbar
    @JvmField val SETTINGS_START = R.id.settings_start
    @JvmField val SETTINGS_PUSH = R.id.settings_push
    @JvmField val activateByNFC = R.id.activateByNFC
    @JvmField val activateByQR = R.id.activateByQR
    @JvmField val activateByQRButton = R.id.activateByQRButton
    @JvmField val activateManually = R.id.activateManually
    @JvmField val arrivalTime = R.id.arrivalTime
    @JvmField val classTypeIcon = R.id.classTypeIcon
    @JvmField val cost = R.id.cost
    @JvmField val costForHelper = R.id.costForHelper
    @JvmField val costTitle = R.id.costTitle
    @JvmField val date = R.id.date
    @JvmField val depIconNFC = R.id.depIconNFC
    @JvmField val depStation = R.id.depStation
    @JvmField val depTime = R.id.depTime
    @JvmField val destIconNFC = R.id.destIconNFC
    @JvmField val destStation = R.id.destStation
    @JvmField val helperImage = R.id.helperImage
    @JvmField val helperSubtitle = R.id.helperSubtitle
    @JvmField val helperTitle = R.id.helperTitle
    @JvmField val layoutCost = R.id.layoutCost
    @JvmField val layoutCostForHelper = R.id.layoutCostForHelper
    @JvmField val layoutTariffType = R.id.layoutTariffType
    @JvmField val layoutTicketType = R.id.layoutTicketType
    @JvmField val layoutTime = R.id.layoutTime
    @JvmField val layoutTrainNumber = R.id.layoutTrainNumber
    @JvmField val layoutZalroRix = R.id.layoutZalroRix
    @JvmField val placesInfo = R.id.placesInfo
    @JvmField val ticketNumber = R.id.ticketNumber
    @JvmField val ticketTypeName = R.id.ticketTypeName
    @JvmField val ticket_activated_status = R.id.ticket_activated_status
    @JvmField val ticket_train_category = R.id.ticket_train_category
    @JvmField val tipIcon = R.id.tipIcon
    @JvmField val tipSubtitle = R.id.tipSubtitle
    @JvmField val tipTitle = R.id.tipTitle
    @JvmField val travelTime = R.id.travelTime
    @JvmField val tripSegment = R.id.tripSegment
    // Ids of fragment_benefits_list as app.benefits.BenefitsListFragment names them.
    @JvmField val toolbar = R.id.toolbar
    @JvmField val benefitsListCheck = R.id.benefitsListCheck
    @JvmField val benefitSuccessLayout = R.id.benefitSuccessLayout
    @JvmField val benefitFailedLayout = R.id.benefitFailedLayout
    @JvmField val continueLayout = R.id.continueLayout
    /**
     * From here on the field name differs from the id it holds: list holds list_benefits, cancel
     * holds price_button, back holds later_button and next holds back_home_button. Searching for
     * the layout id's own name will not find these fields.
     */
    @JvmField val list = R.id.list_benefits
    @JvmField val cancel = R.id.price_button
    @JvmField val back = R.id.later_button
    @JvmField val next = R.id.back_home_button
}
