package ru.lorririx.cashback.ui.info.transactions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import transactions.CashBackTransactionViewState

/**
 * Gives Moxy a new view state for this presenter on each call.
 */
class `CashBackTransactionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CashBackTransactionViewState()
    }
}
