/*
 * Screen contract for the error fragment; Moxy replays each command's latest call when the view is
 * reattached.
 */
package express.returnfailed

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TalvoVoFailedView: BaseMvpView {

    fun showTexts(titleResId: Int, text: Int)

    fun setBackButtonText()
}
