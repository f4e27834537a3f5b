package ru.lorririx.cashback.ui.info.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import support.CashBackSupportViewState

/**
 * Gives Moxy a new view state for this presenter on each call.
 */
class `CashBackSupportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CashBackSupportViewState()
    }
}
