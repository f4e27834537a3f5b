package ru.lorririx.cashback.ui.info.subscribe

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.subscribe.SubscribeViewState

/**
 * Gives Moxy a new SubscribeViewState for this presenter on each call.
 */
class `CashBackSubscribePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SubscribeViewState()
    }
}
