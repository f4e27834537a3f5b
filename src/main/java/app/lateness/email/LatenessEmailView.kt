/*
 * MVI view for lateness email. Its error and sent-dialog commands are not replayed when the view
 * attaches again.
 */
package app.lateness.email

import mvi.MviView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LatenessEmailView : MviView<LatenessEmailState> {
    @StateStrategyType(SkipStrategy::class) fun showValidationError()
    @StateStrategyType(SkipStrategy::class) fun showSentDialog()
    @StateStrategyType(SkipStrategy::class) fun showUnexpectedError()
}
