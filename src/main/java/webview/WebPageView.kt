/*
 * Moxy contract for the web page screen; by default the latest URL and title are replayed when the
 * view reattaches.
 */
package webview

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface WebPageView : MvpView {

    fun showUrl(content: String)

    /**
     * Runs once, so a recreated screen never redials.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun callPhone(number: String)

    fun setTitle(titleRes: Int)

}
