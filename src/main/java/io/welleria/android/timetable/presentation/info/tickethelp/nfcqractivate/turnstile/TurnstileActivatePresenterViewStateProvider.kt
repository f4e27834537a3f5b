/*
 * Gives Moxy a fresh TurnstileActivateViewState for each getViewState call made for the
 * @InjectViewState presenter.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.turnstile

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.common.TurnstileActivateViewState

class `TurnstileActivatePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> {
        return TurnstileActivateViewState()
    }
}
