/*
 * SkipStrategy means view commands are not replayed to a reattached view, while showPassengerType
 * keeps its latest call and replays it.
 */
package app.sydelio

import app.express2.ExpressPersonalData
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import rail.ticket.PassengerType

@StateStrategyType(SkipStrategy::class)
interface PassengersView : BaseMvpView {

    fun showPassengers(passengers: List<ExpressPersonalData>, isPassengersOptional: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPassengerType(passengerType: PassengerType)
}
