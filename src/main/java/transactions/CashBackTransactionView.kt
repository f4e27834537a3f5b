/*
 * The list and the loading flag are kept for replay. showError uses SkipStrategy, so an error
 * shows once and is not repeated when a view re-attaches.
 */
package transactions

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.lorririx.cashback.domain.CashBackTransaction

@StateStrategyType(AddToEndSingleStrategy::class)
interface CashBackTransactionView : MvpView {
    fun showTransactions(transactions: List<CashBackTransaction>)

    fun showLoading(visible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showError(messageRes: Int)
}
