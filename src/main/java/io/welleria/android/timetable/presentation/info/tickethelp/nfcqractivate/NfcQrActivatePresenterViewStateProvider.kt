/*
 * Hands Moxy a new NfcQrActivateViewState on each getViewState call, serving the @InjectViewState
 * presenter.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.markers.NfcQrActivateViewState

class `NfcQrActivatePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> {
        return NfcQrActivateViewState()
    }
}
