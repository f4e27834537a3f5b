/*
 * Supplies Moxy with a new AgreementsViewState, which carries AgreementsPresenter's viewState
 * commands to the attached AgreementsView.
 */
package io.welleria.android.timetable.presentation.agreements

import app.agreement.AgreementsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AgreementsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AgreementsViewState()
}
