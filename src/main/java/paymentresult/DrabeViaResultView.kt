/*
 * Commands the payment result presenter sends to the fragment; SkipStrategy covers all of them, so
 * none is stored or replayed on reattach.
 */
package paymentresult

import app.express2.ExpressBookingData
import app.express2.ExpressPersonalData
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface DrabeViaResultView : BaseMvpView {

    fun showProgress(inProgress: Boolean)

    fun showPaymentSuccess(data: ExpressBookingData, passengers: List<ExpressPersonalData>)

    fun showPaymentFailed()

}
