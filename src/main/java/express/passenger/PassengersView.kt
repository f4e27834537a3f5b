/*
 * Declares the commands the passenger presenter sends to its screen. With `SkipStrategy`, each
 * command reaches only a currently attached view and is never replayed after recreation.
 */
package express.passenger

import app.express2.ExpressPersonalData
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface PassengersView : BaseMvpView {
    fun showPassengers(passengers: MutableList<ExpressPersonalData>, index: Int, childAllowed: Boolean)

    fun setAddChildVisible(visible: Boolean)
}
