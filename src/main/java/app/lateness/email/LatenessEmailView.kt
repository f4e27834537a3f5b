package app.lateness.email

import mvi.MviView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * One-shot commands; SkipStrategy means none is replayed when the view reattaches.
 */
interface LatenessEmailView : MviView<LatenessEmailState> {
    @StateStrategyType(SkipStrategy::class) fun showEmailSent()
    @StateStrategyType(SkipStrategy::class) fun showError()
    @StateStrategyType(SkipStrategy::class) fun closeDialog()
}
