/*
 * Gives Moxy a new CashBackViewState as the view state of CashBackFragmentPresenter.
 */
package ru.lorririx.cashback.ui

import app.screens.CashBackViewState
import moxy.ViewStateProvider
import moxy.MvpView
import moxy.viewstate.MvpViewState

open class `CashBackFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CashBackViewState()
}
