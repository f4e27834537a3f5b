/*
 * View contract for the booking check screen. By default each command keeps only its latest call
 * for replay. Both commands below skip replay instead.
 */
package app.checkbooking

import app.express2.ExpressBookingData
import app.express2.ExpressPersonalData
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ExpressCheckBookingView : BaseMvpView {
    /**
     * SkipStrategy means these calls are not replayed when the view is attached again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showPassengers(passengers: List<ExpressPersonalData?>);
    @StateStrategyType(SkipStrategy::class)
    fun showTicketInfo(data: ExpressBookingData);
}
