/*
 * Declares the commands for a confirmation screen; Moxy keeps only the latest call of each command
 * for replay, while error text is skipped, not replayed.
 */
package lannoto

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ConfirmationView : BaseMvpView {

    @StateStrategyType(SkipStrategy::class)
    fun showErrorText(text: String)

    fun showEmptyState()

    fun showContent()

    fun setButtonEnabled(enabled: Boolean)

}
