/*
 * The presenter pushes an FAQ title and text here, and Moxy replays only the latest call.
 */
package faq.detail

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CashBackDetailFaqView : MvpView {

    fun showTexts(title: String, text: String)
}
