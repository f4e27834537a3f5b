/*
 * Supplies Moxy with a DocumentFormViewState as the view state of ExpressPassengerInfoPresenter,
 * which buffers the presenter's view commands.
 */
package io.welleria.android.timetable.presentation.express.passengerinfo

import app.documentform.DocumentFormViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ExpressPassengerInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DocumentFormViewState()
}
