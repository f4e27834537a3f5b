/*
 * An empty express booking view contract whose commands default to Moxy's AddToEndSingleStrategy.
 */
package booking.express

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ExpressBookingView : BaseMvpView
