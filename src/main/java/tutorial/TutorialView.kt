/*
 * Screen contract for the tutorial; both commands use SkipStrategy, so they reach only an attached
 * view and are not replayed.
 */
package tutorial

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface TutorialView: BaseMvpView {

    @StateStrategyType(SkipStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(SkipStrategy::class)
    fun showText(text: Int)

}
