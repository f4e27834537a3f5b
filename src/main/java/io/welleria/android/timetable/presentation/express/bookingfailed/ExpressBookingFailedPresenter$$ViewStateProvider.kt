package io.welleria.android.timetable.presentation.express.bookingfailed

import app.presentation.bookingfailed.BookingFailedViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh BookingFailedViewState for each presenter.
 */
open class `ExpressBookingFailedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BookingFailedViewState()
    }
}
