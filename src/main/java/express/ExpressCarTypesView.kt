/*
 * These are the commands the presenter sends to the car types screen. Under the class-level
 * AddToEndSingleStrategy, the list, progress and content commands are replayed to a recreated
 * view. SkipStrategy commands reach only a view that is attached when they are sent.
 */
package express

import app.express2.ExpressCarTypeViewData
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ExpressCarTypesView : BaseMvpView {

    fun showCarTypes(carTypes: List<ExpressCarTypeViewData>)

    fun showProgress()

    fun showContent()

    @StateStrategyType(SkipStrategy::class)
    fun showBottomSheet(title: String, text: String)

    @StateStrategyType(SkipStrategy::class)
    fun showStatus(statusId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun setCheckedState(value: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun openTutorial()
}
