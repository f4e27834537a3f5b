/*
 * Returns a new ExpressCheckBookingViewState each time Moxy asks this ViewStateProvider for a view
 * state.
 */
package io.welleria.android.timetable.presentation.express.checkbooking

import bookingview.ExpressCheckBookingViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ExpressCheckBookingPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpressCheckBookingViewState()
    }

}
