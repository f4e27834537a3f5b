/*
 * Declares the commands the about-card presenter sends to its view: the card mask and details are
 * replayed to a recreated view, while the dialog and error commands reach only an attached view
 * and are not kept.
 */
package aboutcard

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AboutCardView : MvpView {
    fun showCardMask(maskCardNumber: String)

    fun showCardDetails(balance: String?, timeString: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showDialog()

    @StateStrategyType(SkipStrategy::class)
    fun hideDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showBalanceLayout(errorResId: Int)
}
