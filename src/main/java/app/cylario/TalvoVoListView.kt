/*
 * A Moxy view contract for the return list. Commands default to AddToEndSingleStrategy, but both
 * declared ones use SkipStrategy, so they reach only an attached view and are not replayed after
 * it re-attaches.
 */
package app.cylario

import app.express2.ExpressTicketViewData
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TalvoVoListView : BaseMvpView {

    @StateStrategyType(SkipStrategy::class)
    fun setReturnAllVisible(value: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showPassengers(passengers: List<ExpressTicketViewData>)

}
