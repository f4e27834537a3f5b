/*
 * Moxy view contract for this screen. Commands are replayed on reattach by default, but countdown
 * and completion are skipped, so only expiry is restored.
 */
package app.express.di

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import payment.methods.PaymentMethodsView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ExpressBookingSuccessView: PaymentMethodsView
{
	@StateStrategyType(SkipStrategy::class)
	fun showPayForTime(time: String)

	@StateStrategyType(SkipStrategy::class)
	fun showBookingCompleted()

	fun showTimeExpired()
}
