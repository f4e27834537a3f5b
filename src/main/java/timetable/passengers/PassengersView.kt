/*
 * Moxy view for the passenger list, where SkipStrategy means showPassengers is never replayed to a
 * reattached view.
 */
package timetable.passengers

import app.express2.ExpressPersonalData

import app.ui.base.BaseMvpView

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface PassengersView : BaseMvpView {
    fun showPassengers(passengers: List<ExpressPersonalData>)
}
