/*
 * Declares the booking-failure view, whose Moxy commands keep only each command's latest call.
 */
package app.presentation.bookingfailed

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BookingFailedView : BaseMvpView
