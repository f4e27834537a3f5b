/*
 * Gives Moxy a new AgreementViewState as the view state of AgreementPresenter.
 */
package ru.lorririx.cashback.ui.agreement

import agreement.AgreementViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AgreementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AgreementViewState()
}
