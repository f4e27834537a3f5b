/*
 * Contract for the support screen: one call carries the phone, the email and an optional card
 * number, and the latest call is kept for replay.
 */
package support

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CashBackSupportView : MvpView {
    fun showContacts(phone: String, email: String, cardNumber: String?)
}
