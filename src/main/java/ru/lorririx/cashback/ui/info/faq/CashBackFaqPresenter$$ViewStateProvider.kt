/*
 * Supplies Moxy with a new CashBackFaqViewState on every request made for CashBackFaqPresenter.
 */
package ru.lorririx.cashback.ui.info.faq

import cashback.faq.CashBackFaqViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CashBackFaqPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CashBackFaqViewState()
    }
}
