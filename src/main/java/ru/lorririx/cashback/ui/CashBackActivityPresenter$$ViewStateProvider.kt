package ru.lorririx.cashback.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unauthview.UnAuthViewState

/**
 * Moxy gets the view state for CashBackActivityPresenter from here; its view has no commands.
 */
open class `CashBackActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = UnAuthViewState()
}
