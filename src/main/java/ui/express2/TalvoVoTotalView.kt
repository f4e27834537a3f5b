package ui.express2

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Return total screen: the refund amount and a progress state while the refund runs. Written
 * from its presenter's calls.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TalvoVoTotalView : BaseMvpView {
    fun showTicketPrice(price: String)

    @StateStrategyType(SkipStrategy::class)
    fun showLoading()
}
