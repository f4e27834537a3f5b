/*
 * Defines the Moxy view contract for the booking flow; updateMenu is skipped rather than queued or
 * replayed while no view is attached.
 */
package app.express

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import rail.ticket.BookingStep

@StateStrategyType(AddToEndSingleStrategy::class)
interface ExpressView : BaseMvpView {

    @StateStrategyType(SkipStrategy::class)
    fun updateMenu(menuItem: BookingStep, withPassengers: Boolean, whiteToolbar: Boolean)
}
