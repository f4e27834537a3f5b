/*
 * Creates a new ValidatorActivateViewState whenever Moxy calls getViewState for the
 * @InjectViewState presenter.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.validator

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import paymentresult.di.ValidatorActivateViewState

class `ValidatorActivatePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> {
        return ValidatorActivateViewState()
    }
}
