/*
 * Gives Moxy an AgreementViewState, through which all of AgreementPresenter's view commands are
 * delivered.
 */
package io.welleria.android.timetable.presentation.agreements.item

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import melrivo.AgreementViewState

class `AgreementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AgreementViewState()
    }
}
