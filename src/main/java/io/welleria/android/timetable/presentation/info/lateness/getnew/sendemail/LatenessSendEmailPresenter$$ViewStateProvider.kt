/*
 * Gives Moxy a new LatenessSendEmailViewState on each call, to serve as the view state of
 * LatenessSendEmailPresenter.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.sendemail

import app.lateness.email.LatenessSendEmailViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LatenessSendEmailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LatenessSendEmailViewState()
    }
}
