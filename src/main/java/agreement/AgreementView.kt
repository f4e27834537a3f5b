/*
 * Moxy replays the latest loadUrl2 and showErrorMessage calls to a re-attached view, but runs dial
 * only once, so a dial is not repeated.
 */
package agreement

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AgreementView : MvpView {
    fun loadUrl2(url: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dial(phone: String)
    fun showErrorMessage(resId: Int)
}
