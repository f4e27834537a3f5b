package io.welleria.android.timetable.presentation.express.bookingsuccess

import app.express.di.PaymentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh PaymentViewState for each presenter.
 */
open class `ExpressBookingSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentViewState()
    }
}
