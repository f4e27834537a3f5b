package io.welleria.android.timetable.presentation.express.booking

import booking.express.ExpressBookingViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh ExpressBookingViewState for each presenter.
 */
open class `ExpressBookingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpressBookingViewState()
    }
}
