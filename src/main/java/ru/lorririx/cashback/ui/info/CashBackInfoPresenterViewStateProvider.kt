/*
 * Gives Moxy a fresh CashBackInfoViewState for CashBackInfoPresenter, found by the presenter name
 * plus $$ViewStateProvider.
 */
package ru.lorririx.cashback.ui.info

import cashbackinfo.CashBackInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CashBackInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return CashBackInfoViewState()
    }
}
