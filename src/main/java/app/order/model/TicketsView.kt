/*
 * Declares a Moxy view whose commands use AddToEndSingle replay by default.
 */
package app.order.model

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TicketsView : BaseMvpView {
    /**
     * Refresh is not stored in the view state, so it is never replayed when a view reattaches.
     */
    @StateStrategyType(SkipStrategy::class)
    fun refresh()
}
