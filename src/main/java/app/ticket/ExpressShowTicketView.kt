/*
 * Declares what the ticket presenter can ask its screen to do. Under SkipStrategy, commands are
 * not replayed to a re-attached view. showTicket keeps only its latest call, and that call is
 * replayed.
 */
package app.ticket

import androidx.annotation.StringRes
import app.express2.ExpressBookingData
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.io.File

@StateStrategyType(SkipStrategy::class)
interface ExpressShowTicketView : BaseMvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTicket(data: ExpressBookingData, isRefunded: Boolean)

    fun showMessageRes(@StringRes messageRes: Int)

    fun showProgress(visible: Boolean)

    fun showReceipt(receiptFile: File)
}
