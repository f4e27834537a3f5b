package app.payment.base

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A card payment screen: the bank's pay page in a web view, a progress while the order status is
 * polled, one-shot messages.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BasePaymentView : BaseMvpView {

    fun setLoading(value: Boolean)

    /** Opens the bank's pay page. */
    fun setBasePaymentGatewayResponse(ticketId: String)

    @StateStrategyType(SkipStrategy::class)
    fun showMsg(message: Int)
}
