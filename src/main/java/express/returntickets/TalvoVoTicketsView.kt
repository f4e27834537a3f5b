/*
 * Screen contract for a ticket list with progress, empty, refresh and error states; the latest
 * call of each state command is replayed after view recreation.
 */
package express.returntickets

import app.model2.Ticket2
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TalvoVoTicketsView: BaseMvpView {

    fun setProgressVisible(visible: Boolean)

    fun setEmptyVisible(visible: Boolean)

    fun setRefreshing4(visible: Boolean)

    fun showItems(list: List<Ticket2>)

    fun close()

    /**
     * Errors are not stored in the view state, so a message sent while no view is attached is lost
     * and never shown twice.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showError(msgId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun hideError()
}
