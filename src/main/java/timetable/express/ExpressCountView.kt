/*
 * Moxy view that shows a count, and AddToEndSingleStrategy replays only the latest showCount call.
 */
package timetable.express

import app.ui.base.BaseMvpView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ExpressCountView : BaseMvpView {
    fun showCount(count: Int)
}
