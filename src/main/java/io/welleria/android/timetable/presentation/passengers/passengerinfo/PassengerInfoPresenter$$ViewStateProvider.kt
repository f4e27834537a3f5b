package io.welleria.android.timetable.presentation.passengers.passengerinfo

import app.documentform.DocumentFormViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh DocumentFormViewState for each presenter.
 */
open class `PassengerInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DocumentFormViewState()
    }
}
