/*
 * Screen contract for a tutorial whose only command, closing it, is sent once and never replayed.
 */
package app.tutorial

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SkipStrategy::class)
interface TutorialView : BaseMvpView {
    fun closeTutorial()
}
