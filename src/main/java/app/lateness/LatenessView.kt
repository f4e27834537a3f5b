/*
 * View that renders LatenessState. Moxy does not replay showEmptyState to a reattached view.
 */
package app.lateness

import mvi.MviView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LatenessView : MviView<LatenessState> {

    @StateStrategyType(value = SkipStrategy::class)
    fun showEmptyState()
}
